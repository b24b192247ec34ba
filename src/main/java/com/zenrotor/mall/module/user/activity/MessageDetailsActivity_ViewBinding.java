/*
 * Looks up MessageDetailsActivity's list and swipe-refresh views by id inside the given root,
 * which defaults to the window's decor view, and assigns them to its fields. unbind clears both
 * fields and can only succeed once; afterwards it throws IllegalStateException.
 */
package com.zenrotor.mall.module.user.activity;

import android.support.v4.widget.SwipeRefreshLayout;
import android.support.v7.widget.RecyclerView;
import android.view.View;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.zenrotor.mall.R;

/**
 * Binds MessageDetailsActivity's views by id.
 */
public class MessageDetailsActivity_ViewBinding implements Unbinder {
    private MessageDetailsActivity target;

    public MessageDetailsActivity_ViewBinding(MessageDetailsActivity target) {
        this(target, target.getWindow().getDecorView());
    }

    public MessageDetailsActivity_ViewBinding(final MessageDetailsActivity target, View source) {
        this.target = target;

        // Each lookup requires the id to exist with the named type, so the layout must contain a
        // RecyclerView and a SwipeRefreshLayout under these ids.
        target.rcvCommon = Utils.findRequiredViewAsType(source, R.id.rcv_common, "field 'rcvCommon'", RecyclerView.class);
        target.srfCommon = Utils.findRequiredViewAsType(source, R.id.srf_common, "field 'srfCommon'", SwipeRefreshLayout.class);
    }

    @Override
    public void unbind() {
        MessageDetailsActivity target = this.target;
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        this.target = null;

        target.rcvCommon = null;
        target.srfCommon = null;
    }
}
