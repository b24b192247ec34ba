/** Stand-in for the city-picker library's ToastUtils (com.lljjcoder.style.citylist.Toast): one toast at a time. */
package com.lljjcoder.style.citylist.Toast;

import android.content.Context;
import android.widget.Toast;

public class ToastUtils {

    private static Toast current;

    public static void showShortToast(Context context, String msg) {
        show(context, msg, Toast.LENGTH_SHORT);
    }

    public static void showLongToast(Context context, String msg) {
        show(context, msg, Toast.LENGTH_LONG);
    }

    /** A new toast replaces the one still showing instead of queueing behind it. */
    private static void show(Context context, String msg, int duration) {
        if (current != null) {
            current.cancel();
        }
        Context app = context.getApplicationContext();
        current = Toast.makeText(app != null ? app : context, msg, duration);
        current.show();
    }
}
