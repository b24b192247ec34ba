/*
 * Connects GoodsClassActivity to its layout. The constructor looks up each required view by id,
 * casts it to the field's type and stores it on the activity. It also wires five of those views to
 * the activity's single onClick(View) through debounced listeners. unbind() reverses this: it
 * nulls the activity's view fields and detaches the listeners from the views kept in the *Bound
 * fields. The binding must be built after the layout is in the window, and unbind() may run only
 * once.
 */
package com.zenrotor.mall.module.main.activity;

import android.support.v4.widget.SwipeRefreshLayout;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.zenrotor.mall.R;

public class GoodsClassActivity_ViewBinding implements Unbinder {
  private GoodsClassActivity target;

  /**
   * Raw references to the clickable views, held only so unbind() can remove their listeners after
   * the activity's own fields are cleared.
   */
  private View imgSearchBound;
  private View tvSynthesisBound;
  private View tvSalesBound;
  private View llPriceBound;
  private View llFilterBound;

  public GoodsClassActivity_ViewBinding(GoodsClassActivity target) {
    // Uses the window's decor view as the search root, so any id inside the activity's whole
    // window can be found.
    this(target, target.getWindow().getDecorView());
  }

  public GoodsClassActivity_ViewBinding(final GoodsClassActivity target, View source) {
    this.target = target;

    View view;
    // The description string goes into the exception thrown when the id is missing or the view has
    // the wrong type, so the failure names both the field and the method.
    view = Utils.findRequiredView(source, R.id.img_search, "field 'imgSearch' and method 'onClick'");
    target.imgSearch = Utils.castView(view, R.id.img_search, "field 'imgSearch'", ImageView.class);
    imgSearchBound = view;
    // DebouncingOnClickListener drops a second click that arrives before the main thread
    // re-enables clicks, so a quick double tap runs onClick once. All five views route to the same
    // onClick, which receives the clicked view so it can tell them apart.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onClick(v);
      }
    });
    view = Utils.findRequiredView(source, R.id.tv_synthesis, "field 'tvSynthesis' and method 'onClick'");
    target.tvSynthesis = Utils.castView(view, R.id.tv_synthesis, "field 'tvSynthesis'", TextView.class);
    tvSynthesisBound = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onClick(v);
      }
    });
    view = Utils.findRequiredView(source, R.id.tv_sales, "field 'tvSales' and method 'onClick'");
    target.tvSales = Utils.castView(view, R.id.tv_sales, "field 'tvSales'", TextView.class);
    tvSalesBound = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onClick(v);
      }
    });
    // Price and filter labels and icons are bound without listeners; their enclosing llPrice and
    // llFilter layouts take the clicks.
    target.tvPrice = Utils.findRequiredViewAsType(source, R.id.tv_price, "field 'tvPrice'", TextView.class);
    target.imgPrice = Utils.findRequiredViewAsType(source, R.id.img_price, "field 'imgPrice'", ImageView.class);
    view = Utils.findRequiredView(source, R.id.ll_price, "field 'llPrice' and method 'onClick'");
    target.llPrice = Utils.castView(view, R.id.ll_price, "field 'llPrice'", LinearLayout.class);
    llPriceBound = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onClick(v);
      }
    });
    target.tvFilter = Utils.findRequiredViewAsType(source, R.id.tv_filter, "field 'tvFilter'", TextView.class);
    target.imgFilter = Utils.findRequiredViewAsType(source, R.id.img_filter, "field 'imgFilter'", ImageView.class);
    view = Utils.findRequiredView(source, R.id.ll_filter, "field 'llFilter' and method 'onClick'");
    target.llFilter = Utils.castView(view, R.id.ll_filter, "field 'llFilter'", LinearLayout.class);
    llFilterBound = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onClick(v);
      }
    });
    target.llDropDown = Utils.findRequiredViewAsType(source, R.id.ll_drop_down, "field 'llDropDown'", LinearLayout.class);
    target.rcvGoodsClass = Utils.findRequiredViewAsType(source, R.id.rcv_goods_class, "field 'rcvGoodsClass'", RecyclerView.class);
    target.srfGoodsClass = Utils.findRequiredViewAsType(source, R.id.srf_goods_class, "field 'srfGoodsClass'", SwipeRefreshLayout.class);
    target.viewMask = Utils.findRequiredView(source, R.id.view_mask, "field 'viewMask'");
  }

  @Override
  public void unbind() {
    GoodsClassActivity target = this.target;
    // A second unbind() fails here instead of working on views that were already released.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.imgSearch = null;
    target.tvSynthesis = null;
    target.tvSales = null;
    target.tvPrice = null;
    target.imgPrice = null;
    target.llPrice = null;
    target.tvFilter = null;
    target.imgFilter = null;
    target.llFilter = null;
    target.llDropDown = null;
    target.rcvGoodsClass = null;
    target.srfGoodsClass = null;
    target.viewMask = null;

    // Each anonymous listener captures target, so a view that outlives the activity would keep it
    // reachable unless the listener is removed here.
    imgSearchBound.setOnClickListener(null);
    imgSearchBound = null;
    tvSynthesisBound.setOnClickListener(null);
    tvSynthesisBound = null;
    tvSalesBound.setOnClickListener(null);
    tvSalesBound = null;
    llPriceBound.setOnClickListener(null);
    llPriceBound = null;
    llFilterBound.setOnClickListener(null);
    llFilterBound = null;
  }
}
