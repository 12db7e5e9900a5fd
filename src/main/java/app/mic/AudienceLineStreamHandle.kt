/*
 * Turns the audience line lists in a LiveRoomInfoV2 into LineStreamInfo entries and reports
 * changes to a listener. handleRoomInfoV2 keeps only the providers and protocols named by the
 * audience stream strategy, orders the lines by strategy priority with ServiceProviderComparator,
 * and flattens them into a new list. That list is compared with the cached one through handleLeave
 * and handleArrive and grouped by handleReCommendLineStreams, then it replaces the cache before
 * the callbacks fire. Callbacks live in a CallbackHolder set through setLineStreamInfoListener,
 * and onDestroy drops it and empties the cache.
 */
package app.mic

import com.yy.liveplatform.proto.nano.LpfLiveroomtemplateV2
import live.platform.sdk.config.strategy.StreamStrategyProvider
import tv.athena.live.log.LiveLogger
import tv.athena.live.api.wath.AudienceCDNStatus
import tv.athena.live.api.wath.AudienceLineStreamInfoListener
import tv.athena.live.api.wath.MediaProtocol
import tv.athena.live.api.wath.bean.LineStreamInfo
import java.util.LinkedList

class AudienceLineStreamHandle {
    private val TAG = "AudienceLineStreamHandle"
    /**
     * Flattened entries from the last handleRoomInfoV2 call that passed the strategy check, used
     * as the baseline for the next comparison.
     */
    private val caches = LinkedList<LineStreamInfo>()
    /**
     * Last group picked by handleReCommendLineStreams, replaced on each call with a non-empty
     * list.
     */
    private val recommendStreams = LinkedList<LineStreamInfo>()
    /**
     * Null until a listener is set or after onDestroy; every notification goes through ?. so
     * nothing is sent then.
     */
    private var listener: CallbackHolder? = null

    init {
        LiveLogger.i(TAG, "init")
    }

    /**
     * Hands out the internal list itself, so callers see it refilled by handleRoomInfoV2 and
     * emptied by onDestroy.
     */
    fun getCaches() = caches
    /**
     * 观众拉流带宽透出监听器
     */
    fun setLineStreamInfoListener(bock: (AudienceLineStreamInfoListener.() -> Unit)?) {
        LiveLogger.i(TAG, "AudienceLineStreamHandle setLineStreamInfoListener")
        // apply runs the caller's block with a new CallbackHolder as receiver, so its on... calls
        // store the lambdas; a null block removes the listener, and each call replaces the
        // previous holder entirely.
        listener = if (bock != null) {
            CallbackHolder().apply(bock)
        } else {
            null
        }
    }

    fun onDestroy() {
        listener = null
        caches.clear()
        LiveLogger.i(TAG, "AudienceLineStreamHandle onDestroy")
    }

