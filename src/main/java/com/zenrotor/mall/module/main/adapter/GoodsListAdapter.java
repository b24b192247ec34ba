/*
 * Binds goods into list rows that show picture, name or title, sales count and price, plus either
 * a flash-sale button for type 1 or a cart button otherwise. In focus mode, each row shows the
 * goods title and an unfollow icon. Holders are recycled, so every bind restores the snap-up text,
 * countdown alpha and clickability. The button's original layout text is kept in a view tag so a
 * row reused from a started sale can show it again. Zero or negative stock adds a sold-out cover
 * and disables both buttons, and button taps go to the base adapter's child-click listener.
 */
package com.zenrotor.mall.module.main.adapter;

import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import com.android.library.YLCircleImageView;
import com.zenrotor.mall.R;
import com.zenrotor.mall.module.main.entity.HomeGoodsBean;
import com.zenrotor.mall.old.MyUtils.DoubleArith;
import com.zenrotor.mall.utils.DateUtils;
import com.bumptech.glide.Glide;
import com.bumptech.glide.request.RequestOptions;
import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;

import java.util.ArrayList;

public class GoodsListAdapter extends BaseQuickAdapter<HomeGoodsBean.GoodsBean, BaseViewHolder> {

    /**
     * When true, rows show getTitle instead of getName, and the unfollow icon is shown and
     * clickable.
     */
    private boolean isFocus;
    /**
     * Type 1 selects the flash-sale button and countdown handling; any other value shows the cart
     * button.
     */
    private int type;

    /**
     * @param isFocus true:我关注的到货通知
     */
    public GoodsListAdapter(int type, boolean isFocus) {
        super(R.layout.item_goods_list, new ArrayList<>());
        this.type = type;
        this.isFocus = isFocus;
    }

    @Override
    protected void convert(BaseViewHolder helper, HomeGoodsBean.GoodsBean item) {
        helper.addOnClickListener(R.id.tv_snap);
        helper.addOnClickListener(R.id.img_shop_cart);
        YLCircleImageView imgGoodsPic = helper.getView(R.id.img_goods_pic);
        TextView tvGoodsName = helper.getView(R.id.tv_goods_name);
        TextView tvSales = helper.getView(R.id.tv_sales);
        TextView tvGoodsPrice = helper.getView(R.id.tv_goods_price);
        TextView tvSnap = helper.getView(R.id.tv_snap);
        ImageView imgShopCart = helper.getView(R.id.img_shop_cart);
        ImageView imgUnfocus = helper.getView(R.id.img_unfocus);
        RelativeLayout rlSellOut = helper.getView(R.id.rl_sell_out);
        LinearLayout llSnapUpCountDown = helper.getView(R.id.ll_snap_up_count_down);
        TextView tvSnapUpTime = helper.getView(R.id.tv_snap_up_time);
        // 使用占位图模式
        RequestOptions options = RequestOptions
                .placeholderOf(R.drawable.shape_ic_place_holder)
                .error(R.drawable.shape_ic_place_holder);//加载失败显示占位图

        Glide.with(mContext)
                .load(item.getPic())
                .apply(options)
                .into(imgGoodsPic);
        tvGoodsName.setText(isFocus ? item.getTitle() : item.getName());
        tvSales.setText(item.getPayedCount() + "人付款");
        tvGoodsPrice.setText("¥" + DoubleArith.DF(item.getPrice()));
        if (isFocus) {
            imgUnfocus.setVisibility(View.VISIBLE);
            // The unfollow icon is registered only in focus mode, so in other modes it is both
            // hidden and not a click target.
            helper.addOnClickListener(R.id.img_unfocus);
        } else {
            imgUnfocus.setVisibility(View.GONE);
        }
        //抢购判断
        if (type == 1) {
            // The button's original layout text is stored once per view, in a tag keyed by the
            // button's own id. A recycled row that was switched to "抢购" can then be put back to
            // that text for a sale that has not started.
            if (tvSnap.getTag(R.id.tv_snap) == null) {
                tvSnap.setTag(R.id.tv_snap, tvSnap.getText());
            }
            // Example: if shiftedOn is later than dateTime, the row shows "HH:mm:ss开始抢购", restores
            // the cached text and makes the countdown bar opaque. Otherwise the sale has started
            // and the bar is hidden.
            if ((item.getShiftedOn() - item.getDateTime()) > 0) {
                //还未开始
                tvSnapUpTime.setText(DateUtils.convertToString(item.getShiftedOn(), "HH:mm:ss") + "开始抢购");
                tvSnap.setText((CharSequence) tvSnap.getTag(R.id.tv_snap));
                // Alpha is set back to 1 explicitly because a reused holder may still carry 0 from
                // a row whose sale had already started.
                llSnapUpCountDown.setAlpha(1);
            } else {
                //开始抢购
                tvSnap.setText("抢购");
                llSnapUpCountDown.setAlpha(0);
            }
        } else {
            llSnapUpCountDown.setAlpha(0);
        }

        // Zero or negative stock disables both buttons and shows the sold-out cover. Otherwise
        // they are re-enabled and their child clicks are registered again.
        if (item.getInventoryAmount() <= 0) {
            imgShopCart.setClickable(false);
            tvSnap.setClickable(false);
            rlSellOut.setVisibility(View.VISIBLE);
        } else {
            imgShopCart.setClickable(true);
            tvSnap.setClickable(true);
            rlSellOut.setVisibility(View.GONE);
            helper.addOnClickListener(R.id.tv_snap);
            helper.addOnClickListener(R.id.img_shop_cart);
        }
        //抢购按钮与购物车切换
        if (type == 1) {
            imgShopCart.setVisibility(View.GONE);
            tvSnap.setVisibility(View.VISIBLE);
            imgShopCart.setAlpha(0);
            tvSnap.setAlpha(1);
        } else {
            imgShopCart.setVisibility(View.VISIBLE);
            tvSnap.setVisibility(View.GONE);
            imgShopCart.setAlpha(1);
            tvSnap.setAlpha(0);
        }
        imgShopCart.setScaleType(ImageView.ScaleType.CENTER_CROP);


    }
}
