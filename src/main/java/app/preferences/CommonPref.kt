/*
 * Wraps the private "CommonPref" shared preferences file as a lazily created, process-wide
 * singleton. It reports over-long string writes to an optional monitor.
 */
package app.preferences

import android.content.Context
import android.content.SharedPreferences

import shared.core.kit.AppEnv

import tv.athena.util.pref.IPrefMonitor

class CommonPref(preferences: SharedPreferences) : BasePref(preferences) {

    var prefMonitor: IPrefMonitor? = null

    override fun putString(key: String, value: String) {
        super.putString(key, value)
        // Report unusually long values to the monitor
        if (value.length > 300) {
            // The value is stored first either way. Only lengths above 300 notify, so 301
            // characters triggers the monitor and 300 does not.
            prefMonitor?.onPutOverLengthString(key, value, "CommonPref")
        }
    }

    companion object {
        @Volatile
        private var instance: CommonPref? = null

        @JvmStatic
        fun getInstance(): CommonPref? {
            // Double-checked locking on the volatile field creates the instance at most once, even
            // with concurrent callers.
            if (instance == null) {
                synchronized(CommonPref::class.java) {
                    if (instance == null) {
                        val sharedPreferences =
                            AppEnv.sApplicationContext.getSharedPreferences("CommonPref", Context.MODE_PRIVATE)
                        instance = CommonPref(sharedPreferences)
                    }
                }
            }
            return instance
        }
    }
}
