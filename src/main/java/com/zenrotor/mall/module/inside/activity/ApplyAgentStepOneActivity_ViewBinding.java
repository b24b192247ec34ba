/*
 * Wires the layout views of ApplyAgentStepOneActivity into its fields and sends clicks on four of
 * them to its onClick, then undoes this in unbind. The constructor looks up each view by id under
 * the source root and fails if a required view is absent or of the wrong type. It keeps the
 * clickable views in its own fields so unbind can remove their listeners. unbind may run only
 * once; afterwards every bound field of the activity is null.
 */
package com.zenrotor.mall.module.inside.activity;

import android.view.View;
import android.widget.Button;
import android.widget.CheckBox;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.zenrotor.mall.R;

public class ApplyAgentStepOneActivity_ViewBinding implements Unbinder {
  /**
   * The activity being bound; it is set to null in unbind so a second unbind call can be detected.
   */
  private ApplyAgentStepOneActivity target;

  /**
   * Kept only so unbind can detach the click listener from the front-photo area.
   */
  private View viewIdentityFront;

  private View viewIdentityReverse;

  private View viewNextStep;

  private View viewAgentProtocol;

  /**
   * Uses the window's decor view as the search root, so the activity's content view must already
   * be set when this runs.
   */
  public ApplyAgentStepOneActivity_ViewBinding(ApplyAgentStepOneActivity target) {
    this(target, target.getWindow().getDecorView());
  }

  public ApplyAgentStepOneActivity_ViewBinding(final ApplyAgentStepOneActivity target, View source) {
    this.target = target;

    View view;
    // findRequiredViewAsType throws with the quoted field description when the id is absent or the
    // view has another class.
    target.imgIdentity = Utils.findRequiredViewAsType(source, R.id.img_identity, "field 'imgIdentity'", ImageView.class);
    target.tvIdentity = Utils.findRequiredViewAsType(source, R.id.tv_identity, "field 'tvIdentity'", TextView.class);
    target.llIdentity = Utils.findRequiredViewAsType(source, R.id.ll_identity, "field 'llIdentity'", LinearLayout.class);
    target.imgPerfectInfo = Utils.findRequiredViewAsType(source, R.id.img_perfect_info, "field 'imgPerfectInfo'", ImageView.class);
    target.tvPerfectInfo = Utils.findRequiredViewAsType(source, R.id.tv_perfect_info, "field 'tvPerfectInfo'", TextView.class);
    target.llPerfectInfo = Utils.findRequiredViewAsType(source, R.id.ll_perfect_info, "field 'llPerfectInfo'", LinearLayout.class);
    target.imgWaitCheck = Utils.findRequiredViewAsType(source, R.id.img_wait_check, "field 'imgWaitCheck'", ImageView.class);
    target.tvWaitCheck = Utils.findRequiredViewAsType(source, R.id.tv_wait_check, "field 'tvWaitCheck'", TextView.class);
    target.llWaitCheck = Utils.findRequiredViewAsType(source, R.id.ll_wait_check, "field 'llWaitCheck'", LinearLayout.class);
    target.viewStepOne = Utils.findRequiredView(source, R.id.view_step_one, "field 'viewStepOne'");
    target.viewStepTwo = Utils.findRequiredView(source, R.id.view_step_two, "field 'viewStepTwo'");
    // Clickable views are found as plain View, cast for the activity field, and stored separately
    // so their listeners can be removed later.
    view = Utils.findRequiredView(source, R.id.ll_identity_front, "field 'llIdentityFront' and method 'onClick'");
    target.llIdentityFront = Utils.castView(view, R.id.ll_identity_front, "field 'llIdentityFront'", LinearLayout.class);
    viewIdentityFront = view;
    // DebouncingOnClickListener drops rapid repeat clicks before forwarding to onClick, so a
    // double tap does not open the picker twice.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.ll_identity_reverse, "field 'llIdentityReverse' and method 'onClick'");
    target.llIdentityReverse = Utils.castView(view, R.id.ll_identity_reverse, "field 'llIdentityReverse'", LinearLayout.class);
    viewIdentityReverse = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    // The next-step button goes through the same onClick, which branches on the view id.
    view = Utils.findRequiredView(source, R.id.btn_next_step, "field 'btnNextStep' and method 'onClick'");
    target.btnNextStep = Utils.castView(view, R.id.btn_next_step, "field 'btnNextStep'", Button.class);
    viewNextStep = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    target.cbAggree = Utils.findRequiredViewAsType(source, R.id.cb_aggree, "field 'cbAggree'", CheckBox.class);
    target.llCheckAggrement = Utils.findRequiredViewAsType(source, R.id.ll_check_aggrement, "field 'llCheckAggrement'", LinearLayout.class);
    view = Utils.findRequiredView(source, R.id.tv_agent_protocol, "field 'tvAgentProtocol' and method 'onClick'");
    target.tvAgentProtocol = Utils.castView(view, R.id.tv_agent_protocol, "field 'tvAgentProtocol'", TextView.class);
    viewAgentProtocol = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    target.imgIdentityFront = Utils.findRequiredViewAsType(source, R.id.img_identity_front, "field 'imgIdentityFront'", ImageView.class);
    target.imgIdentityReserve = Utils.findRequiredViewAsType(source, R.id.img_identity_reserve, "field 'imgIdentityReserve'", ImageView.class);
  }

  @Override
  public void unbind() {
    ApplyAgentStepOneActivity target = this.target;
    // A second call throws because target is already null.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    // Clearing this first means the binding holds no reference to the activity afterwards.
    this.target = null;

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
    target.llIdentityFront = null;
    target.llIdentityReverse = null;
    target.btnNextStep = null;
    target.cbAggree = null;
    target.llCheckAggrement = null;
    target.tvAgentProtocol = null;
    target.imgIdentityFront = null;
    target.imgIdentityReserve = null;

    // Removing the listeners detaches the anonymous listeners, which capture the target, from the
    // kept views.
    viewIdentityFront.setOnClickListener(null);
    viewIdentityFront = null;
    viewIdentityReverse.setOnClickListener(null);
    viewIdentityReverse = null;
    viewNextStep.setOnClickListener(null);
    viewNextStep = null;
    viewAgentProtocol.setOnClickListener(null);
    viewAgentProtocol = null;
  }
}
