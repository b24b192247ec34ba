/*
 * Renders one goods line inside an order card of WithdrawDetailsAdapter. It shows the goods name,
 * picture, commission, quantity and spec title. The order-state text is worked out from the item's
 * refund status.
 */
package com.zenrotor.mall.module.inside.adapter;

import android.text.TextUtils;
import android.widget.ImageView;
import android.widget.TextView;

import com.zenrotor.mall.R;
import com.zenrotor.mall.module.inside.entity.WithDrawDetailsBean;
import com.zenrotor.mall.old.MyUtils.IsEmpty;
import com.bumptech.glide.Glide;
import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;

import java.util.ArrayList;

public class WithdrawDetailsGoodsAdapter extends BaseQuickAdapter<WithDrawDetailsBean.RowsBean.GoodsListBean, BaseViewHolder> {

    /**
     * Holds no data of its own until the parent adapter calls setNewData with an order's goods
     * list.
     */
    public WithdrawDetailsGoodsAdapter() {
        super(R.layout.item_sell_order_goods, new ArrayList<WithDrawDetailsBean.RowsBean.GoodsListBean>());
    }

    @Override
    protected void convert(BaseViewHolder helper, WithDrawDetailsBean.RowsBean.GoodsListBean item) {
        ImageView imgGoodsPic = helper.getView(R.id.img_goods_pic);
        TextView tvGoodsName = helper.getView(R.id.tv_goods_name);
        TextView tvGoodsShortTitle = helper.getView(R.id.tv_goods_short_title);
        TextView tvGoodsSpecs = helper.getView(R.id.tv_goods_specs);
        TextView tvGoodsCommission = helper.getView(R.id.tv_goods_commission);
        TextView tvGoodsCount = helper.getView(R.id.tv_goods_count);
        tvGoodsName.setText(item.getGoodsName());
        // A refund status that is not empty (per IsEmpty) and is not "canceled" shows the
        // rights-protection state. For example, any other non-empty value gives 订单维权, while an
        // empty status or "canceled" gives 已完成.
        if (!IsEmpty.isEmpty(item.getRefundStatus()) && !"canceled".equals(item.getRefundStatus())) {
            tvGoodsSpecs.setText("订单状态：订单维权");
        }else {
            tvGoodsSpecs.setText("订单状态：已完成");
        }
        // Commission and amount are joined as they come from the bean, with no number formatting.
        tvGoodsCommission.setText("提成：" + item.getCommission() + "元");
        tvGoodsCount.setText("数量：" + item.getAmount());
        // An empty spec title shows only the label with a colon. Otherwise the title follows "规格"
        // with no colon, so a spec "A" shows "规格A".
        tvGoodsShortTitle.setText(TextUtils.isEmpty(item.getSpecTitle()) ? "规格:" : "规格" + item.getSpecTitle());
        Glide.with(mContext).load(item.getPic()).into(imgGoodsPic);
    }
}
