/*
 * A process-wide singleton that routes push-service telemetry to two channels. The first is a
 * metrics worker, built only when a nonzero scode is found. The second is the statisAPI handle
 * taken from HiidoSDK during init. init must run first: it stores the Context that the senders
 * read, builds both channels, and replays a JiGuang wake report that arrived before statisAPI
 * existed. Most senders first check PushSPHelper.getConfPushExtReport and return quietly when it
 * is false, then catch and log any failure instead of passing it to the caller. Most entry points
 * lock the instance, and the one-time JiGuang report also locks the class.
 */
package com.yy.pushsvc.services.report;

import android.content.Context;
import android.content.pm.ApplicationInfo;
import android.content.pm.PackageManager;
import android.os.Build;
import android.os.Bundle;
import android.util.Log;

import com.yy.hiidostatis.api.HiidoSDK;
import com.yy.hiidostatis.defs.obj.Property;
import com.yy.hiidostatis.inner.util.http.MetricsHttpEncryptUtil;
import com.yy.pushsvc.core.AppInfo;
import com.yy.pushsvc.core.executor.PushThreadPool;
import com.yy.pushsvc.core.log.PushLog;
import com.yy.pushsvc.model.TokenStore;
import com.yy.pushsvc.util.AppRuntimeUtil;
import com.yy.pushsvc.util.NetUtil;
import com.yy.pushsvc.util.PushSPHelper;
import com.yy.pushsvc.util.RomUtils;
import com.yy.pushsvc.util.StringUtil;
import com.yy.pushsvc.util.TimeUtil;

import e.q.f.a.d0;
import e.q.f.a.e0;
import e.q.f.a.f0;
import e.q.f.b.d_2;
import e.q.f.b.f.i_2;
import e.q.f.c.a;

import java.io.File;
import java.util.Map;
import java.util.Map.Entry;
import java.util.Set;

public class PushReporter {
	public static final String TAG = "PushReporter";
	/**
	 * Eager singleton, so getInstance returns this same object on every thread without any lazy
	 * setup.
	 */
	public static final PushReporter instance = new PushReporter();
	/**
	 * Result codes that callers pass as errorCode to uploadHttpResponseToHiido; PushSetTagHttp
	 * also maps them to metric keys.
	 */
	public static final int REPORT_SUCCESS = 0;
	public static final int REPORT_FAILED = 1;
	public static final int REPORT_TIMEOUT = 2;

	public static final String START_SERVICE = "START_SERVICE";
	public static final String BIND_SERVICE = "BIND_SERVICE";
	public static final String CONTENTPROVIDER = "CONTENTPROVIDER";

	public Context mContext;
	/**
	 * 0 means unset: every ReportMertics method drops its report while the scode it receives is 0.
	 * A nonzero value comes from the manifest meta-data key "metricsScode".
	 */
	public int scode = 0;
	public ReportMertics reportmetrics;
	public d_2 statisAPI;
	/**
	 * Holds the wake type of a JiGuang report that arrived before statisAPI existed; 0 means
	 * nothing is pending, and init replays it when nonzero.
	 */
	public int saveJiGuangWakeReporWakeType = 0;
	private long saveJiGuangWakeReportAid = 0L;
	/**
	 * Once true, later JiGuang wake reports only log, so the event is sent at most once per
	 * process.
	 */
	public boolean isReportedJiGuangWake = false;

	/**
	 * Wraps a lazily built worker. Each report method forwards only when its scode argument is
	 * nonzero and worker is non-null, so a worker that failed to build simply turns metrics off.
	 */
	public static class ReportMertics {

		/**
		 * 30 * 60 = 1800, handed to the worker constructor unchanged.
		 */
		public int defaultMetricsExpire = 30 * 60;
		public i_2 metricsSend;
		/**
		 * volatile so the unsynchronized reportCount overloads see a worker published by the
		 * synchronized initMetricsWorker.
		 */
		public volatile d0 worker = null;

