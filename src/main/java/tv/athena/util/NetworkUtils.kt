/*
 * Reports the SIM carrier, a coarse network type and the connectivity state, keeping the active
 * NetworkInfo in a volatile cache. First use of the object registers a CONNECTIVITY_ACTION
 * receiver on the app context. Each broadcast refreshes the cache and cancels the previous retry
 * job; if the network is not available, it launches a GlobalScope job that rechecks four times
 * with growing waits. Query methods read through getCachedNetworkInfo, which asks
 * ConnectivityManager again whenever the cache is empty or shows a network that is neither
 * available nor connecting. The SIM operator code is cached separately and mapped to carrier
 * labels by substring tests.
 */
package tv.athena.util

import android.Manifest
import android.annotation.SuppressLint
import android.content.BroadcastReceiver
import android.content.Context
import android.content.Intent
import android.content.IntentFilter
import android.net.ConnectivityManager
import android.net.NetworkInfo
import android.telephony.TelephonyManager
import android.util.Log
import androidx.annotation.RequiresPermission
import kotlin.jvm.JvmStatic
import kotlinx.coroutines.GlobalScope
import kotlinx.coroutines.Job
import kotlinx.coroutines.delay
import kotlinx.coroutines.isActive
import kotlinx.coroutines.launch
import lib.base.util.AppContext
import shared.core.kit.logging.logger.Logger2

object NetworkUtils {
    /**
     * Labels returned by getCarrierName.
     */
    object Carrier {
        val unknown = "Unknown"
        val ctl = "CTL"
        val unicom = "UNICOM"
        val cmcc = "CMCC"
    }



    // network type
    const val NT_WIFI = 1
    const val NT_2G = 2
    const val NT_3G = 3
    const val NT_4G = 4
    const val NT_OTHER = 5


    /**
     * Filled lazily by getCarrierName and refetched on each call while it is null or empty.
     */
    @Volatile
    private var cachedSimOperator: String? = null

    @JvmStatic
    fun getCarrierName(c: Context): String {
        // getSimOperator2 returns an empty string when TelephonyManager throws, so a failed lookup
        // is retried on the next call instead of being cached.
        if (cachedSimOperator.isNullOrEmpty()) {
            cachedSimOperator = getSimOperator2(c)
        }
        val simOperator = cachedSimOperator
        if (FP.empty(simOperator)) { // 未知运营商
            return Carrier.unknown
        }
        // Matching uses contains, not equality, so any string holding 46001 maps to UNICOM, and a
        // code outside these lists maps to Unknown.
        return when {
            simOperator!!.contains("46003") || simOperator.contains("46005") -> Carrier.ctl // 中国电信
            simOperator.contains("46001") || simOperator.contains("46006") ->
                // 中国联通  中国联通4G 路由
                Carrier.unicom
            simOperator.contains("46000") || simOperator.contains("46002") || simOperator.contains("46007") || simOperator.contains("46020") ->
                Carrier.cmcc // 中国移动
            else -> Carrier.unknown
        }
    }

    @RequiresPermission(Manifest.permission.ACCESS_NETWORK_STATE)
    @JvmStatic
    fun getNetworkName(context: Context): String {
        // NT_OTHER and any other value map to "unknown"; for example, an LTE mobile network gives
        // NT_4G and then "4g".
        return when (getNetworkType(context)) {
            NT_WIFI -> "wifi"
            NT_2G -> "2g"
            NT_3G -> "3g"
            NT_4G -> "4g"
            else -> "unknown"
        }
    }

    @RequiresPermission(Manifest.permission.ACCESS_NETWORK_STATE)
    @JvmStatic
    fun getNetworkType(c: Context): Int {
        // WIMAX counts as wifi. A mobile subtype outside the three lists, any other connection
        // type, and a null NetworkInfo all fall through to NT_OTHER.
        val networkInfo = getCachedNetworkInfo(c)
        if (networkInfo != null) {
            val type = networkInfo.type
            if (type == ConnectivityManager.TYPE_WIFI || type == ConnectivityManager.TYPE_WIMAX) {
                return NT_WIFI
            } else if (type == ConnectivityManager.TYPE_MOBILE) {
                val subtype = networkInfo.subtype

                if (subtype == TelephonyManager.NETWORK_TYPE_1xRTT ||
                    subtype == TelephonyManager.NETWORK_TYPE_UMTS ||
                    subtype == TelephonyManager.NETWORK_TYPE_EHRPD ||
                    subtype == TelephonyManager.NETWORK_TYPE_EVDO_0 ||
                    subtype == TelephonyManager.NETWORK_TYPE_EVDO_A ||
                    subtype == TelephonyManager.NETWORK_TYPE_EVDO_B ||
                    subtype == TelephonyManager.NETWORK_TYPE_HSDPA ||
                    subtype == TelephonyManager.NETWORK_TYPE_HSPA ||
                    subtype == TelephonyManager.NETWORK_TYPE_HSPAP ||
                    subtype == TelephonyManager.NETWORK_TYPE_HSUPA
                ) {
                    return NT_3G
                } else if (subtype == TelephonyManager.NETWORK_TYPE_GPRS ||
                    subtype == TelephonyManager.NETWORK_TYPE_CDMA ||
                    subtype == TelephonyManager.NETWORK_TYPE_EDGE ||
                    subtype == TelephonyManager.NETWORK_TYPE_IDEN
                ) {
                    return NT_2G
                } else if (subtype == TelephonyManager.NETWORK_TYPE_LTE) {
                    return NT_4G
                }
            }
        }
        return NT_OTHER
    }

