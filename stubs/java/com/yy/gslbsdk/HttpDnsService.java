/*
 * Stand-in for the GSLB HTTP-DNS SDK (com.yy.gslbsdk), which can't be had here: one process-wide
 * instance that resolves host names with the system resolver instead of the GSLB servers.
 */
package com.yy.gslbsdk;

import android.content.Context;

import java.net.InetAddress;

import gslb.dns.model.DnsResult;

public class HttpDnsService {
    private static HttpDnsService instance;

    public static synchronized HttpDnsService getInstance() {
        return instance;
    }

    /**
     * appId, deviceId and region identify the caller to the GSLB servers; the system resolver
     * needs none of them, nor the thread settings (null).
     */
    public static synchronized HttpDnsService createInstance(Context context, String appId, Object threadSettings,
                                                             String deviceId, String region) {
        if (instance == null) {
            instance = new HttpDnsService();
        }
        return instance;
    }

    /**
     * @return the addresses of host, none when it doesn't resolve
     */
    public DnsResult resolve(String host) {
        DnsResult result = new DnsResult();
        try {
            InetAddress[] addresses = InetAddress.getAllByName(host);
            result.ips = new String[addresses.length];
            for (int i = 0; i < addresses.length; i++) {
                result.ips[i] = addresses[i].getHostAddress();
            }
        } catch (Exception e) {
            result.ips = new String[0];
        }
        return result;
    }

    /** getInstance under the short name that the IM SDK and the update downloader call. */
    public static HttpDnsService b() {
        return getInstance();
    }

    /** createInstance under the short name that the IM SDK calls. */
    public static HttpDnsService a(Context context, String appId, Object threadSettings, String deviceId, String region) {
        return createInstance(context, appId, threadSettings, deviceId, region);
    }

    /** resolve under the short name that the IM SDK and the update downloader call (the lookup is always synchronous here). */
    public e.q.c.b b(String host) {
        e.q.c.b result = new e.q.c.b();
        result.c = resolve(host).ips;
        return result;
    }

    /** resolve, waiting for the answer or not (both wait here). */
    public e.q.c.b a(String host, boolean sync) {
        return b(host);
    }
}
