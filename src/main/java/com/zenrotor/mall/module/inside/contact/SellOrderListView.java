/*
 * Lets the presenter hand the sell order list a page of rows to show.
 */
package com.zenrotor.mall.module.inside.contact;

import com.zenrotor.mall.base.IKBaseView;
import com.zenrotor.mall.module.inside.entity.SellOrderBean;

import java.util.List;

public interface SellOrderListView extends IKBaseView {

    void bindSellOrderListDataToUI(List<SellOrderBean.RowsBean> rows);
}
