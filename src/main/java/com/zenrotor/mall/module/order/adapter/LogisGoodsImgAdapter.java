/*
 * Shows logistics goods as a list of pictures with quantities. It starts from an empty list that
 * callers fill through the adapter's data methods.
 */
package com.zenrotor.mall.module.order.adapter;

import android.widget.ImageView;

import com.zenrotor.mall.R;
import com.zenrotor.mall.module.order.entity.LogisGoodsImgBean;
import com.bumptech.glide.Glide;
import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;

import java.util.ArrayList;

public class LogisGoodsImgAdapter extends BaseQuickAdapter<LogisGoodsImgBean, BaseViewHolder> {
    public LogisGoodsImgAdapter() {
        super(R.layout.goods_img_item, new ArrayList<>());
    }

    @Override
    protected void convert(BaseViewHolder helper, LogisGoodsImgBean item) {
        ImageView iv = helper.getView(R.id.gooods_img);
        iv.setScaleType(ImageView.ScaleType.CENTER_CROP);
        Glide.with(mContext).load(item.getPic()).into((ImageView) helper.getView(R.id.gooods_img));
        // The amount gets an "x" prefix, so 3 shows as "x3".
        helper.setText(R.id.goods_amount_tv, "x" + item.getAmount());
    }
}
