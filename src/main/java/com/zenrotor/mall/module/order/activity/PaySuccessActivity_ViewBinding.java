/*
 * Assigns PaySuccessActivity's list and refresh views from a layout root and clears them again on
 * unbind. The one-argument constructor searches the window's decor view, while the other searches
 * any root it is given. unbind works once, because target is cleared first and a second call
 * throws.
 */
package com.zenrotor.mall.module.order.activity;

import android.support.v4.widget.SwipeRefreshLayout;
import android.support.v7.widget.RecyclerView;
import android.view.View;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.zenrotor.mall.R;

public class PaySuccessActivity_ViewBinding implements Unbinder {
    private PaySuccessActivity target;

    public PaySuccessActivity_ViewBinding(PaySuccessActivity target) {
        this(target, target.getWindow().getDecorView());
    }

    public PaySuccessActivity_ViewBinding(PaySuccessActivity target, View source) {
        this.target = target;

        // A missing id or a view of the wrong type raises an error that names the field.
        target.rcvCommon = Utils.findRequiredViewAsType(source, R.id.rcv_common, "field 'rcvCommon'", RecyclerView.class);
        target.srfCommon = Utils.findRequiredViewAsType(source, R.id.srf_common, "field 'srfCommon'", SwipeRefreshLayout.class);
    }

    @Override
    public void unbind() {
        PaySuccessActivity target = this.target;
        if (target == null) {
            throw new IllegalStateException("Bindings already cleared.");
        }
        // Clearing target before the fields makes any repeated unbind fail at the null check
        // above.
        this.target = null;

        target.rcvCommon = null;
        target.srfCommon = null;
    }
}
