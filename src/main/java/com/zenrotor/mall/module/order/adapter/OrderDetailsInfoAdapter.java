/*
 * Renders the title and value rows at the bottom of order details, showing a copy button only on
 * rows marked copyable and reporting its taps as child clicks so the host screen can copy the
 * value.
 */
package com.zenrotor.mall.module.order.adapter;

import com.zenrotor.mall.R;
import com.zenrotor.mall.module.order.entity.OrderInfoBean;
import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;

import java.util.ArrayList;

/**
 * 订单详情底部信息，可复制的行显示“复制”，点击走 child click（R.id.tv_order_info_copy）
 */
public class OrderDetailsInfoAdapter extends BaseQuickAdapter<OrderInfoBean, BaseViewHolder> {
    public OrderDetailsInfoAdapter() {
        super(R.layout.item_order_details_info, new ArrayList<>());
    }

    @Override
    protected void convert(BaseViewHolder helper, OrderInfoBean item) {
        helper.setText(R.id.tv_order_info_title, item.getTitle() + "：");
        // A null value shows as blank instead of the text "null".
        helper.setText(R.id.tv_order_info_desc, item.getDesc() == null ? "" : item.getDesc());
        helper.setGone(R.id.tv_order_info_copy, item.isCopyable());
        // The listener is attached on every row, but only rows with a visible copy button can be
        // tapped.
        helper.addOnClickListener(R.id.tv_order_info_copy);
    }
}
