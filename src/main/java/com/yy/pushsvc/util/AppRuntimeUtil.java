/*
 * Reads runtime facts about the host app: which process and thread the code is running in, its
 * version name, and push configuration values stored as manifest meta-data. Process identity comes
 * from matching the current pid against ActivityManager's running process list. When that lookup
 * yields an empty name, the code falls back to /proc/<pid>/cmdline or to the running service list.
 * Most meta-data getters first return a value held in a public static field and otherwise query
 * PackageManager with GET_META_DATA; getMetaDataParmas assigns those fields in one pass so later
 * getter calls skip the manifest lookup. Most failures are caught, logged through PushLog and
 * turned into empty, null, zero, false or -1 results.
 */
package com.yy.pushsvc.util;

import android.app.ActivityManager;
import android.content.Context;
import android.content.pm.ApplicationInfo;
import android.content.pm.PackageInfo;
import android.content.pm.PackageManager;
import android.os.Looper;
import android.text.TextUtils;
import android.util.Log;

import com.yy.pushsvc.core.AppInfo;
import com.yy.pushsvc.core.log.PushLog;

import java.io.BufferedReader;
import java.io.File;
import java.io.FileReader;
import java.io.IOException;
import java.util.List;

/**
 * All members are static; state lives only in the public static fields declared next to their
 * getters, which any caller may also assign directly.
 */
public class AppRuntimeUtil {

    public final static String TAG = "AppRuntimeUtil";

    /**
     * 获取进程名
     */
    public static String getCurrentProcessName(Context ctx) {
        // Compares this process's pid with each running app process and returns the matching
        // processName. An empty string is returned when no entry matches or when the lookup
        // throws, for example on a null ctx or a null process list. isGtServiceProcess and
        // isChannelServiceProcess take that empty string as the signal to use their fallbacks.
        try {
            int pid = android.os.Process.myPid();
            ActivityManager mActivityManager = (ActivityManager) ctx.getSystemService(Context.ACTIVITY_SERVICE);
            for (ActivityManager.RunningAppProcessInfo appProcess : mActivityManager.getRunningAppProcesses()) {
                if (appProcess.pid == pid) {
                    return appProcess.processName;
                }
            }
            // Reached only when the loop found no entry carrying this pid.
            PushLog.inst().log(TAG + ".getCurrentProcessName getRunningAppProcesses failed");
        } catch (Exception e) {
            PushLog.inst().log("AppRuntimeUtil.getCurrentProcessName error: " + StringUtil.exception2String(e));
        }

        return "";
    }

    // 是否是gexin推送服务所在的进程
    public static boolean isGtServiceProcess(Context ctx) {
        // Declared outside the try so the catch block can still close the reader if reading
        // cmdline fails partway.
        BufferedReader cmdlineReader = null;
        try {
            // /proc/<pid>/cmdline is read only when the process name came back empty. The file
            // holds NUL-separated arguments, so readLine returns the name followed by NUL bytes,
            // and trim strips them because they are below the space character. If the file is
            // empty, readLine returns null and the resulting exception lands in the catch, giving
            // false.
            String processName = AppRuntimeUtil.getCurrentProcessName(ctx);
            if (processName.equals("")) {
                // 打开cmdline文件
                int pid = android.os.Process.myPid();
                String cmd = "/proc/" + pid + "/cmdline";
                File cmdlineFile = new File(cmd);
                cmdlineReader = new BufferedReader(new FileReader(cmdlineFile));
                processName = cmdlineReader.readLine().trim();
                cmdlineReader.close();
            }

            // True only for the process named "<package>:pushservice"; for example, package
            // com.example.app needs exactly com.example.app:pushservice, and an empty or
            // unreadable name gives false.
            return (ctx.getPackageName() + ":pushservice").equals(processName);
        } catch (Exception e) {
            // Covers the path where readLine or trim threw before the close inside the try ran.
            if (cmdlineReader != null) {
                try {
                    cmdlineReader.close();
                } catch (IOException e1) {
                    e1.printStackTrace();
                }
            }
            e.printStackTrace();
            return false;
        }
    }




    // 是否是主进程
    public static boolean isMainProcess(Context ctx) {
        // Only a process whose name equals the package name exactly counts; a ":suffix" process,
        // or an empty name from a failed lookup, gives false. A null ctx throws here, because only
        // getCurrentProcessName guards against it.
        String processName = AppRuntimeUtil.getCurrentProcessName(ctx);
        return ctx.getApplicationContext().getPackageName().equals(processName);
    }


