/*
 * Front door of a push SDK that starts several push channels, forwards tokens and callbacks to the
 * host app, and sends click, display and tag requests to report and HTTP helpers. A single
 * instance comes from the nested holder, and a static map keyed by channel name holds one register
 * object per channel. init must run first: it stores the context, wraps the caller's callbacks and
 * starts registration, and most of that work runs on the shared push thread pool. Setters for log,
 * option and template config write into shared singletons that init and its background tasks read
 * later.
 */
package com.yy.pushsvc;

import android.content.Context;
import android.content.Intent;
import android.content.IntentFilter;
import android.os.Build;
import android.util.Log;

import com.yy.hiidostatis.api.HiidoSDK;
import com.yy.hiidostatis.inner.util.hdid.DeviceProxy;
import com.yy.pushsvc.adaptor.FixHandleManager;
import com.yy.pushsvc.bridge.IPreMsgAdapter;
import com.yy.pushsvc.bridge.IPushCallback;
import com.yy.pushsvc.bridge.IYYPushTokenCallback;
import com.yy.pushsvc.bridge.YYPushCallBackManager;
import com.yy.pushsvc.core.AppInfo;
import com.yy.pushsvc.core.OptionConfig;
import com.yy.pushsvc.core.executor.PushThreadPool;
import com.yy.pushsvc.core.log.ILogHandler;
import com.yy.pushsvc.core.log.LogConfig;
import com.yy.pushsvc.core.log.LogcatHandler;
import com.yy.pushsvc.core.log.PushLog;
import com.yy.pushsvc.model.TicketInfo;
import com.yy.pushsvc.model.TokenRegisterState;
import com.yy.pushsvc.model.TokenStore;
import com.yy.pushsvc.receiver.NetworkChangeReceiver;
import com.yy.pushsvc.register.IRegister;
import com.yy.pushsvc.register.RegisterGetui;
import com.yy.pushsvc.register.RegisterHms;
import com.yy.pushsvc.register.RegisterJPush;
import com.yy.pushsvc.register.RegisterMeizu;
import com.yy.pushsvc.register.RegisterMipush;
import com.yy.pushsvc.register.RegisterOppo;
import com.yy.pushsvc.register.RegisterUpush;
import com.yy.pushsvc.register.RegisterVivo;
import com.yy.pushsvc.register.RegisterYYPush;
import com.yy.pushsvc.services.outline.FetchOutlineMsgLocalService;
import com.yy.pushsvc.services.report.PushDelTagHttp;
import com.yy.pushsvc.services.report.PushReporter;
import com.yy.pushsvc.services.report.PushSetTagHttp;
import com.yy.pushsvc.services.report.YYPushDeviceInfoHttp;
import com.yy.pushsvc.services.report.YYPushReportStatisticsHttp;
import com.yy.pushsvc.services.report.YYTokenBindHttp;
import com.yy.pushsvc.services.report.YYTokenUnBindHttp;
import com.yy.pushsvc.template.TemplateConfig;
import com.yy.pushsvc.template.TemplateManager;
import com.yy.pushsvc.util.AppPackageUtil;
import com.yy.pushsvc.util.AppRuntimeUtil;
import com.yy.pushsvc.util.AppStateTracker;
import com.yy.pushsvc.util.NotificationUtil;
import com.yy.pushsvc.util.PushFileHelper;
import com.yy.pushsvc.util.PushSPHelper;
import com.yy.pushsvc.util.RomUtils;
import com.yy.pushsvc.util.StringUtil;

import java.util.HashMap;
import java.util.HashSet;
import java.util.Map;
import java.util.Set;

import org.json.JSONArray;

public class YYPush {
    public static String TAG = "YYPush";
    /**
     * Static guard that init sets on its first call; volatile so a thread reading it sees the
     * latest write.
     */
    public static volatile boolean mInit = false;
    public boolean jgEnable = true;

    /**
     * Built once in a double-brace initializer; lookups elsewhere use these exact, case-sensitive
     * keys, and get returns null for any other key.
     */
    public static Map<String, IRegister> mRegisters = new HashMap<String, IRegister>() {{
        put("HUAWEI", new RegisterHms());
        put("Xiaomi", new RegisterMipush());
        put("Umeng", new RegisterUpush());
        put("GeTui", new RegisterGetui());
        put("JiGuang", new RegisterJPush());
        put("Meizu", new RegisterMeizu());
        put("OPPO", new RegisterOppo());
        put("vivo", new RegisterVivo());
        put("yypush", new RegisterYYPush());
    }};

