/*
 * Connects an ApplyAgentStepTwoActivity's 25 view fields to views found under a root view, and
 * gives six of them debounced click handlers that all call the activity's onClick. The constructor
 * looks up each view by id and casts it to the widget type of its field. It also keeps each
 * clickable view in a private field of its own, so that unbind can detach that view's listener
 * later. unbind clears the target reference first, then nulls every bound field on the activity,
 * then removes the six listeners. A second call to unbind throws.
 */
package com.zenrotor.mall.module.inside.activity;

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

public class ApplyAgentStepTwoActivity_ViewBinding implements Unbinder {
    /**
     * Holds the activity until unbind runs; null here means the bindings are already cleared, and
     * unbind checks for exactly that.
     */
    private ApplyAgentStepTwoActivity target;

    /**
     * These six fields keep the views that got click listeners, because unbind has no other way to
     * reach them and remove those listeners.
     */
    private View view2131296429;
    private View view2131297082;
    private View view2131297071;
    private View view2131297086;
    private View view2131297066;
    private View view2131297031;

    public ApplyAgentStepTwoActivity_ViewBinding(ApplyAgentStepTwoActivity target) {
        // Uses the window's decor view as the search root, so the activity's layout must already
        // be inflated; otherwise the required lookups below fail.
        this(target, target.getWindow().getDecorView());
    }

