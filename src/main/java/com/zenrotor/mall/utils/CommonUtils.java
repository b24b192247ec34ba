package com.zenrotor.mall.utils;

import android.content.Context;
import android.graphics.Bitmap;
import android.text.TextUtils;

import java.io.ByteArrayOutputStream;
import java.util.List;

public class CommonUtils {
    /** PNG bytes of bmp (for share thumbnails); recycles bmp afterwards when needRecycle. */
    public static byte[] bmpToByteArray(Bitmap bmp, boolean needRecycle) {
        ByteArrayOutputStream output = new ByteArrayOutputStream();
        bmp.compress(Bitmap.CompressFormat.PNG, 100, output);
        if (needRecycle) {
            bmp.recycle();
        }
        return output.toByteArray();
    }

    /** Hides the middle four digits of a mobile number: "13812345678" gives "138****5678". */
    public static String getStarMobile(String mobile) {
        if (TextUtils.isEmpty(mobile) || mobile.length() < 11) {
            return mobile;
        }
        return mobile.substring(0, 3) + "****" + mobile.substring(7);
    }

    public static int getStatusBarHeight(Context context) {
        return ScreenUtils.calcStatusBarHeight(context);
    }

    /** Joins the items with ",": [a, b] gives "a,b". */
    public static String listToString(List<String> list) {
        return TextUtils.join(",", list);
    }
}