    // 是否是UI线程
    public static boolean isMainThread() {
        // Compares looper identity, so a background thread without a Looper (myLooper is null)
        // gives false.
        return Looper.myLooper() == Looper.getMainLooper();
    }

    /**
     * Meta-data keys for the release id and the test-mode id, both read by getPushEfoxAppId.
     */
    public static final String EFOX_PUSH_APPID_NAME = "EFOX_PUSH_APPID";
    public static final String EFOX_TEST_PUSH_APPID_NAME = "EFOX_TEST_PUSH_APPID";

    public static String getPushEfoxAppId(Context ctx) {
        // A null ctx returns "" directly, but when no key is found at all, ret can still end up
        // null from getString below.
        String ret = "";

        if (ctx == null) return "";

        try {
            // If the app declares no meta-data at all, metaData is null, the first getString
            // throws, and the catch leaves ret as "".
            ApplicationInfo appInfo = ctx.getPackageManager().getApplicationInfo(ctx.getPackageName(), PackageManager.GET_META_DATA);

            // The string value is read first. In test mode (optTestModle) it is replaced by the
            // test key's value, and if that is empty the release key is read again.
            ret = appInfo.metaData.getString(EFOX_PUSH_APPID_NAME);

            if (AppInfo.instance().getOptConfig().optTestModle) {
                ret = appInfo.metaData.getString(EFOX_TEST_PUSH_APPID_NAME);
            }

            // Covers test mode with no test id; for example, with test mode on and only
            // EFOX_PUSH_APPID set as text, the release string is returned.
            if (TextUtils.isEmpty(ret)) {
                ret = appInfo.metaData.getString(EFOX_PUSH_APPID_NAME);
            }

            // Bundle.getString returns null when the manifest value was parsed as a number, so the
            // same release-then-test order is repeated with getInt, where 0 means absent.
            if (TextUtils.isEmpty(ret)) {
                int appId = appInfo.metaData.getInt(EFOX_PUSH_APPID_NAME);
                if (AppInfo.instance().getOptConfig().optTestModle) {
                    appId = appInfo.metaData.getInt(EFOX_TEST_PUSH_APPID_NAME);
                }

                // fall back to the release id when no test id is configured
                if (appId == 0) {
                    appId = appInfo.metaData.getInt(EFOX_PUSH_APPID_NAME);
                }

                // Example: with EFOX_PUSH_APPID="1234" stored as an int and test mode off,
                // getString gives null, getInt gives 1234, and ret becomes "1234".
                if (appId != 0) {
                    ret = String.valueOf(appId);
                }
            }
        } catch (Exception e) {
            PushLog.inst().log("AppRuntimeUtil.getYYKey error: " + StringUtil.exception2String(e));
        }

        return ret;
    }

    // 获取本地配置的yy串的appKey
    public static int mAppKey;
    public static int getAppKey(Context ctx) {
        if (mAppKey > 0) {
            return mAppKey;
        }

        if (ctx == null) {
            return 0;
        }

        try {
            ApplicationInfo appInfo = ctx.getPackageManager().getApplicationInfo(ctx.getPackageName(), PackageManager.GET_META_DATA);

            // An env of 1 selects appKeyDebug when that key exists. Otherwise, or when the debug
            // value is 0, the release appKey is used.
            int env = PushSPHelper.getInstance().getConfPushEnv(ctx);

            mAppKey = appInfo.metaData.getInt("appKey");

            if (env == 1 && appInfo.metaData.containsKey("appKeyDebug")) {
                mAppKey = appInfo.metaData.getInt("appKeyDebug");
            }

            // Bundle.getInt yields 0 for a missing key or a non-integer value, so 0 here means the
            // debug key gave nothing usable.
            if (mAppKey == 0) {
                mAppKey = appInfo.metaData.getInt("appKey");
            }
        } catch (Exception e) {
            PushLog.inst().log("AppRuntimeUtil.getAppKey error: " + StringUtil.exception2String(e));
            return 0;
        }

        return mAppKey;
    }

