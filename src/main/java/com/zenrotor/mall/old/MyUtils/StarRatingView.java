package com.zenrotor.mall.old.MyUtils;

import android.content.Context;
import android.util.AttributeSet;
import android.view.MotionEvent;

/**
 * Five stars the user rates by touch, in half-star steps: the rate runs from 0 to 10, so 7 shows
 * three and a half stars. Each rate the user picks is reported as a float, so that rate / 2 keeps
 * the half star; setRate does not report.
 */
public class StarRatingView extends RatingBars {

    public interface OnRateChangeListener {
        void onRateChange(float rate);
    }

    private OnRateChangeListener onRateChangeListener;
    private int rate;

    public StarRatingView(Context context) {
        this(context, null);
    }

    public StarRatingView(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    public void setOnRateChangeListener(OnRateChangeListener onRateChangeListener) {
        this.onRateChangeListener = onRateChangeListener;
    }

    public void setRate(int rate) {
        this.rate = Math.max(0, Math.min(STAR_COUNT * 2, rate));
        setStar(this.rate / 2f);
    }

    @Override
    public boolean onTouchEvent(MotionEvent event) {
        switch (event.getAction()) {
            case MotionEvent.ACTION_DOWN:
            case MotionEvent.ACTION_MOVE:
            case MotionEvent.ACTION_UP:
                int picked = halfStepsAt(event.getX());
                if (picked != rate) {
                    setRate(picked);
                    if (onRateChangeListener != null) {
                        onRateChangeListener.onRateChange(picked);
                    }
                }
                if (event.getAction() == MotionEvent.ACTION_UP) {
                    performClick();
                }
                return true;
            default:
                return super.onTouchEvent(event);
        }
    }
}
