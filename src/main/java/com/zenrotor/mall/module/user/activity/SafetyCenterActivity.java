/*
 * Shows two password rows and a sign-out button. Both password rows open VerificationPhoneActivity
 * with the stored phone and a mode constant. Sign-out asks the presenter, and logoutSuccess then
 * wipes the local session state and restarts at the main page.
 */
package com.zenrotor.mall.module.user.activity;

import android.app.Activity;
import android.content.Intent;
import android.view.View;
import android.widget.Button;
import android.widget.LinearLayout;

import cn.jpush.android.api.JPushInterface;

import com.zenrotor.mall.R;
import com.zenrotor.mall.base.KBaseActivity;
import com.zenrotor.mall.module.main.activity.MainPageActivity;
import com.zenrotor.mall.module.user.contact.SafetyCenterView;
import com.zenrotor.mall.module.user.presenter.SafetyCenterPresenter;
import com.zenrotor.mall.old.MyUtils.ActivityManager;
import com.zenrotor.mall.old.MyUtils.SharedPreferencesHelper;
import com.zenrotor.mall.utils.ActivityStackManager;
import com.zenrotor.mall.utils.BQJSPUtils;

/**
 * Safety center: the password rows (through the SMS check) and signing out on the server.
 */
public class SafetyCenterActivity extends KBaseActivity<SafetyCenterPresenter> implements SafetyCenterView {

    LinearLayout llModifyLoginPwd;
    LinearLayout llModifyPayPwd;
    Button btnLogout;

    public static void jumpSafetyCenterActivity(Activity activity) {
        activity.startActivity(new Intent(activity, SafetyCenterActivity.class));
    }

    @Override
    protected int setLayoutId() {
        return R.layout.activity_safety_center;
    }

    @Override
    protected void initView() {
        initToolBar(true, "安全中心");
    }

    @Override
    protected void initData() {

    }

    @Override
    public SafetyCenterPresenter initPresenter() {
        return new SafetyCenterPresenter(this);
    }

    public void onClick(View view) {
        switch (view.getId()) {
            case R.id.ll_modify_login_pwd:
                // The phone is read from preferences on every tap, so it is the latest stored
                // number.
                VerificationPhoneActivity.jumpVerificationPhoneActivity(this, BQJSPUtils.getPhone(this), VerificationPhoneActivity.MODIFY_PWD);
                break;
            case R.id.ll_modify_pay_pwd:
                VerificationPhoneActivity.jumpVerificationPhoneActivity(this, BQJSPUtils.getPhone(this), VerificationPhoneActivity.RESET_PAY_PASSWORD);
                break;
            case R.id.btn_logout:
                // Nothing local changes here; the session is torn down only in logoutSuccess,
                // after the server answers.
                presenter.logout();
                break;
        }
    }

    @Override
    public void logoutSuccess() {
        // Same order as the settings screen's exit: alias first, while login_time is still stored.
        JPushInterface.deleteAlias(this, BQJSPUtils.getLoginTime(this));
        // Both activity stack helpers are asked to close their screens before the main page is
        // started, so the new MainPageActivity is not caught by these finish calls.
        ActivityManager.getInstance().exit();
        ActivityStackManager.getAppInstance().finishAllActivity();
        // Clearing preferences drops every stored value; the "sfno1" entry is written after the
        // clear, since anything written before it would be wiped.
        SharedPreferencesHelper.getInstance(this).clear();
        SharedPreferencesHelper.getInstance(this).put("sfno1", "true");
        // This activity finishes last, after the main page has been started from its context.
        MainPageActivity.jumpMainPageActivity(this);
        finish();
    }
}
