/*
 * Draws one line of text that moves left by textSpeed pixels on each onDraw, and each draw
 * requests the next frame. The first draw after setText seeds offset with the view width. The
 * scroll type decides whether a single copy jumps back to the right edge or repeated copies tile
 * the width. The measured height comes from the paint's font metrics plus padding.
 */
package com.zenrotor.mall.view;

import android.content.Context;
import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.Paint;
import android.util.AttributeSet;
import android.view.View;

/**
 * 单行跑马灯。文字从右往左移动，每帧移动 textSpeed 像素。
 * SCROLL_FOREVER：整段移出左边后再从右边进入；SCROLL_FOLLOW：首尾相接地循环，中间隔 followSpace 像素。
 */
public class MarqueeView extends View {

    public static final int SCROLL_FOREVER = 0;
    public static final int SCROLL_FOLLOW = 1;

    private final Paint paint = new Paint(Paint.ANTI_ALIAS_FLAG);
    private String text = "";
    private float textSpeed = 1;
    private int scrollType = SCROLL_FOREVER;
    private int followSpace = 0;
    /** Left edge of the text, relative to the view's left edge. */
    private float offset;
    private boolean started;

    public MarqueeView(Context context) {
        this(context, null);
    }

    public MarqueeView(Context context, AttributeSet attrs) {
        super(context, attrs);
        paint.setColor(Color.BLACK);
        paint.setTextSize(36);
    }

    public void setText(String text) {
        this.text = text == null ? "" : text;
        // Clearing started makes the next draw restart the new text from the right edge.
        started = false;
        invalidate();
    }

    public void setTextColor(int color) {
        paint.setColor(color);
        invalidate();
    }

    /**
     * @param size 像素
     */
    public void setTextSize(float size) {
        paint.setTextSize(size);
        requestLayout();
        invalidate();
    }

    public void setTextSpeed(float speed) {
        this.textSpeed = speed;
    }

    public void setScrollType(int scrollType) {
        this.scrollType = scrollType;
        invalidate();
    }

    public void setFollowSpace(int followSpace) {
        this.followSpace = followSpace;
        invalidate();
    }

    @Override
    protected void onMeasure(int widthMeasureSpec, int heightMeasureSpec) {
        Paint.FontMetrics fm = paint.getFontMetrics();
        // ascent is negative, so descent minus ascent is the full glyph height. resolveSize lets
        // an exact or smaller parent height take precedence.
        int textHeight = (int) Math.ceil(fm.descent - fm.ascent) + getPaddingTop() + getPaddingBottom();
        setMeasuredDimension(getDefaultSize(getSuggestedMinimumWidth(), widthMeasureSpec),
                resolveSize(textHeight, heightMeasureSpec));
    }

    @Override
    protected void onDraw(Canvas canvas) {
        super.onDraw(canvas);
        if (text.isEmpty()) {
            return;
        }
        float textWidth = paint.measureText(text);
        if (!started) {
            // Starts at the right edge, so the first characters slide in.
            offset = getWidth();
            started = true;
        }
        Paint.FontMetrics fm = paint.getFontMetrics();
        // fm.top is negative, so this centres the glyph box. For example, height 60, top -40 and
        // bottom 10 give a baseline of (60 - 10 + 40) / 2 = 45, so the glyphs span 5 to 55.
        float baseline = (getHeight() - fm.bottom - fm.top) / 2f;
        canvas.drawText(text, offset, baseline, paint);
        if (scrollType == SCROLL_FOLLOW) {
            // Copies follow one another so the line is never empty.
            float period = textWidth + followSpace;
            for (float x = offset + period; x < getWidth(); x += period) {
                canvas.drawText(text, x, baseline, paint);
            }
            offset -= textSpeed;
            // Shifting back by exactly one period puts the next copy where the leading one was, so
            // the jump is invisible. With width 600, text 200 and followSpace 40, the period is
            // 240, and offset falls from 600 to -240, then cycles between 0 and -240.
            if (offset <= -period) {
                offset += period;
            }
        } else {
            offset -= textSpeed;
            // Restarts only after the whole text has left the left edge. With width 600, text 200
            // and speed 1, one pass lasts 800 frames.
            if (offset <= -textWidth) {
                offset = getWidth();
            }
        }
        // The next frame is asked for only while the view is drawn, so a hidden view stops.
        postInvalidateOnAnimation();
    }
}
