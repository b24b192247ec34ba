/*
 * Connects PaySuccessActivity's nine view fields to its layout and sends clicks on the back icon
 * and the two buttons to onViewClicked. Every lookup is required, so a layout missing any of these
 * ids fails during binding. unbind nulls the fields and detaches the three listeners.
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

public class PaySuccessActivity_ViewBinding implements Unbinder {
  private PaySuccessActivity target;

  /**
   * Kept only so unbind can remove the click listener set on each of these views.
   */
  private View view2131297316;

  private View view2131297314;

  private View view2131297315;

  @UiThread
  public PaySuccessActivity_ViewBinding(PaySuccessActivity target) {
    // Searches from the window's decor view, covering the whole content the activity set.
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public PaySuccessActivity_ViewBinding(final PaySuccessActivity target, View source) {
    this.target = target;

    View view;
    // The message text names the field and handler reported if the lookup or cast fails.
    view = Utils.findRequiredView(source, R.id.paysc_goback, "field 'payscGoback' and method 'onViewClicked'");
    target.payscGoback = Utils.castView(view, R.id.paysc_goback, "field 'payscGoback'", ImageView.class);
    view2131297316 = view;
    // Each listener forwards the clicked view, so onViewClicked can switch on its id; repeat
    // clicks arriving before the first is handed on are dropped.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    target.payscToolbar = Utils.findRequiredViewAsType(source, R.id.paysc_toolbar, "field 'payscToolbar'", Toolbar.class);
    target.payscImg = Utils.findRequiredViewAsType(source, R.id.paysc_img, "field 'payscImg'", ImageView.class);
    target.payscT1 = Utils.findRequiredViewAsType(source, R.id.paysc_t1, "field 'payscT1'", TextView.class);
    target.payscT2 = Utils.findRequiredViewAsType(source, R.id.paysc_t2, "field 'payscT2'", TextView.class);
    target.payscT3 = Utils.findRequiredViewAsType(source, R.id.paysc_t3, "field 'payscT3'", TextView.class);
    view = Utils.findRequiredView(source, R.id.paysc_btn1, "field 'payscBtn1' and method 'onViewClicked'");
    target.payscBtn1 = Utils.castView(view, R.id.paysc_btn1, "field 'payscBtn1'", Button.class);
    view2131297314 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.paysc_btn2, "field 'payscBtn2' and method 'onViewClicked'");
    target.payscBtn2 = Utils.castView(view, R.id.paysc_btn2, "field 'payscBtn2'", Button.class);
    view2131297315 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    // payscTitle is found last, but onCreate can still use it right after ButterKnife.bind, since
    // the whole constructor has run by then.
    target.payscTitle = Utils.findRequiredViewAsType(source, R.id.paysc_title, "field 'payscTitle'", TextView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    PaySuccessActivity target = this.target;
    // Throws on a second call; clearing target on the next line is what arms this check.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.payscGoback = null;
    target.payscToolbar = null;
    target.payscImg = null;
    target.payscT1 = null;
    target.payscT2 = null;
    target.payscT3 = null;
    target.payscBtn1 = null;
    target.payscBtn2 = null;
    target.payscTitle = null;

    // Listeners are removed through the stored view references, which stay set after the target's
    // fields are nulled above.
    view2131297316.setOnClickListener(null);
    view2131297316 = null;
    view2131297314.setOnClickListener(null);
    view2131297314 = null;
    view2131297315.setOnClickListener(null);
    view2131297315 = null;
  }
}
