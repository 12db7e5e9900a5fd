/*
 * Keeps the configuration for one bssCode in memory, loading it first from the file cache and then
 * from the cloud, and announces which keys changed. refresh drives a small state machine kept in
 * status. From STATUS_NONE it reads the cache, and both a hit and a miss lead to a cloud request.
 * After a cloud request ends it can ask the cloud again, and while a request is pending it does
 * nothing. Every loaded response passes through applyResponse, which copies it into the one shared
 * response object and posts a ConfigChangedEvent with the changed keys.
 */
package tv.athena.config.manager.data

import android.os.SystemClock
import java.util.Arrays
import java.util.LinkedList
import framework.runtime.config.event.model.ConfigChangedEvent
import lib.base.config.manager.event.RefreshConfigEvent
import lib.base.config.manager.remote.ConfigCloudSource
import lib.base.config.manager.remote.ConfigRequest
import base.core.event.bus.ComponentRegistry
import lib.base.util.TimeUtils
import tv.athena.annotation.MessageBinding
import tv.athena.klog.api.KLog

internal class ConfigDataProvider(
        var bssCode: String,
        private var statusListener: PullConfigStatusListener?) {

    companion object {
        private const val STATUS_NONE = 0
        private const val STATUS_REQUEST_CACHE = 1
        private const val STATUS_REQUEST_CACHE_SUCCESS = 2
        private const val STATUS_FORCE_REFRESH = 3
        private const val STATUS_REQUEST_CLOUD = 4
        private const val STATUS_REQUEST_CLOUD_SUCCESS = 5
        private const val STATUS_REFRESH_DWR = 6

        private const val BSS_MODE_ALL = "all"
    }

    interface PullConfigStatusListener {
        fun onConfigUpdate(status: Int)
    }

    @Retention(AnnotationRetention.SOURCE)
    annotation class Status

    /**
     * Only states 2, 3, 5 and 6 reach statusListener, through setStatus; states 1 and 4 are
     * assigned directly and never reported.
     */
    @Status
    private var status = 0
    private var extraParams: Map<String?, String?>? = null
    /**
     * elapsedRealtime of the last accepted refresh; 0 lets the next refresh pass the throttle.
     */
    private var lastRefreshTime: Long = 0
    /**
     * The single instance that applyResponse changes in place; configs and cloud requests read
     * from it.
     */
    private val response = ConfigResponse()
    private var requestTag: String? = ""
    private val cacheSource: IDataSource = ConfigCacheSource()
    private val cloudSource: IDataSource = ConfigCloudSource()

    /**
     * The first refresh starts before subscribing, so a RefreshConfigEvent can only arrive after
     * the initial load has begun.
     */
    init {
        response.bssCode = bssCode
        refresh()
        ComponentRegistry.subscribe(this)
    }


    /**
     * 无视缓存版本主动拉取配置
     */
    fun refreshAllConfigs() {
        setStatus(STATUS_FORCE_REFRESH)
        requestCloudConfig(BSS_MODE_ALL)
    }


    fun forceRefresh() {
        // Clearing the timestamp lets the next refresh skip the throttle, and status 6 sends it
        // straight to the cloud.
        lastRefreshTime = 0
        setStatus(STATUS_REFRESH_DWR)
    }


    @MessageBinding
    fun onRefreshConfigEvent(refreshConfigEvent: RefreshConfigEvent) {
        KLog.i("AppConfig", "receive RefreshConfigEvent! ")
        refresh()
        return
    }

    /**
     * Returns the map held by the shared response, so it follows the latest applied response.
     */
    val configs: Map<String, String>
        get() = response.configs

    private fun refresh() {
        // Calls within TimeUtils.Interval.toMillis(1L) ms of the last accepted refresh are
        // dropped.
        if (SystemClock.elapsedRealtime() - lastRefreshTime < TimeUtils.Interval.toMillis(1L)) {
            KLog.i("AppConfig", "refresh too frequently! ")
            return
        }
        lastRefreshTime = SystemClock.elapsedRealtime()
        if (status == STATUS_NONE) {
            requestCacheConfig()
        } else if (status > STATUS_REQUEST_CLOUD) {
            requestCloudConfig(BSS_MODE_ALL)
        } else {
            KLog.i("AppConfig", "state invalid! is requesting, Status: $status")
        }
    }

    private fun requestCacheConfig() {
        KLog.i("AppConfig", "request Cache config Start: $bssCode")
        status = STATUS_REQUEST_CACHE
        val request = ConfigRequest()
        request.bssCode = bssCode
        // Version 0 for the cache read, while cloud requests send the version of the loaded
        // response.
        request.bssVersion = 0L
        request.requestTag = requestTag
        request.extraParams = extraParams
        cacheSource.getConfigs(
                request,
                {
                    applyResponse(it)
                    setStatus(STATUS_REQUEST_CACHE_SUCCESS)
                    KLog.d("AppConfig", "request cache config Success: $bssCode ")
                    // A cache hit is still followed by a cloud request, so cached values show
                    // first and may then be replaced.
                    requestCloudConfig(BSS_MODE_ALL)
                },
                {
                    KLog.d("AppConfig", "request cache config Failed: $bssCode  ${it ?: ""}")
                    // With no cache, the cloud is asked for everything, passing through status 3
                    // before 4.
                    refreshAllConfigs()
                })
    }

    /**
     * 无阻塞拉取
     */
    private fun requestCloudConfig(mode: String) {
        KLog.i("AppConfig", "request cloud config Start: $bssCode Mode: $mode")
        // Sends the version that the last applied cache or cloud response carried.
        val version = response.bssVersion
        val request = ConfigRequest()
        request.requestTag = requestTag
        request.extraParams = extraParams
        request.bssCode = bssCode
        request.bssVersion = version
        request.bssMode = mode
        status = STATUS_REQUEST_CLOUD
        cloudSource.getConfigs(request, {
            applyResponse(it)
            // Writes the merged response back to the file so the next cache read starts from it.
            cacheSource.updateConfigs(response)
            setStatus(STATUS_REQUEST_CLOUD_SUCCESS)
            KLog.d("AppConfig", "request cloud config Success: $bssCode ")
        }, {
            KLog.d("AppConfig", "request cloud config Failed: ${it ?: ""}")
            // A failure leaves status 6, so the next RefreshConfigEvent retries the cloud without
            // waiting out the throttle.
            forceRefresh()
        })
    }

    private fun setStatus(newStatus: Int) {
        status = newStatus
        statusListener?.onConfigUpdate(status)
    }

    @Synchronized
    private fun applyResponse(newResponse: ConfigResponse) {
        // Snapshot taken before the fields are overwritten, so the diff below can compare old and
        // new.
        val oldResponse = ConfigResponse(response)
        response.result = newResponse.result
        response.configs = newResponse.configs
        response.deletes = newResponse.deletes
        response.extendInfo = newResponse.extendInfo
        response.bssCode = newResponse.bssCode
        response.bssMode = newResponse.bssMode
        response.bssVersion = newResponse.bssVersion
        notifyChangedKeys(oldResponse, response)
    }

    @Synchronized
    private fun notifyChangedKeys(oldResponse: ConfigResponse, currentResponse: ConfigResponse) {
        val newMap = currentResponse.configs
        val oldMap = oldResponse.configs
        val changedKeys = LinkedList<String>()

        // A key counts as changed if it is new or its value differs: old {a=1,b=2} and new
        // {a=1,b=3,c=4} give [b, c].
        for (entry in newMap.entries) {
            val key = entry.key
            if (entry.value != oldMap[key]) {
                changedKeys.add(key)
            }
        }
        // Keys present before but absent now are added too: old {a=1,b=2} and new {a=1} add b.
        // removeAll works on the old map's own key set.
        val removeKeys: MutableSet<String> = oldMap.keys
        removeKeys.removeAll(newMap.keys)
        for (delKey in removeKeys) {
            KLog.i("AppConfig", " Config Removed! Key %s ", delKey)
        }
        changedKeys.addAll(removeKeys)
        if (changedKeys.isEmpty()) {
            KLog.i("AppConfig", " Config update! But no configs changed!")
        } else {
            KLog.i("AppConfig", "Config update! changedKeys  " + Arrays.toString(changedKeys.toTypedArray()))
            // Posted only when at least one key changed, tagged with this provider's bssCode.
            val configChanged = ConfigChangedEvent(bssCode, changedKeys)
            ComponentRegistry.postMessage(configChanged)
        }
    }


}
