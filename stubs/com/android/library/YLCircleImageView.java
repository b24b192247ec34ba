/**
 * Stand-in for YLCircleImageView (com.android.library.YLCircleImageView), written from this app's
 * calls (used as a plain ImageView for goods pictures): an ImageView clipped to rounded corners.
 */
package com.android.library;

import android.content.Context;
import android.graphics.Outline;
import android.util.AttributeSet;
import android.view.View;
import android.view.ViewOutlineProvider;
import android.widget.ImageView;

public class YLCircleImageView extends ImageView {
    /** Corner radius in dp. */
    private static final float RADIUS_DP = 4f;

    public YLCircleImageView(Context context) {
        this(context, null);
    }

    public YLCircleImageView(Context context, AttributeSet attrs) {
        super(context, attrs);
        final float radius = RADIUS_DP * context.getResources().getDisplayMetrics().density;
        setOutlineProvider(new ViewOutlineProvider() {
            @Override
            public void getOutline(View view, Outline outline) {
                outline.setRoundRect(0, 0, view.getWidth(), view.getHeight(), radius);
            }
        });
        setClipToOutline(true);
    }
}
