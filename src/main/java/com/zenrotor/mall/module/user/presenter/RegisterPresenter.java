/*
 * Drives the phone-registration steps: requesting an SMS verification code, checking that code
 * with the server, and opening a customer-service chat. getAuthCode and checkAuthCode each
 * validate their input, call the user API with a dialog callback, and then either notify the view
 * on reply code 0 or toast the server's message. checkAuthCode hands the phone, code and invite
 * code back to the view, so the next step can finish registration with them. linkedService
 * configures the chat client, starts its chat screen and registers a listener that acts on
 * connection.
 */
package com.zenrotor.mall.module.user.presenter;

import android.os.Bundle;
import android.text.TextUtils;

import com.zenrotor.mall.base.KBasePresenter;
import com.zenrotor.mall.model.BQJResponse;
import com.zenrotor.mall.module.user.api.ModuleUserApi;
import com.zenrotor.mall.module.user.contact.RegisterView;
import com.zenrotor.mall.net.DialogCallback;
import com.lljjcoder.style.citylist.Toast.ToastUtils;
import com.lzy.okgo.model.Response;
import com.v5kf.client.lib.V5ClientAgent;
import com.v5kf.client.lib.V5ClientConfig;
import com.v5kf.client.lib.entity.V5Message;
import com.v5kf.client.ui.ClientChatActivity;
import com.v5kf.client.ui.callback.OnChatActivityListener;

public class RegisterPresenter extends KBasePresenter<RegisterView> {

    public RegisterPresenter(RegisterView view) {
        super(view);
    }

    @Override
    protected void init() {

    }

    // 获取验证码
    public void getAuthCode(String phone) {
        // Only the length is checked, so any 11-character string passes; phone must be non-null,
        // because length() is called directly.
        if (phone.length() != 11) {
            ToastUtils.showShortToast(view.getContext(), "请输入11位手机号码");
            return;
        }
        ModuleUserApi.getAuthCode(phone, new DialogCallback<BQJResponse<Object>>(view.getContext()) {
            @Override
            public void onSuccess(Response<BQJResponse<Object>> response) {

                if (view == null) return;

                if (response.body().getCode() == 0) {
                    ToastUtils.showShortToast(view.getContext(), "验证码发送成功");
                    view.sendAuthCodeSuccess();
                } else {
                    ToastUtils.showShortToast(view.getContext(), response.body().getMessage());
                }
            }
        });
    }

    //验证验证码
    public void checkAuthCode(final String phone, final String atuhCode, final String inviteCode) {
        // Only emptiness of the code is checked, and the phone is not re-validated in this step.
        if (TextUtils.isEmpty(atuhCode)) {
            ToastUtils.showShortToast(view.getContext(), "请输入验证码");
            return;
        }
        ModuleUserApi.checkAuthCode(phone, atuhCode, new DialogCallback<BQJResponse<Object>>(view.getContext()) {
            @Override
            public void onSuccess(Response<BQJResponse<Object>> response) {


                if (view == null) return;

                if (response.body().getCode() == 0) {
                    // The arguments go in the order code, phone, invite code, which differs from
                    // this method's own parameter order.
                    view.checkAuthCodeSuccess(atuhCode,phone,inviteCode);
                } else {
                    ToastUtils.showShortToast(view.getContext(), response.body().getMessage());
                }
            }
        });
    }

    public void linkedService(){

        // The config instance is fetched for the view's context; the two settings below are static
        // fields of the config class, while the setters after them act on this instance.
        V5ClientConfig config = V5ClientConfig.getInstance(view.getContext());

        V5ClientConfig.USE_HTTPS = true;            // 指定是否使用HTTPS加密服务
        V5ClientConfig.SOCKET_TIMEOUT = 20000;

        config.setHeartBeatEnable(true);
        config.setHeartBeatTime(30000);

        config.setShowLog(true);

        config.setLogLevel(4);    //配置日志级别

        config.setGender(1);

        // Options for the chat screen: 10 messages are loaded on open and on each refresh, with
        // voice and avatars enabled; they are passed when the screen is started, and the listener
        // is registered only after that call.
        Bundle options = new Bundle();
        options.putInt("numOfMessagesOnRefresh", 10);
        options.putInt("numOfMessagesOnOpen", 10);
        options.putBoolean("enableVoice", true);
        options.putBoolean("showAvatar", true);
        //客户端打开模式
        options.putInt("clientOpenMode", V5ClientAgent.ClientOpenMode.clientOpenModeDefault.ordinal());

        //打开咨询窗口
        V5ClientAgent.getInstance().startV5ChatActivityWithBundle(view.getContext(), options);

        //设置回调方法
        V5ClientAgent.getInstance().setChatActivityListener(new OnChatActivityListener() {
            @Override
            public void onChatActivityStart(ClientChatActivity activity) {

            }

            @Override
            public void onChatActivityStop(ClientChatActivity activity) {

            }

            @Override
            public void onChatActivityCreate(ClientChatActivity activity) {

            }

            @Override
            public void onChatActivityDestroy(ClientChatActivity activity) {

            }

            // Runs each time the chat screen reports a connection, so the site-info update and the
            // transfer are both requested again on every such report.
            @Override
            public void onChatActivityConnect(ClientChatActivity activity) {
                //在连接时更新站点信息
                V5ClientAgent.getInstance().updateSiteInfo();

                //连接客服后, 直接转接技能组
                V5ClientAgent.getInstance().transferHumanService(102370,0);
            }

            @Override
            public void onChatActivityServingStatusChange(ClientChatActivity activity, V5ClientAgent.ClientServingStatus status) {

            }

            @Override
            public void onChatActivityReceiveMessage(ClientChatActivity activity, V5Message message) {

            }

        });
    }

}
