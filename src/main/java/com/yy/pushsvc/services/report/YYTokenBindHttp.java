/*
 * Binds a user account to this device's push tokens with an HTTPS call, one request at a time.
 * bindAccount validates the ticket, resolves the URL, fills the shared request body and hands a
 * ReportTask to the push thread pool. The isRunning flag, guarded by this instance's lock, makes
 * further calls return -103 until the task clears it. The task stores the bind info and retries
 * doSubmit up to four times with growing pauses. It then records metrics, keeps the account when
 * binding failed, and passes a result code to TokenStore.dispatchBindRes.
 */
package com.yy.pushsvc.services.report;

import android.content.Context;
import android.util.Log;

import com.yy.hiidostatis.inner.util.hdid.DeviceProxy;
import com.yy.pushsvc.core.AppInfo;
import com.yy.pushsvc.core.executor.PushThreadPool;
import com.yy.pushsvc.core.log.PushLog;
import com.yy.pushsvc.model.TicketInfo;
import com.yy.pushsvc.model.TokenStore;
import com.yy.pushsvc.util.AppRuntimeUtil;
import com.yy.pushsvc.util.PushDBHelper;
import com.yy.pushsvc.util.PushHttpUtil;
import com.yy.pushsvc.util.StringUtil;

import org.json.JSONObject;

public class YYTokenBindHttp {
    public final static String TAG = "YYTokenBindHttp";

    /**
     * True from the moment a task is queued until its run ends; read and written only while
     * holding this instance's lock.
     */
    public Boolean isRunning = false;

    public static String tag = "YYTokenBindHttp";

    // 用于存储绑定时上传失败的账号
    public TicketInfo failedTicketInfo;

    /**
     * One body shared by setReportValue, isTokenValid and the task; isTokenValid rewrites the
     * token fields on every attempt.
     */
    public JSONObject mJsonData = new JSONObject();
    public static final YYTokenBindHttp instance = new YYTokenBindHttp();
    /**
     * Outcome of the latest task, one of REPORT_SUCCESS, REPORT_FAILED or REPORT_TIMEOUT; static,
     * so shared by all instances.
     */
    public static int reportState ;
    /**
     * Text for the latest failure, overwritten by each token check, HTTP attempt or exception, and
     * sent with the result event.
     */
    public static volatile String uploadFailReason;

    public static YYTokenBindHttp getinstance() {
        return instance;
    }

    public static String RELEASE_CN_URL = "https://short-push.example/push/RegPushApp";
    public static String RELEASE_GL_URL = "https://global-pushsdk."+AppInfo.httpsDNS+"/push/RegPushApp";
    public static String testBindUrl = "https://%s:4080/push/RegPushApp";

    public static int REPORT_SUCCESS = 0;
    public static int REPORT_FAILED = 1;
    public static int REPORT_TIMEOUT = 2;

    /**
     * Any state other than success or failure is counted under the timeout counter.
     */
    private void uploadReturnCodeToMetrics(int state) {
        if (state == REPORT_SUCCESS) {
            PushReporter.getInstance().newReportReturnCodeToMetrics("AppBindByHttpState", "appBindResByHttpSucCnt");
        } else if (state == REPORT_FAILED) {
            PushReporter.getInstance().newReportReturnCodeToMetrics("AppBindByHttpState", "appBindsResByHttpFailCnt");
        } else {
            PushReporter.getInstance().newReportReturnCodeToMetrics("AppBindByHttpState", "appBindResByHttpTimeoutCnt");
        }
    }

    public static String m_url;

    /**
     * Recomputed on every bindAccount call, so a change of test mode, test IP or region applies to
     * the next bind.
     */
    private void setRequestUrl() {
        boolean testing = AppInfo.instance().getOptConfig().optTestModle;
        String url = AppInfo.isAbroad() ? RELEASE_GL_URL : RELEASE_CN_URL;
        if (testing) {
            String ip = AppInfo.instance().getTestIP();
            url = String.format(testBindUrl, ip);
            PushLog.inst().log("YYTokenBindHttp.setRequestUrl connect to Test Environment :" + ip);
        } else {
            PushLog.inst().log("YYTokenBindHttp.setRequestUrl connect to Production Environment");
        }
        m_url = url;
    }


