/*
 * Registers the OPPO channel with the configured app key and secret, using
 * PushOppoRegisterCallBack as the callback. An unsupported device returns false. Otherwise the
 * register call and the "RegisterOppo" success report run inside an inner try. A throwable there
 * is logged as a failure and leaves the result false.
 */
package com.yy.pushsvc.register;

import android.content.Context;

import com.yy.pushsvc.core.log.PushLog;
import com.yy.pushsvc.model.TokenStore;
import com.yy.pushsvc.services.report.PushReporter;
import com.yy.pushsvc.thirdparty.PushOppoRegisterCallBack;
import com.yy.pushsvc.util.AppPackageUtil;
import com.yy.pushsvc.util.AppRuntimeUtil;

import e.j.a.a;

public class RegisterOppo implements IRegister {
	public static final String TAG = "RegisterOppo";

	@Override
	public boolean register(Context context, Object... args) {
		boolean ret = false;
		try {
			PushLog.inst().log("RegisterOppo- register, begin");
			if(!AppPackageUtil.isSupportOpush(context)) {
				PushLog.inst().log("RegisterOppo- register, unSupport");
				return false;
			}
			// The inner catch logs register failures separately from the outer catch, which covers
			// the support check; both paths return false.
			try {
				// 注册oppo推送
				a.g().register(context,
						AppRuntimeUtil.getOpushAppkey(context),
						AppRuntimeUtil.getOpushAppSecret(context),
						new PushOppoRegisterCallBack());
				PushReporter.getInstance().newReportSucEvtToHiido(TokenStore.getInstance().getBindAccount(), "RegisterOppo"
						, TokenStore.getInstance().getTokenID());
				ret = true;
			}catch (Throwable e) {
				PushLog.inst().log("RegisterOppo- register, failed:" + e);
			}
		}catch (Throwable ex) {
			PushLog.inst().log("RegisterOppo- register, erro=" + ex);
		}
		return ret;
	}
}
