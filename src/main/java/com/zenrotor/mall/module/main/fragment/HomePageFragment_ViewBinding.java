/*
 * Butter Knife binding that looks up HomePageFragment's views by resource id and stores them in
 * the fragment's fields. It also wires three clickable views to the fragment's onClick methods
 * through DebouncingOnClickListener. The constructor needs an inflated layout, since
 * findRequiredView throws if an id is absent. unbind can run only once; it nulls the fields and
 * detaches the listeners.
 */
package com.zenrotor.mall.module.main.fragment;

import android.support.v4.widget.SwipeRefreshLayout;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.zenrotor.mall.R;

public class HomePageFragment_ViewBinding implements Unbinder {
  private HomePageFragment target;

  /**
   * Clicked views are kept here as well, so unbind can still reach them to remove listeners after
   * the target's fields are nulled.
   */
  private View homeYulanxpygView;

  private View llGoodsSearchView;

  private View imgGoodsEvaluateView;

  public HomePageFragment_ViewBinding(final HomePageFragment target, View source) {
    this.target = target;

    target.homeRv2 = Utils.findRequiredViewAsType(source, R.id.home_rv2, "field 'homeRv2'", RecyclerView.class);
    target.homeCf = Utils.findRequiredViewAsType(source, R.id.home_cf, "field 'homeCf'", SwipeRefreshLayout.class);
    View view;
    // The description names both the field and the method, so a missing view reports which binding
    // needed it.
    view = Utils.findRequiredView(source, R.id.home_yulanxpyg, "field 'homeYulanxpyg' and method 'onClick'");
    target.homeYulanxpyg = Utils.castView(view, R.id.home_yulanxpyg, "field 'homeYulanxpyg'", ImageView.class);
    homeYulanxpygView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        // This view calls the no-argument onClick; the other two pass the clicked view to
        // onClick(View).
        target.onClick();
      }
    });
    target.imgReturnTop = Utils.findRequiredViewAsType(source, R.id.img_return_top, "field 'imgReturnTop'", ImageView.class);
    view = Utils.findRequiredView(source, R.id.ll_goods_search, "field 'llGoodsSearch' and method 'onClick'");
    target.llGoodsSearch = Utils.castView(view, R.id.ll_goods_search, "field 'llGoodsSearch'", LinearLayout.class);
    llGoodsSearchView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onClick(v);
      }
    });
    view = Utils.findRequiredView(source, R.id.img_goods_evaluate, "field 'imgGoodsEvaluate' and method 'onClick'");
    target.imgGoodsEvaluate = Utils.castView(view, R.id.img_goods_evaluate, "field 'imgGoodsEvaluate'", ImageView.class);
    imgGoodsEvaluateView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onClick(v);
      }
    });
    target.llSearch = Utils.findRequiredViewAsType(source, R.id.ll_search, "field 'llSearch'", LinearLayout.class);
  }

  @Override
  public void unbind() {
    HomePageFragment target = this.target;
    // target doubles as the bound flag: a second unbind finds it null and throws rather than
    // clearing twice.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.homeRv2 = null;
    target.homeCf = null;
    target.homeYulanxpyg = null;
    target.imgReturnTop = null;
    target.llGoodsSearch = null;
    target.imgGoodsEvaluate = null;
    target.llSearch = null;

    // Removing the listeners drops the anonymous classes, which capture target, so the views no
    // longer reference the fragment.
    homeYulanxpygView.setOnClickListener(null);
    homeYulanxpygView = null;
    llGoodsSearchView.setOnClickListener(null);
    llGoodsSearchView = null;
    imgGoodsEvaluateView.setOnClickListener(null);
    imgGoodsEvaluateView = null;
  }
}
