/*
 * Draws a logistics trace as a vertical timeline. convert styles each row by whether its item is
 * the first or the last in the adapter data. The first row gets a red dot, the main colour and no
 * line above; other rows get a gray dot and their original colours. The last row has no line
 * below.
 */
package com.zenrotor.mall.module.order.adapter;

import android.content.res.ColorStateList;
import android.graphics.Color;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import com.zenrotor.mall.R;
import com.zenrotor.mall.module.order.entity.LogisticsInfoBean;
import com.zenrotor.mall.old.MyUtils.ColorString;
import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;

import java.util.ArrayList;

/**
 * 物流轨迹列表的Adapter
 */
public class LogisticsAdapter extends BaseQuickAdapter<LogisticsInfoBean.TraceDetailDOBean, BaseViewHolder> {
    public LogisticsAdapter() {
        super(R.layout.wuliu_item, new ArrayList<>());
    }

    @Override
    protected void convert(BaseViewHolder helper, LogisticsInfoBean.TraceDetailDOBean item) {
        View upline = helper.getView(R.id.v_line_top);
        View downline = helper.getView(R.id.v_line_bottom);
        View topDiv = helper.getView(R.id.v_divider_top);
        ImageView red = helper.getView(R.id.img_point_red);
        ImageView gray = helper.getView(R.id.img_point_gray);
        TextView tvContact = helper.getView(R.id.tv_logistics_info);
        TextView tvDate = helper.getView(R.id.tv_logistics_info_date);
        // Items are compared by identity, so a row counts as first only when it holds the very
        // object at index 0. With a single item, both the first-row and last-row styling apply.
        if (getData().get(0) == item) {
            setMainColour(tvContact, true);
            setMainColour(tvDate, true);
            red.setVisibility(View.VISIBLE);
            gray.setVisibility(View.GONE);
            upline.setVisibility(View.INVISIBLE);
            topDiv.setVisibility(View.INVISIBLE);
        } else {
            setMainColour(tvContact, false);
            setMainColour(tvDate, false);
            red.setVisibility(View.GONE);
            gray.setVisibility(View.VISIBLE);
            upline.setVisibility(View.VISIBLE);
            topDiv.setVisibility(View.VISIBLE);
        }
        if (getData().get(getData().size() - 1) == item) {
            downline.setVisibility(View.INVISIBLE);
        } else {
            downline.setVisibility(View.VISIBLE);
        }
        tvContact.setText(item.getRemark());
        tvDate.setText(item.getTime());
    }

    /**
     * Applies the main colour, or restores the text colours the view had before it was first
     * coloured here.
     */
    private static void setMainColour(TextView tv, boolean main) {
        // The tag keyed by R.id.tv_logistics_info holds the colours seen on the first call, before
        // any change. This lets a recycled row that moves from first to a later position restore
        // them.
        Object original = tv.getTag(R.id.tv_logistics_info);
        if (original == null) {
            original = tv.getTextColors();
            tv.setTag(R.id.tv_logistics_info, original);
        }
        tv.setTextColor(main ? ColorStateList.valueOf(Color.parseColor(ColorString.colormain))
                : (ColorStateList) original);
    }
}
