/*
 * getAuthCode requests an SMS code for a phone and tells the view when it is sent. changePhone
 * then checks the new number and the code, and sends a body holding only mobile and code for the
 * stored member id. Every server message after the change request is shown, and the view hears
 * only of success.
 */
package com.zenrotor.mall.module.user.presenter;

import android.text.TextUtils;

import com.zenrotor.mall.base.KBasePresenter;
import com.zenrotor.mall.model.BQJResponse;
import com.zenrotor.mall.module.user.api.ModuleUserApi;
import com.zenrotor.mall.module.user.contact.ChangePhoneView;
import com.zenrotor.mall.module.user.entity.ModifyUserInfoBean;
import com.zenrotor.mall.net.DialogCallback;
import com.zenrotor.mall.utils.BQJSPUtils;
import com.lljjcoder.style.citylist.Toast.ToastUtils;
import com.lzy.okgo.model.Response;

/**
 * Moves the account to a new phone number. The code is sent to the new number, and the change goes
 * through the member's privacy endpoint like the passwords.
 */
public class ChangePhonePresenter extends KBasePresenter<ChangePhoneView> {

    public ChangePhonePresenter(ChangePhoneView view) {
        super(view);
    }

    @Override
    protected void init() {

    }

    public void getAuthCode(String phone) {
        ModuleUserApi.getAuthCode(phone, new DialogCallback<BQJResponse<Object>>(view.getContext()) {
            @Override
            public void onSuccess(Response<BQJResponse<Object>> response) {
                if (view == null) return;

                // Any code but 0 shows the server's message and does not call sendAuthCodeSuccess.
                if (response.body().getCode() == 0) {
                    ToastUtils.showShortToast(view.getContext(), "验证码发送成功");
                    view.sendAuthCodeSuccess();
                } else {
                    ToastUtils.showShortToast(view.getContext(), response.body().getMessage());
                }
            }
        });
    }

    public void changePhone(String newPhone, String authCode) {
        // isEmpty runs first, so a null number is caught before length() is called; a 10- or
        // 12-character entry then fails the length test.
        if (TextUtils.isEmpty(newPhone) || newPhone.length() != 11) {
            ToastUtils.showShortToast(view.getContext(), "请输入11位手机号码");
            return;
        }
        if (TextUtils.isEmpty(authCode)) {
            ToastUtils.showShortToast(view.getContext(), "请输入验证码");
            return;
        }
        // Only mobile and code are set; the other fields stay null and are left out of the body.
        ModifyUserInfoBean bean = new ModifyUserInfoBean();
        bean.setMobile(newPhone);
        bean.setCode(authCode);
        ModuleUserApi.modifyPassword(BQJSPUtils.getMemberId(view.getContext()), bean, new DialogCallback<BQJResponse<Object>>(view.getContext()) {
            @Override
            public void onSuccess(Response<BQJResponse<Object>> response) {
                if (view == null) return;

                // The message shows for success and failure alike; changePhoneSuccess follows only
                // on code 0.
                ToastUtils.showShortToast(view.getContext(), response.body().getMessage());
                if (response.body().getCode() == 0) {
                    view.changePhoneSuccess();
                }
            }
        });
    }
}
