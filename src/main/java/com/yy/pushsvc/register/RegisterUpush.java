package com.yy.pushsvc.register;

import android.content.Context;
import android.util.Log;

import anet.channel.util.AppLifecycle;

import com.umeng.commonsdk.UMConfigure;
import com.umeng.message.PushAgent;
import com.yy.pushsvc.core.executor.PushThreadPool;
import com.yy.pushsvc.core.log.PushLog;
import com.yy.pushsvc.model.TokenStore;
import com.yy.pushsvc.services.report.PushReporter;
import com.yy.pushsvc.thirdparty.PushUmengNotificationHandler;
import com.yy.pushsvc.thirdparty.PushUmengPushReceiver;
import com.yy.pushsvc.thirdparty.PushUmengRegisterCallBack;
import com.yy.pushsvc.util.AppRuntimeUtil;

/**
 * Sets up Umeng push asynchronously on the push thread pool and always returns false, since the
 * outcome is unknown at return.
 */
public class RegisterUpush implements IRegister {

	public static final String TAG = "RegisterUpush";

	@Override
	public boolean register(final Context context, Object... args) {
		// 友盟初始化在线程池中异步进行，此处始终返回false
		try {
			if (args != null && args.length > 0) {
				if(args[0] instanceof Number) {
					((Number) args[0]).intValue();
				}
			}
			// preHandle runs before handle in the same task, so UMConfigure.init has completed
			// before PushAgent is obtained and configured.
			PushThreadPool.getPool().execute(new Runnable() {
				@Override
				public void run() {
					preHandle(context);
					handle(context);
				}
			});
		}catch (Throwable ex) {
			PushLog.inst().log("RegisterUpush- register exception:" + Log.getStackTraceString(ex));
		}
		return false;
	}

	/**
	 * Configures the Umeng agent on the calling pool thread, then posts a second pool task for the
	 * actual registration. In that task, AppLifecycle.onForeground and TokenStore.init both run
	 * before register. A throwable inside that task is caught and logged, so it does not escape
	 * the pool thread.
	 */
	private void handle(final Context context) {
		//注册UPush
		PushLog.inst().log("RegisterUpush- register, begin to register umeng push!");
		PushAgent pushAgent = PushAgent.getInstance(context);
		// Passes 0 to setDisplayNotificationNumber before any handlers are attached.
		pushAgent.setDisplayNotificationNumber(0);
		pushAgent.setMessageHandler(new PushUmengPushReceiver());
		pushAgent.setNotificationClickHandler(new PushUmengNotificationHandler());
		PushThreadPool.getPool().execute(new Runnable() {
			@Override
			public void run() {
				try {
					AppLifecycle.onForeground();
					TokenStore.getInstance().init(context);
					PushAgent.getInstance(context).register(new PushUmengRegisterCallBack());
					//保活进程不初始化上报
					if (!AppRuntimeUtil.isChannelServiceProcess(context) && !AppRuntimeUtil.isGtServiceProcess(context)) {
						PushReporter.getInstance().init(context);
					}
				}catch (Throwable e) {
					PushLog.inst().log("RegisterUpush- register exception:" + Log.getStackTraceString(e));
				}
			}
		});
	}

	private void preHandle(Context context) {
		// Reads the Umeng app key and secret from AppRuntimeUtil, passing channel "Umeng" and
		// device type 1.
		UMConfigure.init(context, AppRuntimeUtil.getUmengAppKey(context), "Umeng", 1, AppRuntimeUtil.getUmengScret(context));
		String appVersion = "4.0.56".toUpperCase();
		if (appVersion.contains("SHAPSHOT")) {
			UMConfigure.setEncryptEnabled(false);
			UMConfigure.setLogEnabled(true);
		}
	}
}