    /**
     * 当前网络是否处于连接状态
     *
     * @param context Context
     * @return true if has a connected network, else false.
     */
    @JvmStatic
    fun isNetworkConnected(context: Context): Boolean {
        // Bypasses the cache and reads ConnectivityManager directly through getActiveNetworkInfo2.
        val network = getActiveNetworkInfo2(context)
        return network != null && network.isConnected
    }

    /**
     * 严格的当前网络是否可用检测接口。
     *
     * @param context Context
     * @return 详见 isNetworkAvailable。
     */
    @RequiresPermission(Manifest.permission.ACCESS_NETWORK_STATE)
    @JvmStatic
    fun isNetworkStrictlyAvailable(context: Context?): Boolean {
        // The whole body sits in try, so any Throwable is logged and reported as false.
        try {
            if (context == null) {
                Logger2.logFormat("netdev", "isNetworkStrictlyAvailable context is NULL", null)
                return false
            }
            // Strict means both available and connected; a network that is still connecting does
            // not count here.
            val networkInfo = getCachedNetworkInfo(context)
            if (networkInfo != null) {
                // networkInfo.isConnected 为 true 表示目前该网络已连接。
                // networkInfo.isAvailable 为 true 表示目前该网络可以用来路由数据包。
                if (networkInfo.isAvailable && networkInfo.isConnected) {
                    return true
                }
            }

            // The diagnostic with type and the three flags is logged only on the false path.
            Logger2.logFormat("NetworkUtils", "isNetworkStrictlyAvailable network info" +
                    if (networkInfo == null) "no active network"
                    else "network type = ${networkInfo.type}, "
                            .plus(if (networkInfo.isAvailable) "available" else "inavailable").plus(", ")
                            .plus(if (networkInfo.isConnected) "" else "not").plus(" connected").plus(", ")
                            .plus(if (networkInfo.isConnectedOrConnecting) "" else "not")
                            .plus(" isConnectedOrConnecting"), null)
            return false
        } catch (t: Throwable) {
            Logger2.logLazy("NetworkUtils", {}, t)
            return false
        }
    }

    /**
     * 判断当前网络状态是否可用.
     *
     * @param context Context
     * @return 返回true表示当前有可用的网络
     */
    @RequiresPermission(Manifest.permission.ACCESS_NETWORK_STATE)
    fun isNetworkAvailable(context: Context?): Boolean {
        if (context == null) {
            return false
        }
        val networkInfo = getCachedNetworkInfo(context)
        // Lenient check: connected, or available and still connecting. For example, available and
        // connecting but not yet connected gives true here and false in
        // isNetworkStrictlyAvailable.
        if (networkInfo != null && (networkInfo.isConnected || (networkInfo.isAvailable && networkInfo.isConnectedOrConnecting))) {
            return true
        }

        Logger2.logFormat("NetworkUtils", "isNetworkAvailable network info" +
                if (networkInfo == null) "no active network"
                else "network type = ${networkInfo.type}, "
                        .plus(if (networkInfo.isAvailable) "available" else "inavailable").plus(", ")
                        .plus(if (networkInfo.isConnected) "" else "not").plus(" connected").plus(", ")
                        .plus(if (networkInfo.isConnectedOrConnecting) "" else "not")
                        .plus(" isConnectedOrConnecting"), null)
        return false
    }


    /* 网络监听广播 */
    private var netReceiver: BroadcastReceiver? = null
    /* 当网络状态改变的时候, 重试连接的job */
    private var netJob: Job? = null

    /* 缓存的 network info */
    @Volatile
    private var cachedNetworkInfo: NetworkInfo? = null

    /**
     * Runs when the object is first initialized, so the first access to any member registers the
     * receiver with the context from AppContext.
     */
    init {
        registerNetWorkReceiver(AppContext.getContext())
    }

