/*
 * Lays out up to nine adapter-supplied children in a three-column grid of square cells. A single
 * child instead gets one cell that is three halves as tall. setAdapter reconciles existing
 * children with the adapter's views, wires click forwarding and rebuilds the ImageView index.
 * onMeasure and onLayout both use cellWidth, so sizes and positions agree.
 */
package com.zenrotor.mall.view;

import android.content.Context;
import android.util.AttributeSet;
import android.util.SparseArray;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;

/**
 * Up to nine images in a grid of three columns with a 4dp gap; a single image takes one column at
 * 3:2 height. The images come from a NineGridAdapter, and a tap on one reaches the
 * OnImageClickListener.
 */
public class NineGridView extends ViewGroup {
    private static final int MAX_COUNT = 9;
    private static final int COLUMNS = 3;

    public interface NineGridAdapter<T> {
        int getCount();

        T getItem(int index);

        View getView(int position, View convertView);
    }

    public interface OnImageClickListener {
        void onImageClick(int position, View imageView);
    }

    private final int gap;
    private OnImageClickListener onImageClickListener;
    /**
     * Maps positions to children that are ImageViews. It is rebuilt on every setAdapter, so
     * entries from an earlier adapter never remain.
     */
    private final SparseArray<ImageView> imageViews = new SparseArray<>();

    public NineGridView(Context context) {
        this(context, null);
    }

    public NineGridView(Context context, AttributeSet attrs) {
        super(context, attrs);
        gap = (int) (4 * context.getResources().getDisplayMetrics().density);
    }

    public void setOnImageClickListener(OnImageClickListener onImageClickListener) {
        this.onImageClickListener = onImageClickListener;
    }

    /** Shows the adapter's images; views already in the grid are handed back for reuse. */
    public void setAdapter(NineGridAdapter<?> adapter) {
        int count = Math.min(adapter.getCount(), MAX_COUNT);
        for (int i = 0; i < count; i++) {
            View old = i < getChildCount() ? getChildAt(i) : null;
            View view = adapter.getView(i, old);
            // A different view replaces the old one at the same index, which keeps child order
            // equal to adapter position.
            if (view != old) {
                if (old != null) {
                    removeViewAt(i);
                }
                addView(view, i);
            }
            final int position = i;
            // Set on every pass, including reused views, so the captured position matches the
            // current index. The listener field is read at click time, so it can be set after the
            // adapter.
            view.setOnClickListener(v -> {
                if (onImageClickListener != null) {
                    onImageClickListener.onImageClick(position, v);
                }
            });
        }
        // Removes leftover children from a larger earlier adapter; going from seven items to four
        // removes the last three.
        while (getChildCount() > count) {
            removeViewAt(getChildCount() - 1);
        }
        imageViews.clear();
        for (int i = 0; i < count; i++) {
            if (getChildAt(i) instanceof ImageView) {
                imageViews.put(i, (ImageView) getChildAt(i));
            }
        }
        requestLayout();
    }

    /** The image views by position, for image viewers that animate from them. */
    public SparseArray<ImageView> getImageViews() {
        return imageViews;
    }

    private int cellWidth(int width) {
        // Example: width 1080, no padding and density 3 give a gap of 12 and cells of (1080 - 24)
        // / 3 = 352. Integer division can leave a few pixels unused on the right.
        return (width - getPaddingLeft() - getPaddingRight() - gap * (COLUMNS - 1)) / COLUMNS;
    }

    @Override
    protected void onMeasure(int widthMeasureSpec, int heightMeasureSpec) {
        int width = MeasureSpec.getSize(widthMeasureSpec);
        int count = getChildCount();
        int cell = cellWidth(width);
        int height = 0;
        if (count == 1) {
            height = cell * 3 / 2;
            measureExactly(getChildAt(0), cell, height);
        } else if (count > 1) {
            // Ceiling division: five children make two rows, and the height is 2 * 352 + 12 = 716
            // with the cells above.
            int rows = (count + COLUMNS - 1) / COLUMNS;
            height = rows * cell + (rows - 1) * gap;
            for (int i = 0; i < count; i++) {
                measureExactly(getChildAt(i), cell, cell);
            }
        }
        // An empty grid measures zero tall, padding included, so it takes no space.
        setMeasuredDimension(width, count == 0 ? 0 : height + getPaddingTop() + getPaddingBottom());
    }

    private void measureExactly(View child, int w, int h) {
        child.measure(MeasureSpec.makeMeasureSpec(w, MeasureSpec.EXACTLY), MeasureSpec.makeMeasureSpec(h, MeasureSpec.EXACTLY));
    }

    @Override
    protected void onLayout(boolean changed, int l, int t, int r, int b) {
        int cell = cellWidth(r - l);
        for (int i = 0; i < getChildCount(); i++) {
            View child = getChildAt(i);
            // In the example above, child 4 lands in column 1, row 1, at 364 from the padding on
            // both axes.
            int left = getPaddingLeft() + (i % COLUMNS) * (cell + gap);
            int top = getPaddingTop() + (i / COLUMNS) * (cell + gap);
            child.layout(left, top, left + child.getMeasuredWidth(), top + child.getMeasuredHeight());
        }
    }
}
