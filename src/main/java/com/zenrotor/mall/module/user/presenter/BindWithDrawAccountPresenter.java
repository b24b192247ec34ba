/*
 * Works in two steps. getAuthCode asks for an SMS code to the given phone and tells the view once
 * it is sent. bindWithDrawAccount then checks the form, fills a ModifyUserInfoBean with the code,
 * name, pay password and WeChat details, and sends it for the stored member id.
 */
package com.zenrotor.mall.module.user.presenter;

import android.text.TextUtils;

import com.zenrotor.mall.base.KBasePresenter;
import com.zenrotor.mall.model.BQJResponse;
import com.zenrotor.mall.module.user.api.ModuleUserApi;
import com.zenrotor.mall.module.user.contact.BindWithDrawAccountView;
import com.zenrotor.mall.module.user.entity.ModifyUserInfoBean;
import com.zenrotor.mall.net.DialogCallback;
import com.zenrotor.mall.utils.BQJSPUtils;
import com.lljjcoder.style.citylist.Toast.ToastUtils;
import com.lzy.okgo.model.Response;

/**
 * Binds the WeChat account that withdrawals go to, together with the real name and the pay
 * password, after an SMS code to the member's phone.
 */
public class BindWithDrawAccountPresenter extends KBasePresenter<BindWithDrawAccountView> {

    public BindWithDrawAccountPresenter(BindWithDrawAccountView view) {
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

                // Only code 0 calls sendAuthCodeSuccess; any other code shows the server's message
                // and leaves the view as it was.
                if (response.body().getCode() == 0) {
                    ToastUtils.showShortToast(view.getContext(), "验证码发送成功");
                    view.sendAuthCodeSuccess();
                } else {
                    ToastUtils.showShortToast(view.getContext(), response.body().getMessage());
                }
            }
        });
    }

    // 绑定提现账户；phone 只用于取验证码，后台按会员 id 校验
    public void bindWithDrawAccount(String phone, String authCode, String realName, String payPassword, String openId, String wechatAvator, String nickName) {
        // Checks stop at the first failure in a fixed order (code, then real name, then pay
        // password), so each toast names one missing field.
        if (TextUtils.isEmpty(authCode)) {
            ToastUtils.showShortToast(view.getContext(), "请输入验证码");
            return;
        }
        if (TextUtils.isEmpty(realName)) {
            ToastUtils.showShortToast(view.getContext(), "请输入真实姓名");
            return;
        }
        // Counts characters: null and "12345" stop here, while "123456" goes on.
        if (payPassword == null || payPassword.length() != 6) {
            ToastUtils.showShortToast(view.getContext(), "请输入6位支付密码");
            return;
        }
        // A fresh body is built on each call, so no value carries over from an earlier attempt.
        ModifyUserInfoBean bean = new ModifyUserInfoBean();
        bean.setCode(authCode);
        bean.setRealName(realName);
        bean.setPayPassword(payPassword);
        // The WeChat values are copied as given, null included.
        bean.setWxOpenId(openId);
        bean.setWxHeadImg(wechatAvator);
        bean.setWxNickname(nickName);
        ModuleUserApi.bindWithDrawAccount(BQJSPUtils.getMemberId(view.getContext()), bean, new DialogCallback<BQJResponse<Object>>(view.getContext()) {
            @Override
            public void onSuccess(Response<BQJResponse<Object>> response) {
                if (view == null) return;

                // The server's message is shown whatever the code; only code 0 goes on to
                // bindWithDrawAccountSuccess.
                ToastUtils.showShortToast(view.getContext(), response.body().getMessage());
                if (response.body().getCode() == 0) {
                    view.bindWithDrawAccountSuccess();
                }
            }
        });
    }
}
