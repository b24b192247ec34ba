/*
 * Connects WithDrawListFragment's list and refresh views to its fields and clears them again on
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

public class WithDrawListFragment_ViewBinding implements Unbinder {
    private WithDrawListFragment target;

    @UiThread
    public WithDrawListFragment_ViewBinding(WithDrawListFragment target, View source) {
        this.target = target;

        // Both lookups throw, naming the field, when the id is missing from the layout or the view
        // has another type.
        target.rcvWithDrawList = Utils.findRequiredViewAsType(source, R.id.rcv_with_draw_list, "field 'rcvWithDrawList'", RecyclerView.class);
        target.swrWithDrawList = Utils.findRequiredViewAsType(source, R.id.swr_with_draw_list, "field 'swrWithDrawList'", SwipeRefreshLayout.class);
    }

    @Override
    public void unbind() {
        WithDrawListFragment target = this.target;
        // A second unbind throws because the first one already dropped target.
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        this.target = null;

        target.rcvWithDrawList = null;
        target.swrWithDrawList = null;
    }
}
