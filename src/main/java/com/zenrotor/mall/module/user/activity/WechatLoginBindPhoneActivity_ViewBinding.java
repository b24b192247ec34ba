/*
 * Fills the activity's four view fields from the given root view. Each lookup fails if its id is
 * absent or the view has the wrong type. Clicks on the code and next views go through debouncing
 * listeners into onClick(View). unbind() reverses this and may run only once.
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
 * Binds WechatLoginBindPhoneActivity's views by id and sends the clicks of its buttons to onClick(View).
 */
public class WechatLoginBindPhoneActivity_ViewBinding implements Unbinder {
    /**
     * Cleared by unbind(); a null here marks the binding as already released.
     */
    private WechatLoginBindPhoneActivity target;

    /**
     * Held so unbind() can take back the listeners set on these views.
     */
    private View viewTvGetAuthCode;
    private View viewBtnNext;

    public WechatLoginBindPhoneActivity_ViewBinding(WechatLoginBindPhoneActivity target) {
        // Uses the window's decor view as the root, so ids anywhere in the activity's content are
        // found.
        this(target, target.getWindow().getDecorView());
    }

    public WechatLoginBindPhoneActivity_ViewBinding(final WechatLoginBindPhoneActivity target, View source) {
        this.target = target;

        View view;
        target.etPhone = Utils.findRequiredViewAsType(source, R.id.et_phone, "field 'etPhone'", EditText.class);
        target.etAuthCode = Utils.findRequiredViewAsType(source, R.id.et_auth_code, "field 'etAuthCode'", EditText.class);
        view = Utils.findRequiredView(source, R.id.tv_get_auth_code, "field 'tvGetAuthCode' and method 'onClick'");
        target.tvGetAuthCode = Utils.castView(view, R.id.tv_get_auth_code, "field 'tvGetAuthCode'", TextView.class);
        viewTvGetAuthCode = view;
        // The listener captures target, so while it stays on the view, the view keeps the activity
        // reachable.
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onClick(p0);
            }
        });
        view = Utils.findRequiredView(source, R.id.btn_next, "field 'btnNext' and method 'onClick'");
        target.btnNext = Utils.castView(view, R.id.btn_next, "field 'btnNext'", Button.class);
        viewBtnNext = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onClick(p0);
            }
        });
    }

    @Override
    public void unbind() {
        WechatLoginBindPhoneActivity target = this.target;
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        this.target = null;

        target.etPhone = null;
        target.etAuthCode = null;
        target.tvGetAuthCode = null;
        target.btnNext = null;

        // Clearing the listeners cuts the link from these views back to the activity.
        viewTvGetAuthCode.setOnClickListener(null);
        viewTvGetAuthCode = null;
        viewBtnNext.setOnClickListener(null);
        viewBtnNext = null;
    }
}
