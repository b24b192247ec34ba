/*
 * Binds recommended-goods rows: the picture through Glide, the name, the price with a yen sign and
 * the number of paying buyers. A banner with a month-and-day date is shown when getUnshiftedOn
 * lies ahead of the row's getDateTime. Holders are marked non-recyclable, so each bound row keeps
 * its own view state.
 */
package com.zenrotor.mall.module.inside.adapter;

import android.view.View;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import com.android.library.YLCircleImageView;
import com.zenrotor.mall.R;
import com.zenrotor.mall.module.inside.entity.GoodsRecommendBean;
import com.zenrotor.mall.old.MyUtils.DoubleArith;
import com.zenrotor.mall.old.MyUtils.IsEmpty;
import com.bumptech.glide.Glide;
import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;

import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.Date;
import java.util.Locale;

public class RecommendGoodsAdapter extends BaseQuickAdapter<GoodsRecommendBean.RowsBean, BaseViewHolder> {

    public RecommendGoodsAdapter() {
        super(R.layout.item_good_recommend, new ArrayList<GoodsRecommendBean.RowsBean>());
    }

    @Override
    protected void convert(BaseViewHolder holder, GoodsRecommendBean.RowsBean rowsBean) {

        // Non-recyclable holders are not reused for other rows, so the banner visibility set below
        // is never carried over to another item.
        holder.setIsRecyclable(false);

        YLCircleImageView imgGoodsPic = holder.getView(R.id.img_goods_pic);

        TextView tvGoodsName = holder.getView(R.id.tv_goods_name);

        TextView tvGoodsPrice = holder.getView(R.id.tv_goods_price);

        TextView tvBuyCount = holder.getView(R.id.tv_buy_count);

        RelativeLayout rlSoldOut = holder.getView(R.id.rl_sold_out);

        TextView tvSoldOutCountDown = holder.getView(R.id.tv_sold_out_count_down);

        // The banner is changed only when this time is set and non-zero.
        if (!IsEmpty.isEmpty(rowsBean.getUnshiftedOn()) && rowsBean.getUnshiftedOn() != 0) {

            // Both values are treated as epoch milliseconds. Example: a value 1,000 ahead shows
            // the banner; 0 or less hides it.
            long countDown = rowsBean.getUnshiftedOn() - rowsBean.getDateTime();

            if (countDown > 0) {

                // Only month and day are shown, in the default locale and time zone.
                SimpleDateFormat simpleDateFormat = new SimpleDateFormat("MM月dd日", Locale.getDefault());

                Date date = new Date(rowsBean.getUnshiftedOn());

                String dateText = simpleDateFormat.format(date);

                rlSoldOut.setVisibility(View.VISIBLE);

                tvSoldOutCountDown.setText(dateText);
            } else {
                rlSoldOut.setVisibility(View.GONE);
            }
        }

        Glide.with(mContext).load(rowsBean.getPic()).into(imgGoodsPic);

        tvGoodsName.setText(rowsBean.getName());

        tvGoodsPrice.setText("¥ " + DoubleArith.DF(rowsBean.getPrice()));

        tvBuyCount.setText(rowsBean.getPayedCount() + "人付款");

        imgGoodsPic.setScaleType(ImageView.ScaleType.CENTER_CROP);

    }

}
