package com.zenrotor.mall.utils;

import android.content.Context;
import android.text.TextUtils;

import com.zenrotor.mall.old.MyUtils.SharedPreferencesHelper;

/**
 * Named accessors for the values kept in the app's SharedPreferencesHelper store. The login
 * presenters write "id", "phone", "token", "token_type" and "login_time" there directly.
 * Values that belong to the device (status bar height, device id, privacy consent) are kept in a
 * file of their own, so signing out (which clears the main store) keeps them.
 */
public class BQJSPUtils {
    private static final String KEY_MEMBER_ID = "id";
    private static final String KEY_PHONE = "phone";
    private static final String KEY_TOKEN = "token";
    private static final String KEY_TOKEN_TYPE = "token_type";
    private static final String KEY_LOGIN_TIME = "login_time";
    private static final String KEY_STAFF_ID = "staffid";
    private static final String KEY_OFFICIAL_FLAG = "official_flag";
    private static final String KEY_SHOW_DATE = "show_date";
    private static final String KEY_SHOW_PRIVACY_DIALOG = "show_privacy_dialog";
    private static final String KEY_STATUS_BAR_HEIGHT = "status_bar_height";
    private static final String KEY_PHONE_IMEI = "phone_imei";

    private static final String DEVICE_FILE = "bqj_device";

    private static SharedPreferencesHelper sp(Context context) {
        return SharedPreferencesHelper.getInstance(context);
    }

    private static SharedPreferencesHelper device(Context context) {
        return SharedPreferencesHelper.getInstance(context, DEVICE_FILE);
    }

    private static String getString(Context context, String key) {
        return (String) sp(context).getSharedPreference(key, "");
    }

    public static boolean isLogin(Context context) {
        return !TextUtils.isEmpty(getString(context, KEY_TOKEN));
    }

    /** The Authorization header value, "token_type token", or "" when nobody is signed in. */
    public static String getToken(Context context) {
        String token = getString(context, KEY_TOKEN);
        if (TextUtils.isEmpty(token)) {
            return "";
        }
        String tokenType = getString(context, KEY_TOKEN_TYPE).trim();
        return TextUtils.isEmpty(tokenType) ? token : tokenType + " " + token;
    }

    public static String getMemberId(Context context) {
        return getString(context, KEY_MEMBER_ID);
    }

    public static String getPhone(Context context) {
        return getString(context, KEY_PHONE);
    }

    /** Login time stored as an int (also the push alias sequence); 0 when absent. */
    public static int getLoginTime(Context context) {
        return (int) sp(context).getSharedPreference(KEY_LOGIN_TIME, 0);
    }

    public static String getStaffId(Context context) {
        return getString(context, KEY_STAFF_ID);
    }

    public static void setStaffId(Context context, String staffId) {
        sp(context).put(KEY_STAFF_ID, staffId);
    }

    public static boolean getOfficialFlag(Context context) {
        return (boolean) sp(context).getSharedPreference(KEY_OFFICIAL_FLAG, false);
    }

    public static void setOfficialFlag(Context context, boolean officialFlag) {
        sp(context).put(KEY_OFFICIAL_FLAG, officialFlag);
    }

    /** Millis of the last time the daily popup was shown; 0 when never. */
    public static long getShowDate(Context context) {
        return (long) sp(context).getSharedPreference(KEY_SHOW_DATE, 0L);
    }

    /** Stores now as the show date. */
    public static void setShowDate(Context context) {
        sp(context).put(KEY_SHOW_DATE, System.currentTimeMillis());
    }

    /** True until the privacy dialog has been agreed to. */
    public static boolean getShowPrivacyDialog(Context context) {
        return (boolean) device(context).getSharedPreference(KEY_SHOW_PRIVACY_DIALOG, true);
    }

    public static void setShowPrivacyDialog(Context context, boolean show) {
        device(context).put(KEY_SHOW_PRIVACY_DIALOG, show);
    }

    public static int getStatusBarHeight(Context context) {
        return (int) device(context).getSharedPreference(KEY_STATUS_BAR_HEIGHT, 0);
    }

    public static void setStatusBarHeight(Context context, int height) {
        device(context).put(KEY_STATUS_BAR_HEIGHT, height);
    }

    public static String getPhoneIMEI(Context context) {
        return (String) device(context).getSharedPreference(KEY_PHONE_IMEI, "");
    }

    public static void setPhoneIMEI(Context context, String imei) {
        device(context).put(KEY_PHONE_IMEI, imei);
    }
}
