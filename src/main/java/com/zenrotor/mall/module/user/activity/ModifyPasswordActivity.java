/*
 * Collects a new login password and its confirmation, and sends them to ModifyPasswordPresenter
 * together with the SMS code from the intent. On the presenter's success callback it closes
 * VerificationPhoneActivity and then itself, ending the flow.
 */
package com.zenrotor.mall.module.user.activity;

import android.app.Activity;
import android.content.Intent;
import android.view.View;
import android.widget.Button;
import android.widget.EditText;

import com.zenrotor.mall.R;
import com.zenrotor.mall.base.KBaseActivity;
import com.zenrotor.mall.module.user.contact.ModifyPasswordView;
import com.zenrotor.mall.module.user.presenter.ModifyPasswordPresenter;
import com.zenrotor.mall.utils.ActivityStackManager;
import com.zenrotor.mall.utils.KeyboardUtil;

/**
 * New login password, after VerificationPhoneActivity checked the SMS code it passes on.
 */
public class ModifyPasswordActivity extends KBaseActivity<ModifyPasswordPresenter> implements ModifyPasswordView {

    EditText etPassword;
    EditText etConfirmPassword;
    Button btnSubmit;

    /**
     * The code is stored under "code", the key getCode() reads back.
     */
    public static void jumpModifyPasswordActivity(Activity activity, String code) {
        Intent intent = new Intent(activity, ModifyPasswordActivity.class);
        intent.putExtra("code", code);
        activity.startActivity(intent);
    }

    /**
     * Read on every submit. It is null if the starter put no "code" extra.
     */
    private String getCode() {
        return getIntent().getStringExtra("code");
    }

    @Override
    protected int setLayoutId() {
        return R.layout.activity_modify_password;
    }

    @Override
    protected void initView() {
        initToolBar(true, "修改登录密码");
    }

    @Override
    protected void initData() {

    }

    @Override
    public ModifyPasswordPresenter initPresenter() {
        return new ModifyPasswordPresenter(this);
    }

    public void onClick(View view) {
        // The keyboard is only hidden when it is showing, before the request goes out.
        if (KeyboardUtil.isShowSoftInput(this)) {
            KeyboardUtil.hideSoftInput(this);
        }
        // Both fields are passed as typed, untrimmed. This screen does no matching or emptiness
        // check of its own, unlike ModifyPayPasswordActivity.
        presenter.modifyPassword(getCode(), etPassword.getText().toString(), etConfirmPassword.getText().toString());
    }

    @Override
    public void modifyPasswordSuccess() {
        // The phone check screen is done with as well.
        ActivityStackManager.getAppInstance().finishActivity(VerificationPhoneActivity.class);
        finish();
    }
}
