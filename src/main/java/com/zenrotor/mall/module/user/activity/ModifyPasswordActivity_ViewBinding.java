/*
 * Binds ModifyPasswordActivity's two password fields and its submit button under the given root,
 * and routes debounced submit clicks to onClick(View). unbind() nulls the three fields and
 * detaches the listener, and it can run only once. A missing or wrongly typed view fails at bind
 * time with a message naming the field.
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
 * Binds ModifyPasswordActivity's views by id and sends the clicks of its buttons to onClick(View).
 */
public class ModifyPasswordActivity_ViewBinding implements Unbinder {
    /**
     * Null after unbind(), which marks the binding as cleared.
     */
    private ModifyPasswordActivity target;

    /**
     * The binder's own reference to the button, so unbind() can detach its listener after nulling
     * the activity's field.
     */
    private View viewBtnSubmit;

    /**
     * Uses the window's decor view as the root, so the content layout must already be set.
     */
    public ModifyPasswordActivity_ViewBinding(ModifyPasswordActivity target) {
        this(target, target.getWindow().getDecorView());
    }

    public ModifyPasswordActivity_ViewBinding(final ModifyPasswordActivity target, View source) {
        this.target = target;

        View view;
        target.etPassword = Utils.findRequiredViewAsType(source, R.id.et_password, "field 'etPassword'", EditText.class);
        target.etConfirmPassword = Utils.findRequiredViewAsType(source, R.id.et_confirm_password, "field 'etConfirmPassword'", EditText.class);
        view = Utils.findRequiredView(source, R.id.btn_submit, "field 'btnSubmit' and method 'onClick'");
        target.btnSubmit = Utils.castView(view, R.id.btn_submit, "field 'btnSubmit'", Button.class);
        viewBtnSubmit = view;
        // Debounced, so a double tap that lands before clicks are re-enabled on the main thread
        // reaches onClick once.
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onClick(p0);
            }
        });
    }

    @Override
    public void unbind() {
        ModifyPasswordActivity target = this.target;
        // A second unbind() throws, because the first one set target to null.
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        this.target = null;

        target.etPassword = null;
        target.etConfirmPassword = null;
        target.btnSubmit = null;

        viewBtnSubmit.setOnClickListener(null);
        viewBtnSubmit = null;
    }
}
