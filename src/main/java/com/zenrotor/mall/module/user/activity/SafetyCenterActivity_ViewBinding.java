/*
 * Finds the two password rows and the logout button of SafetyCenterActivity by id, stores them in
 * its fields and forwards each tap to its onClick, which tells them apart by view id. unbind
 * reverses all of this and may run only once.
 */
package com.zenrotor.mall.module.user.activity;

import android.view.View;
import android.widget.Button;
import android.widget.LinearLayout;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.zenrotor.mall.R;

/**
 * Binds SafetyCenterActivity's views by id and sends the clicks of its buttons to onClick(View).
 */
public class SafetyCenterActivity_ViewBinding implements Unbinder {
    /**
     * Null once unbind has run; the check in unbind relies on that.
     */
    private SafetyCenterActivity target;

    /**
     * Kept only so unbind can detach the listeners from these three views.
     */
    private View viewLlModifyLoginPwd;
    private View viewLlModifyPayPwd;
    private View viewBtnLogout;

    public SafetyCenterActivity_ViewBinding(SafetyCenterActivity target) {
        // The decor view is the root of the whole window, so ids anywhere in the layout resolve.
        this(target, target.getWindow().getDecorView());
    }

    public SafetyCenterActivity_ViewBinding(final SafetyCenterActivity target, View source) {
        this.target = target;

        View view;
        // A missing id throws at bind time with a message naming the field and the onClick method,
        // so the layout and the class must stay in step.
        view = Utils.findRequiredView(source, R.id.ll_modify_login_pwd, "field 'llModifyLoginPwd' and method 'onClick'");
        target.llModifyLoginPwd = Utils.castView(view, R.id.ll_modify_login_pwd, "field 'llModifyLoginPwd'", LinearLayout.class);
        viewLlModifyLoginPwd = view;
        // Each listener is debounced, so rapid repeat taps are dropped before onClick is called.
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onClick(p0);
            }
        });
        view = Utils.findRequiredView(source, R.id.ll_modify_pay_pwd, "field 'llModifyPayPwd' and method 'onClick'");
        target.llModifyPayPwd = Utils.castView(view, R.id.ll_modify_pay_pwd, "field 'llModifyPayPwd'", LinearLayout.class);
        viewLlModifyPayPwd = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onClick(p0);
            }
        });
        view = Utils.findRequiredView(source, R.id.btn_logout, "field 'btnLogout' and method 'onClick'");
        target.btnLogout = Utils.castView(view, R.id.btn_logout, "field 'btnLogout'", Button.class);
        viewBtnLogout = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onClick(p0);
            }
        });
    }

    @Override
    public void unbind() {
        SafetyCenterActivity target = this.target;
        // Throws on a second call instead of dereferencing fields that are already null.
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        this.target = null;

        target.llModifyLoginPwd = null;
        target.llModifyPayPwd = null;
        target.btnLogout = null;

        // Detaching the listeners breaks the link from the views back to the activity through the
        // anonymous classes.
        viewLlModifyLoginPwd.setOnClickListener(null);
        viewLlModifyLoginPwd = null;
        viewLlModifyPayPwd.setOnClickListener(null);
        viewLlModifyPayPwd = null;
        viewBtnLogout.setOnClickListener(null);
        viewBtnLogout = null;
    }
}
