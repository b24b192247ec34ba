/*
 * Looks up MinePerformanceActivity's three total views, year heading and month list by id inside
 * the given root, which defaults to the window's decor view, and assigns them to its fields.
 * unbind nulls all five fields. It throws IllegalStateException on a second call because target
 * has already been cleared.
 */
package com.zenrotor.mall.module.user.activity;

import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.zenrotor.mall.R;

/**
 * Binds MinePerformanceActivity's views by id.
 */
public class MinePerformanceActivity_ViewBinding implements Unbinder {
    private MinePerformanceActivity target;

    public MinePerformanceActivity_ViewBinding(MinePerformanceActivity target) {
        this(target, target.getWindow().getDecorView());
    }

    public MinePerformanceActivity_ViewBinding(final MinePerformanceActivity target, View source) {
        this.target = target;

        // Each lookup requires the id to be present in activity_mine_performance with the named
        // view type, otherwise binding fails before initView runs.
        target.tvMonthAmount = Utils.findRequiredViewAsType(source, R.id.tv_month_amount, "field 'tvMonthAmount'", TextView.class);
        target.tvDirectAmount = Utils.findRequiredViewAsType(source, R.id.tv_direct_amount, "field 'tvDirectAmount'", TextView.class);
        target.tvIndirectAmount = Utils.findRequiredViewAsType(source, R.id.tv_indirect_amount, "field 'tvIndirectAmount'", TextView.class);
        target.tvYear = Utils.findRequiredViewAsType(source, R.id.tv_year, "field 'tvYear'", TextView.class);
        target.rcvCommon = Utils.findRequiredViewAsType(source, R.id.rcv_common, "field 'rcvCommon'", RecyclerView.class);
    }

    @Override
    public void unbind() {
        MinePerformanceActivity target = this.target;
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        this.target = null;

        // After this, the fields are null, so a late network callback that wrote to them would
        // meet null views; the callbacks check isFinishing first.
        target.tvMonthAmount = null;
        target.tvDirectAmount = null;
        target.tvIndirectAmount = null;
        target.tvYear = null;
        target.rcvCommon = null;
    }
}
