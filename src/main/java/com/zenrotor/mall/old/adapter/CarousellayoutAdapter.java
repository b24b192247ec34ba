package com.zenrotor.mall.old.adapter;

import android.widget.ImageView;

import com.bumptech.glide.Glide;
import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.zenrotor.mall.R;
import com.zenrotor.mall.module.main.entity.PreSaleBean;

import java.util.List;

/**
 * Cards of the presale carousel: the goods picture and a "see more" link, both reported as child
 * clicks.
 */
public class CarousellayoutAdapter extends BaseQuickAdapter<PreSaleBean.RowsBean, BaseViewHolder> {

    public CarousellayoutAdapter(int layoutResId, List<PreSaleBean.RowsBean> data) {
        super(layoutResId, data);
    }

    @Override
    protected void convert(BaseViewHolder helper, PreSaleBean.RowsBean item) {
        Glide.with(mContext).load(item.getImagePath()).into((ImageView) helper.getView(R.id.frbuide_img));
        helper.addOnClickListener(R.id.frbuide_img, R.id.xpyg_moretv);
    }
}
