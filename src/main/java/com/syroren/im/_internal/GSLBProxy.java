/*
 * Resolves load-balancer server addresses and keeps a per-app device id, both backed by a
 * SharedPreferences file that init opens. init must run first, because the other methods read
 * sharedPref or mGSLB, which stay null until then. When Hummer.lbsServerIP is set, dnsResolve and
 * dnsStoreLoad return just that address. dnsStoreFlush and dnsStoreLoad keep an address list
 * between runs.
 */
package com.syroren.im._internal;

import android.content.Context;
import android.content.SharedPreferences;

import com.syroren.im.Hummer;
import com.yy.gslbsdk.HttpDnsService;

import e.q.c.b;

import java.util.UUID;

public class GSLBProxy {
    public static GSLBProxy instance = new GSLBProxy();
    public static GSLBProxy getInstance() { return instance; }

    public static HttpDnsService mGSLB = null;
    public b mDnsResult = null;

    private void dnsAsync() {
        mDnsResult = mGSLB.b(new String("lbs.service.example"));
    }

    public void init(Context context, long appId) {
        // The file name is the app id followed by "hydra", so appId 42 uses "42hydra" and each app
        // id keeps its own addresses and id.
        sharedPref = context.getSharedPreferences(
                String.valueOf(appId) + "hydra", Context.MODE_PRIVATE
        );

        mGSLB = HttpDnsService.b();
        dnsAsync();
    }

    public String[] dnsResolve(byte[] host) {
        if (Hummer.lbsServerIP != null) {
            String[] array = {Hummer.lbsServerIP};
            return array;
        }

        String[] result = new String[0];
        // With no held result, or one holding no addresses, falls back to mGSLB.a with the given
        // host and uses its c array, or an empty array when that is null.
        if (mDnsResult == null ||
                mDnsResult.c == null ||
                mDnsResult.c.length == 0) {
            b bsta = mGSLB.a(new String(host), true);
            if (bsta != null) {
                result = bsta.c;
                if (result == null) {
                    result = new String[0];
                }
            }
        } else {
            // Use the cached result of the previous asynchronous lookup
            result = mDnsResult.c;
        }
        // Runs on every path, so each call refreshes mDnsResult for the host and the next call can
        // serve from it.
        mDnsResult = mGSLB.b(new String(host));
        return result;
    }

    public int dnsStoreFlush(String[] serverIps) {
        // Every entry gets a trailing "|", so {"x", "y"} becomes "x|y|". An empty array stores "",
        // which dnsStoreLoad reads back as an empty array.
        String serverIpStr = "";
        for (int i=0;i<serverIps.length;i++) {
            serverIpStr += serverIps[i] + "|";
        }
        SharedPreferences.Editor editor = sharedPref.edit();
        editor.putString("ipskey", serverIpStr);
        // Returns 0 when commit writes the value and -1 when it fails.
        return editor.commit() ? 0 : -1;
    }

    public String[] dnsStoreLoad() {
        if (Hummer.lbsServerIP != null) {
            String[] array = {Hummer.lbsServerIP};
            return array;
        }

        String serverIpStr = sharedPref.getString("ipskey", "");
        if (serverIpStr == null || serverIpStr.isEmpty()) return new String[0];

        // split drops trailing empty strings, so "x|y|" yields two entries, not three.
        return serverIpStr.split("\\|");
    }

    public String hdid;
    public SharedPreferences sharedPref;

    private void storeHdId() {
        if (hdid == null || hdid.isEmpty()) return;

        SharedPreferences.Editor editor = sharedPref.edit();
        editor.putString("hdid", hdid);
        editor.commit();
    }

    public byte[] hdid() {
        // Loaded once; after that the field is returned without reading preferences.
        if (hdid == null) {
            hdid = sharedPref.getString("hdid", "");

            try {
                if (hdid.isEmpty()) {
                    // A random UUID without dashes (32 hex characters) is made only when nothing
                    // is stored, and it is saved so later runs reuse it.
                    hdid = UUID.randomUUID().toString().replace("-", "");
                    storeHdId();
                }
            } catch (Throwable e) {
                return hdid.getBytes();
            }
        }
        return hdid.getBytes();
    }
}
