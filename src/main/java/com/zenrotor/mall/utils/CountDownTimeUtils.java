package com.zenrotor.mall.utils;

import android.os.CountDownTimer;
import android.widget.TextView;

/**
 * Countdown on the "get auth code" button: while it runs the button shows the seconds left and
 * cannot be tapped; at the end it reads "重新获取验证码" and can be tapped again.
 */
public class CountDownTimeUtils extends CountDownTimer {
    private final TextView textView;

    public CountDownTimeUtils(TextView textView, long millisInFuture, long countDownInterval) {
        super(millisInFuture, countDownInterval);
        this.textView = textView;
    }

    @Override
    public void onTick(long millisUntilFinished) {
        textView.setEnabled(false);
        textView.setClickable(false);
        textView.setText((millisUntilFinished + 999) / 1000 + "秒后重新获取");
    }

    @Override
    public void onFinish() {
        textView.setText("重新获取验证码");
        textView.setEnabled(true);
        textView.setClickable(true);
    }
}
