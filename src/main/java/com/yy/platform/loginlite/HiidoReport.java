/*
 * Turns one request's outcome into two reports for the statistics API the app has set. report2Hido
 * spreads the outcome over integer, long and string maps under the event "loginlite".
 * report2Metric sends a return code keyed by the event type. The static fields of CReportResponse
 * are shared by every report in the process, while its instance fields describe one request.
 */
package com.yy.platform.loginlite;

import java.util.HashMap;
import java.util.Map;

/**
 * Reports the outcome of each login SDK request through the statistics API the app sets
 * (setHiidoMetricsStatisApi); without one, reports are dropped.
 */
public final class HiidoReport {
    private static final HiidoReport INSTANCE = new HiidoReport();

    /**
     * Volatile so an API set on one thread is seen by the reporting threads; each report method
     * reads it once into a local, so a concurrent set or clear applies to the whole call, and null
     * drops the report.
     */
    private volatile ILoginliteListener.ILoginliteHiidoMetricsStatisApi api;

    public static HiidoReport getInstance() {
        return INSTANCE;
    }

    /** One request's outcome. mSucceed: 0 success, 1 local failure, 2 failure after a request. */
    public static class CReportResponse {
        /**
         * Static, so the process sets them once and every report copies them; mAppId is also
         * parsed into the metric's int app id.
         */
        public static String mAppId = "";
        public static int mSys;
        public static String mDevice = "";
        public static String mOS = "";

        public long mRtt;
        public String mEventType = "";
        public int mSucceed;
        public String mUserInfo = "";
        public int mErrType;
        public int mErrCode;
        public String mErrDesc = "";
        public int mNetOptimize;
        public String mTraceId = "";
    }

    public void setHiidoMetricsStatisApi(ILoginliteListener.ILoginliteHiidoMetricsStatisApi api) {
        this.api = api;
    }

    private static int appId() {
        try {
            // Text that is not a decimal int, such as "abc", yields 0 instead of throwing out of
            // report2Metric.
            return Integer.parseInt(CReportResponse.mAppId);
        } catch (NumberFormatException e) {
            return 0;
        }
    }

    public void report2Hido(CReportResponse report) {
        ILoginliteListener.ILoginliteHiidoMetricsStatisApi target = api;
        if (target == null) {
            return;
        }
        Map<String, Integer> ints = new HashMap<>();
        ints.put("sys", CReportResponse.mSys);
        ints.put("succeed", report.mSucceed);
        ints.put("errType", report.mErrType);
        ints.put("errCode", report.mErrCode);
        ints.put("netOptimize", report.mNetOptimize);
        Map<String, Long> longs = new HashMap<>();
        longs.put("rtt", report.mRtt);
        Map<String, String> strs = new HashMap<>();
        strs.put("appId", CReportResponse.mAppId);
        strs.put("device", CReportResponse.mDevice);
        strs.put("os", CReportResponse.mOS);
        strs.put("event", report.mEventType);
        // A null errDesc or traceId goes in as "", so the string map carries no null values.
        strs.put("errDesc", report.mErrDesc == null ? "" : report.mErrDesc);
        strs.put("traceId", report.mTraceId == null ? "" : report.mTraceId);
        target.reportStatisticContentTemporary("loginlite", ints, longs, strs);
    }

    public void report2Metric(CReportResponse report) {
        ILoginliteListener.ILoginliteHiidoMetricsStatisApi target = api;
        if (target == null) {
            return;
        }
        // uri joins "loginlite/" and the event, e.g. "loginlite/RegisterByVerifyCodeRPC"; rtt is
        // passed as the count; code joins errType and errCode, so errType 5 with errCode 3 gives
        // "5_3" and an untouched success gives "0_0".
        target.reportReturnCode(appId(), "loginlite/" + report.mEventType, report.mRtt,
                report.mErrType + "_" + report.mErrCode);
    }
}
