package com.yy.sdk.crashreport;

import android.content.Context;

import java.util.ArrayList;
import java.util.List;

/** What the crash SDK was started with: app id, guid, user log file(s) and extra info. */
public class CrashReport {

    static String sAppId = "";
    static String sGuid = "";
    static Context sContext;
    private static String sUserLogFile = "";
    private static final List<String> sUserLogList = new ArrayList<>();

    public static void init(Context context, String appId, String guid) {
        sContext = context.getApplicationContext() != null ? context.getApplicationContext() : context;
        sAppId = appId;
        sGuid = guid;
    }

    public static String getUserLogFile() {
        return sUserLogFile;
    }

    public static void setUserLogFile(String path) {
        sUserLogFile = path == null ? "" : path;
    }

    public static synchronized void setUserLogList(List<String> list) {
        sUserLogList.clear();
        sUserLogList.addAll(list);
    }

    /** True when there are user log files to attach. */
    public static synchronized boolean checkUserLogListNum() {
        return !sUserLogList.isEmpty();
    }

    public static synchronized List<String> getUserLogList() {
        return new ArrayList<>(sUserLogList);
    }
}
