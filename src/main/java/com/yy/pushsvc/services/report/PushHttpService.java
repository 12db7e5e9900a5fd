/*
 * Runs a request's callbacks on a pooled thread. The request object is initialised, prepared and
 * asked for its url and body; PushHttpUtil posts them, and the response object hears the outcome
 * through onSuccess or onFailed. The running flag is set on the caller's thread before the task is
 * queued and cleared in the task's finally, so isRunning reports a request in flight. It is a
 * single flag, so overlapping execute calls share it and the first to finish clears it.
 */
package com.yy.pushsvc.services.report;

import com.yy.pushsvc.core.executor.PushThreadPool;
import com.yy.pushsvc.core.log.PushLog;
import com.yy.pushsvc.util.PushHttpUtil;

/**
 * Runs one push-server request at a time on the push pool: the request side prepares and builds
 * it, the response side checks the answer; the outcome is REPORT_SUCCESS, REPORT_FAILED (the check
 * refused it or preparing failed) or REPORT_TIMEOUT (no answer).
 */
public class PushHttpService {

    public interface IPushHttpReq {
        void onInit();

        boolean onPrepare();

        PushHttpReqData getParam();
    }

    public interface IPushHttpRsp {
        /** 0 when the answer is good. */
        int onRspCheck(PushHttpRspData rspData);

        void onSuccess(int responseCode, PushHttpRspData rspData);

        void onFailed(int responseCode, PushHttpRspData rspData);
    }

    public static class PushHttpReqData {
        public boolean isTest;
        public String url;
        public String body;

        public PushHttpReqData(boolean isTest, String url, String body) {
            this.isTest = isTest;
            this.url = url;
            this.body = body;
        }
    }

    public static class PushHttpRspData {
        /**
         * Stays -1 until a response is copied in; a -1 from PushHttpUtil itself is read in execute
         * as "no answer" and reported as a timeout.
         */
        public int statusCode = -1;
        public String result;

        @Override
        public String toString() {
            return "PushHttpRspData{statusCode=" + statusCode + ", result=" + result + "}";
        }
    }

    /**
     * Written by the caller's thread and by the pool thread, hence volatile.
     */
    private volatile boolean running;

    public boolean isRunning() {
        return running;
    }

    public void execute(final IPushHttpReq req, final IPushHttpRsp rsp) {
        // Set before queuing, so isRunning is already true while the task still waits in the pool.
        running = true;
        PushThreadPool.getPool().execute(new Runnable() {
            @Override
            public void run() {
                PushHttpRspData data = new PushHttpRspData();
                // Guards the catch: once onSuccess has been reached, an exception it throws is
                // only logged and does not become an onFailed call as well.
                boolean succeeded = false;
                try {
                    req.onInit();
                    // A refused prepare ends the request before any network call; the return still
                    // passes through finally, which clears running.
                    if (!req.onPrepare()) {
                        rsp.onFailed(PushReporter.REPORT_FAILED, data);
                        return;
                    }
                    PushHttpReqData param = req.getParam();
                    PushHttpUtil.PushHttpResp resp = PushHttpUtil.post(param.url, param.body, param.isTest);
                    data.statusCode = resp.statusCode;
                    data.result = resp.result;
                    if (resp.statusCode == -1) {
                        rsp.onFailed(PushReporter.REPORT_TIMEOUT, data);
                    } else if (rsp.onRspCheck(data) == 0) {
                        succeeded = true;
                        rsp.onSuccess(PushReporter.REPORT_SUCCESS, data);
                    } else {
                        rsp.onFailed(PushReporter.REPORT_FAILED, data);
                    }
                } catch (Throwable e) {
                    PushLog.inst().log("PushHttpService.execute exception: " + e);
                    if (!succeeded) {
                        rsp.onFailed(PushReporter.REPORT_FAILED, data);
                    }
                } finally {
                    // Cleared on every path: normal end, early return and exception.
                    running = false;
                }
            }
        });
    }
}
