/** Stand-in for kongzue Dialog's SelectDialog (com.kongzue.dialog.v2): a two-button AlertDialog, written from this app's calls. */
package com.kongzue.dialog.v2;

import android.app.AlertDialog;
import android.content.Context;
import android.content.DialogInterface;

public class SelectDialog {

    private SelectDialog() {
    }

    /** Shows title and content with the first button on the positive side and the second on the negative side. */
    public static void show(Context context, String title, String content,
                            String okButtonText, DialogInterface.OnClickListener onOkButtonClickListener,
                            String cancelButtonText, DialogInterface.OnClickListener onCancelButtonClickListener) {
        new AlertDialog.Builder(context)
                .setTitle(title)
                .setMessage(content)
                .setPositiveButton(okButtonText, onOkButtonClickListener)
                .setNegativeButton(cancelButtonText, onCancelButtonClickListener)
                .show();
    }
}
