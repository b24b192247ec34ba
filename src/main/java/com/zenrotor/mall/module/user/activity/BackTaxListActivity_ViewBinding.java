/*
 * Connects the two list views of BackTaxListActivity to its layout and clears them again. The
 * constructor finds rcv_common and srf_common in the given root, by default the window's decor
 * view, and assigns the activity's fields. unbind nulls both fields and is single-use; a second
 * call throws IllegalStateException.
 */
package com.zenrotor.mall.module.user.activity;

import android.support.annotation.UiThread;
import android.support.v4.widget.SwipeRefreshLayout;
import android.support.v7.widget.RecyclerView;
import android.view.View;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.zenrotor.mall.R;

public class BackTaxListActivity_ViewBinding implements Unbinder {
  private BackTaxListActivity target;

  @UiThread
  public BackTaxListActivity_ViewBinding(BackTaxListActivity target) {
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public BackTaxListActivity_ViewBinding(BackTaxListActivity target, View source) {
    this.target = target;

    target.rcvCommon = Utils.findRequiredViewAsType(source, R.id.rcv_common, "field 'rcvCommon'", RecyclerView.class);
    target.srfCommon = Utils.findRequiredViewAsType(source, R.id.srf_common, "field 'srfCommon'", SwipeRefreshLayout.class);
  }

  @Override
  public void unbind() {
    BackTaxListActivity target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.rcvCommon = null;
    target.srfCommon = null;
  }
}
