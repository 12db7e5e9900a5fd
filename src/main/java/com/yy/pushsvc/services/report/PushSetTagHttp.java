/*
 * Submits a tag list to the push server's SetTag endpoint over HTTPS through a PushHttpService,
 * refusing a new submit while the service reports it is running. submit stores the context, tags
 * and append flag in fields that the inner PushHttpReq reads in getParam to build the JSON body.
 * PushHttpRsp checks the reply, reports the outcome to PushReporter's Hiido and metrics channels,
 * and forwards a result code to TokenStore.dispatchSetTagRes. The static uploadFailReason is set
 * by onPrepare and onRspCheck and is sent by dispatch as the failure detail.
 */
package com.yy.pushsvc.services.report;

import android.content.Context;
import android.util.Log;

import com.yy.pushsvc.core.AppInfo;
import com.yy.pushsvc.core.log.PushLog;
import com.yy.pushsvc.model.TokenStore;
import com.yy.pushsvc.services.report.PushHttpService.IPushHttpReq;
import com.yy.pushsvc.services.report.PushHttpService.IPushHttpRsp;
import com.yy.pushsvc.services.report.PushHttpService.PushHttpReqData;
import com.yy.pushsvc.services.report.PushHttpService.PushHttpRspData;
import com.yy.pushsvc.util.AppRuntimeUtil;
import com.yy.pushsvc.util.StringUtil;

import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

/**
 * 提交标签到服务器管理类，可用于提交新加的标签和全量更新标签
 */
public class PushSetTagHttp {
	public final static String TAG = "PushSetTagHttp";
	/**
	 * %s takes the test IP, with port 4080, in test mode, and the official host otherwise.
	 */
	public static final String TEST_URL = "https://%s:4080/push/SetTag";
	public static final String OFFICAL_URL = "https://%s/push/SetTag";

	public static final PushSetTagHttp instance = new PushSetTagHttp();
	public static JSONArray mSetTag;
	public static boolean mIsAppendTag = false;
	public Context mContext;
	/**
	 * Never reset on success, so it keeps the last failure text; uploadHttpResponseToHiido ignores
	 * it for REPORT_SUCCESS.
	 */
	public static String uploadFailReason = "initSetTask";
	public static JSONObject mReqObj;
	public static PushHttpService mService;
	public IPushHttpReq req = new PushHttpReq();
	public IPushHttpRsp rsp = new PushHttpRsp();

	/**
	 * Replaces the static request object and service; this runs once, through instance.
	 */
	public PushSetTagHttp() {
		mReqObj = new JSONObject();
		mService = new PushHttpService();
	}

	public static PushSetTagHttp getInstance() {
		return instance;
	}

	private class PushHttpReq implements IPushHttpReq {
		@Override
		public void onInit() {
			PushReporter.getInstance().newReportReturnCodeToMetrics("SetTagByHttpState", "setTagReqByHttpCnt");
		}

		@Override
		public boolean onPrepare() {
			// Without a token the request is refused and the reason is recorded.
			if (!StringUtil.isNullOrEmpty(TokenStore.getInstance().getTokenID())) {
				return true;
			}

			uploadFailReason = "yytoken is null";
			PushLog.inst().log("PushSetTagHttp.onPrepare " + uploadFailReason);
			return false;
		}

		@Override
		public PushHttpReqData getParam() {
			try {
				// mReqObj is reused across submissions; each put overwrites the previous value. A
				// JSONException is only logged, and the body is still sent with whatever keys were
				// set.
				mReqObj.put("tokenID", TokenStore.getInstance().getTokenID());
				mReqObj.put("appID", AppRuntimeUtil.getAppKey(mContext));
				mReqObj.put("TAG", mSetTag);
				mReqObj.put("ticket", AppRuntimeUtil.getYYAuthTicket(mContext));
				mReqObj.put("term", 1);
				mReqObj.put("app_ver", AppInfo.getAppVersion());
				mReqObj.put("append",mIsAppendTag);
			} catch (JSONException e) {
				PushLog.inst().log("PushSetTagHttp.setReportValue exception " + e.getMessage());
			}

			boolean testEanbled = AppInfo.instance().getOptConfig().optTestModle;
			String testHost = AppInfo.instance().getTestIP();
			String officalHost = AppInfo.instance().getOfficialHost();
			String url;
			if (testEanbled) {
				url = String.format(TEST_URL, testHost);
			} else {
				url = String.format(OFFICAL_URL, officalHost);
			}
			return new PushHttpReqData(testEanbled, url, mReqObj.toString());
		}
	}

