/*
 * Shows dialog_loading in the BaseDialog theme and keeps its text view, so the caption can change
 * while the dialog is up.
 */
package com.zenrotor.mall.view.dialog;

import android.app.Dialog;
import android.content.Context;
import android.widget.TextView;

import com.zenrotor.mall.R;

/**
 * Spinner with a line of text, shown while a request runs.
 */
public class LoadingDialog extends Dialog {
    private final TextView tvLoadingText;

    public LoadingDialog(Context context) {
        super(context, R.style.BaseDialog);
        setContentView(R.layout.dialog_loading);
        // Looked up once after setContentView and reused by setLoadingText.
        tvLoadingText = findViewById(R.id.tv_loading_text);
    }

    public void setLoadingText(CharSequence text) {
        tvLoadingText.setText(text);
    }
}
