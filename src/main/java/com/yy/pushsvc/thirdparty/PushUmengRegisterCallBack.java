/*
 * Receives the Umeng registration outcome and records it in the shared token register state. On
 * success it passes the token to the token store, the device-info uploader and the app's token
 * callback, and reports to Hiido whether that callback was set.
 */
package com.yy.pushsvc.thirdparty;

import com.umeng.message.IUmengRegisterCallback;
import com.yy.pushsvc.YYPush;
import com.yy.pushsvc.bridge.YYPushCallBackManager;
import com.yy.pushsvc.core.log.PushLog;
import com.yy.pushsvc.model.TokenRegisterState;
import com.yy.pushsvc.model.TokenStore;
import com.yy.pushsvc.services.report.PushReporter;
import com.yy.pushsvc.services.report.YYPushDeviceInfoHttp;

public class PushUmengRegisterCallBack implements IUmengRegisterCallback {
	
	public static final String TAG = "PushUmengRegisterCallBack";

	@Override
	public void onFailure(String s, String s1) {
		PushLog.inst().log(TAG + "- onFailure!!! s=" + s + ",s1=" + s1);
		// Umeng's two failure strings go in as the error fields; nothing is dispatched, so the app
		// token callback never hears of the failure.
		TokenRegisterState.getInstance().addRegisterTokenState("Umeng", false, s, s1, "210");
	}

	@Override
	public void onSuccess(String s) {
		PushLog.inst().log(TAG + "- onSuccess>>> upush:" + s);
		TokenRegisterState.getInstance().addRegisterTokenState("Umeng", true, null, null, "200");
		TokenStore.getInstance().dispatchToken(YYPush.getInstace().getContext(), "Umeng", s);
		YYPushDeviceInfoHttp.getInstance().addThirdpartyToken("Umeng", s);
		// Only the app callback gets the "upush:" prefix, so s = "abc" gives "upush:abc"; the
		// store and uploader above get the bare token.
		String token = "upush:" + s;
		if(YYPushCallBackManager.getInstance().getPushTokenCallBack() != null) {
			YYPushCallBackManager.getInstance().getPushTokenCallBack().onSuccess(token);
			PushReporter.getInstance().newReportSucEvtToHiido(TokenStore.getInstance().getBindAccount(), "UmengCallbackEvt", "");
		} else {
			PushReporter.getInstance().newReportFailEvtToHiido(TokenStore.getInstance().getBindAccount(), "UmengCallbackEvt", "", "", "");
			PushLog.inst().log(TAG + "onSuccess, IYYPushTokenCallback is null");
		}
	}
}
