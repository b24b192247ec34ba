/*
 * Connects InviteListActivity's three view fields to the views with matching ids under a root
 * view, and unbind clears them again. No click listeners are attached, so unbind only nulls
 * fields. A second unbind throws because the target has already been cleared.
 */
package com.zenrotor.mall.module.user.activity;

import android.support.v4.widget.SwipeRefreshLayout;
import android.view.View;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.zenrotor.mall.R;
import com.zenrotor.mall.view.LockableNestedScrollView;
import com.zenrotor.mall.view.NoConflictRecyclerView;

public class InviteListActivity_ViewBinding implements Unbinder {
  private InviteListActivity target;

  public InviteListActivity_ViewBinding(InviteListActivity target) {
    // When no root is given, the activity's decor view is searched, which covers its whole content
    // layout.
    this(target, target.getWindow().getDecorView());
  }

  public InviteListActivity_ViewBinding(InviteListActivity target, View source) {
    this.target = target;

    // findRequiredViewAsType fails with the quoted field description if the id is absent or the
    // view has another type.
    target.rcvInviteFriendList = Utils.findRequiredViewAsType(source, R.id.rcv_invite_friend_list, "field 'rcvInviteFriendList'", NoConflictRecyclerView.class);
    target.nsInviteList = Utils.findRequiredViewAsType(source, R.id.ns_invite_list, "field 'nsInviteList'", LockableNestedScrollView.class);
    target.srfInviteList = Utils.findRequiredViewAsType(source, R.id.srf_invite_list, "field 'srfInviteList'", SwipeRefreshLayout.class);
  }

  @Override
  public void unbind() {
    InviteListActivity target = this.target;
    // The target is nulled on the first unbind, so a second call is rejected here.
    if (target == null) {
      throw new IllegalStateException("Bindings already cleared.");
    }
    this.target = null;

    target.rcvInviteFriendList = null;
    target.nsInviteList = null;
    target.srfInviteList = null;
  }
}