    /**
     * 主动调用获取推荐的线路，是否是某一家关心内容
     */
    fun handleRoomInfoV2(roomInfoV2: LpfLiveroomtemplateV2.LiveRoomInfoV2) {
        LiveLogger.i(TAG, "handleRoomInfoV2 audienceCdnStatus ${roomInfoV2.audienceCdnStatus}")
        // Status 0 reports END but does not return, so the lines are still processed and the cache
        // updated.
        if (roomInfoV2.audienceCdnStatus == 0) {
            this.notifyAudienceCDNStatus(AudienceCDNStatus.END)
        }

        val audienceLineStreamInfos = roomInfoV2.audienceLineStreamInfos
        val newCaches = LinkedList<LineStreamInfo>()
        val streamStrategy = StreamStrategyProvider.getAudienceStreamStrategy()
        val selectionStrategies = streamStrategy?.selectionStrategies

        val strategyMap = if (streamStrategy != null && selectionStrategies != null) {
            // LinkedHashMap keeps the strategies' order, which ServiceProviderComparator uses as
            // priority; a repeated serviceProvider keeps its first position but takes the later
            // mediaProtocols.
            val destination = LinkedHashMap<Int, IntArray>(selectionStrategies.size.coerceAtLeast(16))
            selectionStrategies.forEach {
                destination[it.serviceProvider] = it.mediaProtocols
            }
            destination.keys.forEach {
                LiveLogger.i(TAG, "selectionStrategies [key: ${it} ] - [value : ${destination.getValue(it)}")
            }
            destination
        } else {
            null
        }
        // Without a strategy, END is sent and the method returns before touching the cache, so the
        // previous entries stay as the baseline.
        if (strategyMap == null) {
            LiveLogger.i(TAG, "handleRoomInfoV2 selectionStrategies == null")
            this.notifyAudienceCDNStatus(AudienceCDNStatus.END)
            return
        }

        //过滤服务商种类，根据SelectionStrategies服务id
        val filterList = audienceLineStreamInfos.filter {
            // Example: strategies for providers 5 then 2 and lines from 2, 5, 2 give 5, 2, 2;
            // sortedWith is stable, so the two lines from provider 2 keep their order.
            strategyMap.containsKey(it.serviceProvider)
        }.sortedWith(ServiceProviderComparator(strategyMap))


        // END is sent here only when nothing survives filtering and the room reports status 2; an
        // empty result with another status goes on and leaves an empty cache.
        if (filterList.isEmpty() && roomInfoV2.audienceCdnStatus == 2) {
            LiveLogger.i(TAG, "handleRoomInfoV2 filter size == 0, and audienceCdnStatus : ${roomInfoV2.audienceCdnStatus}")
            this.notifyAudienceCDNStatus(AudienceCDNStatus.END)
        }

        filterList.forEach {
            val serviceProvider = it.serviceProvider
            // Protocols allowed for this provider; the filter above means the key is present.
            val mediaProtocols: List<Int>? = strategyMap[serviceProvider]?.toList()
            it.audienceStreamInfos.forEach {
                val joinStreamUids = it.joinStreamUids.toList()
                // Null when the room has no channelInfo; it comes from the room, so every entry
                // gets the same value.
                val channelId = roomInfoV2.channelInfo?.bzSid
                // Streams whose protocol code the strategy does not list for this provider are
                // left out.
                val streamInfoList = it.streamInfos.filter { info ->
                    mediaProtocols?.contains(info.mediaProtocol) == true
                }
                streamInfoList.forEach {
                    val streamUrls = it.streamUrls.toList()
                    val streamDefinition = it.streamDefinition
                    val transProtype = it.mediaProtocol
                    val protoCol: MediaProtocol
                    // Codes 0 to 3 map directly; any other code the strategy allows falls back to
                    // THUNDER_BOLOT, so code 7 gives THUNDER_BOLOT.
                    protoCol = when (transProtype) {
                        0 -> MediaProtocol.THUNDER_BOLOT
                        1 -> MediaProtocol.RTMP
                        2 -> MediaProtocol.FLV
                        3 -> MediaProtocol.HLS
                        else -> {
                            MediaProtocol.THUNDER_BOLOT
                        }
                    }
                    val streamType = it.mediaType
                    val width = it.videoWidth
                    val height = it.videoHeight
                    val bitRate = it.videoBitrate
                    val fps = it.videoFrameRate
                    val length = 0L
                    val traceId = ""
                    val serverIp = ""
                    // One entry per allowed stream, with uids and urls copied into fresh mutable
                    // lists.
                    newCaches.add(LineStreamInfo(serviceProvider, channelId, length, traceId, serverIp, joinStreamUids.toMutableList(), streamType, protoCol, streamUrls.toMutableList(), streamDefinition, width, height, bitRate, fps))
                }
            }
        }
        // Both comparisons must run while caches still holds the previous entries; clearing it
        // first would make every new entry look like an arrival and none a departure.
        val recommendLineStreams = this.handleLeave(newCaches, caches)
        val leaveLineStreams = this.handleArrive(newCaches, caches);
        // Returns null for an empty newCaches, which skips the last callback below.
        val allLineStreams = this.handleReCommendLineStreams(newCaches)
        caches.clear()
        caches.addAll(newCaches)
        LiveLogger.i(TAG, "handleRoomInfoV2 newCaches ${newCaches}")
        // Empty results send no callback, so an unchanged list fires only the grouped-streams
        // callback.
        if (recommendLineStreams.isNotEmpty()) {
            listener?.getRecommendAction()?.invoke(recommendLineStreams)
        }
        if (leaveLineStreams.isNotEmpty()) {
            listener?.getLeaveAction()?.invoke(leaveLineStreams)
        }
        if (allLineStreams != null) {
            listener?.getCdnStatusAction()?.invoke(allLineStreams)
        }
    }

