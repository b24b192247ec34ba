/*
 * Handles four ways to log in: phone number and password, WeChat, QQ, and one-tap login. Each path
 * ends in a server call that returns a LoginBean. On code 0, saveDataToSP stores the user id,
 * phone, token and token type, registers a push alias built from the user id, and closes the other
 * activities; the view is then told loginSuccess. The WeChat, QQ and one-tap paths also handle
 * code 20004 by sending the user to a binding or register screen with the identifiers they already
 * hold. In those paths the ShareSDK or JVerification listener fires first and only then starts the
 * server request.
 */
package com.zenrotor.mall.module.user.presenter;

import android.content.Context;
import android.graphics.Color;
import android.text.TextUtils;
import android.view.Gravity;
import android.view.View;
import android.view.ViewGroup;
import android.widget.RelativeLayout;
import android.widget.TextView;

import cn.jiguang.verifysdk.api.JVerificationInterface;
import cn.jiguang.verifysdk.api.JVerifyUIClickCallback;
import cn.jiguang.verifysdk.api.JVerifyUIConfig;
import cn.jiguang.verifysdk.api.VerifyListener;
import cn.jpush.android.api.JPushInterface;
import cn.sharesdk.framework.Platform;
import cn.sharesdk.framework.PlatformActionListener;
import cn.sharesdk.framework.ShareSDK;
import cn.sharesdk.tencent.qq.QQ;
import cn.sharesdk.wechat.friends.Wechat;

import com.zenrotor.mall.R;
import com.zenrotor.mall.base.KBasePresenter;
import com.zenrotor.mall.model.BQJResponse;
import com.zenrotor.mall.module.user.api.ModuleUserApi;
import com.zenrotor.mall.module.user.contact.LoginView;
import com.zenrotor.mall.module.user.entity.LoginBean;
import com.zenrotor.mall.net.DialogCallback;
import com.zenrotor.mall.net.JsonCallback;
import com.zenrotor.mall.old.MyUtils.ActivityManager;
import com.zenrotor.mall.old.MyUtils.ColorString;
import com.zenrotor.mall.old.MyUtils.SharedPreferencesHelper;
import com.zenrotor.mall.utils.ActivityStackManager;
import com.zenrotor.mall.utils.DisplayUtils;
import com.lljjcoder.style.citylist.Toast.ToastUtils;
import com.lzy.okgo.model.Response;

import java.util.Date;
import java.util.HashMap;

public class LoginPresenter extends KBasePresenter<LoginView> {

    public LoginPresenter(LoginView view) {
        super(view);
    }

    @Override
    protected void init() { }

    /**
     * 保存用户数据到本地
     */
    private void saveDataToSP(LoginBean loginBean){
        //id
        SharedPreferencesHelper.getInstance(view.getContext()).put("id", loginBean.getUser().getId());
        //手机号
        SharedPreferencesHelper.getInstance(view.getContext()).put("phone", loginBean.getUser().getUserName());
        //token
        SharedPreferencesHelper.getInstance(view.getContext()).put("token", loginBean.getJwt().getAccess_token());
        // These writes happen before the alias and activity cleanup below, and the callers call
        // loginSuccess only after this method returns, so the stored session is in place by then.
        SharedPreferencesHelper.getInstance(view.getContext()).put("token_type", loginBean.getJwt().getToken_type());
        //把登陆时间到本地以作为alias区分
        SharedPreferencesHelper.getInstance(view.getContext()).put("login_time", (int) new Date().getTime());
        //分配极光推送
        int brand = (int)SharedPreferencesHelper.getInstance(view.getContext()).getSharedPreference("login_time", 0);
        // The alias is the user id with every hyphen replaced by an underscore, so an id such as
        // "a-b-c" becomes "a_b_c".
        JPushInterface.setAlias(view.getContext(), brand, loginBean.getUser().getId().replaceAll("-", "_"));
        // Both activity managers are told to close their activities only after the session data
        // and alias are set.
        ActivityManager.getInstance().exit();
        ActivityStackManager.getAppInstance().finishAllActivityExcludeMainPage();
    }

