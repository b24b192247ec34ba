/**
 * Stand-in for the Tencent QQ SDK (com.tencent.tauth): hands the result of a QQ share activity
 * (request code 10100) to the app's listener. A plain stand-in: it opens no QQ service.
 */
package com.tencent.tauth;

import android.app.Activity;
import android.content.Intent;

public class Tencent {

    public static final int REQUEST_QQ_SHARE = 10100;

    public static boolean onActivityResultData(int requestCode, int resultCode, Intent data, IUiListener listener) {
        if (requestCode != REQUEST_QQ_SHARE || listener == null) {
            return false;
        }
        if (resultCode == Activity.RESULT_CANCELED) {
            listener.onCancel();
        } else {
            handleResultData(data, listener);
        }
        return true;
    }

    public static void handleResultData(Intent data, IUiListener listener) {
        String error = data == null ? null : data.getStringExtra("error");
        if (error != null) {
            listener.onError(new UiError(-1, error, null));
        } else {
            listener.onComplete(data == null || data.getExtras() == null ? "" : data.getExtras().toString());
        }
    }
}
