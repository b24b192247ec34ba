/*
 * Drives the withdrawal page. checkWithDrawAccount asks the server for the member's withdrawal
 * account and withdrawable amount. bindWechat runs a WeChat authorisation through ShareSDK and
 * hands the resulting openid, nickname and icon to the page. withDraw submits an amount together
 * with the pay password. Every request carries the member id read from BQJSPUtils, and each answer
 * goes back to the WithDrawView, either as a bind call or as a toast of the server's message.
 */
package com.zenrotor.mall.module.inside.presenter;

import android.text.TextUtils;

import com.zenrotor.mall.base.KBasePresenter;
import com.zenrotor.mall.model.BQJResponse;
import com.zenrotor.mall.module.inside.api.ModuleInsideCenterApi;
import com.zenrotor.mall.module.inside.contact.WithDrawView;
import com.zenrotor.mall.module.inside.entity.WithDrawAccountBean;
import com.zenrotor.mall.net.DialogCallback;
import com.zenrotor.mall.utils.BQJSPUtils;
import com.lljjcoder.style.citylist.Toast.ToastUtils;
import com.lzy.okgo.model.Response;

import java.util.HashMap;

import cn.sharesdk.framework.Platform;
import cn.sharesdk.framework.PlatformActionListener;
import cn.sharesdk.framework.ShareSDK;
import cn.sharesdk.wechat.friends.Wechat;

/**
 * 申请提现：提现账户、微信授权、提交提现
 */
public class WithDrawPresenter extends KBasePresenter<WithDrawView> {

    public WithDrawPresenter(WithDrawView view) {
        super(view);
    }

    @Override
    protected void init() {

    }

    /**
     * 检测提现账号和可提现金额
     */
    public void checkWithDrawAccount() {
        // The request is keyed by the member id stored on the device, and its answer arrives
        // asynchronously in onSuccess.
        ModuleInsideCenterApi.checkWithDrawAccount(BQJSPUtils.getMemberId(view.getContext()), new DialogCallback<BQJResponse<WithDrawAccountBean>>(view.getContext()) {
            @Override
            public void onSuccess(Response<BQJResponse<WithDrawAccountBean>> response) {
                // The response can arrive after the view reference is gone; in that case nothing
                // is touched.
                if (view == null) {
                    return;
                }
                // Both a zero code and a present payload are required. A zero code with null data
                // falls to the toast branch and shows whatever message the server sent.
                if (response.body().getCode() == 0 && response.body().getData() != null) {
                    view.binWithDrawAccountToUI(response.body().getData());
                } else {
                    ToastUtils.showShortToast(view.getContext(), response.body().getMessage());
                }
            }
        });
    }

    /**
     * 微信授权，拿到 openId 后由页面去绑定提现账户
     */
    public void bindWechat() {
        Platform wechat = ShareSDK.getPlatform(Wechat.NAME);
        // A stored account is dropped first so the member can authorise another WeChat account.
        wechat.removeAccount(true);
        wechat.SSOSetting(false);
        // The listener must be set before showUser starts the authorisation, because results come
        // back only through these three callbacks.
        wechat.setPlatformActionListener(new PlatformActionListener() {
            @Override
            public void onComplete(Platform platform, int action, HashMap<String, Object> res) {
                if (view == null || platform == null) {
                    return;
                }
                // The openid is read from the platform's stored account data, not from the res
                // map. An empty or missing value counts as a failed authorisation.
                String openId = platform.getDb().get("openid");
                if (TextUtils.isEmpty(openId)) {
                    ToastUtils.showShortToast(view.getContext(), "微信授权失败");
                    return;
                }
                // Nickname and icon are passed as stored and may be empty, since only the openid
                // is checked.
                view.wxAuthSuccess(openId, platform.getDb().get("nickname"), platform.getDb().get("icon"));
            }

            @Override
            public void onError(Platform platform, int action, Throwable throwable) {
                if (view != null) {
                    ToastUtils.showShortToast(view.getContext(), "微信授权异常");
                }
            }

            // Cancelling is silent: there is no toast and no call to the page.
            @Override
            public void onCancel(Platform platform, int action) {
            }
        });
        // Passing null asks for the signed-in user's own profile, which starts authorisation
        // because the stored account was removed above.
        wechat.showUser(null);
    }

    /**
     * 申请提现。余额和支付密码由服务器检查，被拒时显示它的提示
     */
    public void withDraw(String amount, String payPassword, String transferedAmount) {
        // Only an empty pay password is rejected locally; the amount strings are sent unchecked.
        if (TextUtils.isEmpty(payPassword)) {
            ToastUtils.showShortToast(view.getContext(), "请输入支付密码");
            return;
        }
        ModuleInsideCenterApi.withDraw(BQJSPUtils.getMemberId(view.getContext()), amount, payPassword, transferedAmount,
                new DialogCallback<BQJResponse<Object>>(view.getContext()) {
                    @Override
                    public void onSuccess(Response<BQJResponse<Object>> response) {
                        if (view == null) {
                            return;
                        }
                        // The server's message is shown on both success and rejection; only code 0
                        // also calls withDrawSuccess.
                        ToastUtils.showShortToast(view.getContext(), response.body().getMessage());
                        if (response.body().getCode() == 0) {
                            view.withDrawSuccess();
                        }
                    }
                });
    }
}
