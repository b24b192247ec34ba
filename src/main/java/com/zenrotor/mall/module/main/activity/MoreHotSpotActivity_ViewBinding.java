/*
 * Looks up the RecyclerView and SwipeRefreshLayout of MoreHotSpotActivity by id and stores them in
 * its fields, and unbind sets both to null. The one-argument constructor searches from the
 * window's decor view. A missing id or wrong view type raises an exception naming the field.
 */
package com.zenrotor.mall.module.main.activity;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.support.v4.widget.SwipeRefreshLayout;
import android.support.v7.widget.RecyclerView;
import android.view.View;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.zenrotor.mall.R;

public class MoreHotSpotActivity_ViewBinding implements Unbinder {
  private MoreHotSpotActivity target;

  @UiThread
  public MoreHotSpotActivity_ViewBinding(MoreHotSpotActivity target) {
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public MoreHotSpotActivity_ViewBinding(MoreHotSpotActivity target, View source) {
    this.target = target;

    target.rcvCommon = Utils.findRequiredViewAsType(source, R.id.rcv_common, "field 'rcvCommon'", RecyclerView.class);
    target.srfCommon = Utils.findRequiredViewAsType(source, R.id.srf_common, "field 'srfCommon'", SwipeRefreshLayout.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    MoreHotSpotActivity target = this.target;
    // Calling unbind twice throws because target is already null.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.rcvCommon = null;
    target.srfCommon = null;
  }
}