    public static String getGetuiAppId(Context ctx) {
        // Not cached; the manifest is read on every call. A missing PUSH_APPID returns null with a
        // log line, and any exception, including one from a null ctx, also returns null.
        String ret = null;

        try {
            ApplicationInfo appInfo = ctx.getPackageManager().getApplicationInfo(ctx.getPackageName(), PackageManager.GET_META_DATA);

            if (appInfo.metaData.containsKey("PUSH_APPID")) {
                ret = appInfo.metaData.getString("PUSH_APPID");
            } else {
                PushLog.inst().log(TAG + ".getGetuiAppId metaData has no PUSH_APPID");
            }
        } catch (Exception e) {
            PushLog.inst().log("AppRuntimeUtil.getGetuiAppId error: " + StringUtil.exception2String(e));
            return null;
        }

        return ret;
    }

    /**
     * Cache read by getOpushAppkey. The getter never stores its own result; only getMetaDataParmas
     * or an outside caller assigns this field.
     */
    public static String mOppoAppkey;
    public static String getOpushAppkey(Context ctx) {
        String ret = mOppoAppkey;
        // Only a non-empty cached value is returned directly. Until the field is assigned, every
        // call goes back to PackageManager.
        if (!StringUtil.isNullOrEmpty(ret)) {
            return ret;
        }

        try {
            ApplicationInfo appInfo = ctx.getPackageManager().getApplicationInfo(ctx.getPackageName(), PackageManager.GET_META_DATA);

            if (appInfo.metaData.containsKey("OPUSH_APPKEY")) {
                // A missing key is logged and returns null; a value stored as a number also comes
                // back null from getString.
                ret = appInfo.metaData.getString("OPUSH_APPKEY");
            } else {
                PushLog.inst().log(TAG + ".getOpushAppkey metaData has no OPUSH_APPKEY: ");
            }
        } catch (Exception e) {
            PushLog.inst().log("AppRuntimeUtil.getOpushAppkey error: " + StringUtil.exception2String(e));
            return null;
        }

        return ret;
    }

    /**
     * Cache for getOpushAppSecret, filled by getMetaDataParmas, and read the same way as
     * mOppoAppkey.
     */
    public static String mOppoAppSecret;
    public static String getOpushAppSecret(Context ctx) {
        String ret = mOppoAppSecret;
        if (!StringUtil.isNullOrEmpty(ret)) {
            return ret;
        }

        try {
            ApplicationInfo appInfo = ctx.getPackageManager().getApplicationInfo(ctx.getPackageName(), PackageManager.GET_META_DATA);

            if (appInfo.metaData.containsKey("OPUSH_APPSECRET")) {
                ret = appInfo.metaData.getString("OPUSH_APPSECRET");
            } else {
                PushLog.inst().log("AppRuntimeUtil.getOpushAppSecret metaData has no OPUSH_APPSECRET");
            }
        } catch (Exception e) {
            PushLog.inst().log("AppRuntimeUtil.getOpushAppSecret exception: " + StringUtil.exception2String(e));
            return null;
        }

        return ret;
    }

    // 获取第三方参数信息
    public static String mMeizuAppId;
    public static String getMeizuPushAppId(Context ctx) {
        String ret = mMeizuAppId;
        if (!StringUtil.isNullOrEmpty(ret)) {
            return ret;
        }

        try {
            ApplicationInfo appInfo = ctx.getPackageManager().getApplicationInfo(ctx.getPackageName(), PackageManager.GET_META_DATA);

            if (appInfo.metaData.containsKey("MEIZU_APPID")) {
                // MEIZU_APPID is read with getInt and converted to text. A value stored as a
                // string therefore gives "0" rather than null, and a present key never yields an
                // empty result.
                ret = String.valueOf(appInfo.metaData.getInt("MEIZU_APPID"));
            } else {
                PushLog.inst().log("AppRuntimeUtil.getMeizuPushAppId metaData has no MEIZU_APPID");
            }
        } catch (Exception e) {
            PushLog.inst().log("AppRuntimeUtil.getMeizuPushAppId error: " + StringUtil.exception2String(e));
            return null;
        }

        return ret;
    }

