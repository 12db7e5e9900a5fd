package com.yy.pushsvc.services.outline;

import android.app.Service;
import android.content.Intent;
import android.os.HandlerThread;
import android.os.IBinder;
import android.os.RemoteException;
import android.util.Log;

import com.yy.hiidostatis.inner.util.hdid.DeviceProxy;
import com.yy.pushsvc.core.AppInfo;
import com.yy.pushsvc.core.executor.PushThreadPool;
import com.yy.pushsvc.core.log.PushLog;
import com.yy.pushsvc.services.outline.aidl.IPushSvcInterface;
import com.yy.pushsvc.services.outline.aidl.IPushUnreadCallback;
import com.yy.pushsvc.services.outline.aidl.PushUnreadMsg;
import com.yy.pushsvc.util.AppRuntimeUtil;
import com.yy.pushsvc.util.PushFileHelper;
import com.yy.pushsvc.util.PushSPHelper;

import java.net.URLEncoder;
import java.util.HashMap;
import java.util.Map;

import org.json.JSONObject;

/**
 * Polls the pull endpoint on its own HandlerThread and passes results to the callback registered
 * through iPushSvcInterface.
 */
public class FetchOutlineMsgService extends Service {
    public static final String TAG = "FetchOutlineMsgService";

    /**
     * 1000*60*5 = 300000 ms, so the first pull comes 5 minutes after the loop starts.
     */
    public static final long FIRST_EXEC_DELAY_TIME = 1000*60*5;

    /**
     * @unreadMsg {
     *                jsonString:
     *                type:
     *            }
     */
    public IPushUnreadCallback fetchCallback;

    //配置中心返回的域名标识
    public boolean isTestEvn = false;
    //配置中心是否开启拉取离线消息功能
    public boolean isEnable = false;
    //为保证服务只启动一次
    public boolean isStart = false;

    /**
     * Interval in seconds, shared by every instance in the process. It starts at 15, matching
     * LoopRunner.MIN_TIME.
     */
    public static long lastDelaySec = 15;

    public long account;
    public int appid;

    public IPushSvcInterface.Stub iPushSvcInterface = new IPushSvcInterface.Stub() {
        @Override
        public void setDispacthUnreadMsg(IPushUnreadCallback callback) throws RemoteException {
            // Only one callback is kept; a later registration replaces the earlier one.
            fetchCallback = callback;
        }
    };

    public final HandlerThread handlerThread = new HandlerThread("fetch_outline_msg_thread");
    public final LoopRunner loopRunner;

    public FetchOutlineMsgService() {
        // The thread must be started before LoopRunner asks it for its looper.
        handlerThread.start();
        loopRunner = new LoopRunner(handlerThread, new Runnable() {
            @Override
            public void run() {
                PushLog.inst().log("FetchOutlineMsgService LoopRunner run");
                runnerBody();
            }
        });
    }

    @Override
    public IBinder onBind(Intent intent) {
        // Binding is the start path: every bind runs startCommand with the bind intent.
        startCommand(intent);
        return iPushSvcInterface;
    }

    @Override
    public void onCreate() {
        super.onCreate();
        // Must be set before CronetUtils first builds its host names.
        AppInfo.httpsDNS = PushSPHelper.getInstance().getConfUrlDomain(this);
        PushLog.inst().log("FetchOutlineMsgService.onCreate()");
        AppInfo.instance().setAppVersion(AppRuntimeUtil.getAppVersion(getBaseContext()));
        initPushFileHelper();
    }

    @Override
    public void onDestroy() {
        super.onDestroy();
        // Pending runs are removed only when the loop could have been started.
        if (isEnable || isStart) {
            loopRunner.onStop();
        }
        handlerThread.quit();
        PushLog.inst().log("FetchOutlineMsgService.onDestroy()");

    }

    private void initPushFileHelper() {
        try {
            PushFileHelper.instance()
                    .init(getBaseContext())
                    .setLogConfig(AppInfo.instance().getLogConfig(getBaseContext()));
            PushLog.inst().log("FetchOutlineMsgService- initLog>>>>>>.");
        } catch (Throwable t) {
            PushLog.inst().log("FetchOutlineMsgService- initPushFileHelper: ");
        }
    }

