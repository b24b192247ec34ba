/*
 * Shows dialog_modify_sales_target. Cancel only closes the dialog. Confirm parses the trimmed
 * input as a BigDecimal and calls back only for a positive amount, passing a normalized decimal
 * string.
 */
package com.zenrotor.mall.view.dialog;

import android.app.Activity;
import android.app.Dialog;
import android.text.TextUtils;
import android.view.View;
import android.widget.EditText;

import com.zenrotor.mall.R;
import com.zenrotor.mall.utils.KeyboardUtil;
import com.lljjcoder.style.citylist.Toast.ToastUtils;

import java.math.BigDecimal;

/**
 * 输入新的销售目标（元）。确定时金额须大于 0，通过后关闭并交给 onTargetChanged
 */
public class ModifySalesTargetDialog extends Dialog {

    public interface onTargetChanged {
        void onTargetChanged(String target);
    }

    public ModifySalesTargetDialog(final Activity activity, final onTargetChanged listener) {
        super(activity, R.style.BaseDialog);
        setContentView(R.layout.dialog_modify_sales_target);
        final EditText etTarget = findViewById(R.id.et_sales_target);
        findViewById(R.id.tv_target_cancel).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                dismiss();
            }
        });
        findViewById(R.id.tv_target_confirm).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                String target = etTarget.getText().toString().trim();
                BigDecimal amount;
                try {
                    // Blank and unparsable input both become zero, so they hit the same rejection
                    // as 0 or a negative amount.
                    amount = TextUtils.isEmpty(target) ? BigDecimal.ZERO : new BigDecimal(target);
                } catch (NumberFormatException e) {
                    amount = BigDecimal.ZERO;
                }
                if (amount.signum() <= 0) {
                    ToastUtils.showShortToast(activity, "请输入大于0的目标金额");
                    return;
                }
                // Hides the keyboard before dismissing, so it is not left open over the screen
                // beneath.
                if (KeyboardUtil.isShowSoftInput(activity)) {
                    KeyboardUtil.hideSoftInput(activity);
                }
                dismiss();
                // Normalizes the text: 100.50 becomes 100.5, 1e3 becomes 1000 and 200.00 becomes
                // 200.
                listener.onTargetChanged(amount.stripTrailingZeros().toPlainString());
            }
        });
    }
}
