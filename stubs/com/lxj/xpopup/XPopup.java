/** Stand-in for XPopup (com.lxj.xpopup): the popup builder, written from this app's calls. */
package com.lxj.xpopup;

import android.content.Context;

import com.lxj.xpopup.core.BasePopupView;

public class XPopup {

    private XPopup() {
    }

    public static class Builder {

        /** The popup shows over the activity of its own context. */
        public Builder(Context context) {
        }

        /** The caller then calls show(); a tap outside the popup dismisses it. */
        public BasePopupView asCustom(BasePopupView popupView) {
            return popupView;
        }
    }
}
