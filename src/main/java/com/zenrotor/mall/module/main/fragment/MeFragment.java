/*
 * Drives the user's "me" page, which holds profile data, per-status order badges, the message
 * badge, the assigned service staff and an entry into agent features. Every onResume asks the
 * presenter for order counts and user info, and the MeView callbacks below write the results into
 * the views. Clicks either open another screen directly or ask the presenter for more data, and
 * the answer comes back through a callback. The agent entry uses the label text that
 * bindUserInfoDataToUI sets as its state. jumpToInsideCenter reads it and sends the user to the
 * centre, or to a presenter check that ends in checkAgentCondition or checkApplayProcess.
 */
package com.zenrotor.mall.module.main.fragment;

import android.content.Intent;
import android.text.TextUtils;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.OnClick;

import com.zenrotor.mall.R;
import com.zenrotor.mall.base.KBaseFragment;
import com.zenrotor.mall.module.inside.activity.ApplyAgentActivity;
import com.zenrotor.mall.module.inside.activity.ApplyAgentStepOneActivity;
import com.zenrotor.mall.module.inside.activity.ApplyAgentStepThreeActivity;
import com.zenrotor.mall.module.inside.activity.InsideCenterActivity;
import com.zenrotor.mall.module.main.contact.MeView;
import com.zenrotor.mall.module.main.presenter.MePresenter;
import com.zenrotor.mall.module.order.activity.ExchangeOrderActivity;
import com.zenrotor.mall.module.order.activity.OrderListActivity;
import com.zenrotor.mall.module.user.activity.AddressManagerActivity;
import com.zenrotor.mall.module.user.activity.FocusActivity;
import com.zenrotor.mall.module.user.activity.InviteFriendsActivity;
import com.zenrotor.mall.module.user.activity.MessageActivity;
import com.zenrotor.mall.module.user.activity.SearchAgentActivity;
import com.zenrotor.mall.module.user.activity.SetUpActivity;
import com.zenrotor.mall.module.user.activity.UserInfoActivity;
import com.zenrotor.mall.module.user.entity.AgentProcessBean;
import com.zenrotor.mall.module.user.entity.MemberStaffBean;
import com.zenrotor.mall.module.user.entity.OrderCountBean;
import com.zenrotor.mall.module.user.entity.UserConditionBean;
import com.zenrotor.mall.module.user.entity.UserInfoBean;
import com.zenrotor.mall.old.MyUtils.KeFuPopup;
import com.zenrotor.mall.old.MyUtils.SharedPreferencesHelper;
import com.zenrotor.mall.old.PopupWindow.ShowItemsPicActivity;
import com.zenrotor.mall.utils.BQJSPUtils;
import com.bumptech.glide.Glide;
import com.lxj.xpopup.XPopup;

import de.hdodenhof.circleimageview.CircleImageView;

import java.util.ArrayList;

public class MeFragment extends KBaseFragment<MePresenter> implements MeView {
    @BindView(R.id.ll_header)
    LinearLayout llHeader;
    @BindView(R.id.img_head)
    CircleImageView imgHead;
    @BindView(R.id.tv_user_name)
    TextView tvUserName;


    @BindView(R.id.img_msg)
    ImageView imgMsg;
    @BindView(R.id.img_setting)
    ImageView imgSetting;
    @BindView(R.id.tv_focus_count)
    TextView tvFocusCount;
    @BindView(R.id.ll_mine_order)
    LinearLayout llMineOrder;
    @BindView(R.id.img_wait_pay)
    ImageView imgWaitPay;
    @BindView(R.id.tv_wait_pay_count)
    TextView tvWaitPayCount;
    @BindView(R.id.rl_wiat_pay)
    RelativeLayout rlWiatPay;
    @BindView(R.id.img_wait_send_out)
    ImageView imgWaitSendOut;
    @BindView(R.id.tv_wait_send_count)
    TextView tvWaitSendCount;
    @BindView(R.id.rl_wait_send_out)
    RelativeLayout rlWaitSendOut;
    @BindView(R.id.img_wait_receiver)
    ImageView imgWaitReceiver;
    @BindView(R.id.tv_wait_receiver_count)
    TextView tvWaitReceiverCount;
    @BindView(R.id.rl_wiat_receiver)
    RelativeLayout rlWiatReceiver;
    @BindView(R.id.img_wait_evaluate)
    ImageView imgWaitEvaluate;
    @BindView(R.id.tv_wait_evaluate_count)
    TextView tvWaitEvaluateCount;
    @BindView(R.id.rl_wait_eveluate)
    RelativeLayout rlWaitEveluate;
    @BindView(R.id.img_exchange)
    ImageView imgExchange;
    @BindView(R.id.tv_exchange_count)
    TextView tvExchangeCount;
    @BindView(R.id.rl_exchange)
    RelativeLayout rlExchange;
    @BindView(R.id.ll_mine_focus)
    LinearLayout llMineFocus;
    @BindView(R.id.ll_mine_info)
    LinearLayout llMineInfo;
    @BindView(R.id.ll_mine_address_manager)
    LinearLayout llMineAddressManager;
    @BindView(R.id.tv_msg_count)
    TextView tvMsgCount;
    @BindView(R.id.ll_mine_inside)
    LinearLayout llMineInside;
    @BindView(R.id.ll_see_client_service)
    LinearLayout llSeeClientService;
    @BindView(R.id.ll_search_client_service)
    LinearLayout llSearchClientService;
    @BindView(R.id.ll_share_friend)
    LinearLayout llShareFriend;
    @BindView(R.id.img_mebmer_level)
    ImageView imgMebmerLevel;
    @BindView(R.id.tv_user_level)
    TextView tvUserLevel;
    @BindView(R.id.tv_mine_wallet)
    TextView tvMineWallet;
    @BindView(R.id.tv_see_client_service)
    TextView tvSeeClientService;
    @BindView(R.id.tv_inside_center)
    TextView tvInsideCenter;
    /**
     * Small marker on the agent entry, shown only while the staff-apply count is above zero.
     */
    @BindView(R.id.view_inside_unread_flag)
    View viewInsideUnreadFlag;
    /**
     * Divider shown and hidden together with the agent entry llMineInside.
     */
    @BindView(R.id.view_invite_friend_bottom_line)
    View viewInviteFriendBottomLine;

