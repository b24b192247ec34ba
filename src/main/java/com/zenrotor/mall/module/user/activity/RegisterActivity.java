/*
 * Drives the first step of registration through RegisterPresenter: requesting an SMS code for the
 * typed phone, checking that code together with the invitation code, and opening customer service.
 * The presenter's success callbacks either start a 60-second countdown on the get-code view, or
 * move on to SetPasswordActivity and close this screen. onDestroy cancels any running countdown.
 */
package com.zenrotor.mall.module.user.activity;

import android.app.Activity;
import android.content.Intent;
import android.view.View;
import android.widget.Button;
import android.widget.EditText;
import android.widget.TextView;

import com.zenrotor.mall.R;
import com.zenrotor.mall.base.KBaseActivity;
import com.zenrotor.mall.module.user.contact.RegisterView;
import com.zenrotor.mall.module.user.presenter.RegisterPresenter;
import com.zenrotor.mall.utils.CountDownTimeUtils;
import com.zenrotor.mall.utils.KeyboardUtil;

/**
 * Registration, step one: the phone gets an SMS code, the checked code leads on to
 * SetPasswordActivity with the optional invitation code.
 */
public class RegisterActivity extends KBaseActivity<RegisterPresenter> implements RegisterView {

    EditText etPhone;
    EditText etAuthCode;
    TextView tvGetAuthCode;
    EditText etInviteCode;
    Button btnNext;
    TextView tvContactService;

    /**
     * Created on each successful code send. It is null before the first send and after onDestroy.
     */
    CountDownTimeUtils mCountDownTimerUtils;

    public static void jumpRegisterActivity(Activity activity) {
        activity.startActivity(new Intent(activity, RegisterActivity.class));
    }

    @Override
    protected int setLayoutId() {
        return R.layout.activity_register;
    }

    @Override
    protected void initView() {
        initToolBar(true, "注册");
    }

    @Override
    protected void initData() {

    }

    @Override
    public RegisterPresenter initPresenter() {
        return new RegisterPresenter(this);
    }

    /**
     * One handler for three views, told apart by view id; any other id falls through and does
     * nothing.
     */
    public void onClick(View view) {
        switch (view.getId()) {
            case R.id.tv_get_auth_code:
                // The phone number goes as typed; any check of it happens in the presenter, not
                // here.
                presenter.getAuthCode(etPhone.getText().toString());
                break;
            case R.id.btn_next:
                if (KeyboardUtil.isShowSoftInput(this)) {
                    KeyboardUtil.hideSoftInput(this);
                }
                // All three fields are sent untrimmed. The invitation code may be empty, and it
                // reaches the presenter exactly as typed.
                presenter.checkAuthCode(etPhone.getText().toString(), etAuthCode.getText().toString(), etInviteCode.getText().toString());
                break;
            case R.id.tv_contact_service:
                presenter.linkedService();
                break;
        }
    }

    @Override
    public void sendAuthCodeSuccess() {
        // 60000 ms in total with 1000 ms steps gives 60 one-second ticks on tvGetAuthCode.
        mCountDownTimerUtils = new CountDownTimeUtils(tvGetAuthCode, 60000, 1000);
        mCountDownTimerUtils.start();
    }

    @Override
    public void checkAuthCodeSuccess(String code, String phone, String inviteCode) {
        // "0" tells SetPasswordActivity that the code is already checked: it registers by phone.
        SetPasswordActivity.jumpSetPasswordActivity(this, phone, "0", inviteCode);
        // finish() removes this step from the back stack, so going back from the password screen
        // does not land here.
        finish();
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        // Cancelling stops the timer from updating tvGetAuthCode after the screen has gone;
        // nulling it marks that no countdown is running.
        if (mCountDownTimerUtils != null) {
            mCountDownTimerUtils.cancel();
            mCountDownTimerUtils = null;
        }
    }
}
