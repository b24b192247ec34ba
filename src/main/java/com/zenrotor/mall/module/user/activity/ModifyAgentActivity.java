/*
 * Shows one agent-change request passed in the intent and lets the agent answer it through
 * ModifyAgentPresenter. jumpModifyAgentActivity stores the row under "apply", and initData reads
 * it back and fills the views. onClick sends the answer with the request's apply id, and
 * modifyAgentSuccess, the presenter's callback, toasts and closes the screen.
 */
package com.zenrotor.mall.module.user.activity;

import android.app.Activity;
import android.content.Intent;
import android.text.TextUtils;
import android.view.View;
import android.widget.Button;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.zenrotor.mall.R;
import com.zenrotor.mall.base.KBaseActivity;
import com.zenrotor.mall.module.user.adapter.ApplyModifyAgentAdapter;
import com.zenrotor.mall.module.user.contact.ModifyAgentView;
import com.zenrotor.mall.module.user.entity.ApplyAgentBean;
import com.zenrotor.mall.module.user.presenter.ModifyAgentPresenter;
import com.zenrotor.mall.utils.DateUtils;
import com.bumptech.glide.Glide;
import com.lljjcoder.style.citylist.Toast.ToastUtils;

/**
 * One member's request to have this agent as their agent: agree, or refuse with a reason. The list
 * reloads when this screen closes.
 */
public class ModifyAgentActivity extends KBaseActivity<ModifyAgentPresenter> implements ModifyAgentView {

    ImageView imgHead;
    TextView tvName;
    TextView tvMobile;
    TextView tvOldStaff;
    TextView tvApplyTime;
    TextView tvStatus;
    LinearLayout llHandle;
    EditText etRefusedReason;
    Button btnAgree;
    Button btnRefuse;

    /**
     * The request taken from the intent. initData sets it and onClick reads its apply id, so a
     * click is only meaningful after initData found a row.
     */
    private ApplyAgentBean.RowsBean apply;

    /**
     * The row travels as a Serializable extra under the key "apply", the same key initData reads.
     */
    public static void jumpModifyAgentActivity(Activity activity, ApplyAgentBean.RowsBean rowsBean) {
        Intent intent = new Intent(activity, ModifyAgentActivity.class);
        intent.putExtra("apply", rowsBean);
        activity.startActivity(intent);
    }

    @Override
    protected int setLayoutId() {
        return R.layout.activity_modify_agent;
    }

    @Override
    protected void initView() {
        initToolBar(true, "修改客服申请");
    }

    @Override
    protected void initData() {
        // Without the request there is nothing to show or answer, so the screen closes at once.
        // The return stops the view filling below from dereferencing null.
        apply = (ApplyAgentBean.RowsBean) getIntent().getSerializableExtra("apply");
        if (apply == null) {
            finish();
            return;
        }
        Glide.with(this).load(apply.getAvatarUrl()).into(imgHead);
        tvName.setText(apply.getNickName());
        tvMobile.setText(apply.getMobile());
        tvOldStaff.setText("原客服：" + apply.getOldStaffId());
        // The apply time is rendered with the pattern "yyyy-MM-dd HH:mm", giving year, month, day,
        // hour and minute.
        tvApplyTime.setText(DateUtils.convertToString(apply.getApplyTime(), "yyyy-MM-dd HH:mm"));
        // The status label comes from the list adapter's statusText, so this screen and the list
        // show the same wording for a status.
        tvStatus.setText(ApplyModifyAgentAdapter.statusText(apply.getStatus()));
        // Only a request still waiting can be answered.
        llHandle.setVisibility("applying".equals(apply.getStatus()) ? View.VISIBLE : View.GONE);
    }

    @Override
    public ModifyAgentPresenter initPresenter() {
        return new ModifyAgentPresenter(this);
    }

    public void onClick(View view) {
        switch (view.getId()) {
            case R.id.btn_agree:
                // Agreeing needs no reason, so an empty string is sent together with true.
                presenter.modifyAgent(apply.getApplyId(), "", true);
                break;
            case R.id.btn_refuse:
                // The reason is trimmed, so input of only spaces counts as empty. The toast then
                // asks for a reason and nothing is sent.
                String reason = etRefusedReason.getText().toString().trim();
                if (TextUtils.isEmpty(reason)) {
                    ToastUtils.showShortToast(this, "请输入拒绝原因");
                    return;
                }
                presenter.modifyAgent(apply.getApplyId(), reason, false);
                break;
        }
    }

    /**
     * Presenter callback after the answer succeeded. It toasts "处理成功" (handled successfully) and
     * closes the screen.
     */
    @Override
    public void modifyAgentSuccess() {
        ToastUtils.showShortToast(this, "处理成功");
        finish();
    }
}