    @Override
    protected int setLayoutId() {
        return R.layout.fragment_me;
    }

    @Override
    protected void initData() {

    }

    @Override
    protected void initView() {
        // Top padding equal to the status bar height keeps the header content below the status
        // bar.
        llHeader.setPadding(0, BQJSPUtils.getStatusBarHeight(getActivity()), 0, 0);
    }

    @Override
    public void onResume() {
        super.onResume();
        // Refreshing on every resume lets counts changed on other screens, such as after paying an
        // order, show up on return.
        presenter.getOrderCount();
        presenter.getUserInfo();
    }

    @Override
    public void bindUserInfoDataToUI(UserInfoBean bean) {
        // A null bean leaves whatever the views showed before.
        if (bean == null) {
            return;
        }
        // The avatar image and its tap-to-preview listener are set only when an avatar URL is
        // present.
        if (!TextUtils.isEmpty(bean.getAvatarUrl())) {
            Glide.with(getContext()).load(bean.getAvatarUrl()).into(imgHead);
            imgHead.setOnClickListener(view -> {
                // The preview screen gets a one-element URL list and start position 0.
                ArrayList<String> images = new ArrayList<>();
                images.add(bean.getAvatarUrl());
                Intent intent = new Intent(getContext(), ShowItemsPicActivity.class);
                intent.putStringArrayListExtra("imageUrls", images);
                intent.putExtra("position", 0);
                getContext().startActivity(intent);
            });
        }
        tvUserName.setText(bean.getNickName());
        tvFocusCount.setText(String.valueOf(bean.getFocusCount()));
        tvUserLevel.setText(bean.getLevel());
        // The badge shows the sum of both counts, for example 3 messages plus 2 staff applications
        // shows "5". A sum of 0 hides it.
        if (bean.getMsgCount() + bean.getStaffApplyCount() > 0) {
            tvMsgCount.setVisibility(View.VISIBLE);
            tvMsgCount.setText(String.valueOf(bean.getMsgCount() + bean.getStaffApplyCount()));
        } else {
            tvMsgCount.setVisibility(View.GONE);
        }
        viewInsideUnreadFlag.setVisibility(bean.getStaffApplyCount() > 0? View.VISIBLE:View.GONE);
        // An empty staff id and the id "9999" are treated alike. Both show the fixed fallback
        // label and store "9999" both through BQJSPUtils and under "staffid". Any other id is
        // shown with the suffix and stored under "staffid" only.
        if (!TextUtils.isEmpty(bean.getStaffId()) && !bean.getStaffId().equals("9999")) {
            tvSeeClientService.setText(bean.getStaffId() + "【查看】");
            SharedPreferencesHelper.getInstance(getActivity()).put("staffid", bean.getStaffId());
        } else {
            tvSeeClientService.setText( "总部【查看】");
            BQJSPUtils.setStaffId(getActivity(), "9999");
            SharedPreferencesHelper.getInstance(getActivity()).put("staffid", "9999");
        }
        // The label text set here is later read by jumpToInsideCenter as state, so these strings
        // must match the ones compared there. The agent branch shows the entry as the applicant
        // branch does.
        if (bean.isAgent()) {
            viewInviteFriendBottomLine.setVisibility(View.VISIBLE);
            llMineInside.setVisibility(View.VISIBLE);
            tvInsideCenter.setText("inside中心");
        } else if (bean.isApplyAgent()) {
            viewInviteFriendBottomLine.setVisibility(View.VISIBLE);
            llMineInside.setVisibility(View.VISIBLE);
            tvInsideCenter.setText("申请成为客服");
        }else{
            // When the user is neither agent nor applicant, the entry is hidden and tvInsideCenter
            // keeps its old text, so jumpToInsideCenter cannot be reached from it.
            viewInviteFriendBottomLine.setVisibility(View.GONE);
            llMineInside.setVisibility(View.GONE);
        }
    }

