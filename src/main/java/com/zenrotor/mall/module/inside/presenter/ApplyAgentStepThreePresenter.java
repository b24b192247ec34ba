/*
 * Sends the agent-application cancel request and loads the application progress for the signed-in
 * member, handing the results to the view.
 */
package com.zenrotor.mall.module.inside.presenter;

import com.zenrotor.mall.base.KBasePresenter;
import com.zenrotor.mall.model.BQJResponse;
import com.zenrotor.mall.module.inside.api.ModuleInsideCenterApi;
import com.zenrotor.mall.module.inside.contact.ApplyAgentStepThreeView;
import com.zenrotor.mall.module.user.api.ModuleUserApi;
import com.zenrotor.mall.module.user.entity.AgentProcessBean;
import com.zenrotor.mall.net.DialogCallback;
import com.zenrotor.mall.net.JsonCallback;
import com.zenrotor.mall.utils.BQJSPUtils;
import com.lljjcoder.style.citylist.Toast.ToastUtils;
import com.lzy.okgo.model.Response;

public class ApplyAgentStepThreePresenter extends KBasePresenter<ApplyAgentStepThreeView> {
    public ApplyAgentStepThreePresenter(ApplyAgentStepThreeView view) {
        super(view);
    }

    /**
     * Nothing to set up; the presenter only acts when its methods are called.
     */
    @Override
    protected void init() {

    }

    /**
     * 取消代理申请
     */
    public void applyAgentCancel(String applyRecordId) {

        // The server message is toasted whatever the code, and only code 0 tells the view the
        // cancel succeeded.
        ModuleInsideCenterApi.cancelApplyAgent(BQJSPUtils.getMemberId(view.getContext()),
                applyRecordId, new DialogCallback<BQJResponse<Object>>(view.getContext()) {
                    @Override
                    public void onSuccess(Response<BQJResponse<Object>> response) {
                        // Skips all UI work when the view reference is gone by the time the
                        // response arrives.
                        if (view == null){
                            return;
                        }
                        ToastUtils.showShortToast(view.getContext(), response.body().getMessage());
                        if (response.body().getCode() == 0) {
                            view.cancelApplyAgentSuccess();
                        }
                    }
                });
    }

    /**
     * 获取申请进度
     */
    public void getAgentProcess() {
        // Progress reaches the view only on code 0; other codes are dropped without a message.
        ModuleUserApi.agentProcess(BQJSPUtils.getMemberId(view.getContext()), new JsonCallback<BQJResponse<AgentProcessBean>>(view.getContext()) {
            @Override
            public void onSuccess(Response<BQJResponse<AgentProcessBean>> response) {
                if (view == null){
                    return;
                }
                if (response.body().getCode() == 0){
                    view.bindAgentProcessDataToUI(response.body().getData());
                }
            }
        });
    }
}
