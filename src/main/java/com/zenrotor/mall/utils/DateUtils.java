package com.zenrotor.mall.utils;

import android.text.TextUtils;

import java.text.ParseException;
import java.text.SimpleDateFormat;
import java.util.Calendar;
import java.util.Date;
import java.util.Locale;

public class DateUtils {
    /** The backend's date-time text format. */
    private static final String DATE_TIME = "yyyy-MM-dd HH:mm:ss";

    /** Epoch millis as text in the given pattern, e.g. "HH:mm" or "yyyy-MM-dd". */
    public static String convertToString(long millis, String pattern) {
        return dateToString(new Date(millis), pattern);
    }

    public static String dateToString(Date date, String pattern) {
        return new SimpleDateFormat(pattern, Locale.getDefault()).format(date);
    }

    /** Parses "yyyy-MM-dd HH:mm:ss" text; null when empty or in another form. */
    public static Date convertToDate(String text) {
        if (TextUtils.isEmpty(text)) {
            return null;
        }
        try {
            return new SimpleDateFormat(DATE_TIME, Locale.getDefault()).parse(text);
        } catch (ParseException e) {
            return null;
        }
    }

    /**
     * How long ago date was: "刚刚" under a minute, then minutes, hours, days, months and years
     * ("5分钟前", "3天前"); "" for null.
     */
    public static String getTimeFormatText(Date date) {
        if (date == null) {
            return "";
        }
        long diff = System.currentTimeMillis() - date.getTime();
        long minute = 60 * 1000L;
        long hour = 60 * minute;
        long day = 24 * hour;
        long month = 31 * day;
        long year = 12 * month;
        if (diff > year) {
            return diff / year + "年前";
        }
        if (diff > month) {
            return diff / month + "个月前";
        }
        if (diff > day) {
            return diff / day + "天前";
        }
        if (diff > hour) {
            return diff / hour + "小时前";
        }
        if (diff > minute) {
            return diff / minute + "分钟前";
        }
        return "刚刚";
    }

    /** True when both instants fall on the same calendar day in the local time zone. */
    public static boolean isSameDayOfMillis(long millis1, long millis2) {
        Calendar c1 = Calendar.getInstance();
        c1.setTimeInMillis(millis1);
        Calendar c2 = Calendar.getInstance();
        c2.setTimeInMillis(millis2);
        return c1.get(Calendar.YEAR) == c2.get(Calendar.YEAR)
                && c1.get(Calendar.DAY_OF_YEAR) == c2.get(Calendar.DAY_OF_YEAR);
    }
}
