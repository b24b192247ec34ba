/*
 * Connects GoodsSearchActivity to its layout in the Butter Knife style. It looks up each required
 * view, stores it in the activity's fields and wires debounced clicks. The back image and the
 * search text call onClick(View), and the clear-history image calls the no-argument onClick().
 * unbind undoes all of this and can run only once.
 */
package com.zenrotor.mall.module.main.activity;

import android.support.v4.widget.SwipeRefreshLayout;
import android.support.v7.widget.RecyclerView;
import android.support.v7.widget.Toolbar;
import android.view.View;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.zenrotor.mall.R;
import com.zhy.view.flowlayout.TagFlowLayout;

public class GoodsSearchActivity_ViewBinding implements Unbinder {
  private GoodsSearchActivity target;

  /**
   * The three clickable views are kept so that unbind can remove their listeners.
   */
  private View backClickView;

  private View searchClickView;

  private View clearClickView;

  public GoodsSearchActivity_ViewBinding(GoodsSearchActivity target) {
    // Uses the window's decor view as the search root, so the activity's layout must already be
    // set when this runs.
    this(target, target.getWindow().getDecorView());
  }

  public GoodsSearchActivity_ViewBinding(final GoodsSearchActivity target, View source) {
    this.target = target;

    View view;
    // Butter Knife's findRequiredView throws when the id is missing from the layout, so every view
    // here is mandatory.
    view = Utils.findRequiredView(source, R.id.img_serach_back, "field 'imgSerachBack' and method 'onClick'");
    target.imgSerachBack = Utils.castView(view, R.id.img_serach_back, "field 'imgSerachBack'", ImageView.class);
    backClickView = view;
    // Clicks go through Butter Knife's debouncing listener, which drops rapid repeat clicks before
    // they reach the activity.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    target.etSerachKeyword = Utils.findRequiredViewAsType(source, R.id.et_serach_keyword, "field 'etSerachKeyword'", EditText.class);
    view = Utils.findRequiredView(source, R.id.tv_search, "field 'tvSearch' and method 'onClick'");
    target.tvSearch = Utils.castView(view, R.id.tv_search, "field 'tvSearch'", TextView.class);
    searchClickView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    target.searchToolbar = Utils.findRequiredViewAsType(source, R.id.search_toolbar, "field 'searchToolbar'", Toolbar.class);
    target.rcySeach = Utils.findRequiredViewAsType(source, R.id.rcy_seach, "field 'rcySeach'", RecyclerView.class);
    target.swrSearch = Utils.findRequiredViewAsType(source, R.id.swr_search, "field 'swrSearch'", SwipeRefreshLayout.class);
    view = Utils.findRequiredView(source, R.id.img_clear_history, "field 'imgClearHistory' and method 'onClick'");
    target.imgClearHistory = Utils.castView(view, R.id.img_clear_history, "field 'imgClearHistory'", ImageView.class);
    clearClickView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        // The clear-history image calls the no-argument onClick, the one that opens the delete
        // dialog.
        target.onClick();
      }
    });
    target.flowlayout = Utils.findRequiredViewAsType(source, R.id.flowlayout, "field 'flowlayout'", TagFlowLayout.class);
    target.llHistoryRecord = Utils.findRequiredViewAsType(source, R.id.ll_history_record, "field 'llHistoryRecord'", LinearLayout.class);
  }

  @Override
  public void unbind() {
    GoodsSearchActivity target = this.target;
    // target is cleared below, so a second unbind call fails here.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.imgSerachBack = null;
    target.etSerachKeyword = null;
    target.tvSearch = null;
    target.searchToolbar = null;
    target.rcySeach = null;
    target.swrSearch = null;
    target.imgClearHistory = null;
    target.flowlayout = null;
    target.llHistoryRecord = null;

    // Removing the listeners stops the views from holding references to the activity after
    // unbinding.
    backClickView.setOnClickListener(null);
    backClickView = null;
    searchClickView.setOnClickListener(null);
    searchClickView = null;
    clearClickView.setOnClickListener(null);
    clearClickView = null;
  }
}
