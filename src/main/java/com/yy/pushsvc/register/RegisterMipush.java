/*
 * Registers the Xiaomi channel with the configured app id and key when Xiaomi push is supported.
 * It reports a "RegisterXiaomi" success event and returns true once registerPush returns without
 * throwing. An unsupported device, or any throwable, gives false.
 */
package com.yy.pushsvc.register;

import android.content.Context;

import com.xiaomi.mipush.sdk.MiPushClient;
import com.yy.pushsvc.core.log.PushLog;
import com.yy.pushsvc.model.TokenStore;
import com.yy.pushsvc.services.report.PushReporter;
import com.yy.pushsvc.util.AppPackageUtil;
import com.yy.pushsvc.util.AppRuntimeUtil;

public class RegisterMipush implements IRegister {
	public static final String TAG = "RegisterMipush";

	@Override
	public boolean register(Context context, Object... args) {
		boolean ret = false;
		try {
			PushLog.inst().log("RegisterMipush- register, begin");
			if(!AppPackageUtil.isSupportXiaomi(context)) {
				PushLog.inst().log("RegisterMipush- register, unSupport");
				return false;
			}
			MiPushClient.registerPush(context, AppRuntimeUtil.getXiaomiAppid(context),
					AppRuntimeUtil.getXiaomiAppkey(context));
			// The success event follows the call's return, before any token is received.
			PushReporter.getInstance().newReportSucEvtToHiido(TokenStore.getInstance().getBindAccount(), "RegisterXiaomi"
					, TokenStore.getInstance().getTokenID());
			ret = true;
		} catch (Throwable ex) {
			PushLog.inst().log("RegisterMipush- register, onFailure!" + ex);
		}
		return ret;
	}
}
