/*
 * Binds goods into a grid cell whose controls depend on type. Type 1 is a flash-sale cell with a
 * snap-up button and start-time text, and any other type shows a cart button. Per item, the cell
 * may show a delisting-date badge, which needs the constructor flag set and a type other than 1.
 * It may also show a sold-out cover when stock is zero or less, which makes both buttons
 * unclickable. Time checks compare the item's own timestamps with its getDateTime value, not the
 * device clock. Taps on the cart and snap-up views reach the host through the base adapter's
 * child-click listener.
 */
package com.zenrotor.mall.module.main.adapter;

import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import com.zenrotor.mall.R;
import com.zenrotor.mall.module.main.entity.HomeGoodsBean;
import com.zenrotor.mall.old.MyUtils.DoubleArith;
import com.zenrotor.mall.utils.DateUtils;
import com.bumptech.glide.Glide;
import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;

import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.Date;
import java.util.Locale;

public class GoodsGridAdapter extends BaseQuickAdapter<HomeGoodsBean.GoodsBean, BaseViewHolder> {
    //是否展示已下架蒙层
    private boolean isShowSoldOutLable;
    /**
     * Type 1 selects flash-sale mode, which affects the start-time text, the button choice and the
     * delisting badge.
     */
    private int type;

    public GoodsGridAdapter(int type, boolean isShowSoldOutLable) {
        super(R.layout.item_good, new ArrayList<>());
        this.type = type;
        this.isShowSoldOutLable = isShowSoldOutLable;
    }

    @Override
    protected void convert(BaseViewHolder helper, HomeGoodsBean.GoodsBean item) {
        // Holders are never reused, so the alpha and visibility settings below always apply to a
        // fresh cell.
        helper.setIsRecyclable(false);
        helper.addOnClickListener(R.id.list1_tixing);

        helper.addOnClickListener(R.id.list1_gwc);
        LinearLayout llSoldOut = helper.getView(R.id.ll_sold_out);
        RelativeLayout rlSellOut = helper.getView(R.id.rl_sell_out);
        TextView tvSoldOutDate = helper.getView(R.id.tv_sold_out_date);
        TextView tvSnapUpTime = helper.getView(R.id.tv_snap_up_time);
        ImageView listImg = helper.getView(R.id.list1_img);
        ImageView listGwc = helper.getView(R.id.list1_gwc);
        TextView listName = helper.getView(R.id.list1_name);
        TextView listPrice = helper.getView(R.id.list1_price);
        TextView listPerson = helper.getView(R.id.list_person);
        TextView listTixing = helper.getView(R.id.list1_tixing);

        // The badge is hidden first, so only the date check below can reveal it.
        llSoldOut.setVisibility(View.GONE);
        LinearLayout llSnapUpCountDown = helper.getView(R.id.ll_snap_up_count_down);
        if (isShowSoldOutLable) {
            //下架日期
            if (type != 1 && item.getUnshiftedOn() != 0) {
                if ((item.getUnshiftedOn() - item.getDateTime()) > 0) {
                    String soldOutDate = new SimpleDateFormat("MM月dd日", Locale.getDefault()).format(new Date(item.getUnshiftedOn()));
                    llSoldOut.setVisibility(View.VISIBLE);
                    tvSoldOutDate.setText(soldOutDate);
                } else {
                    llSoldOut.setVisibility(View.GONE);
                }
            }
        } else {
            llSoldOut.setVisibility(View.GONE);
        }

        //抢购判断
        if (type == 1) {
            // A start time later than the item's dateTime means the sale has not begun. In that
            // case the cell shows "HH:mm:ss开始抢购" and leaves the countdown bar's alpha as the
            // layout sets it.
            if ((item.getShiftedOn() - item.getDateTime()) > 0) {
                //还未开始
                tvSnapUpTime.setText(DateUtils.convertToString(item.getShiftedOn(), "HH:mm:ss") + "开始抢购");
            } else {
                //开始抢购
                listTixing.setText("抢购");
                // Alpha 0 hides the countdown bar visually but keeps its layout space, so the cell
                // height stays the same.
                llSnapUpCountDown.setAlpha(0);
            }
        } else {
            llSnapUpCountDown.setAlpha(0);
        }

        // Zero or negative stock disables both buttons and shows the sold-out cover. Otherwise the
        // buttons are re-enabled and their child clicks are registered again.
        if (item.getInventoryAmount() <= 0) {
            helper.getView(R.id.list1_gwc).setClickable(false);
            helper.getView(R.id.list1_tixing).setClickable(false);
            rlSellOut.setVisibility(View.VISIBLE);
        } else {
            helper.getView(R.id.list1_gwc).setClickable(true);
            helper.getView(R.id.list1_tixing).setClickable(true);
            rlSellOut.setVisibility(View.GONE);
            helper.addOnClickListener(R.id.list1_tixing);
            helper.addOnClickListener(R.id.list1_gwc);
        }
        Glide.with(mContext)
                .load(item.getPic())
                .into(listImg);
        listName.setText(item.getName());
        // The price is shown with a yuan sign and a space before the value formatted by
        // DoubleArith.DF.
        listPrice.setText("¥ " + DoubleArith.DF(item.getPrice()));

        listPerson.setText(item.getPayedCount() + "人付款");
        // Both visibility and alpha are set, so the hidden button is also fully transparent and
        // the visible one fully opaque.
        if (type == 1) {
            listGwc.setVisibility(View.GONE);
            listTixing.setVisibility(View.VISIBLE);
            listGwc.setAlpha(0);
            listTixing.setAlpha(1);
        } else {
            listGwc.setVisibility(View.VISIBLE);
            listTixing.setVisibility(View.GONE);
            listGwc.setAlpha(1);
            listTixing.setAlpha(0);
        }
        listImg.setScaleType(ImageView.ScaleType.CENTER_CROP);


    }
}
