/*
 * Connects the home page header holder to its inflated layout. The constructor looks up each
 * required child view by id and stores it in the holder's fields. It also wires four of those
 * views to the holder's onClick through debouncing listeners. unbind reverses this: it clears
 * every holder field and detaches the four listeners, and a second call throws.
 */
package com.zenrotor.mall.module.main.fragment;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.zenrotor.mall.R;
import com.youth.banner.Banner;

import ezy.ui.view.NoticeView;

public class HomePageFragment$HeaderViewHolder_ViewBinding implements Unbinder {
  /**
   * Holder whose fields are filled here. unbind sets it to null, which is how a repeated unbind is
   * detected.
   */
  private HomePageFragment.HeaderViewHolder target;

  /**
   * The four clickable views are kept apart from the holder fields so that unbind can still remove
   * their listeners after the holder has been released.
   */
  private View imgHotNewsMoreView;

  private View tvHotNewsMoreView;

  private View llMoreGoodsView;

  private View llMoreGoodsNewView;

  @UiThread
  public HomePageFragment$HeaderViewHolder_ViewBinding(HomePageFragment.HeaderViewHolder target,
      View source) {
    this.target = target;

    View view;
    // A missing id, or a view of another type, makes the lookup throw with the quoted field name
    // in the message, so a layout that drops one of these ids fails here at bind time.
    target.banner = Utils.findRequiredViewAsType(source, R.id.banner, "field 'banner'", Banner.class);
    target.noticeHotNew = Utils.findRequiredViewAsType(source, R.id.notice_hot_new, "field 'noticeHotNew'", NoticeView.class);
    // Clickable views are found untyped first and then cast, because the same untyped view is also
    // kept in a field and given a listener.
    view = Utils.findRequiredView(source, R.id.img_hot_news_more, "field 'imgHotNewsMore' and method 'onClick'");
    target.imgHotNewsMore = Utils.castView(view, R.id.img_hot_news_more, "field 'imgHotNewsMore'", ImageView.class);
    imgHotNewsMoreView = view;
    // The debouncing listener filters rapid repeated taps, so one gesture does not trigger the
    // navigation twice.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        // Every clickable header view forwards to the same holder method, which picks the action
        // by view id.
        target.onClick(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.tv_hot_news_more, "field 'tvHotNewsMore' and method 'onClick'");
    target.tvHotNewsMore = Utils.castView(view, R.id.tv_hot_news_more, "field 'tvHotNewsMore'", TextView.class);
    tvHotNewsMoreView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    target.rvCategory = Utils.findRequiredViewAsType(source, R.id.rv_category, "field 'rvCategory'", RecyclerView.class);
    target.tvTimeHour = Utils.findRequiredViewAsType(source, R.id.tv_time_hour, "field 'tvTimeHour'", TextView.class);
    target.homeWytv9 = Utils.findRequiredViewAsType(source, R.id.home_wytv9, "field 'homeWytv9'", TextView.class);
    target.tvTimeMin = Utils.findRequiredViewAsType(source, R.id.tv_time_min, "field 'tvTimeMin'", TextView.class);
    target.tvTimeSecond = Utils.findRequiredViewAsType(source, R.id.tv_time_second, "field 'tvTimeSecond'", TextView.class);
    target.homeRv1 = Utils.findRequiredViewAsType(source, R.id.home_rv1, "field 'homeRv1'", RecyclerView.class);
    target.homeWytv2 = Utils.findRequiredViewAsType(source, R.id.home_wytv2, "field 'homeWytv2'", TextView.class);
    target.homeWyimgback2 = Utils.findRequiredViewAsType(source, R.id.home_wyimgback2, "field 'homeWyimgback2'", ImageView.class);
    target.homeMore2 = Utils.findRequiredViewAsType(source, R.id.home_more2, "field 'homeMore2'", LinearLayout.class);
    view = Utils.findRequiredView(source, R.id.ll_more_goods, "field 'llMoreGoods' and method 'onClick'");
    target.llMoreGoods = Utils.castView(view, R.id.ll_more_goods, "field 'llMoreGoods'", LinearLayout.class);
    llMoreGoodsView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.ll_more_goods_new, "field 'llMoreGoodsNew' and method 'onClick'");
    target.llMoreGoodsNew = Utils.castView(view, R.id.ll_more_goods_new, "field 'llMoreGoodsNew'", LinearLayout.class);
    llMoreGoodsNewView = view;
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
    HomePageFragment.HeaderViewHolder target = this.target;
    // Reading the target into a local and nulling the field first makes a second unbind fail at
    // once instead of touching views again.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.banner = null;
    target.noticeHotNew = null;
    target.imgHotNewsMore = null;
    target.tvHotNewsMore = null;
    target.rvCategory = null;
    target.tvTimeHour = null;
    target.homeWytv9 = null;
    target.tvTimeMin = null;
    target.tvTimeSecond = null;
    target.homeRv1 = null;
    target.homeWytv2 = null;
    target.homeWyimgback2 = null;
    target.homeMore2 = null;
    target.llMoreGoods = null;
    target.llMoreGoodsNew = null;

    // Clearing each listener drops the anonymous listener objects, which capture the holder, so
    // these views no longer keep it reachable.
    imgHotNewsMoreView.setOnClickListener(null);
    imgHotNewsMoreView = null;
    tvHotNewsMoreView.setOnClickListener(null);
    tvHotNewsMoreView = null;
    llMoreGoodsView.setOnClickListener(null);
    llMoreGoodsView = null;
    llMoreGoodsNewView.setOnClickListener(null);
    llMoreGoodsNewView = null;
  }
}
