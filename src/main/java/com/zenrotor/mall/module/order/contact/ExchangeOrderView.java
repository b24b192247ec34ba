/*
 * View contract for an order list screen: a presenter pushes loaded order rows in, or tells it to
 * reload everything.
 */
package com.zenrotor.mall.module.order.contact;

import com.zenrotor.mall.base.IKBaseView;
import com.zenrotor.mall.module.order.entity.OrderBean;

public interface ExchangeOrderView extends IKBaseView {
    /**
     * 订单列表数据，可能为 null
     */
    void setDataUI(OrderBean orderBean);

    /**
     * 数据有变化，需要重新加载列表
     */
    void refreshDataUI();
}
