/*
 * Receives OPPO registration results and moves all work onto PushThreadPool. Code 0 is success,
 * and msg then holds the registration id. That id is registered with YYPushDeviceInfoHttp,
 * recorded in TokenRegisterState with "700", stored through TokenStore and passed to the app
 * callback as "oppo:" plus msg. Any other code records a failure with "710". The remaining
 * callbacks only log.
 */
package com.yy.pushsvc.thirdparty;

import com.yy.pushsvc.YYPush;
import com.yy.pushsvc.bridge.YYPushCallBackManager;
import com.yy.pushsvc.core.executor.PushThreadPool;
import com.yy.pushsvc.core.log.PushLog;
import com.yy.pushsvc.model.TokenRegisterState;
import com.yy.pushsvc.model.TokenStore;
import com.yy.pushsvc.services.report.PushReporter;
import com.yy.pushsvc.services.report.YYPushDeviceInfoHttp;

import e.j.a.f.a;

public class PushOppoRegisterCallBack extends a {

    public static final String TAG = "PushOppoRegisterCallBac";

    /**
     * @param code 错误码
     * @param msg  成功时为注册ID，失败时为错误信息
     */
    @Override
    public void onRegister(final int code, final String msg) {
        if (code == 0) {
            // The work is posted to the pool, so onRegister returns at once without running these
            // steps on the calling thread.
            PushThreadPool.getPool().execute(new Runnable() {
                @Override
                public void run() {

                    YYPushDeviceInfoHttp.getInstance().addThirdpartyToken("OPPO", msg);

                    String oppoToken = "oppo:" + msg;
                    PushLog.inst().log(TAG + ".onRegister success, oppo registerId:" + msg);

                    // 记录成功状态
                    TokenRegisterState.getInstance().addRegisterTokenState("OPPO", true, null, null, "700");
                    // This callback has no Context parameter, so the one held by YYPush is used.
                    TokenStore.getInstance().dispatchToken(YYPush.getInstace().getContext(), "OPPO", msg);


                    // Without an app callback a failure event is reported, but the token has
                    // already been stored above.
                    if (YYPushCallBackManager.getInstance().getPushTokenCallBack() != null) {
                        // 回调APP层
                        YYPushCallBackManager.getInstance().getPushTokenCallBack().onSuccess(oppoToken);
                        PushLog.inst().log(TAG + ".onRegister, call IYYPushTokenCallback.onSuccess, token = " + oppoToken);

                        // 回调成功上报统计
                        PushReporter.getInstance().newReportSucEvtToHiido(0, "OppoCallbackEvt", "");

                    } else {
                        // 回调失败上报App回调null异常
                        PushReporter.getInstance().newReportFailEvtToHiido(0, "OppoCallbackEvt", "", "", "");
                        PushLog.inst().log("PushOppoRegisterCallBack.onToken, IYYPushTokenCallback is null");
                    }
                }
            });

        } else {
            PushThreadPool.getPool().execute(new Runnable() {
                @Override
                public void run() {


                    // The int code is stored as text next to msg as the error message; code 14,
                    // for example, becomes "14".
                    PushLog.inst().log(TAG + ".onRegister fail, oppo code:" + code + ", msg = " + msg);

                    // 记录失败状态
                    TokenRegisterState.getInstance().addRegisterTokenState("OPPO", false, String.valueOf(code), msg, "710");

                }
            });
        }
    }

    @Override
    public void onUnRegister(int i) {
        // The unregister, status and push-time results are only logged.
        PushLog.inst().log(TAG + "- onUnRegister: code=" + i);
    }

    @Override
    public void onGetPushStatus(int i, int i1) {
        PushLog.inst().log(TAG + "- Push状态: code=" + i + ",status=" + i1);
    }

    @Override
    public void onGetNotificationStatus(int i, int i1) {
        PushLog.inst().log(TAG + "- 通知状态: code=" + i + ",status=" + i1);
    }

    @Override
    public void onSetPushTime(int i, String s) {
        PushLog.inst().log(TAG + "- onSetPushTime: code=" + i);
    }
}
