/*
 * Holds the single device record: init opens the preferences and derives hdid, the hex MD5 of the
 * Android ID, or of the stored random UUID when the Android ID is null. init must run first, since
 * every other method except getHdid reads prefs, which stays null until then.
 */
package com.yy.platform.baseservice.device;

import android.content.Context;
import android.content.SharedPreferences;
import android.provider.Settings;

import com.yy.platform.baseservice.statis.HexMd5Utils;

import java.util.UUID;

/**
 * Device ids and the stored access-point addresses, kept in the sdk's preferences.
 */
public enum DeviceInfo {
    INSTANCE;

    private SharedPreferences prefs;
    private String hdid;

    public synchronized void init(Context context, long appId) {
        prefs = context.getSharedPreferences("yyservicesdk", Context.MODE_PRIVATE);
        String androidId = Settings.Secure.getString(context.getContentResolver(), Settings.Secure.ANDROID_ID);
        // getUuid here relies on prefs having been set on the line above.
        hdid = HexMd5Utils.toHex(HexMd5Utils.md5((androidId == null ? getUuid() : androidId).getBytes()));
    }

    public String getHdid() {
        return hdid;
    }

    /**
     * A random id made on first use and kept.
     */
    public synchronized String getUuid() {
        String uuid = prefs.getString("uuid", null);
        if (uuid == null) {
            uuid = UUID.randomUUID().toString();
            prefs.edit().putString("uuid", uuid).apply();
        }
        return uuid;
    }

    public int flushDnsStore(String[] hosts) {
        prefs.edit().putString("dns", String.join(",", hosts)).apply();
        return 0;
    }

    public String[] loadDnsStore() {
        String hosts = prefs.getString("dns", "");
        // This check matters because splitting an empty string would give one empty host rather
        // than none.
        return hosts.isEmpty() ? new String[0] : hosts.split(",");
    }
}
