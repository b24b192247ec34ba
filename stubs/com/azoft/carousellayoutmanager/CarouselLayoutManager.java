/**
 * Stand-in for CarouselLayoutManager (com.azoft.carousellayoutmanager.CarouselLayoutManager),
 * written from this app's calls: a LinearLayoutManager whose first and last items can reach the
 * centre, that reports the item nearest the centre and lets a PostLayoutListener transform each
 * child by its distance from the centre (in item sizes). Items further than setMaxVisibleItems
 * from the centre are hidden.
 */
package com.azoft.carousellayoutmanager;

import android.graphics.Rect;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.view.ViewGroup;

import java.util.ArrayList;
import java.util.List;

/**
 * In this stub the carousel is a LinearLayoutManager with extra end padding that only scales and
 * fades children after layout, unlike the library's CarouselLayoutManager, which extends
 * RecyclerView.LayoutManager and positions every item itself.
 */
public class CarouselLayoutManager extends LinearLayoutManager {
    private final List<OnCenterItemSelectionListener> selectionListeners = new ArrayList<>();
    private PostLayoutListener postLayoutListener;
    private int maxVisibleItems = Integer.MAX_VALUE;
    private int centerItemPosition = RecyclerView.NO_POSITION;

    /** Pads the first and last items so that they can be scrolled to the centre. */
    private final RecyclerView.ItemDecoration edgeOffsets = new RecyclerView.ItemDecoration() {
        @Override
        public void getItemOffsets(Rect outRect, View view, RecyclerView parent, RecyclerView.State state) {
            int position = parent.getChildAdapterPosition(view);
            if (position != 0 && position != state.getItemCount() - 1) {
                return;
            }
            boolean horizontal = getOrientation() == HORIZONTAL;
            int width = getWidth(), height = getHeight();
            ViewGroup.LayoutParams lp = view.getLayoutParams();
            view.measure(getChildMeasureSpec(width, View.MeasureSpec.EXACTLY, 0, lp.width, false),
                    getChildMeasureSpec(height, View.MeasureSpec.EXACTLY, 0, lp.height, false));
            int offset = Math.max(0, horizontal ? (width - view.getMeasuredWidth()) / 2 : (height - view.getMeasuredHeight()) / 2);
            if (position == 0) {
                outRect.set(horizontal ? offset : 0, horizontal ? 0 : offset, 0, 0);
            }
            if (position == state.getItemCount() - 1) {
                outRect.right = horizontal ? offset : 0;
                outRect.bottom = horizontal ? 0 : offset;
            }
        }
    };

    public CarouselLayoutManager(int orientation) {
        super(null, orientation, false);
    }

    public void setPostLayoutListener(PostLayoutListener postLayoutListener) {
        this.postLayoutListener = postLayoutListener;
        requestLayout();
    }

    public void setMaxVisibleItems(int maxVisibleItems) {
        this.maxVisibleItems = maxVisibleItems;
        requestLayout();
    }

    public void addOnItemSelectionListener(OnCenterItemSelectionListener listener) {
        selectionListeners.add(listener);
    }

    public int getCenterItemPosition() {
        return centerItemPosition;
    }

    @Override
    public void onAttachedToWindow(RecyclerView view) {
        super.onAttachedToWindow(view);
        view.addItemDecoration(edgeOffsets);
    }

    @Override
    public void onDetachedFromWindow(RecyclerView view, RecyclerView.Recycler recycler) {
        view.removeItemDecoration(edgeOffsets);
        super.onDetachedFromWindow(view, recycler);
    }

    @Override
    public void onLayoutCompleted(RecyclerView.State state) {
        super.onLayoutCompleted(state);
        updateChildren();
    }

    @Override
    public int scrollHorizontallyBy(int dx, RecyclerView.Recycler recycler, RecyclerView.State state) {
        int scrolled = super.scrollHorizontallyBy(dx, recycler, state);
        updateChildren();
        return scrolled;
    }

    @Override
    public int scrollVerticallyBy(int dy, RecyclerView.Recycler recycler, RecyclerView.State state) {
        int scrolled = super.scrollVerticallyBy(dy, recycler, state);
        updateChildren();
        return scrolled;
    }

    /** Signed distance of the child's centre from this list's centre, in pixels. */
    private int centerDistance(View child) {
        return getOrientation() == HORIZONTAL
                ? (child.getLeft() + child.getRight() - getWidth()) / 2
                : (child.getTop() + child.getBottom() - getHeight()) / 2;
    }

    /** Pixels to scroll so that the item nearest the centre is centred. */
    int getOffsetToCenter() {
        View center = findViewByPosition(centerItemPosition);
        return center == null ? 0 : centerDistance(center);
    }

    private void updateChildren() {
        int nearest = RecyclerView.NO_POSITION;
        int nearestDistance = Integer.MAX_VALUE;
        for (int i = 0; i < getChildCount(); i++) {
            View child = getChildAt(i);
            int distance = centerDistance(child);
            int size = getOrientation() == HORIZONTAL ? child.getWidth() : child.getHeight();
            float diff = size == 0 ? 0 : (float) distance / size;
            if (postLayoutListener != null) {
                postLayoutListener.transformChild(child, diff, getOrientation());
            }
            child.setAlpha(Math.abs(diff) > maxVisibleItems + 0.5f ? 0f : 1f);
            if (Math.abs(distance) < nearestDistance) {
                nearestDistance = Math.abs(distance);
                nearest = getPosition(child);
            }
        }
        if (nearest != centerItemPosition) {
            centerItemPosition = nearest;
            if (nearest != RecyclerView.NO_POSITION) {
                for (OnCenterItemSelectionListener listener : selectionListeners) {
                    listener.onCenterItemChanged(nearest);
                }
            }
        }
    }

    public interface OnCenterItemSelectionListener {
        void onCenterItemChanged(int adapterPosition);
    }

    /** Changes a laid-out child; itemPositionToCenterDiff is 0 for the centred item, ±1 for its neighbours. */
    public interface PostLayoutListener {
        void transformChild(View child, float itemPositionToCenterDiff, int orientation);
    }
}
