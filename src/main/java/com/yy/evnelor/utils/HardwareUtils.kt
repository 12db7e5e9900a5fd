package com.yy.evnelor.utils

import android.content.Context

/** The device's language and country, from the context's configuration. */
object HardwareUtils {
    fun getLanguage(context: Context): String = context.resources.configuration.locales[0].language

    fun getCountry(context: Context): String = context.resources.configuration.locales[0].country
}
