/*
 * Shows each HelpDocBean as a row with its title and its content text, in list order.
 */
package com.zenrotor.mall.module.user.adapter;

import com.zenrotor.mall.R;
import com.zenrotor.mall.module.user.entity.HelpDocBean;
import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;

import java.util.ArrayList;

/**
 * Help documents: title over text.
 */
public class HelpDocAdapter extends BaseQuickAdapter<HelpDocBean, BaseViewHolder> {

    public HelpDocAdapter() {
        // Begins empty; the help documents are supplied later as the adapter's data.
        super(R.layout.item_help_doc, new ArrayList<>());
    }

    @Override
    protected void convert(BaseViewHolder helper, HelpDocBean item) {
        helper.setText(R.id.tv_title, item.getTitle());
        helper.setText(R.id.tv_content, item.getContent());
    }
}
