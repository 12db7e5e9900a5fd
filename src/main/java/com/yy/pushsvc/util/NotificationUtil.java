/*
 * Collects notification-related helpers for the push service: cancelling a posted notification,
 * collapsing the status bar through reflection, folding a long message id into an int notification
 * id, checking notification and overlay-window permissions, and checking whether the app is in
 * front. The permission checks go through AppOpsManager, either its public checkOpNoThrow or a
 * reflected checkOp, and treat anything except MODE_ERRORED as allowed. Most methods catch every
 * throwable and fall back to a fixed default, so callers get a boolean rather than an exception.
 */
package com.yy.pushsvc.util;

import android.app.ActivityManager;
import android.app.AppOpsManager;
import android.app.NotificationManager;
import android.content.ComponentName;
import android.content.Context;
import android.os.Binder;
import android.os.Build;
import android.provider.Settings;
import android.util.Log;

import androidx.annotation.RequiresApi;
import androidx.core.app.NotificationManagerCompat;

import com.yy.pushsvc.core.log.PushLog;

import java.lang.reflect.Method;
import java.util.List;

public class NotificationUtil {
    public static final String TAG = "NotificationUtil";

    public static void cancleNotification(Context context, int notificationId) {
        NotificationManager notificationManager = (NotificationManager) context.getSystemService(Context.NOTIFICATION_SERVICE);

        notificationManager.cancel(notificationId);
    }

    public static void collapseStatusBar(Context context) {
        try {
            // The status bar service is reached by its string name and its collapse method is
            // looked up reflectively: API 16 and below expose collapse, later versions
            // collapsePanels; any failure, including a missing method or a null service, is only
            // logged with its stack trace.
            Object statusBarService = context.getSystemService("statusbar");
            Method collapse = null;
            if (Build.VERSION.SDK_INT <= 16) {
                collapse = statusBarService.getClass().getMethod("collapse");
            } else {
                collapse = statusBarService.getClass().getMethod("collapsePanels");
            }
            collapse.setAccessible(true);
            collapse.invoke(statusBarService);
        } catch (Throwable localException) {
            PushLog.inst().log(TAG + "- collapseStatusBar: " + Log.getStackTraceString(localException));
        }
    }

    public static int createNotificationId(long messageId) {
        // Ids below Integer.MAX_VALUE are cast directly; larger ones are reduced modulo
        // Integer.MAX_VALUE, so 5000000000 becomes 705032706 and Integer.MAX_VALUE itself becomes
        // 0. Distinct message ids can therefore map to the same notification id.
        if (messageId >= Integer.MAX_VALUE) {
            try {
                return (int) (messageId % Integer.MAX_VALUE);
            } catch (Exception e) {
                return (int) messageId;
            }
        }
        return (int) messageId;
    }

    //--------------------------获取round弹窗权限-------------------//

    //消息栏是否有权限
    public static boolean isPermission(Context context) {
        try {
            // Uses the application context, so the result does not depend on the caller's context
            // type; any failure is reported as no permission.
            NotificationManagerCompat manager = NotificationManagerCompat.from(context.getApplicationContext());
            return manager.areNotificationsEnabled();
        } catch (Throwable e) {
            return false;
        }
    }

