/*
 * Shows an input bar in a focusable popup that requests the soft keyboard and resizes with it.
 * showAtLocation focuses the field and raises the keyboard. The send button trims the text and
 * shows a toast when it is empty. Otherwise it passes the text to the listener without closing or
 * clearing, and clearComment does both later.
 */
package com.zenrotor.mall.view.popupwindow;

import android.app.Activity;
import android.content.Context;
import android.graphics.drawable.ColorDrawable;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.WindowManager;
import android.view.inputmethod.InputMethodManager;
import android.widget.EditText;
import android.widget.PopupWindow;

import com.lljjcoder.style.citylist.Toast.ToastUtils;
import com.zenrotor.mall.R;

/**
 * Comment input bar shown above the keyboard. "发送" hands the trimmed text to the listener; the
 * text stays until clearComment, so a failed send can be retried.
 */
public class CommentPopupWindow extends PopupWindow {

    public interface onCommentSendListenner {
        void onSend(String content);
    }

    private final Activity activity;
    private final EditText etComment;
    private onCommentSendListenner onCommentSendListenner;

    public CommentPopupWindow(Activity activity) {
        super(LayoutInflater.from(activity).inflate(R.layout.popup_comment, null),
                ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.WRAP_CONTENT, true);
        this.activity = activity;
        setOutsideTouchable(true);
        setBackgroundDrawable(new ColorDrawable(0x00000000));
        // Combined with ADJUST_RESIZE, this lays the popup out together with the keyboard so the
        // bar sits above it.
        setInputMethodMode(INPUT_METHOD_NEEDED);
        setSoftInputMode(WindowManager.LayoutParams.SOFT_INPUT_ADJUST_RESIZE);

        etComment = getContentView().findViewById(R.id.et_comment_content);
        getContentView().findViewById(R.id.tv_comment_send).setOnClickListener(v -> {
            String content = etComment.getText().toString().trim();
            if (content.isEmpty()) {
                ToastUtils.showShortToast(activity, "请输入评论内容");
                return;
            }
            // With no listener set, a send does nothing, and the text stays in the field.
            if (onCommentSendListenner != null) {
                onCommentSendListenner.onSend(content);
            }
        });
    }

    public void setOnCommentSendListenner(onCommentSendListenner onCommentSendListenner) {
        this.onCommentSendListenner = onCommentSendListenner;
    }

    /** Empties the input and closes the bar. */
    public void clearComment() {
        // Clearing before dismissing means the next showAtLocation opens an empty field.
        etComment.setText("");
        dismiss();
    }

    @Override
    public void showAtLocation(View parent, int gravity, int x, int y) {
        super.showAtLocation(parent, gravity, x, y);
        etComment.requestFocus();
        // Posted so the keyboard request runs after the popup window is attached and the field has
        // taken focus. Asked immediately, the input method may not yet have a focused view to
        // serve.
        etComment.post(() -> {
            InputMethodManager imm = (InputMethodManager) activity.getSystemService(Context.INPUT_METHOD_SERVICE);
            if (imm != null) {
                imm.showSoftInput(etComment, InputMethodManager.SHOW_IMPLICIT);
            }
        });
    }
}