		/**
		 * Returns null on any Throwable, which leaves worker null and makes later reports no-ops.
		 * It ensures a hiido_metrics directory under the app cache dir exists; mkdirs on an
		 * existing directory is harmless.
		 */
		private d0 createMetricsWorker(Context context, String strAppKey,String deviceID) {
			try {

				PushLog.inst().log("ReportMertics.createMetricsWorker");

				a dynamicConfig = e.q.f.d.a.f(strAppKey);

				String cacheDir = context.getCacheDir().getAbsolutePath() + "/hiido_metrics";
				File cacheDirFile = new File(cacheDir);
				cacheDirFile.mkdirs();

				// metricsSend is built once per ReportMertics and shared by any worker created
				// later.
				if (metricsSend == null) {
					MetricsHttpEncryptUtil httpUtils = new MetricsHttpEncryptUtil(dynamicConfig.c(), dynamicConfig.f());
					metricsSend = new i_2(httpUtils, cacheDirFile, 20, 2);
				}

				return new d0(context, 0, metricsSend, defaultMetricsExpire, strAppKey, deviceID, "3.4.39", 2);
			} catch (Throwable e) {
				return null;
			}
		}
		/**
		 * The lock plus null check build at most one worker; if creation returned null, a later
		 * call tries again.
		 */
		public synchronized void initMetricsWorker(Context context, String strAppKey,String deviceID) {
			if (worker == null) {
				worker = createMetricsWorker(context, strAppKey,deviceID);
			}
		}

		public void reportCount(int scode, String strType, String strMetrics, long count) {
			if (scode != 0) {
				if (worker != null) {
					worker.reportCount(scode, strType, strMetrics, count);
				}
			}
		}

		public synchronized void reportReturnCode(int scode, String strType, long returnCode, String strURI) {
			PushLog.inst().log("ReportsMetrics::reportReturnCode, scode = " + scode + ", uri = " + strType
					+ ", code = " + strURI);
			if (scode != 0) {
				if (worker != null)
					worker.reportReturnCode(scode, strType, returnCode, strURI);
			}
		}

		public void reportCount(int metricsScode, String uri, String k, long v, int delaySend) {
			if (metricsScode != 0) {
				if (worker != null) {
					worker.reportCount(metricsScode, uri, k, v, delaySend);
				}
			}
		}
	};

	public static PushReporter getInstance() {
		return instance;
	}

	/**
	 * Runs only while statisAPI is null, so repeated init calls keep the first handle. The config
	 * gets the Hiido app key, an empty string, the business app key as a decimal string, and the
	 * push SDK version.
	 */
	private void initHiidoSdk(Context context) {
		if (statisAPI == null) {
			PushLog.inst().log("PushReporter.initHiidoSdk, begin to initHiidoSdk.");

			f0 hiidoConf = new f0();
			hiidoConf.b(AppInfo.HIIDO_APP_KEY);

			hiidoConf.a("");
			hiidoConf.c(Integer.toString(AppRuntimeUtil.getAppKey(context)));
			hiidoConf.d(AppInfo.getYYPushVersion());

			statisAPI = HiidoSDK.x().c();
			statisAPI.init(context, hiidoConf);
			statisAPI.a(0L);
		}
	}

	private void setMetricsScodeFromManifest(Context context) {
		try {
			ApplicationInfo appInfo = context.getPackageManager().getApplicationInfo(context.getPackageName(),
					PackageManager.GET_META_DATA);
			Bundle metaData = appInfo.metaData;
			// When the app declares no meta-data, metaData is null and this line throws; the catch
			// below logs it and scode stays 0.
			if (metaData.containsKey("metricsScode")) {
				this.scode = metaData.getInt("metricsScode");
				PushLog.inst().log("PushReporter.setMetricsScodeFromManifest, will upload thirdparty tokenstate, get metricsScode from AndroidManifest, metricsScode = " + scode);
			}else {
				PushLog.inst().log("PushReporter.setMetricsScodeFromManifest, will upload thirdparty tokenstate, get metricsScode from AndroidManifest, metricsScode = " + scode);
			}
		} catch (Exception e) {
			PushLog.inst().log("PushReporter.AppPackageUtil, getmetricsScode error: " + StringUtil.exception2String(e));
		}
	}

	/**
	 * The manifest is read only while scode is 0, and ReportMertics is created only on the first
	 * call. If scode is still 0 then, later calls never build the worker.
	 */
	private void initMetricsWorker(Context context) {
		if (scode == 0) {
			setMetricsScodeFromManifest(context);
		}

		if (reportmetrics == null) {
			reportmetrics = new ReportMertics();
			if (scode != 0) {
				reportmetrics.initMetricsWorker(context, AppInfo.HIIDO_APP_KEY, AppInfo.getYYPushVersion());
			}
		}
	}

	/**
	 * Order matters: statisAPI must exist before the pending JiGuang wake is replayed, otherwise
	 * reportJiGuangWakeSucEvtToHiido would only store it again.
	 */
	public synchronized void init(Context context) {
		mContext = context;
		initMetricsWorker(context);
		initHiidoSdk(context);
		if (saveJiGuangWakeReporWakeType != 0) {
			reportJiGuangWakeSucEvtToHiido(saveJiGuangWakeReportAid, saveJiGuangWakeReporWakeType);
		}
	}

