/*
 * Binds MeFragment to its views. The constructor finds every required id under source and stores
 * each view in the fragment's field, checking its type. For fifteen clickable views it installs a
 * listener that calls the fragment's one onClick(View), so that method must tell them apart by the
 * view's id. Those fifteen views are also kept here, so unbind can remove their listeners later.
 * unbind may run once: it nulls every bound field on the fragment and throws if called a second
 * time.
 */
package com.zenrotor.mall.module.main.fragment;

import android.support.annotation.UiThread;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.zenrotor.mall.R;
import de.hdodenhof.circleimageview.CircleImageView;

/**
 * Binds MeFragment's @BindView fields in fragment_me and sends clicks on the @OnClick ids to
 * onClick(View).
 */
public class MeFragment_ViewBinding implements Unbinder {
  /**
   * Stays non-null from construction until unbind. unbind uses null as the marker that the
   * bindings are already cleared.
   */
  private MeFragment target;

  /**
   * This field and the fourteen below it exist only so unbind can detach each listener. Views
   * bound without a click handler are not kept here.
   */
  private View imgMsgView;

  private View imgSettingView;

  private View llMineOrderView;

  private View rlWiatPayView;

  private View rlWaitSendOutView;

  private View rlWiatReceiverView;

  private View rlWaitEveluateView;

  private View rlExchangeView;

  private View llMineFocusView;

  private View llMineInfoView;

  private View llMineAddressManagerView;

  private View llMineInsideView;

  private View llSeeClientServiceView;

  private View llSearchClientServiceView;

  private View llShareFriendView;

