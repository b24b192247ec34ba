/*
 * Loads, submits and edits the member's agent-application details. Each call uses the member id
 * from BQJSPUtils and reports back through the view, with the loaded data on code 0 and otherwise
 * the server message. Submit and edit check the fields locally first, toast the first problem and
 * send nothing until it is fixed.
 */
package com.zenrotor.mall.module.inside.presenter;

import android.text.TextUtils;

import com.zenrotor.mall.base.KBasePresenter;
import com.zenrotor.mall.model.BQJResponse;
import com.zenrotor.mall.module.inside.api.ModuleInsideCenterApi;
import com.zenrotor.mall.module.inside.contact.ApplyAgentStepTwoView;
import com.zenrotor.mall.module.inside.entity.ApplyAgentSubmitInfoBean;
import com.zenrotor.mall.net.DialogCallback;
import com.zenrotor.mall.utils.BQJSPUtils;
import com.lljjcoder.style.citylist.Toast.ToastUtils;
import com.lzy.okgo.model.Response;

/**
 * 填写用户信息
 */
public class ApplyAgentStepTwoPresenter extends KBasePresenter<ApplyAgentStepTwoView> {

    public ApplyAgentStepTwoPresenter(ApplyAgentStepTwoView view) {
        super(view);
    }

    /**
     * Nothing is prepared ahead; each request reads the member id when it is sent.
     */
    @Override
    protected void init() {

    }

    /**
     * 获取申请代理的用户基础资料
     */
    public void getAgentUserInfo() {
        // Code 0 passes the loaded details to the view; any other code only shows the server
        // message.
        ModuleInsideCenterApi.getApplyAgentInfo(BQJSPUtils.getMemberId(view.getContext()), new DialogCallback<BQJResponse<ApplyAgentSubmitInfoBean>>(view.getContext()) {
            @Override
            public void onSuccess(Response<BQJResponse<ApplyAgentSubmitInfoBean>> response) {
                // Stops when the view is gone before the response comes back.
                if (view == null) {
                    return;
                }
                if (response.body().getCode() == 0) {
                    view.getAgentUserInfoSuccess(response.body().getData());
                } else {
                    ToastUtils.showShortToast(view.getContext(), response.body().getMessage());
                }
            }
        });
    }


    /**
     * 提交代理资料
     */
    public void submitUserInfo(ApplyAgentSubmitInfoBean applyAgentSubmitInfoBean) {
        //检测参数
        if (TextUtils.isEmpty(applyAgentSubmitInfoBean.getRealName())) {
            // Checks run in order: real name, gender, ID card present, ID card length. The first
            // failure stops the submit.
            ToastUtils.showShortToast(view.getContext(), "请填写真实姓名");
            return;
        }
        if (TextUtils.isEmpty(applyAgentSubmitInfoBean.getGender())) {
            ToastUtils.showShortToast(view.getContext(), "请选择性别");
            return;
        }

        if (TextUtils.isEmpty(applyAgentSubmitInfoBean.getIdCard())) {
            ToastUtils.showShortToast(view.getContext(), "请填写身份证号码");
            return;
        }
        // Only the length is checked: a 15-character ID card fails here, while any 18-character
        // one passes.
        if (applyAgentSubmitInfoBean.getIdCard().length() != 18) {
            ToastUtils.showShortToast(view.getContext(), "请填写18位身份证号码");
            return;
        }
        // The server message is shown on every response; submitUserInfoSuccess follows only on
        // code 0.
        ModuleInsideCenterApi.applyAgentSubmitInfo(BQJSPUtils.getMemberId(view.getContext()),
                applyAgentSubmitInfoBean, new DialogCallback<BQJResponse<Object>>(view.getContext()) {
                    @Override
                    public void onSuccess(Response<BQJResponse<Object>> response) {
                        if (view == null) {
                            return;
                        }
                        ToastUtils.showShortToast(view.getContext(), response.body().getMessage());
                        if (response.body().getCode() == 0) {
                            view.submitUserInfoSuccess();
                        }
                    }
                });
    }

    /**
     * 编辑用户信息
     */
    public void modifyUserInfo(ApplyAgentSubmitInfoBean applyAgentSubmitInfoBean) {

        // Edit runs the same checks as submit except gender, so an empty gender still goes to the
        // server.
        if (TextUtils.isEmpty(applyAgentSubmitInfoBean.getRealName())){
            ToastUtils.showShortToast(view.getContext(),"请填写真实姓名");
            return;
        }

        if (TextUtils.isEmpty(applyAgentSubmitInfoBean.getIdCard())){
            ToastUtils.showShortToast(view.getContext(),"请填写身份证号码");
            return;
        }
        // Same 18-character rule as submit.
        if (applyAgentSubmitInfoBean.getIdCard().length() != 18) {
            ToastUtils.showShortToast(view.getContext(),"请填写18位身份证号码");
            return;
        }

        // As with submit, the message is always shown and modifyUserInfoSuccess runs only on code
        // 0.
        ModuleInsideCenterApi.applyAgentModifyInfo(BQJSPUtils.getMemberId(view.getContext()),
                applyAgentSubmitInfoBean, new DialogCallback<BQJResponse<Object>>(view.getContext()) {
                    @Override
                    public void onSuccess(Response<BQJResponse<Object>> response) {
                        if (view == null) {
                            return;
                        }
                        ToastUtils.showShortToast(view.getContext(), response.body().getMessage());
                        if (response.body().getCode() == 0) {
                            view.modifyUserInfoSuccess();
                        }
                    }
                });
    }
}
