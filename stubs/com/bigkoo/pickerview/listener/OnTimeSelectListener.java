/** Stand-in for Android-PickerView (com.bigkoo.pickerview): time picker callback, written from this app's calls. */
package com.bigkoo.pickerview.listener;

import android.view.View;

import java.util.Date;

public interface OnTimeSelectListener {
    /** Called on confirm with the chosen date. */
    void onTimeSelect(Date date, View v);
}
