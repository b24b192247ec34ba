/*
 * Takes a new pay password and its confirmation, and checks locally that they match. It then sends
 * the password with the SMS code from the intent to ModifyPayPasswordPresenter, packed in a
 * ModifyUserInfoBean. The presenter's success callback closes VerificationPhoneActivity and then
 * this screen.
 */
package com.zenrotor.mall.module.user.activity;

import android.app.Activity;
import android.content.Intent;
import android.view.View;
import android.widget.Button;
import android.widget.EditText;

import com.zenrotor.mall.R;
import com.zenrotor.mall.base.KBaseActivity;
import com.zenrotor.mall.module.user.contact.ModifyPayPasswordView;
import com.zenrotor.mall.module.user.entity.ModifyUserInfoBean;
import com.zenrotor.mall.module.user.presenter.ModifyPayPasswordPresenter;
import com.zenrotor.mall.utils.ActivityStackManager;
import com.zenrotor.mall.utils.KeyboardUtil;
import com.lljjcoder.style.citylist.Toast.ToastUtils;

/**
 * Sets a new 6-digit pay password with the SMS code that VerificationPhoneActivity checked, so the
 * old one is not asked for.
 */
public class ModifyPayPasswordActivity extends KBaseActivity<ModifyPayPasswordPresenter> implements ModifyPayPasswordView {

    EditText etPayPassword;
    EditText etConfirmPayPassword;
    Button btnSubmit;

    /**
     * phone is the number the code was checked for; the server knows it from the member.
     */
    public static void jumpModifyPayPasswordActivity(Activity activity, String phone, String code) {
        Intent intent = new Intent(activity, ModifyPayPasswordActivity.class);
        intent.putExtra("code", code);
        activity.startActivity(intent);
    }

    /**
     * Null when the activity was started without a "code" extra; the bean then carries null as its
     * code.
     */
    private String getCode() {
        return getIntent().getStringExtra("code");
    }

    @Override
    protected int setLayoutId() {
        return R.layout.activity_modify_pay_password;
    }

    @Override
    protected void initView() {
        initToolBar(true, "设置支付密码");
    }

    @Override
    protected void initData() {

    }

    @Override
    public ModifyPayPasswordPresenter initPresenter() {
        return new ModifyPayPasswordPresenter(this);
    }

    public void onClick(View view) {
        // The keyboard is hidden, when showing, before the fields are read and checked.
        if (KeyboardUtil.isShowSoftInput(this)) {
            KeyboardUtil.hideSoftInput(this);
        }
        String payPassword = etPayPassword.getText().toString();
        // The two fields are compared exactly as typed, without trimming. For example, "123456"
        // and "123456 " differ, so a toast appears and nothing is sent. Two empty fields are equal
        // and go on to the presenter.
        if (!payPassword.equals(etConfirmPayPassword.getText().toString())) {
            ToastUtils.showShortToast(this, "两次输入的支付密码不一致");
            return;
        }
        // Only the code and the pay password are set on a fresh bean; every other field keeps its
        // initial value.
        ModifyUserInfoBean bean = new ModifyUserInfoBean();
        bean.setCode(getCode());
        bean.setPayPassword(payPassword);
        presenter.modifyPayPassword(bean, false);
    }

    /**
     * The success callback of ModifyPayPasswordView. It closes the phone check screen too, then
     * this one.
     */
    @Override
    public void modifyPasswordSuccess() {
        ActivityStackManager.getAppInstance().finishActivity(VerificationPhoneActivity.class);
        finish();
    }
}
