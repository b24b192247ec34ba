/*
 * Wires VerificationPhoneActivity's fields and clicks to its layout with ButterKnife helpers, and
 * undoes that on unbind. The constructor looks up each required view by id and casts it to the
 * field's type. For the two clickable views it keeps the view and attaches a debouncing listener
 * that calls the activity's onClick(View). unbind() may run only once, after construction.
 */
package com.zenrotor.mall.module.user.activity;

import android.support.annotation.UiThread;
import android.view.View;
import android.widget.Button;
import android.widget.EditText;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.zenrotor.mall.R;

/**
 * Binds VerificationPhoneActivity's views in activity_verification_phone; the code button and the
 * next button go to onClick(View).
 */
public class VerificationPhoneActivity_ViewBinding implements Unbinder {
  /**
   * Set in the constructor and nulled by unbind(), which uses the null to detect a second call.
   */
  private VerificationPhoneActivity target;

  /**
   * Kept only so unbind() can remove the listener this view got.
   */
  private View tvGetAuthCodeView;

  private View btnNextView;

  @UiThread
  public VerificationPhoneActivity_ViewBinding(VerificationPhoneActivity target) {
    // Searches the window's decor view, the root of the whole window, so every id in the
    // activity's content can be found.
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public VerificationPhoneActivity_ViewBinding(final VerificationPhoneActivity target, View source) {
    this.target = target;

    View view;
    // findRequiredViewAsType throws if the id is missing or the view has another type; the quoted
    // text names the field in that error message.
    target.tvCurrentPhone = Utils.findRequiredViewAsType(source, R.id.tv_current_phone, "field 'tvCurrentPhone'", TextView.class);
    target.tvLeftTitle = Utils.findRequiredViewAsType(source, R.id.tv_left_title, "field 'tvLeftTitle'", TextView.class);
    target.etAuthCode = Utils.findRequiredViewAsType(source, R.id.et_auth_code, "field 'etAuthCode'", EditText.class);
    view = Utils.findRequiredView(source, R.id.tv_get_auth_code, "field 'tvGetAuthCode' and method 'onClick'");
    target.tvGetAuthCode = Utils.castView(view, R.id.tv_get_auth_code, "field 'tvGetAuthCode'", TextView.class);
    tvGetAuthCodeView = view;
    // DebouncingOnClickListener ignores clicks that arrive before its posted re-enable runs, so a
    // fast double tap reaches onClick once.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.btn_next, "field 'btnNext' and method 'onClick'");
    target.btnNext = Utils.castView(view, R.id.btn_next, "field 'btnNext'", Button.class);
    btnNextView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
  }

  @Override
  public void unbind() {
    VerificationPhoneActivity target = this.target;
    // A second unbind() fails here instead of touching an activity whose bindings are already
    // gone.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.tvCurrentPhone = null;
    target.tvLeftTitle = null;
    target.etAuthCode = null;
    target.tvGetAuthCode = null;
    target.btnNext = null;

    tvGetAuthCodeView.setOnClickListener(null);
    tvGetAuthCodeView = null;
    btnNextView.setOnClickListener(null);
    btnNextView = null;
  }
}
