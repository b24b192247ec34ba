/*
 * Binds one row per goods line of an order: picture, name, spec, unit price and quantity. The
 * order's status is fixed for each adapter instance and, together with each line's own sub-status,
 * decides whether the shipped marker appears.
 */
package com.zenrotor.mall.module.order.adapter;

import android.widget.ImageView;

import com.zenrotor.mall.R;
import com.zenrotor.mall.emun.OrderStatusEnum;
import com.zenrotor.mall.module.order.entity.OrderBean;
import com.zenrotor.mall.old.MyUtils.DoubleArith;
import com.bumptech.glide.Glide;
import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;

import java.util.ArrayList;

/**
 * 订单里的商品行（图片、名称、规格、单价、数量）。待发货订单里已发货的商品标出“已发货”
 */
public class OrderListGoodsAdapter extends BaseQuickAdapter<OrderBean.RowsBean.GoodsListBean, BaseViewHolder> {
    /**
     * Status of the whole order, not of a single goods line.
     */
    private String orderStatus;

    public OrderListGoodsAdapter(String orderStatus) {
        super(R.layout.item_order_list_goods, new ArrayList<>());
        this.orderStatus = orderStatus;
    }

    @Override
    protected void convert(BaseViewHolder helper, OrderBean.RowsBean.GoodsListBean item) {
        // The picture may come as a one-element JSON-style array, e.g. ["a.jpg"].
        String pic = item.getGoodsPic() == null ? "" : item.getGoodsPic().replace("[\"", "").replace("\"]", "");
        Glide.with(mContext).load(pic).into((ImageView) helper.getView(R.id.img_goods_pic));
        helper.setText(R.id.tv_goods_name, item.getGoodsName());
        helper.setText(R.id.tv_space, item.getSpecTitle());
        helper.setText(R.id.tv_price, "¥" + DoubleArith.DF(item.getPrice()));
        helper.setText(R.id.tv_count, "x" + item.getCount());
        // The marker shows only while the order as a whole is still PAYED and this line's
        // sub-status is already POSTED_OUT, i.e. in a partly shipped order.
        boolean shipped = OrderStatusEnum.PAYED.getStatus().equals(orderStatus)
                && OrderStatusEnum.POSTED_OUT.getStatus().equals(item.getSubStatus());
        helper.setGone(R.id.tv_goods_status, shipped);
    }
}
