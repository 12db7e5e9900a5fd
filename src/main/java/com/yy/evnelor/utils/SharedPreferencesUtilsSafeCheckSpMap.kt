/*
 * Lazy message printing the given map via its toString() when invoked; a null map yields "null".
 */
package com.yy.evnelor.utils

class SharedPreferencesUtilsSafeCheckSpMap(oldSpMap: Map<out Any?, Any?>?) : () -> String {
    private  val oldSpMap: Map<out Any?, Any?>?

    init {
        this.oldSpMap = oldSpMap
    }

    override fun invoke(): String {
        return "safeCheckSPUpgrade oldSpName:${oldSpMap}"
    }
}
