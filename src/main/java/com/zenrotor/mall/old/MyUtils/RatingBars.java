/*
 * Draws five stars side by side, each 18dp wide with 4dp gaps. Each star is drawn first in the
 * empty colour, then the fill colour is drawn over it as far as the score reaches. A partial star
 * is filled by clipping the fill to a fraction of that star's width. setStar clamps and redraws,
 * and onMeasure asks for the row's size plus padding. halfStepsAt maps a touch x back to half-star
 * steps for subclasses that take input.
 */
package com.zenrotor.mall.old.MyUtils;

import android.content.Context;
import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.Paint;
import android.graphics.Path;
import android.util.AttributeSet;
import android.view.View;

/**
 * A row of five stars showing a score from 0 to 5; fractions fill part of a star, so 3.5 shows
 * three and a half stars.
 */
public class RatingBars extends View {
    /**
     * Also read by subclasses, which express their rate in half steps up to STAR_COUNT * 2.
     */
    protected static final int STAR_COUNT = 5;
    protected final float starSize;
    protected final float starGap;
    private final Paint emptyPaint = new Paint(Paint.ANTI_ALIAS_FLAG);
    private final Paint fillPaint = new Paint(Paint.ANTI_ALIAS_FLAG);
    /**
     * One path is reused and rebuilt for each star on every draw, so drawing allocates no new
     * paths.
     */
    private final Path starPath = new Path();
    private float star;

    public RatingBars(Context context) {
        this(context, null);
    }

    public RatingBars(Context context, AttributeSet attrs) {
        super(context, attrs);
        float density = context.getResources().getDisplayMetrics().density;
        starSize = 18 * density;
        starGap = 4 * density;
        emptyPaint.setColor(Color.parseColor("#DDDDDD"));
        fillPaint.setColor(Color.parseColor("#FFB400"));
    }

    /** Sets the score, kept within 0 to 5. */
    public void setStar(float star) {
        this.star = Math.max(0, Math.min(STAR_COUNT, star));
        invalidate();
    }

    @Override
    protected void onMeasure(int widthMeasureSpec, int heightMeasureSpec) {
        // At density 1 the row is 5 * 18 + 4 * 4 = 106 px plus padding; resolveSize still lets an
        // exact or smaller parent size win.
        int width = (int) (STAR_COUNT * starSize + (STAR_COUNT - 1) * starGap) + getPaddingLeft() + getPaddingRight();
        int height = (int) starSize + getPaddingTop() + getPaddingBottom();
        setMeasuredDimension(resolveSize(width, widthMeasureSpec), resolveSize(height, heightMeasureSpec));
    }

    @Override
    protected void onDraw(Canvas canvas) {
        for (int i = 0; i < STAR_COUNT; i++) {
            float left = getPaddingLeft() + i * (starSize + starGap);
            buildStar(left, getPaddingTop());
            canvas.drawPath(starPath, emptyPaint);
            // With star = 3.5, star i = 3 gets part 0.5 (left half filled), and star i = 4 gets
            // -0.5, so it stays empty.
            float part = Math.min(1f, star - i);
            if (part > 0) {
                // save and restore keep the clip from narrowing the stars drawn after this one.
                canvas.save();
                canvas.clipRect(left, getPaddingTop(), left + starSize * part, getPaddingTop() + starSize);
                canvas.drawPath(starPath, fillPaint);
                canvas.restore();
            }
        }
    }

    /** The score, in half stars from 0 to 10, that a touch at x picks. */
    protected int halfStepsAt(float x) {
        float cell = starSize + starGap;
        // At density 1 a cell is 22 px; a touch at x = 50 gives pos 2.27, so whole = 2 and inStar
        // = 0.33, which yields 5 half steps.
        float pos = (x - getPaddingLeft()) / cell;
        int whole = (int) pos;
        float inStar = (pos - whole) * cell / starSize;
        // A touch in the gap after a star gives inStar above 1, which counts that star as full; a
        // touch left of the padding gives a negative inStar and 0 steps.
        int steps = whole * 2 + (inStar <= 0 ? 0 : inStar <= 0.5f ? 1 : 2);
        return Math.max(0, Math.min(STAR_COUNT * 2, steps));
    }

    private void buildStar(float left, float top) {
        starPath.reset();
        float cx = left + starSize / 2;
        float cy = top + starSize / 2;
        float outer = starSize / 2;
        // The inner points sit at 0.4 of the outer radius, which sets how thin the star's arms
        // are.
        float inner = outer * 0.4f;
        // The ten points alternate between outer and inner radius, 36 degrees apart, starting
        // straight up at -90 degrees.
        for (int p = 0; p < 10; p++) {
            double angle = Math.PI / 5 * p - Math.PI / 2;
            float r = p % 2 == 0 ? outer : inner;
            float x = (float) (cx + r * Math.cos(angle));
            float y = (float) (cy + r * Math.sin(angle));
            if (p == 0) {
                starPath.moveTo(x, y);
            } else {
                starPath.lineTo(x, y);
            }
        }
        starPath.close();
    }
}
