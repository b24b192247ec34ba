/*
 * Connects thirteen view fields of LoginActivity to the views with matching ids under a root view.
 * Eight of these views also get a debounced click listener that forwards to target.onClick, and
 * the binding keeps its own reference to each of those eight. unbind nulls every field, detaches
 * the eight listeners and drops the references. A second unbind throws because the target has
 * already been cleared.
 */
package com.zenrotor.mall.module.user.activity;

import android.view.View;
import android.widget.Button;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.zenrotor.mall.R;

public class LoginActivity_ViewBinding implements Unbinder {
  /**
   * Set to null by unbind, which is how a repeated unbind is detected.
   */
  private LoginActivity target;

  /**
   * The raw clickable views are kept separately so unbind can still remove their listeners after
   * the target's fields are nulled.
   */
  private View tvLoginWithAuthCodeView;
  private View tvForgetPwdView;
  private View btnLoginView;
  private View btnOneKeyLoginView;
  private View imgQqLoginView;
  private View imgWechatLoginView;
  private View imgEyeView;
  private View tvRegisterView;

  public LoginActivity_ViewBinding(LoginActivity target) {
    // When no root is given, the activity's decor view is searched, which covers its whole content
    // layout.
    this(target, target.getWindow().getDecorView());
  }

  /**
   * target is final so the anonymous click listeners below can capture it.
   */
  public LoginActivity_ViewBinding(final LoginActivity target, View source) {
    this.target = target;

    View view;
    target.etPhone = Utils.findRequiredViewAsType(source, R.id.et_phone, "field 'etPhone'", EditText.class);
    target.etPassword = Utils.findRequiredViewAsType(source, R.id.et_password, "field 'etPassword'", EditText.class);
    // Views that take a click listener are first found as plain View and then cast, so the same
    // reference can be kept for unbind. Either step fails with the quoted description if the id is
    // missing or the type does not match.
    view = Utils.findRequiredView(source, R.id.tv_login_with_auth_code, "field 'tvLoginWithAuthCode' and method 'onClick'");
    target.tvLoginWithAuthCode = Utils.castView(view, R.id.tv_login_with_auth_code, "field 'tvLoginWithAuthCode'", TextView.class);
    tvLoginWithAuthCodeView = view;
    // DebouncingOnClickListener drops clicks that arrive in quick succession, so a fast double tap
    // reaches onClick only once.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clicked) {
        target.onClick(clicked);
      }
    });
    view = Utils.findRequiredView(source, R.id.tv_forget_pwd, "field 'tvForgetPwd' and method 'onClick'");
    target.tvForgetPwd = Utils.castView(view, R.id.tv_forget_pwd, "field 'tvForgetPwd'", TextView.class);
    tvForgetPwdView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clicked) {
        target.onClick(clicked);
      }
    });
    view = Utils.findRequiredView(source, R.id.btn_login, "field 'btnLogin' and method 'onClick'");
    target.btnLogin = Utils.castView(view, R.id.btn_login, "field 'btnLogin'", Button.class);
    btnLoginView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clicked) {
        target.onClick(clicked);
      }
    });
    view = Utils.findRequiredView(source, R.id.btn_one_key_login, "field 'btnOneKeyLogin' and method 'onClick'");
    target.btnOneKeyLogin = Utils.castView(view, R.id.btn_one_key_login, "field 'btnOneKeyLogin'", Button.class);
    btnOneKeyLoginView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clicked) {
        target.onClick(clicked);
      }
    });
    view = Utils.findRequiredView(source, R.id.img_qq_login, "field 'imgQqLogin' and method 'onClick'");
    target.imgQqLogin = Utils.castView(view, R.id.img_qq_login, "field 'imgQqLogin'", ImageView.class);
    imgQqLoginView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clicked) {
        target.onClick(clicked);
      }
    });
    view = Utils.findRequiredView(source, R.id.img_wechat_login, "field 'imgWechatLogin' and method 'onClick'");
    target.imgWechatLogin = Utils.castView(view, R.id.img_wechat_login, "field 'imgWechatLogin'", ImageView.class);
    imgWechatLoginView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clicked) {
        target.onClick(clicked);
      }
    });
    // llBc, etPhone, etPassword, tvOtherLogin and llOtherLogin are bound without a click listener,
    // so none of them has a kept view reference.
    target.llBc = Utils.findRequiredViewAsType(source, R.id.ll_bc, "field 'llBc'", LinearLayout.class);
    view = Utils.findRequiredView(source, R.id.img_eye, "field 'imgEye' and method 'onClick'");
    target.imgEye = Utils.castView(view, R.id.img_eye, "field 'imgEye'", ImageView.class);
    imgEyeView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clicked) {
        target.onClick(clicked);
      }
    });
    view = Utils.findRequiredView(source, R.id.tv_register, "field 'tvRegister' and method 'onClick'");
    target.tvRegister = Utils.castView(view, R.id.tv_register, "field 'tvRegister'", TextView.class);
    tvRegisterView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clicked) {
        target.onClick(clicked);
      }
    });
    target.tvOtherLogin = Utils.findRequiredViewAsType(source, R.id.tv_other_login, "field 'tvOtherLogin'", TextView.class);
    target.llOtherLogin = Utils.findRequiredViewAsType(source, R.id.ll_other_login, "field 'llOtherLogin'", LinearLayout.class);
  }

  @Override
  public void unbind() {
    LoginActivity target = this.target;
    // The first unbind leaves target null, so a repeated call fails here.
    if (target == null) {
      throw new IllegalStateException("Bindings already cleared.");
    }
    // The target reference is cleared before its fields, so the binding no longer holds the
    // activity.
    this.target = null;

    target.etPhone = null;
    target.etPassword = null;
    target.tvLoginWithAuthCode = null;
    target.tvForgetPwd = null;
    target.btnLogin = null;
    target.btnOneKeyLogin = null;
    target.imgQqLogin = null;
    target.imgWechatLogin = null;
    target.llBc = null;
    target.imgEye = null;
    target.tvRegister = null;
    target.tvOtherLogin = null;
    target.llOtherLogin = null;

    // Removing the listeners stops the views from calling onClick on an activity whose fields have
    // been nulled.
    tvLoginWithAuthCodeView.setOnClickListener(null);
    tvLoginWithAuthCodeView = null;
    tvForgetPwdView.setOnClickListener(null);
    tvForgetPwdView = null;
    btnLoginView.setOnClickListener(null);
    btnLoginView = null;
    btnOneKeyLoginView.setOnClickListener(null);
    btnOneKeyLoginView = null;
    imgQqLoginView.setOnClickListener(null);
    imgQqLoginView = null;
    imgWechatLoginView.setOnClickListener(null);
    imgWechatLoginView = null;
    imgEyeView.setOnClickListener(null);
    imgEyeView = null;
    tvRegisterView.setOnClickListener(null);
    tvRegisterView = null;
  }
}
