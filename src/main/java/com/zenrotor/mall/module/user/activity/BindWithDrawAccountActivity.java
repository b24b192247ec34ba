/*
 * Binds a withdrawal account in two steps on one screen. The first step shows the masked phone
 * with an auth code field and a real-name field, and the next button is enabled only while both
 * hold text; tapping it hides that section and shows the six-cell pay-password section. The bind
 * button is enabled once six characters are entered, and a tap sends phone, code, name, password
 * and the openId, avatar and nickname extras to the presenter. The presenter reports back through
 * sendAuthCodeSuccess, which starts a 60-second countdown on the get-code text, and
 * bindWithDrawAccountSuccess, which closes the screen.
 */
package com.zenrotor.mall.module.user.activity;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.text.Editable;
import android.text.TextWatcher;
import android.view.View;
import android.view.inputmethod.InputMethodManager;
import android.widget.Button;
import android.widget.EditText;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.zenrotor.mall.R;
import com.zenrotor.mall.base.KBaseActivity;
import com.zenrotor.mall.module.user.contact.BindWithDrawAccountView;
import com.zenrotor.mall.module.user.presenter.BindWithDrawAccountPresenter;
import com.zenrotor.mall.utils.CommonUtils;
import com.zenrotor.mall.utils.CountDownTimeUtils;
import com.zenrotor.mall.utils.KeyboardUtil;
import com.jungly.gridpasswordview.GridPasswordView;

/**
 * 绑定提现账户
 */
public class BindWithDrawAccountActivity extends KBaseActivity<BindWithDrawAccountPresenter> implements BindWithDrawAccountView {


    /**
     * Extras are stored under fixed keys that the private getters below read back; the keys must
     * match exactly on both sides, or the getter returns null.
     */
    public static void jumpBindWithDrawAccountActivity(Activity mActivity, String openId, String nikeName, String wechatAvator, String phone) {
        Intent intent = new Intent(mActivity, BindWithDrawAccountActivity.class);
        intent.putExtra("openId", openId);
        intent.putExtra("nikeName", nikeName);
        intent.putExtra("wechatAvator", wechatAvator);
        intent.putExtra("phone", phone);
        mActivity.startActivity(intent);
    }


    private String getOpenId() {
        return getIntent().getStringExtra("openId");
    }

    private String getNickName() {
        return getIntent().getStringExtra("nikeName");
    }

    private String getWechatAcator() {
        return getIntent().getStringExtra("wechatAvator");
    }

    private String getPhone() {
        return getIntent().getStringExtra("phone");
    }

    /**
     * Assigned by BindWithDrawAccountActivity_ViewBinding; the two LinearLayouts hold the two
     * steps, which btn_next and onBackPressed swap.
     */
    TextView tvCurrentPhone;
    EditText etAuthCode;
    TextView tvGetAuthCode;
    EditText etRealName;
    Button btnNext;
    LinearLayout llAuthCodeAndRealName;
    GridPasswordView gpvPayPassword;
    Button btnBindWithDrawAccount;
    LinearLayout llPayPassword;


    /**
     * 倒计时工具类
     */
    CountDownTimeUtils mCountDownTimerUtils;

    /**
     * Starts empty and is set only by onInputFinish of the password grid.
     */
    private String payPassword = "";

    @Override
    protected int setLayoutId() {
        return R.layout.activity_bind_with_draw;
    }

