/*
 * Connects the RecyclerView and SwipeRefreshLayout fields of WithDrawDetailsActivity to their
 * layout ids through ButterKnife, and clears them again on unbind.
 */
package com.zenrotor.mall.module.inside.activity;

import android.support.v4.widget.SwipeRefreshLayout;
import android.support.v7.widget.RecyclerView;
import android.view.View;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.zenrotor.mall.R;

public class WithDrawDetailsActivity_ViewBinding implements Unbinder {
  private WithDrawDetailsActivity target;

  public WithDrawDetailsActivity_ViewBinding(WithDrawDetailsActivity target) {
    // Without an explicit root, views are looked up under the activity window's decor view.
    this(target, target.getWindow().getDecorView());
  }

  public WithDrawDetailsActivity_ViewBinding(WithDrawDetailsActivity target, View source) {
    this.target = target;

    // findRequiredViewAsType fails if the id is absent or the view has a different type.
    target.rcvWithDrawDetailsList = Utils.findRequiredViewAsType(source, R.id.rcv_with_draw_details_list, "field 'rcvWithDrawDetailsList'", RecyclerView.class);
    target.srfWithDrawDetailsList = Utils.findRequiredViewAsType(source, R.id.srf_with_draw_details_list, "field 'srfWithDrawDetailsList'", SwipeRefreshLayout.class);
  }

  @Override
  public void unbind() {
    WithDrawDetailsActivity target = this.target;
    // A second unbind throws, because the first one already nulled the target reference.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.rcvWithDrawDetailsList = null;
    target.srfWithDrawDetailsList = null;
  }
}
