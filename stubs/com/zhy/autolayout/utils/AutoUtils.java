/** Stand-in for AutoLayout's AutoUtils (com.zhy.autolayout.utils), written from this app's calls. */
package com.zhy.autolayout.utils;

import android.view.View;

public class AutoUtils {

    /**
     * The real library rescales a view's px sizes from the design size to the screen. This app's
     * layouts are in dp and no design size is configured, so the scale is 1 and the view is left as
     * inflated.
     */
    public static void autoSize(View view) {
    }
}