    @Override
    public void bindOrderCountDataToUI(OrderCountBean bean) {
        if (bean == null) {
            return;
        }
        // Each badge caps at "99+". For example, 150 pending shows "99+", 7 shows "7" and 0 hides
        // the badge.
        if (bean.getPendingCount() > 0) {
            tvWaitPayCount.setText(bean.getPendingCount() > 99 ? "99+" : String.valueOf(bean.getPendingCount()));
            tvWaitPayCount.setVisibility(View.VISIBLE);
        } else {
            tvWaitPayCount.setVisibility(View.GONE);
        }
        if (bean.getPayedCount() > 0) {
            tvWaitSendCount.setText(bean.getPayedCount() > 99 ? "99+" : bean.getPayedCount() + "");
            tvWaitSendCount.setVisibility(View.VISIBLE);
        } else {
            tvWaitSendCount.setVisibility(View.GONE);
        }
        if (bean.getPostedOutCount() > 0) {
            tvWaitReceiverCount.setText(bean.getPostedOutCount() > 99 ? "99+" : bean.getPostedOutCount() + "");
            tvWaitReceiverCount.setVisibility(View.VISIBLE);
        } else {
            tvWaitReceiverCount.setVisibility(View.GONE);
        }
        if (bean.getRefundCount() > 0) {
            tvExchangeCount.setText(bean.getRefundCount() > 99 ? "99+" :  bean.getRefundCount()+"");
            tvExchangeCount.setVisibility(View.VISIBLE);
        } else {
            tvExchangeCount.setVisibility(View.GONE);
        }
        if (bean.getReceivedCount() > 0) {
            tvWaitEvaluateCount.setText(bean.getReceivedCount() > 99 ? "99+" : bean.getReceivedCount() + "");
            tvWaitEvaluateCount.setVisibility(View.VISIBLE);
        } else {
            tvWaitEvaluateCount.setVisibility(View.GONE);
        }
    }

    @Override
    public void bindMemberStaffDataToUI(MemberStaffBean bean) {
        // A null bean shows no popup at all.
        if (bean != null) {
            if (bean.getCommentInfo() != null) {
                // With comment info present, the popup gets the five rating values from it plus
                // the bean's total score, apply status and system-staff flag.
                KeFuPopup window = new KeFuPopup(getContext());
                window.setContent(bean.getStaffId(), bean.getInviteCode(), bean.getAvatarUrl(),
                        bean.getCommentInfo().getReplySpeed(), bean.getCommentInfo().getReturnVisit(),
                        bean.getCommentInfo().getAverageScore(), bean.getCommentInfo().getHandleManner(),
                        bean.getCommentInfo().getHandleQuestion(), bean.getTotalScore(), bean.getApplyStatus(),bean.isSysStaff());
                new XPopup.Builder(getContext()).asCustom(window).show();
            } else {
                // Without comment info, the five rating values are passed as 0.0 and the other
                // fields are the same as above.
                KeFuPopup window = new KeFuPopup(getContext());
                window.setContent(bean.getStaffId(), bean.getInviteCode(), bean.getAvatarUrl(),
                       0.0,0.0,0.0,
                        0.0,0.0, bean.getTotalScore(), bean.getApplyStatus(),bean.isSysStaff());
                new XPopup.Builder(getContext()).asCustom(window).show();
            }
        }
    }

    @Override
    public MePresenter initPresenter() {
        return new MePresenter(this);
    }

