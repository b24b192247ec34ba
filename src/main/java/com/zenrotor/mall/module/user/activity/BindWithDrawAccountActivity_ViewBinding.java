/*
 * Connects nine views of BindWithDrawAccountActivity to its layout and routes clicks from three of
 * them to the activity's onClick. Each lookup searches the given root, by default the window's
 * decor view, and its description string names the field for the error raised when the view is
 * absent. The three clickable views are also kept here so unbind can detach their listeners after
 * nulling the activity's fields; unbind may run only once.
 */
package com.zenrotor.mall.module.user.activity;

import android.support.annotation.UiThread;
import android.view.View;
import android.widget.Button;
import android.widget.EditText;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.zenrotor.mall.R;
import com.jungly.gridpasswordview.GridPasswordView;

public class BindWithDrawAccountActivity_ViewBinding implements Unbinder {
  private BindWithDrawAccountActivity target;

  /**
   * Held only so unbind can remove the click listeners, separately from the activity's own fields.
   */
  private View tvGetAuthCodeView;
  private View btnNextView;
  private View btnBindWithDrawAccountView;

  @UiThread
  public BindWithDrawAccountActivity_ViewBinding(BindWithDrawAccountActivity target) {
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public BindWithDrawAccountActivity_ViewBinding(final BindWithDrawAccountActivity target,
                                                 View source) {
    this.target = target;

    View view;
    target.tvCurrentPhone = Utils.findRequiredViewAsType(source, R.id.tv_current_phone, "field 'tvCurrentPhone'", TextView.class);
    target.etAuthCode = Utils.findRequiredViewAsType(source, R.id.et_auth_code, "field 'etAuthCode'", EditText.class);
    // For clickable views the view is found first and then cast to its field type, so one lookup
    // serves both the field and the listener.
    view = Utils.findRequiredView(source, R.id.tv_get_auth_code, "field 'tvGetAuthCode' and method 'onClick'");
    target.tvGetAuthCode = Utils.castView(view, R.id.tv_get_auth_code, "field 'tvGetAuthCode'", TextView.class);
    tvGetAuthCodeView = view;
    // DebouncingOnClickListener ignores a click that arrives before the previous one has been
    // handled, so a quick double tap reaches onClick once.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clicked) {
        target.onClick(clicked);
      }
    });
    target.etRealName = Utils.findRequiredViewAsType(source, R.id.et_real_name, "field 'etRealName'", EditText.class);
    view = Utils.findRequiredView(source, R.id.btn_next, "field 'btnNext' and method 'onClick'");
    target.btnNext = Utils.castView(view, R.id.btn_next, "field 'btnNext'", Button.class);
    btnNextView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clicked) {
        target.onClick(clicked);
      }
    });
    target.llAuthCodeAndRealName = Utils.findRequiredViewAsType(source, R.id.ll_auth_code_and_real_name, "field 'llAuthCodeAndRealName'", LinearLayout.class);
    target.gpvPayPassword = Utils.findRequiredViewAsType(source, R.id.gpv_pay_password, "field 'gpvPayPassword'", GridPasswordView.class);
    view = Utils.findRequiredView(source, R.id.btn_bind_with_draw_account, "field 'btnBindWithDrawAccount' and method 'onClick'");
    target.btnBindWithDrawAccount = Utils.castView(view, R.id.btn_bind_with_draw_account, "field 'btnBindWithDrawAccount'", Button.class);
    btnBindWithDrawAccountView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clicked) {
        target.onClick(clicked);
      }
    });
    target.llPayPassword = Utils.findRequiredViewAsType(source, R.id.ll_pay_password, "field 'llPayPassword'", LinearLayout.class);
  }

  @Override
  public void unbind() {
    BindWithDrawAccountActivity target = this.target;
    // A second unbind finds target null and throws, so each binding is single-use.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.tvCurrentPhone = null;
    target.etAuthCode = null;
    target.tvGetAuthCode = null;
    target.etRealName = null;
    target.btnNext = null;
    target.llAuthCodeAndRealName = null;
    target.gpvPayPassword = null;
    target.btnBindWithDrawAccount = null;
    target.llPayPassword = null;

    // Listeners are detached through the stored references, since the activity's fields were
    // already nulled above.
    tvGetAuthCodeView.setOnClickListener(null);
    tvGetAuthCodeView = null;
    btnNextView.setOnClickListener(null);
    btnNextView = null;
    btnBindWithDrawAccountView.setOnClickListener(null);
    btnBindWithDrawAccountView = null;
  }
}
