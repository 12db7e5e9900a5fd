/*
 * Keeps home-screen settings in the app's shared preferences: two ignored-version strings, a
 * flavor name and a flag for whether the quick-create tip was shown. Each getter reads its key
 * with a default value and logs what it read under the "PushManager" tag. Each setter writes
 * through apply() and logs the new value. resetToDefaults goes through the setters, so every reset
 * is logged too.
 */
package com.solbevio.allstudy.module.home.helper

import shared.core.kit.logging.logger.Logger2
import app.common.core.prefs.SharedPrefsHolder

/** 首页相关配置 */
object HomeConfig {
    /**
     * Returns the object itself, so Java callers can write HomeConfig.getInstance().
     */
    @JvmStatic
    val instance get() = this

    /**
     * Returns "none" only when the key was never written. resetToDefaults stores "" instead, so a
     * reset value and a never-set value read differently.
     */
    fun getAppIgnoreVersion(): String? {
        val data = Logger2
        return SharedPrefsHolder.prefs
                .getString("pref_app_ignore_ver", "none")
                .also { value -> data.info("PushManager") { "get appIgnoreVersion: $value" } }
    }

    fun setAppIgnoreVersion(appVersion: String?) {
        val data = Logger2
        SharedPrefsHolder.prefs.edit().putString("pref_app_ignore_ver", appVersion).apply()
        data.info("PushManager") { "set appIgnoreVersion: $appVersion" }
    }

    fun getAppIgnoreChnVersion(): String? {
        val data = Logger2
        return SharedPrefsHolder.prefs
                .getString("pref_app_ignore_chn_ver", "none")
                .also { value -> data.info("PushManager") { "get appIgnoreChnVersion: $value" } }
    }

    fun setAppIgnoreChnVersion(appVersion: String?) {
        val data = Logger2
        SharedPrefsHolder.prefs.edit().putString("pref_app_ignore_chn_ver", appVersion).apply()
        data.info("PushManager") { "set appIgnoreChnVersion: $appVersion" }
    }

    /**
     * The log shows the raw value. The ?: fallback afterwards turns a null result into "", so
     * callers always get a non-null string.
     */
    fun getFlavorName(): String {
        val data = Logger2
        return SharedPrefsHolder.prefs
                .getString("pref_app_flavor_name", "")
                .also { value -> data.info("PushManager") { "get flavorName: $value" } } ?: ""
    }

    fun setFlavorName(value: String) {
        val data = Logger2
        SharedPrefsHolder.prefs.edit().putString("pref_app_flavor_name", value).apply()
        data.info("PushManager") { "set flavorName: $value" }
    }

    fun getHasShowQuickCreateTip(): Boolean {
        val data = Logger2
        return SharedPrefsHolder.prefs
                .getBoolean("pref_home_quick_tip", false)
                .also { value -> data.info("PushManager") { "get hasShowQuickCreateTip: $value" } }
    }

    fun setHasShowQuickCreateTip(hasShow: Boolean) {
        val data = Logger2
        SharedPrefsHolder.prefs.edit().putBoolean("pref_home_quick_tip", hasShow).apply()
        data.info("PushManager") { "set hasShowQuickCreateTip: $hasShow" }
    }

    /**
     * Leaves the flavor name untouched. The two version keys become "", not the "none" default
     * their getters use.
     */
    fun resetToDefaults() {
        setHasShowQuickCreateTip(false)
        setAppIgnoreVersion("")
        setAppIgnoreChnVersion("")
    }
}
