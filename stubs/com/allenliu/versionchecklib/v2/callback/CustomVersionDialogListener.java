/** Stand-in for AllenVersionChecker's CustomVersionDialogListener (com.allenliu.versionchecklib.v2.callback). */
package com.allenliu.versionchecklib.v2.callback;

import android.app.Dialog;
import android.content.Context;

import com.allenliu.versionchecklib.v2.builder.UIData;

public interface CustomVersionDialogListener {

    /** Makes the app's own update dialog; the checker shows it. */
    Dialog getCustomVersionDialog(Context context, UIData versionBundle);
}