    /**
     * 某一个线路正在消失
     */
    fun handleLeave(newCaches: List<LineStreamInfo>, caches: List<LineStreamInfo>): List<LineStreamInfo> {
        // Collects entries of the old cache that no longer appear in the new list, matched through
        // contains and so through LineStreamInfo's equals; the cost grows with the product of both
        // sizes.
        val recommendLineStreams = ArrayList<LineStreamInfo>()
        caches.forEach {
            if (!newCaches.contains(it)) {
                recommendLineStreams.add(it)
            }
        }
        LiveLogger.i(TAG, "handleLeave ${listener?.getRecommendAction()} -- size: ${recommendLineStreams.size}")
        return recommendLineStreams
    }

    /**
     * 某一个线路刚刚到来
     */
    fun handleArrive(newCaches: List<LineStreamInfo>, caches: List<LineStreamInfo>): List<LineStreamInfo> {
        // Mirror of handleLeave: entries of the new list absent from the old cache, in new-list
        // order.
        val leaveLineStreams = ArrayList<LineStreamInfo>()
        newCaches.forEach {
            if (!caches.contains(it)) {
                leaveLineStreams.add(it)
            }
        }
        LiveLogger.i(TAG, "handleArrive ${listener?.getRecommendAction()} -- size: ${leaveLineStreams.size}")
        return leaveLineStreams
    }

    fun notifyAudienceCDNStatus(status: AudienceCDNStatus) {
        LiveLogger.i(TAG, "notifyAudienceCDNStatus [listener : ${listener?.getArriveAction()}] [status :$status]")
        // Does nothing if no listener is set or the holder has no lambda in this slot.
        listener?.getArriveAction()?.invoke(status)
    }

    /**
     * 分组以某一种协议，一种 serviceId 的类型进行返回
     */
    fun handleReCommendLineStreams(caches: LinkedList<LineStreamInfo>): List<LineStreamInfo>? {
        if (caches.isEmpty()) {
            LiveLogger.i(TAG, "handleReCommendLineStreams mNewAudienceStreamInfos isEmpty")
            return null
        }
        // The list arrives sorted by provider priority, so the first entry belongs to the top
        // provider and its protocol decides the group; entries (5, FLV), (5, HLS), (5, FLV), (2,
        // FLV) give the two (5, FLV) entries.
        val serviceProvider = caches.first().serviceProvider
        val transportProtocol = caches.first().mediaProtocol
        val streams = ArrayList<LineStreamInfo>()
        caches.forEach {
            if (it.serviceProvider == serviceProvider && it.mediaProtocol == transportProtocol) {
                streams.add(it)
            }
        }
        LiveLogger.i(TAG, "handleReCommendLineStreams ${listener?.getCdnStatusAction()} -- size: ${streams.size}")

        recommendStreams.clear()
        recommendStreams.addAll(streams)
        return streams
    }


    /**
     * Stores the four lambdas registered through the AudienceLineStreamInfoListener methods; each
     * registration replaces the earlier one, and unset slots stay null.
     */
    inner class CallbackHolder : AudienceLineStreamInfoListener {
        private var recommendAction: ((List<LineStreamInfo>) -> Unit)? = null
        private var arriveAction: ((List<LineStreamInfo>) -> Unit)? = null
        private var cdnStatusAction: ((AudienceCDNStatus) -> Unit)? = null
        private var leaveAction: ((List<LineStreamInfo>) -> Unit)? = null

        override fun onAudienceCDNStatus(action: (status: AudienceCDNStatus?) -> Unit) {
            cdnStatusAction = action
        }

        override fun onAudienceLineStreamInfoArrive(action: (streams: List<LineStreamInfo>?) -> Unit) {
            arriveAction = action
        }

        override fun onAudienceLineStreamLeave(action: (streams: List<LineStreamInfo>?) -> Unit) {
            leaveAction = action
        }

        override fun onRecommendLineStream(action: (streams: List<LineStreamInfo>?) -> Unit) {
            recommendAction = action
        }

        fun getRecommendAction() = leaveAction

        fun getLeaveAction() = arriveAction

        fun getArriveAction() = cdnStatusAction

        fun getCdnStatusAction() = recommendAction
    }
}
