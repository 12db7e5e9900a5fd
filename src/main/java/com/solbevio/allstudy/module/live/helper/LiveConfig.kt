/*
 * Singleton for live-room settings: a mic-hiding flag computed once from remote config and the app
 * environment, plus tip flags, music choice and notification-guide timestamps kept in shared
 * preferences. Every preference read and write is logged under the "PushManager" tag.
 * needShowNotificationDialog combines a stored guide timestamp, a remote interval in minutes and
 * the current notification permission, and reset clears the guide timestamps for types 1 and 2 and
 * both tip flags.
 */
package com.solbevio.allstudy.module.live.helper

import com.yy.evnelor.helper.PermissionHelper

import shared.core.kit.AppEnv
import shared.core.kit.logging.logger.Logger2
import app.common.core.prefs.SharedPrefsHolder

import tv.athena.config.manager.AppConfig

object LiveConfig {
    /**
     * Returns the object itself, giving callers an instance-style accessor.
     */
    val instance: LiveConfig get() = this

    /**
     * Evaluated once on first access, so later remote config changes are not seen until the
     * process restarts. The string defaults to "true", and toBoolean treats any value other than
     * "true" (ignoring case) as false, which hides the mic only when the environment also allows
     * it.
     */
    private val hideMic: Boolean by lazy {
        val hideSwitch = AppConfig.instance.getString("hide_microphone", "true").toBoolean()
        AppEnv.isMicHidingAllowed() && hideSwitch
    }

    fun isHideMic(): Boolean = hideMic

    var hasShowMuteTip: Boolean
        get() {
            val value = SharedPrefsHolder.prefs().getBoolean("pref_live_mute_tip", false)
            Logger2.log("PushManager") { "get hasShowMuteTip: $value" }
            return value
        }
        set(value) {
            // apply() writes asynchronously, so the value is in memory at once but may reach disk
            // later.
            SharedPrefsHolder.prefs().edit().putBoolean("pref_live_mute_tip", value).apply()
            Logger2.log("PushManager") { "set hasShowMuteTip: $value" }
        }

    var hasShowStartTip: Boolean
        get() {
            val value = SharedPrefsHolder.prefs().getBoolean("pref_live_start_tip", false)
            Logger2.log("PushManager") { "get hasShowStartTip: $value" }
            return value
        }
        set(value) {
            SharedPrefsHolder.prefs().edit().putBoolean("pref_live_start_tip", value).apply()
            Logger2.log("PushManager") { "set hasShowStartTip: $value" }
        }

    var musicId: String
        get() {
            // Unset preference yields "0"; a null result is turned into an empty string below.
            val value = SharedPrefsHolder.prefs().getString("pref_live_music_white_voice", "0")
            Logger2.log("PushManager") { "get musicId: $value" }
            return value ?: ""
        }
        set(value) {
            SharedPrefsHolder.prefs().edit().putString("pref_live_music_white_voice", value).apply()
            Logger2.log("PushManager") { "set musicId: $value" }
        }

    var musicUrl: String
        get() {
            val value = SharedPrefsHolder.prefs().getString("pref_live_music_white_voice_url", "")
            Logger2.log("PushManager") { "get musicUrl: $value" }
            return value ?: ""
        }
        set(value) {
            SharedPrefsHolder.prefs().edit().putString("pref_live_music_white_voice_url", value).apply()
            Logger2.log("PushManager") { "set musicUrl: $value" }
        }

    fun getNotificationGuide(type: Int): Long {
        // Key is the prefix with the type appended, so type 1 reads
        // "pref_open_notification_guide1"; it returns 0 if never set.
        val value = SharedPrefsHolder.prefs().getLong("pref_open_notification_guide$type", 0)
        Logger2.log("PushManager") { "get pref_open_notification_guide$type: $value" }
        return value
    }

    fun setNotificationGuide(type: Int, value: Long) {
        SharedPrefsHolder.prefs().edit().putLong("pref_open_notification_guide$type", value).apply()
        Logger2.log("PushManager") { "set pref_open_notification_guide$type: $value" }
    }

    fun needShowNotificationDialog(type: Int): Boolean {
        val findMinute = AppConfig.instance.getLong("open_notification_interval", 2880L)
        val minuteDelay = getNotificationGuide(type)
        val isHasPermission = PermissionHelper.isNotificationEnabled()
        Logger2.log("PushManager") { "needShowNotification interval=$findMinute permission=$isHasPermission last=$minuteDelay" }
        // Stored value is compared as epoch milliseconds against minutes times 60000. With the
        // default 2880 minutes the threshold is 172,800,000 ms, or two days. After reset stores 0,
        // the difference is the whole current time, so the result is true whenever notifications
        // are disabled.
        return System.currentTimeMillis() - minuteDelay > findMinute * 60 * 1000 && !isHasPermission
    }

    /**
     * Only guide types 1 and 2 are cleared; musicId and musicUrl are left as they are.
     */
    fun reset() {
        setNotificationGuide(1, 0)
        setNotificationGuide(2, 0)
        hasShowStartTip = false
        hasShowMuteTip = false
    }
}
