/*
 * Binds each sale-order row: buyer avatar and nickname, status text from OrderStatusEnum.getDesc,
 * order code and time with fixed prefixes, and distribution level. Below these, a nested vertical
 * list shows the order's goods, drawn by SellOrderListGoodsAdapter. The outer adapter owns only
 * order-level fields. Each goods line is rendered by the inner adapter created during the same
 * bind.
 */
package com.zenrotor.mall.module.inside.adapter;

import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.widget.ImageView;
import android.widget.TextView;

import com.zenrotor.mall.R;
import com.zenrotor.mall.emun.OrderStatusEnum;
import com.zenrotor.mall.module.inside.entity.SellOrderBean;
import com.bumptech.glide.Glide;
import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;

import de.hdodenhof.circleimageview.CircleImageView;

import java.util.ArrayList;

public class SellOrderListAdapter extends BaseQuickAdapter<SellOrderBean.RowsBean, BaseViewHolder> {

    public SellOrderListAdapter() {
        super(R.layout.item_sell_order, new ArrayList<SellOrderBean.RowsBean>());
    }

    @Override
    protected void convert(BaseViewHolder helper, SellOrderBean.RowsBean item) {

        CircleImageView imgHeadPic = helper.getView(R.id.img_head_pic);

        TextView tvUserName = helper.getView(R.id.tv_user_name);

        TextView tvOrderStatus = helper.getView(R.id.tv_order_status);

        RecyclerView rcvOrderGoods = helper.getView(R.id.rcv_order_goods);

        TextView tvOrderNum = helper.getView(R.id.tv_order_num);

        TextView tvOrderDate = helper.getView(R.id.tv_order_date);

        TextView tvUserLevel = helper.getView(R.id.tv_user_level);

        tvUserName.setText(item.getNickName());

        tvOrderStatus.setText(OrderStatusEnum.getDesc(item.getOrderStatus()));

        tvOrderNum.setText("订单号: " + item.getOrderCode());

        tvOrderDate.setText("下单时间: " + item.getOrderTime());

        // Only levels 1 and 2 show a label. Any other level clears the view's text.
        if (item.getCommissionLevel() == 1) {
            tvUserLevel.setText("分销等级：直属");
        } else if (item.getCommissionLevel() == 2) {
            tvUserLevel.setText("分销等级：次属");
        } else {
            tvUserLevel.setText("");
        }

        // The avatar is center-cropped to fill the circular view before Glide loads the image into
        // it.
        imgHeadPic.setScaleType(ImageView.ScaleType.CENTER_CROP);

        Glide.with(mContext).load(item.getAvatarImage()).into(imgHeadPic);

        // Each bind gives the inner RecyclerView a fresh vertical LinearLayoutManager and a new
        // goods adapter. Goods from a previously bound order are therefore replaced, not merged.
        rcvOrderGoods.setLayoutManager(new LinearLayoutManager(mContext));

        SellOrderListGoodsAdapter sellOrderGoodsAdapter = new SellOrderListGoodsAdapter();

        // The inner list holds exactly this order's getSalesGoods list; it is filled before being
        // attached.
        sellOrderGoodsAdapter.setNewData(item.getSalesGoods());

        rcvOrderGoods.setAdapter(sellOrderGoodsAdapter);

    }

}
