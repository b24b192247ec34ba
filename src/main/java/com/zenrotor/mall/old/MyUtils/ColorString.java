package com.zenrotor.mall.old.MyUtils;

/**
 * Colours for code that parses them from text (Color.parseColor), the same values as
 * R.color.colormain and R.color.color333333.
 */
public class ColorString {
    public static final String colormain = "#E83A3A";
    public static final String color1 = "#333333";
}
