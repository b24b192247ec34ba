/*
 * Screen where an account from WeChat or QQ login is tied to a phone number. The user types a
 * phone and asks WeChatLoginPresenter for an SMS code, then submits the phone, the code and both
 * social ids. The presenter answers through the WechatLoginView callbacks. A sent code starts a
 * countdown on the code button. A bound account goes to the main page, and an unknown phone goes
 * on to password setup; both of those close this screen.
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
import com.zenrotor.mall.module.main.activity.MainPageActivity;
import com.zenrotor.mall.module.user.contact.WechatLoginView;
import com.zenrotor.mall.module.user.presenter.WeChatLoginPresenter;
import com.zenrotor.mall.utils.CountDownTimeUtils;
import com.zenrotor.mall.utils.KeyboardUtil;
import com.lljjcoder.style.citylist.Toast.ToastUtils;

/**
 * Binds a phone to a WeChat or QQ account that no member has yet. A phone without a member goes on
 * to SetPasswordActivity to register.
 */
public class WechatLoginBindPhoneActivity extends KBaseActivity<WeChatLoginPresenter> implements WechatLoginView {

    /**
     * Package-private so the generated binding in this package can assign them.
     */
    EditText etPhone;
    EditText etAuthCode;
    TextView tvGetAuthCode;
    Button btnNext;

    CountDownTimeUtils mCountDownTimerUtils;

    /**
     * Exactly one of wxUnionId and qqOpenId is non-empty. The nick name is asked again when the
     * phone has to register.
     */
    public static void jumpWechatLoginBindPhoneActivity(Activity activity, String wxUnionId, String qqOpenId, String nickName) {
        Intent intent = new Intent(activity, WechatLoginBindPhoneActivity.class);
        // getWxUnionId and getQqOpenId read these extras back by the same keys.
        intent.putExtra("wxUnionId", wxUnionId);
        intent.putExtra("qqOpenId", qqOpenId);
        activity.startActivity(intent);
    }

    private String getWxUnionId() {
        return getIntent().getStringExtra("wxUnionId");
    }

    private String getQqOpenId() {
        return getIntent().getStringExtra("qqOpenId");
    }

    @Override
    protected int setLayoutId() {
        return R.layout.activity_wechat_bind_phone;
    }

    @Override
    protected void initView() {
        initToolBar(true, "绑定手机号");
    }

    @Override
    protected void initData() {

    }

    @Override
    public WeChatLoginPresenter initPresenter() {
        return new WeChatLoginPresenter(this);
    }

    public void onClick(View view) {
        String phone = etPhone.getText().toString();
        // Checked before the switch, so both buttons need an 11-character phone. Only the length
        // is tested: a 10-character entry shows the toast and sends nothing.
        if (TextUtils.isEmpty(phone) || phone.length() != 11) {
            ToastUtils.showShortToast(this, "请输入11位手机号码");
            return;
        }
        switch (view.getId()) {
            case R.id.tv_get_auth_code:
                presenter.getAuthCode(phone);
                break;
            case R.id.btn_next:
                // The code is only checked for being non-empty; its length and content are left to
                // the server.
                if (TextUtils.isEmpty(etAuthCode.getText().toString())) {
                    ToastUtils.showShortToast(this, "请输入验证码");
                    return;
                }
                if (KeyboardUtil.isShowSoftInput(this)) {
                    KeyboardUtil.hideSoftInput(this);
                }
                // Both ids are passed as they came in the Intent; either is null if the caller
                // passed null.
                presenter.wechatLoginBindPhone(phone, etAuthCode.getText().toString(), getWxUnionId(), getQqOpenId());
                break;
        }
    }

    @Override
    public void sendAuthCodeSuccess() {
        // Each successful send builds a new timer over tvGetAuthCode, and the field keeps only the
        // latest one.
        mCountDownTimerUtils = new CountDownTimeUtils(tvGetAuthCode, 60000, 1000);
        mCountDownTimerUtils.start();
    }

    @Override
    public void wechatLoginSuccess() {
        MainPageActivity.jumpMainPageActivity(this);
        finish();
    }

    @Override
    public void wechatLoginFaild(String phone, String authCode) {
        // Calling finish() after the jump means Back from registration does not return to this
        // screen.
        SetPasswordActivity.jumpSetPasswordActivity(this, phone, authCode, "");
        finish();
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        // The timer is null when no code was ever sent, so the cancel is skipped.
        if (mCountDownTimerUtils != null) {
            mCountDownTimerUtils.cancel();
            mCountDownTimerUtils = null;
        }
    }
}
