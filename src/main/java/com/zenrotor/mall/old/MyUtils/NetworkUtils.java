/*
 * Turns the active connection into the small number used for the phoneNetwork header. Wifi and
 * ethernet are checked by connection type first. Every other connected network is then sorted by
 * its mobile subtype into 2G, 3G or 5G, and anything left over counts as 4G.
 */
package com.zenrotor.mall.old.MyUtils;

import android.content.Context;
import android.net.ConnectivityManager;
import android.net.NetworkInfo;
import android.telephony.TelephonyManager;

public class NetworkUtils {
    /**
     * Current connection as a number for the phoneNetwork header: 0 none, 1 wifi (or ethernet),
     * 2 2G, 3 3G, 4 4G, 5 5G. A mobile connection of unknown kind counts as 4G.
     */
    public static int getNetWorkType(Context context) {
        // With no context, the result is 0, the same as having no network.
        if (context == null) {
            return 0;
        }
        NetworkInfo info;
        try {
            ConnectivityManager manager = (ConnectivityManager) context.getSystemService(Context.CONNECTIVITY_SERVICE);
            info = manager == null ? null : manager.getActiveNetworkInfo();
        } catch (SecurityException e) {
            return 0;
        }
        // A network that exists but is still connecting counts as no connection.
        if (info == null || !info.isConnected()) {
            return 0;
        }
        if (info.getType() == ConnectivityManager.TYPE_WIFI || info.getType() == ConnectivityManager.TYPE_ETHERNET) {
            return 1;
        }
        // Any connected type other than wifi or ethernet falls through to here, for example HSPA,
        // which gives 3.
        switch (info.getSubtype()) {
            case TelephonyManager.NETWORK_TYPE_GPRS:
            case TelephonyManager.NETWORK_TYPE_EDGE:
            case TelephonyManager.NETWORK_TYPE_CDMA:
            case TelephonyManager.NETWORK_TYPE_1xRTT:
            case TelephonyManager.NETWORK_TYPE_IDEN:
            case TelephonyManager.NETWORK_TYPE_GSM:
                return 2;
            case TelephonyManager.NETWORK_TYPE_UMTS:
            case TelephonyManager.NETWORK_TYPE_EVDO_0:
            case TelephonyManager.NETWORK_TYPE_EVDO_A:
            case TelephonyManager.NETWORK_TYPE_EVDO_B:
            case TelephonyManager.NETWORK_TYPE_HSDPA:
            case TelephonyManager.NETWORK_TYPE_HSUPA:
            case TelephonyManager.NETWORK_TYPE_HSPA:
            case TelephonyManager.NETWORK_TYPE_HSPAP:
            case TelephonyManager.NETWORK_TYPE_EHRPD:
            case TelephonyManager.NETWORK_TYPE_TD_SCDMA:
                return 3;
            case TelephonyManager.NETWORK_TYPE_NR:
                return 5;
            default:
                // LTE and every subtype not listed above, including unknown ones, give 4.
                return 4;
        }
    }
}
