/*
 * Rounds the corners of whatever the image view draws. It clips the canvas to a rounded rectangle
 * the size of the view just before the normal image drawing, then restores the canvas afterwards.
 */
package com.zenrotor.mall.old.MyUtils;

import android.content.Context;
import android.graphics.Canvas;
import android.graphics.Path;
import android.graphics.RectF;
import android.support.v7.widget.AppCompatImageView;
import android.util.AttributeSet;

/**
 * ImageView drawn with rounded corners (radius 8dp), used for the home banner pages.
 */
public class RoundImageView extends AppCompatImageView {
    private final Path clipPath = new Path();
    private final RectF rect = new RectF();
    private final float radius;

    public RoundImageView(Context context) {
        this(context, null);
    }

    public RoundImageView(Context context, AttributeSet attrs) {
        super(context, attrs);
        radius = 8 * context.getResources().getDisplayMetrics().density;
        // Runs after the super constructor, so it replaces any scaleType given in the layout
        // attributes.
        setScaleType(ScaleType.CENTER_CROP);
    }

    @Override
    protected void onDraw(Canvas canvas) {
        clipPath.reset();
        // The clip is rebuilt on each draw from the current size, so it follows any resize.
        rect.set(0, 0, getWidth(), getHeight());
        clipPath.addRoundRect(rect, radius, radius, Path.Direction.CW);
        // The clip must be set before super.onDraw to affect the image; restore then removes it
        // for later drawing.
        canvas.save();
        canvas.clipPath(clipPath);
        super.onDraw(canvas);
        canvas.restore();
    }
}
