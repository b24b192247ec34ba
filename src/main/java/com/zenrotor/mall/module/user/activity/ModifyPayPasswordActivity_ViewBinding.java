/*
 * Binds ModifyPayPasswordActivity's pay password and confirmation fields and its submit button
 * under the given root, and forwards debounced submit clicks to onClick(View). unbind() clears the
 * three fields and the listener, and it may be called only once. Lookups fail at bind time, with a
 * message naming the field, if a view is absent or of another type.
 */
package com.zenrotor.mall.module.user.activity;

import android.view.View;
import android.widget.Button;
import android.widget.EditText;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.zenrotor.mall.R;

/**
 * Binds ModifyPayPasswordActivity's views by id and sends the clicks of its buttons to onClick(View).
 */
public class ModifyPayPasswordActivity_ViewBinding implements Unbinder {
    /**
     * Null after unbind(); that is what makes a second unbind() throw.
     */
    private ModifyPayPasswordActivity target;

    /**
     * Kept so unbind() can remove the click listener after the activity's btnSubmit is nulled.
     */
    private View viewBtnSubmit;

    /**
     * The root is the window's decor view, so the layout must already be in place.
     */
    public ModifyPayPasswordActivity_ViewBinding(ModifyPayPasswordActivity target) {
        this(target, target.getWindow().getDecorView());
    }

    public ModifyPayPasswordActivity_ViewBinding(final ModifyPayPasswordActivity target, View source) {
        this.target = target;

        View view;
        target.etPayPassword = Utils.findRequiredViewAsType(source, R.id.et_pay_password, "field 'etPayPassword'", EditText.class);
        target.etConfirmPayPassword = Utils.findRequiredViewAsType(source, R.id.et_confirm_pay_password, "field 'etConfirmPayPassword'", EditText.class);
        view = Utils.findRequiredView(source, R.id.btn_submit, "field 'btnSubmit' and method 'onClick'");
        target.btnSubmit = Utils.castView(view, R.id.btn_submit, "field 'btnSubmit'", Button.class);
        viewBtnSubmit = view;
        // Debounced forwarding: a second tap before clicks are re-enabled on the main thread is
        // ignored, so onClick does not submit twice for it.
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onClick(p0);
            }
        });
    }

    @Override
    public void unbind() {
        ModifyPayPasswordActivity target = this.target;
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        this.target = null;

        target.etPayPassword = null;
        target.etConfirmPayPassword = null;
        target.btnSubmit = null;

        // Detaching the listener drops its reference to the captured activity.
        viewBtnSubmit.setOnClickListener(null);
        viewBtnSubmit = null;
    }
}
