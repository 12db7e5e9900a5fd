/*
 * Registers this device with the push gateway over HTTPS and hands back the token the server
 * assigns. registerYYPush picks the URL, fills the shared mJsonData body and then runs the submit
 * loop on the caller's thread, in that order, because doSubmit posts whatever mUrl and mJsonData
 * hold at that moment. doSubmit makes one attempt; syncSubmitFrom retries it, reports the outcome
 * to metrics and, after a success, resends pending tag requests, passes tokenID to TokenStore and
 * the token callback, and saves the ctrlPolicy switch. Results travel through the static
 * reportState and uploadFailReason and the reposeContent field.
 */
package com.yy.pushsvc.services.report;

import android.content.Context;
import android.util.Log;

import com.yy.hiidostatis.inner.util.hdid.DeviceProxy;
import com.yy.pushsvc.bridge.YYPushCallBackManager;
import com.yy.pushsvc.core.AppInfo;
import com.yy.pushsvc.core.log.PushLog;
import com.yy.pushsvc.model.TokenStore;
import com.yy.pushsvc.util.AppRuntimeUtil;
import com.yy.pushsvc.util.PushHttpUtil;

import org.json.JSONException;
import org.json.JSONObject;

public class YYTokenLoginHttp {
	public static String TAG = "YYTokenLoginHttp";

	/**
	 * Shared across the class: set to a placeholder at the start of each run, then overwritten by
	 * each attempt with the HTTP status and reason, a server code or a stack trace; the value left
	 * at the end of the run is reported.
	 */
	public static volatile String uploadFailReason;

	/**
	 * Outcome of the latest run as one of the REPORT_ constants below; being static, every user of
	 * the class sees the same value.
	 */
	public static int reportState = 0;

	public static int REPORT_SUCCESS = 0;
	public static int REPORT_FAILED = 1;
	public static int REPORT_TIMEOUT = 2;
	public static String RELEASE_CN_URL = "https://push-gateway.example/push/PushLogin";
	public static String RELEASE_GL_URL = "https://global-pushsdk." + AppInfo.httpsDNS +"/push/PushLogin";
	public static String testLoginUrl = "https://%s:4080/push/PushLogin";

	public final static YYTokenLoginHttp instance = new YYTokenLoginHttp();

	public JSONObject mJsonData = new JSONObject();

	/**
	 * Re-entry guard for syncSubmitFrom, set at its start and cleared at its end.
	 */
	public boolean isRunning = false;

	/**
	 * Body of the last HTTP 200 reply, kept even when that reply's resCode marked the attempt as
	 * failed, and read again after the retry loop.
	 */
	public String reposeContent;

	public String mUrl;

	public static YYTokenLoginHttp getinstance() {
		return instance;
	}

	/**
	 * Makes one POST of mJsonData to mUrl and returns true only for HTTP 200 with a non-empty body
	 * whose resCode is absent or 200; every other outcome, including a body that is not valid
	 * JSON, returns false and leaves the cause in uploadFailReason.
	 */
	private boolean doSubmit() {
		boolean ret = false;
		try {
			PushLog.inst().log(TAG + ".doSubmit start to upload");
			PushHttpUtil.PushHttpResp mResult = PushHttpUtil
					.post(mUrl, mJsonData.toString(), AppInfo.instance().getOptConfig().optTestModle);

			int statusCode = mResult.statusCode;
			uploadFailReason = "httpStatusCode:" + statusCode + ", reason:" + mResult.reason;

			if (statusCode == 200) {
				// 解析返回数据json串，获得相应内容
				reposeContent = mResult.result;
				PushLog.inst().log(TAG +".doSubmit, mResult.content = " + reposeContent);
				if (reposeContent == null || reposeContent.isEmpty()) {
					uploadFailReason = "reposeContent is null or empty statusCode:" + statusCode;
					return false;
				}
				JSONObject responseJsonObject = new JSONObject(reposeContent);
				if (responseJsonObject.has("resCode")) {
					int resCode = responseJsonObject.getInt("resCode");
					if (resCode != 200) {
						PushLog.inst().log(TAG + ".doSubmit post from push server resCode:" + resCode);
						uploadFailReason = "push server return resCode:" + resCode;
						// A 401 from the server drops the stored device info from TokenStore
						// before this attempt counts as failed.
						if (resCode == 401) {
							PushLog.inst().log(
								TAG + ".doSubmit post from data errorcode is 401, remove yyToken from db");
                            TokenStore.getInstance().removeDeviceinfo();

						}
						return false;
					}
				}

				ret = true;
			} else {
				PushLog.inst().log(TAG + ".doSubmit postfrom data error " + statusCode);
			}
		} catch (Exception e) {
			// Any exception, such as the JSONException from a malformed body, lands here, so ret
			// stays false.
			uploadFailReason = Log.getStackTraceString(e);

			
			PushLog.inst().log(TAG + ".doSubmit, post failed: " + Log.getStackTraceString(e));
		}
		return ret;
	}

