/*
 * Collects a nickname, password and password confirmation after phone verification, submits them
 * through SetPasswordPresenter, and opens the main page on success. The phone, code and invite
 * code arrive as intent extras set by jumpSetPasswordActivity and are read back on demand by the
 * private getters, so the extra keys in both places must match. Text watchers keep the submit
 * button enabled only while all three fields are non-empty. Focus listeners hide the keyboard when
 * a field loses focus. The binding class wires the submit button to onClick, which picks the
 * presenter call from the code extra.
 */
package com.zenrotor.mall.module.user.activity;

import android.app.Activity;
import android.content.Intent;
import android.text.Editable;
import android.text.TextUtils;
import android.text.TextWatcher;
import android.view.View;
import android.view.inputmethod.InputMethodManager;
import android.widget.Button;
import android.widget.EditText;

import com.zenrotor.mall.R;
import com.zenrotor.mall.base.KBaseActivity;
import com.zenrotor.mall.module.main.activity.MainPageActivity;
import com.zenrotor.mall.module.user.contact.SetPasswordView;
import com.zenrotor.mall.module.user.presenter.SetPasswordPresenter;
import com.zenrotor.mall.utils.KeyboardUtil;

public class SetPasswordActivity extends KBaseActivity<SetPasswordPresenter> implements SetPasswordView {

    EditText etNickName;
    EditText etPassword;
    EditText etConfirmPassword;
    Button btnSubmit;

    /**
     * Starts this screen with the verification data as extras; these keys are the ones the private
     * getters read, and a null argument comes back as a null extra.
     */
    public static void jumpSetPasswordActivity(Activity activity, String phone, String code,String inviteCode){
        Intent intent = new Intent(activity, SetPasswordActivity.class);
        intent.putExtra("phone", phone);
        intent.putExtra("code", code);
        intent.putExtra("inviteCode", inviteCode);
        activity.startActivity(intent);
    }

    private String getPhone() {
        return getIntent().getStringExtra("phone");
    }

    private String getCode() {
        return getIntent().getStringExtra("code");
    }
    private String getInviteCode(){
        return getIntent().getStringExtra("inviteCode");
    }

    @Override
    protected void initData() {

    }

    /**
     * Recomputes the submit button state from the current text of all three fields. For example,
     * nickname "a", password "x" and an empty confirmation leave the button disabled. Only
     * emptiness is checked, so a field holding just a space counts as filled.
     */
    private void btnStatusChanged() {
        String nickname = etNickName.getText().toString();
        String password = etPassword.getText().toString();
        String confirmPassword = etConfirmPassword.getText().toString();

        if (TextUtils.isEmpty(nickname) || TextUtils.isEmpty(password) || TextUtils.isEmpty(confirmPassword)) {
            btnSubmit.setEnabled(false);
        } else {
            btnSubmit.setEnabled(true);
        }
    }

    @Override
    protected void initView() {
        initToolBar(true, "设置密码");
        etNickName.setOnFocusChangeListener(new View.OnFocusChangeListener() {
            @Override
            public void onFocusChange(View v, boolean hasFocus) {

                // Only the loss of focus hides the keyboard, using the decor view's window token
                // so it works whichever field held focus.
                if (!hasFocus) {
                    InputMethodManager imm = (InputMethodManager) getSystemService(INPUT_METHOD_SERVICE);
                    imm.hideSoftInputFromWindow(getWindow().getDecorView().getWindowToken(), 0);
                }
            }
        });
        etPassword.setOnFocusChangeListener(new View.OnFocusChangeListener() {
            @Override
            public void onFocusChange(View v, boolean hasFocus) {

                if (!hasFocus) {
                    InputMethodManager imm = (InputMethodManager) getSystemService(INPUT_METHOD_SERVICE);
                    imm.hideSoftInputFromWindow(getWindow().getDecorView().getWindowToken(), 0);
                }
            }
        });
        etConfirmPassword.setOnFocusChangeListener(new View.OnFocusChangeListener() {
            @Override
            public void onFocusChange(View v, boolean hasFocus) {

                if (!hasFocus) {
                    InputMethodManager imm = (InputMethodManager) getSystemService(INPUT_METHOD_SERVICE);
                    imm.hideSoftInputFromWindow(getWindow().getDecorView().getWindowToken(), 0);
                }
            }
        });
        // Each watcher re-evaluates all three fields, not just its own, so typing in any of them
        // can enable or disable the button.
        etNickName.addTextChangedListener(new TextWatcher() {
            @Override
            public void beforeTextChanged(CharSequence s, int start, int count, int after) {

            }

            @Override
            public void onTextChanged(CharSequence s, int start, int before, int count) {
                btnStatusChanged();
            }

            @Override
            public void afterTextChanged(Editable s) {
                btnStatusChanged();
            }
        });
        etPassword.addTextChangedListener(new TextWatcher() {
            @Override
            public void beforeTextChanged(CharSequence s, int start, int count, int after) {

            }

            @Override
            public void onTextChanged(CharSequence s, int start, int before, int count) {
                btnStatusChanged();
            }

            @Override
            public void afterTextChanged(Editable s) {
                btnStatusChanged();
            }
        });
        etConfirmPassword.addTextChangedListener(new TextWatcher() {
            @Override
            public void beforeTextChanged(CharSequence s, int start, int count, int after) {

            }

            @Override
            public void onTextChanged(CharSequence s, int start, int before, int count) {
                btnStatusChanged();
            }

            @Override
            public void afterTextChanged(Editable s) {
                btnStatusChanged();
            }
        });
    }

    @Override
    protected int setLayoutId() {
        return R.layout.activity_set_password;
    }

    @Override
    public SetPasswordPresenter initPresenter() {
        return new SetPasswordPresenter(this);
    }

    /**
     * Called from the binding's click listener on the submit button. The keyboard is hidden first
     * if showing. Then the code extra decides the request: "0" selects userRegister, and any other
     * value, including null, selects registerLogin, which also sends the code.
     */
    public void onClick() {
        if (KeyboardUtil.isShowSoftInput(this)) {
            KeyboardUtil.hideSoftInput(this);
        }

        if ("0".equals(getCode())){
            // The two calls take different argument orders. userRegister takes phone, password,
            // confirmation, nickname, invite code. registerLogin takes phone, code, invite code,
            // nickname, password, confirmation.
            presenter.userRegister(getPhone(),etPassword.getText().toString(),etConfirmPassword.getText().toString(),
                    etNickName.getText().toString(),getInviteCode());
        }else {
            presenter.registerLogin(getPhone(),getCode(),getInviteCode(),
                    etNickName.getText().toString(),etPassword.getText().toString(),etConfirmPassword.getText().toString());
        }
    }

    /**
     * Presenter callback after a successful request; finishing removes this form from the back
     * stack once the main page is open.
     */
    @Override
    public void registerAndLoginSuccess() {
        MainPageActivity.jumpMainPageActivity(this);
        finish();
    }
}