    /**
     * - deviceId 设备id
     * - appid appid
     * - lastPullSec 本次拉取消息的时间
     * - lastDelaySec 拉取消息的时间间隔s
     * - isFrontGround 是否前台
     * - ver sdk版本
     * - extJson 自定义扩展字段
     * - uid 账号
     */
    private String requestParams(final long lastDelaySec) {
        StringBuilder builder = new StringBuilder();
        try {
            boolean isFrontGround = false;
            // Without a registered callback, the request reports background ("0").
            if (fetchCallback != null) {
                isFrontGround = fetchCallback.isActivityFrontGround();
            }

            final boolean finalIsFrontGround = isFrontGround;
            final Map<String, String> params = new HashMap<String, String>() {
                {
                    put("deviceId", DeviceProxy.getHdid(getBaseContext()));
                    put("appid", appid + "");
                    // Sent in milliseconds from System.currentTimeMillis.
                    put("lastPullSec", "" + System.currentTimeMillis());
                    put("lastDelaySec", "" + lastDelaySec);
                    put("isFrontGround", finalIsFrontGround ? "1" : "0");
                    put("ver", "" + AppInfo.getYYPushVersion());
                    put("extJson", "");
                    put("uid", "" + account);
                }
            };

            int index = 0;
            // HashMap order is unspecified, so the query parameter order can vary. Each value is
            // UTF-8 URL-encoded, giving for example "appid=1&uid=0&...".
            for (String key : params.keySet()) {
                if (index > 0) {
                    builder.append("&");
                }
                builder.append(String.format("%s=%s", key, URLEncoder.encode(params.get(key), "utf-8")));
                index++;
            }
        } catch (Throwable t) {
            PushLog.inst().log("requestParams failed!" + Log.getStackTraceString(t));
        }
        // On failure, whatever was built so far is returned, possibly an empty string.
        return builder.toString();
    }

    /**
     * The HTTP request and its callback run inside this call, so the next run is scheduled only
     * after the response has been handled.
     */
    private synchronized void runnerBody() {
        try {
            final String reqParams = requestParams(lastDelaySec);
            PushLog.inst().log("FetchOutlineMsgService runnerBody reqParams: " + reqParams);
            CronetUtils.getsInstance(isTestEvn).getOutlineMsgFromNet(true, reqParams, new Callback() {
                @Override
                public void onSuccess(int ret, String data) {
                    try {
                        PushLog.inst().log("FetchOutlineMsgService runnerBody parseJson: " + data);
                        String srtLog = "runnerBody parseJson: " + data;
                        // A response without a "data" object throws here. The finally block then
                        // reschedules with the previous interval.
                        JSONObject dataObj = new JSONObject(data).optJSONObject("data");

                        // Defaults to 15 when absent. A value of -1 makes LoopRunner stop polling.
                        long delaySec = dataObj.optLong("delaySec", 15);
                        lastDelaySec = delaySec;
                        String unreadMsgs = dataObj.optString("msgs", "");
                        // If the callback's binder is dead, this round's messages are not
                        // delivered.
                        if (fetchCallback != null && fetchCallback.asBinder().isBinderAlive()) {
                            fetchCallback.callback(new PushUnreadMsg("quic", unreadMsgs));
                        }
                    } catch (Throwable t) {
                        PushLog.inst().log("FetchOutlineMsgService,runnerBody parseJson failed!!" + data);
                    } finally {
                        // Runs in finally so polling continues even when parsing fails.
                        loopRunner.onUpdate(lastDelaySec);
                    }
                }
                @Override
                public void onFailed(int ret, String data) {
                    PushLog.inst().log("FetchOutlineMsgService,runnerBody request failed!! code=" + ret+",msg="+data);
                    // Example: 15 → 30 → 60 → 120 → 240 → 480, which LoopRunner clamps to 300 when
                    // scheduling. Since 480 ≥ 300, the next failure stores 300.
                    lastDelaySec = lastDelaySec < 300 ? lastDelaySec * 2 : 5 * 60;
                    loopRunner.onUpdate(lastDelaySec);
                }
            });
        } catch (Throwable t) {
            PushLog.inst().log(TAG + " runnerBody " + Log.getStackTraceString(t));
        }
    }

    private void startCommand(Intent intent) {
        //  根据配置中心的开关 开启功能
        if (intent != null && intent.hasExtra("isEnable")) {
            // Extras are read only when "isEnable" is present; otherwise earlier values are kept.
            isEnable = intent.getBooleanExtra("isEnable", false);
            isTestEvn = intent.getBooleanExtra("isTestEvn", false);
            appid = intent.getIntExtra("appid", 1);
            account = intent.getLongExtra("account", 0);
        }
        PushLog.inst().log(TAG + ".isEnableFetchOutlineMsg=" + isEnable + ",isTestEvn=" + isTestEvn + "，appid=" + appid);
        // isStart is set on the pool thread only after CronetUtils is initialised.
        if (isEnable && !isStart) {
            PushThreadPool.getPool().execute(new Runnable() {
                @Override
                public void run() {
                    String msg = "start time= " + System.currentTimeMillis();
                    CronetUtils.getsInstance(isTestEvn).init(getBaseContext());
                    msg = "end time= " + System.currentTimeMillis();
                    isStart = true;
                    //Service启动
                    loopRunner.onStart(FIRST_EXEC_DELAY_TIME);
                }
            });
        }
    }
}
