/*
 * Presale goods list. Each row loads the goods picture with Glide and shows its name and its
 * formatted price.
 */
package com.zenrotor.mall.module.main.adapter;

import android.widget.ImageView;

import com.zenrotor.mall.R;
import com.zenrotor.mall.module.main.entity.PreSaleBean;
import com.zenrotor.mall.old.MyUtils.DoubleArith;
import com.bumptech.glide.Glide;
import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;

import java.util.ArrayList;

/**
 * 新品预览 list: picture, name and price of each presale goods.
 */
public class NewProductAdapter extends BaseQuickAdapter<PreSaleBean.RowsBean, BaseViewHolder> {

    public NewProductAdapter() {
        // Starts empty; rows arrive through the base adapter's data methods.
        super(R.layout.item_new_product, new ArrayList<>());
    }

    @Override
    protected void convert(BaseViewHolder helper, PreSaleBean.RowsBean item) {
        Glide.with(mContext)
                .load(item.getImagePath())
                .into((ImageView) helper.getView(R.id.img_new_product));
        helper.setText(R.id.tv_new_product_name, item.getGoodsName());
        // The price passes through DoubleArith.DF and is shown after "¥ ".
        helper.setText(R.id.tv_new_product_price, "¥ " + DoubleArith.DF(item.getPrice()));
    }
}
