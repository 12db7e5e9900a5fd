/*
 * Reads a JSON string from remote app config under a key and parses it with Gson into a typed
 * list, falling back to a caller-supplied default. getConfigList is the same call with a null
 * default.
 */
package com.yy.evnelor.helper

import android.text.TextUtils
import shared.core.kit.logging.logger.Logger2
import com.google.gson.Gson
import com.google.gson.reflect.TypeToken
import tv.athena.config.manager.AppConfig

object AppConfigHelper {
    /**
     * Lets Java callers reach the object through a static getInstance().
     */
    @JvmStatic
    val instance get() = this

    fun <T> getConfigList(
        key: String,
        typeToken: TypeToken<List<T>>
    ): List<T>? = getConfigListOrDefault(key, typeToken, null)


    fun <T> getConfigListOrDefault(
        key: String,
        typeToken: TypeToken<List<T>>,
        defaultValue: List<T>?
    ): List<T>? {
        try {
            val configValue = AppConfig.instance.getString(key, "")
            // Missing or empty values skip parsing and return the default.
            if (TextUtils.isEmpty(configValue)) return defaultValue

            val currentTimeMillis = System.currentTimeMillis()
            val configList: List<T>? = Gson().fromJson(configValue, typeToken.type)
            Logger2.info("MonitorUtils") { "Gson fromJson spend: ${System.currentTimeMillis() - currentTimeMillis}ms" }
            return configList
        } catch (e: Exception) {
            Logger2.error("AppConfigHelper") { "JsonSyntaxException: $key ${e.message}" }
        }

        return defaultValue
    }
}
