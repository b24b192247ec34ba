/*
 * Connects `HelpDocActivity`'s title, toolbar, list and refresh layout fields to views found by id
 * in the activity's window. `unbind` nulls those four fields again and refuses to run twice.
 */
package com.zenrotor.mall.module.user.activity;

import android.support.v4.widget.SwipeRefreshLayout;
import android.support.v7.widget.RecyclerView;
import android.support.v7.widget.Toolbar;
import android.view.View;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.zenrotor.mall.R;

public class HelpDocActivity_ViewBinding implements Unbinder {
  private HelpDocActivity target;

  public HelpDocActivity_ViewBinding(HelpDocActivity target) {
    // The views are looked up from the window's decor view, so the activity's layout must already
    // be set.
    this(target, target.getWindow().getDecorView());
  }

  public HelpDocActivity_ViewBinding(HelpDocActivity target, View source) {
    this.target = target;

    // Each lookup is required, so a layout without one of these ids fails here instead of leaving
    // a field null.
    target.tvTitle = Utils.findRequiredViewAsType(source, R.id.tv_title, "field 'tvTitle'", TextView.class);
    target.toolBar = Utils.findRequiredViewAsType(source, R.id.tool_bar, "field 'toolBar'", Toolbar.class);
    target.rcvCommon = Utils.findRequiredViewAsType(source, R.id.rcv_common, "field 'rcvCommon'", RecyclerView.class);
    target.srfCommon = Utils.findRequiredViewAsType(source, R.id.srf_common, "field 'srfCommon'", SwipeRefreshLayout.class);
  }

  @Override
  public void unbind() {
    HelpDocActivity target = this.target;
    // `target` is nulled once `unbind` has run, so a repeated call is caught here.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.tvTitle = null;
    target.toolBar = null;
    target.rcvCommon = null;
    target.srfCommon = null;
  }
}
