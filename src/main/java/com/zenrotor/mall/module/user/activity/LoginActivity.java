/*
 * Runs the login screen. The login button is enabled only while both phone and password text are
 * non-empty. Clicks go to onClick, which hands password, one-key, QQ and WeChat login to
 * LoginPresenter or opens the reset-password and register screens. The presenter answers through
 * loginSuccess, jumpBindPhone and jumpOneKeyLoginRegister, which open the next screen. Leaving by
 * back or the toolbar navigation always reopens the main page before finishing. The QQ and WeChat
 * entries are shown or hidden depending on which clients DeviceUtils reports as installed.
 */
package com.zenrotor.mall.module.user.activity;

import android.Manifest;
import android.content.Context;
import android.content.Intent;
import android.text.Editable;
import android.text.TextWatcher;
import android.text.method.HideReturnsTransformationMethod;
import android.text.method.PasswordTransformationMethod;
import android.view.View;
import android.view.inputmethod.InputMethodManager;
import android.widget.Button;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import cn.jiguang.verifysdk.api.JVerificationInterface;
import cn.jpush.android.api.JPushInterface;

import com.zenrotor.mall.R;
import com.zenrotor.mall.base.KBaseActivity;
import com.zenrotor.mall.module.main.activity.MainPageActivity;
import com.zenrotor.mall.module.user.contact.LoginView;
import com.zenrotor.mall.module.user.presenter.LoginPresenter;
import com.zenrotor.mall.old.MyUtils.MPermissionUtils;
import com.zenrotor.mall.utils.DeviceUtils;
import com.lljjcoder.style.citylist.Toast.ToastUtils;

public class LoginActivity extends KBaseActivity<LoginPresenter> implements LoginView {

    EditText etPhone;
    EditText etPassword;
    TextView tvLoginWithAuthCode;
    TextView tvForgetPwd;
    Button btnLogin;
    Button btnOneKeyLogin;
    ImageView imgQqLogin;
    ImageView imgWechatLogin;
    LinearLayout llBc;
    ImageView imgEye;
    TextView tvRegister;
    TextView tvOtherLogin;
    LinearLayout llOtherLogin;
    /**
     * True while the password is shown as plain text. It starts false to match the masked
     * transformation set in initView.
     */
    private boolean isHideFirst = false;

    public static void jumpLoginActivity(Context context) {
        Intent intent = new Intent(context, LoginActivity.class);
        context.startActivity(intent);
    }

    @Override
    protected int setLayoutId() {
        return R.layout.activity_user_login;
    }

    @Override
    protected void initData() {
    }

