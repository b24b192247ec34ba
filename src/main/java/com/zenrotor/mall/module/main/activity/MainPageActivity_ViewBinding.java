/*
 * Looks up each view of MainPageActivity by id and stores it in the matching package-private
 * field, and unbind sets all of them back to null. The one-argument constructor uses the window's
 * decor view as root, so it needs the activity's content view to be set already. Every lookup is
 * required: a missing id or a view of the wrong type raises an exception naming the field.
 */
package com.zenrotor.mall.module.main.activity;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.FrameLayout;
import android.widget.RadioButton;
import android.widget.RadioGroup;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.zenrotor.mall.R;

public class MainPageActivity_ViewBinding implements Unbinder {
  /**
   * Becomes null after unbind, which marks the bindings as cleared.
   */
  private MainPageActivity target;

  @UiThread
  public MainPageActivity_ViewBinding(MainPageActivity target) {
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public MainPageActivity_ViewBinding(MainPageActivity target, View source) {
    this.target = target;

    target.flContainer = Utils.findRequiredViewAsType(source, R.id.fl_container, "field 'flContainer'", FrameLayout.class);
    target.rbHome = Utils.findRequiredViewAsType(source, R.id.rb_home, "field 'rbHome'", RadioButton.class);
    target.rbMall = Utils.findRequiredViewAsType(source, R.id.rb_mall, "field 'rbMall'", RadioButton.class);
    target.rbIpDiary = Utils.findRequiredViewAsType(source, R.id.rb_ip_diary, "field 'rbIpDiary'", RadioButton.class);
    target.viewDiaryReadFlag = Utils.findRequiredView(source, R.id.view_diary_read_flag, "field 'viewDiaryReadFlag'");
    target.rbShopCart = Utils.findRequiredViewAsType(source, R.id.rb_shop_cart, "field 'rbShopCart'", RadioButton.class);
    target.rbMe = Utils.findRequiredViewAsType(source, R.id.rb_me, "field 'rbMe'", RadioButton.class);
    target.rgTab = Utils.findRequiredViewAsType(source, R.id.rg_tab, "field 'rgTab'", RadioGroup.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    MainPageActivity target = this.target;
    // A second unbind finds target null and throws instead of clearing again.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.flContainer = null;
    target.rbHome = null;
    target.rbMall = null;
    target.rbIpDiary = null;
    target.viewDiaryReadFlag = null;
    target.rbShopCart = null;
    target.rbMe = null;
    target.rgTab = null;
  }
}
