/*
 * Stores tomato timer settings in shared preferences: the work time (default 25), the short break
 * time (default 5) and a timing speed (default 1). Every read and write is logged under the
 * "PushManager" tag. The stored speed is only returned in debug builds or when the app config flag
 * turns on test mode.
 */
package com.solbevio.allstudy.module.setting.tomato

import shared.core.kit.AppEnv
import shared.core.kit.logging.logger.Logger2
import app.common.core.prefs.SharedPrefsHolder
import tv.athena.config.manager.AppConfig

object TomatoTimeConfig {
    val isOpenTest: Boolean by lazy {
        // Read once per process on first access; String.toBoolean gives true only for "true" in
        // any letter case, so any other value, including the default, means off.
        AppConfig.instance.getString("android_about_open_env", "false").toBoolean()
    }

    var timingSpeed: Int
        get() {
            val debug = AppEnv.isDebug()
            var speed = 1
            // 仅在调试或测试环境下读取加速设置
            if (debug || isOpenTest) {
                speed = SharedPrefsHolder.getPrefs().getInt("pref_timing_speed", 1).also {
                    Logger2.log("PushManager") { "get timingSpeed: $it" }
                }
            }
            return speed
        }
        set(value) {
            // The value is saved even when the getter would ignore it; apply() writes to disk
            // asynchronously.
            SharedPrefsHolder.getPrefs().edit().putInt("pref_timing_speed", value).apply()
            Logger2.log("PushManager") { "set timingSpeed: $value" }
        }

    var tomatoShortTimeSp: Int
        get() = SharedPrefsHolder.getPrefs().getInt("pref_tomato_short_time", 5).also {
            Logger2.log("PushManager") { "get tomatoShortTimeSp: $it" }
        }
        set(value) {
            SharedPrefsHolder.getPrefs().edit().putInt("pref_tomato_short_time", value).apply()
            Logger2.log("PushManager") { "set tomatoShortTimeSp: $value" }
        }

    var tomatoWorkTimeSp: Int
        get() = SharedPrefsHolder.getPrefs().getInt("pref_tomato_work_time", 25).also {
            Logger2.log("PushManager") { "get tomatoWorkTimeSp: $it" }
        }
        set(value) {
            SharedPrefsHolder.getPrefs().edit().putInt("pref_tomato_work_time", value).apply()
            Logger2.log("PushManager") { "set tomatoWorkTimeSp: $value" }
        }
}
