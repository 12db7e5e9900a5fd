package com.yy.sdk.crashreport;

import com.yy.evnelor.manager.CrashManager;

import org.json.JSONObject;

import java.io.File;
import java.util.Map;
import java.util.UUID;

/** Helpers of the crash SDK; its files go to the app's crash directory (the one CrashManager writes). */
public class ReportUtils {

    /** The crash directory, ending in a separator. */
    public static String getDumpDirectory() {
        return CrashManager.dir().getAbsolutePath() + File.separator;
    }

    public static String getAppId() {
        return CrashReport.sAppId;
    }

    public static String getCrashId() {
        return UUID.randomUUID().toString();
    }

    /** The report line for one record: ids, type, time, message and a count. */
    public static String getNyyData(String crashId, String type, long time, String msg, int count) {
        try {
            JSONObject json = new JSONObject();
            json.put("appId", getAppId());
            json.put("guid", CrashReport.sGuid);
            json.put("crashId", crashId);
            json.put("type", type);
            json.put("time", time);
            json.put("msg", msg);
            json.put("count", count);
            for (Map.Entry<String, String> e : CrashManager.getExtInfo().entrySet()) {
                json.put(e.getKey(), e.getValue());
            }
            return json.toString();
        } catch (Exception e) {
            return "";
        }
    }

    /** Writes the stacks of all live threads to the crash log. */
    public static void printStackTrace2Log() {
        for (Map.Entry<Thread, StackTraceElement[]> e : Thread.getAllStackTraces().entrySet()) {
            CrashLog.writeLog("STACK", "thread " + e.getKey().getName(), false);
            for (StackTraceElement el : e.getValue()) {
                CrashLog.writeLog("STACK", "    at " + el, false);
            }
        }
        CrashLog.flush();
    }
}
