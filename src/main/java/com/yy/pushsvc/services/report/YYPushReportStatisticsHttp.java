/*
 * Uploads push-message statistics to a report endpoint from one shared instance, one batch at a
 * time. doReportStatisticsByHttp checks the static state gate, resolves the URL, fills the reused
 * request body and starts a thread that runs ReportTask. The task calls doSubmit up to twice, ten
 * seconds apart. On success, entries the server acknowledges are removed from TokenStore, and the
 * task fetches the next unreported batch from the database and starts another upload. Every
 * outcome returns the state to REPORT_INITIATE so the next call is accepted.
 */
package com.yy.pushsvc.services.report;

import android.content.Context;

import com.yy.pushsvc.core.AppInfo;
import com.yy.pushsvc.core.log.PushLog;
import com.yy.pushsvc.model.TokenStore;
import com.yy.pushsvc.util.AppRuntimeUtil;
import com.yy.pushsvc.util.PushHttpUtil;

import java.util.Timer;
import java.util.TimerTask;

import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

public class YYPushReportStatisticsHttp {

    public static final String TAG = "YYPushReportStatisticsHttp";
    public Context mContext;
    /**
     * Request body reused across uploads; setReportValue rewrites the same five keys each time,
     * and doSubmit may add tokenID later.
     */
    public volatile JSONObject mJsonData = new JSONObject();
    /**
     * Last parsed server reply, replaced by each doSubmit that gets a non-empty body.
     */
    public static JSONObject mResponseContent;
    public volatile String responseContent;
    public static YYPushReportStatisticsHttp instance = new YYPushReportStatisticsHttp();


    /**
     * Gate for doReportStatisticsByHttp: only REPORT_INITIATE lets a new upload start, and
     * ReportTask sets it back when it finishes, so a call made during an upload is dropped, not
     * queued.
     */
    public static volatile ReportState m_reportState = ReportState.REPORT_INITIATE;

    public enum ReportState {
        REPORT_INITIATE ,
        REPORT_PROCESSING ,
        REPORT_SUCCESS ,
        REPORT_FAILED ,
        REPORT_TIMEOUT ,
    }

    /**
     * Empty means not yet resolved; setRequestUrl fills it once, and being static it then keeps
     * that value for the life of the process, even if test mode changes later.
     */
    public static String m_url = "";
    public static String RELEASE_CN_URL = "https://short-push.example/push/ReportStatistics";
    public static String RELEASE_GL_URL = "https://global-pushsdk."+AppInfo.httpsDNS+"/push/ReportStatistics";
    /**
     * The %s receives the test server IP from AppInfo.
     */
    public static String testReportStatisticsUrl = "https://%s:4080/push/ReportStatistics";

    public static YYPushReportStatisticsHttp getInstance() {
        return instance;
    }

    /**
     * Returns true only when the reply carries a pushMsgStat list. A reply with just resCode, an
     * HTTP status of 400 or more, an empty body, a missing token or any exception gives false,
     * which makes ReportTask retry.
     */
    private boolean doSubmit( )
    {
        try
        {
            if (TokenStore.getInstance().getTokenID() == null || TokenStore.getInstance().getTokenID().equals("")) {
                PushLog.inst().log("YYPushReportStatisticsHttp.doSubmit yytoken is null");
                return false;
            }

            // the token may not have been available when the request body was built
            if(mJsonData.opt("tokenID") == null || mJsonData.opt("tokenID").equals("")) {
                mJsonData.put("tokenID", TokenStore.getInstance().getTokenID());
            }

            PushLog.inst().log("YYPushReportStatisticsHttp.doSubmit yytoken is not null");
            PushLog.inst().log("YYPushReportStatisticsHttp.doSubmit start to upload");

            PushHttpUtil.PushHttpResp resp = PushHttpUtil.post(m_url, mJsonData.toString(), AppInfo.instance().getOptConfig().optTestModle);

            int responseCode = resp.statusCode;
            // Statuses below 400, redirects included, go on to body parsing.
            if (responseCode >= 400) {
                PushLog.inst().log("YYPushReportStatisticsHttp.doSubmit postfrom data error " + responseCode );
                return false;
            }
            responseContent = resp.result;
            PushLog.inst().log("YYPushReportStatisticsHttp.doSubmit responContent:" + responseContent);

            if (responseContent == null || responseContent.isEmpty())
            {
                return false;
            }

            mResponseContent = new JSONObject(responseContent);
            int rescode = -1;
            if(mResponseContent.has("pushMsgStat")) {
                // The field is read as text and re-parsed as an array. Each entry naming both
                // msgID and stat is deleted from the pending statistics so it is not sent again;
                // entries lacking either key are skipped.
                String jsonMsgInfo = mResponseContent.getString("pushMsgStat");
                JSONArray array = new JSONArray(jsonMsgInfo);
                for (int i = 0; i < array.length(); i++) {
                    JSONObject pushMsgData = (JSONObject)array.get(i);
                    if (pushMsgData.has("msgID") && pushMsgData.has("stat"))
                        TokenStore.getInstance().removeReportedStatistics(mContext, pushMsgData.getLong("msgID"), pushMsgData.getInt("stat") );
                }
                // Success does not depend on how many entries were acknowledged; an empty list
                // still returns true.
                return true;
            } else {
                // rescode stays -1 when the reply has no resCode, and it is only logged.
                if(mResponseContent.has("resCode"))
                    rescode = mResponseContent.getInt("resCode");

                PushLog.inst().log("YYPushReportStatisticsHttp.doSubmit upload resCode:" + rescode);
            }
        }
        catch (Exception e)
        {
            PushLog.inst().log("YYPushReportStatisticsHttp.doSubmit exception:" + e);
        }
        return false;
    }

