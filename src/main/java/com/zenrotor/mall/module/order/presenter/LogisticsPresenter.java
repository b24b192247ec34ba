/*
 * Loads the tracking details and the goods images for one order into LogisticsView. The logistics
 * call first binds the carrier code and waybill number. It then passes the response data to
 * constructorData, which either reverses the real trace list or builds two placeholder entries.
 * The goods-image call is independent of the logistics call and can run in either order.
 */
package com.zenrotor.mall.module.order.presenter;

import com.zenrotor.mall.base.KBasePresenter;
import com.zenrotor.mall.model.BQJResponse;
import com.zenrotor.mall.module.order.api.ModuleOrderApi;
import com.zenrotor.mall.module.order.contact.LogisticsView;
import com.zenrotor.mall.module.order.entity.LogisGoodsImgBean;
import com.zenrotor.mall.module.order.entity.LogisticsInfoBean;
import com.zenrotor.mall.net.JsonCallback;
import com.zenrotor.mall.utils.BQJSPUtils;
import com.lzy.okgo.model.Response;

import java.util.ArrayList;
import java.util.Collections;
import java.util.List;

public class LogisticsPresenter extends KBasePresenter<LogisticsView> {
    public LogisticsPresenter(LogisticsView view) {
        super(view);
    }

    /**
     * 获取物流信息
     */
    public void getOrderLogisticsInfo(String orderId){
        ModuleOrderApi.getOrderLogisticsInfo(BQJSPUtils.getMemberId(view.getContext()), orderId, new JsonCallback<BQJResponse<LogisticsInfoBean>>(view.getContext()) {
            @Override
            public void onSuccess(Response<BQJResponse<LogisticsInfoBean>> response) {
                if (view == null){
                    return;
                }
                // constructorData runs even when data is null, so every code-0 response gives the
                // view a details list. Only the header binding is skipped.
                if (response.body().getCode() ==0){
                    if (response.body().getData() != null){
                        view.bindLogisticsInfoDataToUI(response.body().getData().getCpCode(),response.body().getData().getMailNo());
                    }
                    constructorData(response.body().getData());
                }
            }
        });
    }

    /**
     * 物流详情倒序展示；接口没有物流详情时，用下单时间伪造两条物流数据
     */
    private void constructorData(LogisticsInfoBean logisticsInfoBean){
        if (logisticsInfoBean != null && logisticsInfoBean.getTraceDetailDO() != null && logisticsInfoBean.getTraceDetailDO().size() >0){
            List<LogisticsInfoBean.TraceDetailDOBean> traceDetailDO = logisticsInfoBean.getTraceDetailDO();
            // The reverse happens in place, so the bean's own list is left flipped from the order
            // the server sent.
            Collections.reverse(traceDetailDO);
            view.bindLogisticsDetailsDataToUI(traceDetailDO);
        }else {
            // Fallback: both placeholder entries take insertedOn as their time. Their time stays
            // unset when the whole bean is null.
            List<LogisticsInfoBean.TraceDetailDOBean> traceList = new ArrayList<>();
            LogisticsInfoBean.TraceDetailDOBean traceBean = new LogisticsInfoBean.TraceDetailDOBean();
            traceBean.setRemark("暂不支持物流查询");
            if (logisticsInfoBean != null){
                traceBean.setTime(logisticsInfoBean.getInsertedOn());
            }

            LogisticsInfoBean.TraceDetailDOBean traceBean1 = new LogisticsInfoBean.TraceDetailDOBean();
            traceBean1.setRemark("商品发货时间");
            if (logisticsInfoBean != null){
                traceBean1.setTime(logisticsInfoBean.getInsertedOn());
            }
            traceList.add(traceBean);
            traceList.add(traceBean1);
            // The entries are added as "暂不支持物流查询" then "商品发货时间". After reversing, the view shows
            // "商品发货时间" first, matching the newest-first order of real traces.
            Collections.reverse(traceList);
            view.bindLogisticsDetailsDataToUI(traceList);
        }
    }

    /**
     * 获取商品信息
     */
    public void getOrderGoodsInfo(String orderId){
        ModuleOrderApi.getOrderGoodsInfo(BQJSPUtils.getMemberId(view.getContext()), orderId, new JsonCallback<BQJResponse<List<LogisGoodsImgBean>>>(view.getContext()) {
            @Override
            public void onSuccess(Response<BQJResponse<List<LogisGoodsImgBean>>> response) {
                if (view == null){
                    return;
                }
                if (response.body().getCode() ==0){
                    // The list is passed on as returned, with no null or empty check.
                    view.bindOrderGoodsImgDataToUI(response.body().getData());
                }
            }
        });
    }

    /**
     * There is no setup here.
     */
    @Override
    protected void init() {

    }
}
