package com.zenrotor.mall.view.dialog;

import android.app.Dialog;
import android.content.Context;

/**
 * A dialog showing the given layout in the given theme. The layout is set at once, so callers can
 * look up its views right after constructing it.
 */
public class BQJBaseDialog extends Dialog {
    public BQJBaseDialog(Context context, int themeResId, int layoutResId) {
        super(context, themeResId);
        setContentView(layoutResId);
    }
}
