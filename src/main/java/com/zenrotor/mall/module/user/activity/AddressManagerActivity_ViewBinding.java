/*
 * Looks up AddressManagerActivity's list and swipe-refresh views by id inside the given root,
 * which defaults to the window's decor view, and assigns them to the activity's fields. unbind
 * clears the fields again. It may run only once; a second call throws IllegalStateException
 * because target is already null.
 */
package com.zenrotor.mall.module.user.activity;

import android.support.v4.widget.SwipeRefreshLayout;
import android.support.v7.widget.RecyclerView;
import android.view.View;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.zenrotor.mall.R;

/**
 * Binds AddressManagerActivity's views by id.
 */
public class AddressManagerActivity_ViewBinding implements Unbinder {
    private AddressManagerActivity target;

    public AddressManagerActivity_ViewBinding(AddressManagerActivity target) {
        this(target, target.getWindow().getDecorView());
    }

    public AddressManagerActivity_ViewBinding(final AddressManagerActivity target, View source) {
        this.target = target;

        // findRequiredViewAsType fails if an id is missing from the layout or its view has another
        // type, so activity_common_list must hold both ids with these types.
        target.rcvCommon = Utils.findRequiredViewAsType(source, R.id.rcv_common, "field 'rcvCommon'", RecyclerView.class);
        target.srfCommon = Utils.findRequiredViewAsType(source, R.id.srf_common, "field 'srfCommon'", SwipeRefreshLayout.class);
    }

    @Override
    public void unbind() {
        AddressManagerActivity target = this.target;
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        this.target = null;

        target.rcvCommon = null;
        target.srfCommon = null;
    }
}
