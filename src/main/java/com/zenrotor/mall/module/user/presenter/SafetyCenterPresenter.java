/*
 * Logs the stored member out through the user API, reading the member id from stored preferences
 * at call time. The server's message is toasted whatever the outcome, and the view is told to
 * finish logging out only when the reply code is 0.
 */
package com.zenrotor.mall.module.user.presenter;

import com.zenrotor.mall.base.KBasePresenter;
import com.zenrotor.mall.model.BQJResponse;
import com.zenrotor.mall.module.user.api.ModuleUserApi;
import com.zenrotor.mall.module.user.contact.SafetyCenterView;
import com.zenrotor.mall.net.DialogCallback;
import com.zenrotor.mall.utils.BQJSPUtils;
import com.lljjcoder.style.citylist.Toast.ToastUtils;
import com.lzy.okgo.model.Response;

public class SafetyCenterPresenter extends KBasePresenter<SafetyCenterView> {

    public SafetyCenterPresenter(SafetyCenterView view) {
        super(view);
    }

    @Override
    protected void init() {

    }

    public void logout(){
        ModuleUserApi.logout(BQJSPUtils.getMemberId(view.getContext()), new DialogCallback<BQJResponse<Object>>(view.getContext()) {
            @Override
            public void onSuccess(Response<BQJResponse<Object>> response) {

                if (view == null) return;

                ToastUtils.showShortToast(view.getContext(), response.body().getMessage());
                if (response.body().getCode() == 0) {
                    view.logoutSuccess();
                }
            }
        });
    }
}
