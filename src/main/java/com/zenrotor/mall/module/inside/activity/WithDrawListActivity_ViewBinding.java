/*
 * Connects the tab strip and ViewPager fields of WithDrawListActivity to their layout ids through
 * ButterKnife, and releases them on unbind.
 */
package com.zenrotor.mall.module.inside.activity;

import android.support.v4.view.ViewPager;
import android.view.View;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.androidkun.xtablayout.XTabLayout;
import com.zenrotor.mall.R;

public class WithDrawListActivity_ViewBinding implements Unbinder {
  private WithDrawListActivity target;

  public WithDrawListActivity_ViewBinding(WithDrawListActivity target) {
    // Defaults the lookup root to the activity window's decor view.
    this(target, target.getWindow().getDecorView());
  }

  public WithDrawListActivity_ViewBinding(WithDrawListActivity target, View source) {
    this.target = target;

    // Throws if a required id is missing or has another view type.
    target.tabWithDrawList = Utils.findRequiredViewAsType(source, R.id.tab_with_draw_list, "field 'tabWithDrawList'", XTabLayout.class);
    target.vpWithDraw = Utils.findRequiredViewAsType(source, R.id.vp_with_draw, "field 'vpWithDraw'", ViewPager.class);
  }

  @Override
  public void unbind() {
    WithDrawListActivity target = this.target;
    // Calling unbind twice throws, because the first call nulls the target.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.tabWithDrawList = null;
    target.vpWithDraw = null;
  }
}
