/**
 * Stand-in for XPopup's BasePopupView (com.lxj.xpopup.core), written from this app's calls. The popup is a
 * full-size FrameLayout added over the activity's content (android.R.id.content): a dim layer (a tap on it
 * dismisses the popup) under a container holding the inflated impl layout. show() inflates
 * and calls onCreate once, then shows; dismiss() removes it and calls onDismiss. Back dismisses it too.
 */
package com.lxj.xpopup.core;

import android.app.Activity;
import android.content.Context;
import android.content.ContextWrapper;
import android.view.KeyEvent;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;

import com.lxj.xpopup.animator.PopupAnimator;

public abstract class BasePopupView extends FrameLayout {

    final FrameLayout container;
    private boolean created;
    private boolean showing;

    public BasePopupView(Context context) {
        super(context);
        View shadow = new View(context);
        shadow.setBackgroundColor(0x7F000000);
        shadow.setOnClickListener(v -> dismiss());
        addView(shadow, new LayoutParams(LayoutParams.MATCH_PARENT, LayoutParams.MATCH_PARENT));
        container = new FrameLayout(context) {
            @Override
            protected void onMeasure(int widthMeasureSpec, int heightMeasureSpec) {
                super.onMeasure(clamp(widthMeasureSpec, getMaxWidth()), clamp(heightMeasureSpec, getMaxHeight()));
            }
        };
        // Taps on the content must not reach the dim layer.
        container.setClickable(true);
        addView(container);
        setFocusableInTouchMode(true);
    }

    private static int clamp(int measureSpec, int max) {
        if (max > 0 && MeasureSpec.getSize(measureSpec) > max) {
            return MeasureSpec.makeMeasureSpec(max, MeasureSpec.AT_MOST);
        }
        return measureSpec;
    }

    protected abstract int getImplLayoutId();

    /** Where the content sits (a Gravity value). */
    abstract int getPopupGravity();

    /** Width of the content when getPopupWidth gives none. */
    abstract int getDefaultWidth();

    /** Called once, after the impl layout is inflated into this view. */
    protected void onCreate() {
    }

    protected void onDismiss() {
    }

    /** 0 or less means no limit. */
    protected int getMaxWidth() {
        return 0;
    }

    /** 0 or less means no limit. */
    protected int getMaxHeight() {
        return 0;
    }

    /** 0 means the default; otherwise a size in px or a LayoutParams constant. */
    protected int getPopupWidth() {
        return 0;
    }

    /** 0 means the default (wrap content); otherwise a size in px or a LayoutParams constant. */
    protected int getPopupHeight() {
        return 0;
    }

    protected PopupAnimator getPopupAnimator() {
        return null;
    }

    public BasePopupView show() {
        if (showing) {
            return this;
        }
        Activity activity = findActivity(getContext());
        ViewGroup content = activity.findViewById(android.R.id.content);
        content.addView(this, new LayoutParams(LayoutParams.MATCH_PARENT, LayoutParams.MATCH_PARENT));
        showing = true;
        if (!created) {
            created = true;
            int width = getPopupWidth() != 0 ? getPopupWidth() : getDefaultWidth();
            int height = getPopupHeight() != 0 ? getPopupHeight() : LayoutParams.WRAP_CONTENT;
            container.setLayoutParams(new LayoutParams(width, height, getPopupGravity()));
            LayoutInflater.from(getContext()).inflate(getImplLayoutId(), container, true);
            onCreate();
        }
        requestFocus();
        PopupAnimator animator = getPopupAnimator();
        if (animator != null) {
            animator.initAnimator();
            animator.animateShow();
        }
        return this;
    }

    public void dismiss() {
        if (!showing) {
            return;
        }
        showing = false;
        if (getParent() instanceof ViewGroup) {
            ((ViewGroup) getParent()).removeView(this);
        }
        onDismiss();
    }

    @Override
    public boolean dispatchKeyEvent(KeyEvent event) {
        if (event.getKeyCode() == KeyEvent.KEYCODE_BACK) {
            if (event.getAction() == KeyEvent.ACTION_UP) {
                dismiss();
            }
            return true;
        }
        return super.dispatchKeyEvent(event);
    }

    private static Activity findActivity(Context context) {
        while (context instanceof ContextWrapper) {
            if (context instanceof Activity) {
                return (Activity) context;
            }
            context = ((ContextWrapper) context).getBaseContext();
        }
        throw new IllegalStateException("A popup needs an Activity context");
    }
}