	// 最多尝试4次，每次失败后等待5.5s到7s
	private void syncSubmitFrom(final Context context) {
		if (!isRunning) {
			isRunning = true;
			uploadFailReason = "uploadInitState";
			PushReporter.getInstance().newReportReturnCodeToMetrics(
                    "YYLoginstate", "YYLoginReqByHttpCnt");
			// TIMEOUT is only the starting value: each failed attempt overwrites it with FAILED
			// before sleeping, and a success sets SUCCESS.
			reportState = REPORT_TIMEOUT;
			// --i runs i through 4, 3, 2, 1, so waits of 5500, 6000, 6500 and 7000 ms follow the
			// failed attempts, the fourth included, adding up to 25 s when none succeeds.
			for (int i = 5; --i > 0;) {
				if (doSubmit()) {
					reportState = REPORT_SUCCESS;
					break;
				} else {
					try {
						reportState = REPORT_FAILED;
						int sleepTime = 5000 + 500 * (5-i);
						Thread.sleep(sleepTime);
					} catch (InterruptedException e) {
						uploadFailReason = e.getMessage();
						PushLog.inst().log(
								TAG + ".run sleep exception " + e.getMessage());
						break;
					}
				}
			}
			try {
                PushReporter.getInstance().uploadHttpResponseToHiido(reportState, "YyTokenResEventId", uploadFailReason);
                JSONObject responseJsonObject;
                // With no 200 body ever received, the request body stands in, so the ctrlPolicy
                // lookup below reads mJsonData.
                if (reposeContent == null) {
                    responseJsonObject = mJsonData;
                } else {
                    responseJsonObject = new JSONObject(reposeContent);
                }

                // Pending tag set and delete requests, those with a non-null last tag, are resent
                // only after a successful login.
                if(reportState ==REPORT_SUCCESS){
                    if (PushSetTagHttp.getInstance().getLastTag()!= null ) {
                        PushSetTagHttp.getInstance().reSubmit(context);
                    }
                    if (PushDelTagHttp.getInstance().getLastTag()!= null) {
                        PushDelTagHttp.getInstance().reSubmit(context);
                    }

                    // If the reply has no tokenID, getString throws and the catch below skips the
                    // metrics report and the ctrlPolicy step.
                    TokenStore.getInstance().dispatchToken(context, "yypush", responseJsonObject.getString("tokenID"));
                    String strToken = responseJsonObject.getString("tokenID");
                    if (strToken != null) {
                        if (YYPushCallBackManager.getInstance().getPushTokenCallBack() != null) {
                            PushLog.inst().log(TAG +".onToken , call IYYPushTokenCallback.onSuccess, token = " + strToken);
                            YYPushCallBackManager.getInstance().getPushTokenCallBack().onSuccess(strToken);
                        }
                    }
                }

                uploadReturnCodeToMetrics(reportState);
                if( responseJsonObject.has("ctrlPolicy")){
                    JSONObject ctrlPolicyJSONObj = responseJsonObject.getJSONObject("ctrlPolicy");
                    if(ctrlPolicyJSONObj.has("JiGuangPushSwitch")){
                        // getBoolean accepts a JSON boolean or the strings true and false; the
                        // switch is stored as the text "true" or "false".
                        String JiGuangPushSwitch = String.valueOf(ctrlPolicyJSONObj.getBoolean("JiGuangPushSwitch"));
                        PushLog.inst().log(TAG + ".syncSubmitFrom JiGuangPushSwitch:" + JiGuangPushSwitch);
                        TokenStore.getInstance().saveJiGuangPushSwitchToDb(context,JiGuangPushSwitch);
                    }else {
                        PushLog.inst().log(TAG + ".syncSubmitFrom jsonData ctrlPolicy has no JiGuangPushSwitch");
                    }
                }else {
                    PushLog.inst().log(TAG + ".syncSubmitFrom jsonData  has no ctrlPolicy");
                }

            } catch (Exception e) {
                PushLog.inst().log(TAG + ".syncSubmitFrom failed: " + Log.getStackTraceString(e));
            }
			// Flips the flag set at the top back to false so a later registerYYPush can submit
			// again.
			isRunning = !isRunning;
		}
	}

