package com.yy.hiidostatis.api;

import android.content.Context;
import android.provider.Settings;

/**
 * Stand-in for the Hiido statistics SDK: only the device id (hdid) that service requests carry,
 * through the SDK's instance accessor x() and its e(context) call. The id is the device's
 * ANDROID_ID, or "" when there is none. Also the push token that a(token) hands over and the
 * statistics API instance c() (events go to logcat), and the counts, return codes and event
 * contents a(..)/b(..) that the sign-in SDK reports (also to logcat).
 */
public class HiidoSDK {
    private static final HiidoSDK INSTANCE = new HiidoSDK();

    public static HiidoSDK x() {
        return INSTANCE;
    }

    public String e(Context context) {
        if (context == null) return "";
        String id = Settings.Secure.getString(context.getContentResolver(), Settings.Secure.ANDROID_ID);
        return id == null ? "" : id;
    }

    private volatile String pushToken;
    private final e.q.f.b.d_2 statisApi = new e.q.f.b.d_2();

    /** The push token, which the SDK puts into its reports. */
    public void a(String token) {
        pushToken = token;
    }

    public String getPushToken() {
        return pushToken;
    }

    public e.q.f.b.d_2 c() {
        return statisApi;
    }

    /** A count under appId/uri. */
    public void a(int appId, String uri, String countName, long count) {
        android.util.Log.i("HiidoSDK", "count " + appId + " " + uri + " " + countName + "=" + count);
    }

    public void a(int appId, String uri, String countName, long count, int type) {
        android.util.Log.i("HiidoSDK", "count " + appId + " " + uri + " " + countName + "=" + count + " type=" + type);
    }

    /** A return code; count is the cost in ms. */
    public void a(int appId, String uri, long count, String code) {
        android.util.Log.i("HiidoSDK", "code " + appId + " " + uri + " " + code + " " + count);
    }

    /** An event's content (a ReportBuilder of key/values). */
    public void b(String event, Object content) {
        android.util.Log.i("HiidoSDK", "event " + event + " " + content);
    }
}
