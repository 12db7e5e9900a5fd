/*
 * Handles callbacks from the Huawei push SDK. Pass-through messages go to NotificationDispatcher
 * and connection state is only logged. A token result updates TokenRegisterState, TokenStore and
 * YYPushDeviceInfoHttp before the app's token callback gets the token with a "huawei:" prefix.
 * onEvent ignores its input.
 */
package com.yy.pushsvc.thirdparty;

import android.content.Context;
import android.os.Bundle;
import android.util.Log;

import com.huawei.hms.support.api.push.PushReceiver;
import com.yy.pushsvc.bridge.YYPushCallBackManager;
import com.yy.pushsvc.core.log.PushLog;
import com.yy.pushsvc.model.NotificationDispatcher;
import com.yy.pushsvc.model.TokenRegisterState;
import com.yy.pushsvc.model.TokenStore;
import com.yy.pushsvc.services.report.PushReporter;
import com.yy.pushsvc.services.report.YYPushDeviceInfoHttp;

/**
 * 华为推送sdk的广播接收器
 * <p>
 * 处理透传消息、连接状态通知以及 token 回调
 */

public class PushHuaweiPushReceiver extends PushReceiver {

    /**
     * 收到push消息
     */
    @Override
    public final boolean onPushMsg(Context context, byte[] msg, Bundle bundle) {
        // A null message returns false to the SDK; otherwise the dispatcher's result is returned.
        // The bytes are decoded with the platform default charset.
        if (msg == null) return false;
        String strMsg = new String(msg);

        // 数据分发
        return NotificationDispatcher.dispacthMsg(context, "HUAWEI", strMsg);
    }

    // 华为连接状态
    @Override
    public void onPushState(Context context, boolean pushState) {
        PushLog.inst().log("PushHuaweiPushReceiver.onPushState Push连接状态为:" + pushState);
    }

    // 华为获取 token
    @Override
    public final void onToken(Context context, String token, Bundle bundle) {
        try {
            // A null token records a failed registration with codes "401" and "410" and stops; the
            // success path records "400" instead.
            if (token == null) {
                // token回调失败
                TokenRegisterState.getInstance().addRegisterTokenState("HUAWEI", false, "401", "onToken is null ", "410");
                PushLog.inst().log("PushHuaweiPushReceiver.onToken token is null");
                return;
            }

            // token 回调成功
            TokenRegisterState.getInstance().addRegisterTokenState("HUAWEI", true, null, null, "400");
            TokenStore.getInstance().dispatchToken(context, "HUAWEI", token);

            YYPushDeviceInfoHttp.getInstance().addThirdpartyToken("HUAWEI", token);

            // The app sees the token tagged by source, e.g. "abc" becomes "huawei:abc", while the
            // store and the device info get the bare token.
            String hwToken = "huawei:" + token;
            // With no app callback registered, a failure event is reported instead of a success
            // event; the token is still stored.
            if (YYPushCallBackManager.getInstance().getPushTokenCallBack() != null) {
                PushLog.inst().log("PushHuaweiPushReceiver.onToken , call IYYPushTokenCallback.onSuccess, token = " + hwToken);
                // 回调APP层
                YYPushCallBackManager.getInstance().getPushTokenCallBack().onSuccess(hwToken);

                // 回调成功上报统计
                PushReporter.getInstance().newReportSucEvtToHiido(0, "HuaweiCallbackEvt", "");
            } else {
                // 回调失败上报App回调null异常
                PushReporter.getInstance().newReportFailEvtToHiido(0, "HuaweiCallbackEvt", "", "", "");

                PushLog.inst().log("PushHuaweiPushReceiver.onToken, IYYPushTokenCallback is null");
            }

        } catch (Throwable e) {
            // Any throw in the steps above is recorded as a failed registration carrying the
            // exception message, so it never reaches the SDK.
            TokenRegisterState.getInstance().addRegisterTokenState("HUAWEI", false, "401", e.getMessage(), "410");
            PushLog.inst().log("PushHuaweiPushReceiver.onToken error: " + Log.getStackTraceString(e));
        }
    }

    @Override
    public final void onEvent(Context context, Event event, Bundle extras) {
    }

}