	// 上报返回码
	private void uploadReturnCodeToMetrics(int state) {

		// Any state other than SUCCESS or FAILED, REPORT_TIMEOUT among them, is counted as a
		// timeout.
		if (state == REPORT_SUCCESS) {
			PushReporter.getInstance().newReportReturnCodeToMetrics(
                    "YYLoginstate", "YYLoginResByHttpSucCnt");

		} else if (state == REPORT_FAILED) {
			PushReporter.getInstance().newReportReturnCodeToMetrics(
                    "YYLoginstate", "YYLoginResFailCnt");
		} else {
			PushReporter.getInstance().newReportReturnCodeToMetrics(
                    "YYLoginstate", "YYLoginResTimeOutCnt");
		}

	}

	/**
	 * Fills the shared login body with device, app and token fields; put replaces existing keys,
	 * so repeated calls refresh the same object, and a JSONException stops filling midway, leaving
	 * the body partly updated.
	 */
	private void setReportValue(Context context) {
		try {
			PushLog.inst().log("YYTokenLoginHttp.setReportValue");
			JSONObject deviceinfo;
			deviceinfo = new JSONObject();

			deviceinfo.put("android_sdk_ver", android.os.Build.VERSION.SDK);
			deviceinfo.put("app_ver", AppInfo.getAppVersion());

			mJsonData.put("deviceInfo", deviceinfo);
			mJsonData.put("appid", AppRuntimeUtil.getAppKey(context));
			mJsonData.put("sdkVer", AppInfo.getYYPushVersionNo());
			mJsonData.put("verify", "");
			mJsonData.put("hdid", DeviceProxy.getHdid(context));
			mJsonData.put("cliType", 0);

			mJsonData.put("tokenID", TokenStore.getInstance().getTokenID());
			mJsonData.put("thirdtokenSys", TokenStore.getInstance().getSysToken());
			mJsonData.put("thirdtokenNonSys", TokenStore.getInstance().getUMengToken());
			mJsonData.put("thirdtokenMask", String.valueOf(TokenStore.getInstance().getTokenMask()));

		} catch (JSONException e) {
			PushLog.inst().log("YYTokenLoginHttp.setReportValue exception " + e.getMessage());
		}
	}

	private void setRequestUrl(){
		String url = AppInfo.isAbroad()?RELEASE_GL_URL:RELEASE_CN_URL;
		// Test mode replaces the production URL by formatting the configured test IP into
		// testLoginUrl on port 4080.
		if( AppInfo.instance().getOptConfig().optTestModle){
			String host = AppInfo.instance().getTestIP();
			url = String.format(testLoginUrl,host);
			PushLog.inst().log(TAG + ".setRequestUrl connect to Test Environment :"+ host);
		}else{
			PushLog.inst().log(TAG + ".setRequestUrl connect to Production Environment");
		}
		mUrl = url;
	}
	/**
	 * Blocks the caller for the whole exchange: with every attempt failing that is 25 s of sleeps
	 * plus the time of four requests.
	 */
	public void registerYYPush(final Context context) {

		PushLog.inst().log(TAG + ".registerYYPush, begin to registerYYPush.");
		setRequestUrl();
		setReportValue(context);

		PushLog.inst().log("YYPush.registerYYPush, call syncSubmitFrom, appid = " + AppRuntimeUtil.getAppKey(context));

		syncSubmitFrom(context);
	}

}
