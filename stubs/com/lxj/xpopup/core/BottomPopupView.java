/** Stand-in for XPopup's BottomPopupView (com.lxj.xpopup.core): content at the bottom, full width, sliding up. */
package com.lxj.xpopup.core;

import android.content.Context;
import android.view.Gravity;

import com.lxj.xpopup.animator.PopupAnimator;

public abstract class BottomPopupView extends BasePopupView {

    public BottomPopupView(Context context) {
        super(context);
    }

    @Override
    int getPopupGravity() {
        return Gravity.BOTTOM;
    }

    @Override
    int getDefaultWidth() {
        return LayoutParams.MATCH_PARENT;
    }

    @Override
    protected PopupAnimator getPopupAnimator() {
        return new PopupAnimator(container) {
            @Override
            public void initAnimator() {
                targetView.setTranslationY(getResources().getDisplayMetrics().heightPixels);
            }

            @Override
            public void animateShow() {
                // No drag-down to close here, unlike XPopup's BottomPopupView, which can be
                // dragged to dismiss.
                targetView.animate().translationY(0).setDuration(250).start();
            }
        };
    }
}