    /**
     * A null token makes put drop the tokenID key, which doSubmit refills once the token exists.
     */
    private void setReportValue(Context context, JSONArray array)
    {
        try
        {
            PushLog.inst().log("YYPushReportStatisticsHttp.setReportValue");
            mJsonData.put("appID", AppRuntimeUtil.getAppKey(context) );
            mJsonData.put("tokenID",TokenStore.getInstance().getTokenID());
            mJsonData.put("ticket",  AppRuntimeUtil.getYYAuthTicket(context));
            mJsonData.put("term",1);
            mJsonData.put("pushMsgStat", array);

        }
        catch (JSONException  e)
        {
            PushLog.inst().log("YYPushReportStatisticsHttp.setReportValue exception "+e.getMessage());
        }
    }

    /**
     * Acts only while m_url is empty: picks the abroad or domestic release host, which is replaced
     * by the test address on port 4080 when test mode is on.
     */
    private void setRequestUrl()
    {
        if(m_url.equals("")) {
            boolean testing = AppInfo.instance().getOptConfig().optTestModle;
            m_url = AppInfo.isAbroad() ? RELEASE_GL_URL : RELEASE_CN_URL;
            if (testing) {
                String ip = AppInfo.instance().getTestIP();
                m_url = String.format(testReportStatisticsUrl, ip);
                PushLog.inst().log("YYPushReportStatisticsHttp.setRequestUrl, connect to Test Environment : " + ip );
            } else {
                PushLog.inst().log("YYPushReportStatisticsHttp.setRequestUrl, connect to Production Environment");
            }
        }
    }

    /**
     * Synchronized together with the state check so two callers cannot both pass the
     * REPORT_INITIATE gate. mContext is kept because the task uses it for its TokenStore calls.
     */
    public synchronized void doReportStatisticsByHttp(Context context, JSONArray jsonArray) {
        PushLog.inst().log("YYPushReportStatisticsHttp.doReportStatisticsByHttp jsonarray："+ jsonArray );
        if(m_reportState != ReportState.REPORT_INITIATE) {
            PushLog.inst().log("YYPushReportStatisticsHttp.doReportStatisticsByHttp has not finish upload, reportstate:" + m_reportState );
            return;
        }

        setRequestUrl();

        mContext = context;
        setReportValue(context,jsonArray);
        // The gate must close before the thread starts; otherwise a fast task could reset it to
        // REPORT_INITIATE and this line would then leave it stuck at REPORT_PROCESSING.
        m_reportState = ReportState.REPORT_PROCESSING;
        // A new thread that ends with the task runs the upload off the caller's thread.
        new Thread(new ReportTask(), TAG).start();
    }


    /**
     * Extends TimerTask but is run directly on a plain Thread, and only run is used.
     */
    public class ReportTask extends TimerTask{

        /**
         * With the pre-decrement loop, 3 gives two attempts: 3 to 2 (attempt), 2 to 1 (attempt), 1
         * to 0 (stop).
         */
        public int tryCount = 3;

        @Override
        public void run() {
            while(--tryCount > 0)
            {
                if(doSubmit()) {
                    m_reportState = ReportState.REPORT_SUCCESS;
                    break;
                }
                m_reportState = ReportState.REPORT_FAILED;
                try {
                    // Each failed attempt waits 10 seconds, the last one included, so a report
                    // that keeps failing takes about 20 seconds before the state is reset.
                    Thread.sleep(10*1000);
                } catch (InterruptedException e) {
                    PushLog.inst().log("YYPushReportStatisticsHttp.ReportTask run exception:" + e);
                }
            }

            // Restored so the count is right if this same task object runs again.
            tryCount = 3;
            if (m_reportState == ReportState.REPORT_SUCCESS) {

                m_reportState = ReportState.REPORT_INITIATE;

                PushLog.inst().log("YYPushReportStatisticsHttp.ReportTask run report success");
                // The state is already REPORT_INITIATE here, so this nested call passes the gate
                // and starts a new thread for the next batch; a null array ends the chain.
                JSONArray array = TokenStore.getInstance().getUnReportedStasticsFromDb(mContext);
                if( array != null ) {
                    YYPushReportStatisticsHttp.getInstance().doReportStatisticsByHttp(mContext, array);
                }
            }
            else if(m_reportState == ReportState.REPORT_FAILED)
            {
                m_reportState = ReportState.REPORT_INITIATE;
                PushLog.inst().log("YYPushReportStatisticsHttp.ReportTask run report failed");
            }
            else {
                m_reportState = ReportState.REPORT_INITIATE;
                PushLog.inst().log("YYPushReportStatisticsHttp.ReportTask run report timeout");
            }
        }
    }
}
