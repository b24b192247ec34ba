package com.zenrotor.mall.view;

import android.content.Context;
import android.support.v7.widget.RecyclerView;
import android.util.AttributeSet;

/**
 * RecyclerView placed inside a scroll view: it lays out all its items at full height and leaves
 * the scrolling to the enclosing scroll view.
 */
public class NoConflictRecyclerView extends RecyclerView {

    public NoConflictRecyclerView(Context context) {
        this(context, null);
    }

    public NoConflictRecyclerView(Context context, AttributeSet attrs) {
        super(context, attrs);
        setNestedScrollingEnabled(false);
    }

    @Override
    protected void onMeasure(int widthSpec, int heightSpec) {
        super.onMeasure(widthSpec, MeasureSpec.makeMeasureSpec(Integer.MAX_VALUE >> 2, MeasureSpec.AT_MOST));
    }
}
