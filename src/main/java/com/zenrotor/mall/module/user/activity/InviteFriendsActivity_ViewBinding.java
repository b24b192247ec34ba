/*
 * Connects `InviteFriendsActivity`'s four action views and carousel to its fields. Each action
 * view's clicks go to the activity's `onClick`. The binding keeps its own reference to each
 * clickable view so that `unbind` can remove the listeners after the activity's fields have been
 * nulled.
 */
package com.zenrotor.mall.module.user.activity;

import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.zenrotor.mall.R;

public class InviteFriendsActivity_ViewBinding implements Unbinder {
  private InviteFriendsActivity target;

  /**
   * Kept apart from the activity's fields so that its click listener can still be cleared in
   * `unbind` after `target.tvInviteList` is nulled.
   */
  private View inviteListView;

  private View shareLinkView;

  private View saveImageView;

  private View shareBannerView;

  public InviteFriendsActivity_ViewBinding(InviteFriendsActivity target) {
    this(target, target.getWindow().getDecorView());
  }

  /**
   * `target` is final because the anonymous click listeners below capture it.
   */
  public InviteFriendsActivity_ViewBinding(final InviteFriendsActivity target, View source) {
    this.target = target;

    View view;
    // The view is found as a plain `View`, cast for the field and then used for the listener. The
    // message names both the field and `onClick`, so a missing view reports both uses.
    view = Utils.findRequiredView(source, R.id.tv_invite_list, "field 'tvInviteList' and method 'onClick'");
    target.tvInviteList = Utils.castView(view, R.id.tv_invite_list, "field 'tvInviteList'", TextView.class);
    inviteListView = view;
    // A debouncing listener drops rapid repeated clicks, so one fast double tap does not open two
    // share dialogs or start two downloads.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clickedView) {
        target.onClick(clickedView);
      }
    });
    view = Utils.findRequiredView(source, R.id.ll_share_link, "field 'llShareLink' and method 'onClick'");
    target.llShareLink = Utils.castView(view, R.id.ll_share_link, "field 'llShareLink'", LinearLayout.class);
    shareLinkView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clickedView) {
        target.onClick(clickedView);
      }
    });
    view = Utils.findRequiredView(source, R.id.ll_save_image, "field 'llSaveImage' and method 'onClick'");
    target.llSaveImage = Utils.castView(view, R.id.ll_save_image, "field 'llSaveImage'", LinearLayout.class);
    saveImageView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clickedView) {
        target.onClick(clickedView);
      }
    });
    view = Utils.findRequiredView(source, R.id.ll_share_banner, "field 'llShareBanner' and method 'onClick'");
    target.llShareBanner = Utils.castView(view, R.id.ll_share_banner, "field 'llShareBanner'", LinearLayout.class);
    shareBannerView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clickedView) {
        target.onClick(clickedView);
      }
    });
    // The carousel gets a field only; its scrolling and selection are set up by the activity.
    target.rcvInviteBanner = Utils.findRequiredViewAsType(source, R.id.rcv_invite_banner, "field 'rcvInviteBanner'", RecyclerView.class);
  }

  @Override
  public void unbind() {
    InviteFriendsActivity target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    // Clearing `target` first makes a second call fail at the check above instead of running the
    // cleanup twice.
    this.target = null;

    target.tvInviteList = null;
    target.llShareLink = null;
    target.llSaveImage = null;
    target.llShareBanner = null;
    target.rcvInviteBanner = null;

    // Removing each listener drops the anonymous class that holds `target`, so the views no longer
    // reach the activity; the stored references are then nulled too.
    inviteListView.setOnClickListener(null);
    inviteListView = null;
    shareLinkView.setOnClickListener(null);
    shareLinkView = null;
    saveImageView.setOnClickListener(null);
    saveImageView = null;
    shareBannerView.setOnClickListener(null);
    shareBannerView = null;
  }
}
