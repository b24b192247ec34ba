/** Stand-in for XPopup's PopupAnimator (com.lxj.xpopup.animator): how a popup's content appears. */
package com.lxj.xpopup.animator;

import android.view.View;

public abstract class PopupAnimator {

    protected final View targetView;

    public PopupAnimator(View targetView) {
        this.targetView = targetView;
    }

    /** Puts the target in its starting state. */
    public abstract void initAnimator();

    public abstract void animateShow();
}