    /**
     * Requires the device token plus a second token: abroad, the FCM or system token; otherwise,
     * the UMeng or system token. On success the tokens are written into the body. When both the
     * UMeng and FCM tokens are present, thirdtokenNonSys ends up holding the FCM token because it
     * is put second.
     */
    private boolean isTokenValid() {
        try {
            String yyToken = TokenStore.getInstance().getTokenID();
            String thirdPartToken = TokenStore.getInstance().getUMengToken();
            String sysToken = TokenStore.getInstance().getSysToken();
            String fcmToken = TokenStore.getInstance().getFcmToken();
            if (StringUtil.isNullOrEmpty(yyToken)) {
                uploadFailReason = "yyToken is null";
                PushLog.inst().log("YYTokenBindHttp.isTokenValid " + uploadFailReason);
                return false;
            }
            boolean thirdtokenNotBind = AppInfo.isAbroad() ? (StringUtil.isNullOrEmpty(fcmToken) &&
                    StringUtil.isNullOrEmpty(sysToken)) : (StringUtil.isNullOrEmpty(thirdPartToken) &&
                    StringUtil.isNullOrEmpty(sysToken));
            if (thirdtokenNotBind) {
                uploadFailReason = "thirdPathToken & sysToken is null";
                PushLog.inst().log("YYTokenBindHttp.isTokenValid " + uploadFailReason);
                return false;
            }
            mJsonData.put("tokenID", yyToken);
            if (!StringUtil.isNullOrEmpty(thirdPartToken)) {
                mJsonData.put("thirdtokenNonSys", thirdPartToken);
            }
            if (!StringUtil.isNullOrEmpty(fcmToken)) {
                mJsonData.put("thirdtokenNonSys", fcmToken);
            }
            if (!StringUtil.isNullOrEmpty(sysToken)) {
                mJsonData.put("thirdtokenSys", sysToken);
            }
            mJsonData.put("thirdtokenMask", String.valueOf(TokenStore.getInstance().getTokenMask()));
            return true;

        } catch (Exception e) {
            PushLog.inst().log(TAG + ".isTokenValid exception:" + e.toString());
        }
        return false;
    }

    /**
     * 记录绑定失败的账号
     */
    private void saveBindFailedAccount(String account, String tickType, String ticket) {
        try {
            // tickType comes from optString, so a missing or non-numeric value makes
            // Integer.valueOf throw; the catch then leaves failedTicketInfo as it was.
            failedTicketInfo = new TicketInfo(account, Integer.valueOf(tickType), ticket);
        } catch (Throwable throwable) {
            PushLog.inst().log("saveBindFailedAccount failed!!" + Log.getStackTraceString(throwable));
        }
    }

    /**
     * ticket is the app-wide auth ticket, while appTicket and appTicketType come from the caller's
     * TicketInfo. A null value makes put drop its key, which later optString reads see as an empty
     * string.
     */
    private void setReportValue(Context context, TicketInfo ticketInfo, String sysToken, String thirdToken) {
        try {
            boolean multi = false;
            int mask = TokenStore.getInstance().getTokenMask();
            PushLog.inst().log("YYTokenBindHttp.setReportValue ticket:" + ticketInfo + ", mask=" + mask);

            mJsonData.put("appID", AppRuntimeUtil.getAppKey(context));
            mJsonData.put("account", ticketInfo.uid);
            mJsonData.put("ticket", AppRuntimeUtil.getYYAuthTicket(context));
            mJsonData.put("sdkVer", String.valueOf(AppInfo.getYYPushVersionNo()));
            mJsonData.put("appVer", AppInfo.getAppVersion());
            mJsonData.put("term", "1");
            mJsonData.put("multiBind", multi);
            mJsonData.put("tokenID", TokenStore.getInstance().getTokenID());
            mJsonData.put("thirdtokenSys", sysToken);
            mJsonData.put("thirdtokenNonSys", thirdToken);
            mJsonData.put("thirdtokenMask", String.valueOf(mask));
            mJsonData.put("hdid", DeviceProxy.getHdid(context));
            mJsonData.put("appTicket", ticketInfo.appTicket);
            mJsonData.put("appTicketType", String.valueOf(ticketInfo.tickType));
        } catch (Throwable throwable) {
            PushLog.inst().log("YYTokenBindHttp.setReportValue exception " + Log.getStackTraceString(throwable));
        }
    }