  /**
   * Must run on the main thread because it reads views and sets listeners. If any id is missing or
   * has the wrong type, a Utils call throws midway. The fields and listeners already set then stay
   * set, and no binding object exists to undo them.
   */
  @UiThread
  public MeFragment_ViewBinding(final MeFragment target, View source) {
    this.target = target;

    // Reused for each clickable view, so one lookup yields both the typed field and the raw View
    // kept for unbind.
    View view;
    // Finds and casts in one call. The quoted description is the text used in the error if
    // ll_header is absent or is not a LinearLayout.
    target.llHeader = Utils.findRequiredViewAsType(source, R.id.ll_header, "field 'llHeader'", LinearLayout.class);
    target.imgHead = Utils.findRequiredViewAsType(source, R.id.img_head, "field 'imgHead'", CircleImageView.class);
    target.tvUserName = Utils.findRequiredViewAsType(source, R.id.tv_user_name, "field 'tvUserName'", TextView.class);
    // Clickable views are found and cast in two steps because the uncast View is also needed for
    // the listener. The description names both the field and onClick, so an error points at both
    // bindings.
    view = Utils.findRequiredView(source, R.id.img_msg, "field 'imgMsg' and method 'onClick'");
    target.imgMsg = Utils.castView(view, R.id.img_msg, "field 'imgMsg'", ImageView.class);
    imgMsgView = view;
    // The debouncing listeners share one enabled flag. After a click, further clicks on any of
    // them are dropped until a re-enable posted to the main thread runs, so a fast double tap
    // triggers onClick once.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        // The anonymous listener captures target, so this view keeps the fragment reachable until
        // unbind clears the listener.
        target.onClick(p0);
      }
    });
    // Goes to the same onClick as img_msg. The method receives the clicked view as its argument
    // and can branch only on that view's id.
    view = Utils.findRequiredView(source, R.id.img_setting, "field 'imgSetting' and method 'onClick'");
    target.imgSetting = Utils.castView(view, R.id.img_setting, "field 'imgSetting'", ImageView.class);
    imgSettingView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    // Display-only: it is bound as a field but gets no listener and is not stored for unbind.
    target.tvFocusCount = Utils.findRequiredViewAsType(source, R.id.tv_focus_count, "field 'tvFocusCount'", TextView.class);
    // castView throws if fragment_me declares something other than a LinearLayout under this id.
    view = Utils.findRequiredView(source, R.id.ll_mine_order, "field 'llMineOrder' and method 'onClick'");
    target.llMineOrder = Utils.castView(view, R.id.ll_mine_order, "field 'llMineOrder'", LinearLayout.class);
    llMineOrderView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    // Each of the five order-status rows follows one pattern: its icon and count text are bound as
    // plain fields, then its RelativeLayout container becomes the click target.
    target.imgWaitPay = Utils.findRequiredViewAsType(source, R.id.img_wait_pay, "field 'imgWaitPay'", ImageView.class);
    target.tvWaitPayCount = Utils.findRequiredViewAsType(source, R.id.tv_wait_pay_count, "field 'tvWaitPayCount'", TextView.class);
    // The R.id constant only proves the id exists in some layout. If fragment_me itself lacks
    // rl_wiat_pay, the failure comes here at runtime, not at build time.
    view = Utils.findRequiredView(source, R.id.rl_wiat_pay, "field 'rlWiatPay' and method 'onClick'");
    target.rlWiatPay = Utils.castView(view, R.id.rl_wiat_pay, "field 'rlWiatPay'", RelativeLayout.class);
    rlWiatPayView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    target.imgWaitSendOut = Utils.findRequiredViewAsType(source, R.id.img_wait_send_out, "field 'imgWaitSendOut'", ImageView.class);
    target.tvWaitSendCount = Utils.findRequiredViewAsType(source, R.id.tv_wait_send_count, "field 'tvWaitSendCount'", TextView.class);
    // The second order-status row; only its container, not its icon or count text, gets a
    // listener.
    view = Utils.findRequiredView(source, R.id.rl_wait_send_out, "field 'rlWaitSendOut' and method 'onClick'");
    target.rlWaitSendOut = Utils.castView(view, R.id.rl_wait_send_out, "field 'rlWaitSendOut'", RelativeLayout.class);
    rlWaitSendOutView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    target.imgWaitReceiver = Utils.findRequiredViewAsType(source, R.id.img_wait_receiver, "field 'imgWaitReceiver'", ImageView.class);
    target.tvWaitReceiverCount = Utils.findRequiredViewAsType(source, R.id.tv_wait_receiver_count, "field 'tvWaitReceiverCount'", TextView.class);
    // The third order-status row, with the same container-only click binding as the two above.
    view = Utils.findRequiredView(source, R.id.rl_wiat_receiver, "field 'rlWiatReceiver' and method 'onClick'");
    target.rlWiatReceiver = Utils.castView(view, R.id.rl_wiat_receiver, "field 'rlWiatReceiver'", RelativeLayout.class);
    rlWiatReceiverView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    target.imgWaitEvaluate = Utils.findRequiredViewAsType(source, R.id.img_wait_evaluate, "field 'imgWaitEvaluate'", ImageView.class);
    target.tvWaitEvaluateCount = Utils.findRequiredViewAsType(source, R.id.tv_wait_evaluate_count, "field 'tvWaitEvaluateCount'", TextView.class);
    // The fourth order-status row; onClick must recognise rl_wait_eveluate exactly as spelled in
    // R.id.
    view = Utils.findRequiredView(source, R.id.rl_wait_eveluate, "field 'rlWaitEveluate' and method 'onClick'");
    target.rlWaitEveluate = Utils.castView(view, R.id.rl_wait_eveluate, "field 'rlWaitEveluate'", RelativeLayout.class);
    rlWaitEveluateView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    target.imgExchange = Utils.findRequiredViewAsType(source, R.id.img_exchange, "field 'imgExchange'", ImageView.class);
    target.tvExchangeCount = Utils.findRequiredViewAsType(source, R.id.tv_exchange_count, "field 'tvExchangeCount'", TextView.class);
    // The fifth order-status row, which completes the set that unbind later clears one by one.
    view = Utils.findRequiredView(source, R.id.rl_exchange, "field 'rlExchange' and method 'onClick'");
    target.rlExchange = Utils.castView(view, R.id.rl_exchange, "field 'rlExchange'", RelativeLayout.class);
    rlExchangeView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    // A clickable LinearLayout; the tv_focus_count text bound earlier is display-only and has no
    // handler of its own.
    view = Utils.findRequiredView(source, R.id.ll_mine_focus, "field 'llMineFocus' and method 'onClick'");
    target.llMineFocus = Utils.castView(view, R.id.ll_mine_focus, "field 'llMineFocus'", LinearLayout.class);
    llMineFocusView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    // Goes to the shared onClick like the others; a case for ll_mine_info has to exist there or
    // the tap does nothing.
    view = Utils.findRequiredView(source, R.id.ll_mine_info, "field 'llMineInfo' and method 'onClick'");
    target.llMineInfo = Utils.castView(view, R.id.ll_mine_info, "field 'llMineInfo'", LinearLayout.class);
    llMineInfoView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.ll_mine_address_manager, "field 'llMineAddressManager' and method 'onClick'");
    target.llMineAddressManager = Utils.castView(view, R.id.ll_mine_address_manager, "field 'llMineAddressManager'", LinearLayout.class);
    llMineAddressManagerView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    // Bound between two clickable blocks. Lookup order changes no outcome, only which missing id
    // is reported first when several are absent.
    target.tvMsgCount = Utils.findRequiredViewAsType(source, R.id.tv_msg_count, "field 'tvMsgCount'", TextView.class);
    view = Utils.findRequiredView(source, R.id.ll_mine_inside, "field 'llMineInside' and method 'onClick'");
    target.llMineInside = Utils.castView(view, R.id.ll_mine_inside, "field 'llMineInside'", LinearLayout.class);
    llMineInsideView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.ll_see_client_service, "field 'llSeeClientService' and method 'onClick'");
    target.llSeeClientService = Utils.castView(view, R.id.ll_see_client_service, "field 'llSeeClientService'", LinearLayout.class);
    llSeeClientServiceView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    // ll_search_client_service and ll_see_client_service are separate ids with separate listeners,
    // so onClick needs a case for each.
    view = Utils.findRequiredView(source, R.id.ll_search_client_service, "field 'llSearchClientService' and method 'onClick'");
    target.llSearchClientService = Utils.castView(view, R.id.ll_search_client_service, "field 'llSearchClientService'", LinearLayout.class);
    llSearchClientServiceView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.ll_share_friend, "field 'llShareFriend' and method 'onClick'");
    target.llShareFriend = Utils.castView(view, R.id.ll_share_friend, "field 'llShareFriend'", LinearLayout.class);
    llShareFriendView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    // The display-only views from here to the end of the constructor get no listener and need no
    // stored reference.
    target.imgMebmerLevel = Utils.findRequiredViewAsType(source, R.id.img_mebmer_level, "field 'imgMebmerLevel'", ImageView.class);
    target.tvUserLevel = Utils.findRequiredViewAsType(source, R.id.tv_user_level, "field 'tvUserLevel'", TextView.class);
    target.tvMineWallet = Utils.findRequiredViewAsType(source, R.id.tv_mine_wallet, "field 'tvMineWallet'", TextView.class);
    target.tvSeeClientService = Utils.findRequiredViewAsType(source, R.id.tv_see_client_service, "field 'tvSeeClientService'", TextView.class);
    target.tvInsideCenter = Utils.findRequiredViewAsType(source, R.id.tv_inside_center, "field 'tvInsideCenter'", TextView.class);
    // Bound as a plain View with findRequiredView, so no type check applies to this id.
    target.viewInsideUnreadFlag = Utils.findRequiredView(source, R.id.view_inside_unread_flag, "field 'viewInsideUnreadFlag'");
    target.viewInviteFriendBottomLine = Utils.findRequiredView(source, R.id.view_invite_friend_bottom_line, "field 'viewInviteFriendBottomLine'");
  }

  /**
   * Removes everything the constructor installed, so the fragment no longer holds its old view
   * hierarchy and no view still points back at the fragment.
   */
  @Override
  public void unbind() {
    MeFragment target = this.target;
    // Calling unbind twice is an error here, not a no-op, so it has to be paired with exactly one
    // construction.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    // Cleared before anything else, so a second call fails at the check above even if a later step
    // in this method throws.
    this.target = null;

    // After these assignments, fragment code that touches any bound field fails with a
    // NullPointerException until a new binding is made.
    target.llHeader = null;
    target.imgHead = null;
    target.tvUserName = null;
    target.imgMsg = null;
    target.imgSetting = null;
    target.tvFocusCount = null;
    target.llMineOrder = null;
    target.imgWaitPay = null;
    target.tvWaitPayCount = null;
    target.rlWiatPay = null;
    target.imgWaitSendOut = null;
    target.tvWaitSendCount = null;
    target.rlWaitSendOut = null;
    target.imgWaitReceiver = null;
    target.tvWaitReceiverCount = null;
    target.rlWiatReceiver = null;
    target.imgWaitEvaluate = null;
    target.tvWaitEvaluateCount = null;
    target.rlWaitEveluate = null;
    target.imgExchange = null;
    target.tvExchangeCount = null;
    target.rlExchange = null;
    target.llMineFocus = null;
    target.llMineInfo = null;
    target.llMineAddressManager = null;
    target.tvMsgCount = null;
    target.llMineInside = null;
    target.llSeeClientService = null;
    target.llSearchClientService = null;
    target.llShareFriend = null;
    target.imgMebmerLevel = null;
    target.tvUserLevel = null;
    target.tvMineWallet = null;
    target.tvSeeClientService = null;
    target.tvInsideCenter = null;
    target.viewInsideUnreadFlag = null;
    target.viewInviteFriendBottomLine = null;

    // Clearing each listener breaks the chain from view to listener to fragment; the stored
    // reference is then dropped so this object holds no views either.
    imgMsgView.setOnClickListener(null);
    imgMsgView = null;
    imgSettingView.setOnClickListener(null);
    imgSettingView = null;
    llMineOrderView.setOnClickListener(null);
    llMineOrderView = null;
    rlWiatPayView.setOnClickListener(null);
    rlWiatPayView = null;
    rlWaitSendOutView.setOnClickListener(null);
    rlWaitSendOutView = null;
    rlWiatReceiverView.setOnClickListener(null);
    rlWiatReceiverView = null;
    rlWaitEveluateView.setOnClickListener(null);
    rlWaitEveluateView = null;
    rlExchangeView.setOnClickListener(null);
    rlExchangeView = null;
    llMineFocusView.setOnClickListener(null);
    llMineFocusView = null;
    llMineInfoView.setOnClickListener(null);
    llMineInfoView = null;
    llMineAddressManagerView.setOnClickListener(null);
    llMineAddressManagerView = null;
    llMineInsideView.setOnClickListener(null);
    llMineInsideView = null;
    llSeeClientServiceView.setOnClickListener(null);
    llSeeClientServiceView = null;
    llSearchClientServiceView.setOnClickListener(null);
    llSearchClientServiceView = null;
    // The last of the fifteen stored views. A clickable view added in the constructor needs its
    // own pair of lines here, or its listener keeps the fragment reachable.
    llShareFriendView.setOnClickListener(null);
    llShareFriendView = null;
  }
}
