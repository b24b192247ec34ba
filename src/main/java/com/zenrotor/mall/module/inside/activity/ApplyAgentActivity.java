/*
 * Shows the conditions for becoming an agent and lets the member move on to step one once allowed.
 * initView finds the views and wires the button, and initData asks the server for the conditions.
 * The reply sets canApply and fills one text row per condition. The screen has no presenter, so
 * initPresenter returns null, which KBaseActivity's onDestroy checks for.
 */
package com.zenrotor.mall.module.inside.activity;

import android.app.Activity;
import android.content.Intent;
import android.view.View;
import android.widget.Button;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.zenrotor.mall.R;
import com.zenrotor.mall.base.BasePresenter;
import com.zenrotor.mall.base.KBaseActivity;
import com.zenrotor.mall.model.BQJResponse;
import com.zenrotor.mall.module.inside.api.ModuleInsideCenterApi;
import com.zenrotor.mall.module.inside.entity.ApplyAgentConditionBean;
import com.zenrotor.mall.net.DialogCallback;
import com.zenrotor.mall.utils.BQJSPUtils;
import com.zenrotor.mall.utils.DisplayUtils;
import com.lljjcoder.style.citylist.Toast.ToastUtils;
import com.lzy.okgo.model.Response;

/**
 * 申请成为客服的条件。条件都达成（agentCondition 为 "apply"）后才能进入申请第一步
 */
public class ApplyAgentActivity extends KBaseActivity<BasePresenter> {

    TextView tvApplyUserName;
    LinearLayout llApplyConditions;
    Button btnApplyAgent;

    /**
     * Stays false until a successful reply, so a tap before the reply arrives only shows the
     * toast.
     */
    private boolean canApply = false;

    public static void jumpApplyAgentActivity(Activity activity, String userName) {
        Intent intent = new Intent(activity, ApplyAgentActivity.class);
        intent.putExtra("userName", userName);
        activity.startActivity(intent);
    }

    @Override
    protected int setLayoutId() {
        return R.layout.activity_apply_agent;
    }

    @Override
    protected void initView() {
        initToolBar(true, "申请成为客服");
        tvApplyUserName = findViewById(R.id.tv_apply_user_name);
        llApplyConditions = findViewById(R.id.ll_apply_conditions);
        btnApplyAgent = findViewById(R.id.btn_apply_agent);
        tvApplyUserName.setText("Hi，" + getIntent().getStringExtra("userName"));
        btnApplyAgent.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                if (canApply) {
                    ApplyAgentStepOneActivity.jumpApplyAgentStepOneActivity(ApplyAgentActivity.this);
                    // Closing this screen means that going back from step one does not return
                    // here.
                    finish();
                } else {
                    ToastUtils.showShortToast(ApplyAgentActivity.this, "暂未满足申请条件");
                }
            }
        });
    }

    @Override
    protected void initData() {
        ModuleInsideCenterApi.applyAgent(BQJSPUtils.getMemberId(this), new DialogCallback<BQJResponse<ApplyAgentConditionBean>>(this) {
            @Override
            public void onSuccess(Response<BQJResponse<ApplyAgentConditionBean>> response) {
                // The reply can arrive after the user has left; binding then would touch a closing
                // screen.
                if (isFinishing()) {
                    return;
                }
                // Only code 0 with data binds; anything else shows the server's message and leaves
                // the button as it was.
                if (response.body().getCode() == 0 && response.body().getData() != null) {
                    bindConditionDataToUI(response.body().getData());
                } else {
                    ToastUtils.showShortToast(ApplyAgentActivity.this, response.body().getMessage());
                }
            }
        });
    }

    @Override
    public BasePresenter initPresenter() {
        return null;
    }

    private void bindConditionDataToUI(ApplyAgentConditionBean bean) {
        // Either flag is enough, and "apply".equals also keeps a null agentCondition from
        // throwing.
        canApply = bean.isAgentComplete() || "apply".equals(bean.getAgentCondition());
        btnApplyAgent.setText(canApply ? "立即申请" : "暂未满足条件");
        // Cleared first so that binding again does not add the rows twice.
        llApplyConditions.removeAllViews();
        if (bean.getConditions() == null) {
            return;
        }
        for (ApplyAgentConditionBean.ConditionBean condition : bean.getConditions()) {
            TextView row = new TextView(this);
            row.setTextSize(14);
            row.setPadding(0, DisplayUtils.dip2px(this, 8), 0, DisplayUtils.dip2px(this, 8));
            // E.g. name 累计消费, desc 已消费 50.00 / 100.00 元, not reached, gives 累计消费：已消费 50.00 /
            // 100.00 元（未达成） in colormain.
            row.setText(condition.getName() + "：" + condition.getDesc() + (condition.isReached() ? "（已达成）" : "（未达成）"));
            row.setTextColor(getResources().getColor(condition.isReached() ? R.color.color333333 : R.color.colormain));
            llApplyConditions.addView(row);
        }
    }
}
