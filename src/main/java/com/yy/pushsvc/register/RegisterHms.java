package com.yy.pushsvc.register;

import android.content.Context;

import com.huawei.hms.api.ConnectionResult;
import com.huawei.hms.api.HuaweiApiClient;
import com.huawei.hms.support.api.push.HuaweiPush;
import com.huawei.hms.support.api.push.TokenResult;
import com.yy.pushsvc.core.executor.PushThreadPool;
import com.yy.pushsvc.core.log.PushLog;
import com.yy.pushsvc.model.TokenStore;
import com.yy.pushsvc.services.report.PushReporter;
import com.yy.pushsvc.util.AppPackageUtil;

public class RegisterHms implements IRegister {

	public static final String TAG = "RegisterHms";
	/**
	 * Assigned before connect is called, so the connection callbacks, which read this field, see
	 * the built client.
	 */
	public HuaweiApiClient client;// 华为Push服务客户端
	@Override
	public boolean register(Context context, Object... args) {
		boolean ret = false;
		try {
			PushLog.inst().log("RegisterHms- register, begin");
			if(!AppPackageUtil.isSupportHms(context)) {
				PushLog.inst().log("RegisterHms- register, unSupport");
				return false;
			}

			HuaweiApiClient.ConnectionCallbacks coCallbacks = new HuaweiApiClient.ConnectionCallbacks() {
				@Override
				public void onConnected() {
					PushLog.inst().log("RegisterHms- register HuaweiApiClient 连接成功");
					try {
						// The connected state is rechecked; if the client is not actually
						// connected, connect is called again instead of requesting a token.
						if (!client.isConnected()) {
							PushLog.inst().log("RegisterHms- register 获取token失败 原因：HuaweiApiClient未连接");
							client.connect();
						} else {
							// getToken(...).await() blocks until the result arrives, so it runs on
							// the push thread pool rather than the callback thread.
							PushThreadPool.getPool().execute(new Runnable() {
								@Override
								public void run() {
									try {
										//通过getToken接口申请token
										TokenResult result = (TokenResult) HuaweiPush.HuaweiPushApi.getToken(client).await();
										// Only the return code is read and logged; the result is
										// not otherwise used here.
										int retCode = result.getTokenRes().getRetCode();
										PushLog.inst().log("RegisterHms- register getToken retCode:" + retCode);
									}catch (Throwable e) {
										PushLog.inst().log("RegisterHms- register getToken exception:" + e);
									}
								}
							});
						}
					}catch (Throwable e) {
						PushLog.inst().log("RegisterHms- register onConnect exception:" + e);
					}
				}

				@Override
				public void onConnectionSuspended(int i) {
					PushLog.inst().log("RegisterHms- register HuaweiApiClient 连接断开");
					PushReporter.getInstance().newReportFailEvtToHiido(TokenStore.getInstance().getBindAccount(),
							"HuaweiTokenResEventId", String.valueOf(i)
							, "HuaweiApiClient 连接断开", TokenStore.getInstance().getTokenID());
				}
			};
			//HuaweiApiClient 连接失败
			HuaweiApiClient.OnConnectionFailedListener onConnectionFailedListener = new HuaweiApiClient.OnConnectionFailedListener() {
				@Override
				public void onConnectionFailed(ConnectionResult connectionResult) {
					PushLog.inst().log("RegisterHms- register HuaweiApiClient连接失败, 错误码："+ connectionResult.getErrorCode());
					PushReporter.getInstance().newReportFailEvtToHiido(TokenStore.getInstance().getBindAccount(),
							"HuaweiTokenResEventId", String.valueOf(connectionResult.getErrorCode())
									, "HuaweiApiClient连接失败", TokenStore.getInstance().getTokenID());
				}
			};

			//创建华为推送客服端，并连接华为服务器
			client = new HuaweiApiClient.Builder(context)
						.addApi(HuaweiPush.PUSH_API)
						.addConnectionCallbacks(coCallbacks)
						.addOnConnectionFailedListener(onConnectionFailedListener)
						.build();
			client.connect();
			// The success event is sent as soon as connect is called, before any connection
			// callback has run.
			PushReporter.getInstance().newReportSucEvtToHiido(TokenStore.getInstance().getBindAccount(), "RegisterHuawei", TokenStore.getInstance().getTokenID());
			ret = true;
		}catch (Throwable ex) {
			PushLog.inst().log("RegisterHms- register, erro=" + ex);
		}
		return ret;
	}
}
