package com.zenrotor.mall.old.MyUtils;

import android.app.Activity;
import android.content.Context;
import android.view.MotionEvent;
import android.view.View;
import android.view.inputmethod.InputMethodManager;
import android.widget.EditText;

/**
 * Keyboard helpers for screens that hide the keyboard on a tap outside the focused input.
 */
public class SfyC {

    /**
     * True when v is an EditText and the touch lies outside its bounds on screen.
     */
    public static boolean isShouldHideInput(View v, MotionEvent event) {
        if (!(v instanceof EditText)) {
            return false;
        }
        int[] location = new int[2];
        v.getLocationInWindow(location);
        int left = location[0];
        int top = location[1];
        return event.getX() < left || event.getX() > left + v.getWidth()
                || event.getY() < top || event.getY() > top + v.getHeight();
    }

    /**
     * Hides the keyboard shown for v; when it was hidden, the activity's focused view loses
     * focus. Returns whether the keyboard was hidden.
     */
    public static boolean hideInputMethod(Context context, View v, Activity activity) {
        InputMethodManager imm = (InputMethodManager) context.getSystemService(Context.INPUT_METHOD_SERVICE);
        if (imm == null || v == null) {
            return false;
        }
        boolean hidden = imm.hideSoftInputFromWindow(v.getWindowToken(), 0);
        if (hidden && activity.getCurrentFocus() != null) {
            activity.getCurrentFocus().clearFocus();
        }
        return hidden;
    }
}
