/*
 * Screen for replacing the account's phone number: the user enters a new number, asks for a
 * verification code, then submits the number and the code together. Taps on the code link and the
 * next button reach onClick through ChangePhoneActivity_ViewBinding and are passed to the
 * presenter. The presenter answers through the two view callbacks. sendAuthCodeSuccess starts a
 * 60-second countdown on the code link. changePhoneSuccess closes the open screens, wipes stored
 * preferences and sends the user to login. The countdown timer is the only state kept between
 * calls, and onDestroy cancels it.
 */
package com.zenrotor.mall.module.user.activity;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.text.Editable;
import android.text.TextUtils;
import android.text.TextWatcher;
import android.view.View;
import android.view.inputmethod.InputMethodManager;
import android.widget.Button;
import android.widget.EditText;
import android.widget.TextView;

import com.zenrotor.mall.R;
import com.zenrotor.mall.base.KBaseActivity;
import com.zenrotor.mall.module.user.contact.ChangePhoneView;
import com.zenrotor.mall.module.user.presenter.ChangePhonePresenter;
import com.zenrotor.mall.old.MyUtils.ActivityManager;
import com.zenrotor.mall.old.MyUtils.SharedPreferencesHelper;
import com.zenrotor.mall.utils.ActivityStackManager;
import com.zenrotor.mall.utils.CountDownTimeUtils;
import com.zenrotor.mall.utils.KeyboardUtil;
import com.lljjcoder.style.citylist.Toast.ToastUtils;
import com.orhanobut.logger.Logger;

public class ChangePhoneActivity extends KBaseActivity<ChangePhonePresenter> implements ChangePhoneView {

    /**
     * These four views are assigned by ChangePhoneActivity_ViewBinding, which needs them
     * package-visible and non-final; its unbind sets them back to null.
     */
    EditText etNewPhone;
    EditText etAuthCode;
    TextView tvGetAuthCode;
    Button btnNext;

    /**
     * Null until a code has been sent successfully; each successful send stores a new timer here,
     * and onDestroy clears it.
     */
    CountDownTimeUtils mCountDownTimerUtils;

    /**
     * Starts the screen with no extras, so all input comes from the two fields.
     */
    public static void jumpChangePhoneActivity(Activity activity) {
        Intent intent = new Intent(activity, ChangePhoneActivity.class);
        activity.startActivity(intent);
    }

    /**
     * 改变按钮的状态
     */
    private void btnStatusChanged() {
        // Enables the next button only when both the code text and the phone text are non-empty;
        // for example, phone "13800000000" with an empty code fails the first test, matches the
        // second and greys the button out. The two conditions are complements, so exactly one
        // branch runs per call, and a field holding only spaces still counts as filled.
        String code = etAuthCode.getText().toString();
        String phone = etNewPhone.getText().toString();
        if (!"".equals(code) && !"".equals(code) && !"".equals(phone)) {
            btnNext.setBackgroundResource(R.drawable.yuanjiaobtn1);
            btnNext.setEnabled(true);
        }
        if ("".equals(code) || "".equals(code) || "".equals(phone)) {
            btnNext.setBackgroundResource(R.drawable.yuanjiaobtn2);
            btnNext.setEnabled(false);
        }
    }

    @Override
    protected int setLayoutId() {
        return R.layout.activity_change_phone;
    }

    @Override
    protected void initData() {

    }

