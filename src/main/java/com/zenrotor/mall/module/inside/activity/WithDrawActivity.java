/*
 * Withdrawal screen. Each resume asks WithDrawPresenter for account data, and
 * binWithDrawAccountToUI fills in the amounts and the account row and decides whether the withdraw
 * button is usable. The button opens a pay-password dialog whose submit calls presenter.withDraw.
 * The agreement checkbox and the checkEnable flag together gate the button. Tapping the account
 * row starts WeChat binding through the presenter, and wxAuthSuccess forwards the result, with the
 * stored phone, to the bind-account screen.
 */
package com.zenrotor.mall.module.inside.activity;

import android.app.Activity;
import android.content.Intent;
import android.text.TextUtils;
import android.view.View;
import android.widget.Button;
import android.widget.CheckBox;
import android.widget.CompoundButton;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.zenrotor.mall.R;
import com.zenrotor.mall.base.KBaseActivity;
import com.zenrotor.mall.emun.DeclareEnum;
import com.zenrotor.mall.module.inside.contact.WithDrawView;
import com.zenrotor.mall.module.inside.entity.WithDrawAccountBean;
import com.zenrotor.mall.module.inside.presenter.WithDrawPresenter;
import com.zenrotor.mall.module.main.activity.WebActivity;
import com.zenrotor.mall.module.user.activity.BackTaxListActivity;
import com.zenrotor.mall.module.user.activity.BindWithDrawAccountActivity;
import com.zenrotor.mall.module.user.activity.VerificationPhoneActivity;
import com.zenrotor.mall.old.MyUtils.DoubleArith;
import com.zenrotor.mall.view.dialog.PayPasswordDialog;
import com.zenrotor.mall.view.popupwindow.DeclarePopupWindow;
import com.bumptech.glide.Glide;
import com.lxj.xpopup.XPopup;

import de.hdodenhof.circleimageview.CircleImageView;

/**
 * 申请提现
 */
public class WithDrawActivity extends KBaseActivity<WithDrawPresenter> implements WithDrawView {
    TextView tvWithDrawDesc;
    ImageView imgWithDrawDeclare;
    ImageView imgRightArrow;
    CircleImageView imgHeadPic;
    TextView tvNickName;
    TextView tvWithDrawAmount;
    TextView tvActureAmount;
    CheckBox cbPayPrivacy;
    TextView tvPayService;
    Button btnWithDraw;
    LinearLayout llWithDrawAccount;
    TextView tvBackTaxAmount;
    LinearLayout llBackTax;
    LinearLayout llBackTaxAmmount;
    View viewDivider;
    /**
     * Last canApplyAmount from the server; shown in the password dialog.
     */
    private double applyAmount;
    /**
     * Mobile number from the last account response. It is null until the first response arrives,
     * and it is passed on to the reset-password and bind-account screens.
     */
    private String phone;
    /**
     * True only when an account is set and at least 1 can be withdrawn. The checkbox listener
     * cannot enable the button without it.
     */
    private boolean checkEnable = false;

    public static void jumpWithDrawActivity(Activity activity) {
        Intent intent = new Intent(activity, WithDrawActivity.class);
        activity.startActivity(intent);
    }


    @Override
    protected int setLayoutId() {
        return R.layout.activity_inside_with_draw;
    }

    @Override
    protected void initView() {
        initToolBar(true, "申请提现");
        // Checking the agreement enables the button only if checkEnable allows it, and unchecking
        // always disables it.
        cbPayPrivacy.setOnCheckedChangeListener(new CompoundButton.OnCheckedChangeListener() {
            @Override
            public void onCheckedChanged(CompoundButton compoundButton, boolean b) {
                if (b && checkEnable) {
                    btnWithDraw.setEnabled(true);
                } else {
                    btnWithDraw.setEnabled(false);
                }
            }
        });

    }

    @Override
    protected void initData() {

    }

    @Override
    protected void onResume() {
        super.onResume();
        // Reloads on every resume rather than once in initData, so returning from binding an
        // account or resetting the password shows fresh data.
        presenter.checkWithDrawAccount();
    }

    @Override
    public WithDrawPresenter initPresenter() {
        return new WithDrawPresenter(this);
    }

    /**
     * Receives clicks from the five views bound in WithDrawActivity_ViewBinding, and ignores any
     * other id.
     */
    public void onClick(View view) {
        switch (view.getId()) {
            case R.id.img_with_draw_declare:
                DeclarePopupWindow declarePopupWindow = new DeclarePopupWindow(this, DeclareEnum.WITHDRAW);
                new XPopup.Builder(this).asCustom(declarePopupWindow).show();
                break;
            case R.id.ll_with_draw_account:
                presenter.bindWechat();
                break;
            case R.id.btn_with_draw:
                openPayPasswordDialog();
                break;
            case R.id.ll_back_tax:
                BackTaxListActivity.jumpBackTaxListActivity(this);
                break;
            case R.id.tv_pay_service:
                String url = "http://service.example/#/payAgreementForApp";
                WebActivity.jumpWebActivity(this, "支付协议", url);
                break;
        }
    }