    /**
     * Returns the instance held in Holder, which the JVM builds when Holder is first initialized,
     * so it is created on the first call here.
     */
    public static YYPush getInstace() {
        return Holder.instance;
    }

    public static class Holder {
        public static YYPush instance = new YYPush();
    }

    /**
     * Set only by init; bindAccount, unBindAccount and the tag methods pass this field, so before
     * init they pass null.
     */
    public Context mContext = null;

    public Context getContext() {
        return mContext;
    }

    // 上报点击事件到 hiido
    public int uploadClickEvtToHiido(Context context, String account, long msgid, long pushid) {
        // Same as the five-argument form with isUnreadMsg false.
        return uploadClickEvtToHiido(context, account, msgid, pushid, false);
    }

    public int uploadNotificationShowEvtToHiido(Context context, String account, long msgid, long pushid, boolean isUnreadLocalIntent) {
        PushLog.inst().log(TAG + "- uploadNotificationShowEvtToHiido msgid:" + msgid + ", pushid:" + pushid + ", channelType:" + account + ", isUnreadMsg:" + isUnreadLocalIntent);
        // Rejects only when both ids are zero; one non-zero id is enough, e.g. msgid 0 with pushid
        // 7 is reported and returns 0.
        if (pushid == 0 && msgid == 0) {
            return -101;
        }
        //statistic: notification show
        TokenStore.getInstance().uploadNotificationShowReport(context, account, msgid, pushid, isUnreadLocalIntent);
        return 0;
    }

    /*上报点击事件
       msgid:上报使用
       pushid:上报使用
       isUnreadMsg:是否为未读数消息
   */
    public int uploadClickEvtToHiido(Context context, String account, long msgid, long pushid, boolean isUnreadMsg) {
        PushLog.inst().log(TAG + "- uploadClickEvtToHiido msgid:" + msgid + ", pushid:" + pushid + ", channelType:" + account);
        if (pushid == 0 && msgid == 0) {
            return -101;
        }
        // 通道获取点击消息
        TokenStore.getInstance().uploadChannelReportStatistics(context, account, msgid, pushid, 4, isUnreadMsg);
        return 0;
    }