    @RequiresPermission(allOf = [Manifest.permission.ACCESS_NETWORK_STATE, Manifest.permission.ACCESS_WIFI_STATE])
    private fun onNetConnectChanged(context: Context?) {
        // Refreshing first matters because getCachedNetworkInfo keeps a cached connected value
        // without asking the system, so without this an older up state could hide the change.
        updateNetworkInfo(context)

        // 取消之前的重连任务
        netJob?.cancel()

        // The earlier retry job has just been canceled, so a new broadcast replaces its loop
        // rather than adding another.
        if (isNetworkAvailable(context)) {
            // 这个是比较理想的情况
            Logger2.log("NetworkUtils", "Network connected changed, updated NetworkInfo")
        } else {
            // 网络不可用, 分几次延时重试
            netJob = GlobalScope.launch {
                // Trace of the waits: i=0 waits 5000 and sets 5000*1+5000=10000; i=1 waits 10000,
                // and 10000*2+5000 is capped to 15000; i=2 and i=3 wait 15000 each, about 45 s in
                // all. Once the network is available, the remaining iterations only refresh the
                // cache without waiting.
                var timeout: Long = 5 * 1000
                val step: Long = 5 * 1000
                for (i in 0 until 4) {
                    // After cancellation, continue skips every remaining iteration; a cancel
                    // during delay also ends the coroutine through the delay call.
                    if (!isActive) {
                        continue
                    }

                    // 是否可用?
                    if (isNetworkAvailable(context)) {
                        updateNetworkInfo(context)
                    } else {
                        // No retry message is logged for the last iteration, since no check
                        // follows its wait.
                        if (i < 3) {
                            Logger2.log("NetworkUtils", "retry after $timeout ms")
                        }
                        delay(timeout)
                        timeout = (timeout * (i + 1) + step).coerceAtMost(15 * 1000L)
                    }
                }
            }
        }

    }

    private fun registerNetWorkReceiver(context: Context) {
        // Registration happens only while netReceiver is null, so repeated calls do not add
        // receivers.
        if (netReceiver == null) {
            netReceiver = object : BroadcastReceiver() {
                override fun onReceive(context: Context, intent: Intent) {
                    onNetConnectChanged(context)
                }
            }
            val filter = IntentFilter()
            filter.addAction(ConnectivityManager.CONNECTIVITY_ACTION)
            // The receiver's onReceive runs on the main thread by default and passes its own
            // context to onNetConnectChanged.
            context.registerReceiver(netReceiver, filter)
        }
    }

    @RequiresPermission(Manifest.permission.ACCESS_NETWORK_STATE)
    private fun updateNetworkInfo(context: Context?) {
        // A null context leaves the cache as it is, rather than clearing it to null.
        if (context == null) {
            return
        }
        cachedNetworkInfo = fetchActiveNetworkInfo(context)
    }

    @RequiresPermission(Manifest.permission.ACCESS_NETWORK_STATE)
    private fun getCachedNetworkInfo(context: Context?): NetworkInfo? {
        // A cached network that is available and connecting is returned without a system call
        // until a broadcast replaces it; a null or down value is refetched on every read.
        if (cachedNetworkInfo == null) {
            // 网络监听接口没生效, 实时获取
            cachedNetworkInfo = fetchActiveNetworkInfo(context)
        } else if (!cachedNetworkInfo!!.isAvailable || !cachedNetworkInfo!!.isConnectedOrConnecting) {
            // 即使网络监听接口生效了, 可能也不会实时更新, 这里也需要保证获取的是最新的networkInfo
            cachedNetworkInfo = fetchActiveNetworkInfo(context)
        }
        return cachedNetworkInfo
    }


    @SuppressLint("MissingPermission")
    private fun getActiveNetworkInfo2(context: Context): NetworkInfo? {
        // Uses the passed context itself rather than its applicationContext, unlike
        // fetchActiveNetworkInfo.
        val connectivity = context.getSystemService(Context.CONNECTIVITY_SERVICE) as ConnectivityManager
        return connectivity.activeNetworkInfo
    }

    private fun getSimOperator2(context: Context): String {
        // Stays empty if the lookup throws, which getCarrierName then reports as Unknown.
        var simPro = ""
        try {
            val telephonyManager = context.getSystemService(Context.TELEPHONY_SERVICE) as TelephonyManager
            simPro = telephonyManager.simOperator
        } catch (e: Exception) {
            Log.e("NetworkUtils", "getSimOperator error = $e")
        }
        return simPro
    }

    @RequiresPermission(Manifest.permission.ACCESS_NETWORK_STATE)
    private fun fetchActiveNetworkInfo(context: Context?): NetworkInfo? {
        // A null context or any Throwable yields null, which callers treat as no active network.
        context?.let {
            try {
                val cm = it.applicationContext.getSystemService(Context.CONNECTIVITY_SERVICE) as ConnectivityManager
                return cm.activeNetworkInfo
            } catch (e: Throwable) {
                Logger2.logFormat("NetworkUtils", "error on getActiveNetworkInfo ", e)
            }
        }
        return null
    }

}
