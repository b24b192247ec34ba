/*
 * Connects SellOrderFragment's list and refresh views to its fields and clears them again on
 * unbind.
 */
package com.zenrotor.mall.module.inside.fragment;

import android.support.annotation.UiThread;
import android.support.v4.widget.SwipeRefreshLayout;
import android.support.v7.widget.RecyclerView;
import android.view.View;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.zenrotor.mall.R;

public class SellOrderFragment_ViewBinding implements Unbinder {
    private SellOrderFragment target;

    @UiThread
    public SellOrderFragment_ViewBinding(SellOrderFragment target, View source) {
        this.target = target;

        // Each lookup fails with an exception naming the field if the id is missing from the
        // layout or the view is of another type.
        target.rcvSellOrder = Utils.findRequiredViewAsType(source, R.id.rcv_sell_order, "field 'rcvSellOrder'", RecyclerView.class);
        target.swrSellOrder = Utils.findRequiredViewAsType(source, R.id.swr_sell_order, "field 'swrSellOrder'", SwipeRefreshLayout.class);
    }

    @Override
    public void unbind() {
        SellOrderFragment target = this.target;
        // Unbinding twice throws, since target is dropped on the first call.
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        this.target = null;

        target.rcvSellOrder = null;
        target.swrSellOrder = null;
    }
}
