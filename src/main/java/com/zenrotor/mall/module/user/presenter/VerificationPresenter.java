/*
 * Validates input locally, then asks the user API to send or check a verification code for a phone
 * number. A failed local check shows a toast and sends no request. On server code 0 the view gets
 * a success callback; any other code shows the server's message as a toast.
 */
package com.zenrotor.mall.module.user.presenter;

import android.text.TextUtils;

import com.zenrotor.mall.base.KBasePresenter;
import com.zenrotor.mall.model.BQJResponse;
import com.zenrotor.mall.module.user.api.ModuleUserApi;
import com.zenrotor.mall.module.user.contact.VerificationView;
import com.zenrotor.mall.net.DialogCallback;
import com.lljjcoder.style.citylist.Toast.ToastUtils;
import com.lzy.okgo.model.Response;

public class VerificationPresenter extends KBasePresenter<VerificationView> {
    public VerificationPresenter(VerificationView view) {
        super(view);
    }

    @Override
    protected void init() {

    }

    /**
     * Only the code is checked locally; the phone is sent as given. The code is final because the
     * callback passes it on to the view after the server accepts it.
     */
    public void checkAuthCode(String phone,final String atuhCode) {
        if(TextUtils.isEmpty(atuhCode)){
            ToastUtils.showShortToast(view.getContext(),"请输入验证码");
            return;
        }
        ModuleUserApi.checkAuthCode(phone, atuhCode, new DialogCallback<BQJResponse<Object>>(view.getContext()) {
            @Override
            public void onSuccess(Response<BQJResponse<Object>> response) {
                if(view == null){
                    return;
                }
                if(response.body().getCode() == 0){
                    view.checkAuthCodeSuccess(atuhCode);
                }else{
                    ToastUtils.showShortToast(view.getContext(),response.body().getMessage());
                }
            }
        });
    }

    /**
     * Accepts only a non-empty phone of exactly 11 characters; length is checked, not the
     * characters, so a 10-character string is rejected with a toast and no request is made.
     */
    public void getAuthCode(String phone) {
        if(TextUtils.isEmpty(phone) || phone.length() != 11){
            ToastUtils.showShortToast(view.getContext(),"请输入11位手机号码");
            return;
        }
        ModuleUserApi.getAuthCode(phone, new DialogCallback<BQJResponse<Object>>(view.getContext()) {
            @Override
            public void onSuccess(Response<BQJResponse<Object>> response) {
                if(view == null){
                    return;
                }
                if(response.body().getCode() == 0){
                    view.sendAuthCodeSuccess();
                }else {
                    ToastUtils.showShortToast(view.getContext(),response.body().getMessage());
                }
            }
        });
    }
}
