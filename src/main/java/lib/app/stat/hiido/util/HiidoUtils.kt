package lib.app.stat.hiido.util

import app.common.core.prefs.SharedPrefsHolder
import java.util.UUID

/** The device id (hdid) that the statistics and the servers know this install by: made once and kept. */
object HiidoUtils {

    @JvmStatic
    fun getHdid(): String = synchronized(this) {
        SharedPrefsHolder.prefs.getString("hdid", null) ?: UUID.randomUUID().toString().replace("-", "").also {
            SharedPrefsHolder.prefs.edit().putString("hdid", it).apply()
        }
    }
}
