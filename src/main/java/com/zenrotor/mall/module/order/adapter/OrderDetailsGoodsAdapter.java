/*
 * Lists the goods of one order and chooses, for each item, the shipping line, the refund button
 * and the refund status label. The order status is fixed when the adapter is built, while sub
 * status, refund state and defect handling come from each item. Taps on the refund button are
 * registered through the holder, so the host receives them as child clicks.
 */
package com.zenrotor.mall.module.order.adapter;

import android.text.TextUtils;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import com.zenrotor.mall.R;
import com.zenrotor.mall.emun.OrderStatusEnum;
import com.zenrotor.mall.emun.RefundTypeEnum;
import com.zenrotor.mall.emun.SafeguardStatusEnum;
import com.zenrotor.mall.module.order.entity.OrderBean;
import com.zenrotor.mall.old.MyUtils.DoubleArith;
import com.bumptech.glide.Glide;
import com.bumptech.glide.request.RequestOptions;
import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;

import java.util.ArrayList;

public class OrderDetailsGoodsAdapter extends BaseQuickAdapter<OrderBean.RowsBean.GoodsListBean, BaseViewHolder> {
    /**
     * Compared against OrderStatusEnum values in every convert call; it never changes after
     * construction.
     */
    private String orderStatus;

    public OrderDetailsGoodsAdapter(String orderStatus) {
        super(R.layout.item_order_details_goods, new ArrayList<>());
        this.orderStatus = orderStatus;
    }

    @Override
    protected void convert(BaseViewHolder helper, OrderBean.RowsBean.GoodsListBean item) {
        ImageView goodsPic = helper.getView(R.id.img_goods_pic);
        TextView goodsName = helper.getView(R.id.tv_goods_name);
        TextView space = helper.getView(R.id.tv_space);
        TextView refundStatus = helper.getView(R.id.tv_status);
        TextView price = helper.getView(R.id.tv_price);
        TextView count = helper.getView(R.id.tv_count);
        TextView refundButton = helper.getView(R.id.btn_refund);
        TextView goodsStatus = helper.getView(R.id.tv_goods_status);
        TextView expressNum = helper.getView(R.id.tv_express_num);

        helper.addOnClickListener(R.id.btn_refund);

        RequestOptions options = RequestOptions.placeholderOf(R.drawable.shape_ic_place_holder)
                .error(R.drawable.shape_ic_place_holder);

        // The picture field may arrive wrapped like a one-entry JSON array. Stripping the brackets
        // turns ["a.jpg"] into a.jpg, while a plain value passes through unchanged.
        Glide.with(mContext).load(item.getGoodsPic().replace("[\"", "").replace("\"]", "")).apply(options).into(goodsPic);
        goodsName.setText(item.getGoodsName());
        space.setText(item.getSpecTitle());
        price.setText("¥" + DoubleArith.DF(item.getPrice()));
        count.setText("x" + item.getCount());

        // The express line appears only for a paid order whose item has been posted out, and only
        // when both the company name and the send code are non-empty.
        if (OrderStatusEnum.PAYED.getStatus().equals(orderStatus) && OrderStatusEnum.POSTED_OUT.getStatus().equals(item.getSubStatus())) {
            goodsStatus.setText("状态：已发货");
            if (!TextUtils.isEmpty(item.getExpressName()) && !TextUtils.isEmpty(item.getSendCode())) {
                expressNum.setText(item.getExpressName() + "：" + item.getSendCode());
            } else {
                expressNum.setText("");
            }
        } else {
            goodsStatus.setText("");
            expressNum.setText("");
        }
        // Pending, canceled and closed orders offer no refund action. For an order status that
        // matches none of these branches, the visibility of the button and the label is not set
        // here.
        if (OrderStatusEnum.PENDING.getStatus().equals(orderStatus) || OrderStatusEnum.CANCELED.getStatus().equals(orderStatus)
                || OrderStatusEnum.CLOSED.getStatus().equals(orderStatus)) {
            refundButton.setVisibility(View.GONE);
            refundStatus.setVisibility(View.GONE);
        } else if (OrderStatusEnum.PAYED.getStatus().equals(orderStatus)) {
            // An empty or "canceled" refund state counts as no active claim, so the button is
            // shown again. A "closed" state shows the claim-closed label.
            if (!TextUtils.isEmpty(item.getRefundState()) && !item.getRefundState().equals("canceled")) {
                if (item.getRefundState().equals(OrderStatusEnum.CLOSED.getStatus())) {
                    refundButton.setVisibility(View.GONE);
                    refundStatus.setVisibility(View.VISIBLE);
                    refundStatus.setText("维权关闭");
                } else {
                    refundButton.setVisibility(View.GONE);
                    refundStatus(item.getDefectHandle(), item.getRefundState(), refundStatus);
                }
            } else if (OrderStatusEnum.POSTED_OUT.getStatus().equals(item.getSubStatus())) {
                refundButton.setVisibility(View.VISIBLE);
                refundStatus.setVisibility(View.GONE);
                refundButton.setText("退换货");
            } else {
                refundButton.setVisibility(View.VISIBLE);
                refundStatus.setVisibility(View.GONE);
                refundButton.setText("申请退款");
            }
        } else if (OrderStatusEnum.RECEIVED.getStatus().equals(orderStatus) || OrderStatusEnum.POSTED_OUT.getStatus().equals(orderStatus)) {
            if (!TextUtils.isEmpty(item.getRefundState()) && !item.getRefundState().equals("canceled")) {
                if (item.getRefundState().equals(OrderStatusEnum.CLOSED.getStatus())) {
                    refundButton.setVisibility(View.GONE);
                    refundStatus.setVisibility(View.VISIBLE);
                    refundStatus.setText("维权关闭");
                } else {
                    refundButton.setVisibility(View.GONE);
                    refundStatus(item.getDefectHandle(), item.getRefundState(), refundStatus);
                }
            } else {
                refundButton.setVisibility(View.VISIBLE);
                refundStatus.setVisibility(View.GONE);
                refundButton.setText("退换货");
            }
        }
    }

