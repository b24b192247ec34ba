/*
 * Registers an account from a WeChat openId plus a phone number, verification code and nickname,
 * then signs the new account in. The server's message is toasted on every response, success or
 * not. On code 0, login saves the session to SharedPreferencesHelper, registers a JPush alias and
 * runs the cleanup of both activity managers before the view is told of the success.
 */
package com.zenrotor.mall.module.user.presenter;

import cn.jpush.android.api.JPushInterface;

import com.zenrotor.mall.base.KBasePresenter;
import com.zenrotor.mall.model.BQJResponse;
import com.zenrotor.mall.module.user.api.ModuleUserApi;
import com.zenrotor.mall.module.user.contact.WechatLoginRegisterView;
import com.zenrotor.mall.module.user.entity.LoginBean;
import com.zenrotor.mall.net.DialogCallback;
import com.zenrotor.mall.old.MyUtils.ActivityManager;
import com.zenrotor.mall.old.MyUtils.SharedPreferencesHelper;
import com.zenrotor.mall.utils.ActivityStackManager;
import com.lljjcoder.style.citylist.Toast.ToastUtils;
import com.lzy.okgo.model.Response;

import java.util.Date;

public class WechatLoginRegisterPresenter extends KBasePresenter<WechatLoginRegisterView> {

    public WechatLoginRegisterPresenter(WechatLoginRegisterView view) {
        super(view);
    }

    @Override
    protected void init() {

    }

    private void login(LoginBean loginBean){
        SharedPreferencesHelper.getInstance(view.getContext()).put("id", loginBean.getUser().getId());
        SharedPreferencesHelper.getInstance(view.getContext()).put("phone", loginBean.getUser().getUserName());
        SharedPreferencesHelper.getInstance(view.getContext()).put("token", loginBean.getJwt().getAccess_token());
        SharedPreferencesHelper.getInstance(view.getContext()).put("token_type", loginBean.getJwt().getToken_type());
        // The int cast keeps only the low 32 bits of the millisecond count, so the value stored
        // and later used as the alias sequence may be negative.
        SharedPreferencesHelper.getInstance(view.getContext()).put("login_time", (int) new Date().getTime());

        // the stored login time serves as the JPush alias sequence
        int seq = (int) SharedPreferencesHelper.getInstance(view.getContext()).getValue("login_time", 0);
        // Hyphens in the user id become underscores in the alias, e.g. "x-1" becomes "x_1".
        JPushInterface.setAlias(view.getContext(), seq, loginBean.getUser().getId().replaceAll("-", "_"));
        ActivityManager.getInstance().exit();
        // Runs after ActivityManager's exit, so both managers' cleanup has finished before the
        // view is notified.
        ActivityStackManager.getAppInstance().finishAllActivityExcludeMainPage();
    }

    /**
     * All five arguments are forwarded unchanged; uInoId goes in the slot after openId.
     */
    public void wechatLoginRegister(String phone,String authCode,String openId,String uInoId,String nickname) {
        ModuleUserApi.wechatLoginRegister(phone, authCode, openId, uInoId, nickname, new DialogCallback<BQJResponse<LoginBean>>(view.getContext()) {
            @Override
            public void onSuccess(Response<BQJResponse<LoginBean>> response) {
                if(view == null){
                    return;
                }
                // Shown before the code check, so the message appears for failures and for a
                // successful registration alike.
                ToastUtils.showShortToast(view.getContext(),response.body().getMessage());
                if (response.body().getCode() == 0) {
                    login(response.body().getData());
                    view.wechatLoginRegisterSuccess();
                }
            }
        });
    }

}