    /**
     * Cache for getMeizuPushAppKey, which reads its key as a string, unlike the id above.
     */
    public static String mMeizuAppKey;
    public static String getMeizuPushAppKey(Context ctx) {
        String ret = mMeizuAppKey;
        if (!StringUtil.isNullOrEmpty(ret)) {
            return ret;
        }

        try {
            ApplicationInfo appInfo = ctx.getPackageManager().getApplicationInfo(ctx.getPackageName(), PackageManager.GET_META_DATA);

            if (appInfo.metaData.containsKey("MEIZU_APPKEY")) {
                ret = appInfo.metaData.getString("MEIZU_APPKEY");
            } else {
                PushLog.inst().log("AppRuntimeUtil.getMeizuPushAppKey metaData has no MEIZU_APPKEY");
            }
        } catch (Exception e) {
            PushLog.inst().log("AppRuntimeUtil.getMeizuPushAppKey error: " + StringUtil.exception2String(e));
            return null;
        }

        return ret;
    }

    public static String mUmengAppKey;
    /**
     * Caches for the two getters below. getMetaDataParmas fills both, and the neighbouring getters
     * follow the same check-then-read pattern as getOpushAppkey.
     */
    public static String mUmengScret;
    public static String getUmengAppKey(Context ctx) {
        String ret = mUmengAppKey;
        if (!StringUtil.isNullOrEmpty(ret)) {
            return ret;
        }

        try {
            ApplicationInfo appInfo = ctx.getPackageManager().getApplicationInfo(ctx.getPackageName(), PackageManager.GET_META_DATA);

            if (appInfo.metaData.containsKey("UMENG_APPKEY")) {
                ret = appInfo.metaData.getString("UMENG_APPKEY");
            } else {
                PushLog.inst().log(TAG + ".getUmengAppKey metaData has no UMENG_APPKEY");
            }
        } catch (Exception e) {
            // This pair logs the full stack trace through Log.getStackTraceString instead of
            // StringUtil.exception2String.
            PushLog.inst().log(TAG + ".getUmengAppKey error: " + Log.getStackTraceString(e));
            return null;
        }

        return ret;
    }

    public static String getUmengScret(Context ctx) {
        String ret = mUmengScret;
        if (!StringUtil.isNullOrEmpty(ret)) {
            return ret;
        }

        try {
            ApplicationInfo appInfo = ctx.getPackageManager().getApplicationInfo(ctx.getPackageName(), PackageManager.GET_META_DATA);

            if (appInfo.metaData.containsKey("UMENG_MESSAGE_SECRET")) {
                ret = appInfo.metaData.getString("UMENG_MESSAGE_SECRET");
            } else {
                PushLog.inst().log(TAG + ".getUmengScret metaData has no UMENG_MESSAGE_SECRET");
            }
        } catch (Exception e) {
            PushLog.inst().log(TAG + ".getUmengScret error: " + Log.getStackTraceString(e));
            return null;
        }

        return ret;
    }

    /**
     * Cache for getJiGuangAppKey; it is assigned only outside that getter.
     */
    public static String mJPushAppKey;
    public static String getJiGuangAppKey(Context ctx) {
        String ret = mJPushAppKey;
        if (!StringUtil.isNullOrEmpty(ret)) {
            return ret;
        }

        try {
            ApplicationInfo appInfo = ctx.getPackageManager().getApplicationInfo(ctx.getPackageName(), PackageManager.GET_META_DATA);

            if (appInfo.metaData.containsKey("JPUSH_APPKEY")) {
                ret = appInfo.metaData.getString("JPUSH_APPKEY");
            } else {
                PushLog.inst().log(TAG + ".getJiGuangAppKey metaData has no JPUSH_APPKEY");
            }

        } catch (Exception e) {
            PushLog.inst().log(TAG + ".getJiGuangAppKey error: " + Log.getStackTraceString(e));
            return null;
        }

        return ret;
    }

    /**
     * Cache for getXiaomiAppid, filled by getMetaDataParmas.
     */
    public static String mXiaomiId;
    public static String getXiaomiAppid(Context ctx) {
        String ret = mXiaomiId;
        if (!StringUtil.isNullOrEmpty(ret)) {
            return ret;
        }

        try {
            ApplicationInfo appInfo = ctx.getPackageManager().getApplicationInfo(ctx.getPackageName(), PackageManager.GET_META_DATA);

            if (appInfo.metaData.containsKey("XIAOMI_APPID")) {
                // Read as a string; a purely numeric manifest value is stored as a number, and
                // getString returns null for it.
                ret = appInfo.metaData.getString("XIAOMI_APPID");
            } else {
                PushLog.inst().log(TAG + ".getXiaomiAppid metaData has no XIAOMI_APPID: ");
            }
        } catch (Exception e) {
            PushLog.inst().log("AppRuntimeUtil.getXiaomiAppid error: " + StringUtil.exception2String(e));
            return null;
        }

        return ret;
    }

