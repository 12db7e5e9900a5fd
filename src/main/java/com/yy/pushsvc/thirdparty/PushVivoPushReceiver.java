/*
 * Handles vivo push events. A clicked notification's parameters go to the notification dispatcher.
 * A received registration ID is checked and recorded in the token register state; when present, it
 * is passed to the token store, the device-info uploader and the app token callback, with a Hiido
 * success or failure report.
 */
package com.yy.pushsvc.thirdparty;

import android.content.Context;
import android.text.TextUtils;

import com.vivo.push.model.UPSNotificationMessage;
import com.vivo.push.sdk.OpenClientPushMessageReceiver;
import com.yy.pushsvc.bridge.YYPushCallBackManager;
import com.yy.pushsvc.core.log.PushLog;
import com.yy.pushsvc.model.NotificationDispatcher;
import com.yy.pushsvc.model.TokenRegisterState;
import com.yy.pushsvc.model.TokenStore;
import com.yy.pushsvc.services.report.PushReporter;
import com.yy.pushsvc.services.report.YYPushDeviceInfoHttp;
import com.yy.pushsvc.util.StringUtil;

public class PushVivoPushReceiver extends OpenClientPushMessageReceiver {

	@Override
	public void onNotificationMessageClicked(Context context, UPSNotificationMessage msg) {
		// Any exception from reading the message or dispatching it is caught and logged, so a bad
		// payload does not escape the receiver.
		try {
			PushLog.inst().log("PushVivoPushReceiver.onNotificationMessageClicked message:" + msg.getParams());
			NotificationDispatcher.dispatchNotification(context, "NotificationClicked", "vivo", msg.getParams());
		} catch (Exception e) {
			PushLog.inst().log("PushVivoPushReceiver.onNotificationMessageClicked unmarshall failed: " + StringUtil.exception2String(e));
		}
	}

	@Override
	public void onReceiveRegId(Context context, String regId) {
		// TextUtils.isEmpty treats both null and "" as empty; in that case only a failed state is
		// recorded and no callback runs.
		if (TextUtils.isEmpty(regId)) {
			PushLog.inst().log("PushVivoPushReceiver.onReceiveRegId vivo token is empty");
			TokenRegisterState.getInstance().addRegisterTokenState("vivo", false, "", "vivo token is empty", "910");
		} else {
			PushLog.inst().log("PushVivoPushReceiver.onReceiveRegId vivo token:" + regId);
			YYPushDeviceInfoHttp.getInstance().addThirdpartyToken("vivo", regId);
			TokenRegisterState.getInstance().addRegisterTokenState("vivo", true, "", "", "900");
			TokenStore.getInstance().dispatchToken(context, "vivo", regId);
			// The app callback gets a "vivo:" prefix, so regId "abc" becomes "vivo:abc".
			String token = "vivo:" + regId;
			if (YYPushCallBackManager.getInstance().getPushTokenCallBack() != null) {
				YYPushCallBackManager.getInstance().getPushTokenCallBack().onSuccess(token);
				PushLog.inst().log("PushVivoPushReceiver.onReceiveRegId, call IYYPushTokenCallback.onSuccess, token =" + token);
				// Unlike the Umeng and Xiaomi handlers, these Hiido reports pass 0L instead of the
				// bound account.
				PushReporter.getInstance().newReportSucEvtToHiido(0L, "VivoCallbackEvt", "");
			} else {
				PushLog.inst().log("PushVivoPushReceiver.onReceiveRegId, IYYPushTokenCallback is null");
				PushReporter.getInstance().newReportFailEvtToHiido(0L, "VivoCallbackEvt", "", "", "");
			}
		}
	}
}
