/*
 * Renders the withdrawal-details list, where each row is one order card. Each card shows the
 * buyer's name and avatar, a status text looked up through WithDrawStatusEmun, the order code, the
 * distribution level and the formatted order amount. Below that it shows a nested vertical list of
 * the order's goods, drawn by WithdrawDetailsGoodsAdapter.
 */
package com.zenrotor.mall.module.inside.adapter;

import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.widget.ImageView;
import android.widget.TextView;

import com.zenrotor.mall.R;
import com.zenrotor.mall.emun.WithDrawStatusEmun;
import com.zenrotor.mall.module.inside.entity.WithDrawDetailsBean;
import com.zenrotor.mall.old.MyUtils.DoubleArith;
import com.bumptech.glide.Glide;
import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;

import de.hdodenhof.circleimageview.CircleImageView;

import java.util.ArrayList;

public class WithdrawDetailsAdapter extends BaseQuickAdapter<WithDrawDetailsBean.RowsBean, BaseViewHolder> {

    /**
     * Starts with the item_sell_order layout and an empty mutable list, so the screen is blank
     * until the caller hands rows to the base adapter.
     */
    public WithdrawDetailsAdapter() {
        super(R.layout.item_sell_order, new ArrayList<WithDrawDetailsBean.RowsBean>());
    }

    @Override
    protected void convert(BaseViewHolder helper, WithDrawDetailsBean.RowsBean item) {
        CircleImageView imgHeadPic = helper.getView(R.id.img_head_pic);
        TextView tvUserName = helper.getView(R.id.tv_user_name);
        TextView tvOrderStatus = helper.getView(R.id.tv_order_status);
        RecyclerView rcvOrderGoods = helper.getView(R.id.rcv_order_goods);
        TextView tvOrderNum = helper.getView(R.id.tv_order_num);
        TextView tvOrderDate = helper.getView(R.id.tv_order_date);
        TextView tvUserLevel = helper.getView(R.id.tv_user_level);
        tvUserName.setText(item.getNickName());
        tvOrderStatus.setText(WithDrawStatusEmun.getDesc(item.getStatus()));
        tvOrderNum.setText("订单号：" + item.getOrderCode());
        // Only levels 1 and 2 write a label here, and any other value leaves tvUserLevel as it
        // was.
        if (item.getCommissionLevel() == 1) {
            tvUserLevel.setText("分销等级：直属");
        } else if (item.getCommissionLevel() == 2) {
            tvUserLevel.setText("分销等级：次属");
        }
        // The raw price goes through DoubleArith.DF before the currency suffix is appended.
        tvOrderDate.setText("订单金额：" + DoubleArith.DF(item.getPrice()) + "元");
        // The scale type is set in code on every bind, so the avatar is center-cropped whatever
        // the layout declares.
        imgHeadPic.setScaleType(ImageView.ScaleType.CENTER_CROP);
        Glide.with(mContext).load(item.getAvatarUrl()).into(imgHeadPic);
        // A new layout manager and a new goods adapter are built on every bind, so each card's
        // inner list comes straight from this row's getGoodsList() and never shares state with
        // another card.
        rcvOrderGoods.setLayoutManager(new LinearLayoutManager(mContext));
        WithdrawDetailsGoodsAdapter withdrawDetailsGoodsAdapter = new WithdrawDetailsGoodsAdapter();
        rcvOrderGoods.setAdapter(withdrawDetailsGoodsAdapter);
        withdrawDetailsGoodsAdapter.setNewData(item.getGoodsList());
        withdrawDetailsGoodsAdapter.notifyDataSetChanged();
    }
}
