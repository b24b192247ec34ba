/*
 * Binds the views of ApplyAgentStepThreeActivity's layout into the activity's fields and routes
 * clicks on three text views to its onClick, then undoes all of it in unbind. The constructor
 * looks up each view by id under the given root, throwing if a view is missing or has the wrong
 * type. The three clickable views are also kept here, so unbind can detach their listeners after
 * it has cleared the activity's fields. unbind can succeed only once.
 */
package com.zenrotor.mall.module.inside.activity;

import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.zenrotor.mall.R;

public class ApplyAgentStepThreeActivity_ViewBinding implements Unbinder {
  /**
   * Set by the constructor and nulled by unbind; null here is what marks the bindings as already
   * cleared.
   */
  private ApplyAgentStepThreeActivity target;

  /**
   * Kept apart from the activity's fields because unbind nulls those fields first and still needs
   * these views to remove their listeners.
   */
  private View tvCancelView;
  private View tvModifyInfoView;
  private View tvApplyRetryView;

  public ApplyAgentStepThreeActivity_ViewBinding(ApplyAgentStepThreeActivity target) {
    // Uses the window's decor view as the search root, so the activity's content view must already
    // be set, or the required lookups below throw.
    this(target, target.getWindow().getDecorView());
  }

  public ApplyAgentStepThreeActivity_ViewBinding(final ApplyAgentStepThreeActivity target,
      View source) {
    this.target = target;

    // Each findRequiredViewAsType throws IllegalStateException if the id is absent or the view is
    // not of the given class. The quoted description is used only in that error message.
    target.imgIdentity = Utils.findRequiredViewAsType(source, R.id.img_identity, "field 'imgIdentity'", ImageView.class);
    target.tvIdentity = Utils.findRequiredViewAsType(source, R.id.tv_identity, "field 'tvIdentity'", TextView.class);
    target.llIdentity = Utils.findRequiredViewAsType(source, R.id.ll_identity, "field 'llIdentity'", LinearLayout.class);
    target.imgPerfectInfo = Utils.findRequiredViewAsType(source, R.id.img_perfect_info, "field 'imgPerfectInfo'", ImageView.class);
    target.tvPerfectInfo = Utils.findRequiredViewAsType(source, R.id.tv_perfect_info, "field 'tvPerfectInfo'", TextView.class);
    target.llPerfectInfo = Utils.findRequiredViewAsType(source, R.id.ll_perfect_info, "field 'llPerfectInfo'", LinearLayout.class);
    target.imgWaitCheck = Utils.findRequiredViewAsType(source, R.id.img_wait_check, "field 'imgWaitCheck'", ImageView.class);
    target.tvWaitCheck = Utils.findRequiredViewAsType(source, R.id.tv_wait_check, "field 'tvWaitCheck'", TextView.class);
    target.llWaitCheck = Utils.findRequiredViewAsType(source, R.id.ll_wait_check, "field 'llWaitCheck'", LinearLayout.class);
    // These connector views are bound as plain View, so no type check or cast is done.
    target.viewStepOne = Utils.findRequiredView(source, R.id.view_step_one, "field 'viewStepOne'");
    target.viewStepTwo = Utils.findRequiredView(source, R.id.view_step_two, "field 'viewStepTwo'");
    target.imgStepOne = Utils.findRequiredViewAsType(source, R.id.img_step_one, "field 'imgStepOne'", ImageView.class);
    target.tvStepOneTitle = Utils.findRequiredViewAsType(source, R.id.tv_step_one_title, "field 'tvStepOneTitle'", TextView.class);
    target.tvStepOneDate = Utils.findRequiredViewAsType(source, R.id.tv_step_one_date, "field 'tvStepOneDate'", TextView.class);
    target.rlStepOne = Utils.findRequiredViewAsType(source, R.id.rl_step_one, "field 'rlStepOne'", RelativeLayout.class);
    target.imgStepTwo = Utils.findRequiredViewAsType(source, R.id.img_step_two, "field 'imgStepTwo'", ImageView.class);
    target.tvStepTwoTitle = Utils.findRequiredViewAsType(source, R.id.tv_step_two_title, "field 'tvStepTwoTitle'", TextView.class);
    target.tvStepTwoDate = Utils.findRequiredViewAsType(source, R.id.tv_step_two_date, "field 'tvStepTwoDate'", TextView.class);
    target.rlStepTwo = Utils.findRequiredViewAsType(source, R.id.rl_step_two, "field 'rlStepTwo'", RelativeLayout.class);
    target.viewProcessTwoBottom = Utils.findRequiredView(source, R.id.view_process_two_bottom, "field 'viewProcessTwoBottom'");
    target.imgStepThree = Utils.findRequiredViewAsType(source, R.id.img_step_three, "field 'imgStepThree'", ImageView.class);
    target.tvStepThreeTitle = Utils.findRequiredViewAsType(source, R.id.tv_step_three_title, "field 'tvStepThreeTitle'", TextView.class);
    target.tvStepThreeDate = Utils.findRequiredViewAsType(source, R.id.tv_step_three_date, "field 'tvStepThreeDate'", TextView.class);
    target.rlStepThree = Utils.findRequiredViewAsType(source, R.id.rl_step_three, "field 'rlStepThree'", RelativeLayout.class);
    View view;
    // A clickable view is found first as a plain View, then cast. The same instance fills the
    // field and gets the listener, and the description names both the field and the onClick
    // binding for the error message.
    view = Utils.findRequiredView(source, R.id.tv_cancel, "field 'tvCancel' and method 'onClick'");
    target.tvCancel = Utils.castView(view, R.id.tv_cancel, "field 'tvCancel'", TextView.class);
    tvCancelView = view;
    // All three clickable views call the same target.onClick, so the activity must tell them apart
    // by the view passed in. The debouncing listener drops rapid repeated clicks.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.tv_modify_info, "field 'tvModifyInfo' and method 'onClick'");
    target.tvModifyInfo = Utils.castView(view, R.id.tv_modify_info, "field 'tvModifyInfo'", TextView.class);
    tvModifyInfoView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.tv_apply_retry, "field 'tvApplyRetry' and method 'onClick'");
    target.tvApplyRetry = Utils.castView(view, R.id.tv_apply_retry, "field 'tvApplyRetry'", TextView.class);
    tvApplyRetryView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    target.llBottom = Utils.findRequiredViewAsType(source, R.id.ll_bottom, "field 'llBottom'", LinearLayout.class);
  }

  @Override
  public void unbind() {
    // Copies the target to a local and clears the field first, so a second unbind call fails at
    // the guard instead of nulling the fields again.
    ApplyAgentStepThreeActivity target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    // Drops the activity's references to every bound view, so the fields are null from here on.
    target.imgIdentity = null;
    target.tvIdentity = null;
    target.llIdentity = null;
    target.imgPerfectInfo = null;
    target.tvPerfectInfo = null;
    target.llPerfectInfo = null;
    target.imgWaitCheck = null;
    target.tvWaitCheck = null;
    target.llWaitCheck = null;
    target.viewStepOne = null;
    target.viewStepTwo = null;
    target.imgStepOne = null;
    target.tvStepOneTitle = null;
    target.tvStepOneDate = null;
    target.rlStepOne = null;
    target.imgStepTwo = null;
    target.tvStepTwoTitle = null;
    target.tvStepTwoDate = null;
    target.rlStepTwo = null;
    target.viewProcessTwoBottom = null;
    target.imgStepThree = null;
    target.tvStepThreeTitle = null;
    target.tvStepThreeDate = null;
    target.rlStepThree = null;
    target.tvCancel = null;
    target.tvModifyInfo = null;
    target.tvApplyRetry = null;
    target.llBottom = null;

    // Removes each listener through the saved view, since the activity's fields are already null.
    // Without this the anonymous listeners would keep the captured activity reachable from the
    // views.
    tvCancelView.setOnClickListener(null);
    tvCancelView = null;
    tvModifyInfoView.setOnClickListener(null);
    tvModifyInfoView = null;
    tvApplyRetryView.setOnClickListener(null);
    tvApplyRetryView = null;
  }
}
