/*
 * Reports whether an active network exists and is marked available, using AuthInfo's app context;
 * a missing ConnectivityManager or no active network gives false.
 */
package com.yy.platform.loginlite.utils;

import android.content.Context;
import android.net.ConnectivityManager;
import android.net.NetworkInfo;

import com.yy.platform.loginlite.AuthInfo;

public class NetworkUtil {
    public static boolean isNetworkConnected() {
        ConnectivityManager cm =
                (ConnectivityManager) AuthInfo.getAppContext().getSystemService(Context.CONNECTIVITY_SERVICE);
        if (cm == null) {
            return false;
        }
        NetworkInfo info = cm.getActiveNetworkInfo();
        if (info == null) return false;
        return info.isAvailable();
    }
}