    public void init(Context context, IYYPushTokenCallback tokenCallback, IPushCallback pushcallback) {
        // The guard is set before any setup work, so a second call returns at once even if the
        // first one later failed partway.
        if (mInit) {
            PushLog.inst().log(TAG + "- init already mInit=" + mInit);
            return;
        } else {
            mInit = true;
        }

        mContext = context;
        AppInfo.setAbroad(false);

        try {
            // The log config is read once here, so only a setLogConfig or setLogDir call made
            // before init is seen by this step; a failure is logged and init continues.
            LogConfig config = AppInfo.instance().getLogConfig(mContext);
            PushFileHelper.instance().init(context).setLogConfig(config);
        } catch (Throwable e) {
            PushLog.inst().log(TAG + "- init: initLog failed!" + Log.getStackTraceString(e));
        }

        // Runs later on the pool, so the option flags it copies into preferences are whatever
        // setOptionConfig held when the task starts, not when init was called.
        PushThreadPool.getPool().execute(new Runnable() {
            @Override
            public void run() {
                PushSPHelper.getInstance().setConfPushExtReport(context, AppInfo.instance().getOptConfig().optEnableExtReport ? 1 : 0);
                YYPushCallBackManager.getInstance().setTemplateManager(TemplateManager.getInstance());
                PushSPHelper.getInstance().setConfPushEnv(context, AppInfo.instance().getOptConfig().optTestModle ? 1 : 0);
                AppInfo.instance().setAppVersion(AppRuntimeUtil.getAppVersion(context));
                AppRuntimeUtil.getMetaDataParmas(context);

                // The startup summary and FixHandleManager.fixed run only in the main process.
                if (AppRuntimeUtil.isMainProcess(context)) {
                    StringBuffer sb = new StringBuffer("\n");
                    sb.append("\n").append(">>>>>>>>>>>>>>>>>>YYPush.init.Mainland<<<<<<<<<<<<<<<<<<<<");
                    sb.append("\n").append("- pushVer: 4.0.56");
                    sb.append("\n").append("- hdid: " + DeviceProxy.getHdid(context));
                    sb.append("\n").append("- pushAppid: " + AppRuntimeUtil.getAppKey(context));
                    sb.append("\n").append("- romInfo: " + RomUtils.getRomInfo());
                    sb.append("\n").append("- manufactor: " + Build.MANUFACTURER);
                    sb.append("\n").append("- efoxid: " + AppRuntimeUtil.getPushEfoxAppId(context));
                    sb.append("\n").append("- customSet: " + AppInfo.instance().getOptConfig());
                    PushLog.inst().log(TAG + "- InitPush BaseInfo: " + sb.toString());

                    FixHandleManager.getInstance(context).fixed();
                }
            }
        });

        //set IYYPushCallback 传递至业务层
        YYPushCallBackManager.getInstance().setPushCallback(pushcallback);
        // Wraps the caller's callback so both paths log first and a null callback is tolerated.
        YYPushCallBackManager.getInstance().setPushTokenCallBack(new IYYPushTokenCallback() {
            @Override
            public void onFailed(int state) {
                PushLog.inst().log(TAG + "- IYYPushTokenCallback onFailed: " + state);
                if (tokenCallback != null)
                    tokenCallback.onFailed(state);
            }

            @Override
            public void onSuccess(String token) {
                try {
                    PushLog.inst().log(TAG + "- IYYPushTokenCallback token:" + token);
                    // An empty or null token is neither forwarded nor treated as a failure, so the
                    // caller hears nothing for it.
                    if (!StringUtil.isNullOrEmpty(token)) {
                        //设置至 HiidoSDK
                        HiidoSDK.x().a(token);
                        if (tokenCallback != null)
                            tokenCallback.onSuccess(token);
                    }
                } catch (Throwable e) {
                    PushLog.inst().log(TAG + "- IYYPushTokenCallback onSuccess: " + e);
                }
            }
        });

        try {
            // Errors thrown while scheduling registration go to logcat, not PushLog, and init
            // still returns normally.
            asyncinitAllPush(context);
        } catch (Throwable e) {
            Log.e(TAG, "YYPush init:", e);
        }
    }

    public boolean isJgEnable() {
        return jgEnable;
    }

    public void setJgEnable(boolean jgEnable) {
        this.jgEnable = jgEnable;
    }

    // ====== init setOptionConfig
    public void setOptionConfig(OptionConfig config) {
        if (config == null) {
            return;
        }
        AppInfo.instance().setOptConfig(config);
    }

    // ====== set PreMsgAdapter
    public void setPreMsgAdapter(IPreMsgAdapter mInstance) {
        YYPushCallBackManager.getInstance().setPreMsgAdapter(mInstance);
    }

    // ====== init Template Config
    public void setTemplateConfig(TemplateConfig config) {
        TemplateManager.getInstance().setConfig(config);
    }

    // ====== init setLogHandler  ======
    public void setLogHandler(Context context, ILogHandler iLogHandler) {
        if (iLogHandler == null) {
            iLogHandler = new LogcatHandler(context, null);
        }

        PushLog.inst().init(context, iLogHandler);
    }

    // ====== init setLogDir   ======
    /**
     * @deprecated 请使用{@link YYPush#setLogConfig(LogConfig config)}
     */
    @Deprecated
    public void setLogDir(String logDir) {
        if (logDir == null) {
            return;
        }
        // Wraps the directory in a LogConfig with fixed flags, replacing any config set before.
        LogConfig config = new LogConfig(logDir, false, true);
        AppInfo.instance().setLogConfig(config);
    }

    // ====== init setLogConfig ======
    public void setLogConfig(LogConfig config) {
        if (config == null) {
            return;
        }
        AppInfo.instance().setLogConfig(config);
    }

    /**
     * The badge methods only delegate; the returned count or status comes from TemplateManager.
     */
    public int addBadgeCount(int delta) {
        return TemplateManager.getInstance().addBadgeCount(delta);
    }

    public int reduceBadgeCount(int delta) {
        return TemplateManager.getInstance().reduceBadgeCount(delta);
    }