    /**
     * 手机号密码登录
     */
    public void login(String phone,String password,String inviteCode){

        // The phone number passes only when it is exactly 11 characters long. The characters
        // themselves are not checked, so "1234567890a" passes this test.
        if (TextUtils.isEmpty(phone) || phone.length() != 11) {
            ToastUtils.showShortToast(view.getContext(),"请输入11位手机号码");
            return;
        }

        if (TextUtils.isEmpty(password)) {
            ToastUtils.showShortToast(view.getContext(),"请输入登录密码");
            return;
        }

        // Only phone, password and inviteCode are sent here, with no push registration id, unlike
        // the other login paths.
        ModuleUserApi.login(phone, password, inviteCode, new DialogCallback<BQJResponse<LoginBean>>(view.getContext()) {
            @Override
            public void onSuccess(Response<BQJResponse<LoginBean>> response) {
                if (view == null) {
                    return;
                }
                // The server message is shown for every code, so a rejected password shows the
                // server's own text; only code 0 stores the session.
                ToastUtils.showShortToast(view.getContext(),response.body().getMessage());
                if (response.body().getCode() == 0) {
                    saveDataToSP(response.body().getData());
                    view.loginSuccess();
                }
            }
        });
    }


    /**
     * 微信登录
     */
    public void wxLogin(){

        // Any stored WeChat authorization is removed first, so each attempt asks for authorization
        // again.
        Platform wechat = ShareSDK.getPlatform(Wechat.NAME);

        wechat.removeAccount(true);
        wechat.SSOSetting(false);
        wechat.setPlatformActionListener(new PlatformActionListener() {

            public void onComplete(Platform platform, int arg1,HashMap<String, Object> arg2) {

                if (platform == null){
                    return;
                }

                // The openid, unionid and nickname are read from the platform's stored user data.
                // The server login runs only when both ids are non-empty; otherwise the flow ends
                // with no message.
                String openId = platform.getDb().get("openid");
                final String unionId = platform.getDb().get("unionid");
                final String nikeName = platform.getDb().get("nickname");
                if (!TextUtils.isEmpty(openId)
                        && !TextUtils.isEmpty(unionId)) {
                    // The push registration id goes along with both ids. This callback is built
                    // without the view context, unlike the QQ path.
                    ModuleUserApi.wechatLogin(JPushInterface.getRegistrationID(view.getContext()), unionId, openId, new JsonCallback<BQJResponse<LoginBean>>() {
                        @Override
                        public void onSuccess(Response<BQJResponse<LoginBean>> response) {
                            if (view == null) {
                                return;
                            }
                            if (response.body().getCode() == 0) {
                                ToastUtils.showShortToast(view.getContext(),response.body().getMessage());
                                saveDataToSP(response.body().getData());
                                view.loginSuccess();
                            } else if (response.body().getCode() == 20004) {
                                ToastUtils.showShortToast(view.getContext(),"请进行授权绑定");
                                // WeChat passes its unionId with true as the last argument, while
                                // the QQ path passes its openId with false, so the binding screen
                                // gets both the id and which platform it came from.
                                view.jumpBindPhone(unionId, nikeName, true);
                            }
                        }
                    });
                }
            }

            public void onError(Platform arg0, int arg1, Throwable arg2) {
                if (view != null) {
                    ToastUtils.showShortToast(view.getContext(),"微信登录异常");
                }

            }

            // Cancelling the authorization ends the flow with no message.
            public void onCancel(Platform arg0, int arg1) { }
        });
        // showUser starts the authorization and user-info request, and its results arrive on the
        // listener set above, so the listener must be registered before this call.
        wechat.showUser(null);

    }

