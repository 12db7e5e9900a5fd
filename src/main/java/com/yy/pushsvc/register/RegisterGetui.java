/*
 * Registers the Getui channel when it is supported and a Getui app id is configured. It first
 * tries to register a keep-alive activity through reflection, then initializes the SDK and
 * registers the intent service. The method returns true only when initialize and
 * registerPushIntentService both complete without throwing. A failed reflective step is logged and
 * does not stop initialization.
 */
package com.yy.pushsvc.register;

import android.content.Context;
import android.util.Log;

import com.igexin.sdk.PushManager;
import com.yy.pushsvc.GTPush.GTKeepAliveActivity;
import com.yy.pushsvc.GTPush.PushGTIntentService;
import com.yy.pushsvc.core.log.PushLog;
import com.yy.pushsvc.util.AppPackageUtil;
import com.yy.pushsvc.util.AppRuntimeUtil;

import java.lang.reflect.Method;

public class RegisterGetui implements IRegister {
	public static final String TAG = "RegisterGetui";
	@Override
	public boolean register(Context context, Object... args) {
		boolean ret = false;
		try {
			PushLog.inst().log("RegisterGetui- register: begin");
			boolean isOpen = AppPackageUtil.isSupportGetui(context);
			if(!isOpen || AppRuntimeUtil.getGetuiAppId(context) == null) {
				PushLog.inst().log("RegisterGetui- register: dont register getui");
				return ret;
			}
			try {
				// registerPushActivity is looked up by its exact (Context, Class) signature and
				// made accessible, so it can be called even if not public. The inner catch keeps a
				// lookup or invoke failure local.
				Class[] arrClass = new Class[2];
				arrClass[0] = Context.class;
				arrClass[1] = Class.class;
				Method method = PushManager.class.getDeclaredMethod("registerPushActivity", arrClass);
				method.setAccessible(true);
				method.invoke(PushManager.getInstance(), context.getApplicationContext(), GTKeepAliveActivity.class);
			}
			catch (Throwable e) {
				PushLog.inst().log("RegisterGetui- register: registerPushActivity failed!");
			}
			PushManager.getInstance().initialize(context);
			PushManager.getInstance().registerPushIntentService(context, PushGTIntentService.class);
			ret = true;
		}catch (Throwable ex) {
			PushLog.inst().log("RegisterGetui- register: " + Log.getStackTraceString(ex));
		}
		return ret;
	}
}
