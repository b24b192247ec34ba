/*
 * Checks a pay-password change or first-time setting held in a ModifyUserInfoBean and submits it
 * through the same modifyPassword API call used for login passwords. The modifyPayPassword flag
 * selects the mode: true means an existing pay password is being changed, so the original must be
 * supplied; false means one is being set. On reply code 0 the success toast text also follows that
 * flag before the view is told.
 */
package com.zenrotor.mall.module.user.presenter;

import com.zenrotor.mall.base.KBasePresenter;
import com.zenrotor.mall.model.BQJResponse;
import com.zenrotor.mall.module.user.api.ModuleUserApi;
import com.zenrotor.mall.module.user.contact.ModifyPayPasswordView;
import com.zenrotor.mall.module.user.entity.ModifyUserInfoBean;
import com.zenrotor.mall.net.DialogCallback;
import com.zenrotor.mall.utils.BQJSPUtils;
import com.lljjcoder.style.citylist.Toast.ToastUtils;
import com.lzy.okgo.model.Response;

public class ModifyPayPasswordPresenter extends KBasePresenter<ModifyPayPasswordView> {

    public ModifyPayPasswordPresenter(ModifyPayPasswordView view) {
        super(view);
    }

    @Override
    protected void init() {

    }
    // 修改支付密码
    public void modifyPayPassword(ModifyUserInfoBean modifyUserInfoBean, boolean modifyPayPassword) {
        if (modifyPayPassword) {
            // Only in change mode is the original required, and it must be exactly 6 characters,
            // so 5 or 7 both stop here; callers must fill originalPassword in this mode, since its
            // length is read directly.
            if (modifyUserInfoBean.getOriginalPassword().length() != 6){
                ToastUtils.showShortToast(view.getContext(), "请输入原支付密码");
                return;
            }
        }
        // The new pay password must be exactly 6 characters in both modes, and getPayPassword must
        // be non-null for the same reason.
        if (modifyUserInfoBean.getPayPassword().length() != 6) {
            ToastUtils.showShortToast(view.getContext(), "请输入6位新支付密码");
            return;
        }
        ModuleUserApi.modifyPassword(BQJSPUtils.getMemberId(view.getContext()), modifyUserInfoBean, new DialogCallback<BQJResponse<Object>>(view.getContext()) {
            @Override
            public void onSuccess(Response<BQJResponse<Object>> response) {

                if (view == null) return;

                if (response.body().getCode() == 0) {
                    ToastUtils.showShortToast(view.getContext(), modifyPayPassword ? "支付密码修改成功" : "支付密码设置成功");
                    view.modifyPasswordSuccess();
                } else {
                    ToastUtils.showShortToast(view.getContext(), response.body().getMessage());
                }
            }
        });
    }
}
