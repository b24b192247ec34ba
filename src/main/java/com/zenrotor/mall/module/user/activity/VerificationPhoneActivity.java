/*
 * Verifies the user's phone before a follow-up screen, adapting one layout to four modes given by
 * the intent's type extra. In the three verification modes, the user requests a code and types it,
 * and Next sends it to the presenter. checkAuthCodeSuccess then opens the screen for that mode. In
 * ONE_KEY_LOGIN the same field takes an optional invitation code, and Next goes straight to
 * SetPasswordActivity without the presenter. After a code is sent, a 60-second countdown runs on
 * the code button; onDestroy cancels it.
 */
package com.zenrotor.mall.module.user.activity;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.graphics.Typeface;
import android.text.Editable;
import android.text.TextWatcher;
import android.util.TypedValue;
import android.view.View;
import android.view.inputmethod.InputMethodManager;
import android.widget.Button;
import android.widget.EditText;
import android.widget.TextView;

import com.zenrotor.mall.R;
import com.zenrotor.mall.base.KBaseActivity;
import com.zenrotor.mall.module.user.contact.VerificationView;
import com.zenrotor.mall.module.user.presenter.VerificationPresenter;
import com.zenrotor.mall.utils.CommonUtils;
import com.zenrotor.mall.utils.CountDownTimeUtils;
import com.zenrotor.mall.utils.DisplayUtils;
import com.zenrotor.mall.utils.KeyboardUtil;

public class VerificationPhoneActivity extends KBaseActivity<VerificationPresenter> implements VerificationView {

    /**
     * Values for the type extra; initView, onClick and checkAuthCodeSuccess all branch on them.
     */
    public static final String MODIFY_PWD = "modify_pwd";//修改密码
    public static final String CHANGE_PHONE = "change_phone";//更换手机号
    public static final String RESET_PAY_PASSWORD = "reset_pay_password";//重置支付密码
    public static final String ONE_KEY_LOGIN = "one_key_login";//一键登录

    TextView tvCurrentPhone;
    EditText etAuthCode;
    TextView tvGetAuthCode;
    Button btnNext;
    TextView tvLeftTitle;

    /**
     * Stays null until a code has been sent successfully. onDestroy cancels it.
     */
    CountDownTimeUtils mCountDownTimerUtils;//验证码


    /**
     * Both extras are read back through getPhone and getType each time they are needed.
     */
    public static void jumpVerificationPhoneActivity(Activity mActivity, String phone, String type) {
        Intent intent = new Intent(mActivity, VerificationPhoneActivity.class);
        intent.putExtra("phone", phone);
        intent.putExtra("type", type);
        mActivity.startActivity(intent);
    }

    private String getPhone() {
        return getIntent().getStringExtra("phone");
    }

    private String getType() {
        return getIntent().getStringExtra("type");
    }

    @Override
    protected void initData() {

    }

