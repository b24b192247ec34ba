/*
 * Looks up SetUpActivity's cache label, six clickable rows and the logout button in the given
 * source view and assigns them to its fields, failing at once when an id is missing or has the
 * wrong type. Every clickable view gets a debouncing listener that forwards the tapped view to the
 * activity's single onClick, which tells them apart by id. Each clickable view is also kept in its
 * own field so unbind can remove its listener.
 */
package com.zenrotor.mall.module.user.activity;

import android.view.View;
import android.widget.Button;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.zenrotor.mall.R;

public class SetUpActivity_ViewBinding implements Unbinder {
    /**
     * Activity being bound; unbind sets it to null, which is how a repeated unbind is detected.
     */
    private SetUpActivity target;

    private View view2131296338;
    private View view2131297503;
    private View view2131297516;
    private View view2131297512;
    private View view2131296334;
    private View view2131297525;
    private View view2131296409;

    public SetUpActivity_ViewBinding(SetUpActivity target) {
        // Searches the activity's decor view, so this constructor only works after the layout has
        // been set.
        this(target, target.getWindow().getDecorView());
    }

    public SetUpActivity_ViewBinding(final SetUpActivity target, View source) {
        this.target = target;

        View view;
        // The cache label has no click handler, so it is assigned directly and not kept for
        // unbinding.
        target.tvCacheSize = Utils.findRequiredViewAsType(source, R.id.tv_cache_size, "field 'tvCacheSize'", TextView.class);
        // Each clickable view follows the same steps: find it, cast it into the activity field,
        // remember it, then attach a listener. Adding a row means repeating all of them plus the
        // matching two lines in unbind.
        view = Utils.findRequiredView(source, R.id.al_clear_memory, "field 'alClearMemory' and method 'onClick'");
        target.alClearMemory = Utils.castView(view, R.id.al_clear_memory, "field 'alClearMemory'", RelativeLayout.class);
        view2131296338 = view;
        // The listener passes the clicked view on so onClick can switch on its id; the debouncing
        // base class drops a repeat tap that arrives while an earlier one is still pending.
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onClick(p0);
            }
        });
        view = Utils.findRequiredView(source, R.id.rl_feed_back, "field 'rlFeedBack' and method 'onClick'");
        target.rlFeedBack = Utils.castView(view, R.id.rl_feed_back, "field 'rlFeedBack'", RelativeLayout.class);
        view2131297503 = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onClick(p0);
            }
        });
        view = Utils.findRequiredView(source, R.id.rl_safe_center, "field 'rlSafeCenter' and method 'onClick'");
        target.rlSafeCenter = Utils.castView(view, R.id.rl_safe_center, "field 'rlSafeCenter'", RelativeLayout.class);
        view2131297516 = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onClick(p0);
            }
        });
        view = Utils.findRequiredView(source, R.id.rl_prvacy, "field 'rlPrvacy' and method 'onClick'");
        target.rlPrvacy = Utils.castView(view, R.id.rl_prvacy, "field 'rlPrvacy'", RelativeLayout.class);
        view2131297512 = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onClick(p0);
            }
        });
        view = Utils.findRequiredView(source, R.id.al_about_bqj, "field 'alAboutBqj' and method 'onClick'");
        target.alAboutBqj = Utils.castView(view, R.id.al_about_bqj, "field 'alAboutBqj'", RelativeLayout.class);
        view2131296334 = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onClick(p0);
            }
        });
        view = Utils.findRequiredView(source, R.id.rl_user_logout, "field 'rlUserLogout' and method 'onClick'");
        target.rlUserLogout = Utils.castView(view, R.id.rl_user_logout, "field 'rlUserLogout'", RelativeLayout.class);
        view2131297525 = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onClick(p0);
            }
        });
        // The logout button is bound like the rows but cast to Button.
        view = Utils.findRequiredView(source, R.id.btn_exit_login, "field 'btnExitLogin' and method 'onClick'");
        target.btnExitLogin = Utils.castView(view, R.id.btn_exit_login, "field 'btnExitLogin'", Button.class);
        view2131296409 = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onClick(p0);
            }
        });
    }

    @Override
    public void unbind() {
        SetUpActivity target = this.target;
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        this.target = null;

        // Nulling the fields drops the activity's references to its views. Each stored view then
        // loses its listener, so it can no longer call back into the activity.
        target.tvCacheSize = null;
        target.alClearMemory = null;
        target.rlFeedBack = null;
        target.rlSafeCenter = null;
        target.rlPrvacy = null;
        target.alAboutBqj = null;
        target.rlUserLogout = null;
        target.btnExitLogin = null;

        view2131296338.setOnClickListener(null);
        view2131296338 = null;
        view2131297503.setOnClickListener(null);
        view2131297503 = null;
        view2131297516.setOnClickListener(null);
        view2131297516 = null;
        view2131297512.setOnClickListener(null);
        view2131297512 = null;
        view2131296334.setOnClickListener(null);
        view2131296334 = null;
        view2131297525.setOnClickListener(null);
        view2131297525 = null;
        view2131296409.setOnClickListener(null);
        view2131296409 = null;
    }
}
