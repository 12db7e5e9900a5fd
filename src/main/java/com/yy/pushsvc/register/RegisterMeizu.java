/*
 * Registers the Meizu channel with the app id and key from AppRuntimeUtil when Meizu push is
 * supported. It reports a "RegisterMeizu" success event and returns true once the register call
 * returns without throwing. An unsupported device returns false immediately, and any throwable is
 * logged and also yields false.
 */
package com.yy.pushsvc.register;

import android.content.Context;

import com.meizu.cloud.pushsdk.PushManager;
import com.yy.pushsvc.core.log.PushLog;
import com.yy.pushsvc.model.TokenStore;
import com.yy.pushsvc.services.report.PushReporter;
import com.yy.pushsvc.util.AppPackageUtil;
import com.yy.pushsvc.util.AppRuntimeUtil;

public class RegisterMeizu implements IRegister {
	public static final String TAG = "RegisterMeizu";

	@Override
	public boolean register(Context context, Object... args) {
		boolean ret = false;
		try {
			PushLog.inst().log("RegisterMeizu- register, begin");
			if(!AppPackageUtil.isSupportMeizuPush(context)) {
				PushLog.inst().log("RegisterMeizu- register, unSupport");
				return false;
			}
			PushManager.enableCacheRequest(context, false);
			PushManager.register(context, AppRuntimeUtil.getMeizuPushAppId(context),
					AppRuntimeUtil.getMeizuPushAppKey(context));
			// The success event is sent when register returns, not when a token arrives.
			PushReporter.getInstance().newReportSucEvtToHiido(TokenStore.getInstance().getBindAccount(), "RegisterMeizu"
					, TokenStore.getInstance().getTokenID());
			ret = true;
		} catch(Throwable ex) {
			PushLog.inst().log("RegisterMeizu- register, failed=" + ex);
		}
		return ret;
	}
}
