/*
 * Lazy message naming an old preferences file; a null name prints "null".
 */
package com.yy.evnelor.utils

class SharedPreferencesUtilsCopyOldSPFile(name: String?) : () -> String {
    private val name: String? = name

    override fun invoke(): String {
        return "copyOldSPFile file name:${name}"
    }
}
