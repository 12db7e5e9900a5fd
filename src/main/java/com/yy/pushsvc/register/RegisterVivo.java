/*
 * Registers the vivo channel on supported devices running API 23 or higher. It initializes the
 * client, turns push on (logging state changes), and reports a "RegisterVivo" success event. If a
 * non-empty registration id is already available, the token is also recorded, dispatched, and
 * passed to the app's token callback, and only then does the method return true.
 */
package com.yy.pushsvc.register;

import android.content.Context;
import android.os.Build;
import android.text.TextUtils;

import com.vivo.push.IPushActionListener;
import com.vivo.push.PushClient;
import com.yy.pushsvc.bridge.YYPushCallBackManager;
import com.yy.pushsvc.core.log.PushLog;
import com.yy.pushsvc.model.TokenRegisterState;
import com.yy.pushsvc.model.TokenStore;
import com.yy.pushsvc.services.report.PushReporter;
import com.yy.pushsvc.services.report.YYPushDeviceInfoHttp;
import com.yy.pushsvc.util.AppPackageUtil;

public class RegisterVivo implements IRegister {
	public static final String TAG = "RegisterVivo";
	@Override
	public boolean register(Context context, Object... args) {
		boolean ret = false;
		try {
			PushLog.inst().log("RegisterVivo- register, begin");
			// Either an unsupported device or an SDK level below 23 returns false before the
			// client is touched.
			if(!AppPackageUtil.isSupportVivoPush(context) || Build.VERSION.SDK_INT < 23) {
				PushLog.inst().log("RegisterVivo- register, unSupport");
				return false;
			}
			final PushClient pushClient = PushClient.getInstance(context);
			pushClient.initialize();
			// turnOnPush reports its state asynchronously; the listener only logs the state value.
			pushClient.turnOnPush(new IPushActionListener() {
				@Override
				public void onStateChanged(int i) {
					PushLog.inst().log("RegisterVivo- register, onStateChanged:" + i);
				}
			});
			// This success event is sent before the registration id is checked, so it appears even
			// when the method returns false.
			PushReporter.getInstance().newReportSucEvtToHiido(TokenStore.getInstance().getBindAccount(), "RegisterVivo"
					, TokenStore.getInstance().getTokenID());
			// With an empty id, none of the token steps run and the result stays false.
			String regId = PushClient.getInstance(context).getRegId();
			if (!TextUtils.isEmpty(regId)) {
				YYPushDeviceInfoHttp.getInstance().addThirdpartyToken("vivo",regId);
				// The id is added to the device-info uploader, the register state, and the
				// TokenStore dispatch before the callback is notified.
				TokenRegisterState.getInstance().addRegisterTokenState("vivo",true,"","", "900");
				TokenStore.getInstance().dispatchToken(context, "vivo", regId);
				ret = true;
				// The callback receives "channel:id", so an id of "abc" is passed as "vivo:abc".
				String channelParam = "vivo:"+regId;
				// With no token callback registered, a fail event under "VivoCallbackEvt" is
				// reported instead of a success event; ret is already true either way.
				if(YYPushCallBackManager.getInstance().getPushTokenCallBack() != null){
					YYPushCallBackManager.getInstance().getPushTokenCallBack().onSuccess(channelParam);
					PushReporter.getInstance().newReportSucEvtToHiido(0L, "VivoCallbackEvt", null);
				}else {
					PushLog.inst().log("RegisterVivo- register, IYYPushTokenCallback is null");
					PushReporter.getInstance().newReportFailEvtToHiido(0L, "VivoCallbackEvt", null, null, null);
				}
			}
		} catch (Throwable ex) {
			PushLog.inst().log("RegisterVivo- register, exception:" + ex);
		}
		return ret;
	}

}
