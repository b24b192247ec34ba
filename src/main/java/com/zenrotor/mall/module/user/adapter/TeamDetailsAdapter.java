/*
 * Binds team order rows to list items, showing each order's code, formatted order time and status
 * text, with a nested list of that order's goods inside each row. On every bind, convert builds a
 * fresh inner goods adapter, gives it a LinearLayoutManager, and fills it with the row's goods
 * list. The inner adapter renders each good's first small thumbnail through Glide, along with its
 * name, spec text, price formatted by DoubleArith.DF and quantity.
 */
package com.zenrotor.mall.module.user.adapter;

import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.text.TextUtils;
import android.widget.ImageView;
import android.widget.TextView;

import com.zenrotor.mall.R;
import com.zenrotor.mall.emun.OrderStatusEnum;
import com.zenrotor.mall.module.inside.entity.MineTeamDetailsBean;
import com.zenrotor.mall.old.MyUtils.DoubleArith;
import com.zenrotor.mall.utils.DateUtils;
import com.bumptech.glide.Glide;
import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;

import java.util.ArrayList;

//团队订单adapter
public class TeamDetailsAdapter extends BaseQuickAdapter<MineTeamDetailsBean.RowsBean, BaseViewHolder> {


    /**
     * Starts with an empty backing list. Rows arrive later through the base adapter's data-setting
     * methods.
     */
    public TeamDetailsAdapter() {
        super(R.layout.item_team_details, new ArrayList<>());
    }

    @Override
    protected void convert(BaseViewHolder helper, MineTeamDetailsBean.RowsBean rowsBean) {
        RecyclerView rcv_order_goods=helper.getView(R.id.rcv_order_goods);
        TextView tv_order_num=helper.getView(R.id.tv_order_num);//订单号
        TextView tv_order_date=helper.getView(R.id.tv_order_date);//下单时间
        TextView tv_user_level=helper.getView(R.id.tv_user_level);//状态
        tv_order_num.setText("订单号："+rowsBean.getOrderCode());
        // The order time is rendered as four-digit year, month and day, then 24-hour hours,
        // minutes and seconds.
        tv_order_date.setText("下单时间："+ DateUtils.convertToString(rowsBean.getOrderTime(), "yyyy-MM-dd HH:mm:ss"));
        // The numeric status is turned into display text by OrderStatusEnum.getDesc. The view id
        // says level, but it holds the order status.
        tv_user_level.setText("订单状态："+ OrderStatusEnum.getDesc(rowsBean.getOrderStatus()));
          //订单商品
        rcv_order_goods.setLayoutManager(new LinearLayoutManager(mContext));
        // A new inner adapter is built on every bind, so a recycled row view never keeps the goods
        // of the order it showed before.
        TeamDetailsGoodsAdater orderGoodsList = new TeamDetailsGoodsAdater();
        rcv_order_goods.setAdapter(orderGoodsList);
        // setNewData swaps the inner adapter's whole list for this row's goods.
        orderGoodsList.setNewData(rowsBean.getGoodsInfo());
        orderGoodsList.notifyDataSetChanged();
    }



    //订单商品
    public class TeamDetailsGoodsAdater extends BaseQuickAdapter<MineTeamDetailsBean.RowsBean.GoodsInfoBean, BaseViewHolder> {
        /**
         * This is a non-static inner class, so each instance is tied to the enclosing
         * TeamDetailsAdapter that created it in convert.
         */
        public TeamDetailsGoodsAdater() {
            super(R.layout.item_team_order_goods,new ArrayList<>());
        }

        @Override
        protected void convert(BaseViewHolder helper, MineTeamDetailsBean.RowsBean.GoodsInfoBean goodsInfoBean) {
            ImageView img_goods_pic=helper.getView(R.id.img_goods_pic);
            TextView tv_goods_name=helper.getView(R.id.tv_goods_name);
            TextView tv_goods_specs=helper.getView(R.id.tv_goods_specs);
            TextView tv_goods_commission=helper.getView(R.id.tv_goods_commission);
            TextView tv_goods_count=helper.getView(R.id.tv_goods_count);

            // Index 0 of the thumb list is read without a check, so each good must carry at least
            // one thumbnail. Only the small image path is loaded.
            Glide.with(mContext)
                    .load(goodsInfoBean.getThumb().get(0).getImagePathSmall())
                    .into(img_goods_pic);
            tv_goods_name.setText(goodsInfoBean.getGoodsname());
            // With a non-empty spec title, every "null" substring is stripped from the joined
            // text. For example, "Red null" shows as "规格：Red ".
            if (!TextUtils.isEmpty(goodsInfoBean.getSpectitle())){
                tv_goods_specs.setText(("规格："+goodsInfoBean.getSpectitle()).replace("null", ""));
            }else{
                // A null or empty spec title shows only the label.
                tv_goods_specs.setText("规格：");
            }
            // The real price goes through DoubleArith.DF and is prefixed with the yuan sign and a
            // space.
            tv_goods_commission.setText("¥ " + DoubleArith.DF(goodsInfoBean.getRealprice()));
            tv_goods_count.setText("x "+goodsInfoBean.getAmount());
        }
    }


}
