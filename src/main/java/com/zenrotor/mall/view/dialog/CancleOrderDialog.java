/*
 * Builds a focusable, full-width popup from popup_cancle_order and adds one radio button per fixed
 * reason. Confirm requires a checked reason, then dismisses and passes that reason's text to the
 * listener. The close icon only dismisses.
 */
package com.zenrotor.mall.view.dialog;

import android.app.Activity;
import android.graphics.drawable.ColorDrawable;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.PopupWindow;
import android.widget.RadioButton;
import android.widget.RadioGroup;

import com.zenrotor.mall.R;
import com.lljjcoder.style.citylist.Toast.ToastUtils;

/**
 * 取消订单：从底部弹出，选一个取消原因后确定
 */
public class CancleOrderDialog extends PopupWindow {
    private static final String[] REASONS = {"我不想买了", "信息填写错误，重新拍", "商品价格较贵", "付款遇到问题", "其他原因"};

    public CancleOrderDialog(Activity activity, OnCancleBtnClickListenner listenner) {
        // The final true makes the popup focusable, so it receives touches and key events while
        // shown.
        super(LayoutInflater.from(activity).inflate(R.layout.popup_cancle_order, null),
                ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.WRAP_CONTENT, true);
        setOutsideTouchable(true);
        setBackgroundDrawable(new ColorDrawable(0xffffffff));
        View root = getContentView();
        RadioGroup rgReason = root.findViewById(R.id.rg_cancle_reason);
        for (String reason : REASONS) {
            RadioButton radioButton = new RadioButton(activity);
            radioButton.setText(reason);
            // This padding is in raw pixels, not dp.
            radioButton.setPadding(0, 20, 0, 20);
            rgReason.addView(radioButton, ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.WRAP_CONTENT);
        }
        root.findViewById(R.id.img_cancle_close).setOnClickListener(v -> dismiss());
        root.findViewById(R.id.tv_cancle_confirm).setOnClickListener(v -> {
            // With nothing checked, the group reports -1 and the lookup returns null. That shows
            // the toast instead of calling back.
            RadioButton checked = root.findViewById(rgReason.getCheckedRadioButtonId());
            if (checked == null) {
                ToastUtils.showShortToast(activity, "请选择取消原因");
                return;
            }
            // Dismisses before the callback, so the popup is already closed when the listener
            // runs.
            dismiss();
            listenner.onCancle(checked.getText().toString());
        });
    }

    public interface OnCancleBtnClickListenner {
        void onCancle(String cancleOrderReason);
    }
}