	/**
	 * Assumes init has run; there is no null check on statisAPI and no catch here.
	 */
	public void reportRun() {
		statisAPI.c(0L);
	}

	/**
	 * Always passes 10L as the return code, with k in the URI slot. The report is dropped when
	 * reportmetrics is null, the ext-report switch is off, or scode is 0.
	 */
	public synchronized void newReportReturnCodeToMetrics(String uri, String k) {

		PushLog.inst().log("PushReporter.newReportReturnCodeToMetrics: upload to metrics, code = " + k);

		if (reportmetrics != null) {
			try {
				if (!PushSPHelper.getInstance().getConfPushExtReport(mContext)) {
					PushLog.inst().log("PushReporter- newReportReturnCodeToMetrics: dont report");
					return;
				}
				reportmetrics.reportReturnCode(scode, uri, 10L, k);
			} catch (Throwable e) {
				Log.e(TAG, "newReportReturnCodeToMetrics: ", e);
			}
		}
	}

	public synchronized void newReportFailEvtToHiido(long aid, String uri, String uriVal, String k1, String k1val) {

		PushLog.inst().log("PushReporter- newReportFailEvtToHiido: upload fail to hiido, aid = " + uri);

		if (statisAPI != null) {
			try {
				if (!PushSPHelper.getInstance().getConfPushExtReport(mContext)) {
					PushLog.inst().log("PushReporter- newReportFailEvtToHiido: dont report, aid=" + uri);
					return;
				}
				// uriVal fills both of the two value slots that follow uri.
				statisAPI.a(aid, uri, uriVal, uriVal, k1, k1val);
			} catch (Throwable e) {
				Log.e(TAG, "newReportFailEvtToHiido: ", e);
			}
		}
	}

	public synchronized void newReportSucEvtToHiido(long aid, String uri, String uriVal) {

		PushLog.inst().log("PushReporter- newReportSucEvtToHiido: upload success to hiido, aid = " + uri);

		if (statisAPI != null) {
			try {
				if (!PushSPHelper.getInstance().getConfPushExtReport(mContext)) {
					PushLog.inst().log("PushReporter- newReportSucEvtToHiido: dont report, aid=" + uri);
					return;
				}
				// The success form uses the fixed values "200" and 0L, with uriVal last.
				statisAPI.a(aid, uri, "200", 0L, uriVal);
			} catch (Throwable e) {
				Log.e(TAG, "newReportSucEvtToHiido: ", e);
			}
		}
	}

	public synchronized void uploadHttpResponseToHiido(int errorCode, String aid, String k1val) {

		PushLog.inst().log("PushReporter- uploadHttpResponseToHiido before upload aid = " + aid);

		if (statisAPI != null) {
			try {
				if (!PushSPHelper.getInstance().getConfPushExtReport(mContext)) {
					PushLog.inst().log("PushReporter- uploadHttpResponseToHiido: dont report, aid=" + aid);
					return;
				}

				// Both the bind account and the token come from TokenStore at send time, not from
				// the caller.
				long bindAcount = TokenStore.getInstance().getBindAccount();
				String yyToken = TokenStore.getInstance().getTokenID();
				PushLog.inst().log("PushReporter- uploadHttpResponseToHiido begin to upload aid = " + aid);
				// REPORT_SUCCESS sends "200"; REPORT_FAILED sends "401"; REPORT_TIMEOUT or any
				// other code takes the last branch. For example, errorCode 2 sends "0", "0",
				// k1val. k1val is not used on success.
				if (errorCode == REPORT_SUCCESS) {
					statisAPI.a(bindAcount, aid, "200", 0L, yyToken);

				} else if (errorCode == REPORT_FAILED) {
					statisAPI.a(bindAcount, aid, "401", "401", k1val, yyToken);

				} else {
					statisAPI.a(bindAcount, aid, "0", "0", k1val, yyToken);
				}
			} catch (Throwable e) {
				Log.e(TAG, "uploadHttpResponseToHiido: ", e);
			}
		}
	}

	/**
	 * The shorter overloads fill the missing bak fields with "" and end in the four-argument
	 * version.
	 */
	public void reportEvent(String eid) {
		reportEvent(eid, "", "", "");
	}

	public void reportEvent(String eid, String bak1) {
		reportEvent(eid, bak1, "", "");
	}

	public void reportEvent(String eid, String bak1, String bak2) {
		reportEvent(eid, bak1, bak2, "");
	}

