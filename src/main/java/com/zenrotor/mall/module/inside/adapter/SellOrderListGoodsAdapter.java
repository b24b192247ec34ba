/*
 * Binds the goods lines inside one sale order: the first thumbnail, name, short title, an optional
 * specs line, commission in yuan and quantity. SellOrderListAdapter creates one instance per bound
 * order.
 */
package com.zenrotor.mall.module.inside.adapter;

import android.text.TextUtils;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import com.zenrotor.mall.R;
import com.zenrotor.mall.module.inside.entity.SellOrderBean;
import com.bumptech.glide.Glide;
import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;

import java.util.ArrayList;

public class SellOrderListGoodsAdapter extends BaseQuickAdapter<SellOrderBean.RowsBean.SalesGoodsBean, BaseViewHolder> {

    public SellOrderListGoodsAdapter() {
        super(R.layout.item_sell_order_goods, new ArrayList<SellOrderBean.RowsBean.SalesGoodsBean>());
    }

    @Override
    protected void convert(BaseViewHolder holder, SellOrderBean.RowsBean.SalesGoodsBean salesGoodsBean) {

        ImageView imgGoodsPic = holder.getView(R.id.img_goods_pic);

        TextView tvGoodsName = holder.getView(R.id.tv_goods_name);

        TextView tvGoodsShortTitle = holder.getView(R.id.tv_goods_short_title);

        TextView tvGoodsSpecs = holder.getView(R.id.tv_goods_specs);

        TextView tvGoodsCommission = holder.getView(R.id.tv_goods_commission);

        TextView tvGoodsCount = holder.getView(R.id.tv_goods_count);

        // Loads the small image path of the first entry in the thumbnail list.
        Glide.with(mContext).load(salesGoodsBean.getThumb().get(0).getImagePathSmall()).into(imgGoodsPic);

        tvGoodsName.setText(salesGoodsBean.getGoodsName());

        tvGoodsShortTitle.setText(salesGoodsBean.getShortName());

        // Empty or null specs hide the line completely instead of showing a bare label.
        if (!TextUtils.isEmpty(salesGoodsBean.getSpecs())) {
            tvGoodsSpecs.setVisibility(View.VISIBLE);
            // Every "null" substring is removed. Example: specs "null" becomes just "规格：", and
            // "红色null" becomes "规格：红色".
            tvGoodsSpecs.setText(("规格：" + salesGoodsBean.getSpecs()).replace("null", ""));
        } else {
            tvGoodsSpecs.setVisibility(View.GONE);
        }

        // Commission is concatenated as returned, with no number formatting.
        tvGoodsCommission.setText("提成：" + salesGoodsBean.getCommission() + "元");

        tvGoodsCount.setText("数量：" + salesGoodsBean.getAmount());

    }

}
