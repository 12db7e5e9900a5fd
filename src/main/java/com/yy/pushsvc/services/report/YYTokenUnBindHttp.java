/*
 * Unbinds an account from this device's push token over HTTPS, in the background. unBindAccount
 * validates its input, refuses while a run is in progress, sets mUrl and the shared mJsonData
 * body, then queues a ReportTask. The task clears local bind info, retries the post, records the
 * account if no attempt succeeds, reports metrics and passes the server's result code to
 * TokenStore.dispatchUnBindRes, then clears isRunning. The outer object's lock guards isRunning
 * between the caller and the task.
 */
package com.yy.pushsvc.services.report;

import android.content.Context;

import com.yy.hiidostatis.inner.util.hdid.DeviceProxy;
import com.yy.pushsvc.core.AppInfo;
import com.yy.pushsvc.core.executor.PushThreadPool;
import com.yy.pushsvc.core.log.PushLog;
import com.yy.pushsvc.model.TokenStore;
import com.yy.pushsvc.util.AppRuntimeUtil;
import com.yy.pushsvc.util.PushHttpUtil;
import com.yy.pushsvc.util.StringUtil;

import org.json.JSONException;
import org.json.JSONObject;

public class YYTokenUnBindHttp {
	public static String TAG = "YYTokenUnBindHttp";

	/**
	 * Shared failure text: reset by each new ReportTask, overwritten by each attempt, then
	 * reported after the retries.
	 */
	public static volatile String uploadFailReason;

	public static int reportState = 0;

	public static int REPORT_SUCCESS = 0;
	public static int REPORT_FAILED = 1;
	public static int REPORT_TIMEOUT = 2;
	public static String RELEASE_CN_URL = "https://push-gateway.example/push/UnRegPushApp";
	public static String RELEASE_GL_URL = "https://global-pushsdk." + AppInfo.httpsDNS + "/push/UnRegPushApp";
	public static String testUnBindUrl = "https://%s:4080/push/UnRegPushApp";

	public final static YYTokenUnBindHttp instance = new YYTokenUnBindHttp();

	public JSONObject mJsonData = new JSONObject();

	/**
	 * True from the moment a task is queued until its run ends; written under this object's lock
	 * in asyncSubmitFrom and run.
	 */
	public Boolean isRunning = false;

	// 记录注销失败的账号
	// 保存注销失败的uid
	public volatile String mUnBindFailedAccount = "";

	public String mUrl;

	public static YYTokenUnBindHttp getinstance() {
		return instance;
	}

	/**
	 * One unbind job: each instance has its own status code, reply text and parsed reply, while
	 * the request body, URL and failure text belong to the outer object.
	 */
	public class ReportTask implements Runnable {
		public Context mContext;
		public JSONObject responseJsonObject;
		public int statusCode = -1;

		public String reposeContent;

		public ReportTask(Context c) {
			this.mContext = c;
			uploadFailReason = "uploadInitState";
		}

		/**
		 * Posts only when TokenStore holds a non-empty token ID, putting it into the body if
		 * tokenID is still empty there; success means HTTP 200 with a non-empty body, and resCode
		 * is read later in run, not here.
		 */
		private boolean doSubmit() {
			boolean ret = false;
			try {

				if ((TokenStore.getInstance().getTokenID() != null) && (!TokenStore.getInstance().getTokenID().equals(""))) {

					if (mJsonData.optString("tokenID", "").equals("")) {
						mJsonData.put("tokenID", TokenStore.getInstance().getTokenID());
					}

					PushLog.inst().log(TAG + ".doSubmit yytoken is not null");
					PushLog.inst().log(TAG + ".doSubmit start to upload");

					PushHttpUtil.PushHttpResp mResult = PushHttpUtil.post(mUrl,
							mJsonData.toString(), AppInfo.instance().getOptConfig().optTestModle);

					statusCode = mResult.statusCode;
					uploadFailReason = "httpStatusCode:" + statusCode + ", reason:" + mResult.reason;

					if (statusCode == 200) {
						// 解析返回数据json串，获得相应内容
						reposeContent = mResult.result;
						PushLog.inst().log(TAG +".doSubmit, mResult.content = " + reposeContent);
						if (reposeContent == null || reposeContent.isEmpty()) {
							uploadFailReason = "reposeContent is null or empty statusCode:" + statusCode;
							return false;
						}
						ret = true;
					} else {
						PushLog.inst().log(TAG + ".doSubmit postfrom data error " + statusCode);
					}
				} else {
					PushLog.inst().log(TAG + ".doSubmit yytoken is null");
					uploadFailReason = "yyToken is null";
				}
			} catch (Exception e) {
				e.printStackTrace();
				uploadFailReason = e.toString();
				PushLog.inst().log(TAG + ".doSubmit, post failed " + e.toString());
			}

			return ret;
		}

