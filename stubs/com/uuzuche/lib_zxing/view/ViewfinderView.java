/**
 * Stand-in for lib_zxing (com.uuzuche.lib_zxing.view): the scan frame drawn over the camera area,
 * a dimmed border around a clear centre square with corner marks. Written from the app's scan layout.
 */
package com.uuzuche.lib_zxing.view;

import android.content.Context;
import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.Paint;
import android.util.AttributeSet;
import android.view.View;

public class ViewfinderView extends View {
    private final Paint paint = new Paint(Paint.ANTI_ALIAS_FLAG);

    public ViewfinderView(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    @Override
    protected void onDraw(Canvas canvas) {
        int w = getWidth();
        int h = getHeight();
        // Here the frame is static and two-thirds of the shorter side; lib_zxing's own view also
        // animates a scan line across its frame.
        int size = Math.min(w, h) * 2 / 3;
        int left = (w - size) / 2;
        int top = (h - size) / 2;
        paint.setColor(Color.parseColor("#60000000"));
        canvas.drawRect(0, 0, w, top, paint);
        canvas.drawRect(0, top + size, w, h, paint);
        canvas.drawRect(0, top, left, top + size, paint);
        canvas.drawRect(left + size, top, w, top + size, paint);
        paint.setColor(Color.GREEN);
        int len = size / 8;
        int t = Math.max(4, size / 60);
        int[][] corners = {{left, top, 1, 1}, {left + size, top, -1, 1}, {left, top + size, 1, -1}, {left + size, top + size, -1, -1}};
        for (int[] c : corners) {
            canvas.drawRect(Math.min(c[0], c[0] + c[2] * len), Math.min(c[1], c[1] + c[3] * t),
                    Math.max(c[0], c[0] + c[2] * len), Math.max(c[1], c[1] + c[3] * t), paint);
            canvas.drawRect(Math.min(c[0], c[0] + c[2] * t), Math.min(c[1], c[1] + c[3] * len),
                    Math.max(c[0], c[0] + c[2] * t), Math.max(c[1], c[1] + c[3] * len), paint);
        }
    }
}
