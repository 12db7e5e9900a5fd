package com.yy.pushsvc.core;

import android.content.Context;
import android.provider.Settings;

import com.yy.pushsvc.core.log.LogConfig;

/**
 * The push SDK's process-wide settings: option and log config, the host app's version, the push
 * servers' domain and the device's identity as the push servers see it.
 */
public class AppInfo {
    /** Domain of the push servers (push-api., push-link., global-pushsdk. ...). */
    public static String httpsDNS = "push.example";
    public static final String HIIDO_APP_KEY = "yypush";
    private static final String PUSH_VERSION = "4.0.56";
    private static volatile boolean sAbroad = false;
    private static volatile String sAppVersion = "";

    private static final AppInfo INSTANCE = new AppInfo();

    private volatile OptionConfig optConfig = new OptionConfig();
    private volatile LogConfig logConfig;
    private volatile String testIP = "push-test.example";
    private volatile String officialHost = "push-gateway.example";

    public static AppInfo instance() {
        return INSTANCE;
    }

    public static boolean isAbroad() {
        return sAbroad;
    }

    public static void setAbroad(boolean abroad) {
        sAbroad = abroad;
    }

    public static String getAppVersion() {
        return sAppVersion;
    }

    public static String getYYPushVersion() {
        return PUSH_VERSION;
    }

    /** "4.0.56" as the number 40056. */
    public static int getYYPushVersionNo() {
        String[] parts = PUSH_VERSION.split("\\.");
        int no = 0;
        for (String p : parts) {
            no = no * 100 + Integer.parseInt(p);
        }
        return no;
    }

    public OptionConfig getOptConfig() {
        return optConfig;
    }

    public void setOptConfig(OptionConfig config) {
        if (config != null) optConfig = config;
    }

    /** The config set by the app, or null, in which case PushFileHelper builds the default one. */
    public LogConfig getLogConfig(Context context) {
        return logConfig;
    }

    public void setLogConfig(LogConfig config) {
        logConfig = config;
    }

    public void setAppVersion(String version) {
        sAppVersion = version == null ? "" : version;
    }

    /** The test environment's host: the setting push.test.host, else the default test host. */
    public String getTestIP() {
        return System.getProperty("push.test.host", testIP);
    }

    public String getOfficialHost() {
        return officialHost;
    }

    /** The device's ANDROID_ID, or "" when there is none. */
    public String getDeviceID(Context context) {
        try {
            String id = Settings.Secure.getString(context.getContentResolver(), Settings.Secure.ANDROID_ID);
            return id == null ? "" : id;
        } catch (Throwable e) {
            return "";
        }
    }

    /** Apps can no longer read the MAC address; the platform's fixed answer is used. */
    public String getMac(Context context) {
        return "02:00:00:00:00:00";
    }
}
