/*
 * Fetches an order's evaluation and service rating and binds them to LookEvaluateView. Nothing is
 * bound unless status is 200 and code is 0. A complete response is shown as it is. If the data,
 * the order comment or the agent comment is missing, a full default bean is built instead, with
 * "暂无评价" text and 5.0 on every star field.
 */
package com.zenrotor.mall.module.order.presenter;

import com.zenrotor.mall.base.KBasePresenter;
import com.zenrotor.mall.model.BQJResponse;
import com.zenrotor.mall.module.order.api.ModuleOrderApi;
import com.zenrotor.mall.module.order.contact.LookEvaluateView;
import com.zenrotor.mall.module.order.entity.OrderEvaluateBean;
import com.zenrotor.mall.net.DialogCallback;
import com.zenrotor.mall.utils.BQJSPUtils;
import com.lzy.okgo.model.Response;

public class LookEvaluatePresenter extends KBasePresenter<LookEvaluateView> {
    public LookEvaluatePresenter(LookEvaluateView view) {
        super(view);
    }

    /**
     * 查看订单评价和服务评分内容的接口
     */
    public void watchOrderEvaluate(String orderId){
        ModuleOrderApi.orderWatchEvaluate(orderId, new DialogCallback<BQJResponse<OrderEvaluateBean>>(view.getContext()) {
            @Override
            public void onSuccess(Response<BQJResponse<OrderEvaluateBean>> response) {
                if (view == null){
                    return;
                }
                if (response.body().getStatus() == 200 && response.body().getCode() ==0){
                    // Both comment parts must be present. If either is null, the whole response is
                    // replaced by defaults, so a present part is dropped too.
                    if (response.body().getData() != null && response.body().getData().getOrderComment() != null && response.body().getData().getAgentComment() != null){
                        view.bindOrderEvaluateDataToUI(response.body().getData());
                    }else {
                        OrderEvaluateBean evaluateBean = new OrderEvaluateBean();

                        // Default order comment: placeholder text and 5.0 on all four product star
                        // fields.
                        OrderEvaluateBean.OrderCommentBean orderCommentBean = new OrderEvaluateBean.OrderCommentBean();
                        orderCommentBean.setContent("暂无评价");
                        OrderEvaluateBean.OrderCommentBean.StartCommentBean startCommentBean = new OrderEvaluateBean.OrderCommentBean.StartCommentBean();
                        startCommentBean.setFashionBeauty(5.0);
                        startCommentBean.setGoodProducts(5.0);
                        startCommentBean.setOnlineSpeed(5.0);
                        startCommentBean.setQualityGood(5.0);
                        orderCommentBean.setStartComment(startCommentBean);

                        OrderEvaluateBean.AgentCommentBean agentCommentBean = new OrderEvaluateBean.AgentCommentBean();
                        agentCommentBean.setContent("暂无评价");
                        // The stored staff id must be a decimal integer string. Otherwise
                        // Integer.parseInt throws NumberFormatException inside this callback and
                        // nothing is bound.
                        agentCommentBean.setInviteCode(Integer.parseInt(BQJSPUtils.getStaffId(view.getContext())));
                        // Default agent comment: 5.0 on all four service star fields.
                        OrderEvaluateBean.AgentCommentBean.StarCommentBean starCommentBean =new OrderEvaluateBean.AgentCommentBean.StarCommentBean();
                        starCommentBean.setHandleManner(5.0);
                        starCommentBean.setHandleQuestion(5.0);
                        starCommentBean.setReplySpeed(5.0);
                        starCommentBean.setReturnVisit(5.0);
                        agentCommentBean.setStarComment(starCommentBean);

                        evaluateBean.setOrderComment(orderCommentBean);
                        evaluateBean.setAgentComment(agentCommentBean);
                        view.bindOrderEvaluateDataToUI(evaluateBean);
                    }
                }
            }
        });
    }

    /**
     * There is no setup here; loading starts from watchOrderEvaluate.
     */
    @Override
    protected void init() {

    }
}
