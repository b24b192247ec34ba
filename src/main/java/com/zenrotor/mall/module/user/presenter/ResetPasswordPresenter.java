/*
 * Handles the forgotten-password flow: sending a verification code to a phone, then resetting the
 * password with that code. forgetPassword checks phone, code, password and confirmation in a fixed
 * order and stops at the first failure with a toast, so only input that passes every check reaches
 * the API. On reply code 0 each call notifies the view; otherwise the server's message is toasted.
 */
package com.zenrotor.mall.module.user.presenter;

import android.text.TextUtils;

import com.zenrotor.mall.base.KBasePresenter;
import com.zenrotor.mall.model.BQJResponse;
import com.zenrotor.mall.module.user.api.ModuleUserApi;
import com.zenrotor.mall.module.user.contact.ResetPasswordView;
import com.zenrotor.mall.net.DialogCallback;
import com.lljjcoder.style.citylist.Toast.ToastUtils;
import com.lzy.okgo.model.Response;

public class ResetPasswordPresenter extends KBasePresenter<ResetPasswordView> {

    public ResetPasswordPresenter(ResetPasswordView view) {
        super(view);
    }

    @Override
    protected void init() {

    }

    // 获取验证码
    public void getAuthCode(String phone) {
        // No local phone check runs here, so whatever is passed goes to the API, and a non-zero
        // reply shows the server's message.
        ModuleUserApi.getAuthCode(phone, new DialogCallback<BQJResponse<Object>>(view.getContext()) {
            @Override
            public void onSuccess(Response<BQJResponse<Object>> response) {

                if (view == null) return;

                if (response.body().getCode() == 0) {
                    view.sendAuthCodeSuccess();
                } else {
                    ToastUtils.showShortToast(view.getContext(), response.body().getMessage());
                }
            }
        });
    }

    // 忘记密码
    public void forgetPassword(String phone, String authCode, String password, String confirmPassword) {
        // isEmpty guards null before length() is read; for example, a 10-digit number fails here
        // with the 11-digit prompt.
        if (TextUtils.isEmpty(phone) || phone.length() != 11) {
            ToastUtils.showShortToast(view.getContext(), "请输入11位手机号码");
            return;
        }
        if (TextUtils.isEmpty(authCode)) {
            ToastUtils.showShortToast(view.getContext(), "请输入验证码");
            return;
        }
        if (TextUtils.isEmpty(password)) {
            ToastUtils.showShortToast(view.getContext(), "请输入密码");
            return;
        }
        if (TextUtils.isEmpty(confirmPassword)) {
            ToastUtils.showShortToast(view.getContext(), "请输入确认密码");
            return;
        }
        // 6 to 15 characters inclusive pass; because both fields are already known non-empty, the
        // equality check below never sees null.
        if (password.length() < 6 || password.length() > 15) {
            ToastUtils.showShortToast(view.getContext(), "请输入6-15位密码");
            return;
        }
        if (!confirmPassword.equals(password)) {
            ToastUtils.showShortToast(view.getContext(), "两次输入的密码不一致，请重新输入");
            return;
        }

        // Only the phone, code and password are sent; the confirmation serves just the local
        // comparison.
        ModuleUserApi.forgetPassword(phone, authCode, password, new DialogCallback<BQJResponse<Object>>(view.getContext()) {
            @Override
            public void onSuccess(Response<BQJResponse<Object>> response) {

                if (view == null) return;

                if (response.body().getCode() == 0) {
                    ToastUtils.showShortToast(view.getContext(), "密码找回成功，请重新登录");
                    view.resetPasswordSuccess();
                } else {
                    ToastUtils.showShortToast(view.getContext(), response.body().getMessage());
                }
            }
        });
    }
}
