/*
 * Handles callbacks from the Meizu push SDK. Pass-through messages, notification arrivals and
 * notification clicks go to NotificationDispatcher under the "Meizu" source, with the message's
 * self-defined content string as the payload. onRegisterStatus treats the pushId as the token. An
 * empty pushId records a failure. A present one is registered with YYPushDeviceInfoHttp,
 * TokenRegisterState and TokenStore, then passed to the app callback as "meizu:" plus the token.
 * The remaining overrides are empty.
 */
package com.yy.pushsvc.thirdparty;

import android.content.Context;

import com.meizu.cloud.pushsdk.MzPushMessageReceiver;
import com.meizu.cloud.pushsdk.handler.MzPushMessage;
import com.meizu.cloud.pushsdk.notification.PushNotificationBuilder;
import com.meizu.cloud.pushsdk.platform.message.PushSwitchStatus;
import com.meizu.cloud.pushsdk.platform.message.RegisterStatus;
import com.meizu.cloud.pushsdk.platform.message.SubAliasStatus;
import com.meizu.cloud.pushsdk.platform.message.SubTagsStatus;
import com.meizu.cloud.pushsdk.platform.message.UnRegisterStatus;
import com.yy.pushsvc.bridge.YYPushCallBackManager;
import com.yy.pushsvc.core.log.PushLog;
import com.yy.pushsvc.model.NotificationDispatcher;
import com.yy.pushsvc.model.TokenRegisterState;
import com.yy.pushsvc.model.TokenStore;
import com.yy.pushsvc.services.report.PushReporter;
import com.yy.pushsvc.services.report.YYPushDeviceInfoHttp;
import com.yy.pushsvc.util.StringUtil;

public class PushMeizuPushReceiver extends MzPushMessageReceiver {

    public static final String TAG = "PushMeizuPushReceiver";

    @Override
    public void onMessage(Context arg0, String message) {
        // 魅族透传消息
        try {
            // Exceptions from the dispatch are logged and not passed back to the SDK.
            NotificationDispatcher.dispacthMsg(arg0, "Meizu", message);
        } catch (Exception e) {
            PushLog.inst().log(TAG + ".onMessage unmarshall failed: " + StringUtil.exception2String(e));
        }
    }

    @Deprecated
    @Override
    public void onRegister(Context arg0, String arg1) {
    }

    @Override
    public void onNotificationArrived(Context context, MzPushMessage message) {
        try {
            // A null message throws here and lands in the catch, so nothing is dispatched.
            PushLog.inst().log(TAG + ".onNotificationArrived message:" + message.toString());

            NotificationDispatcher.dispatchNotification(context, "NotificationArrived", "Meizu", message.getSelfDefineContentString());

        } catch (Exception e) {
            PushLog.inst().log(TAG + ".onNotificationArrived unmarshall failed: " + StringUtil.exception2String(e));
        }
    }

    /**
     * 通知栏消息被点击
     */
    @Override
    public void onNotificationClicked(Context context, MzPushMessage message) {
        try {
            PushLog.inst().log(TAG + ".onNotificationClicked message:" + message.toString());

            // Clicks carry the same payload as arrivals; only the event name differs.
            NotificationDispatcher.dispatchNotification(context, "NotificationClicked", "Meizu", message.getSelfDefineContentString());

        } catch (Exception e) {
            PushLog.inst().log(TAG + ".onNotificationClicked unmarshall failed: " + StringUtil.exception2String(e));
        }
    }

    /**
     * The deletion, builder, unregister, switch, alias and tag callbacks below are accepted and
     * ignored.
     */
    @Override
    public void onNotificationDeleted(Context context, MzPushMessage message) {
    }


    @Override
    public void onUpdateNotificationBuilder(PushNotificationBuilder pushNotificationBuilder) {
    }

    @Deprecated
    @Override
    public void onUnRegister(Context context, boolean b) {
    }

    @Override
    public void onUnRegisterStatus(Context context, UnRegisterStatus unRegisterStatus) {

    }

    @Override
    public void onPushStatus(Context context, PushSwitchStatus pushSwitchStatus) {
    }

    @Override
    public void onSubAliasStatus(Context context, SubAliasStatus subAliasStatus) {
    }

    @Override
    public void onSubTagsStatus(Context context, SubTagsStatus subTagsStatus) {
    }

    /**
     * Unlike the other callbacks here, this one has no try/catch, so an exception from any step,
     * including a null registerStatus, reaches the caller.
     */
    @Override
    public void onRegisterStatus(Context context, RegisterStatus registerStatus) {
        // 魅族注册结果，pushId 即 token
        String meizuToken = registerStatus.getPushId();

        // A null pushId and an empty one both count as failure; the SDK's own code and message are
        // stored together with "810".
        if (meizuToken == null || meizuToken.equals("")) {

            PushLog.inst().log(TAG + ".onRegisterStatus message:" + registerStatus.getMessage() + ", code:" + registerStatus.getCode());
            TokenRegisterState.getInstance().addRegisterTokenState("Meizu", false, registerStatus.getCode(), registerStatus.getMessage(), "810");
        } else {

            PushLog.inst().log(TAG + ".onRegisterStatus meizuToken:" + meizuToken + ",registerStatus:" + registerStatus + ", code:" + registerStatus.getCode());

            // The device info gets the token before the state is recorded, and success is stored
            // with "800".
            YYPushDeviceInfoHttp.getInstance().addThirdpartyToken("Meizu", meizuToken);

            // 记录成功状态
            TokenRegisterState.getInstance().addRegisterTokenState("Meizu", true, null, null, "800");
            TokenStore.getInstance().dispatchToken(context, "Meizu", meizuToken);

            // For pushId "abc" the app receives "meizu:abc".
            String mzToken = "meizu:" + meizuToken;
            // A success event is reported only when an app callback is registered; otherwise a
            // failure event is reported, and the token stays stored either way.
            if (YYPushCallBackManager.getInstance().getPushTokenCallBack() != null) {
                // 回调APP层
                YYPushCallBackManager.getInstance().getPushTokenCallBack().onSuccess(mzToken);
                PushLog.inst().log(TAG + ".onRegisterStatus, call IYYPushTokenCallback.onSuccess, token = " + mzToken);

                // 回调成功上报统计
                PushReporter.getInstance().newReportSucEvtToHiido(0, "MeizuCallbackEvt", "");
            } else {
                // 回调失败上报App回调null异常
                PushReporter.getInstance().newReportFailEvtToHiido(0, "MeizuCallbackEvt", "", "", "");
                PushLog.inst().log(TAG + ".onRegisterStatus, IYYPushTokenCallback is null");
            }
        }
    }
}
