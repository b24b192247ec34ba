/*
 * Finishes two sign-up paths by setting a password: a WeChat-based register-and-login, and a phone
 * registration that is followed by an automatic login. Both paths validate the password locally,
 * call the user API with a dialog callback and, on reply code 0, reach saveDataToSP. That method
 * stores the session in shared preferences, sets a push alias and calls the activity managers
 * before the view is told. The phone path chains two requests: once userRegister succeeds, login
 * is called with the same phone and password.
 */
package com.zenrotor.mall.module.user.presenter;

import cn.jpush.android.api.JPushInterface;

import com.zenrotor.mall.base.KBasePresenter;
import com.zenrotor.mall.model.BQJResponse;
import com.zenrotor.mall.module.user.api.ModuleUserApi;
import com.zenrotor.mall.module.user.contact.SetPasswordView;
import com.zenrotor.mall.module.user.entity.LoginBean;
import com.zenrotor.mall.net.DialogCallback;
import com.zenrotor.mall.old.MyUtils.ActivityManager;
import com.zenrotor.mall.old.MyUtils.SharedPreferencesHelper;
import com.zenrotor.mall.utils.ActivityStackManager;
import com.lljjcoder.style.citylist.Toast.ToastUtils;
import com.lzy.okgo.model.Response;

import java.util.Date;

public class SetPasswordPresenter extends KBasePresenter<SetPasswordView> {

    public SetPasswordPresenter(SetPasswordView view) {
        super(view);
    }

    @Override
    protected void init() {

    }
    // 微信注册设置密码
    public void registerLogin(String unionid,String openid , String nickname , String headimgurl, String password, String confirmPassword) {
        // Equality is checked before length here, the reverse of userRegister, so a pair of "12"
        // and "13" gets the mismatch toast rather than the length toast; password must be
        // non-null, because equals is called on it.
        if (!password.equals(confirmPassword)) {
            ToastUtils.showShortToast(view.getContext(), "密码和确认密码不一致，请重新输入");
            return;
        }
        if (password.length() < 6 || password.length() > 15) {
            ToastUtils.showShortToast(view.getContext(), "请输入6-15位密码");
            return;
        }

        // The reply carries a LoginBean, so a successful registration here is also a login and
        // goes straight to saving the session.
        ModuleUserApi.wechatLoginRegister(unionid, openid, nickname, headimgurl, password, new DialogCallback<BQJResponse<LoginBean>>(view.getContext()) {
            @Override
            public void onSuccess(Response<BQJResponse<LoginBean>> response) {

                if (view == null) return;
                ToastUtils.showShortToast(view.getContext(), response.body().getMessage());

                if (response.body().getCode() == 0) {
                    saveDataToSP(response.body().getData());
                    view.registerAndLoginSuccess();
                }
            }
        });
    }

    // 用户注册设置密码
    public void userRegister(String phone, String password, String confirmPassword, String inviteCode, final String authCode) {
        // Only a length of 11 is required, and phone must be non-null, since length() is read
        // directly.
        if (phone.length() != 11){
            ToastUtils.showShortToast(view.getContext(), "请输入11位手机号码");
            return;
        }
        if (password.length() < 6 || password.length() > 15) {
            ToastUtils.showShortToast(view.getContext(), "请输入6-15位密码");
            return;
        }
        if (!password.equals(confirmPassword)) {
            ToastUtils.showShortToast(view.getContext(), "密码和确认密码不一致，请重新输入");
            return;
        }

        // authCode and inviteCode are forwarded unchanged; the reply body is only an Object, so no
        // session comes back from this call.
        ModuleUserApi.userRegister(phone, password, authCode, inviteCode ,new DialogCallback<BQJResponse<Object>>(view.getContext()) {
            @Override
            public void onSuccess(Response<BQJResponse<Object>> response) {

                if (view == null) return;
                ToastUtils.showShortToast(view.getContext(), response.body().getMessage());
                if (response.body().getCode() == 0) {
                    // Because registration returns no session, a separate login with the same
                    // credentials is needed to obtain the token; the register message has already
                    // been toasted, and login toasts its own message.
                    login(phone, password);
                }
            }
        });
    }

    /**
     * Sends the push library's registration id along with the credentials, and handles a
     * successful reply the same way registerLogin does.
     */
    private void login(String phone, String password) {
        //极光推送
        ModuleUserApi.login(phone, password, JPushInterface.getRegistrationID(view.getContext()), new DialogCallback<BQJResponse<LoginBean>>(view.getContext()) {
            @Override
            public void onSuccess(Response<BQJResponse<LoginBean>> response) {

                if (view == null) return;
                ToastUtils.showShortToast(view.getContext(), response.body().getMessage());
                if (response.body().getCode() == 0) {
                    saveDataToSP(response.body().getData());
                    view.registerAndLoginSuccess();
                }
            }
        });
    }

    /**
     * Writes the user id, the user name under "phone", the access token, the token type and the
     * login time to shared preferences, then reads login_time back and passes it as the sequence
     * number for setting the push alias. The alias is the user id with every "-" replaced by "_",
     * so "a-b-c" becomes "a_b_c". data, its user and its jwt must all be non-null, because they
     * are dereferenced directly.
     */
    private void saveDataToSP(LoginBean data) {
        SharedPreferencesHelper.getInstance(view.getContext()).put("id", data.getUser().getId());
        SharedPreferencesHelper.getInstance(view.getContext()).put("phone", data.getUser().getUserName());
        SharedPreferencesHelper.getInstance(view.getContext()).put("token", data.getJwt().getAccess_token());
        SharedPreferencesHelper.getInstance(view.getContext()).put("token_type", data.getJwt().getToken_type());
        SharedPreferencesHelper.getInstance(view.getContext()).put("login_time", (int) new Date().getTime());
        int loginTime = (int) SharedPreferencesHelper.getInstance(view.getContext()).getSharedPreference("login_time", 0);
        JPushInterface.setAlias(view.getContext(), loginTime, data.getUser().getId().replaceAll("-", "_"));

        // Both activity managers are called here, after every value has been saved, so activities
        // tracked by either one are handled.
        ActivityManager.getInstance().exit();

        ActivityStackManager.getAppInstance().finishAllActivityExcludeMainPage();
    }

}
