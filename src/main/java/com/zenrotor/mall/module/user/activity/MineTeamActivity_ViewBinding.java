/*
 * Fills MineTeamActivity's level radio group, list and pull-to-refresh fields from the view tree,
 * and clears them again in unbind(). The activity may use these fields only between the two calls.
 * A view that is missing, or is of another type, fails at bind time with a message naming the
 * field.
 */
package com.zenrotor.mall.module.user.activity;

import android.support.v4.widget.SwipeRefreshLayout;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.RadioGroup;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.zenrotor.mall.R;

/**
 * Binds MineTeamActivity's views by id.
 */
public class MineTeamActivity_ViewBinding implements Unbinder {
    /**
     * Held only until unbind(). After that it is null, which is how a second unbind() is detected.
     */
    private MineTeamActivity target;

    /**
     * The window's decor view is the root for every lookup, so the content layout must already be
     * set or the required lookups fail.
     */
    public MineTeamActivity_ViewBinding(MineTeamActivity target) {
        this(target, target.getWindow().getDecorView());
    }

    public MineTeamActivity_ViewBinding(final MineTeamActivity target, View source) {
        this.target = target;

        target.rgLevel = Utils.findRequiredViewAsType(source, R.id.rg_level, "field 'rgLevel'", RadioGroup.class);
        target.rcvCommon = Utils.findRequiredViewAsType(source, R.id.rcv_common, "field 'rcvCommon'", RecyclerView.class);
        target.srfCommon = Utils.findRequiredViewAsType(source, R.id.srf_common, "field 'srfCommon'", SwipeRefreshLayout.class);
    }

    @Override
    public void unbind() {
        MineTeamActivity target = this.target;
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        this.target = null;

        target.rgLevel = null;
        target.rcvCommon = null;
        target.srfCommon = null;
    }
}
