/*
 * Shows the status of a submitted distributor application as a timeline and offers retry, cancel
 * or modify depending on that status. initView marks the second and third step indicators as
 * active, and initData asks the presenter for the progress. bindAgentProcessDataToUI fills the
 * timeline rows and buttons for the applying and failed statuses. applyId is the state shared
 * between that callback and the cancel and modify actions.
 */
package com.zenrotor.mall.module.inside.activity;

import android.app.Activity;
import android.content.Intent;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import com.zenrotor.mall.R;
import com.zenrotor.mall.base.KBaseActivity;
import com.zenrotor.mall.module.inside.contact.ApplyAgentStepThreeView;
import com.zenrotor.mall.module.inside.entity.ApplyAgentSubmitInfoBean;
import com.zenrotor.mall.module.inside.presenter.ApplyAgentStepThreePresenter;
import com.zenrotor.mall.module.user.entity.AgentProcessBean;
import com.zenrotor.mall.view.dialog.BQJDialog;

/**
 * 申请分销商
 */
public class ApplyAgentStepThreeActivity extends KBaseActivity<ApplyAgentStepThreePresenter> implements ApplyAgentStepThreeView {
    ImageView imgStepOne;
    TextView tvStepOneTitle;
    TextView tvStepOneDate;
    RelativeLayout rlStepOne;
    ImageView imgIdentity;
    TextView tvIdentity;
    LinearLayout llIdentity;
    ImageView imgPerfectInfo;
    TextView tvPerfectInfo;
    LinearLayout llPerfectInfo;
    ImageView imgWaitCheck;
    TextView tvWaitCheck;
    LinearLayout llWaitCheck;
    View viewStepOne;
    View viewStepTwo;
    ImageView imgStepTwo;
    TextView tvStepTwoTitle;
    TextView tvStepTwoDate;
    RelativeLayout rlStepTwo;
    View viewProcessTwoBottom;
    LinearLayout llBottom;
    TextView tvApplyRetry;
    TextView tvCancel;
    TextView tvModifyInfo;
    RelativeLayout rlStepThree;
    ImageView imgStepThree;
    TextView tvStepThreeTitle;
    TextView tvStepThreeDate;

    /**
     * Set only for the applying status; otherwise it stays empty, so a cancel or modify before
     * then passes an empty id.
     */
    private String applyId = "";

    /**
     * Starts this screen with no extras.
     */
    public static void jumpApplyAgentStepThreeActivity(Activity activity) {
        Intent intent = new Intent(activity, ApplyAgentStepThreeActivity.class);
        activity.startActivity(intent);
    }

    @Override
    protected int setLayoutId() {
        return R.layout.activity_apply_agent_step_three;
    }

    @Override
    protected void initView() {
        initToolBar(true, "客服申请");
        // Colors the info and waiting-review steps and both connector lines in the main color,
        // marking the flow as past its first two steps.
        imgPerfectInfo.setImageResource(R.drawable.sqfxs_xxbqq1);
        tvPerfectInfo.setTextColor(getResources().getColor(R.color.colormain));
        viewStepOne.setBackgroundColor(getResources().getColor(R.color.colormain));
        imgWaitCheck.setImageResource(R.drawable.sqfxs_ddsh1);
        tvWaitCheck.setTextColor(getResources().getColor(R.color.colormain));
        viewStepTwo.setBackgroundColor(getResources().getColor(R.color.colormain));
    }

    @Override
    protected void initData() {
        // Progress is requested when the screen initialises; the timeline keeps its layout state
        // until bindAgentProcessDataToUI runs.
        presenter.getAgentProcess();
    }

    @Override
    public ApplyAgentStepThreePresenter initPresenter() {
        return new ApplyAgentStepThreePresenter(this);
    }


    public void onClick(View view) {
        switch (view.getId()) {
            // Retry opens step one again without finishing this screen.
            case R.id.tv_apply_retry:
                ApplyAgentStepOneActivity.jumpApplyAgentStepOneActivity(this);
                break;
            case R.id.tv_cancel:
                // Cancel sends the stored applyId; cancelApplyAgentSuccess then closes the screen.
                presenter.applyAgentCancel(applyId);
                break;
            case R.id.tv_modify_info:
                // Modify asks for confirmation first, and only the yes button acts.
                BQJDialog dialog = new BQJDialog(this);
                dialog.setYes("确定")
                        .setNo("取消")
                        .setTitle("确定要修改信息吗？")
                        .setMessage("修改信息将重新等待审核")
                        .setOnClickBottomListener(new BQJDialog.OnClickBottomListener() {
                            @Override
                            public void onYesClick() {
                                // Step two receives empty photo values and the stored applyId, the
                                // reverse of what step one passes. finish then removes this screen
                                // from the back stack.
                                ApplyAgentStepTwoActivity.jumpApplyAgentStepTwoActivity(ApplyAgentStepThreeActivity.this,
                                        "", "", applyId);
                                finish();
                            }

                            @Override
                            public void onNoClick() {
                            }
                        })
                        .show();
                break;
        }
    }

    @Override
    public void bindAgentProcessDataToUI(AgentProcessBean agentProcessBean) {
        // Null data, or any status other than applying or failed, leaves the screen unchanged.
        if (agentProcessBean != null) {
            // Applying shows two rows, newest first, both timed at applyTime. The third row is
            // gone, and the line under row two is invisible but keeps its space.
            if ("applying".equals(agentProcessBean.getStatus())) {
                rlStepOne.setVisibility(View.VISIBLE);
                rlStepTwo.setVisibility(View.VISIBLE);
                viewProcessTwoBottom.setVisibility(View.INVISIBLE);
                rlStepThree.setVisibility(View.GONE);
                tvStepOneTitle.setText("系统正在审核");
                tvStepOneDate.setText(agentProcessBean.getApplyTime());
                tvStepTwoTitle.setText("申请资料已提交");
                tvStepTwoDate.setText(agentProcessBean.getApplyTime());
                tvApplyRetry.setVisibility(View.GONE);
                tvCancel.setVisibility(View.VISIBLE);
                tvModifyInfo.setVisibility(View.VISIBLE);
                applyId = agentProcessBean.getApplyId();
            } else if ("failed".equals(agentProcessBean.getStatus())) {
                rlStepOne.setVisibility(View.VISIBLE);
                rlStepTwo.setVisibility(View.VISIBLE);
                rlStepThree.setVisibility(View.VISIBLE);
                viewProcessTwoBottom.setVisibility(View.VISIBLE);
                tvStepOneTitle.setText("审核失败，拒绝原因:" + agentProcessBean.getReason());
                tvStepOneDate.setText(agentProcessBean.getFailedTime());
                tvStepTwoTitle.setText("系统正在审核");
                tvStepTwoDate.setText(agentProcessBean.getApplyTime());
                tvStepThreeTitle.setText("申请资料已提交");
                tvStepThreeDate.setText(agentProcessBean.getApplyTime());
                tvApplyRetry.setVisibility(View.VISIBLE);
                tvCancel.setVisibility(View.GONE);
                tvModifyInfo.setVisibility(View.GONE);
            }
        }
    }

    @Override
    public void cancelApplyAgentSuccess() {
        finish();
    }

    @Override
    public void getAgentUserInfoSuccess(ApplyAgentSubmitInfoBean bean) {

    }
}
