package com.yy.evnelor.module.push

import shared.core.kit.AppEnv

/**
 * The push service's environment, product or test, as the debug env page sets it (app_settings
 * preferences); until it is set, the setting push.env ("test") chooses.
 */
object PushConfig {
    private val prefs get() = AppEnv.sApplicationContext.getSharedPreferences("app_settings", 0)

    fun isProductEnv() = prefs.getBoolean("push_product_env", System.getProperty("push.env") != "test")

    fun setProductEnv(isProduct: Boolean) = prefs.edit().putBoolean("push_product_env", isProduct).apply()
}
