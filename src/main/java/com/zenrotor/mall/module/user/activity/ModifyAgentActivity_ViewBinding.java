/*
 * Looks up ModifyAgentActivity's eight display and input views and its agree and refuse buttons
 * under the given root, and stores them in the activity's fields. Both buttons get a
 * DebouncingOnClickListener that forwards to the activity's onClick(View), which tells them apart
 * by view id. unbind() clears every field and both listeners. It may run only once, and after it
 * the activity's views must not be touched.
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

/**
 * Binds ModifyAgentActivity's views by id and sends the clicks of its buttons to onClick(View).
 */
public class ModifyAgentActivity_ViewBinding implements Unbinder {
    private ModifyAgentActivity target;

    /**
     * Kept apart from the target's button fields, so unbind() can still remove the listeners after
     * it has nulled those fields.
     */
    private View viewBtnAgree;
    private View viewBtnRefuse;

    /**
     * Binds against the window's decor view, so the activity's layout must already be set.
     */
    public ModifyAgentActivity_ViewBinding(ModifyAgentActivity target) {
        this(target, target.getWindow().getDecorView());
    }

    /**
     * target is final because the anonymous click listeners below capture it.
     */
    public ModifyAgentActivity_ViewBinding(final ModifyAgentActivity target, View source) {
        this.target = target;

        View view;
        target.imgHead = Utils.findRequiredViewAsType(source, R.id.img_head, "field 'imgHead'", ImageView.class);
        target.tvName = Utils.findRequiredViewAsType(source, R.id.tv_name, "field 'tvName'", TextView.class);
        target.tvMobile = Utils.findRequiredViewAsType(source, R.id.tv_mobile, "field 'tvMobile'", TextView.class);
        target.tvOldStaff = Utils.findRequiredViewAsType(source, R.id.tv_old_staff, "field 'tvOldStaff'", TextView.class);
        target.tvApplyTime = Utils.findRequiredViewAsType(source, R.id.tv_apply_time, "field 'tvApplyTime'", TextView.class);
        target.tvStatus = Utils.findRequiredViewAsType(source, R.id.tv_status, "field 'tvStatus'", TextView.class);
        target.llHandle = Utils.findRequiredViewAsType(source, R.id.ll_handle, "field 'llHandle'", LinearLayout.class);
        target.etRefusedReason = Utils.findRequiredViewAsType(source, R.id.et_refused_reason, "field 'etRefusedReason'", EditText.class);
        // For the buttons, findRequiredView and castView are used instead of one typed lookup.
        // This keeps the raw View for the listener while still checking the field type. The
        // message names both the field and the method, for the error raised when the view is
        // missing.
        view = Utils.findRequiredView(source, R.id.btn_agree, "field 'btnAgree' and method 'onClick'");
        target.btnAgree = Utils.castView(view, R.id.btn_agree, "field 'btnAgree'", Button.class);
        viewBtnAgree = view;
        // DebouncingOnClickListener ignores a second click that comes in before the main thread
        // has re-enabled clicks after the first. That guards against a double tap sending the
        // answer twice.
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onClick(p0);
            }
        });
        view = Utils.findRequiredView(source, R.id.btn_refuse, "field 'btnRefuse' and method 'onClick'");
        target.btnRefuse = Utils.castView(view, R.id.btn_refuse, "field 'btnRefuse'", Button.class);
        viewBtnRefuse = view;
        // Same forwarding as for agree; onClick's switch on the view id decides that this is a
        // refusal.
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onClick(p0);
            }
        });
    }

    @Override
    public void unbind() {
        ModifyAgentActivity target = this.target;
        // The first call nulls target, so any later call throws here instead of clearing twice.
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        this.target = null;

        target.imgHead = null;
        target.tvName = null;
        target.tvMobile = null;
        target.tvOldStaff = null;
        target.tvApplyTime = null;
        target.tvStatus = null;
        target.llHandle = null;
        target.etRefusedReason = null;
        target.btnAgree = null;
        target.btnRefuse = null;

        // Removing the listeners drops their hold on the activity captured inside them.
        viewBtnAgree.setOnClickListener(null);
        viewBtnAgree = null;
        viewBtnRefuse.setOnClickListener(null);
        viewBtnRefuse = null;
    }
}
