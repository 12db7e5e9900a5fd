/*
 * Fixed failure message as a singleton lambda; every invocation returns the same text.
 */
package com.yy.evnelor.utils

object SharedPreferencesUtilsSafeCheckFailed : () -> String {
    override fun invoke(): String {
        return "safeCheckSPUpgrade failed"
    }
}
