/*
 * Classifies the active network into four constants and caches the last result in a volatile
 * field. onReceive compares the cached value with a fresh one and logs only a change.
 * getNetWorkType also updates the cache, so a direct call between broadcasts moves the baseline
 * the next broadcast compares against.
 */
package com.yy.platform.loginlite;

import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;
import android.net.ConnectivityManager;
import android.net.NetworkInfo;

/** Follows the device's network type (CONNECTIVITY_ACTION) for the login SDK's log. */
public class NetworkReceiver extends BroadcastReceiver {
    public static final int NONE = 0, WIFI = 1, MOBILE = 2, OTHER = 3;

    private final Context context;
    private volatile int type = NONE;

    public NetworkReceiver(Context context) {
        this.context = context;
    }

    public int getNetWorkType() {
        ConnectivityManager cm = (ConnectivityManager) context.getSystemService(Context.CONNECTIVITY_SERVICE);
        NetworkInfo info = cm == null ? null : cm.getActiveNetworkInfo();
        // No connectivity service, no active network, or one that is not connected all give NONE.
        if (info == null || !info.isConnected()) {
            type = NONE;
        } else if (info.getType() == ConnectivityManager.TYPE_WIFI) {
            type = WIFI;
        } else if (info.getType() == ConnectivityManager.TYPE_MOBILE) {
            type = MOBILE;
        } else {
            type = OTHER;
        }
        return type;
    }

    @Override
    public void onReceive(Context context, Intent intent) {
        // Read before recomputing; e.g. a cached NONE and a new Wi-Fi link log "network type 0 ->
        // 1".
        int before = type;
        int now = getNetWorkType();
        if (before != now) {
            AuthCore.LogWrapper.i(AuthCore.TAG, "network type " + before + " -> " + now);
        }
    }
}
