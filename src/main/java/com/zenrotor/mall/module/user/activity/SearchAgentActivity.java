/*
 * Lets the member look up one agent and attach to it, calling ModuleUserApi directly with no
 * presenter. A search fills the agent field and the result panel. The choose button reads that
 * field, sends the agent's staff id and closes the screen on success. Both callbacks check
 * isFinishing, so answers that arrive after the user has left do nothing.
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
import com.zenrotor.mall.base.BasePresenter;
import com.zenrotor.mall.base.KBaseActivity;
import com.zenrotor.mall.model.BQJResponse;
import com.zenrotor.mall.module.inside.entity.MineEvaluateBean;
import com.zenrotor.mall.module.user.api.ModuleUserApi;
import com.zenrotor.mall.net.DialogCallback;
import com.zenrotor.mall.net.JsonCallback;
import com.zenrotor.mall.utils.BQJSPUtils;
import com.zenrotor.mall.utils.KeyboardUtil;
import com.bumptech.glide.Glide;
import com.google.gson.JsonObject;
import com.lljjcoder.style.citylist.Toast.ToastUtils;
import com.lzy.okgo.model.Response;

/**
 * "Find an agent": searches an agent by nick name, id or invitation code (SEARCH_AGENT) and
 * chooses the found one as the member's agent (MODIFY_CLIENT_SERVICES, JSON {"staffId"}); the
 * server's message says how the change went.
 */
public class SearchAgentActivity extends KBaseActivity<BasePresenter> {

    EditText etSearchKeyword;
    TextView tvSearch;
    LinearLayout llAgent;
    ImageView imgHead;
    TextView tvStaffId;
    TextView tvInviteCode;
    Button btnChoose;

    /**
     * The last agent found. It is null before any search and after a failed one, and then the
     * choose button does nothing.
     */
    private MineEvaluateBean agent;

    public static void jumpSearchAgentActivity(Activity activity) {
        activity.startActivity(new Intent(activity, SearchAgentActivity.class));
    }

    @Override
    protected int setLayoutId() {
        return R.layout.activity_search_agent;
    }

    @Override
    protected void initView() {
        initToolBar(true, "找客服");
        // The result panel stays hidden until a search returns an agent.
        llAgent.setVisibility(View.GONE);
    }

    @Override
    protected void initData() {

    }

    @Override
    public BasePresenter initPresenter() {
        // This screen has no presenter; the network calls below go straight to ModuleUserApi.
        return null;
    }

    public void onClick(View view) {
        switch (view.getId()) {
            case R.id.tv_search:
                // Trimming makes an all-space keyword count as empty: "  " gives the toast and
                // sends no request.
                String keyword = etSearchKeyword.getText().toString().trim();
                if (TextUtils.isEmpty(keyword)) {
                    ToastUtils.showShortToast(this, "请输入客服昵称、编号或邀请码");
                    return;
                }
                if (KeyboardUtil.isShowSoftInput(this)) {
                    KeyboardUtil.hideSoftInput(this);
                }
                searchAgent(keyword);
                break;
            case R.id.btn_choose:
                if (agent != null) {
                    // Sends the id of the agent from the latest successful search, not the current
                    // text of the search box.
                    chooseAgent(agent.getStaffId());
                }
                break;
        }
    }

    private void searchAgent(String keyword) {
        ModuleUserApi.searchAgent(keyword, BQJSPUtils.getMemberId(this), new DialogCallback<BQJResponse<MineEvaluateBean>>(this) {
            @Override
            public void onSuccess(Response<BQJResponse<MineEvaluateBean>> response) {
                if (isFinishing()) return;
                // A non-zero code is treated as not found, and so is a zero code that comes with
                // no data.
                agent = response.body().getCode() == 0 ? response.body().getData() : null;
                if (agent == null) {
                    llAgent.setVisibility(View.GONE);
                    // The server's message is shown as it is, so the text depends entirely on the
                    // response.
                    ToastUtils.showShortToast(SearchAgentActivity.this, response.body().getMessage());
                    return;
                }
                llAgent.setVisibility(View.VISIBLE);
                Glide.with(SearchAgentActivity.this).load(agent.getAvatarUrl()).into(imgHead);
                // For example, nick name "Lin" and staff id "A12" show as "Lin（编号：A12）".
                tvStaffId.setText(agent.getNickName() + "（编号：" + agent.getStaffId() + "）");
                tvInviteCode.setText("邀请码：" + agent.getInviteCode());
            }
        });
    }

    private void chooseAgent(String staffId) {
        JsonObject json = new JsonObject();
        // The request body is a one-field JSON object, e.g. {"staffId":"A12"}.
        json.addProperty("staffId", staffId);
        ModuleUserApi.modifyClientService(BQJSPUtils.getMemberId(this), json.toString(), new JsonCallback<BQJResponse<Object>>(this) {
            @Override
            public void onSuccess(Response<BQJResponse<Object>> response) {
                if (isFinishing()) return;
                // The message is toasted on both outcomes, but the screen closes only on code 0,
                // so after a failure the user can try again.
                ToastUtils.showShortToast(SearchAgentActivity.this, response.body().getMessage());
                if (response.body().getCode() == 0) {
                    finish();
                }
            }
        });
    }
}