    /**
     * Cache for getXiaomiAppkey, filled by getMetaDataParmas.
     */
    public static String mXiaomiKey;
    public static String getXiaomiAppkey(Context ctx) {
        String ret = mXiaomiKey;
        if (!StringUtil.isNullOrEmpty(ret)) {
            return ret;
        }

        try {
            ApplicationInfo appInfo = ctx.getPackageManager().getApplicationInfo(ctx.getPackageName(), PackageManager.GET_META_DATA);

            if (appInfo.metaData.containsKey("XIAOMI_APPKEY")) {
                ret = appInfo.metaData.getString("XIAOMI_APPKEY");
            } else {
                PushLog.inst().log(TAG + ".getXiaomiAppkey metaData has no XIAOMI_APPKEY: ");
            }
        } catch (Exception e) {
            PushLog.inst().log("AppRuntimeUtil.getXiaomiAppkey error: " + StringUtil.exception2String(e));
            return null;
        }

        return ret;
    }

    public static String mHuaweiId;
    public static String getHuaweiAppid(Context ctx) {
        // mHuaweiId is not consulted here, so every call reads the manifest. The id is read with
        // getInt and converted to text.
        String ret = null;

        try {
            ApplicationInfo appInfo = ctx.getPackageManager().getApplicationInfo(ctx.getPackageName(), PackageManager.GET_META_DATA);

            if (appInfo.metaData.containsKey("com.huawei.hms.client.appid")) {
                ret = String.valueOf(appInfo.metaData.getInt("com.huawei.hms.client.appid"));
            } else {
                PushLog.inst().log(TAG + ".getHuaweiAppid metaData has no com.huawei.hms.client.appid ");
            }

        } catch (Exception e) {
            PushLog.inst().log("AppRuntimeUtil.getHuaweiAppid error: " + StringUtil.exception2String(e));
            return null;
        }

        return ret;
    }

    /**
     * Cache for getVivoAppId; it holds the integer id converted to text.
     */
    public static String mVivoAppId;
    public static String getVivoAppId(Context ctx) {
        String ret = mVivoAppId;
        if (!StringUtil.isNullOrEmpty(ret)) {
            return ret;
        }

        try {
            ApplicationInfo appInfo = ctx.getPackageManager().getApplicationInfo(ctx.getPackageName(), PackageManager.GET_META_DATA);

            if (appInfo.metaData.containsKey("com.vivo.push.app_id")) {
                // As with the Meizu id, getInt turns a string-typed value into "0".
                ret = String.valueOf(appInfo.metaData.getInt("com.vivo.push.app_id"));
            } else {
                PushLog.inst().log(TAG + ".getVivoAppId metaData has no com.vivo.push.app_id");
            }

        } catch (Exception e) {
            PushLog.inst().log("AppRuntimeUtil.getVivoAppId error: " + StringUtil.exception2String(e));
            return null;
        }

        return ret;
    }

    /**
     * Cache for getVivoApiKey, read as a string from com.vivo.push.api_key.
     */
    public static String mVivoApiKey;
    public static String getVivoApiKey(Context ctx) {
        String ret = mVivoApiKey;
        if (!StringUtil.isNullOrEmpty(ret)) {
            return ret;
        }

        try {
            ApplicationInfo appInfo = ctx.getPackageManager().getApplicationInfo(ctx.getPackageName(), PackageManager.GET_META_DATA);

            if (appInfo.metaData.containsKey("com.vivo.push.api_key")) {
                ret = appInfo.metaData.getString("com.vivo.push.api_key");
            } else {
                PushLog.inst().log(TAG + ".getVivoApiKey metaData has no com.vivo.push.api_key");
            }

        } catch (Exception e) {
            PushLog.inst().log("AppRuntimeUtil.getVivoApiKey error: " + StringUtil.exception2String(e));
            return null;
        }

        return ret;
    }

