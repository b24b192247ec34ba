package com.zenrotor.mall.old.MyUtils;

import java.util.Locale;

public class TimeTools {
    /**
     * Remaining time as "HH:mm:ss", hours not wrapped at a day: 5025000 ms gives "01:23:45".
     * Negative values count as 0.
     */
    public static String getCountTimeByLong(long millis) {
        long seconds = Math.max(0, millis) / 1000;
        return String.format(Locale.US, "%02d:%02d:%02d", seconds / 3600, seconds / 60 % 60, seconds % 60);
    }
}