	/**
	 * 上报事件
	 *
	 * @param eid
	 * @param bak1
	 * @param bak2
	 * @param bak3
	 */
	public synchronized void reportEvent(String eid, String bak1, String bak2, String bak3) {
		try {
			// The switch is checked before statisAPI, and only Exception is caught here, not
			// Throwable.
			if (!PushSPHelper.getInstance().getConfPushExtReport(mContext)) {
				PushLog.inst().log("PushReporter- reportEvent: dont report,event=" + eid);
				return;
			}
			if (statisAPI != null) {
				// Every event carries the business app key and version, network type and ROM
				// display string, plus the three caller-supplied bak fields.
				e0 builder = new e0();
				builder.a("event", eid);
				builder.a("business_app", AppRuntimeUtil.getAppKey(mContext));     // 业务的app key
				builder.a("business_appver", AppRuntimeUtil.getAppVersion(mContext));     // 业务的app的版本号
				builder.a("net", NetUtil.getNetWorkType(mContext));
				builder.a("rom", RomUtils.getRomInfo().display());

				builder.a("bak1", bak1);
				builder.a("bak2", bak2);
				builder.a("bak3", bak3);
				statisAPI.a("pushevent", builder, true, true);
				PushLog.inst().log("PushReporter.reportEvent:" + builder);
			}
		} catch (Exception e) {
			Log.e(TAG, "reportEvent exception:" + e);
		}
	}

	/**
	 * Not synchronized, unlike most senders. The reason string travels as the "reportReason"
	 * property under the bind account.
	 */
	public void reportThirdTokenEventToHiido(String state, String reason) {

		PushLog.inst().log("PushReporter.reportThirdTokenEventToHiido eid:" + state);

		try {
			if (!PushSPHelper.getInstance().getConfPushExtReport(mContext)) {
				PushLog.inst().log("PushReporter- reportThirdTokenEventToHiido: dont report");
				return;
			}
			if (statisAPI != null) {
				Property property = new Property();
				property.putString("reportReason", reason);
				statisAPI.a(TokenStore.getInstance().getBindAccount(), "reportThirdPartyTokenEvent", state, property);
			}
		} catch (Throwable e) {
			Log.e(TAG, "reportThirdTokenEventToHiido: ", e);
		}

	}


	public synchronized void reportRegisterEventToHiido(String state) {
		try {
			if (!PushSPHelper.getInstance().getConfPushExtReport(mContext)) {
				PushLog.inst().log("PushReporter- reportRegisterEventToHiido: dont report");
				return;
			}
			if (statisAPI != null) {
				Property property = new Property();
				property.putString("registerPushSdkEventId", state);
				PushLog.inst().log("PushReporter.reportRegisterEventToHiido state:" + state);
				// The state goes in the property, and the device manufacturer is used as the
				// label.
				statisAPI.a(TokenStore.getInstance().getBindAccount(), "registerPushSdkEventId", Build.MANUFACTURER, property);
			}
		} catch (Exception e) {
			Log.e(TAG, "reportRegisterEventToHiido exception:" + e);
		}
	}

	public void reportFetchOutlieMsgEventToHiido(String eventId, String label, Map<String, String> map) {
		try {
			if (!PushSPHelper.getInstance().getConfPushExtReport(mContext)) {
				PushLog.inst().log("PushReporter- reportFetchOutlieMsgEventToHiido: dont report");
				return;
			}
			if (statisAPI != null) {
				Property property = new Property();
				// Each map entry is copied into the Property. A null map throws here, and the
				// Throwable handler logs it.
				Set<Entry<String, String>> entrySet = map.entrySet();
				for (Entry<String, String> entry : entrySet) {
					property.putString(entry.getKey(), entry.getValue());
				}
				statisAPI.a(TokenStore.getInstance().getBindAccount(),eventId, label, property);
			}
		} catch (Throwable e) {
			Log.e(TAG, "reportFetchOutlieMsgEventToHiido: ", e);
		}

	}

	/**
	 * Unlike the other senders, this one neither checks getConfPushExtReport nor catches
	 * exceptions; the caller supplies the bind account.
	 */
	public synchronized void reportNotificationEventToHiido(long bindAcc,String eid, String label, Property map) {
		PushLog.inst().log("PushReporter.reportNotificationEventToHiido, label:" + label + ", eid:" + eid);
		if(null != statisAPI){
			statisAPI.a(bindAcc, eid, label, map);
		}
	}


