/*
 * Assigns ShortVideoActivity's view fields from the layout by id and sends clicks on the back and
 * publish buttons to its onClick, using ButterKnife's helpers. All binding happens in the
 * constructor. unbind clears every field and both click listeners, and it may be called only once.
 */
package com.zenrotor.mall.module.main.activity;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.support.v4.widget.DrawerLayout;
import android.support.v4.widget.SwipeRefreshLayout;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.ImageView;
import android.widget.RelativeLayout;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.zenrotor.mall.R;

public class ShortVideoActivity_ViewBinding implements Unbinder {
  private ShortVideoActivity target;

  /**
   * Holds the back button so that unbind can detach its click listener.
   */
  private View view2131296812;

  /**
   * Holds the publish button so that unbind can detach its click listener.
   */
  private View view2131296895;

  @UiThread
  public ShortVideoActivity_ViewBinding(ShortVideoActivity target) {
    // Binds against the window's decor view, so the activity's content view must already be set.
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public ShortVideoActivity_ViewBinding(final ShortVideoActivity target, View source) {
    this.target = target;

    View view;
    // findRequiredViewAsType fails if the id is missing or the view has a different type, and the
    // quoted string names the field in that error.
    target.rlContent = Utils.findRequiredViewAsType(source, R.id.rl_content, "field 'rlContent'", RelativeLayout.class);
    target.rlToolbar = Utils.findRequiredViewAsType(source, R.id.rl_toolbar, "field 'rlToolbar'", RelativeLayout.class);
    view = Utils.findRequiredView(source, R.id.img_back_index, "field 'imgBackIndex' and method 'onClick'");
    target.imgBackIndex = Utils.castView(view, R.id.img_back_index, "field 'imgBackIndex'", ImageView.class);
    view2131296812 = view;
    // DebouncingOnClickListener filters out rapid repeat taps before calling onClick.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.img_short_video_publish, "field 'imgShortVideoPublish' and method 'onClick'");
    target.imgShortVideoPublish = Utils.castView(view, R.id.img_short_video_publish, "field 'imgShortVideoPublish'", ImageView.class);
    view2131296895 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    target.recyclerViewTiktok = Utils.findRequiredViewAsType(source, R.id.rv_tiktok, "field 'recyclerViewTiktok'", RecyclerView.class);
    target.rcvDrawerLayout = Utils.findRequiredViewAsType(source, R.id.rcv_drawer_layout, "field 'rcvDrawerLayout'", RecyclerView.class);
    target.dlShortVideo = Utils.findRequiredViewAsType(source, R.id.dl_short_video, "field 'dlShortVideo'", DrawerLayout.class);
    target.srfShortVideo = Utils.findRequiredViewAsType(source, R.id.srf_short_video, "field 'srfShortVideo'", SwipeRefreshLayout.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    ShortVideoActivity target = this.target;
    // A second unbind throws, because the first one clears target.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.rlContent = null;
    target.rlToolbar = null;
    target.imgBackIndex = null;
    target.imgShortVideoPublish = null;
    target.recyclerViewTiktok = null;
    target.rcvDrawerLayout = null;
    target.dlShortVideo = null;
    target.srfShortVideo = null;

    // Removing the listeners stops the buttons from holding a reference to the activity.
    view2131296812.setOnClickListener(null);
    view2131296812 = null;
    view2131296895.setOnClickListener(null);
    view2131296895 = null;
  }
}
