/*
 * Cancels the current account. It sends the entered password to the server and reports the outcome
 * to the view: code 0 calls logoutSuccess, and any other code shows the server message and passes
 * the returned LogoutFailBean list to logoutFail.
 */
package com.zenrotor.mall.module.user.presenter;

import com.zenrotor.mall.base.KBasePresenter;
import com.zenrotor.mall.model.BQJResponse;
import com.zenrotor.mall.module.user.api.ModuleUserApi;
import com.zenrotor.mall.module.user.contact.LogoutView;
import com.zenrotor.mall.module.user.entity.LogoutFailBean;
import com.zenrotor.mall.net.DialogCallback;
import com.lljjcoder.style.citylist.Toast.ToastUtils;
import com.lzy.okgo.model.Response;

import java.util.List;

public class LogoutPresenter extends KBasePresenter<LogoutView> {

    public LogoutPresenter(LogoutView view) {
        super(view);
    }

    @Override
    protected void init() { }

    /**
     * 注销当前用户账号
     * @param password 密码
     */
    public void userLogout(String password){
        // The password is sent without any local check, so an empty string still reaches the
        // server. No member id is sent with this request.
        ModuleUserApi.userLogout(password, new DialogCallback<BQJResponse<List<LogoutFailBean>>>(view.getContext()) {
            @Override
            public void onSuccess(Response<BQJResponse<List<LogoutFailBean>>> response) {
                if (view == null) {
                    return;
                }
                if (response.body().getCode() == 0) {
                    view.logoutSuccess();
                } else {
                    ToastUtils.showShortToast(view.getContext(),response.body().getMessage());
                    view.logoutFail(response.body().getData());
                }
            }
        });

    }

}
