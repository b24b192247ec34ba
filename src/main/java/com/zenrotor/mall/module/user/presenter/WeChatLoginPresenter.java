/*
 * Finishes a WeChat sign-in by binding a phone number and verification code to a WeChat openId and
 * unionId. On success, login saves the session to SharedPreferencesHelper, registers a JPush
 * alias, calls ActivityManager's exit, and only then tells the view. Code 20004 hands the phone
 * and code back to the view through wechatLoginFaild, and other non-zero codes are ignored.
 * getAuthCode requests a code without any local check.
 */
package com.zenrotor.mall.module.user.presenter;

import cn.jpush.android.api.JPushInterface;

import com.zenrotor.mall.base.KBasePresenter;
import com.zenrotor.mall.model.BQJResponse;
import com.zenrotor.mall.module.user.api.ModuleUserApi;
import com.zenrotor.mall.module.user.contact.WechatLoginView;
import com.zenrotor.mall.module.user.entity.LoginBean;
import com.zenrotor.mall.net.DialogCallback;
import com.zenrotor.mall.old.MyUtils.ActivityManager;
import com.zenrotor.mall.old.MyUtils.SharedPreferencesHelper;
import com.lljjcoder.style.citylist.Toast.ToastUtils;
import com.lzy.okgo.model.Response;

import java.util.Date;

public class WeChatLoginPresenter extends KBasePresenter<WechatLoginView> {

    public WeChatLoginPresenter(WechatLoginView view) {
        super(view);
    }

    @Override
    protected void init() {

    }

    /**
     * Stores the user id, the user name under the "phone" key, the access token, the token type
     * and the login time, in that order.
     */
    private void login(LoginBean loginBean){
        SharedPreferencesHelper.getInstance(view.getContext()).put("id", loginBean.getUser().getId());
        SharedPreferencesHelper.getInstance(view.getContext()).put("phone", loginBean.getUser().getUserName());
        SharedPreferencesHelper.getInstance(view.getContext()).put("token", loginBean.getJwt().getAccess_token());
        SharedPreferencesHelper.getInstance(view.getContext()).put("token_type", loginBean.getJwt().getToken_type());
        // Casting the millisecond count to int keeps only its low 32 bits, so the stored value can
        // be negative; a count of 4,294,967,301 (2^32 + 5) is stored as 5.
        SharedPreferencesHelper.getInstance(view.getContext()).put("login_time", (int) new Date().getTime());

        // the stored login time serves as the JPush alias sequence
        int seq = (int) SharedPreferencesHelper.getInstance(view.getContext()).getValue("login_time", 0);
        // The alias is the user id with every hyphen replaced by an underscore, e.g. "a-b-c"
        // becomes "a_b_c".
        JPushInterface.setAlias(view.getContext(), seq, loginBean.getUser().getId().replaceAll("-", "_"));
        ActivityManager.getInstance().exit();
    }

    public void wechatLoginBindPhone(final String phone, final String authCode, String openId, String unionId) {
        ModuleUserApi.bindPhone(phone, authCode, openId, unionId, new DialogCallback<BQJResponse<LoginBean>>(view.getContext()) {
            @Override
            public void onSuccess(Response<BQJResponse<LoginBean>> response) {
                if(view == null){
                    return;
                }
                if (response.body().getCode() == 0) {
                    // The session is saved before the view is notified, so the stored values
                    // already exist when wechatLoginSuccess runs.
                    login(response.body().getData());
                    view.wechatLoginSuccess();
                }else if(response.body().getCode() == 20004){
                    view.wechatLoginFaild(phone,authCode);

                }
            }
        });
    }

    /**
     * Unlike the verification screen, the phone is not checked here; on success a fixed toast is
     * shown before the view is notified.
     */
    public void getAuthCode(String phone) {
        ModuleUserApi.getAuthCode(phone, new DialogCallback<BQJResponse<Object>>(view.getContext()) {
            @Override
            public void onSuccess(Response<BQJResponse<Object>> response) {
                if(view == null){
                    return;
                }
                if (response.body().getCode() == 0) {
                    ToastUtils.showShortToast(view.getContext(), "验证码发送成功");
                    view.sendAuthCodeSuccess();
                } else {
                    ToastUtils.showShortToast(view.getContext(), response.body().getMessage());
                }
            }
        });
    }
}
