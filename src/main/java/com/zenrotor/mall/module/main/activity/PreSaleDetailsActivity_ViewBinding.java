/*
 * Connects PreSaleDetailsActivity to its layout. The constructor finds the grid, the swipe-refresh
 * layout, the check-all box with its label, and the download text by id in a root view, and stores
 * them in the activity's fields. It also sends clicks on the download text to target.onClick().
 * unbind() clears those fields and the listener, and may run only once.
 */
package com.zenrotor.mall.module.main.activity;

import android.support.v4.widget.SwipeRefreshLayout;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.CheckBox;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.zenrotor.mall.R;

public class PreSaleDetailsActivity_ViewBinding implements Unbinder {
  private PreSaleDetailsActivity target;

  /**
   * Kept only so that unbind() can detach the click listener from the download text.
   */
  private View view2131297917;

  public PreSaleDetailsActivity_ViewBinding(PreSaleDetailsActivity target) {
    // Searches from the window's decor view, so the activity's content view must already be set.
    this(target, target.getWindow().getDecorView());
  }

  public PreSaleDetailsActivity_ViewBinding(final PreSaleDetailsActivity target, View source) {
    this.target = target;

    View view;
    // Each required lookup fails with an error naming the field in the given string if the id is
    // missing or the view has another type.
    target.rcvPreSale = Utils.findRequiredViewAsType(source, R.id.rcv_pre_sale, "field 'rcvPreSale'", RecyclerView.class);
    target.srfPreSale = Utils.findRequiredViewAsType(source, R.id.srf_pre_sale, "field 'srfPreSale'", SwipeRefreshLayout.class);
    target.cbCheckAll = Utils.findRequiredViewAsType(source, R.id.cb_check_all, "field 'cbCheckAll'", CheckBox.class);
    target.tvCheckAll = Utils.findRequiredViewAsType(source, R.id.tv_check_all, "field 'tvCheckAll'", TextView.class);
    view = Utils.findRequiredView(source, R.id.tv_pre_sale_source_download, "field 'tvPreSaleSourceDownload' and method 'onClick'");
    target.tvPreSaleSourceDownload = Utils.castView(view, R.id.tv_pre_sale_source_download, "field 'tvPreSaleSourceDownload'", TextView.class);
    view2131297917 = view;
    // The debouncing listener ignores rapid repeat clicks, so one tap starts one download pass in
    // onClick().
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick();
      }
    });
  }

  @Override
  public void unbind() {
    PreSaleDetailsActivity target = this.target;
    // A second unbind() finds target already null and throws.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.rcvPreSale = null;
    target.srfPreSale = null;
    target.cbCheckAll = null;
    target.tvCheckAll = null;
    target.tvPreSaleSourceDownload = null;

    view2131297917.setOnClickListener(null);
    view2131297917 = null;
  }
}