    /**
     * Runs one bind on a pool thread and keeps the last HTTP status and body so run can build the
     * result after the retries.
     */
    public class ReportTask implements Runnable {
        public String reposeContent;
        /**
         * Stays -1 if no attempt reached the network, for example when every token check failed,
         * and that -1 is then the dispatched result code.
         */
        public int statusCode = -1;
        public Context mContext;
        public PushDBHelper.PushAccountInfo mAccountInfo;
        public JSONObject responseJsonObject;

        public ReportTask(Context context, PushDBHelper.PushAccountInfo info) {
            mContext = context;
            mAccountInfo = info;
            // Resets the shared failure text so a reason left from an earlier bind does not carry
            // over.
            uploadFailReason = "uploadInitState";
        }

        @Override

        public void run() {
            TokenStore.getInstance().saveBindInfo(mAccountInfo);
            PushReporter.getInstance().newReportReturnCodeToMetrics("AppBindByHttpState", "appBindReqByHttpCnt");
            reportState = REPORT_TIMEOUT;
            // Starting at 5 with pre-decrement gives four attempts, with times at 4, 3, 2 and 1.
            int times = 5;
            while (--times > 0) {
                if (doSubmit()) {
                    reportState = REPORT_SUCCESS;
                    break;
                }
                try {
                    reportState = REPORT_FAILED;
                    // The pause grows by half a second per attempt: 5500, 6000, 6500 and 7000 ms
                    // for times 4 to 1, and the last pause also runs before the loop ends.
                    Thread.sleep(500 * (5 - times) + 5 * 1000);
                } catch (InterruptedException e) {
                    uploadFailReason = e.getMessage();
                    PushLog.inst().log(tag + ".run sleep exception " + e.getMessage());
                    // An interrupt stops retrying and leaves the state at REPORT_FAILED.
                    break;
                }
            }

            try {
                if (reportState != REPORT_SUCCESS) {
                    // The body still holds the account and ticket written by setReportValue, so
                    // they are kept for getBindFailedAccount.
                    saveBindFailedAccount(mJsonData.optString("account"), mJsonData.optString("appTicketType"), mJsonData.optString("appTicket"));
                }
                PushReporter.getInstance().uploadHttpResponseToHiido(reportState, "AppBindResByHttpEventId", uploadFailReason);
                uploadReturnCodeToMetrics(reportState);

                // The default code is the last HTTP status; a resCode in a successful reply
                // replaces it.
                int resultCode = statusCode;
                if (reportState == REPORT_SUCCESS) {
                    // A parse failure here goes to the catch below, which skips dispatchBindRes
                    // but still lets isRunning be cleared.
                    responseJsonObject = new JSONObject(reposeContent);
                    // 成功的话清空上次上传失败的账号
                    failedTicketInfo = null;
                }

                if (responseJsonObject != null && responseJsonObject.has("resCode")) {
                    resultCode = responseJsonObject.getInt("resCode");
                }
                // getInt needs appID to be a number or numeric text; otherwise it throws and the
                // catch skips the dispatch.
                TokenStore.getInstance().dispatchBindRes(mContext, mJsonData.getInt("appID"), mJsonData.getString("account"), resultCode);

            } catch (Exception e) {
                e.printStackTrace();
            }
            // Cleared under the outer instance's lock, the same lock bindAccount and
            // asyncSubmitFrom use, so a new bind is accepted only after this task's work is done.
            synchronized (YYTokenBindHttp.this) {
                isRunning = false;
            }
        }

