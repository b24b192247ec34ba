/*
 * Connects an InviteFriendSharePopupWindow to three views in its layout through ButterKnife: two
 * share rows and a cancel button. The constructor looks up each view and stores it in the popup's
 * field. It also gives each view a debouncing click listener that forwards to the popup's one
 * onClick, which has to tell the views apart by id. A private copy of each view is kept so unbind
 * can detach the listeners after the popup's fields are cleared, and unbind can run once only.
 */
package com.zenrotor.mall.view.popupwindow;

import android.view.View;
import android.widget.Button;
import android.widget.LinearLayout;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.zenrotor.mall.R;

public class InviteFriendSharePopupWindow_ViewBinding implements Unbinder {
  private InviteFriendSharePopupWindow target;

  private View llShareWeixinView;
  private View llShareWeixinCircleView;
  private View btnCancelView;

  /**
   * Uses the popup itself as the view to search, so its content must already be in its hierarchy
   * when this runs.
   */
  public InviteFriendSharePopupWindow_ViewBinding(InviteFriendSharePopupWindow target) {
    this(target, target);
  }

  public InviteFriendSharePopupWindow_ViewBinding(final InviteFriendSharePopupWindow target,
                                                  View source) {
    this.target = target;

    View view;
    view = Utils.findRequiredView(source, R.id.ll_share_weixin, "field 'llShareWeixin' and method 'onClick'");
    target.llShareWeixin = Utils.castView(view, R.id.ll_share_weixin, "field 'llShareWeixin'", LinearLayout.class);
    llShareWeixinView = view;
    // DebouncingOnClickListener drops a click that comes too soon after another, so a quick double
    // tap reaches onClick once.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.ll_share_weixin_circle, "field 'llShareWeixinCircle' and method 'onClick'");
    target.llShareWeixinCircle = Utils.castView(view, R.id.ll_share_weixin_circle, "field 'llShareWeixinCircle'", LinearLayout.class);
    llShareWeixinCircleView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.btn_cancel, "field 'btnCancel' and method 'onClick'");
    target.btnCancel = Utils.castView(view, R.id.btn_cancel, "field 'btnCancel'", Button.class);
    btnCancelView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
  }

  @Override
  public void unbind() {
    InviteFriendSharePopupWindow target = this.target;
    // Nulling target first makes any later call stop here instead of touching views that are
    // already cleared.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.llShareWeixin = null;
    target.llShareWeixinCircle = null;
    target.btnCancel = null;

    llShareWeixinView.setOnClickListener(null);
    llShareWeixinView = null;
    llShareWeixinCircleView.setOnClickListener(null);
    llShareWeixinCircleView = null;
    btnCancelView.setOnClickListener(null);
    btnCancelView = null;
  }
}
