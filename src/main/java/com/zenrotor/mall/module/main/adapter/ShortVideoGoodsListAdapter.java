/*
 * Binds the goods cards for a short video, each with its picture and name, and shows a marker
 * image only on the card whose goods id matches the id given at construction.
 */
package com.zenrotor.mall.module.main.adapter;

import android.text.TextUtils;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import com.zenrotor.mall.R;
import com.zenrotor.mall.module.main.entity.ShortVideoGoodsBean;
import com.bumptech.glide.Glide;
import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;

import java.util.ArrayList;

public class ShortVideoGoodsListAdapter extends BaseQuickAdapter<ShortVideoGoodsBean.RecordsBean, BaseViewHolder> {

    private String goodsId;

    public ShortVideoGoodsListAdapter(String goodsId) {
        super(R.layout.item_short_video_goods, new ArrayList<>());
        this.goodsId = goodsId;
    }

    @Override
    protected void convert(BaseViewHolder helper, ShortVideoGoodsBean.RecordsBean item) {

        // Holders are not recycled, so each row keeps its own bound views.
        helper.setIsRecyclable(false);
        ImageView imgGoods = helper.getView(R.id.img_goods);
        ImageView imgIndex = helper.getView(R.id.img_goods_index);
        // Marker starts hidden, so an empty goodsId leaves every card unmarked.
        imgIndex.setVisibility(View.GONE);
        TextView tvGoodsName = helper.getView(R.id.tv_goods_name);
        Glide.with(mContext)
                .load(item.getMainPicture())
                .into(imgGoods);
        tvGoodsName.setText(item.getGoodsName());
        if (!TextUtils.isEmpty(goodsId)) {
            if (goodsId.equals(item.getGoodsId())) {
                imgIndex.setVisibility(View.VISIBLE);
            } else {
                imgIndex.setVisibility(View.GONE);
            }
        }

    }

}
