/*
 * Fills each row with the order number, the taken-back amount shown as a negative price, and the
 * creation time. It also makes the copy view report child clicks.
 */
package com.zenrotor.mall.module.user.adapter;

import com.zenrotor.mall.R;
import com.zenrotor.mall.module.user.entity.BackTaxBean;
import com.zenrotor.mall.utils.DateUtils;
import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;

import java.util.ArrayList;

/**
 * Rows of orders whose commission was taken back; the copy button is a child click.
 */
public class BackTaxListAdapter extends BaseQuickAdapter<BackTaxBean, BaseViewHolder> {

    public BackTaxListAdapter() {
        super(R.layout.item_back_tax, new ArrayList<>());
    }

    @Override
    protected void convert(BaseViewHolder helper, BackTaxBean item) {
        helper.setText(R.id.tv_order_num, "订单号：" + item.getOrderCode());
        // The minus is literal text before the value, so an amount of 12.5 shows as -¥ 12.50.
        helper.setText(R.id.tv_amount, String.format("-¥ %.2f", item.getAmount()));
        helper.setText(R.id.tv_date, DateUtils.convertToString(item.getCreatedOn(), "yyyy-MM-dd HH:mm:ss"));
        // This only registers the child click; what the click does is up to the listener the
        // screen sets on the adapter.
        helper.addOnClickListener(R.id.tv_order_num_copy);
    }
}
