/*
 * Reads the active network from ConnectivityManager and never throws. A missing service or no
 * active network counts as no network. An exception gives false from isNetworkAvailable and
 * "unknown" from getNetWorkType.
 */
package com.yy.pushsvc.util;

import android.content.Context;
import android.net.ConnectivityManager;
import android.net.NetworkInfo;

/** The device's network state for the push SDK's requests and reports. */
public class NetUtil {

    public static boolean isNetworkAvailable(Context context) {
        try {
            ConnectivityManager cm = (ConnectivityManager) context.getSystemService(Context.CONNECTIVITY_SERVICE);
            NetworkInfo info = cm == null ? null : cm.getActiveNetworkInfo();
            return info != null && info.isConnected();
        } catch (Throwable e) {
            return false;
        }
    }

    /** "wifi", "mobile", "none" or "unknown". */
    public static String getNetWorkType(Context context) {
        try {
            ConnectivityManager cm = (ConnectivityManager) context.getSystemService(Context.CONNECTIVITY_SERVICE);
            NetworkInfo info = cm == null ? null : cm.getActiveNetworkInfo();
            // A disconnected network is "none" before its type is looked at; a connected network
            // of another type, such as ethernet, is "unknown".
            if (info == null || !info.isConnected()) return "none";
            if (info.getType() == ConnectivityManager.TYPE_WIFI) return "wifi";
            if (info.getType() == ConnectivityManager.TYPE_MOBILE) return "mobile";
            return "unknown";
        } catch (Throwable e) {
            return "unknown";
        }
    }
}
