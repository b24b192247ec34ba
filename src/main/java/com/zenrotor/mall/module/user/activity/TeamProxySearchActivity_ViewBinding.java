/*
 * Fills six view fields of TeamProxySearchActivity and forwards taps on the back icon and the
 * search text to its onClick. The keyword box, the list, the refresh layout and the container get
 * no listener. Construction does all the work, and unbind clears it once.
 */
package com.zenrotor.mall.module.user.activity;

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

/**
 * Binds TeamProxySearchActivity's views in activity_order_search (shared with
 * SellOrderSearchActivity); back and search go to onClick(View).
 */
public class TeamProxySearchActivity_ViewBinding implements Unbinder {
  /**
   * Null after unbind; unbind uses this to refuse a second call.
   */
  private TeamProxySearchActivity target;

  /**
   * Stored only so unbind can remove this listener.
   */
  private View imgSerachBackView;

  private View tvSearchView;

  @UiThread
  public TeamProxySearchActivity_ViewBinding(TeamProxySearchActivity target) {
    // The decor view spans the whole window, so ids in the activity's content resolve from it.
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public TeamProxySearchActivity_ViewBinding(final TeamProxySearchActivity target, View source) {
    this.target = target;

    View view;
    // The required lookup throws, naming the field and the method in its message, if the id is
    // missing.
    view = Utils.findRequiredView(source, R.id.img_serach_back, "field 'imgSerachBack' and method 'onClick'");
    target.imgSerachBack = Utils.castView(view, R.id.img_serach_back, "field 'imgSerachBack'", ImageView.class);
    imgSerachBackView = view;
    // Debounced, so rapid repeat taps on back are dropped before onClick.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    target.etSerachKeyword = Utils.findRequiredViewAsType(source, R.id.et_serach_keyword, "field 'etSerachKeyword'", EditText.class);
    view = Utils.findRequiredView(source, R.id.tv_search, "field 'tvSearch' and method 'onClick'");
    target.tvSearch = Utils.castView(view, R.id.tv_search, "field 'tvSearch'", TextView.class);
    tvSearchView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    // Plain typed lookups: a view whose type differs from the declared one throws here instead of
    // failing at a later cast.
    target.rcySeach = Utils.findRequiredViewAsType(source, R.id.rcy_seach, "field 'rcySeach'", RecyclerView.class);
    target.swrSearch = Utils.findRequiredViewAsType(source, R.id.swr_search, "field 'swrSearch'", SwipeRefreshLayout.class);
    target.llOrderSearchContainer = Utils.findRequiredViewAsType(source, R.id.ll_order_search_container, "field 'llOrderSearchContainer'", LinearLayout.class);
  }

  @Override
  public void unbind() {
    TeamProxySearchActivity target = this.target;
    // Refuses a second unbind instead of touching fields that are already null.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.imgSerachBack = null;
    target.etSerachKeyword = null;
    target.tvSearch = null;
    target.rcySeach = null;
    target.swrSearch = null;
    target.llOrderSearchContainer = null;

    // Removing the listeners ends the views' reference to the activity through the anonymous
    // classes.
    imgSerachBackView.setOnClickListener(null);
    imgSerachBackView = null;
    tvSearchView.setOnClickListener(null);
    tvSearchView = null;
  }
}
