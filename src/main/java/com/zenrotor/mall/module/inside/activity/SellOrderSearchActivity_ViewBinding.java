/*
 * Connects SellOrderSearchActivity to its layout by finding each required view by id, assigning it
 * to the activity field of the same name, and giving the search text and back icon click listeners
 * that forward to the activity's onClick. unbind clears those fields and listeners, and it may be
 * called only once.
 */
package com.zenrotor.mall.module.inside.activity;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.support.v4.widget.SwipeRefreshLayout;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.zenrotor.mall.R;

public class SellOrderSearchActivity_ViewBinding implements Unbinder {
  private SellOrderSearchActivity target;

  /**
   * These two views are kept so that unbind can remove their listeners after the activity fields
   * are cleared.
   */
  private View tvSearchClickView;
  private View imgSerachBackClickView;

  @UiThread
  public SellOrderSearchActivity_ViewBinding(SellOrderSearchActivity target) {
    // Searches from the window's decor view, which needs the activity's layout to be set already.
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public SellOrderSearchActivity_ViewBinding(final SellOrderSearchActivity target, View source) {
    this.target = target;

    View view;
    // A missing id or a view of the wrong type throws, and the message names the field from the
    // description string.
    target.etSerachKeyword = Utils.findRequiredViewAsType(source, R.id.et_serach_keyword, "field 'etSerachKeyword'", EditText.class);
    view = Utils.findRequiredView(source, R.id.tv_search, "field 'tvSearch' and method 'onClick'");
    target.tvSearch = Utils.castView(view, R.id.tv_search, "field 'tvSearch'", TextView.class);
    tvSearchClickView = view;
    // The debouncing listener filters rapid repeated taps, so a quick double tap on search sends
    // one request rather than two.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    target.rcySeach = Utils.findRequiredViewAsType(source, R.id.rcy_seach, "field 'rcySeach'", RecyclerView.class);
    target.swrSearch = Utils.findRequiredViewAsType(source, R.id.swr_search, "field 'swrSearch'", SwipeRefreshLayout.class);
    target.llOrderSearchContainer = Utils.findRequiredViewAsType(source, R.id.ll_order_search_container, "field 'llOrderSearchContainer'", LinearLayout.class);
    view = Utils.findRequiredView(source, R.id.img_serach_back, "field 'imgSerachBack' and method 'onClick'");
    target.imgSerachBack = Utils.castView(view, R.id.img_serach_back, "field 'imgSerachBack'", ImageView.class);
    imgSerachBackClickView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
  }

  @Override
  @CallSuper
  public void unbind() {
    SellOrderSearchActivity target = this.target;
    // The target is cleared below, so calling unbind again throws instead of repeating the
    // cleanup.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.etSerachKeyword = null;
    target.tvSearch = null;
    target.rcySeach = null;
    target.swrSearch = null;
    target.llOrderSearchContainer = null;
    target.imgSerachBack = null;

    // Detaching listeners stops late taps from calling onClick on an activity whose bindings are
    // gone.
    tvSearchClickView.setOnClickListener(null);
    tvSearchClickView = null;
    imgSerachBackClickView.setOnClickListener(null);
    imgSerachBackClickView = null;
  }
}