    /**
     * Unlike the vendor getters, getYYAuthTicket stores its own lookup in this field, so after the
     * first non-empty read later calls skip PackageManager.
     */
    public static String mYYAuthTicket;
    /**
     * 获取YY多终端登陆统一所需的ticket
     */
    public static String getYYAuthTicket(Context ctx) {
        if (!TextUtils.isEmpty(mYYAuthTicket)) {
            return mYYAuthTicket;
        }

        // With no context, the cached value is returned as it stands, which may be null.
        if (ctx == null) {
            return mYYAuthTicket;
        }

        try {
            // Uses the application context for both the package manager and the package name.
            ApplicationInfo appInfo = ctx.getApplicationContext().getPackageManager().getApplicationInfo(
                    ctx.getApplicationContext().getPackageName(), PackageManager.GET_META_DATA);

            int env = PushSPHelper.getInstance().getConfPushEnv(ctx);

            // An env of 1 with PushAuthUniTicketDebug present picks the debug ticket. Any other
            // env, or no debug key, picks PushAuthUniTicket, which is null if that key is absent
            // too.
            if (env == 1 && appInfo.metaData.containsKey("PushAuthUniTicketDebug")) {
                mYYAuthTicket = appInfo.metaData.getString("PushAuthUniTicketDebug");
            } else {
                mYYAuthTicket = appInfo.metaData.getString("PushAuthUniTicket");
            }

        } catch (Exception e) {
            // On failure, whatever the field held before is still returned.
            PushLog.inst().log("AppRuntimeUtil.getYYAuthTicket error: " + StringUtil.exception2String(e));
        }

        return mYYAuthTicket;
    }

    public static void getMetaDataParmas(Context ctx) {
        //需要全局缓存下
        mUmengAppKey = AppRuntimeUtil.getUmengAppKey(ctx);
        mUmengScret = AppRuntimeUtil.getUmengScret(ctx);
        mVivoAppId = AppRuntimeUtil.getVivoAppId(ctx);
        mVivoApiKey = AppRuntimeUtil.getVivoApiKey(ctx);
        mOppoAppkey = AppRuntimeUtil.getOpushAppkey(ctx);
        mOppoAppSecret = AppRuntimeUtil.getOpushAppSecret(ctx);
        mMeizuAppId = AppRuntimeUtil.getMeizuPushAppId(ctx);
        mMeizuAppKey = AppRuntimeUtil.getMeizuPushAppKey(ctx);
        mXiaomiId = AppRuntimeUtil.getXiaomiAppid(ctx);
        mXiaomiKey = AppRuntimeUtil.getXiaomiAppkey(ctx);
        // mHuaweiId is written only here; getHuaweiAppid itself ignores it.
        mHuaweiId = AppRuntimeUtil.getHuaweiAppid(ctx);
        mJPushAppKey = AppRuntimeUtil.getJiGuangAppKey(ctx);

        // secrets are only reported as present or absent
        PushLog.inst().log(TAG + "- getMetaDataParmas: "
                + "\n" + "vivo[appid=" + mVivoAppId + ",appkey=" + mVivoApiKey + "]"
                + "\n" + "oppo[appkey=" + mOppoAppkey + ",appsec=" + (StringUtil.isNullOrEmpty(mOppoAppSecret) ? mOppoAppSecret : "***") + "]"
                + "\n" + "meizu[appid=" + mMeizuAppId + ",appkey=" + mMeizuAppKey + "]"
                + "\n" + "xiaomi[appid=" + mXiaomiId + ",appkey=" + mXiaomiKey + "]"
                + "\n" + "upush[appid=" + mUmengAppKey + ",appkey=" + (StringUtil.isNullOrEmpty(mUmengScret) ? mUmengScret : "***") + "]"
                + "\n" + "jpush[appid=" + mJPushAppKey + "]"
                + "\n" + "hms[appid=" + mHuaweiId + "]"
        );
    }

    public static String getPushReceiverAction(Context ctx) {
        // The action depends on getAppKey; for example, appKey 10086 gives com.yy.pushsrv.10086,
        // and with no key configured the action is com.yy.pushsrv.0.
        return "com.yy.pushsrv." + getAppKey(ctx);
    }

    public static String getAppVersion(Context ctx) {
        if (ctx == null) return "";

        String appVersion = "";
        // Catches Throwable, so any error yields "". versionName itself may be null when the
        // manifest sets none, and that null is returned unchanged.
        try {
            PackageManager packageManager = ctx.getPackageManager();
            PackageInfo packageInfo = packageManager.getPackageInfo(ctx.getPackageName(), 0);
            appVersion = packageInfo.versionName;
        } catch (Throwable e) {
            PushLog.inst().log("AppRuntimeUtil.getAppVersion error: " + Log.getStackTraceString(e));
        }
        return appVersion;
    }

