/*
 * Binds each recommended goods item into the given row layout: the picture through Glide, the
 * name, and the price in yuan formatted through DoubleArith. The cell's root is registered for
 * child clicks, so the owning screen handles taps through the adapter's item-child click listener.
 */
package com.zenrotor.mall.old.adapter;

import android.widget.ImageView;

import com.bumptech.glide.Glide;
import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.zenrotor.mall.R;
import com.zenrotor.mall.module.main.entity.GoodsDetailsBean;
import com.zenrotor.mall.old.MyUtils.DoubleArith;

import java.util.List;

/**
 * Recommended goods under the goods details: picture, name and price; a tap on the cell is a
 * child click on details2_rl.
 */
public class DetailsAdapter2 extends BaseQuickAdapter<GoodsDetailsBean.RecommendListBean, BaseViewHolder> {

    public DetailsAdapter2(int layoutResId, List<GoodsDetailsBean.RecommendListBean> data) {
        super(layoutResId, data);
    }

    @Override
    protected void convert(BaseViewHolder helper, GoodsDetailsBean.RecommendListBean item) {
        Glide.with(mContext).load(item.getPic()).into((ImageView) helper.getView(R.id.details2_img));
        helper.setText(R.id.details2_name, item.getName());
        helper.setText(R.id.details2_price, "¥" + DoubleArith.DF(item.getPrice()));
        // Without this registration, taps on details2_rl would not reach the adapter's child click
        // listener.
        helper.addOnClickListener(R.id.details2_rl);
    }
}
