package com.yy.evnelor.utils

import android.content.Context

/** The device's settings that the screens pick texts by. */
object HardwareUtils {
    /** The language of the context's current locale, e.g. "en". */
    @JvmStatic
    fun getLanguage(context: Context): String = context.resources.configuration.locales[0].language
}