    public static boolean isChannelServiceProcess(Context ctx) {
        boolean isAccsProcess = false;
        String procName = getCurrentProcessName(ctx);
        // When the process name is unknown, this pid is compared with the pid of the running
        // ChannelService class named here. getServicePID returns -1 when no such service is found,
        // and -1 never equals a real pid.
        if (procName.equals("")) {
            isAccsProcess = android.os.Process.myPid() == getServicePID(ctx, "com.taobao.accs.ChannelService");
        } else {
            String pkgName = ctx.getPackageName();
            // Otherwise the process must be named exactly "<package>:channel".
            isAccsProcess = procName.equals(pkgName + ":channel");
        }
        return isAccsProcess;
    }

    public static int getServicePID(Context ctx, String className) {
        // -1 means no matching running service; getServiceInfo skips entries whose pid is 0.
        int pid = -1;

        ActivityManager.RunningServiceInfo svc = getServiceInfo(ctx, className);
        if (svc != null) {
            pid = svc.pid;
        }

        return pid;
    }

    public static ActivityManager.RunningServiceInfo getServiceInfo(Context ctx, String className) {
        ActivityManager.RunningServiceInfo svcInfo = null;

        try {
            if (ctx == null || className == null) {
                PushLog.inst().log(TAG + ".getServiceInfo svc context == null || serviceName == null");
                return svcInfo;
            }

            ActivityManager activityManager = (ActivityManager) ctx.getSystemService(Context.ACTIVITY_SERVICE);

            // Integer.MAX_VALUE asks for the whole list. On newer Android releases the platform
            // returns only the caller's own services, which this search filters to anyway.
            List<ActivityManager.RunningServiceInfo> serviceList = activityManager.getRunningServices(Integer.MAX_VALUE);
            // An empty list returns null right away. A null list would throw at size() and reach
            // the catch, with the same null result.
            if (serviceList.size() <= 0) {
                PushLog.inst().log(TAG + ".getServiceInfo svc list == null");
                return svcInfo;
            }

            for (int i = 0; i < serviceList.size(); ++i) {
                String tClassname = serviceList.get(i).service.getClassName();
                String tPackagename = serviceList.get(i).service.getPackageName();
                int tPid = serviceList.get(i).pid;

                // Matches only services in this app's package whose class name equals className
                // exactly and that have a nonzero pid; the first such entry wins.
                if (tPackagename.equals(ctx.getApplicationContext().getPackageName())
                        && tClassname.compareTo(className) == 0 && tPid != 0) {
                    svcInfo = serviceList.get(i);
                    break;
                }
            }

        } catch (Exception e) {
            PushLog.inst().log(TAG + ".getServiceInfo error: " + StringUtil.exception2String(e));
        }

        return svcInfo;
    }

    public static ActivityManager.RunningServiceInfo getServiceInfo(Context ctx, String packname, String className) {
        ActivityManager.RunningServiceInfo svcInfo = null;

        // Same search as the two-argument overload, but against an explicit package name, and
        // without logging on null input or an empty list.
        if (ctx == null || packname == null || className == null) {
            return svcInfo;
        }

        try {
            ActivityManager activityManager = (ActivityManager) ctx.getSystemService(Context.ACTIVITY_SERVICE);

            List<ActivityManager.RunningServiceInfo> serviceList = activityManager.getRunningServices(Integer.MAX_VALUE);
            if (serviceList.size() <= 0) {
                return svcInfo;
            }

            for (int i = 0; i < serviceList.size(); ++i) {
                String tClassname = serviceList.get(i).service.getClassName();
                String tPackagename = serviceList.get(i).service.getPackageName();
                int tPid = serviceList.get(i).pid;

                // compareTo(...) == 0 is an exact, case-sensitive match on both the class name and
                // the package name.
                if (tClassname.compareTo(className) == 0 && packname.compareTo(tPackagename) == 0 && tPid != 0) {
                    svcInfo = serviceList.get(i);
                    break;
                }
            }

        } catch (Exception e) {
            PushLog.inst().log(TAG + ".getServiceInfo error: " + StringUtil.exception2String(e));
        }

        return svcInfo;
    }
}