    private void openPayPasswordDialog() {
        // The dialog displays applyAmount, but submit sends the texts currently shown in the two
        // amount views instead.
        PayPasswordDialog payPasswordDialog = new PayPasswordDialog(this, DoubleArith.DF(applyAmount), new PayPasswordDialog.onSubmitWithDraw() {
            @Override
            public void onSubmit(String payPassword) {
                presenter.withDraw(tvWithDrawAmount.getText().toString(), payPassword, tvActureAmount.getText().toString());
            }

            @Override
            public void onForgetPayPassword() {
                VerificationPhoneActivity.jumpVerificationPhoneActivity(WithDrawActivity.this, phone, "reset_pay_password");
            }
        });
        payPasswordDialog.show();
    }

    @Override
    public void binWithDrawAccountToUI(WithDrawAccountBean withDrawAccountBean) {
        applyAmount = withDrawAccountBean.getCanApplyAmount();
        phone = withDrawAccountBean.getMobile();
        tvWithDrawDesc.setText(withDrawAccountBean.getServiceMsg());
        // The displayed withdrawal amount is canApplyAmount and recoverCommission passed through
        // DoubleArith.sub.
        tvWithDrawAmount.setText(DoubleArith.sub(withDrawAccountBean.getCanApplyAmount(), withDrawAccountBean.getRecoverCommission()) + "");
        // The actual amount is canApplyAmount less serviceFee. Each operand, and then the result,
        // is passed through DoubleArith.round with 2.
        double round = DoubleArith.round(DoubleArith.round(withDrawAccountBean.getCanApplyAmount(), 2) - DoubleArith.round(withDrawAccountBean.getServiceFee(), 2), 2);
        tvActureAmount.setText(String.valueOf(round));
        // A negative recoverCommission is shown as the back-tax row with its divider. Zero or a
        // positive value hides both.
        if (withDrawAccountBean.getRecoverCommission() < 0) {
            llBackTaxAmmount.setVisibility(View.VISIBLE);
            viewDivider.setVisibility(View.VISIBLE);
            tvBackTaxAmount.setText(String.valueOf(withDrawAccountBean.getRecoverCommission()));
        } else {
            llBackTaxAmmount.setVisibility(View.GONE);
            viewDivider.setVisibility(View.GONE);
        }
        // A cash account counts as set when its text is non-empty. The WeChat nickname and avatar
        // are used when an avatar URL exists; otherwise the account text and a placeholder image
        // are shown.
        if (!TextUtils.isEmpty(withDrawAccountBean.getCashAccount())) {
            if (!TextUtils.isEmpty(withDrawAccountBean.getImgWechat())) {
                tvNickName.setText(withDrawAccountBean.getNicknameWechat());
                Glide.with(this).load(withDrawAccountBean.getImgWechat()).into(imgHeadPic);
            } else {
                tvNickName.setText(withDrawAccountBean.getCashAccount());
                imgHeadPic.setImageResource(R.drawable.shape_ic_place_holder);

            }
            // checkEnable is set before setChecked because setChecked fires the checkbox listener
            // when the state changes, and that listener reads checkEnable. The button is also set
            // directly, since setChecked fires nothing when the state is unchanged. Below 1 the
            // button stays off.
            if (withDrawAccountBean.getCanApplyAmount() < 1) {
                btnWithDraw.setEnabled(false);
                checkEnable = false;
                cbPayPrivacy.setChecked(false);
            } else {
                btnWithDraw.setEnabled(true);
                checkEnable = true;
                cbPayPrivacy.setChecked(true);
            }
        } else {
            // Without an account, the button and the flag are cleared but the checkbox keeps its
            // state, and checking it later still cannot enable the button.
            imgHeadPic.setImageResource(R.drawable.shape_ic_place_holder);
            tvNickName.setText("点击设置提现账户");
            btnWithDraw.setEnabled(false);
            checkEnable = false;

        }
    }

    @Override
    public void wxAuthSuccess(String wxOpenId, String wxNickname, String wxHeadImg) {
        // phone is the value stored from the last account response.
        BindWithDrawAccountActivity.jumpBindWithDrawAccountActivity(this, wxOpenId, wxNickname, wxHeadImg, phone);
    }

    @Override
    public void withDrawSuccess() {
        // Closes the screen once the presenter reports success.
        finish();
    }
}