    /**
     * Reached only with a non-empty refund state, and defectHandle is dereferenced in every
     * branch, so it must not be null. Branches are checked in order. Cancel, refund or replace
     * shows "in progress" when applied and refund success when refund succeeded. Replace with
     * replaced shows exchange success. "refund_admin" with applied or with refund succeeded shows
     * one of the two active-refund labels. Anything else falls back to "in progress". Every branch
     * makes the label visible.
     */
    private void refundStatus(String defectHandle, String refundState, TextView refundStatus) {
        if ((defectHandle.equals(RefundTypeEnum.CANCEL.getStatus()) || defectHandle.equals(RefundTypeEnum.REFUND.getStatus()) ||
                defectHandle.equals(RefundTypeEnum.REPLACE.getStatus())) &&
                refundState.equals(SafeguardStatusEnum.APPLIED.getStatus())) {
            refundStatus.setVisibility(View.VISIBLE);
            refundStatus.setText("维权中");
        } else if ((defectHandle.equals(RefundTypeEnum.CANCEL.getStatus()) || defectHandle.equals(RefundTypeEnum.REFUND.getStatus()) ||
                defectHandle.equals(RefundTypeEnum.REPLACE.getStatus())) &&
                SafeguardStatusEnum.REFUND_SUCCESSED.getStatus().equals(refundState)) {
            refundStatus.setVisibility(View.VISIBLE);
            refundStatus.setText("退款成功");
        } else if (defectHandle.equals(RefundTypeEnum.REPLACE.getStatus()) && SafeguardStatusEnum.REPLACED.getStatus().equals(refundState)) {
            refundStatus.setVisibility(View.VISIBLE);
            refundStatus.setText("换货成功");
        } else if (defectHandle.equals("refund_admin") && refundState.equals(SafeguardStatusEnum.APPLIED.getStatus())) {
            refundStatus.setVisibility(View.VISIBLE);
            refundStatus.setText("主动退款审核中");
        } else if (defectHandle.equals("refund_admin") && refundState.equals(SafeguardStatusEnum.REFUND_SUCCESSED.getStatus())) {
            refundStatus.setVisibility(View.VISIBLE);
            refundStatus.setText("主动退款");
        } else {
            refundStatus.setVisibility(View.VISIBLE);
            refundStatus.setText("维权中");
        }
    }
}
