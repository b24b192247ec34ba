/*
 * Binds category entries into the syfl_item row layout. Each row shows the category name and a
 * picture loaded by Glide, and taps on syflitem_all go to the base adapter's child-click listener.
 */
package com.zenrotor.mall.module.main.adapter;

import android.widget.ImageView;

import com.zenrotor.mall.R;
import com.zenrotor.mall.module.main.entity.HomeBaseInfoBean;
import com.bumptech.glide.Glide;
import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;

import java.util.ArrayList;

public class CategoryAdapter extends BaseQuickAdapter<HomeBaseInfoBean.CateListBean, BaseViewHolder> {

    public CategoryAdapter() {
        // The adapter starts with an empty list, so rows appear only after data is handed to the
        // base adapter.
        super(R.layout.syfl_item, new ArrayList<>());

    }

    @Override
    protected void convert(BaseViewHolder helper, HomeBaseInfoBean.CateListBean item) {
        helper.setText(R.id.syflitem_tv,item.getCategoryName());
        Glide.with(mContext).load(item.getPic()).into((ImageView) helper.getView(R.id.syflitem_img));
        helper.addOnClickListener(R.id.syflitem_all);
    }
}
