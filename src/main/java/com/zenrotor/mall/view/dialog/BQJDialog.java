/*
 * Puts the dialog_bqj layout in a dialog whose chaining setters fill in title, message and button
 * labels. Title and message start hidden and appear only once set to non-empty text. Both button
 * handlers dismiss first, then read the listener field at click time, so the listener may be
 * attached after construction or left null.
 */
package com.zenrotor.mall.view.dialog;

import android.app.Dialog;
import android.content.Context;
import android.text.TextUtils;
import android.view.View;
import android.widget.TextView;

import com.zenrotor.mall.R;

/**
 * Confirm dialog: title, message and a "no" and a "yes" button (only "yes" when single). Either
 * button closes the dialog, then tells the listener.
 */
public class BQJDialog extends Dialog {
    private final TextView tvTitle;
    private final TextView tvMessage;
    private final TextView tvNo;
    private final TextView tvYes;
    private final View viewDivider;
    private OnClickBottomListener onClickBottomListener;

    public interface OnClickBottomListener {
        void onYesClick();

        void onNoClick();
    }

    public BQJDialog(Context context) {
        // BaseDialog is the window theme. The content view must be set before the findViewById
        // calls below can find anything.
        super(context, R.style.BaseDialog);
        setContentView(R.layout.dialog_bqj);
        tvTitle = findViewById(R.id.tv_dialog_title);
        tvMessage = findViewById(R.id.tv_dialog_message);
        tvNo = findViewById(R.id.tv_dialog_no);
        tvYes = findViewById(R.id.tv_dialog_yes);
        viewDivider = findViewById(R.id.view_dialog_divider);
        tvTitle.setVisibility(View.GONE);
        tvMessage.setVisibility(View.GONE);
        tvYes.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                dismiss();
                if (onClickBottomListener != null) {
                    onClickBottomListener.onYesClick();
                }
            }
        });
        tvNo.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                dismiss();
                if (onClickBottomListener != null) {
                    onClickBottomListener.onNoClick();
                }
            }
        });
    }

    public BQJDialog setTitle(String title) {
        tvTitle.setText(title);
        // A String argument selects this overload over Dialog.setTitle(CharSequence), so only the
        // text view changes and the window title is untouched. Null or empty text hides the view.
        tvTitle.setVisibility(TextUtils.isEmpty(title) ? View.GONE : View.VISIBLE);
        return this;
    }

    public BQJDialog setMessage(String message) {
        tvMessage.setText(message);
        tvMessage.setVisibility(TextUtils.isEmpty(message) ? View.GONE : View.VISIBLE);
        return this;
    }

    public BQJDialog setYes(String text) {
        tvYes.setText(text);
        return this;
    }

    public BQJDialog setNo(String text) {
        tvNo.setText(text);
        return this;
    }

    /** With true only the "yes" button shows. */
    public BQJDialog setSingle(boolean single) {
        tvNo.setVisibility(single ? View.GONE : View.VISIBLE);
        // The divider is hidden together with the no button, so a lone yes button has no line
        // beside it.
        viewDivider.setVisibility(single ? View.GONE : View.VISIBLE);
        return this;
    }

    public BQJDialog setOnClickBottomListener(OnClickBottomListener listener) {
        onClickBottomListener = listener;
        return this;
    }
}
