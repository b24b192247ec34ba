/*
 * Connects PayActivity's view fields to the views in its layout. It sends clicks on the back icon,
 * both payment rows and the pay button to onViewClicked. The constructor looks each view up under
 * source, and unbind reverses every field assignment and removes the four click listeners.
 */
package com.zenrotor.mall.old.pay;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.support.v7.widget.Toolbar;
import android.view.View;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.zenrotor.mall.R;
import com.zhy.autolayout.AutoRelativeLayout;

public class PayActivity_ViewBinding implements Unbinder {
  private PayActivity target;

  /**
   * The four clickable views are kept so unbind can detach their listeners after the target's
   * fields have been cleared.
   */
  private View view2131297308;

  private View view2131297313;

  private View view2131297312;

  private View view2131297307;

  @UiThread
  public PayActivity_ViewBinding(PayActivity target) {
    // Uses the window's decor view as the search root, so any view in the activity's content can
    // be found.
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public PayActivity_ViewBinding(final PayActivity target, View source) {
    this.target = target;

    View view;
    // findRequiredView throws if the id is absent, and castView throws if the view is not the
    // stated type; the text names the field and method in that error.
    view = Utils.findRequiredView(source, R.id.pay_goback, "field 'payGoback' and method 'onViewClicked'");
    target.payGoback = Utils.castView(view, R.id.pay_goback, "field 'payGoback'", ImageView.class);
    view2131297308 = view;
    // DebouncingOnClickListener drops a click that arrives before the previous one has been handed
    // on. Every handler forwards the clicked view, so onViewClicked switches on its id.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    // Views without a click handler only need a lookup and type check, and no stored reference.
    target.payToolbar = Utils.findRequiredViewAsType(source, R.id.pay_toolbar, "field 'payToolbar'", Toolbar.class);
    target.payPrice = Utils.findRequiredViewAsType(source, R.id.pay_price, "field 'payPrice'", TextView.class);
    target.payTime = Utils.findRequiredViewAsType(source, R.id.pay_time, "field 'payTime'", TextView.class);
    target.paywyImg = Utils.findRequiredViewAsType(source, R.id.paywy_img, "field 'paywyImg'", ImageView.class);
    view = Utils.findRequiredView(source, R.id.pay_zfb, "field 'payZfb' and method 'onViewClicked'");
    target.payZfb = Utils.castView(view, R.id.pay_zfb, "field 'payZfb'", AutoRelativeLayout.class);
    view2131297313 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    target.paywy2Img = Utils.findRequiredViewAsType(source, R.id.paywy2_img, "field 'paywy2Img'", ImageView.class);
    view = Utils.findRequiredView(source, R.id.pay_weixinrl, "field 'payWeixinrl' and method 'onViewClicked'");
    target.payWeixinrl = Utils.castView(view, R.id.pay_weixinrl, "field 'payWeixinrl'", AutoRelativeLayout.class);
    view2131297312 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.pay_btn, "field 'payBtn' and method 'onViewClicked'");
    target.payBtn = Utils.castView(view, R.id.pay_btn, "field 'payBtn'", Button.class);
    view2131297307 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    target.zfbCheck = Utils.findRequiredViewAsType(source, R.id.zfb_check, "field 'zfbCheck'", ImageView.class);
    target.wechatCheck = Utils.findRequiredViewAsType(source, R.id.wechat_check, "field 'wechatCheck'", ImageView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    PayActivity target = this.target;
    // A second unbind throws. Clearing target on the next line is what makes any later call fail
    // this check.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.payGoback = null;
    target.payToolbar = null;
    target.payPrice = null;
    target.payTime = null;
    target.paywyImg = null;
    target.payZfb = null;
    target.paywy2Img = null;
    target.payWeixinrl = null;
    target.payBtn = null;
    target.zfbCheck = null;
    target.wechatCheck = null;

    // Removing the listeners drops the anonymous classes that hold target, so these views no
    // longer keep the activity reachable.
    view2131297308.setOnClickListener(null);
    view2131297308 = null;
    view2131297313.setOnClickListener(null);
    view2131297313 = null;
    view2131297312.setOnClickListener(null);
    view2131297312 = null;
    view2131297307.setOnClickListener(null);
    view2131297307 = null;
  }
}