    @Override
    protected void initView() {
        initToolBar(true, "更改手机号");
        // Losing focus on either field hides the keyboard, and every edit in either field rechecks
        // the next button.
        etAuthCode.setOnFocusChangeListener(new View.OnFocusChangeListener() {
            @Override
            public void onFocusChange(View view, boolean b) {
                if (!b) {
                    /**
                     * 此处为失去焦点时的处理内容
                     */
                    InputMethodManager imm = (InputMethodManager) getSystemService(Context.INPUT_METHOD_SERVICE);
                    // The decor view's token is used, so the keyboard is hidden for the whole
                    // window, not just for the field that lost focus.
                    imm.hideSoftInputFromWindow(getWindow().getDecorView().getWindowToken(), 0);
                }
            }
        });
        etNewPhone.setOnFocusChangeListener(new View.OnFocusChangeListener() {
            @Override
            public void onFocusChange(View view, boolean b) {
                if (!b) {
                    /**
                     * 此处为失去焦点时的处理内容
                     */
                    InputMethodManager imm = (InputMethodManager) getSystemService(Context.INPUT_METHOD_SERVICE);
                    imm.hideSoftInputFromWindow(getWindow().getDecorView().getWindowToken(), 0);
                }
            }
        });
        //edittext状态改变的监听
        etAuthCode.addTextChangedListener(new TextWatcher() {
            @Override
            public void beforeTextChanged(CharSequence charSequence, int i, int i1, int i2) {

            }

            @Override
            public void onTextChanged(CharSequence charSequence, int i, int i1, int i2) {
                // The check only reads the two fields and sets the button, so calling it again
                // from afterTextChanged gives the same result.
                btnStatusChanged();
            }

            @Override
            public void afterTextChanged(Editable editable) {
                btnStatusChanged();
            }
        });

        //edittext状态改变的监听
        etNewPhone.addTextChangedListener(new TextWatcher() {
            @Override
            public void beforeTextChanged(CharSequence charSequence, int i, int i1, int i2) {

            }

            @Override
            public void onTextChanged(CharSequence charSequence, int i, int i1, int i2) {
                btnStatusChanged();
            }

            @Override
            public void afterTextChanged(Editable editable) {
                btnStatusChanged();
            }
        });
    }

    @Override
    public ChangePhonePresenter initPresenter() {
        return new ChangePhonePresenter(this);
    }

    /**
     * The binding routes both the next button and the code link here; any other id falls through
     * the switch and does nothing.
     */
    public void onClick(View view) {
        switch (view.getId()) {
            case R.id.btn_next:
                // The keyboard is hidden before submitting, and the raw text of both fields goes
                // to the presenter with no local check.
                if (KeyboardUtil.isShowSoftInput(this)) {
                    KeyboardUtil.hideSoftInput(this);
                }
                this.presenter.changePhone(etNewPhone.getText().toString(), etAuthCode.getText().toString());
                break;
            case R.id.tv_get_auth_code:
                String phone = etNewPhone.getText().toString();
                // Only emptiness and length are tested: "1380000000" (10 characters) shows the
                // toast and returns before the presenter is called, while any 11 characters pass
                // through.
                if (TextUtils.isEmpty(phone) || phone.length() != 11) {
                    ToastUtils.showShortToast(ChangePhoneActivity.this, "请输入11位手机号码");
                    return;
                }
                this.presenter.getAuthCode(phone);
                break;
        }
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        // Stops the timer started by sendAuthCodeSuccess; null means no code was ever sent, so
        // there is nothing to cancel.
        if (mCountDownTimerUtils != null) {
            mCountDownTimerUtils.cancel();
            mCountDownTimerUtils = null;
        }
    }

    @Override
    public void sendAuthCodeSuccess() {
        // Runs for 60000 ms in 1000 ms steps, i.e. 60 one-second ticks, displayed on
        // tvGetAuthCode.
        mCountDownTimerUtils = new CountDownTimeUtils(tvGetAuthCode, 60000, 1000);
        mCountDownTimerUtils.start();
    }

    @Override
    public void changePhoneSuccess() {
        // Open screens are closed through both activity trackers. All stored preferences are then
        // cleared and only the sfno1 flag is written back, so the token and token_type read below
        // fall back to the empty-string default.
        ActivityManager.getInstance().exit();
        ActivityStackManager.getAppInstance().finishAllActivity();
        SharedPreferencesHelper.getInstance(this).clear();
        SharedPreferencesHelper.getInstance(this).put("sfno1", "true");
        Logger.d(SharedPreferencesHelper.getInstance(this).getSharedPreference("token", ""));
        Logger.d(SharedPreferencesHelper.getInstance(this).getSharedPreference("token_type", ""));

        // Login is opened from this activity before it finishes itself.
        LoginActivity.jumpLoginActivity(this);
        this.finish();
    }
}
