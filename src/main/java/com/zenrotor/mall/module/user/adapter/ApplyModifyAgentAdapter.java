/*
 * Renders each request row with the avatar, name, phone, formatted apply time and a status label.
 * The label comes from statusText.
 */
package com.zenrotor.mall.module.user.adapter;

import android.widget.ImageView;

import com.zenrotor.mall.R;
import com.zenrotor.mall.module.user.entity.ApplyAgentBean;
import com.zenrotor.mall.utils.DateUtils;
import com.bumptech.glide.Glide;
import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;

import java.util.ArrayList;

/**
 * Rows of members' requests to change to this agent.
 */
public class ApplyModifyAgentAdapter extends BaseQuickAdapter<ApplyAgentBean.RowsBean, BaseViewHolder> {

    public ApplyModifyAgentAdapter() {
        // Starts with an empty list; rows arrive later through the adapter's data methods.
        super(R.layout.item_apply_modify_agent, new ArrayList<>());
    }

    @Override
    protected void convert(BaseViewHolder helper, ApplyAgentBean.RowsBean item) {
        // Glide ties the image load to mContext's lifecycle.
        Glide.with(mContext).load(item.getAvatarUrl()).into((ImageView) helper.getView(R.id.img_head));
        helper.setText(R.id.tv_name, item.getNickName());
        helper.setText(R.id.tv_mobile, item.getMobile());
        helper.setText(R.id.tv_apply_time, DateUtils.convertToString(item.getApplyTime(), "yyyy-MM-dd HH:mm"));
        helper.setText(R.id.tv_status, statusText(item.getStatus()));
    }

    /**
     * Putting the constant first makes a null status safe. 'agreed' gives 已同意, 'refused' gives
     * 已拒绝, and anything else, including null or 'applying', gives 待审核.
     */
    public static String statusText(String status) {
        if ("agreed".equals(status)) {
            return "已同意";
        } else if ("refused".equals(status)) {
            return "已拒绝";
        }
        return "待审核";
    }
}
