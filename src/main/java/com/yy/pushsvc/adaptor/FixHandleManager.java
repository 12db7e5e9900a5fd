package com.yy.pushsvc.adaptor;

import android.content.Context;

import com.yy.pushsvc.core.log.PushLog;
import com.yy.pushsvc.util.AppPackageUtil;
import com.yy.pushsvc.util.AppRuntimeUtil;

/**
 * Repairs left over from earlier runs, done once per process in the main process at init: the
 * JiGuang components are turned off when the app carries no JiGuang key.
 */
public class FixHandleManager {
    private static volatile FixHandleManager instance;
    private final Context context;
    private boolean fixed;

    private FixHandleManager(Context context) {
        this.context = context.getApplicationContext() != null ? context.getApplicationContext() : context;
    }

    public static FixHandleManager getInstance(Context context) {
        if (instance == null) {
            synchronized (FixHandleManager.class) {
                if (instance == null) instance = new FixHandleManager(context);
            }
        }
        return instance;
    }

    public synchronized void fixed() {
        if (fixed) return;
        fixed = true;
        if (AppRuntimeUtil.getJiGuangAppKey(context) == null) {
            AppPackageUtil.disableJiGuangPushComponent(context);
        }
        PushLog.inst().log("FixHandleManager- fixed");
    }
}
