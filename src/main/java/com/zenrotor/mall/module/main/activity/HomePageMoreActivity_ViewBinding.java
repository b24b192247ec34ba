/*
 * Binds a HomePageMoreActivity's grid and refresh layout by id from a root view, throwing if
 * either is missing or of the wrong type. unbind nulls both fields so the views can be released; a
 * second unbind throws.
 */
package com.zenrotor.mall.module.main.activity;

import android.support.v4.widget.SwipeRefreshLayout;
import android.support.v7.widget.RecyclerView;
import android.view.View;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.zenrotor.mall.R;

public class HomePageMoreActivity_ViewBinding implements Unbinder {
  private HomePageMoreActivity target;

  /**
   * The one-argument form looks the views up from the activity's window decor view.
   */
  public HomePageMoreActivity_ViewBinding(HomePageMoreActivity activity) {
    this(activity, activity.getWindow().getDecorView());
  }

  public HomePageMoreActivity_ViewBinding(HomePageMoreActivity target, View source) {
    this.target = target;

    target.rcyHomePageMore = Utils.findRequiredViewAsType(source, R.id.rcy_home_page_more, "field 'rcyHomePageMore'", RecyclerView.class);
    target.swrHomePageMore = Utils.findRequiredViewAsType(source, R.id.swr_home_page_more, "field 'swrHomePageMore'", SwipeRefreshLayout.class);
  }

  @Override
  public void unbind() {
    HomePageMoreActivity target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.rcyHomePageMore = null;
    target.swrHomePageMore = null;
  }
}
