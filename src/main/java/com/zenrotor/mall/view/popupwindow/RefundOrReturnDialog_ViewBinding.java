/*
 * Looks up RefundOrReturnDialog's title, reason list and dismiss views by id and stores them in
 * its fields, throwing if one is missing or has the wrong type. It attaches no listeners, because
 * the dialog sets its own in onCreate. unbind clears the three fields and throws if called a
 * second time.
 */
package com.zenrotor.mall.view.popupwindow;

import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.zenrotor.mall.R;

public class RefundOrReturnDialog_ViewBinding implements Unbinder {
  private RefundOrReturnDialog target;

  public RefundOrReturnDialog_ViewBinding(RefundOrReturnDialog target) {
    // The dialog itself is the root that is searched for the views.
    this(target, target);
  }

  public RefundOrReturnDialog_ViewBinding(RefundOrReturnDialog target, View source) {
    this.target = target;

    target.tvTitle = Utils.findRequiredViewAsType(source, R.id.tv_title, "field 'tvTitle'", TextView.class);
    target.rcvReason = Utils.findRequiredViewAsType(source, R.id.rcv_reason, "field 'rcvReason'", RecyclerView.class);
    target.tvDismiss = Utils.findRequiredViewAsType(source, R.id.tv_dismiss, "field 'tvDismiss'", TextView.class);
  }

  @Override
  public void unbind() {
    RefundOrReturnDialog target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.tvTitle = null;
    target.rcvReason = null;
    target.tvDismiss = null;
  }
}