    /**
     * 增加接口，判断当前系统是否能够接收系统round弹窗
     * @param context
     * @return
     */
    public static boolean isFakePermission(Context context) {
        // Defaults to true, so below KITKAT, on ROMs not matched in the KITKAT-to-M range, and
        // when a throwable escapes, the answer is permission granted.
        boolean flag = true;

        try {
            if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.KITKAT) {
                // Since the outer check already ensures KITKAT or later, this condition holds
                // exactly on M and above, which use highVersionPermissionCheck; KITKAT up to below
                // M falls to the ROM check that queries the app op by number.
                if (Build.VERSION.SDK_INT < Build.VERSION_CODES.KITKAT || Build.VERSION.SDK_INT >= Build.VERSION_CODES.M) {
                    if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.M) {
                        flag = highVersionPermissionCheck(context);
                    } else {
                        flag = Settings.canDrawOverlays(context);
                    }
                } else {
                    if (RomUtils.isXiaomi() || RomUtils.isMeizu() || RomUtils.isHuawei() || RomUtils.is360()) {
                        flag = opPermissionCheck(context, 24);
                    }
                }
            }
        } catch (Throwable e) {
            String msg = "isFakePermission,erro = " + e;
        }

        return flag;
    }

    public static boolean highVersionPermissionCheck(Context context) {
        boolean state = false;
        if (RomUtils.isMeizu()) {     // check for meizu models
            state = opPermissionCheck(context, 24); // 24 stands for OP_SYSTEM_ALERT_WINDOW
        } else {                // check for other models
            try {
                // Other ROMs use the public checkOpNoThrow for this app's own uid and package;
                // MODE_ALLOWED, MODE_IGNORED and MODE_DEFAULT all count as granted, only
                // MODE_ERRORED denies, and a missing AppOpsManager gives false.
                AppOpsManager appOpsMgr = (AppOpsManager) context.getSystemService(Context.APP_OPS_SERVICE);
                if (appOpsMgr == null) { return state; }

                int mode = appOpsMgr.checkOpNoThrow("android:system_alert_window", android.os.Process.myUid(), context.getPackageName());
                state = (mode != AppOpsManager.MODE_ERRORED);
            } catch (Throwable e) {
                PushLog.inst().log("NotificationUtil,highVersionPermissionCheck,erro= " + e);
            }
        }
        return state;
    }

    @RequiresApi(api = Build.VERSION_CODES.KITKAT)
    public static boolean opPermissionCheck(Context context, int op) {
        boolean state = false;
        try {
            AppOpsManager appOpsMgr = (AppOpsManager) context.getSystemService(Context.APP_OPS_SERVICE);
            // checkOp(int, int, String) is looked up by reflection on AppOpsManager rather than
            // called directly, and the uid comes from Binder.getCallingUid, which outside an
            // incoming binder call is this process's own uid. Any lookup or invocation failure is
            // logged and gives false.
            Method opPermissionCheck = AppOpsManager.class.getDeclaredMethod("checkOp", new Class[] { Integer.TYPE, Integer.TYPE, String.class });

            state = (AppOpsManager.MODE_ERRORED != ((Integer) opPermissionCheck.invoke(appOpsMgr, new Object[] { op, Binder.getCallingUid(), context.getPackageName() }))
                .intValue());
        } catch (Throwable e) {
            PushLog.inst().log("NotificationUtil,opPermissionCheck,erro= " + e);
        }

        return state;
    }

    /**
     * 只判断App处于可见状态或后台（锁屏）状态两种状态，在app可见时不让round弹框,其他情况弹
     */
    public static boolean isAppIsInBackground(Context mContext) {
        // Starts as background and is cleared only when evidence of the app being in front is
        // found; a missing ActivityManager returns false, meaning foreground, while an exception
        // returns whatever was found before it.
        boolean isInBackground = true;

        try {
            ActivityManager activityManager = (ActivityManager) mContext.getSystemService(Context.ACTIVITY_SERVICE);
            if (activityManager == null) { return false; }

            if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.LOLLIPOP) {
                // From LOLLIPOP the app is foreground if any process with IMPORTANCE_FOREGROUND
                // lists this package in its pkgList; VISIBLE processes do not count, unlike in
                // AppStateTracker.isBackgroundRunning.
                List<ActivityManager.RunningAppProcessInfo> runningProcesses = activityManager.getRunningAppProcesses();

                if (runningProcesses != null) {
                    for (ActivityManager.RunningAppProcessInfo processInfo : runningProcesses) {
                        if (processInfo != null && processInfo.importance == ActivityManager.RunningAppProcessInfo.IMPORTANCE_FOREGROUND) {
                            for (String activeProcess : processInfo.pkgList) {
                                if (activeProcess.equals(mContext.getPackageName())) {
                                    isInBackground = false;
                                }
                            }
                        }
                    }
                }
            } else {
                // Older versions look only at the top activity of the most recent task and treat
                // the app as foreground when that activity belongs to this package.
                List<ActivityManager.RunningTaskInfo> taskInfo = activityManager.getRunningTasks(1);

                if ((taskInfo != null) && (taskInfo != null) && (taskInfo.size() > 0) && (taskInfo.get(0) != null)) {
                    ComponentName componentInfo = (taskInfo.get(0)).topActivity;

                    if ((componentInfo != null) && (componentInfo.getPackageName().equals(mContext.getPackageName()))) {
                        isInBackground = false;
                    }
                }
            }
        } catch (Throwable e) {
            PushLog.inst().log("isAppIsInBackground,erro=" + e);
        }

        return isInBackground;
    }
}
