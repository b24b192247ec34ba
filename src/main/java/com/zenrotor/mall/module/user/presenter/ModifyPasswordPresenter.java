/*
 * Validates a new login password locally and, only if every check passes, sends it with the
 * verification code to the user API for the stored member. The checks run in a fixed order and
 * stop at the first failure with a toast, so the user sees one message at a time. The server's
 * message is toasted on every reply, and the view is notified only when the reply code is 0.
 */
package com.zenrotor.mall.module.user.presenter;

import android.text.TextUtils;

import com.zenrotor.mall.base.KBasePresenter;
import com.zenrotor.mall.model.BQJResponse;
import com.zenrotor.mall.module.user.api.ModuleUserApi;
import com.zenrotor.mall.module.user.contact.ModifyPasswordView;
import com.zenrotor.mall.module.user.entity.ModifyUserInfoBean;
import com.zenrotor.mall.net.DialogCallback;
import com.zenrotor.mall.utils.BQJSPUtils;
import com.lljjcoder.style.citylist.Toast.ToastUtils;
import com.lzy.okgo.model.Response;

public class ModifyPasswordPresenter extends KBasePresenter<ModifyPasswordView> {

    public ModifyPasswordPresenter(ModifyPasswordView view) {
        super(view);
    }

    @Override
    protected void init() {

    }
    // 修改登录密码
    public void modifyPassword(String code, String password, String confirmPassword) {
        if (TextUtils.isEmpty(password)) {
            ToastUtils.showShortToast(view.getContext(), "请输入密码");
            return;
        }
        if (TextUtils.isEmpty(confirmPassword)) {
            ToastUtils.showShortToast(view.getContext(), "请输入确认密码");
            return;
        }
        // Bounds are inclusive: 6 and 15 characters pass, while 5 or 16 fail; the emptiness checks
        // above run first, and TextUtils.isEmpty treats null as empty, so a null password never
        // reaches length().
        if (password.length() < 6 || password.length() > 15) {
            ToastUtils.showShortToast(view.getContext(), "请输入6-15位密码");
            return;
        }
        // Compared only after both fields are known non-empty; the confirmation is used just for
        // this check, and only the code and password go into the request bean.
        if (!confirmPassword.equals(password)) {
            ToastUtils.showShortToast(view.getContext(), "密码和确认密码不一致");
            return;
        }

        ModifyUserInfoBean modifyUserInfoBean = new ModifyUserInfoBean();
        modifyUserInfoBean.setCode(code);
        modifyUserInfoBean.setPassword(password);

        ModuleUserApi.modifyPassword(BQJSPUtils.getMemberId(view.getContext()), modifyUserInfoBean, new DialogCallback<BQJResponse<Object>>(view.getContext()) {
            @Override
            public void onSuccess(Response<BQJResponse<Object>> response) {

                if (view == null) return;

                // Shown before the code is tested, so the server's text appears on success and
                // failure alike.
                ToastUtils.showShortToast(view.getContext(), response.body().getMessage());

                if (response.body().getCode() == 0) {
                    view.modifyPasswordSuccess();
                }
            }
        });
    }
}
