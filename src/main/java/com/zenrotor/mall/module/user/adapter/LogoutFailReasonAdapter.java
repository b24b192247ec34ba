/*
 * Shows each LogoutFailBean as a numbered title above its reason.
 */
package com.zenrotor.mall.module.user.adapter;

import com.zenrotor.mall.R;
import com.zenrotor.mall.module.user.entity.LogoutFailBean;
import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;

import java.util.ArrayList;

/**
 * Reasons why the account can't be closed, numbered from 1.
 */
public class LogoutFailReasonAdapter extends BaseQuickAdapter<LogoutFailBean, BaseViewHolder> {

    public LogoutFailReasonAdapter() {
        super(R.layout.item_logout_fail_reason, new ArrayList<>());
    }

    @Override
    protected void convert(BaseViewHolder helper, LogoutFailBean item) {
        // The number is the layout position plus one, so the first row reads 1、title. A header
        // view in the adapter would shift this count.
        helper.setText(R.id.tv_title, (helper.getLayoutPosition() + 1) + "、" + item.getTitle());
        helper.setText(R.id.tv_reason, item.getReason());
    }
}
