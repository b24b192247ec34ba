/*
 * Converts dp or sp to pixels by multiplying by the density, or the scaled density for sp, and
 * adding 0.5 before the int cast to round: 10dp at density 2.75 gives 28.
 */
package com.zenrotor.mall.utils;

import android.content.Context;

public class DisplayUtils {
    public static int dip2px(Context context, float dipValue) {
        return (int) (dipValue * context.getResources().getDisplayMetrics().density + 0.5f);
    }

    public static int sp2px(Context context, float spValue) {
        return (int) (spValue * context.getResources().getDisplayMetrics().scaledDensity + 0.5f);
    }
}