	/**
	 * statisAPI is checked on the caller thread. The work then runs on PushThreadPool and only in
	 * the main process.
	 */
	public void reportPermissionEventToHiido(final String state, final boolean isPermission) {
		if (null != statisAPI) {
			PushThreadPool.getPool().execute(new Runnable() {
				@Override
				public void run() {
					try {
						if (!AppRuntimeUtil.isMainProcess(mContext)) {
							return;
						}
						long lastPermisionRreportTime = PushSPHelper.getInstance().getConfPushPermissionRreportTime(mContext);
						long currentTime = System.currentTimeMillis();
						int permission = isPermission ? 1 : 0;
						int lastPermission = PushSPHelper.getInstance().getConfPushPermission(mContext);
						Property property = new Property();
						property.putString("NotificationPermission", String.valueOf(permission));
						// With the ext-report switch on, every call sends and stored state is
						// untouched. Otherwise a report goes out only on a new day or a changed
						// permission. Example: stored permission 1, same day, isPermission false
						// gives 0 != 1, so it sends and stores 0 and the current time.
						if (PushSPHelper.getInstance().getConfPushExtReport(mContext)) {
							PushLog.inst().log("PushReporter.reportPermissionEventToHiido22, label:" + state + ", eid:" + "NotificationPermission");
							statisAPI.a(TokenStore.getInstance().getBindAccount(),"NotificationPermission", state, property);
						}else{
							//不是同一天或权限状态有变化时才上报
							if (!TimeUtil.compareIsSameDay(currentTime,lastPermisionRreportTime) || lastPermission != permission) {
								// Stored before sending, so a send that throws still counts as
								// reported for today.
								PushSPHelper.getInstance().setConfPushPermission(mContext,permission);
								PushSPHelper.getInstance().setConfPushPermissionReport(mContext,currentTime);
								//上报通知权限
								PushLog.inst().log("PushReporter.reportPermissionEventToHiido11, label:" + state + ", eid:" + "NotificationPermission");
								statisAPI.a(TokenStore.getInstance().getBindAccount(),"NotificationPermission", state, property);
							}
						}

					}catch (Throwable e){
						e.printStackTrace();
					}

				}
			});

		}
	}


	/**
	 * 极光唤起成功事件只上报一次，statisAPI未初始化时先记录唤起方式
	 * 唤起方式：START_SERVICE、BIND_SERVICE、CONTENTPROVIDER
     */
	public synchronized void reportJiGuangWakeSucEvtToHiido(long aid, int jiGuangType) {
		try {
			PushLog.inst().log("PushReporter.reportJiGuangWakeSucEvtToHiido");
			if (statisAPI == null) {
				PushLog.inst().log("PushReporter.reportJiGuangWakeSucEvtToHiido statisAPI is null, wait initHiidoSdk continue to report");
				// Only the first pending wake is kept; other wakes before init are ignored.
				if (saveJiGuangWakeReporWakeType == 0) {
					saveJiGuangWakeReporWakeType = jiGuangType;
					saveJiGuangWakeReportAid = aid;
				}
				return;
			}
			// The class lock on top of the instance lock guards the once-only flag.
			synchronized (PushReporter.class) {
				if (!isReportedJiGuangWake) {
					// Clearing the pending type stops init from replaying it. The flag is set
					// before the switch check, so a disabled switch still uses up the single
					// report.
					saveJiGuangWakeReporWakeType = 0;
					isReportedJiGuangWake = true;
					if (!PushSPHelper.getInstance().getConfPushExtReport(mContext)) {
						PushLog.inst().log("PushReporter- reportJiGuangWakeSucEvtToHiido: dont report");
						return;
					}else{
						PushLog.inst().log("PushReporter- reportJiGuangWakeSucEvtToHiido start to upload to hiido, wakeType:" + jiGuangWakeType2WakeName(jiGuangType));
						statisAPI.a(aid, "JiGuangEffectiveAwakeEvt", "200", 0L, jiGuangWakeType2WakeName(jiGuangType));
					}
				} else {
					PushLog.inst().log("PushReporter.reportJiGuangWakeSucEvtToHiido has reported to hiido, wakeType:" + jiGuangWakeType2WakeName(jiGuangType));
				}
			}

		} catch (Exception e) {
			PushLog.inst().log("PushReporter.reportJiGuangWakeSucEvtToHiido exception:" + e);
		}
	}

	/**
	 * Maps 1, 2 and 4 to the wake names; any other value, such as 0 or 3, yields "".
	 */
	public static String jiGuangWakeType2WakeName(int jiGuangWakeType) {
		String wakeName = "";
		switch (jiGuangWakeType) {
			case 1:
				wakeName = START_SERVICE;
				break;

			case 2:
				wakeName = BIND_SERVICE;
				break;

			case 4:
				wakeName = CONTENTPROVIDER;
				break;

			default:
				break;
		}
		return wakeName;
	}

}