	private class PushHttpRsp implements IPushHttpRsp {

		@Override
		public int onRspCheck(PushHttpRspData rspData) {
			try {
				PushLog.inst().log("PushSetTagHttp.onRspCheck data: " + rspData);
				// Gives -1 for HTTP status 400 or above, -2 for an empty body and -3 for any
				// exception; 0 means the reply passed.
				if (rspData.statusCode >= 400) {
					uploadFailReason = "error statusCode " + rspData.statusCode;
					PushLog.inst().log("PushSetTagHttp.onRspCheck " + uploadFailReason);
					return -1;
				}

				if (StringUtil.isNullOrEmpty(rspData.result)) {
					uploadFailReason = "content is Null ";
					PushLog.inst().log("PushSetTagHttp.onRspCheck " + uploadFailReason);
					return -2;
				}

				return 0;
			} catch (Throwable e) {
				uploadFailReason = Log.getStackTraceString(e);
				PushLog.inst().log("PushSetTagHttp.onRspCheck exception:" +uploadFailReason);
				return -3;
			}
		}

		@Override
		public void onSuccess(int responseCode, PushHttpRspData rspData) {
			dispatch(responseCode, rspData);
		}

		@Override
		public void onFailed(int responseCode, PushHttpRspData rspData) {
			dispatch(responseCode, rspData);
		}

		private void dispatch(int responseCode, PushHttpRspData rspData) {
			try {
				JSONObject resObj = new JSONObject();

				// Only a zero responseCode parses the body. Otherwise resObj stays empty and
				// resCode falls back to the HTTP status: responseCode 1 with status 500 gives
				// resCode 500. A non-JSON body on success throws before anything is reported.
				if (responseCode == 0) {
					resObj = new JSONObject(rspData.result);

				}
				PushReporter.getInstance().uploadHttpResponseToHiido(responseCode, "SetTagResEventId", uploadFailReason);
				uploadReturnCodeToMetrics(responseCode);
				int resCode = resObj.optInt("resCode", rspData.statusCode);
				// appID is read back from the last request body; if it is missing, getInt throws
				// and the catch logs it.
				TokenStore.getInstance().dispatchSetTagRes(mContext, mReqObj.getInt("appID"), resCode);
			} catch (Exception e) {
				PushLog.inst().log("PushSetTagHttp- dispatch exception:" + Log.getStackTraceString(e));
			}
		}

	};

	/**
	 * 提交时需传入context进行初始化
	 * @param context
	 * @return
	 */
	public int submit(Context context,JSONArray setTag, boolean isAppendTag) {
		// -101 means no tags; -103 means a request is still running. The running check is made
		// outside the lock.
		if (setTag == null || setTag.length() == 0) {
			PushLog.inst().log("PushSetTagHttp.submit, param error!");
			return -101;
		}

		if (mService.isRunning()) {
			PushLog.inst().log("PushSetTagHttp.submit, is running!");
			return -103;
		}

		synchronized (PushDelTagHttp.class) {
			mContext = context;
			mSetTag = setTag;
			mIsAppendTag = isAppendTag;
			mService.execute(req, rsp);
			return 0;
		}
	}

	//支持使用上一次提交的参数进行再次提交
	public int reSubmit(Context context){
		// Resends the last stored tags and append flag; before any submit, mSetTag is null and
		// this returns -101.
		return submit(context,mSetTag,mIsAppendTag);
	}

	public JSONArray getLastTag(){
		return mSetTag;
	}

	private void uploadReturnCodeToMetrics(int errorCode) {
		String uri = "SetTagByHttpState";
		String k = "";
		// REPORT_TIMEOUT and any other value, such as a negative code, share the timeout key.
		switch (errorCode) {
			case PushReporter.REPORT_SUCCESS:
				k = "setTagResByHttpSucCnt";
				break;

			case PushReporter.REPORT_TIMEOUT:
				k = "setTagResByHttpTimeoutCnt";
				break;

			case PushReporter.REPORT_FAILED:
				k = "setTagResByHttpFailCnt";
				break;

			default:
				k = "setTagResByHttpTimeoutCnt";
				break;
		}
		PushReporter.getInstance().newReportReturnCodeToMetrics(uri, k);
	}
}
