/*
 * Connects a PayPasswordDialog's view fields to the views in its layout and sends clicks on three
 * of them to the dialog's onClick. The constructor looks up each view by id, casts it to the
 * field's type, and, for the clickable ones, attaches a listener and keeps the view. unbind clears
 * the fields and detaches those listeners, and it may run only once per binding.
 */
package com.zenrotor.mall.view.dialog;

import android.view.View;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.zenrotor.mall.R;
import com.jungly.gridpasswordview.GridPasswordView;

public class PayPasswordDialog_ViewBinding implements Unbinder {
    private PayPasswordDialog target;

    /**
     * These three fields hold the views that got click listeners, so unbind can detach them later;
     * views bound without a listener need no reference here.
     */
    private View view2131296823;
    private View view2131296407;
    private View view2131297824;

    public PayPasswordDialog_ViewBinding(PayPasswordDialog target) {
        // Searches from the window's decor view, so the dialog must already have its content view
        // set, or the required lookups fail.
        this(target, target.getWindow().getDecorView());
    }

    public PayPasswordDialog_ViewBinding(final PayPasswordDialog target, View source) {
        this.target = target;

        View view;
        // A required lookup fails with the quoted description if the id is missing or the view has
        // the wrong type.
        view = Utils.findRequiredView(source, R.id.img_dismiss, "field 'imgDismiss' and method 'onClick'");
        target.imgDismiss = Utils.castView(view, R.id.img_dismiss, "field 'imgDismiss'", ImageView.class);
        view2131296823 = view;
        // DebouncingOnClickListener filters rapid repeat clicks before they reach doClick.
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View v) {
                // All three listeners call the same target.onClick, which receives the clicked
                // view to tell them apart.
                target.onClick(v);
            }
        });
        target.tvAmount = Utils.findRequiredViewAsType(source, R.id.tv_amount, "field 'tvAmount'", TextView.class);
        target.gpvPayPassword = Utils.findRequiredViewAsType(source, R.id.gpv_pay_password, "field 'gpvPayPassword'", GridPasswordView.class);
        view = Utils.findRequiredView(source, R.id.btn_confirm, "field 'btnConfirm' and method 'onClick'");
        target.btnConfirm = Utils.castView(view, R.id.btn_confirm, "field 'btnConfirm'", Button.class);
        view2131296407 = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View v) {
                target.onClick(v);
            }
        });
        view = Utils.findRequiredView(source, R.id.tv_forget_pay_password, "field 'tvForgetPayPassword' and method 'onClick'");
        target.tvForgetPayPassword = Utils.castView(view, R.id.tv_forget_pay_password, "field 'tvForgetPayPassword'", TextView.class);
        view2131297824 = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View v) {
                target.onClick(v);
            }
        });
    }

    @Override
    public void unbind() {
        PayPasswordDialog target = this.target;
        // A second unbind fails here, because the first one set target to null.
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        this.target = null;

        target.imgDismiss = null;
        target.tvAmount = null;
        target.gpvPayPassword = null;
        target.btnConfirm = null;
        target.tvForgetPayPassword = null;

        // Removing the listeners stops these views from holding the anonymous listeners, which
        // reference the dialog.
        view2131296823.setOnClickListener(null);
        view2131296823 = null;
        view2131296407.setOnClickListener(null);
        view2131296407 = null;
        view2131297824.setOnClickListener(null);
        view2131297824 = null;
    }
}
