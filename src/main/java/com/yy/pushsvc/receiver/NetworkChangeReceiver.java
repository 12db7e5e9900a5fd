/*
 * Retries pending push setup each time a network-change broadcast arrives and the network is
 * available. Three independent checks can all fire on the same broadcast. Umeng registration is
 * retried when its stored token is empty. Xiaomi registration is retried on MIUI when both Xiaomi
 * credentials are configured and the system token is empty. The device-info upload is retried when
 * the uploader still reports it as needed. Exceptions are caught and logged rather than propagated
 * out of onReceive.
 */
package com.yy.pushsvc.receiver;

import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;
import android.util.Log;

import anet.channel.util.AppLifecycle;

import com.umeng.message.PushAgent;
import com.xiaomi.mipush.sdk.MiPushClient;
import com.yy.pushsvc.core.executor.PushThreadPool;
import com.yy.pushsvc.core.log.PushLog;
import com.yy.pushsvc.model.TokenStore;
import com.yy.pushsvc.services.report.YYPushDeviceInfoHttp;
import com.yy.pushsvc.thirdparty.PushUmengRegisterCallBack;
import com.yy.pushsvc.util.AppPackageUtil;
import com.yy.pushsvc.util.AppRuntimeUtil;
import com.yy.pushsvc.util.NetUtil;
import com.yy.pushsvc.util.StringUtil;

public class NetworkChangeReceiver extends BroadcastReceiver {

	public static final String TAG = "NetworkChangeReceiver";
	@Override
	public void onReceive(final Context context, Intent intent) {
		try {
			boolean isVaiable = NetUtil.isNetworkAvailable(context);
			PushLog.inst().log("NetworkChangeReceiver- onReceive: network isVaiable=" + isVaiable);
			// None of the retries below can succeed offline, so the broadcast is ignored when no
			// network is available.
			if(!isVaiable) {
				return;
			}

			if(TokenStore.getInstance().getUMengToken().equals("")) {
				//本地友盟的token为空时重新注册
				PushLog.inst().log("NetworkChangeReceiver- onReceive: upush is null, try register");
				// Umeng registration runs on the push thread pool rather than the broadcast
				// thread, calling AppLifecycle.onForeground before register, the same order
				// RegisterUpush uses.
				PushThreadPool.getPool().execute(new Runnable() {
					@Override
					public void run() {
						AppLifecycle.onForeground();
						PushAgent.getInstance(context).register(new PushUmengRegisterCallBack());
					}
				});
			}
			String xiaomiAppId = AppRuntimeUtil.getXiaomiAppid(context);
			String xiaomiAppKey = AppRuntimeUtil.getXiaomiAppkey(context);
			// All four conditions must hold: missing id or key, a non-MIUI device, or an already
			// stored system token each skip the Xiaomi retry.
			if (!StringUtil.isNullOrEmpty(xiaomiAppId)
					&& !StringUtil.isNullOrEmpty(xiaomiAppKey)
					&& AppPackageUtil.isMiUi()
					&& TokenStore.getInstance().getSysToken().equals("")) {
				PushLog.inst().log("NetworkChangeReceiver- onReceive: xiaomi is null, try register");
				MiPushClient.registerPush(context, xiaomiAppId, xiaomiAppKey);
			}

			// 设备信息仍需上传时，网络变化后再次上传
			if(YYPushDeviceInfoHttp.getInstance().isNeedTryUploadTokenToPushServer()) {
				PushLog.inst().log("NetworkChangeReceiver- onReceive: try upload DeviceInfo again");
				YYPushDeviceInfoHttp.getInstance().tryUploadDeviceInfoToPushServerByHttp();
			}
		}catch (Exception e) {
			PushLog.inst().log("NetworkChangeReceiver- onReceive, exception:" + Log.getStackTraceString( e));
		}
	}
}
