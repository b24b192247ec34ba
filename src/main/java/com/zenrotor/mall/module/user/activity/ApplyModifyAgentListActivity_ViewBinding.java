/*
 * Connects the two list views of ApplyModifyAgentListActivity to its layout and clears them again.
 * The constructor looks up rcv_common and srf_common in the given root, by default the window's
 * decor view, and writes them into the activity's fields. unbind nulls both fields and may run
 * only once; a second call throws IllegalStateException.
 */
package com.zenrotor.mall.module.user.activity;

import android.support.annotation.UiThread;
import android.support.v4.widget.SwipeRefreshLayout;
import android.support.v7.widget.RecyclerView;
import android.view.View;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.zenrotor.mall.R;

public class ApplyModifyAgentListActivity_ViewBinding implements Unbinder {
  private ApplyModifyAgentListActivity target;

  @UiThread
  public ApplyModifyAgentListActivity_ViewBinding(ApplyModifyAgentListActivity target) {
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public ApplyModifyAgentListActivity_ViewBinding(ApplyModifyAgentListActivity target, View source) {
    this.target = target;

    target.rcvCommon = Utils.findRequiredViewAsType(source, R.id.rcv_common, "field 'rcvCommon'", RecyclerView.class);
    target.srfCommon = Utils.findRequiredViewAsType(source, R.id.srf_common, "field 'srfCommon'", SwipeRefreshLayout.class);
  }

  @Override
  public void unbind() {
    ApplyModifyAgentListActivity target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.rcvCommon = null;
    target.srfCommon = null;
  }
}
