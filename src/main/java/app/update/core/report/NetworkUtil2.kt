/*
 * Reads the active network from ConnectivityManager, using the context UpdateConfig.init stored,
 * and maps it to a type string.
 */
package app.update.core.report

import android.content.Context
import android.net.ConnectivityManager
import app.update.core.UpdateConfig

/** The network type that update reports carry: "wifi", "mobile", "none" or "unknown". */
object NetworkUtil2 {
    @JvmStatic
    fun networkType(): String = try {
        val cm = UpdateConfig.getAppContext().getSystemService(Context.CONNECTIVITY_SERVICE) as ConnectivityManager
        val info = cm.activeNetworkInfo
        when {
            // A network that exists but is not connected counts as "none", the same as no network.
            info == null || !info.isConnected -> "none"
            info.type == ConnectivityManager.TYPE_WIFI -> "wifi"
            info.type == ConnectivityManager.TYPE_MOBILE -> "mobile"
            else -> "unknown"
        }
    } catch (e: Exception) {
        "unknown"
    }

    /**
     * getNetworkType, currentNetworkType and fallbackNetworkType each just call networkType, so
     * all four return the same value.
     */
    @JvmStatic
    fun getNetworkType(): String = networkType()

    @JvmStatic
    fun currentNetworkType(): String = networkType()

    @JvmStatic
    fun fallbackNetworkType(): String = networkType()
}
