/*
 * Supplies the refund screen with its list of reasons and fetches the refundable amount of one
 * order item. The reason list is built locally with no network call. The amount query is
 * asynchronous and reports back through the RefundView cast of the inherited view, and only when
 * the response code is zero.
 */
package com.zenrotor.mall.module.order.presenter;

import com.zenrotor.mall.emun.OrderStatusEnum;
import com.zenrotor.mall.emun.RefundTypeEnum;
import com.zenrotor.mall.model.BQJResponse;
import com.zenrotor.mall.module.order.api.ModuleOrderApi;
import com.zenrotor.mall.module.order.contact.RefundView;
import com.zenrotor.mall.module.order.entity.PreRefundInfoBean;
import com.zenrotor.mall.net.JsonCallback;
import com.zenrotor.mall.view.entity.RefundOrReturnReasonBean;
import com.lzy.okgo.model.Response;

import java.util.ArrayList;
import java.util.List;

/**
 * 申请退款/退货退款。图片上传和提交申请沿用 ChangePresenter（mutilyImageUpload、orderChangeGoods），
 * 提交成功经 RefundView.orderChangeGoodsSuccess 转到 orderRefundSuccess。
 */
public class RefundPresenter extends ChangePresenter {
    public RefundPresenter(RefundView view) {
        super(view);
    }

    /**
     * 可选的原因：退货退款一种，仅退款按是否已发货分两种。第一项是提示“请选择换货原因”，页面默认显示它，
     * 提交时仍是它就拦下（RefundActivity.submit）。每次调用都是新列表
     */
    public List<RefundOrReturnReasonBean> getRefundReason(String type, String orderStatus) {
        // The refund type is checked before the order status. With CANCEL as the type, the six
        // item-problem reasons are used whatever the status. Otherwise a PAYED status gives the
        // five pre-shipment reasons, and any other status, including null, gives the four delivery
        // reasons. Constant-first equals keeps a null type or status from throwing.
        String[] reasons;
        if (RefundTypeEnum.CANCEL.getStatus().equals(type)) {
            reasons = new String[]{"商品质量问题", "商品与描述不符", "收到商品破损", "少件/漏发", "发错货", "其他"};
        } else if (OrderStatusEnum.PAYED.getStatus().equals(orderStatus)) {
            reasons = new String[]{"不想要了", "拍错/多拍", "地址信息填写错误", "未按约定时间发货", "其他"};
        } else {
            reasons = new String[]{"未收到货", "快递一直未送达", "商品破损已拒签", "其他"};
        }
        // The prompt row goes in first, so index 0 is always the placeholder. For example, a PAYED
        // order asking for a refund only yields 6 rows: the prompt plus 5 reasons.
        List<RefundOrReturnReasonBean> list = new ArrayList<>();
        list.add(new RefundOrReturnReasonBean("请选择换货原因"));
        for (String reason : reasons) {
            list.add(new RefundOrReturnReasonBean(reason));
        }
        return list;
    }

    /**
     * 订单商品的可退金额
     */
    public void getPreRefundInfo(String orderGoodsId) {
        ModuleOrderApi.getPreRefundInfo(orderGoodsId, new JsonCallback<BQJResponse<PreRefundInfoBean>>(view.getContext()) {
            @Override
            public void onSuccess(Response<BQJResponse<PreRefundInfoBean>> response) {
                // A null view means there is no screen left to update, so the result is dropped.
                if (view == null) {
                    return;
                }
                // A non-zero code makes no view callback, so the screen keeps whatever amount it
                // already showed.
                if (response.body().getCode() == 0) {
                    ((RefundView) view).getPreRefundSuccess(response.body().getData());
                }
            }
        });
    }
}
