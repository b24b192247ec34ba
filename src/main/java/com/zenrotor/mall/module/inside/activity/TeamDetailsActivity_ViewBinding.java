/*
 * Binds TeamDetailsActivity's view fields by id and wires its back image to onClick using
 * ButterKnife helpers, and unbind reverses this. The one-argument constructor looks views up from
 * the activity window's decor view, so the content layout must already be set. The view fields are
 * written directly on the target.
 */
package com.zenrotor.mall.module.inside.activity;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.support.v4.widget.SwipeRefreshLayout;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.zenrotor.mall.R;

import de.hdodenhof.circleimageview.CircleImageView;

public class TeamDetailsActivity_ViewBinding implements Unbinder {
  private TeamDetailsActivity target;

  /**
   * Kept so that unbind can detach the click listener, which captures the activity.
   */
  private View imgBackClickView;

  @UiThread
  public TeamDetailsActivity_ViewBinding(TeamDetailsActivity target) {
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public TeamDetailsActivity_ViewBinding(final TeamDetailsActivity target, View source) {
    this.target = target;

    View view;
    target.imgIpUserHeadPic = Utils.findRequiredViewAsType(source, R.id.img_ip_user_head_pic, "field 'imgIpUserHeadPic'", CircleImageView.class);
    target.tvUserName = Utils.findRequiredViewAsType(source, R.id.tv_user_name, "field 'tvUserName'", TextView.class);
    target.rcvTeamDetailsList = Utils.findRequiredViewAsType(source, R.id.rcv_team_details_list, "field 'rcvTeamDetailsList'", RecyclerView.class);
    target.srfTeamDetailsList = Utils.findRequiredViewAsType(source, R.id.srf_team_details_list, "field 'srfTeamDetailsList'", SwipeRefreshLayout.class);
    // Required lookups throw if the id is absent from the layout, and the exception message names
    // the field.
    view = Utils.findRequiredView(source, R.id.img_back, "field 'imgBack' and method 'onClick'");
    target.imgBack = Utils.castView(view, R.id.img_back, "field 'imgBack'", ImageView.class);
    imgBackClickView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick();
      }
    });
  }

  @Override
  @CallSuper
  public void unbind() {
    TeamDetailsActivity target = this.target;
    // A second unbind fails here because the first call set target to null.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.imgIpUserHeadPic = null;
    target.tvUserName = null;
    target.rcvTeamDetailsList = null;
    target.srfTeamDetailsList = null;
    target.imgBack = null;

    imgBackClickView.setOnClickListener(null);
    imgBackClickView = null;
  }
}
