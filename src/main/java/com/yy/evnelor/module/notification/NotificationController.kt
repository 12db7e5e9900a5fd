/*
 * Posts the focus timer's notifications on one channel, "timing", through the system
 * NotificationManager, which is fetched from the app context on each use. updateOngoing and post
 * each reuse one fixed id, so every call replaces the earlier notification of its kind. clear
 * removes both.
 */
package com.yy.evnelor.module.notification

import android.app.NotificationChannel
import android.app.NotificationManager
import android.content.Context
import android.os.Build
import androidx.core.app.NotificationCompat
import com.solbevio.allstudy.R
import shared.core.kit.AppEnv

/**
 * The focus timer's notifications: one ongoing notification with the running time, and one-off
 * notices (a pomodoro or a break is over, ...).
 */
class NotificationController private constructor() {

    private val manager: NotificationManager
        get() = AppEnv.getContext().getSystemService(Context.NOTIFICATION_SERVICE) as NotificationManager

    /**
     * On API 26 and later a notification needs an existing channel, so the channel is created
     * whenever it is missing. The title is the app's label.
     */
    private fun builder(text: String): NotificationCompat.Builder {
        if (Build.VERSION.SDK_INT >= 26 && manager.getNotificationChannel(CHANNEL) == null) {
            manager.createNotificationChannel(NotificationChannel(CHANNEL, CHANNEL, NotificationManager.IMPORTANCE_DEFAULT))
        }
        return NotificationCompat.Builder(AppEnv.getContext(), CHANNEL)
            .setSmallIcon(R.mipmap.icon_live_clock)
            .setContentTitle(AppEnv.getContext().applicationInfo.loadLabel(AppEnv.getContext().packageManager))
            .setContentText(text)
    }

    /**
     * With the one ID_NOTICE, a new notice replaces an earlier unread one; auto-cancel removes it
     * on tap.
     */
    fun post(text: String) {
        manager.notify(ID_NOTICE, builder(text).setAutoCancel(true).build())
    }

    /** Shows or refreshes the ongoing notification while a timing runs. */
    fun updateOngoing(text: String) {
        // Only the first post alerts; later refreshes with the same id change the text silently.
        manager.notify(ID_ONGOING, builder(text).setOngoing(true).setOnlyAlertOnce(true).build())
    }

    fun cancelOngoing() = manager.cancel(ID_ONGOING)

    fun clear() {
        cancelOngoing()
        manager.cancel(ID_NOTICE)
    }

    companion object {
        private const val CHANNEL = "timing"
        private const val ID_ONGOING = 1001
        private const val ID_NOTICE = 1002
        private val instance = NotificationController()

        @JvmStatic
        fun getInstance() = instance
    }
}
