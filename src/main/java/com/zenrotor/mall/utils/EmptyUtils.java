package com.zenrotor.mall.utils;

import com.zenrotor.mall.old.MyUtils.IsEmpty;

public class EmptyUtils {
    /** True for null and for empty text, collections, maps and arrays. */
    public static boolean isEmpty(Object object) {
        return IsEmpty.isEmpty(object);
    }
}