    @Override
    protected void initView() {
        initToolBar(true, "设置提现账户");
        tvCurrentPhone.setText(CommonUtils.getStarMobile(getPhone()));
        etAuthCode.setOnFocusChangeListener(new View.OnFocusChangeListener() {
            //失去焦点隐藏键盘
            @Override
            public void onFocusChange(View v, boolean hasFocus) {
                if (!hasFocus) {
                    InputMethodManager imm = (InputMethodManager) BindWithDrawAccountActivity.this.getSystemService(Context.INPUT_METHOD_SERVICE);
                    imm.hideSoftInputFromWindow(BindWithDrawAccountActivity.this.getWindow().getDecorView().getWindowToken(), 0);
                }
            }
        });

        // Same keyboard handling as the auth code field.
        etRealName.setOnFocusChangeListener(new View.OnFocusChangeListener() {
            @Override
            public void onFocusChange(View v, boolean hasFocus) {
                if (!hasFocus) {
                    InputMethodManager imm = (InputMethodManager) BindWithDrawAccountActivity.this.getSystemService(Context.INPUT_METHOD_SERVICE);
                    imm.hideSoftInputFromWindow(BindWithDrawAccountActivity.this.getWindow().getDecorView().getWindowToken(), 0);
                }
            }
        });

        //真实姓名
        etRealName.addTextChangedListener(new TextWatcher() {
            //在TextView内容改变时会调用
            @Override
            public void onTextChanged(CharSequence s, int start, int before, int count) {
                // Both onTextChanged and afterTextChanged re-check the button, so each edit runs
                // the check twice with the same result.
                btnStatusChanged();
            }

            @Override
            public void afterTextChanged(Editable s) {
                btnStatusChanged();
            }

            @Override
            public void beforeTextChanged(CharSequence s, int start, int count, int after) {
            }
        });
        //验证码
        etAuthCode.addTextChangedListener(new TextWatcher() {
            //在TextView内容改变时会调用
            @Override
            public void onTextChanged(CharSequence s, int start, int before, int count) {
                btnStatusChanged();
            }

            @Override
            public void afterTextChanged(Editable s) {
                btnStatusChanged();
            }

            @Override
            public void beforeTextChanged(CharSequence s, int start, int count, int after) {
            }
        });
        gpvPayPassword.setOnPasswordChangedListener(new GridPasswordView.OnPasswordChangedListener() {
            @Override
            public void onTextChanged(String psw) {
                // Runs on every change: exactly 6 characters enables binding, so deleting one
                // digit of a full entry disables the button again.
                if (psw.length() == 6) {
                    btnBindWithDrawAccount.setEnabled(true);
                } else {
                    btnBindWithDrawAccount.setEnabled(false);
                }
            }

            @Override
            public void onInputFinish(String psw) {
                payPassword = psw;
            }
        });
    }

    /**
     * Next is enabled only when both fields are non-empty; for example a code "1234" with an empty
     * name leaves it disabled, while a name of only spaces counts as text.
     */
    private void btnStatusChanged() {
        String authCode = etAuthCode.getText().toString();
        String realName = etRealName.getText().toString();
        if (!"".equals(authCode) && !"".equals(realName)) {
            btnNext.setEnabled(true);
        } else if ("".equals(authCode) || "".equals(realName)) {
            btnNext.setEnabled(false);
        }
    }

    @Override
    protected void initData() {

    }

    @Override
    public BindWithDrawAccountPresenter initPresenter() {
        return new BindWithDrawAccountPresenter(this);
    }

    /**
     * Click target for the get-code, next and bind views, wired by the view binding.
     */
    public void onClick(View v) {
        switch (v.getId()) {
            case R.id.tv_get_auth_code:
                // The code is requested for the phone extra; the countdown starts only when the
                // presenter reports success.
                presenter.getAuthCode(getPhone());
                break;
            case R.id.btn_next:
                // The keyboard is closed first if shown, then the code-and-name step is swapped
                // for the password step.
                if (KeyboardUtil.isShowSoftInput(this)) {
                    KeyboardUtil.hideSoftInput(this);
                }
                llAuthCodeAndRealName.setVisibility(View.GONE);
                llPayPassword.setVisibility(View.VISIBLE);
                break;

            // The bind request reads the auth code and real name still held in the hidden
            // first-step fields.
            case R.id.btn_bind_with_draw_account:
                //绑定提现账户
                presenter.bindWithDrawAccount(getPhone(), etAuthCode.getText().toString(), etRealName.getText().toString(), payPassword, getOpenId(), getWechatAcator(), getNickName());
                break;
        }
    }

    @Override
    public void onBackPressed() {
        // Back closes the screen only from the first step; from the password step it returns to
        // the first step with its entries kept. Any other visibility combination does nothing,
        // since super.onBackPressed is not called.
        if (llAuthCodeAndRealName.getVisibility() == View.VISIBLE && llPayPassword.getVisibility() == View.GONE) {
            //整个页面关闭
            this.finish();
        } else if (llAuthCodeAndRealName.getVisibility() == View.GONE && llPayPassword.getVisibility() == View.VISIBLE) {
            //返回上一步
            llPayPassword.setVisibility(View.GONE);
            llAuthCodeAndRealName.setVisibility(View.VISIBLE);
        }
    }

    @Override
    public void sendAuthCodeSuccess() {
        // 60000 ms total with 1000 ms ticks gives a 60-second countdown on the get-code text; each
        // success creates a new timer.
        mCountDownTimerUtils = new CountDownTimeUtils(tvGetAuthCode, 60000, 1000);
        mCountDownTimerUtils.start();
    }

    @Override
    public void bindWithDrawAccountSuccess() {
        this.finish();
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        // Cancelling here stops the timer from ticking against tvGetAuthCode after the screen is
        // destroyed.
        if (mCountDownTimerUtils != null) {
            mCountDownTimerUtils.cancel();
            mCountDownTimerUtils = null;
        }
    }
}
