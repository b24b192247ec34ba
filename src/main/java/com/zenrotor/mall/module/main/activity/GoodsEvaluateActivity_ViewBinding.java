/*
 * Connects GoodsEvaluateActivity to its layout. The constructor finds the list, the swipe-refresh
 * layout and the ImageWatcher by id and assigns them, cast, to the activity's fields, throwing if
 * any is missing or has the wrong type. unbind() nulls them and throws on a second call.
 */
package com.zenrotor.mall.module.main.activity;

import android.support.v4.widget.SwipeRefreshLayout;
import android.support.v7.widget.RecyclerView;
import android.view.View;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.zenrotor.mall.R;
import com.github.ielse.imagewatcher.ImageWatcher;

public class GoodsEvaluateActivity_ViewBinding implements Unbinder {
  private GoodsEvaluateActivity target;

  public GoodsEvaluateActivity_ViewBinding(GoodsEvaluateActivity target) {
    // Searches from the decor view, so the layout must already be in the window.
    this(target, target.getWindow().getDecorView());
  }

  public GoodsEvaluateActivity_ViewBinding(GoodsEvaluateActivity target, View source) {
    this.target = target;

    target.rcvCommon = Utils.findRequiredViewAsType(source, R.id.rcv_common, "field 'rcvCommon'", RecyclerView.class);
    target.srfCommon = Utils.findRequiredViewAsType(source, R.id.srf_common, "field 'srfCommon'", SwipeRefreshLayout.class);
    target.imageWatcher = Utils.findRequiredViewAsType(source, R.id.imageWatcher, "field 'imageWatcher'", ImageWatcher.class);
  }

  @Override
  public void unbind() {
    GoodsEvaluateActivity target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.rcvCommon = null;
    target.srfCommon = null;
    target.imageWatcher = null;
  }
}