    @Override
    protected void initView() {
        // The toolbar navigation does not just close this screen: it opens the main page first,
        // then finishes.
        initToolBar(false, "登录").setNavigationOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                MainPageActivity.jumpMainPageActivity(LoginActivity.this);
                finish();
            }
        });
        PasswordTransformationMethod passwordTransformationMethod = PasswordTransformationMethod.getInstance();
        // The password starts masked, consistent with isHideFirst being false.
        etPassword.setTransformationMethod(passwordTransformationMethod);
        // Touching the background makes the container take focus away from the edit fields, which
        // fires their focus listeners below and hides the keyboard. Returning false lets the touch
        // continue to other handlers.
        llBc.setOnTouchListener((view, event) -> {
            llBc.setFocusable(true);
            llBc.setFocusableInTouchMode(true);
            llBc.requestFocus();
            return false;
        });
        // Losing focus, as when the background is touched, hides the soft keyboard from the whole
        // window.
        etPhone.setOnFocusChangeListener((view, b) -> {
            if (!b) {
                InputMethodManager imm = (InputMethodManager) getSystemService(Context.INPUT_METHOD_SERVICE);
                imm.hideSoftInputFromWindow(getWindow().getDecorView().getWindowToken(), 0);
            }
        });
        etPassword.setOnFocusChangeListener((view, b) -> {
            if (!b) {
                InputMethodManager imm = (InputMethodManager) getSystemService(Context.INPUT_METHOD_SERVICE);
                imm.hideSoftInputFromWindow(getWindow().getDecorView().getWindowToken(), 0);
            }
        });

        // The button state is recomputed both during and after each edit, so it always reflects
        // the current text of both fields.
        etPhone.addTextChangedListener(new TextWatcher() {
            @Override
            public void beforeTextChanged(CharSequence s, int start, int count, int after) {
            }

            @Override
            public void onTextChanged(CharSequence s, int start, int before, int count) {
                loginBtnStatusChanged();
            }

            @Override
            public void afterTextChanged(Editable s) {
                loginBtnStatusChanged();
            }
        });
        etPassword.addTextChangedListener(new TextWatcher() {
            @Override
            public void beforeTextChanged(CharSequence s, int start, int count, int after) {
            }

            @Override
            public void onTextChanged(CharSequence s, int start, int before, int count) {
                loginBtnStatusChanged();
            }

            @Override
            public void afterTextChanged(Editable s) {
                loginBtnStatusChanged();
            }
        });

        // If neither client is installed, the whole other-login section is hidden. If exactly one
        // is missing, only its icon is hidden. With both installed no branch runs, and the
        // layout's own visibility stands.
        if (!DeviceUtils.isQQClientAvailable(this) && !DeviceUtils.isWeixinAvilible(this)) {
            tvOtherLogin.setVisibility(View.GONE);
            llOtherLogin.setVisibility(View.GONE);
        } else if (!DeviceUtils.isQQClientAvailable(this)) {
            tvOtherLogin.setVisibility(View.VISIBLE);
            llOtherLogin.setVisibility(View.VISIBLE);
            imgQqLogin.setVisibility(View.GONE);
            imgWechatLogin.setVisibility(View.VISIBLE);
        } else if (!DeviceUtils.isWeixinAvilible(this)) {
            tvOtherLogin.setVisibility(View.VISIBLE);
            llOtherLogin.setVisibility(View.VISIBLE);
            imgQqLogin.setVisibility(View.VISIBLE);
            imgWechatLogin.setVisibility(View.GONE);
        }
    }

    private void loginBtnStatusChanged() {
        String account = etPhone.getText().toString();
        String password = etPassword.getText().toString();

        // Either field being empty disables the button. The second condition is the exact
        // complement of the first.
        if (!"".equals(account) && !"".equals(password)) {
            btnLogin.setEnabled(true);
        } else if ("".equals(account) || "".equals(password)) {
            btnLogin.setEnabled(false);
        }
    }

    @Override
    public LoginPresenter initPresenter() {
        return new LoginPresenter(this);
    }

    /**
     * Called through the debounced listeners that LoginActivity_ViewBinding attaches to eight
     * views. It dispatches on the clicked view's id.
     */
    public void onClick(View view) {
        switch (view.getId()) {
            // The auth-code login entry has no action here.
            case R.id.tv_login_with_auth_code:
                break;
            case R.id.tv_forget_pwd:
                ResetPasswordActivity.jumpResetPasswordActivity(this);
                break;
            case R.id.btn_login:
                // The JPush registration ID is sent along with the phone and password.
                presenter.login(etPhone.getText().toString(), etPassword.getText().toString(), JPushInterface.getRegistrationID(this));
                break;
            case R.id.btn_one_key_login:
                // If the verify SDK reports the environment unsupported, a toast is shown and no
                // token is requested.
                if (!JVerificationInterface.checkVerifyEnable(this)) {
                    ToastUtils.showShortToast(LoginActivity.this, "当前网络环境不支持认证");
                    return;
                }
                JVerificationInterface.getToken(this, (code, msg, token) -> {
                    // Only result code 2000 continues into the presenter's one-key login. Any
                    // other code ends silently here.
                    if (code == 2000) {
                        presenter.startOneKeyLogin();
                    }
                });
                break;
            case R.id.img_qq_login:
                // Both QQ and WeChat login first request storage read/write permissions with
                // request code 1. If permission is denied, nothing happens.
                MPermissionUtils.requestPermissionsResult(this, 1,
                        new String[]{Manifest.permission.READ_EXTERNAL_STORAGE, Manifest.permission.WRITE_EXTERNAL_STORAGE}, new MPermissionUtils.OnPermissionListener() {
                            @Override
                            public void onPermissionGranted() {
                                presenter.qqLogin();
                            }

                            @Override
                            public void onPermissionDenied() {
                            }
                        });
                break;
            case R.id.img_wechat_login:
                MPermissionUtils.requestPermissionsResult(this, 1,
                        new String[]{Manifest.permission.READ_EXTERNAL_STORAGE, Manifest.permission.WRITE_EXTERNAL_STORAGE}, new MPermissionUtils.OnPermissionListener() {
                            @Override
                            public void onPermissionGranted() {
                                presenter.wxLogin();
                            }

                            @Override
                            public void onPermissionDenied() {
                            }
                        });
                break;
            case R.id.img_eye:
                // Toggles between the masked and plain-text transformations and swaps the eye icon
                // to match, flipping isHideFirst each time.
                if (isHideFirst) {
                    PasswordTransformationMethod passwordTransformationMethod = PasswordTransformationMethod.getInstance();
                    etPassword.setTransformationMethod(passwordTransformationMethod);
                    imgEye.setImageResource(R.drawable.eye);
                    isHideFirst = false;
                } else {
                    HideReturnsTransformationMethod hideReturnsTransformationMethod = HideReturnsTransformationMethod.getInstance();
                    etPassword.setTransformationMethod(hideReturnsTransformationMethod);
                    imgEye.setImageResource(R.drawable.eye2);
                    isHideFirst = true;
                }
                // After the transformation changes, the cursor is placed back at the end of the
                // password.
                int index = etPassword.getText().toString().length();
                etPassword.setSelection(index);
                break;
            case R.id.tv_register:
                RegisterActivity.jumpRegisterActivity(this);
                break;
            default:
                break;
        }
    }

    @Override
    public void loginSuccess() {
        MainPageActivity.jumpMainPageActivity(this);
        finish();
    }

    @Override
    public void jumpBindPhone(String openId, String unionId, boolean isWeixin) {
        if (isWeixin) {
            WechatLoginBindPhoneActivity.jumpWechatLoginBindPhoneActivity(this, openId, "", unionId);
        } else {
            WechatLoginBindPhoneActivity.jumpWechatLoginBindPhoneActivity(this, "", openId, unionId);
        }
    }

    @Override
    public void onBackPressed() {
        // After the default back handling, the main page is opened, matching the toolbar
        // navigation.
        super.onBackPressed();
        MainPageActivity.jumpMainPageActivity(this);
        finish();
    }

    @Override
    public void jumpOneKeyLoginRegister(String mobile) {
        // The "one_key_login" string tells VerificationPhoneActivity which flow the mobile number
        // comes from.
        VerificationPhoneActivity.jumpVerificationPhoneActivity(this, mobile, "one_key_login");
    }
}