        /**
         * Success needs status exactly 200 and a non-empty body; the body's resCode is not checked
         * here. Each attempt re-runs isTokenValid, so tokens that arrive during the retry pauses
         * are picked up.
         */
        private boolean doSubmit() {
            try {
                if (!isTokenValid()) {
                    return false;
                }
                PushLog.inst().log(tag + ".doSubmit params:" + mJsonData.toString());
                PushHttpUtil.PushHttpResp result = PushHttpUtil.post(m_url, mJsonData.toString(), AppInfo.instance().getOptConfig().optTestModle);
                statusCode = result.statusCode;
                uploadFailReason = "httpStatusCode:" + statusCode + ", reason:" + result.reason;
                if (statusCode != 200) {
                    PushLog.inst().log(tag + ".doSubmit postfrom data error " + statusCode);
                    return false;
                }

                reposeContent = result.result;

                PushLog.inst().log(tag + ".doSubmit, mResult.content = " + reposeContent);

                if (reposeContent == null || reposeContent.isEmpty()) {
                    uploadFailReason = "reposeContent is null or empty statusCode:" + statusCode;
                    return false;
                }

                return true;
            } catch (Exception e) {
                e.printStackTrace();
                uploadFailReason = e.toString();
                PushLog.inst().log(tag + ".doSubmit, post failed " + e.toString());
            }
            return false;
        }
    }


    /**
     * Returns -101 for a null ticket or an empty uid, -103 while a bind is running, and 0 once a
     * task is queued; the bind result itself arrives later through TokenStore.dispatchBindRes. The
     * method lock covers both the isRunning check and asyncSubmitFrom, so two callers cannot both
     * queue a task.
     */
    public synchronized int bindAccount(Context context, TicketInfo ticketInfo) {
        if (ticketInfo == null) {
            PushLog.inst().log("YYPush.bindAccountByHttp, can't bind null ticketInfo");
            return -101;
        }
        if (StringUtil.isNullOrEmpty(ticketInfo.uid)) {
            PushLog.inst().log("YYPush.bindAccountByHttp, can't error ticketInfo!!" + ticketInfo);
            return -101;
        }
        synchronized (this) {
            if (isRunning) {
                return -103;
            }
        }
        String sysToken = TokenStore.getInstance().getSysToken();
        // Only the UMeng token is used here as the non-system token; isTokenValid may later
        // replace it in the body with the FCM token.
        String thirdPathToken = TokenStore.getInstance().getUMengToken();
        setRequestUrl();
        setReportValue(context, ticketInfo, sysToken, thirdPathToken);
        asyncSubmitFrom(context, getBindInfo(context, sysToken, thirdPathToken));
        PushLog.inst().log("YYPush.bindAccount, call asyncSubmitFrom, appid = " + AppRuntimeUtil.getAppKey(context) + ", ticketInfo = " + ticketInfo);
        return 0;
    }

    /**
     * Null tokens are stored as empty byte arrays; strings are encoded with the default charset.
     */
    private PushDBHelper.PushAccountInfo getBindInfo(Context context, String sysToken, String thirdToken) {
        PushDBHelper.PushAccountInfo info = new PushDBHelper.PushAccountInfo();
        info.mAppID = AppRuntimeUtil.getAppKey(context);
        info.mAppver = AppInfo.getAppVersion();
        info.mTicket = AppRuntimeUtil.getYYAuthTicket(context).getBytes();
        info.mMulti = false;
        info.mSysToken = (sysToken == null ? "" : sysToken).getBytes();
        info.mThirdToken = (thirdToken == null ? "" : thirdToken).getBytes();
        return info;
    }

    /**
     * isRunning flips to true only when a task is actually queued.
     */
    private void asyncSubmitFrom(Context context, PushDBHelper.PushAccountInfo info) {
        synchronized (this) {
            if (!isRunning) {
                PushThreadPool.getPool().execute(new ReportTask(context, info));
                isRunning = !isRunning;
            }
        }
    }

    /**
     * Null until a bind fails, and null again once a later bind succeeds.
     */
    public TicketInfo getBindFailedAccount() {
        return failedTicketInfo;
    }
}
