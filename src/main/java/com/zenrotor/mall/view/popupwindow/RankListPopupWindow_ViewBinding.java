/*
 * Connects RankListPopupWindow's view fields and its onClick method to the views in its layout.
 * The constructor finds each view by id in the source view and throws if a required one is missing
 * or has the wrong type. It keeps the three clickable views so that unbind can detach their
 * listeners. unbind clears every field the constructor set and may run only once.
 */
package com.zenrotor.mall.view.popupwindow;

import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.zenrotor.mall.R;

public class RankListPopupWindow_ViewBinding implements Unbinder {
  private RankListPopupWindow target;

  /**
   * Kept only so that unbind can remove the listeners attached in the constructor.
   */
  private View imgCloseClickView;
  private View rlRankByDayClickView;
  private View rlRankByMonthClickView;

  public RankListPopupWindow_ViewBinding(RankListPopupWindow target) {
    // With no separate source view, the popup itself is the root searched for each id.
    this(target, target);
  }

  public RankListPopupWindow_ViewBinding(final RankListPopupWindow target, View source) {
    this.target = target;

    View view;
    // findRequiredViewAsType throws if the id is absent or the view is not of the given class, and
    // the quoted text names the field in that error.
    target.imgRankingToday = Utils.findRequiredViewAsType(source, R.id.img_ranking_today, "field 'imgRankingToday'", ImageView.class);
    target.imgRankingMonth = Utils.findRequiredViewAsType(source, R.id.img_ranking_month, "field 'imgRankingMonth'", ImageView.class);
    target.llRankingTitle = Utils.findRequiredViewAsType(source, R.id.ll_ranking_title, "field 'llRankingTitle'", LinearLayout.class);
    target.rcvRankingList = Utils.findRequiredViewAsType(source, R.id.rcv_ranking_list, "field 'rcvRankingList'", RecyclerView.class);
    // Views that also take a click are fetched as a plain View first, so the same reference serves
    // both the cast field and the listener.
    view = Utils.findRequiredView(source, R.id.img_close, "field 'imgClose' and method 'onClick'");
    target.imgClose = Utils.castView(view, R.id.img_close, "field 'imgClose'", ImageView.class);
    imgCloseClickView = view;
    // DebouncingOnClickListener drops clicks that follow too closely, so a quick double tap on a
    // tab starts only one fetch.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    target.tvRankEmpty = Utils.findRequiredViewAsType(source, R.id.tv_rank_empty, "field 'tvRankEmpty'", TextView.class);
    view = Utils.findRequiredView(source, R.id.rl_rank_by_day, "field 'rlRankByDay' and method 'onClick'");
    target.rlRankByDay = Utils.castView(view, R.id.rl_rank_by_day, "field 'rlRankByDay'", RelativeLayout.class);
    rlRankByDayClickView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.rl_rank_by_month, "field 'rlRankByMonth' and method 'onClick'");
    target.rlRankByMonth = Utils.castView(view, R.id.rl_rank_by_month, "field 'rlRankByMonth'", RelativeLayout.class);
    rlRankByMonthClickView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
  }

  @Override
  public void unbind() {
    RankListPopupWindow target = this.target;
    // target is set to null on the first call, so a second call fails here instead of clearing
    // anything twice.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.imgRankingToday = null;
    target.imgRankingMonth = null;
    target.llRankingTitle = null;
    target.rcvRankingList = null;
    target.imgClose = null;
    target.tvRankEmpty = null;
    target.rlRankByDay = null;
    target.rlRankByMonth = null;

    // Removing the listeners stops the views from holding a reference back to the popup through
    // the anonymous classes.
    imgCloseClickView.setOnClickListener(null);
    imgCloseClickView = null;
    rlRankByDayClickView.setOnClickListener(null);
    rlRankByDayClickView = null;
    rlRankByMonthClickView.setOnClickListener(null);
    rlRankByMonthClickView = null;
  }
}
