/*
 * BaseQuickAdapter calls convert for each ranking row. It fills the rank, the avatar through
 * Glide, the nickname, the order count with a 单 suffix and the amount with a ¥ prefix. It then
 * picks one colour for rank and nickname from the row's self flag.
 */
package com.zenrotor.mall.view.adapter;

import android.widget.ImageView;
import android.widget.TextView;

import com.zenrotor.mall.R;
import com.zenrotor.mall.view.entity.RankListBean;
import com.bumptech.glide.Glide;
import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;

import java.util.ArrayList;

/**
 * 排行榜的一行：名次、头像、昵称、下单数和金额；自己那一行用主色标出
 */
public class RankListAdapter extends BaseQuickAdapter<RankListBean.RowsBean, BaseViewHolder> {

    public RankListAdapter() {
        // Starts with an empty mutable list, so rows are supplied after construction.
        super(R.layout.item_rank_list, new ArrayList<RankListBean.RowsBean>());
    }

    @Override
    protected void convert(BaseViewHolder helper, RankListBean.RowsBean item) {
        TextView tvRank = helper.getView(R.id.tv_rank);
        ImageView imgHead = helper.getView(R.id.img_rank_head);
        TextView tvNickName = helper.getView(R.id.tv_rank_nick_name);
        TextView tvOrderCount = helper.getView(R.id.tv_rank_order_count);
        TextView tvOrderAmount = helper.getView(R.id.tv_rank_order_amount);

        tvRank.setText(String.valueOf(item.getRank()));
        Glide.with(mContext).load(item.getAvatarImg()).into(imgHead);
        tvNickName.setText(item.getNickName());
        // Concatenation turns the number into text; for example, 12 orders shows as 12单.
        tvOrderCount.setText(item.getOrderCount() + "单");
        tvOrderAmount.setText("¥" + item.getOrderAmount());

        // Set on every bind, so a reused row never keeps the highlight of another member.
        int color = mContext.getResources().getColor(item.isSelfFlag() ? R.color.colormain : R.color.color333333);
        tvRank.setTextColor(color);
        tvNickName.setTextColor(color);
    }
}
