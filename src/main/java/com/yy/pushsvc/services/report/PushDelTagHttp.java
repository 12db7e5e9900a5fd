/*
 * Asks the push server to remove tags and reports the result. submit stores the context and tags
 * in shared fields and starts PushHttpService with the req and rsp callbacks. req builds the JSON
 * body and picks the test or official URL from OptionConfig. rsp turns the answer into a result
 * code and passes it to TokenStore.dispatchDelTagRes. The last tag array stays in delTag so
 * reSubmit can send it again, and submit returns -103 while the service is busy.
 */
package com.yy.pushsvc.services.report;

import android.content.Context;

import com.yy.pushsvc.core.AppInfo;
import com.yy.pushsvc.core.log.PushLog;
import com.yy.pushsvc.model.TokenStore;
import com.yy.pushsvc.util.AppRuntimeUtil;
import com.yy.pushsvc.util.StringUtil;

import org.json.JSONArray;
import org.json.JSONObject;

/**
 * Removes push tags on the push server (POST /push/DelTag), the counterpart of PushSetTagHttp;
 * the last tags asked for are resent after each YY push login (YYTokenLoginHttp).
 */
public class PushDelTagHttp {
    public static final String TEST_URL = "https://%s:4080/push/DelTag";
    public static final String OFFICAL_URL = "https://%s/push/DelTag";

    private static final PushDelTagHttp instance = new PushDelTagHttp();
    private final PushHttpService service = new PushHttpService();
    /**
     * Written in submit and read by getParam on the request thread; it keeps the last tags after
     * the request ends.
     */
    private volatile JSONArray delTag;
    private volatile Context context;

    public static PushDelTagHttp getInstance() {
        return instance;
    }

    private final PushHttpService.IPushHttpReq req = new PushHttpService.IPushHttpReq() {
        @Override
        public void onInit() {
            PushReporter.getInstance().newReportReturnCodeToMetrics("DelTagByHttpState", "delTagReqByHttpCnt");
        }

        @Override
        public boolean onPrepare() {
            // Ready only once TokenStore holds a non-empty token ID.
            return !StringUtil.isNullOrEmpty(TokenStore.getInstance().getTokenID());
        }

        @Override
        public PushHttpService.PushHttpReqData getParam() {
            JSONObject body = new JSONObject();
            try {
                body.put("tokenID", TokenStore.getInstance().getTokenID());
                body.put("appID", AppRuntimeUtil.getAppKey(context));
                body.put("TAG", delTag);
                body.put("ticket", AppRuntimeUtil.getYYAuthTicket(context));
                body.put("term", 1);
                body.put("app_ver", AppInfo.getAppVersion());
            } catch (Throwable e) {
                // A put that throws is logged, and the body built so far is still returned.
                PushLog.inst().log("PushDelTagHttp.getParam exception " + e);
            }
            boolean test = AppInfo.instance().getOptConfig().optTestModle;
            // Test mode targets port 4080 on the test host, which the system property
            // push.test.host can override; otherwise the official host on the default HTTPS port.
            String url = test ? String.format(TEST_URL, AppInfo.instance().getTestIP())
                    : String.format(OFFICAL_URL, AppInfo.instance().getOfficialHost());
            return new PushHttpService.PushHttpReqData(test, url, body.toString());
        }
    };

    private final PushHttpService.IPushHttpRsp rsp = new PushHttpService.IPushHttpRsp() {
        @Override
        public int onRspCheck(PushHttpService.PushHttpRspData rspData) {
            // HTTP 400 or above gives -1, an empty body gives -2, and anything else gives 0; only
            // 0 reaches the JSON parse in dispatch.
            if (rspData.statusCode >= 400) return -1;
            return StringUtil.isNullOrEmpty(rspData.result) ? -2 : 0;
        }

        @Override
        public void onSuccess(int responseCode, PushHttpService.PushHttpRspData rspData) {
            dispatch(responseCode, rspData);
        }

        @Override
        public void onFailed(int responseCode, PushHttpService.PushHttpRspData rspData) {
            dispatch(responseCode, rspData);
        }

        private void dispatch(int responseCode, PushHttpService.PushHttpRspData rspData) {
            try {
                // On failure an empty object is used, so resCode falls back to the HTTP status.
                // For example, a 500 gives -1 here and dispatchDelTagRes receives 500. An
                // unparsable success body throws, is logged below, and skips dispatchDelTagRes.
                JSONObject res = responseCode == 0 ? new JSONObject(rspData.result) : new JSONObject();
                PushReporter.getInstance().uploadHttpResponseToHiido(responseCode, "DelTagResEventId", "statusCode:" + rspData.statusCode);
                TokenStore.getInstance().dispatchDelTagRes(context, AppRuntimeUtil.getAppKey(context), res.optInt("resCode", rspData.statusCode));
            } catch (Throwable e) {
                PushLog.inst().log("PushDelTagHttp.dispatch exception: " + e);
            }
        }
    };

    /** 0, -101 for no tags, -103 while a request is running. */
    public int submit(Context context, JSONArray tags) {
        // Null or empty tags return -101 without touching the stored tags.
        if (tags == null || tags.length() == 0) return -101;
        // While a request runs, nothing is stored, so the last tags stay those of the running
        // request.
        if (service.isRunning()) return -103;
        synchronized (PushDelTagHttp.class) {
            this.context = context;
            this.delTag = tags;
            // Context and tags are set before execute so that getParam and dispatch read this
            // call's values.
            service.execute(req, rsp);
            return 0;
        }
    }

    public int reSubmit(Context context) {
        // Resends the stored tags; before any accepted submit delTag is null, so this returns
        // -101.
        return submit(context, delTag);
    }

    public JSONArray getLastTag() {
        return delTag;
    }
}
