/*
 * View contract for the order details screen driven by OrderDetailsPresenter: it receives the
 * loaded order, the footer rows, the tracking entries and the outcome of each order action.
 */
package com.zenrotor.mall.module.order.contact;

import com.zenrotor.mall.base.IKBaseView;
import com.zenrotor.mall.module.order.entity.AddCartBean;
import com.zenrotor.mall.module.order.entity.DeliveryInfoBean;
import com.zenrotor.mall.module.order.entity.OrderBean;
import com.zenrotor.mall.module.order.entity.OrderInfoBean;

import java.util.List;

public interface OrderDetailsView extends IKBaseView {
    void bindOrderInfoDataToUI(OrderBean orderBean);

    /**
     * 订单编号、下单时间等底部信息
     */
    void bindBottomInfoDataToUI(List<OrderInfoBean> orderInfoBeans);

    /**
     * Receives null when the tracking request returns a non-zero code or no data.
     */
    void bindDeliveryInfoDataToUI(List<DeliveryInfoBean.TraceDetailDOBean> traceDetailDOBeanList);

    /**
     * 收货地址修改成功后显示新地址
     */
    void refreshUIData(String name, String phone, String address);

    /**
     * Called only on code 0; on failure the presenter shows the server message instead.
     */
    void addCartSuccess(AddCartBean addCartBean);

    void orderCancleSuccess();

    void orderConfirmSuccess();

    /**
     * Gets back the same orderId that was passed to orderDelete.
     */
    void deleteOrderSuccess(String orderId);
}
