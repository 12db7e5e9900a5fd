/*
 * Opens system settings screens where the user can turn on notifications, and reports whether
 * notifications are enabled for the app. On API 26 and up it goes straight to the app's
 * notification settings. Below that it tries the app-details screen, and if nothing can handle it
 * or the launch throws, it opens the general settings screen. Every launch uses
 * startActivityForResult, so the calling activity gets requestCode back on return.
 */
package com.yy.evnelor.helper

import android.app.NotificationManager
import android.content.Intent
import android.content.pm.PackageManager
import android.net.Uri
import android.os.Build
import android.provider.Settings
import androidx.core.app.NotificationManagerCompat
import androidx.fragment.app.FragmentActivity
import shared.core.kit.AppEnv
import shared.core.kit.logging.logger.Logger2

object PermissionHelper {
    /**
     * 打开通知权限设置界面
     */
    fun openNotificationSettings(activity: FragmentActivity, requestCode: Int) {
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.O) {
            val intent = Intent()
            intent.action = Settings.ACTION_APP_NOTIFICATION_SETTINGS
            intent.putExtra(Settings.EXTRA_APP_PACKAGE, activity.packageName)
            intent.putExtra("app_uid", activity.applicationInfo.uid)
            // Unlike the fallbacks, this launch has no try block, so a launch exception reaches
            // the caller.
            activity.startActivityForResult(intent, requestCode)
        } else if (!startAppDetailSettings(activity, requestCode)) {
            startSettings(activity, requestCode)
        }
    }

    /**
     * 启动app权限界面
     */
    fun startAppDetailSettings(activity: FragmentActivity, requestCode: Int): Boolean {
        Logger2.info("PermissionHelper") { "startDetailSettings" }

        try {
            val intent = Intent("android.settings.APPLICATION_DETAILS_SETTINGS")
            intent.data = Uri.parse("package:" + AppEnv.getContext().packageName)
            // Returning false here sends openNotificationSettings on to startSettings.
            if (!canHandleIntent(intent)) {
                return false
            }
            activity.startActivityForResult(intent, requestCode)
            return true
        } catch (e: Exception) {
            Logger2.errorWithThrowable("PermissionHelper", e) { "startDetailSettings fail" }
        }
        return false
    }

    /**
     * 启动系统设置界面
     */
    fun startSettings(activity: FragmentActivity, requestCode: Int) {
        try {
            activity.startActivityForResult(Intent(Settings.ACTION_SETTINGS), requestCode)
        } catch (e: Exception) {
            // Failures are only printed; the caller gets no signal.
            e.printStackTrace()
        }
    }

    fun isNotificationEnabled(): Boolean {
        return if(Build.VERSION.SDK_INT >= Build.VERSION_CODES.O) {
            val notificationManagerCompat = NotificationManagerCompat.from(AppEnv.sApplicationContext)
            // Checks the app-wide importance only; individually blocked channels still count as
            // enabled.
            notificationManagerCompat.importance != NotificationManager.IMPORTANCE_NONE
        } else {
            val notificationManagerCompat = NotificationManagerCompat.from(AppEnv.sApplicationContext)
            notificationManagerCompat.areNotificationsEnabled()
        }
    }


    private fun canHandleIntent(intent: Intent): Boolean {
        // MATCH_DEFAULT_ONLY limits results to activities that accept CATEGORY_DEFAULT, which
        // implicit startActivity calls need.
        return AppEnv.getContext().packageManager.queryIntentActivities(intent, PackageManager.MATCH_DEFAULT_ONLY).size > 0
    }
}
