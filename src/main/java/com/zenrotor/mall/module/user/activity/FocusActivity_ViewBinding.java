/*
 * Connects `FocusActivity`'s list, refresh layout and back-to-top image fields to the views with
 * matching ids, and nulls them again in `unbind`.
 */
package com.zenrotor.mall.module.user.activity;

import android.support.v4.widget.SwipeRefreshLayout;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.ImageView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.zenrotor.mall.R;

public class FocusActivity_ViewBinding implements Unbinder {
  private FocusActivity target;

  public FocusActivity_ViewBinding(FocusActivity target) {
    // Searches the activity's whole window, so the views must exist in the layout set by
    // `setLayoutId` by the time this constructor runs.
    this(target, target.getWindow().getDecorView());
  }

  public FocusActivity_ViewBinding(FocusActivity target, View source) {
    this.target = target;

    target.rcvFocus = Utils.findRequiredViewAsType(source, R.id.rcv_focus, "field 'rcvFocus'", RecyclerView.class);
    target.srfFocus = Utils.findRequiredViewAsType(source, R.id.srf_focus, "field 'srfFocus'", SwipeRefreshLayout.class);
    target.imgReturnTop = Utils.findRequiredViewAsType(source, R.id.img_return_top, "field 'imgReturnTop'", ImageView.class);
  }

  @Override
  public void unbind() {
    FocusActivity target = this.target;
    // A second `unbind` throws, because the first one nulls `target`.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.rcvFocus = null;
    target.srfFocus = null;
    target.imgReturnTop = null;
  }
}
