/*
 * Decides whether the JiGuang channel is used, only when YYPush has it enabled. Without an app
 * key, or with the stored JiGuang switch off, the JiGuang components are disabled and false is
 * returned. Otherwise their disabled state is checked and true is returned.
 */
package com.yy.pushsvc.register;

import android.content.Context;

import com.yy.pushsvc.YYPush;
import com.yy.pushsvc.core.log.PushLog;
import com.yy.pushsvc.model.TokenStore;
import com.yy.pushsvc.util.AppPackageUtil;
import com.yy.pushsvc.util.AppRuntimeUtil;

public class RegisterJPush implements IRegister {
	public static final String TAG = "RegisterJPush";
	@Override
	public boolean register(Context context, Object... args) {
		boolean ret = false;
		try {
			if(YYPush.getInstace().isJgEnable()) {
				// Either condition alone is enough to disable the components.
				if(AppRuntimeUtil.getJiGuangAppKey(context) == null || !TokenStore.getInstance().getJiGuangPushSwitch()) {
					PushLog.inst().log("RegisterJPush- register not init jpush");
					AppPackageUtil.disableJiGuangPushComponent(context);
				} else {
					PushLog.inst().log("RegisterJPush- register init jpush");
					AppPackageUtil.checkJiGuangComponentIsDisable(context);
					"4.0.56".toUpperCase().contains("SNAPSHOT");
					ret = true;
				}
			}
		}catch (Throwable ex) {
			PushLog.inst().log("RegisterJPush- register jpush, erro=" + ex);
		}
		return ret;
	}
}
