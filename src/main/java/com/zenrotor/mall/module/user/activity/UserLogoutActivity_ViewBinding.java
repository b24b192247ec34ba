/*
 * Binds the logout screen's views into UserLogoutActivity's fields. Taps on the reason row and the
 * apply button go to its onClick. Only those two views get listeners, so only they are kept here
 * for unbind to detach; the others are simply assigned to the activity. unbind nulls every
 * activity field and can run only once.
 */
package com.zenrotor.mall.module.user.activity;

import android.support.v7.widget.RecyclerView;
import android.support.v7.widget.Toolbar;
import android.view.View;
import android.widget.Button;
import android.widget.EditText;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.zenrotor.mall.R;

public class UserLogoutActivity_ViewBinding implements Unbinder {
  /**
   * unbind sets this to null, so a repeated unbind call throws.
   */
  private UserLogoutActivity target;

  private View view2131297052;

  private View view2131296402;

  public UserLogoutActivity_ViewBinding(UserLogoutActivity target) {
    // Views are looked up under the window's decor view, so the layout must be set before this
    // runs.
    this(target, target.getWindow().getDecorView());
  }

  public UserLogoutActivity_ViewBinding(final UserLogoutActivity target, View source) {
    this.target = target;

    View view;
    // Each required lookup throws if its id is missing or the view has a different type. Any
    // layout change must keep these ids and types.
    target.tvTitle = Utils.findRequiredViewAsType(source, R.id.tv_title, "field 'tvTitle'", TextView.class);
    target.toolBar = Utils.findRequiredViewAsType(source, R.id.tool_bar, "field 'toolBar'", Toolbar.class);
    target.tvLogoutReason = Utils.findRequiredViewAsType(source, R.id.tv_logout_reason, "field 'tvLogoutReason'", TextView.class);
    view = Utils.findRequiredView(source, R.id.ll_choose_reason, "field 'llChooseReason' and method 'onClick'");
    target.llChooseReason = Utils.castView(view, R.id.ll_choose_reason, "field 'llChooseReason'", LinearLayout.class);
    view2131297052 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onClick(v);
      }
    });
    target.etOtherReason = Utils.findRequiredViewAsType(source, R.id.et_other_reason, "field 'etOtherReason'", EditText.class);
    target.llOtherReason = Utils.findRequiredViewAsType(source, R.id.ll_other_reason, "field 'llOtherReason'", LinearLayout.class);
    // The apply button feeds the same onClick as the reason row; onClick tells them apart by
    // switching on the view id.
    view = Utils.findRequiredView(source, R.id.btn_apply_logout, "field 'btnApplyLogout' and method 'onClick'");
    target.btnApplyLogout = Utils.castView(view, R.id.btn_apply_logout, "field 'btnApplyLogout'", Button.class);
    view2131296402 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onClick(v);
      }
    });
    target.llApplyLogout = Utils.findRequiredViewAsType(source, R.id.ll_apply_logout, "field 'llApplyLogout'", LinearLayout.class);
    target.rcvFailReason = Utils.findRequiredViewAsType(source, R.id.rcv_fail_reason, "field 'rcvFailReason'", RecyclerView.class);
    target.llLogoutFail = Utils.findRequiredViewAsType(source, R.id.ll_logout_fail, "field 'llLogoutFail'", LinearLayout.class);
  }

  @Override
  public void unbind() {
    UserLogoutActivity target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.tvTitle = null;
    target.toolBar = null;
    target.tvLogoutReason = null;
    target.llChooseReason = null;
    target.etOtherReason = null;
    target.llOtherReason = null;
    target.btnApplyLogout = null;
    target.llApplyLogout = null;
    target.rcvFailReason = null;
    target.llLogoutFail = null;

    // Only the two kept views carry listeners, so they are the only ones detached here.
    view2131297052.setOnClickListener(null);
    view2131297052 = null;
    view2131296402.setOnClickListener(null);
    view2131296402 = null;
  }
}
