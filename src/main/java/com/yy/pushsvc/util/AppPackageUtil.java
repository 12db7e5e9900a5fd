package com.yy.pushsvc.util;

import android.content.ComponentName;
import android.content.Context;
import android.content.pm.PackageInfo;
import android.content.pm.PackageManager;
import android.content.pm.ServiceInfo;
import android.content.pm.ActivityInfo;
import android.text.TextUtils;

/**
 * Which vendor push channel this device and this app support: the device must run the vendor's
 * system, the app must carry the vendor's keys in its manifest meta-data and the vendor's SDK must be
 * in the app.
 */
public class AppPackageUtil {

    private static boolean hasClass(String name) {
        try {
            Class.forName(name);
            return true;
        } catch (Throwable e) {
            return false;
        }
    }

    public static boolean isMiUi() {
        return RomUtils.isXiaomi();
    }

    public static boolean isSupportXiaomi(Context context) {
        return RomUtils.isXiaomi() && !TextUtils.isEmpty(AppRuntimeUtil.getXiaomiAppid(context))
                && hasClass("com.xiaomi.mipush.sdk.MiPushClient");
    }

    public static boolean isSupportHms(Context context) {
        return RomUtils.isHuawei() && !TextUtils.isEmpty(AppRuntimeUtil.getHuaweiAppid(context))
                && hasClass("com.huawei.hms.api.HuaweiApiClient");
    }

    public static boolean isSupportOpush(Context context) {
        return RomUtils.isOppo() && !TextUtils.isEmpty(AppRuntimeUtil.getOpushAppkey(context))
                && hasClass("com.heytap.mcssdk.PushService");
    }

    public static boolean isSupportMeizuPush(Context context) {
        return RomUtils.isMeizu() && !TextUtils.isEmpty(AppRuntimeUtil.getMeizuPushAppId(context))
                && hasClass("com.meizu.cloud.pushsdk.PushManager");
    }

    public static boolean isSupportVivoPush(Context context) {
        return RomUtils.isVivo() && !TextUtils.isEmpty(AppRuntimeUtil.getVivoAppId(context))
                && hasClass("com.vivo.push.PushClient");
    }

    public static boolean isSupportGetui(Context context) {
        return !TextUtils.isEmpty(AppRuntimeUtil.getGetuiAppId(context)) && hasClass("com.igexin.sdk.PushManager");
    }

    /** Turns off the app's JiGuang (JPush) services and receivers, so that it starts none of them. */
    public static void disableJiGuangPushComponent(Context context) {
        setJiGuangComponents(context, PackageManager.COMPONENT_ENABLED_STATE_DISABLED);
    }

    /** Turns the JiGuang components back on if an earlier run had turned them off. */
    public static void checkJiGuangComponentIsDisable(Context context) {
        setJiGuangComponents(context, PackageManager.COMPONENT_ENABLED_STATE_DEFAULT);
    }

    private static void setJiGuangComponents(Context context, int state) {
        try {
            PackageManager pm = context.getPackageManager();
            PackageInfo info = pm.getPackageInfo(context.getPackageName(),
                    PackageManager.GET_SERVICES | PackageManager.GET_RECEIVERS);
            if (info.services != null) {
                for (ServiceInfo s : info.services) {
                    if (s.name.startsWith("cn.jpush.")) {
                        pm.setComponentEnabledSetting(new ComponentName(context, s.name), state, PackageManager.DONT_KILL_APP);
                    }
                }
            }
            if (info.receivers != null) {
                for (ActivityInfo r : info.receivers) {
                    if (r.name.startsWith("cn.jpush.")) {
                        pm.setComponentEnabledSetting(new ComponentName(context, r.name), state, PackageManager.DONT_KILL_APP);
                    }
                }
            }
        } catch (Throwable ignored) {
        }
    }
}
