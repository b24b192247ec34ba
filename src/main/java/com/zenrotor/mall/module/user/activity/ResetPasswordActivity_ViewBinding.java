/*
 * Looks up the six views of ResetPasswordActivity by id, writes them into its package-visible
 * fields, and forwards taps on the code button and the submit button to its onClick. The
 * constructor does all the wiring at once. unbind undoes it and may run only once per binding.
 */
package com.zenrotor.mall.module.user.activity;

import android.view.View;
import android.widget.Button;
import android.widget.EditText;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.zenrotor.mall.R;

/**
 * Binds ResetPasswordActivity's views by id and sends the clicks of its buttons to onClick(View).
 */
public class ResetPasswordActivity_ViewBinding implements Unbinder {
    /**
     * Cleared by unbind; a null here marks the binding as spent.
     */
    private ResetPasswordActivity target;

    /**
     * The two clickable views are kept only so unbind can remove their listeners.
     */
    private View viewTvGetAuthCode;
    private View viewBtnSubmit;

    public ResetPasswordActivity_ViewBinding(ResetPasswordActivity target) {
        // Uses the window's decor view as the search root, so any view in the activity's layout
        // can be found.
        this(target, target.getWindow().getDecorView());
    }

    public ResetPasswordActivity_ViewBinding(final ResetPasswordActivity target, View source) {
        this.target = target;

        View view;
        target.etPhone = Utils.findRequiredViewAsType(source, R.id.et_phone, "field 'etPhone'", EditText.class);
        target.etAuthCode = Utils.findRequiredViewAsType(source, R.id.et_auth_code, "field 'etAuthCode'", EditText.class);
        // A missing id makes findRequiredView throw an exception naming the field and the method,
        // instead of leaving a null field.
        view = Utils.findRequiredView(source, R.id.tv_get_auth_code, "field 'tvGetAuthCode' and method 'onClick'");
        target.tvGetAuthCode = Utils.castView(view, R.id.tv_get_auth_code, "field 'tvGetAuthCode'", TextView.class);
        viewTvGetAuthCode = view;
        // The debouncing listener drops rapid repeat taps before calling onClick, which then
        // switches on the view id.
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onClick(p0);
            }
        });
        target.etPassword = Utils.findRequiredViewAsType(source, R.id.et_password, "field 'etPassword'", EditText.class);
        target.etConfirmPassword = Utils.findRequiredViewAsType(source, R.id.et_confirm_password, "field 'etConfirmPassword'", EditText.class);
        view = Utils.findRequiredView(source, R.id.btn_submit, "field 'btnSubmit' and method 'onClick'");
        target.btnSubmit = Utils.castView(view, R.id.btn_submit, "field 'btnSubmit'", Button.class);
        viewBtnSubmit = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onClick(p0);
            }
        });
    }

    @Override
    public void unbind() {
        ResetPasswordActivity target = this.target;
        // A second unbind throws instead of running again on fields that are already cleared.
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        this.target = null;

        target.etPhone = null;
        target.etAuthCode = null;
        target.tvGetAuthCode = null;
        target.etPassword = null;
        target.etConfirmPassword = null;
        target.btnSubmit = null;

        // Removing the listeners drops the anonymous classes that hold target, so these views no
        // longer reference the activity.
        viewTvGetAuthCode.setOnClickListener(null);
        viewTvGetAuthCode = null;
        viewBtnSubmit.setOnClickListener(null);
        viewBtnSubmit = null;
    }
}
