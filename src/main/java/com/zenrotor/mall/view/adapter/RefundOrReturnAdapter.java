/*
 * Shows one selectable reason per row, reading its text and checked state from the bean on each
 * bind.
 */
package com.zenrotor.mall.view.adapter;

import android.widget.CheckBox;

import com.zenrotor.mall.R;
import com.zenrotor.mall.view.entity.RefundOrReturnReasonBean;
import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;

import java.util.ArrayList;

/**
 * 原因列表：原因文字和是否选中
 */
public class RefundOrReturnAdapter extends BaseQuickAdapter<RefundOrReturnReasonBean, BaseViewHolder> {
    public RefundOrReturnAdapter() {
        super(R.layout.item_refund_or_return_reason, new ArrayList<>());
    }

    @Override
    protected void convert(BaseViewHolder helper, RefundOrReturnReasonBean item) {
        helper.setText(R.id.tv_reason, item.getReason());
        CheckBox checkBox = helper.getView(R.id.cb_reason);
        // Set from the bean on every bind, so a recycled row shows its own item's state, not the
        // state of the row it last held.
        checkBox.setChecked(item.isChecked());
    }
}
