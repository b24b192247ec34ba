/*
 * Shows the withdrawal amount and a six-cell password grid. ButterKnife binds the views and routes
 * clicks on the dismiss icon, the confirm button and the forgot-password link to onClick. Confirm
 * passes only a six-character password to onSubmit, and each path that calls the listener
 * dismisses first.
 */
package com.zenrotor.mall.view.dialog;

import android.app.Dialog;
import android.content.Context;
import android.view.View;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.TextView;

import com.zenrotor.mall.R;
import com.jungly.gridpasswordview.GridPasswordView;
import com.lljjcoder.style.citylist.Toast.ToastUtils;

import butterknife.ButterKnife;

/**
 * 提现时输入6位支付密码。显示提现金额，确定后把密码交给 onSubmit；忘记密码交给 onForgetPayPassword
 */
public class PayPasswordDialog extends Dialog {

    /**
     * Package-private so the binding can assign them. They are null until ButterKnife.bind runs.
     */
    ImageView imgDismiss;
    TextView tvAmount;
    GridPasswordView gpvPayPassword;
    Button btnConfirm;
    TextView tvForgetPayPassword;

    private final onSubmitWithDraw listener;

    public interface onSubmitWithDraw {
        void onSubmit(String payPassword);

        void onForgetPayPassword();
    }

    public PayPasswordDialog(Context context, String amount, onSubmitWithDraw listener) {
        super(context, R.style.BaseDialog);
        this.listener = listener;
        setContentView(R.layout.dialog_pay_password);
        // PayPasswordDialog_ViewBinding fills the fields from the window and wires the clicks.
        ButterKnife.bind(this);
        tvAmount.setText("¥" + amount);
    }

    /**
     * Ids not listed fall through the switch and do nothing.
     */
    public void onClick(View view) {
        switch (view.getId()) {
            case R.id.img_dismiss:
                dismiss();
                break;
            case R.id.btn_confirm:
                String password = gpvPayPassword.getPassWord();
                // A partly filled grid returns fewer characters; four digits give length 4, and
                // only the toast appears.
                if (password.length() != 6) {
                    ToastUtils.showShortToast(getContext(), "请输入6位支付密码");
                    return;
                }
                dismiss();
                listener.onSubmit(password);
                break;
            case R.id.tv_forget_pay_password:
                dismiss();
                listener.onForgetPayPassword();
                break;
        }
    }
}