    @OnClick({R.id.img_setting, R.id.img_msg, R.id.ll_mine_order, R.id.rl_wiat_pay, R.id.rl_wait_send_out, R.id.rl_exchange, R.id.rl_wiat_receiver,
            R.id.rl_wait_eveluate, R.id.ll_mine_focus, R.id.ll_share_friend, R.id.ll_mine_info, R.id.ll_mine_address_manager, R.id.ll_see_client_service,
            R.id.ll_search_client_service, R.id.ll_mine_inside,})
    public void onClick(View view) {
        // The order badges open OrderListActivity with tab indexes 1 to 4 in badge order, and the
        // whole order list uses 0. After-sales opens its own screen.
        switch (view.getId()) {
            case R.id.img_msg: //消息跳转
                MessageActivity.jumpMessageActivity(getActivity());
                break;
            case R.id.img_setting: //设置页面跳转
                SetUpActivity.jumpSetUpActivity(getActivity());
                break;
            case R.id.ll_mine_order: //跳转订单全部界面
                OrderListActivity.launcheActivity(getActivity(),0);
                break;
            case R.id.rl_wiat_pay://跳转到待付款列表
                OrderListActivity.launcheActivity(getActivity(), 1);
                break;
            case R.id.rl_wait_send_out://跳转到待发货界面
                OrderListActivity.launcheActivity(getActivity(), 2);
                break;
            case R.id.rl_wiat_receiver: //跳转到待收货界面
                OrderListActivity.launcheActivity(getActivity(), 3);
                break;
            case R.id.rl_wait_eveluate: //跳转到待评价界面
                OrderListActivity.launcheActivity(getActivity(), 4);
                break;
            case R.id.rl_exchange: //跳转售后列表
                ExchangeOrderActivity.launchActivity(getActivity());
                break;
            case R.id.ll_mine_focus: //我的关注
                FocusActivity.jumpFocusActivity(getActivity());
                break;
            case R.id.ll_mine_info: //跳转个人信息界面
                UserInfoActivity.jumpUserInfoActivity(getActivity());
                break;
            case R.id.ll_share_friend: //跳转到邀请好友界面
                InviteFriendsActivity.jumpInviteFriendsActivity(getActivity());
                break;
            case R.id.ll_mine_inside: //跳转到inside中心
                jumpToInsideCenter();
                break;
            case R.id.ll_mine_address_manager: //跳转到地址管理
                AddressManagerActivity.jumpAddressManagerActivity(getActivity(), "0");
                break;
            case R.id.ll_see_client_service: //查看我的客服
                // No screen opens here, because the staff popup appears only when
                // bindMemberStaffDataToUI receives the data.
                presenter.getMemberStaff();
                break;
            case R.id.ll_search_client_service: //找客服
                SearchAgentActivity.jumpSearchAgentActivity(getActivity());
                break;

            default:
                break;
        }
    }


    private void jumpToInsideCenter() {
        // The choice rests on the exact label text set in bindUserInfoDataToUI. Any other text
        // does nothing.
        if ("inside中心".equals(tvInsideCenter.getText())) {
            // A user info bean from the presenter that reports complete opens the centre directly.
            // A missing bean or an incomplete one goes through the agent-process check, whose
            // answer arrives in checkApplayProcess.
            if (presenter.getUserInfoBean() != null && presenter.getUserInfoBean().isComplete()) {
                InsideCenterActivity.jumpInsideCenterActivity(getActivity());
            } else {
                presenter.getAgentProcess();//检查客服状态
            }
        } else if ("申请成为客服".equals(tvInsideCenter.getText())) {
            // The applicant path first asks for the user's condition, and the answer arrives in
            // checkAgentCondition.
            presenter.getUserCondition();
        }
    }

    @Override
    public void checkApplayProcess(AgentProcessBean bean) {
        // The routing works as follows. "applying" and "failed" open step three, "confirmed" and
        // "cancel" open step one, and a null bean opens step one. Any other status opens nothing.
        if (bean != null) {
            if (bean.getStatus().equals("applying")) { //审核中
                ApplyAgentStepThreeActivity.jumpApplyAgentStepThreeActivity(getActivity()); //跳转到审核步骤
            } else if (bean.getStatus().equals("confirmed")) {
                ApplyAgentStepOneActivity.jumpApplyAgentStepOneActivity(getActivity()); //跳转到步骤1
            } else if (bean.getStatus().equals("failed")) { //审核失败
                ApplyAgentStepThreeActivity.jumpApplyAgentStepThreeActivity(getActivity()); //跳转到步骤3
            } else if (bean.getStatus().equals("cancel")) { //已取消
                ApplyAgentStepOneActivity.jumpApplyAgentStepOneActivity(getActivity()); //跳转到步骤1
            }
        } else {
            ApplyAgentStepOneActivity.jumpApplyAgentStepOneActivity(getActivity()); //跳转到步骤1
        }
    }

    @Override
    public void checkAgentCondition(UserConditionBean bean) {
        // A completed agent profile or the condition "apply" leads to the process check and then
        // to checkApplayProcess. Otherwise the apply screen opens with the name currently shown in
        // tvUserName.
        if (bean.isAgentComplete() || bean.getAgentCondition().equals("apply")) {
            presenter.getAgentProcess();//检查客服状态
        } else {
            ApplyAgentActivity.jumpApplyAgentActivity(getActivity(), tvUserName.getText().toString());
        }
    }

}