    @Override
    protected void initView() {
        // A switch on a null String throws NullPointerException, so every launch must pass a type.
        // A type that matches no case leaves the layout's defaults in place.
        switch (getType()) {
            case MODIFY_PWD://修改密码
            case RESET_PAY_PASSWORD://重置支付密码

                initToolBar(true, "验证手机");
                tvCurrentPhone.setText("您的账户手机号码：" + CommonUtils.getStarMobile(getPhone()));
                break;
            case CHANGE_PHONE:
                initToolBar(true, "验证手机");
                tvCurrentPhone.setText("您正在更换手机号：" + CommonUtils.getStarMobile(getPhone()));
                break;
            // Next starts enabled in this mode because the invitation code is optional.
            case ONE_KEY_LOGIN:
                initToolBar(true, "注册完善");
                tvCurrentPhone.setTextSize(TypedValue.COMPLEX_UNIT_PX, DisplayUtils.sp2px(this, 22));
                tvCurrentPhone.setTypeface(Typeface.SANS_SERIF, Typeface.BOLD);
                tvLeftTitle.setText("邀请码");
                etAuthCode.setHint("请输入专属客服邀请码【选填】");
                tvGetAuthCode.setVisibility(View.GONE);
                tvCurrentPhone.setText(CommonUtils.getStarMobile(getPhone()));
                btnNext.setBackgroundResource(R.drawable.yuanjiaobtn1);
                btnNext.setEnabled(true);
                break;
        }

        // Hides the soft keyboard as soon as the field loses focus.
        etAuthCode.setOnFocusChangeListener((view, b) -> {
            if (!b) {
                InputMethodManager imm = (InputMethodManager) getSystemService(Context.INPUT_METHOD_SERVICE);
                imm.hideSoftInputFromWindow(getWindow().getDecorView().getWindowToken(), 0);
            }
        });

        // Next is enabled only while the field is non-empty, or always in ONE_KEY_LOGIN.
        etAuthCode.addTextChangedListener(new TextWatcher() {
            @Override
            public void beforeTextChanged(CharSequence charSequence, int i, int i1, int i2) {
            }

            @Override
            public void onTextChanged(CharSequence charSequence, int i, int i1, int i2) {
                // Reads the field rather than the callback arguments. afterTextChanged repeats the
                // same check, so the button ends in the same state either way.
                if (!"".equals(etAuthCode.getText().toString()) || ONE_KEY_LOGIN.equals(getType())) {
                    btnNext.setBackgroundResource(R.drawable.yuanjiaobtn1);
                    btnNext.setEnabled(true);
                } else {
                    btnNext.setBackgroundResource(R.drawable.yuanjiaobtn2);
                    btnNext.setEnabled(false);
                }
            }

            @Override
            public void afterTextChanged(Editable s) {
                if (!"".equals(etAuthCode.getText().toString()) || ONE_KEY_LOGIN.equals(getType())) {
                    btnNext.setBackgroundResource(R.drawable.yuanjiaobtn1);
                    btnNext.setEnabled(true);
                } else {
                    btnNext.setBackgroundResource(R.drawable.yuanjiaobtn2);
                    btnNext.setEnabled(false);
                }
            }
        });
    }

    @Override
    protected int setLayoutId() {
        return R.layout.activity_verification_phone;
    }

    @Override
    public VerificationPresenter initPresenter() {
        return new VerificationPresenter(this);
    }

    public void onClick(View view) {
        switch (view.getId()) {
            case R.id.tv_get_auth_code:
                // Only requests the code. The countdown starts later in sendAuthCodeSuccess, so a
                // failed send leaves the button usable.
                presenter.getAuthCode(getPhone());
                break;
            case R.id.btn_next:

                // In this mode the field holds the invitation code, which may be empty. It is
                // passed along with the fixed "0" argument.
                if (ONE_KEY_LOGIN.equals(getType())) {
                    SetPasswordActivity.jumpSetPasswordActivity(VerificationPhoneActivity.this, getPhone(), "0", etAuthCode.getText().toString());
                } else {
                    presenter.checkAuthCode(getPhone(), etAuthCode.getText().toString());
                }
                break;
        }
    }

    @Override
    public void sendAuthCodeSuccess() {
        // A total of 60,000 ms with 1,000 ms ticks gives 60 one-second steps shown on
        // tvGetAuthCode.
        mCountDownTimerUtils = new CountDownTimeUtils(tvGetAuthCode, 1000 * 60, 1000);
        mCountDownTimerUtils.start();
    }

    @Override
    public void checkAuthCodeSuccess(String code) {
        if (KeyboardUtil.isShowSoftInput(this)) {
            KeyboardUtil.hideSoftInput(this);
        }
        // The presenter's code is passed on to both password screens, while CHANGE_PHONE opens its
        // next screen without it. ONE_KEY_LOGIN never reaches this method, because it skips
        // checkAuthCode.
        if (MODIFY_PWD.equals(getType())) {
            ModifyPasswordActivity.jumpModifyPasswordActivity(this, code);
        } else if (CHANGE_PHONE.equals(getType())) {
            ChangePhoneActivity.jumpChangePhoneActivity(this);
        } else if (RESET_PAY_PASSWORD.equals(getType())) {
            ModifyPayPasswordActivity.jumpModifyPayPasswordActivity(this, getPhone(), code);
        }
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        // Cancelling stops the timer from updating tvGetAuthCode after the screen is gone.
        if (mCountDownTimerUtils != null) {
            mCountDownTimerUtils.cancel();
            mCountDownTimerUtils = null;
        }
    }

}
