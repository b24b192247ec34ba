/*
 * Collects a phone number, an SMS code and a new password typed twice, then asks the presenter
 * first for the code and then for the reset. The binding class routes both taps to onClick. The
 * presenter answers through sendAuthCodeSuccess, which starts a countdown on the code button, and
 * through resetPasswordSuccess, which closes the screen. The countdown is the only state that
 * outlives a call, and onDestroy stops it.
 */
package com.zenrotor.mall.module.user.activity;

import android.app.Activity;
import android.content.Intent;
import android.text.TextUtils;
import android.view.View;
import android.widget.Button;
import android.widget.EditText;
import android.widget.TextView;

import com.zenrotor.mall.R;
import com.zenrotor.mall.base.KBaseActivity;
import com.zenrotor.mall.module.user.contact.ResetPasswordView;
import com.zenrotor.mall.module.user.presenter.ResetPasswordPresenter;
import com.zenrotor.mall.utils.CountDownTimeUtils;
import com.zenrotor.mall.utils.KeyboardUtil;
import com.lljjcoder.style.citylist.Toast.ToastUtils;

/**
 * Forgotten password: an SMS code to the phone, then a new password; success returns to login.
 */
public class ResetPasswordActivity extends KBaseActivity<ResetPasswordPresenter> implements ResetPasswordView {

    EditText etPhone;
    EditText etAuthCode;
    TextView tvGetAuthCode;
    EditText etPassword;
    EditText etConfirmPassword;
    Button btnSubmit;

    /**
     * Null until the first code is sent; otherwise it holds the most recently started countdown,
     * which onDestroy cancels.
     */
    CountDownTimeUtils mCountDownTimerUtils;

    public static void jumpResetPasswordActivity(Activity activity) {
        activity.startActivity(new Intent(activity, ResetPasswordActivity.class));
    }

    @Override
    protected int setLayoutId() {
        return R.layout.activity_reset_password;
    }

    @Override
    protected void initView() {
        initToolBar(true, "找回密码");
    }

    @Override
    protected void initData() {

    }

    @Override
    public ResetPasswordPresenter initPresenter() {
        return new ResetPasswordPresenter(this);
    }

    public void onClick(View view) {
        switch (view.getId()) {
            case R.id.tv_get_auth_code:
                String phone = etPhone.getText().toString();
                // The presenter sends the code without checking the number.
                if (TextUtils.isEmpty(phone) || phone.length() != 11) {
                    ToastUtils.showShortToast(this, "请输入11位手机号码");
                    return;
                }
                presenter.getAuthCode(phone);
                break;
            case R.id.btn_submit:
                // The soft keyboard is closed before the request, so it is out of the way when the
                // presenter's result shows.
                if (KeyboardUtil.isShowSoftInput(this)) {
                    KeyboardUtil.hideSoftInput(this);
                }
                // Passes the raw, untrimmed text of all four fields in the order phone, code,
                // password, confirmation.
                presenter.forgetPassword(etPhone.getText().toString(), etAuthCode.getText().toString(),
                        etPassword.getText().toString(), etConfirmPassword.getText().toString());
                break;
        }
    }

    @Override
    public void sendAuthCodeSuccess() {
        // 60000 ms in 1000 ms steps gives 60 ticks on the code button.
        mCountDownTimerUtils = new CountDownTimeUtils(tvGetAuthCode, 60000, 1000);
        mCountDownTimerUtils.start();
    }

    @Override
    public void resetPasswordSuccess() {
        finish();
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        // Cancelling keeps the timer from touching tvGetAuthCode after the screen is gone; the
        // null check covers a screen closed before any code was sent.
        if (mCountDownTimerUtils != null) {
            mCountDownTimerUtils.cancel();
            mCountDownTimerUtils = null;
        }
    }
}