		@Override
		public void run() {

            // Bind info leaves TokenStore before any request, whatever the server later answers.
            TokenStore.getInstance().removeBindInfo();

			// 统计item
			PushReporter.getInstance().newReportReturnCodeToMetrics(
                    "AppUnBindByHttpState", "appUnBindReqByHttpCnt");
			reportState = REPORT_TIMEOUT;
			// 最多尝试4次，每次失败后等待5.5s到7s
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
				// A failed run keeps the account for getUnBindFailedAccount; a success clears it
				// below.
				if (reportState != REPORT_SUCCESS) {
					saveUnBindFailedAccount(mJsonData.getString("account"));
				}
				// 上报数据中心
                PushReporter.getInstance().uploadHttpResponseToHiido(reportState, "AppUnBindResByHttpEventId", uploadFailReason);

				uploadReturnCodeToMetrics(reportState);

				if (reportState == REPORT_SUCCESS) {
					// 解析返回数据json串，获得相应内容
					responseJsonObject = new JSONObject(reposeContent);
					mUnBindFailedAccount = "";
				}
				// The reply's resCode wins when the reply was parsed and has one; otherwise the
				// HTTP status is used, which stays -1 if no request was made, e.g. because the
				// token ID was empty.
				int resCode = statusCode;
				if (responseJsonObject != null
						&& responseJsonObject.has("resCode") == true) {
					resCode = responseJsonObject.getInt("resCode");
				}
				// A JSON error here, such as a missing account key, is caught below and no result
				// is dispatched.
				TokenStore.getInstance().dispatchUnBindRes(this.mContext, mJsonData.getInt("appID"),
				        mJsonData.getString("account"), resCode);

			} catch (Exception e) {
				e.printStackTrace();
			}

			// Cleared under the outer object's lock, the same lock unBindAccount holds while
			// checking the flag, so the next request can be accepted.
			synchronized (YYTokenUnBindHttp.this) {
				isRunning = false;
			}

		}

	}

	private void saveUnBindFailedAccount(String account) {
		mUnBindFailedAccount = account;
	}

	// 获得注销失败的account
	public String getUnBindFailedAccount() {
		return mUnBindFailedAccount;
	}

	/**
	 * Queues one ReportTask on the shared pool and marks the work as running; unBindAccount calls
	 * it while holding the lock, so the check and set are not interleaved with another caller.
	 */
	private void asyncSubmitFrom(final Context context) {
		if (!isRunning) {
			PushThreadPool.getPool().execute(new ReportTask(context));
			isRunning = !isRunning;
		}
	}

	// 上报返回码
	private void uploadReturnCodeToMetrics(int state) {

		// Any state other than SUCCESS or FAILED is counted as a timeout.
		if (state == REPORT_SUCCESS) {
			PushReporter.getInstance().newReportReturnCodeToMetrics(
                    "AppUnBindByHttpState", "appUnBindResByHttpSucCnt");
		} else if (state == REPORT_FAILED) {
			PushReporter.getInstance().newReportReturnCodeToMetrics(
                    "AppUnBindByHttpState", "appUnBindsResByHttpFailCnt");
		} else {
			PushReporter.getInstance().newReportReturnCodeToMetrics(
                    "AppUnBindByHttpState", "appUnBindResByHttpTimeoutCnt");
		}

	}

	/**
	 * Writes the unbind body into the shared mJsonData; existing keys are replaced, and a
	 * JSONException leaves the body partly filled.
	 */
	private void setReportValue(Context context, String account) {
		try {
			PushLog.inst().log("YYTokenUnBindHttp.setReportValue uid:" + account);
			mJsonData.put("appID", AppRuntimeUtil.getAppKey(context));

			mJsonData.put("account", account);

			mJsonData.put("ticket", AppRuntimeUtil.getYYAuthTicket(context));
			mJsonData.put("term", "1");

			mJsonData.put("multiBind", false);

			mJsonData.put("tokenID", TokenStore.getInstance().getTokenID());
			// 上报hdid
			mJsonData.put("hdid", DeviceProxy.getHdid(context));

		} catch (JSONException e) {
			PushLog.inst().log("YYTokenUnBindHttp.setReportValue exception " + e.getMessage());
		}
	}

	private void setRequestUrl(){
		String url = AppInfo.isAbroad()?RELEASE_GL_URL:RELEASE_CN_URL;

		if( AppInfo.instance().getOptConfig().optTestModle){
			String host = AppInfo.instance().getTestIP();
			url = String.format(testUnBindUrl,host);
			PushLog.inst().log(TAG + ".setRequestUrl connect to Test Environment :"+ host);
		}else{
			PushLog.inst().log(TAG + ".setRequestUrl connect to Production Environment");
		}
		mUrl = url;
	}

	/**
	 * Returns -101 for a null context or an empty or "0" account, -103 while an earlier unbind is
	 * still running, and 0 once the task is queued; the unbind's own result arrives later through
	 * TokenStore.dispatchUnBindRes.
	 */
	public synchronized int unBindAccount(Context context, String account) {

		if (context == null || StringUtil.isNullOrEmpty(account) || "0".equals(account)) {
			PushLog.inst().log("YYPush.unBindAccountByHttp, can't bind null account");
			return -101;
		}

		synchronized (this) {
			if (isRunning)
				return -103;
		}

		setRequestUrl();
		setReportValue(context, account);

		asyncSubmitFrom(context);

		PushLog.inst().log("YYPush.unBindAccount, call asyncSubmitFrom, appid = " + AppRuntimeUtil.getAppKey(context)
			+ ", account = " + account);
		return 0;
	}

}
