/*
 * Binds withdrawal records: the cash code, a status label with its matching timestamp, and the
 * applied, transferred and fee amounts formatted by DoubleArith.DF. It also shows a payout-channel
 * line. The status keys are the ones WithDrawListActivity gives its tabs, plus "reject".
 */
package com.zenrotor.mall.module.inside.adapter;

import android.widget.TextView;

import com.zenrotor.mall.R;
import com.zenrotor.mall.module.inside.entity.WithDrawListBean;
import com.zenrotor.mall.old.MyUtils.DoubleArith;
import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;

import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.Date;
import java.util.Locale;

public class WithDrawListAdapter extends BaseQuickAdapter<WithDrawListBean.RowsBean, BaseViewHolder> {

    public WithDrawListAdapter() {
        super(R.layout.item_with_draw, new ArrayList<WithDrawListBean.RowsBean>());
    }

    @Override
    protected void convert(BaseViewHolder holder, WithDrawListBean.RowsBean item) {

        TextView tvOrderNo = holder.getView(R.id.tv_order_no);

        TextView tvWithDrawStatus = holder.getView(R.id.tv_with_draw_status);

        TextView tvWithDrawArrivedAccount = holder.getView(R.id.tv_with_draw_arrived_account);

        TextView tvWithDrawAmount = holder.getView(R.id.tv_with_draw_amount);

        TextView tvWithDrawTime = holder.getView(R.id.tv_with_draw_time);

        TextView tvApplyAmount = holder.getView(R.id.tv_apply_amount);

        TextView tvArrivedAmount = holder.getView(R.id.tv_arrived_amount);

        TextView tvWithDrawServiceFee = holder.getView(R.id.tv_with_draw_service_fee);

        tvOrderNo.setText("订单单号:" + item.getCashCode());

        // Created for each bind; each time is read as epoch milliseconds and printed in the
        // device's default time zone.
        SimpleDateFormat format = new SimpleDateFormat("yyyy-MM-dd HH:mm:ss", Locale.getDefault());

        // Each status picks its own time. Applying, failed and reject show the apply time, nopay
        // shows the confirmation time, and successed shows the payout time. Example: "nopay" sets
        // 待打款 and formats getConfirmedTime. Any other status leaves both views unchanged.
        if ("applying".equals(item.getStatus())) {
            tvWithDrawStatus.setText("待审核");
            tvWithDrawTime.setText("申请时间" + format.format(new Date(item.getApplyTime())));
        } else if ("nopay".equals(item.getStatus())) {
            tvWithDrawStatus.setText("待打款");
            tvWithDrawTime.setText("审核时间" + format.format(new Date(item.getConfirmedTime())));
        } else if ("successed".equals(item.getStatus())) {
            tvWithDrawStatus.setText("已打款");
            tvWithDrawTime.setText("打款时间" + format.format(new Date(item.getDealedTime())));
        } else if ("failed".equals(item.getStatus())) {
            tvWithDrawStatus.setText("无效");
            tvWithDrawTime.setText("申请时间" + format.format(new Date(item.getApplyTime())));
        } else if ("reject".equals(item.getStatus())) {
            tvWithDrawStatus.setText("驳回");
            tvWithDrawTime.setText("申请时间" + format.format(new Date(item.getApplyTime())));
        }

        // The headline amount and the arrived amount both show getTransferedAmount; getAmount
        // fills the applied-amount view.
        tvWithDrawAmount.setText(DoubleArith.DF(item.getTransferedAmount()));
        tvApplyAmount.setText(DoubleArith.DF(item.getAmount()));
        tvArrivedAmount.setText(DoubleArith.DF(item.getTransferedAmount()));
        tvWithDrawServiceFee.setText(DoubleArith.DF(item.getServiceFee()));
        // Only "wechat" selects the first wallet label. Any other value, null included, gets the
        // second.
        tvWithDrawArrivedAccount.setText("wechat".equals(item.getCashWay()) ? "提现到微信钱包" : "提现到支付宝钱包");
    }

}
