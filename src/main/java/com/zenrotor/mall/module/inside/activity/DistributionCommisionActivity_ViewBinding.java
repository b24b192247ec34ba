/*
 * Connects eleven view fields of DistributionCommisionActivity to the views under a root view, and
 * sends clicks on three of them to the activity's onClick. Those three are exactly the ids that
 * onClick switches on, and each is also kept in a private field so unbind can remove its listener.
 * unbind first clears the target reference, then nulls every field on the activity, then detaches
 * the three listeners. A second call to unbind throws.
 */
package com.zenrotor.mall.module.inside.activity;

import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.zenrotor.mall.R;

public class DistributionCommisionActivity_ViewBinding implements Unbinder {
    /**
     * Non-null until unbind, which uses null to detect that the bindings were already cleared.
     */
    private DistributionCommisionActivity target;

    /**
     * References to the three clickable views, kept only so unbind can remove their listeners.
     */
    private View view2131298014;
    private View view2131296820;
    private View view2131297859;

    public DistributionCommisionActivity_ViewBinding(DistributionCommisionActivity target) {
        // Searches from the window's decor view, so the activity's content view must already be
        // set.
        this(target, target.getWindow().getDecorView());
    }

    public DistributionCommisionActivity_ViewBinding(final DistributionCommisionActivity target, View source) {
        this.target = target;

        View view;
        // The details link is both a field and a click source; the lookup fails with the quoted
        // description if the id is missing.
        view = Utils.findRequiredView(source, R.id.tv_with_draw_details, "field 'tvWithDrawDetails' and method 'onClick'");
        target.tvWithDrawDetails = Utils.castView(view, R.id.tv_with_draw_details, "field 'tvWithDrawDetails'", TextView.class);
        view2131298014 = view;
        // Debounced: a second tap that lands before the first click is posted is dropped, so the
        // list screen is not opened twice.
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onClick(p0);
            }
        });
        // tvTotalCommision is looked up without a listener; the activity fills it in
        // bindDistrubutionCommision.
        target.tvTotalCommision = Utils.findRequiredViewAsType(source, R.id.tv_total_commision, "field 'tvTotalCommision'", TextView.class);
        view = Utils.findRequiredView(source, R.id.img_commision_desc, "field 'imgCommisionDesc' and method 'onClick'");
        target.imgCommisionDesc = Utils.castView(view, R.id.img_commision_desc, "field 'imgCommisionDesc'", ImageView.class);
        view2131296820 = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onClick(p0);
            }
        });
        // These seven amount views carry no listeners and are only written by the activity's bind
        // callback; a wrong widget type in the layout makes the cast here throw.
        target.tvCanWithDraw = Utils.findRequiredViewAsType(source, R.id.tv_can_with_draw, "field 'tvCanWithDraw'", TextView.class);
        target.tvHasApply = Utils.findRequiredViewAsType(source, R.id.tv_has_apply, "field 'tvHasApply'", TextView.class);
        target.tvWaitPay = Utils.findRequiredViewAsType(source, R.id.tv_wait_pay, "field 'tvWaitPay'", TextView.class);
        target.tvInvalid = Utils.findRequiredViewAsType(source, R.id.tv_invalid, "field 'tvInvalid'", TextView.class);
        target.tvWithDrawSuccess = Utils.findRequiredViewAsType(source, R.id.tv_with_draw_success, "field 'tvWithDrawSuccess'", TextView.class);
        target.tvWaitReceiverApply = Utils.findRequiredViewAsType(source, R.id.tv_wait_receiver_apply, "field 'tvWaitReceiverApply'", TextView.class);
        target.tvNotCalculate = Utils.findRequiredViewAsType(source, R.id.tv_not_calculate, "field 'tvNotCalculate'", TextView.class);
        // The withdraw link is the third click source and must stay in sync with the @OnClick id
        // list in the activity.
        view = Utils.findRequiredView(source, R.id.tv_jump_with_draw, "field 'tvJumpWithDraw' and method 'onClick'");
        target.tvJumpWithDraw = Utils.castView(view, R.id.tv_jump_with_draw, "field 'tvJumpWithDraw'", TextView.class);
        view2131297859 = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onClick(p0);
            }
        });
    }

    @Override
    public void unbind() {
        DistributionCommisionActivity target = this.target;
        // Throws on a second unbind, because target was set to null by the first.
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        this.target = null;

        target.tvWithDrawDetails = null;
        target.tvTotalCommision = null;
        target.imgCommisionDesc = null;
        target.tvCanWithDraw = null;
        target.tvHasApply = null;
        target.tvWaitPay = null;
        target.tvInvalid = null;
        target.tvWithDrawSuccess = null;
        target.tvWaitReceiverApply = null;
        target.tvNotCalculate = null;
        target.tvJumpWithDraw = null;

        // Detaches each listener before dropping the view reference, so the anonymous listener no
        // longer keeps the activity reachable through these views.
        view2131298014.setOnClickListener(null);
        view2131298014 = null;
        view2131296820.setOnClickListener(null);
        view2131296820 = null;
        view2131297859.setOnClickListener(null);
        view2131297859 = null;
    }
}
