package shared.core.kit.config

import shared.core.kit.AppEnv

/**
 * Settings that the user or the debug env page can change, kept in the app's preferences: the
 * server environment (product or test).
 */
object AppSettings {
    const val ENV_PRODUCT = "product"
    const val ENV_TEST = "test"

    private val prefs get() = AppEnv.sApplicationContext.getSharedPreferences("app_settings", 0)

    @JvmStatic
    fun environment(): String = prefs.getString("environment", ENV_PRODUCT) ?: ENV_PRODUCT

    @JvmStatic
    fun setEnvironment(environment: String) = prefs.edit().putString("environment", environment).apply()

    fun isProductEnv() = environment() == ENV_PRODUCT

    fun setProductEnv(isProduct: Boolean) = setEnvironment(if (isProduct) ENV_PRODUCT else ENV_TEST)

    @JvmStatic
    fun uploadLogHostUrl(): String = prefs.getString("upload_log_url", "") ?: ""
}
