/*
 * Connects SellOrderActivity to its layout by looking up each required view by id, storing it in
 * the matching activity field, and attaching click listeners to the three clickable views that all
 * forward to the activity's single onClick. unbind reverses this by clearing the fields and
 * listeners, and it may be called only once.
 */
package com.zenrotor.mall.module.inside.activity;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.support.v4.view.ViewPager;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.androidkun.xtablayout.XTabLayout;
import com.zenrotor.mall.R;

public class SellOrderActivity_ViewBinding implements Unbinder {
  /**
   * Holds the bound activity. It becomes null in unbind, which is how a second unbind is detected.
   */
  private SellOrderActivity target;

  /**
   * The clickable views are kept here so that unbind can detach their listeners even after the
   * activity fields have been cleared.
   */
  private View llChoosedDateClickView;
  private View imgSearchClickView;
  private View llFilterDateClickView;

  @UiThread
  public SellOrderActivity_ViewBinding(SellOrderActivity target) {
    // Uses the window's decor view as the search root, so the activity's layout must already be
    // set or the required-view lookups throw.
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public SellOrderActivity_ViewBinding(final SellOrderActivity target, View source) {
    this.target = target;

    View view;
    // findRequiredView throws if the id is missing, and the description string is placed in that
    // error message. castView then checks that the view has the expected type.
    view = Utils.findRequiredView(source, R.id.ll_choosed_date, "field 'llChoosedDate' and method 'onClick'");
    target.llChoosedDate = Utils.castView(view, R.id.ll_choosed_date, "field 'llChoosedDate'", LinearLayout.class);
    llChoosedDateClickView = view;
    // The debouncing listener filters rapid repeated taps, so one burst of clicks opens at most
    // one picker or search screen.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.img_search, "field 'imgSearch' and method 'onClick'");
    target.imgSearch = Utils.castView(view, R.id.img_search, "field 'imgSearch'", ImageView.class);
    imgSearchClickView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    // Views without click handling are looked up and cast in one step.
    target.tvChoosedDate = Utils.findRequiredViewAsType(source, R.id.tv_choosed_date, "field 'tvChoosedDate'", TextView.class);
    target.tvFilterDate = Utils.findRequiredViewAsType(source, R.id.tv_filter_date, "field 'tvFilterDate'", TextView.class);
    view = Utils.findRequiredView(source, R.id.ll_filter_date, "field 'llFilterDate' and method 'onClick'");
    target.llFilterDate = Utils.castView(view, R.id.ll_filter_date, "field 'llFilterDate'", LinearLayout.class);
    llFilterDateClickView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    target.tvTotalMoney = Utils.findRequiredViewAsType(source, R.id.tv_total_money, "field 'tvTotalMoney'", TextView.class);
    target.tabSellOrder = Utils.findRequiredViewAsType(source, R.id.tab_sell_order, "field 'tabSellOrder'", XTabLayout.class);
    target.vpSellOrder = Utils.findRequiredViewAsType(source, R.id.vp_sell_order, "field 'vpSellOrder'", ViewPager.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    SellOrderActivity target = this.target;
    // A second call fails loudly instead of silently clearing bindings that are already gone.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    // Clearing the fields drops the activity's references to its views, so they can be released
    // with the window.
    target.llChoosedDate = null;
    target.imgSearch = null;
    target.tvChoosedDate = null;
    target.tvFilterDate = null;
    target.llFilterDate = null;
    target.tvTotalMoney = null;
    target.tabSellOrder = null;
    target.vpSellOrder = null;

    // Listeners are removed before the stored views are dropped, so a late click cannot reach the
    // unbound activity.
    llChoosedDateClickView.setOnClickListener(null);
    llChoosedDateClickView = null;
    imgSearchClickView.setOnClickListener(null);
    imgSearchClickView = null;
    llFilterDateClickView.setOnClickListener(null);
    llFilterDateClickView = null;
  }
}