    public int clearBadgeCount() {
        return TemplateManager.getInstance().clearBadgeCount();
    }

    /**
     * bind moblie to account
     *
     * @param account
     * @param loginType
     */
    public int bindAccount(String account, int loginType, String savedInfo) {
        // Uses the context stored by init together with a TicketInfo built from the three
        // arguments.
        return YYTokenBindHttp.getinstance().bindAccount(mContext, new TicketInfo(account, loginType, savedInfo));
    }

    /**
     * unbind moblie from account
     *
     * @param account
     */
    public int unBindAccount(String account) {
        return YYTokenUnBindHttp.getinstance().unBindAccount(mContext, account);
    }

    /** Sets this device's push tags (replacing the old ones): 0, -101 for no tags, -103 while a request runs. */
    public int setTag(JSONArray tags) {
        return PushSetTagHttp.getInstance().submit(mContext, tags, false);
    }

    /** Adds tags to this device's push tags. */
    public int appendTag(JSONArray tags) {
        return PushSetTagHttp.getInstance().submit(mContext, tags, true);
    }

    /** Removes tags from this device's push tags. */
    public int delTag(JSONArray tags) {
        return PushDelTagHttp.getInstance().submit(mContext, tags);
    }

    /**
     * Passes all five arguments unchanged to TemplateManager.dealWithCustomImMsg.
     */
    public void dealWithCustomNotificaion(String nsTemplate, long msgid, String extInfo, int reportType, int localIntent) {
        TemplateManager.getInstance().dealWithCustomImMsg(nsTemplate, msgid, extInfo, reportType, localIntent);
    }


    // init All configure
    private void asyncinitAllPush(Context context) {
        PushLog.inst().log(TAG + "- asyncinitAllPush in:" + AppRuntimeUtil.getCurrentProcessName(context));

        //在非主进程直接进行umeng初始化与注册
        if (!AppRuntimeUtil.isMainProcess(context)) {
            PushLog.inst().log(TAG + "- asyncinitAllPush is GTservice process");
            mRegisters.get("Umeng").register(context, 1);
            return;
        }
        //主进程渠道统一初始化
        mRegisters.get("Umeng").register(context, 0);
        TemplateManager.getInstance().init(context, AppRuntimeUtil.getPushEfoxAppId(context));

        //for lifecycler
        AppStateTracker.appStateTracker(context);

        PushThreadPool.getPool().execute(new Runnable() {
            @Override
            public void run() {
                try {
                    // TokenStore and PushReporter are set up first because the report calls that
                    // follow read the bound account and token id from them; a failure here is
                    // logged and the channel steps below still run.
                    TokenStore.getInstance().init(context);
                    PushReporter.getInstance().init(context);
                    YYPushDeviceInfoHttp.getInstance().doReportThiradpartyTokenTask(context);
                    PushReporter.getInstance().newReportSucEvtToHiido(TokenStore.getInstance().getBindAccount(), "RegisterUmeng", TokenStore.getInstance().getTokenID());
                    // initPush状态
                    PushReporter.getInstance().reportRegisterEventToHiido("registerPushSdkState");
                } catch (Throwable e) {
                    PushLog.inst().log(TAG + "- asyncinitAllPush init, erro=" + e);
                }

                // These four steps run in order on this pool thread; reportNotificationPermission
                // queues yet another pool task.
                registerChannel(context);
                setupFetchOutlineMsg(context);
                reportNotificationPermission(context);
                registerNetWorkChangeReceiver(context);

                //处理msgstatistics
                try {
                    // A null result means nothing is pending, which is only logged.
                    JSONArray jsonArray = TokenStore.getInstance().getUnReportedStasticsFromDb(context);
                    if (jsonArray != null) {
                        PushLog.inst().log(TAG + "- asyncinitAllPush, doReportStatistics");
                        YYPushReportStatisticsHttp.getInstance().doReportStatisticsByHttp(context, jsonArray);
                    } else {
                        PushLog.inst().log(TAG + "- asyncinitAllPush, unDoReportStatistics");
                    }
                } catch (Throwable e) {
                    PushLog.inst().log(TAG + "- asyncinitAllPush report, erro=" + e);
                }
            }
        });
    }