    public ApplyAgentStepTwoActivity_ViewBinding(final ApplyAgentStepTwoActivity target, View source) {
        this.target = target;

        View view;
        // findRequiredViewAsType throws if the id is absent under source or the view is not of the
        // given class; the quoted text only names the field in that error.
        target.imgIdentity = Utils.findRequiredViewAsType(source, R.id.img_identity, "field 'imgIdentity'", ImageView.class);
        target.tvIdentity = Utils.findRequiredViewAsType(source, R.id.tv_identity, "field 'tvIdentity'", TextView.class);
        target.llIdentity = Utils.findRequiredViewAsType(source, R.id.ll_identity, "field 'llIdentity'", LinearLayout.class);
        target.imgPerfectInfo = Utils.findRequiredViewAsType(source, R.id.img_perfect_info, "field 'imgPerfectInfo'", ImageView.class);
        target.tvPerfectInfo = Utils.findRequiredViewAsType(source, R.id.tv_perfect_info, "field 'tvPerfectInfo'", TextView.class);
        target.llPerfectInfo = Utils.findRequiredViewAsType(source, R.id.ll_perfect_info, "field 'llPerfectInfo'", LinearLayout.class);
        target.imgWaitCheck = Utils.findRequiredViewAsType(source, R.id.img_wait_check, "field 'imgWaitCheck'", ImageView.class);
        target.tvWaitCheck = Utils.findRequiredViewAsType(source, R.id.tv_wait_check, "field 'tvWaitCheck'", TextView.class);
        target.llWaitCheck = Utils.findRequiredViewAsType(source, R.id.ll_wait_check, "field 'llWaitCheck'", LinearLayout.class);
        // The two step views are stored as plain View, so no type cast is checked for them.
        target.viewStepOne = Utils.findRequiredView(source, R.id.view_step_one, "field 'viewStepOne'");
        target.viewStepTwo = Utils.findRequiredView(source, R.id.view_step_two, "field 'viewStepTwo'");
        target.etRealName = Utils.findRequiredViewAsType(source, R.id.et_real_name, "field 'etRealName'", EditText.class);
        target.tvGender = Utils.findRequiredViewAsType(source, R.id.tv_gender, "field 'tvGender'", TextView.class);
        // A clickable view is looked up once as a plain View, then cast for the field, and the
        // same reference is kept for the listener and for unbind.
        view = Utils.findRequiredView(source, R.id.ll_gender, "field 'llGender' and method 'onClick'");
        target.llGender = Utils.castView(view, R.id.ll_gender, "field 'llGender'", LinearLayout.class);
        view2131297071 = view;
        // The debouncing listener drops further clicks until the current one has been posted, so a
        // fast double tap on this row reaches onClick once.
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                // Calls the activity captured when binding happened, not this.target, which is why
                // unbind must remove the listener and cannot just rely on nulling target.
                target.onClick(p0);
            }
        });
        target.etIdentity = Utils.findRequiredViewAsType(source, R.id.et_identity, "field 'etIdentity'", EditText.class);
        target.tvPhoneNum = Utils.findRequiredViewAsType(source, R.id.tv_phone_num, "field 'tvPhoneNum'", TextView.class);
        target.tvMatrimony = Utils.findRequiredViewAsType(source, R.id.tv_matrimony, "field 'tvMatrimony'", TextView.class);
        // The marital status row works like the gender row: the view is stored in its own field
        // and its click goes to the same onClick, so the activity must tell the rows apart by view
        // id.
        view = Utils.findRequiredView(source, R.id.ll_matrimony_status, "field 'llMatrimonyStatus' and method 'onClick'");
        target.llMatrimonyStatus = Utils.castView(view, R.id.ll_matrimony_status, "field 'llMatrimonyStatus'", LinearLayout.class);
        view2131297086 = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onClick(p0);
            }
        });
        target.tvEducation = Utils.findRequiredViewAsType(source, R.id.tv_education, "field 'tvEducation'", TextView.class);
        view = Utils.findRequiredView(source, R.id.ll_education, "field 'llEducation' and method 'onClick'");
        target.llEducation = Utils.castView(view, R.id.ll_education, "field 'llEducation'", LinearLayout.class);
        view2131297066 = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onClick(p0);
            }
        });
        target.tvJob = Utils.findRequiredViewAsType(source, R.id.tv_job, "field 'tvJob'", TextView.class);
        view = Utils.findRequiredView(source, R.id.ll_job, "field 'llJob' and method 'onClick'");
        target.llJob = Utils.castView(view, R.id.ll_job, "field 'llJob'", LinearLayout.class);
        view2131297082 = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onClick(p0);
            }
        });
        target.tvAddress = Utils.findRequiredViewAsType(source, R.id.tv_address, "field 'tvAddress'", TextView.class);
        view = Utils.findRequiredView(source, R.id.ll_address, "field 'llAddress' and method 'onClick'");
        target.llAddress = Utils.castView(view, R.id.ll_address, "field 'llAddress'", LinearLayout.class);
        view2131297031 = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onClick(p0);
            }
        });
        // The submit button is the sixth clickable view and shares the one onClick entry point
        // with the five selector rows.
        view = Utils.findRequiredView(source, R.id.btn_submit, "field 'btnSubmit' and method 'onClick'");
        target.btnSubmit = Utils.castView(view, R.id.btn_submit, "field 'btnSubmit'", Button.class);
        view2131296429 = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onClick(p0);
            }
        });
    }

    @Override
    public void unbind() {
        ApplyAgentStepTwoActivity target = this.target;
        // Guards against a second unbind; the first call has already set target to null.
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        // target is cleared before the fields, so a call that fails partway still counts as
        // unbound.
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
        target.etRealName = null;
        target.tvGender = null;
        target.llGender = null;
        target.etIdentity = null;
        target.tvPhoneNum = null;
        target.tvMatrimony = null;
        target.llMatrimonyStatus = null;
        target.tvEducation = null;
        target.llEducation = null;
        target.tvJob = null;
        target.llJob = null;
        target.tvAddress = null;
        target.llAddress = null;
        target.btnSubmit = null;

        // Each listener is removed from its stored view and the reference dropped, so the views no
        // longer hold the activity through the anonymous listener.
        view2131297071.setOnClickListener(null);
        view2131297071 = null;
        view2131297086.setOnClickListener(null);
        view2131297086 = null;
        view2131297066.setOnClickListener(null);
        view2131297066 = null;
        view2131297082.setOnClickListener(null);
        view2131297082 = null;
        view2131297031.setOnClickListener(null);
        view2131297031 = null;
        view2131296429.setOnClickListener(null);
        view2131296429 = null;
    }
}
