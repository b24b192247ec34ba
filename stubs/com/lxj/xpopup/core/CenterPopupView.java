/** Stand-in for XPopup's CenterPopupView (com.lxj.xpopup.core): content in the centre, fading and growing in. */
package com.lxj.xpopup.core;

import android.content.Context;
import android.view.Gravity;

import com.lxj.xpopup.animator.PopupAnimator;

public abstract class CenterPopupView extends BasePopupView {

    public CenterPopupView(Context context) {
        super(context);
    }

    @Override
    int getPopupGravity() {
        return Gravity.CENTER;
    }

    @Override
    int getDefaultWidth() {
        return LayoutParams.WRAP_CONTENT;
    }

    @Override
    protected PopupAnimator getPopupAnimator() {
        return new PopupAnimator(container) {
            @Override
            public void initAnimator() {
                targetView.setAlpha(0f);
                targetView.setScaleX(0.9f);
                targetView.setScaleY(0.9f);
            }

            @Override
            public void animateShow() {
                targetView.animate().alpha(1f).scaleX(1f).scaleY(1f).setDuration(200).start();
            }
        };
    }
}