    private void registerNetWorkChangeReceiver(Context context) {
        PushLog.inst().log(TAG + " - registerNetWorkChangeReceiver");
        try {
            // Each call registers a new receiver instance on the given context; a failure is
            // logged and nothing else is undone.
            IntentFilter filter = new IntentFilter("android.net.conn.CONNECTIVITY_CHANGE");
            context.registerReceiver(new NetworkChangeReceiver(), filter);
        } catch (Throwable e) {
            PushLog.inst().log(TAG + "- registerNetWorkChangeReceiver exception!" + Log.getStackTraceString(e));
        }
    }

    private void registerChannel(Context context) {

        //注册厂商通道
        String account = null;
        if (AppPackageUtil.isSupportXiaomi(context)) {
            account = "Xiaomi";
        } else if (AppPackageUtil.isSupportHms(context)) {
            account = "HUAWEI";
        } else if (AppPackageUtil.isSupportOpush(context)) {
            account = "OPPO";
        } else if (AppPackageUtil.isSupportMeizuPush(context)) {
            account = "Meizu";
        } else if (AppPackageUtil.isSupportVivoPush(context)) {
            account = "vivo";
        }

        Set<String> mRegisterSet = new HashSet<>();
        try {
            // When no vendor matches, the fallback register runs, and it joins the checked set
            // only if its register returns true.
            if (StringUtil.isNullOrEmpty(account)) {
                boolean isSupportedGetui = mRegisters.get("GeTui").register(context);
                if (isSupportedGetui) {
                    mRegisterSet.add("GeTui");
                }

            } else {
                mRegisterSet.add(account);
                // A key with no map entry makes get return null and the call throw, which the
                // catch below logs, skipping the remaining registrations.
                mRegisters.get(account).register(context);
            }

            // The fixed-key register is recorded and registered again here, after its earlier call
            // in asyncinitAllPush.
            mRegisterSet.add("Umeng");
            mRegisters.get("Umeng").register(context);

            //注册yypush
            mRegisters.get("yypush").register(context);

            //注册jpush
            mRegisters.get("JiGuang").register(context);
            //开启注册状态检查
            TokenRegisterState.getInstance().doStateCheck(mRegisterSet);
        } catch (Throwable e) {
            PushLog.inst().log(TAG + "- registerChannel: " + Log.getStackTraceString(e));
        }
    }

    private void reportNotificationPermission(Context context) {
        PushThreadPool.getPool().execute(new Runnable() {
            @Override
            public void run() {
                try {
                    // The permission result is sent to two reporters, once as a string and once
                    // with the device brand.
                    boolean isHas = NotificationUtil.isPermission(context);
                    PushReporter.getInstance().reportEvent("push_init_event", String.valueOf(isHas));
                    PushReporter.getInstance().reportPermissionEventToHiido(Build.BRAND, isHas);
                } catch (Throwable e) {
                    Log.e(TAG, "reportPermission Throwable:" + Log.getStackTraceString(e));
                }
            }
        });
    }

    private void setupFetchOutlineMsg(Context context) {
        try {
            final int sdk = android.os.Build.VERSION.SDK_INT;
            final boolean isEnable = AppInfo.instance().getOptConfig().optEnableOutline;
            final boolean isTestModle = AppInfo.instance().getOptConfig().optTestModle;
            PushLog.inst().log(TAG + "- setupFetchOutlineMsg: isEnableOutline=" + isEnable);
            //记录拉起广播开关的状态
            Map<String, String> extra = new HashMap<String, String>() {{
                put("FetchOutlineMsgEnable", String.valueOf(isEnable));
            }};
            // The switch state is reported whether or not the service is started.
            PushReporter.getInstance().reportFetchOutlieMsgEventToHiido("fetchOutlineMsgEnable", String.valueOf(AppRuntimeUtil.getAppKey(context)), extra);

            // API 21 与 22 上不启动
            if (isEnable && (sdk > 22 || sdk < 21)) {
                context.startService(new Intent(context, FetchOutlineMsgLocalService.class));
            }
        } catch (Throwable e) {
            // Any failure here, including from startService, is logged and does not stop the steps
            // after this one.
            PushLog.inst().log(TAG + ".asyncinitAllPush Exception:" + Log.getStackTraceString(e));
        }
    }

}
