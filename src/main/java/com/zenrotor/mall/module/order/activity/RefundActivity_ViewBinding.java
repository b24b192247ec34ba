/*
 * Assigns RefundActivity's eleven view fields from a layout root and routes clicks on the reason
 * row, the cancel view and the submit view to RefundActivity.onClick. Those three clickable views
 * are also kept in fields of this class, so unbind can still detach their listeners after the
 * activity's fields are nulled. unbind works once, and afterwards every bound field of the
 * activity is null.
 */
package com.zenrotor.mall.module.order.activity;

import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.EditText;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import cn.bingoogolapple.photopicker.widget.BGASortableNinePhotoLayout;

import com.zenrotor.mall.R;

public class RefundActivity_ViewBinding implements Unbinder {
  private RefundActivity target;

  /**
   * Held apart from the activity's fields so unbind can remove the click listeners, which capture
   * target.
   */
  private View llRefundOrChangeReasonView;
  private View tvRefundCancelView;
  private View tvRefundSubmitView;

  public RefundActivity_ViewBinding(RefundActivity target) {
    this(target, target.getWindow().getDecorView());
  }

  /**
   * target is final so the anonymous listeners below can call its onClick. Every lookup here
   * throws if its id is missing from source.
   */
  public RefundActivity_ViewBinding(final RefundActivity target, View source) {
    this.target = target;

    View view;
    target.rcvOrderGoods = Utils.findRequiredViewAsType(source, R.id.rcv_order_goods, "field 'rcvOrderGoods'", RecyclerView.class);
    target.tvOrderNum = Utils.findRequiredViewAsType(source, R.id.tv_order_num, "field 'tvOrderNum'", TextView.class);
    target.tvTotalMoney = Utils.findRequiredViewAsType(source, R.id.tv_total_money, "field 'tvTotalMoney'", TextView.class);
    target.tvRefundCount = Utils.findRequiredViewAsType(source, R.id.tv_refund_count, "field 'tvRefundCount'", TextView.class);
    target.tvRefundAmount = Utils.findRequiredViewAsType(source, R.id.tv_refund_amount, "field 'tvRefundAmount'", TextView.class);
    target.tvRefundReason = Utils.findRequiredViewAsType(source, R.id.tv_refund_reason, "field 'tvRefundReason'", TextView.class);
    // The view is looked up once, then cast into the field and reused as the click source. The
    // text names both the field and the method for the error message.
    view = Utils.findRequiredView(source, R.id.ll_refund_or_change_reason, "field 'llRefundOrChangeReason' and method 'onClick'");
    target.llRefundOrChangeReason = Utils.castView(view, R.id.ll_refund_or_change_reason, "field 'llRefundOrChangeReason'", LinearLayout.class);
    llRefundOrChangeReasonView = view;
    // A debouncing listener suppresses rapid repeat clicks, so one tap cannot open the reason
    // dialog twice.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onClick(v);
      }
    });
    target.etReturnDesc = Utils.findRequiredViewAsType(source, R.id.et_return_desc, "field 'etReturnDesc'", EditText.class);
    target.nplRefund = Utils.findRequiredViewAsType(source, R.id.npl_refund, "field 'nplRefund'", BGASortableNinePhotoLayout.class);
    view = Utils.findRequiredView(source, R.id.tv_refund_cancel, "field 'tvRefundCancel' and method 'onClick'");
    target.tvRefundCancel = Utils.castView(view, R.id.tv_refund_cancel, "field 'tvRefundCancel'", TextView.class);
    tvRefundCancelView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onClick(v);
      }
    });
    // Submit is bound the same way, so rapid double taps do not call submit twice through onClick.
    view = Utils.findRequiredView(source, R.id.tv_refund_submit, "field 'tvRefundSubmit' and method 'onClick'");
    target.tvRefundSubmit = Utils.castView(view, R.id.tv_refund_submit, "field 'tvRefundSubmit'", TextView.class);
    tvRefundSubmitView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onClick(v);
      }
    });
  }

  @Override
  public void unbind() {
    RefundActivity target = this.target;
    // A second unbind throws because target was cleared by the first.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.rcvOrderGoods = null;
    target.tvOrderNum = null;
    target.tvTotalMoney = null;
    target.tvRefundCount = null;
    target.tvRefundAmount = null;
    target.tvRefundReason = null;
    target.llRefundOrChangeReason = null;
    target.etReturnDesc = null;
    target.nplRefund = null;
    target.tvRefundCancel = null;
    target.tvRefundSubmit = null;

    // Removing each listener drops its reference to the activity before the view field itself is
    // cleared.
    llRefundOrChangeReasonView.setOnClickListener(null);
    llRefundOrChangeReasonView = null;
    tvRefundCancelView.setOnClickListener(null);
    tvRefundCancelView = null;
    tvRefundSubmitView.setOnClickListener(null);
    tvRefundSubmitView = null;
  }
}