    /**
     * QQ登录
     */
    public void qqLogin(){

        Platform qq = ShareSDK.getPlatform(QQ.NAME);

        qq.removeAccount(true);
        qq.SSOSetting(false); //false表示使用SSO授权方式
        qq.setPlatformActionListener(new PlatformActionListener() {

            public void onComplete(Platform platform, int arg1,HashMap<String, Object> arg2) {

                if (platform == null){
                    return;
                }
                // QQ uses the platform user id as openId. No empty check is made, so the server
                // call goes ahead whatever value it holds.
                final String openId = platform.getDb().getUserId();
                final String nickName = platform.getDb().getUserName();
                ModuleUserApi.qqLogin(JPushInterface.getRegistrationID(view.getContext()), openId, new JsonCallback<BQJResponse<LoginBean>>(view.getContext()) {
                    @Override
                    public void onSuccess(Response<BQJResponse<LoginBean>> response) {
                        if (view == null) {
                            return;
                        }
                        if (response.body().getCode() == 0) {
                            ToastUtils.showShortToast(view.getContext(),response.body().getMessage());
                            saveDataToSP(response.body().getData());
                            view.loginSuccess();
                        } else if (response.body().getCode() == 20004) {
                            ToastUtils.showShortToast(view.getContext(),"请进行授权绑定");
                            view.jumpBindPhone(openId, nickName, false);
                        }
                    }
                });
            }

            public void onError(Platform arg0, int arg1, Throwable arg2) {
                if (view != null) {
                    ToastUtils.showShortToast(view.getContext(),"QQ登录异常");
                }
            }

            public void onCancel(Platform arg0, int arg1) { }
        });
        qq.showUser(null);

    }

    /**
     * Sets up the one-tap login page and then opens it. setCustomUIWithConfig must run before
     * loginAuth for the page to use this setup. The extra text view, placed 300 dp below the top,
     * closes the page when tapped.
     */
    public void startOneKeyLogin() {
        TextView customTV = new TextView(view.getContext());
        customTV.setText("其他方式登录");
        //自定义布局的位置、宽高
        RelativeLayout.LayoutParams params = new RelativeLayout.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT,
                ViewGroup.LayoutParams.WRAP_CONTENT);
        params.setMargins(0, DisplayUtils.dip2px(view.getContext(), 300), 0, 0);
        customTV.setGravity(Gravity.CENTER_HORIZONTAL);
        customTV.setLayoutParams(params);


        JVerificationInterface.setCustomUIWithConfig(new JVerifyUIConfig.Builder()
                .setStatusBarColorWithNav(true)
                .setNavColor(Color.parseColor(ColorString.colormain))
                .setNavText("示例商城一键登录")
                .setNavTextColor(Color.WHITE)
                .setNavReturnImgPath(String.valueOf(R.mipmap.ic_back))
                .setNavReturnBtnHeight(30)
                .setNavReturnBtnWidth(20)
                .setLogoWidth(70)
                .setLogoHeight(70)
                .setLogoHidden(false)
                .setNumberColor(0xFF333333)
                .setLogBtnText("本机号码一键登录")
                .setLogBtnTextColor(Color.WHITE)
                .setLogBtnImgPath("yuanjiaobtn1")
                .setPrivacyState(true)//设置隐私条款
                .setPrivacyOffsetY(30)
                .addCustomView(customTV, true, new JVerifyUIClickCallback() {
                    @Override
                    public void onClicked(Context context, View view) {
                        // The tap only closes the one-tap page; it starts no other login method.
                        JVerificationInterface.dismissLoginAuthActivity();
                    }
                })
                .build());


        // Only result code 6000 goes on, with content passed along as the login token; every other
        // code ends with no message.
        JVerificationInterface.loginAuth(view.getContext(), new VerifyListener() {
            @Override
            public void onResult(int code, String content, String operator) {
                if (code == 6000){
                    oneKeyLogin(content);
                }
            }
        });
    }

    /**
     * Trades the one-tap token for a session. Unlike the WeChat and QQ paths, code 20004 sends the
     * server's message to the register screen instead of locally held ids.
     */
    private void oneKeyLogin(String loginToken){
        ModuleUserApi.oneKeyLogin(JPushInterface.getRegistrationID(view.getContext()), loginToken, new DialogCallback<BQJResponse<LoginBean>>(view.getContext()) {
            @Override
            public void onSuccess(Response<BQJResponse<LoginBean>> response) {
                if (view == null) {
                    return;
                }
                if (response.body().getCode() == 0) {
                    ToastUtils.showShortToast(view.getContext(),response.body().getMessage());
                    saveDataToSP(response.body().getData());
                    view.loginSuccess();
                }else if (response.body().getCode() == 20004){
                    ToastUtils.showShortToast(view.getContext(),"请先进行授权绑定");
                    view.jumpOneKeyLoginRegister(response.body().getMessage());
                }
            }
        });
    }

}
