/*
 * Implements the broadcast component API for a streamer by forwarding live-session calls to the
 * broadcast from BroadcastProvider, view calls to BroadcastView and media calls straight to the
 * ThunderHandle. setComponent (or onCreate) must run first: it fills the component, view and
 * provider fields and registers this object for message bindings and Thunder events, and until
 * then every provider- and view-based call does nothing. While quality observing is on, local
 * video stats from Thunder are cached in videoStatsList. The first sample and each full batch are
 * reported to the lpfHeartbeat service, and its quality verdict, or a local bitrate-ratio fallback
 * when the report fails, reaches the registered listener. The first sample of a batch also drives
 * a one-time CDN push gated by pushToCdn and cdnPushed, and a video size change resets both the
 * cache and that flag.
 */
package tv.athena.live.component.business.broadcasting

import android.view.ViewGroup
import com.thunder.livesdk.LiveTranscoding
import com.thunder.livesdk.ThunderAudioFilePlayer
import com.thunder.livesdk.ThunderEventHandler
import com.thunder.livesdk.ThunderMultiVideoViewParam
import com.thunder.livesdk.ThunderRtcConstant
import com.thunder.livesdk.ThunderVideoCanvas
import com.thunder.livesdk.ThunderVideoEncoderConfiguration
import com.thunder.livesdk.video.IVideoCaptureObserver
import com.thunder.livesdk.video.IVideoDecodeObserver
import com.yy.liveplatform.proto.nano.LpfHeartbeat
import com.yy.liveplatform.proto.nano.LpfMedia
import com.yy.mediaframework.gpuimage.custom.IGPUProcess
import tv.athena.annotation.MessageBinding
import base.core.event.bus.ComponentRegistry
import tv.athena.klog.api.KLog
import tv.athena.live.api.IDataCallback
import tv.athena.live.api.broadcast.IAudioFilePlayer
import tv.athena.live.api.broadcast.IBroadcastComponentApi
import tv.athena.live.api.broadcast.ILivePublishQualityListener
import tv.athena.live.api.broadcast.bean.LivePublishQuality
import tv.athena.live.api.broadcast.bean.LiveRoomTypeParams
import tv.athena.live.api.broadcast.bean.StartLiveParams
import tv.athena.live.app.broadcast.viewmodel.BroadcastProvider
import tv.athena.live.app.broadcast.viewmodel.audio.player.AudioFilePlayerImpl
import tv.athena.live.app.broadcast.viewmodel.service.request.ServiceRequester
import tv.athena.live.basesdk.thunderblotwrapper.IThunderBlotApi
import tv.athena.live.log.LiveLogger
import tv.athena.live.thunder.config.ReportConfig
import app.thunder.handle.BaseViewModel
import live.athena.thunder.callback.event.AbsThunderEventListener
import app.thunder.handle.ThunderHandle
import tv.athena.live.utils.ServiceUtils
import tv.athena.service.api.MessageResponse
import tv.athena.service.api.ServiceFailResult
import tv.athena.service.api.event.ServiceBroadcastStrGroupEvent

/**
 * Through BaseViewModel this object receives Thunder callbacks such as onLocalVideoStats and
 * onVideoSizeChanged once setComponent has added it as a listener on the handle.
 */
class BroadcastComponentApiImpl(mThunderHandle: ThunderHandle) :
    IBroadcastComponentApi,
    IThunderBlotApi,
    BaseViewModel() {

    /**
     * All Thunder media calls and listener registration go through this handle, and it is also
     * handed to AudioFilePlayerImpl in setComponent.
     */
    private val thunderHandle: ThunderHandle = mThunderHandle

    private var tag: String = "BroadcastComponentApiImpl"

    /**
     * component, previewView and broadcastProvider stay null until setComponent; the stream room
     * id is never cached and is read again from component's channel holder on each use.
     */
    private var component: BroadcastComponent? = null
    private var broadcastProvider: BroadcastProvider? = null
    private var previewView: BroadcastView? = null
    /**
     * qualityListener receives verdicts only while qualityObserving is true;
     * observeLivePublishQuality sets both together, and qualityObserving also decides whether
     * local video stats are cached at all.
     */
    private var qualityListener: ILivePublishQualityListener? = null
    private var qualityObserving: Boolean = false

    /**
     * Starts true and is flipped by each switchCamera call.
     */
    private var frontCamera: Boolean = true

    /**
     * 是否推流CDN
     */
    private var pushToCdn: Boolean = false
    /**
     * mediaType is the value last given to isPushToCDN. cdnPushed turns true only after a push
     * answered with code 0 and then blocks further pushes until disabling, a video size change or
     * onDestroy resets it.
     */
    private var mediaType: Int? = null
    private var cdnPushed: Boolean = false

    /**
     * Cache size at which the first report and CDN push fire; with 1, the first sample after the
     * cache is empty triggers both.
     */
    private var reportThreshold = 1
    /**
     * Created in setComponent and returned by getAudioFilePlayer, so it is null before then.
     */
    private var audioFilePlayer: IAudioFilePlayer? = null

    /**
     * 缓存Video编码参数
     */
    private val videoStatsList = ArrayList<ThunderEventHandler.LocalVideoStats>()

    fun setComponent(broadcastComponent: BroadcastComponent) {
        LiveLogger.info(tag, "setComponent ($broadcastComponent)")
        this.component = broadcastComponent
        this.previewView = broadcastComponent.getBroadcastView()
        this.broadcastProvider = broadcastComponent.getBroadcastProvider()
        audioFilePlayer = AudioFilePlayerImpl(thunderHandle)
        ComponentRegistry.register(this)
        thunderHandle.addListener(this)
    }

    /**
     * Lifecycle entry point that behaves like setComponent apart from its log line.
     */
    fun onCreate(broadcastComponent: BroadcastComponent) {
        LiveLogger.info(tag, "onCreate ($broadcastComponent)")
        setComponent(broadcastComponent)
    }

    /**
     * Maps the server's catonLevel 1 to 5 onto NORMAL, WEAK, MEDIUM, HIGH and DUMP, with liveUid
     * as bzid. For example catonLevel 3 with liveUid 42 gives a MEDIUM quality with bzid "42". Any
     * other level leaves quality null, so nothing is delivered.
     */
    private fun notifyLivePublishQuality(streamRoomId: String, result: LpfHeartbeat.LivePublishQualityResult) {
        var quality: LivePublishQuality? = null

        when (result.catonLevel) {
            1 -> {
                quality = LivePublishQuality(
                    streamRoomId = streamRoomId,
                    bzid = result.liveUid.toString(),
                    level = LivePublishQuality.CatTonLeval.NORMAL
                )
            }
            2 -> {
                quality = LivePublishQuality(
                    streamRoomId = streamRoomId,
                    bzid = result.liveUid.toString(),
                    level = LivePublishQuality.CatTonLeval.WEAK
                )
            }
            3 -> {
                quality = LivePublishQuality(
                    streamRoomId = streamRoomId,
                    bzid = result.liveUid.toString(),
                    level = LivePublishQuality.CatTonLeval.MEDIUM
                )
            }
            4 -> {
                quality = LivePublishQuality(
                    streamRoomId = streamRoomId,
                    bzid = result.liveUid.toString(),
                    level = LivePublishQuality.CatTonLeval.HIGH
                )
            }
            5 -> {
                quality = LivePublishQuality(
                    streamRoomId = streamRoomId,
                    bzid = result.liveUid.toString(),
                    level = LivePublishQuality.CatTonLeval.DUMP
                )
            }
        }

        // Checked at delivery time, so a server response or fallback verdict that arrives after
        // observing is turned off is discarded.
        if (null != quality && qualityObserving && qualityListener != null) {
            LiveLogger.info(tag, "notifyLivePublishQuality $quality")
            qualityListener?.notifyLivePublishQuality(quality)
        }
    }

    /**
     * 处理Video编码质量
     */
    private fun handleVideoStats(stats: ThunderEventHandler.LocalVideoStats, streamRoomId: String) {
        // Samples are neither cached nor reported while quality is not observed.
        if (!qualityObserving) {
            return
        }

        videoStatsList.add(stats)

        // With reportThreshold 1, the first sample makes size 1 and sends a one-entry report plus
        // a CDN push attempt. Later samples accumulate until size equals
        // ReportConfig.videoStatsLimit, which reports the whole batch and clears it, so the next
        // sample repeats the first branch. Because when takes the first matching branch, a limit
        // equal to reportThreshold would reach only the first branch.
        when (videoStatsList.size) {
            reportThreshold -> {
                reportMediaParam(streamRoomId)
                pushStreamToCdn(mediaType, stats)
            }
            ReportConfig.videoStatsLimit -> {
                reportMediaParam(streamRoomId)
                videoStatsList.clear()
            }
        }


    }

    /**
     * 推cdn
     */
    private fun pushStreamToCdn(integer: Int?, stats: ThunderEventHandler.LocalVideoStats) {
        LiveLogger.info(
            tag, "pushCdnReq  isPushToCDN :$pushToCdn" +
                    " ; $cdnPushed"
        )
        // Returns unless CDN pushing is enabled and no push has succeeded yet; a failed or
        // non-zero-code push leaves cdnPushed false, so the next trigger sends again.
        if (!pushToCdn) {
            return
        }

        if (cdnPushed) {
            return
        }

        // bzSid is the current stream room id from the component, or null when no channel info is
        // available.
        val streamPushCDNReq = LpfMedia.StreamPushCDNReq().also {
            it.bzSid = component?.getChannelHolder()?.getChannelInfo()?.streamRoomId
        }
        // A null mediaType leaves the request's own default in place.
        if (integer != null) {
            streamPushCDNReq.mediaType = integer
        }
        LiveLogger.info(tag, "pushCdnReq  streamPushCDNReq")

        // The configured values of the given sample, not its encoded ones, describe the stream to
        // push.
        streamPushCDNReq.configMediaParam = LpfHeartbeat.ConfigMediaParam()
            .also { configParam ->
                // 码率
                configParam.videoBitrate = stats.configBitRate
                // 帧率
                configParam.videoFrameRate = stats.configFrameRate
                // 分辨率(宽)
                configParam.videoWidth = stats.configWidth
                // 分辨率(高)
                configParam.videoHeight = stats.configHeight
            }
        streamPushCDNReq.bzSid =
            component?.getChannelHolder()?.getChannelInfo()?.streamRoomId
        ServiceRequester.send(
            streamPushCDNReq,
            object : ServiceUtils.RetryCallbackBase<LpfMedia.StreamPushCDNResp>() {
                override fun onMessageFail(errorCode: ServiceFailResult, e: Exception?) {
                    KLog.i(tag, "isPushToCDN onMessageFail $errorCode")
                }

                override fun onMessageSuccess(response: MessageResponse<LpfMedia.StreamPushCDNResp>) {
                    KLog.i(tag, "isPushToCDN onMessageSuccess ${response.message.code}")
                    // Only code 0 counts as pushed; other codes are just logged.
                    if (response.message.code == 0) {
                        cdnPushed = true
                    }
                }

                // Returns a new empty response object of the expected type.
                override fun get(): LpfMedia.StreamPushCDNResp {
                    return LpfMedia.StreamPushCDNResp()
                }
            })

    }

    /**
     * 上报编码参数，并获取质量判定。
     */
    private fun reportMediaParam(streamRoomId: String) {
        // Needs a non-empty videoStatsList, since first() throws otherwise; both callers run it
        // right after adding a sample. The first sample supplies configured bitrate, frame rate,
        // size and codec type, and each cached sample adds one encoded entry, so a batch of N
        // samples sends N EncodeMediaParam items.
        val configParam = LpfHeartbeat.ConfigMediaParam()
        val encodeParams = mutableListOf<LpfHeartbeat.EncodeMediaParam>()

        val codecType = videoStatsList.first().let {
            configParam.videoBitrate = it.configBitRate
            configParam.videoFrameRate = it.configFrameRate
            configParam.videoHeight = it.configHeight
            configParam.videoWidth = it.configWidth
            it.codecType
        }

        videoStatsList.forEach {
            encodeParams.add(LpfHeartbeat.EncodeMediaParam().apply {
                videoBitrate = it.encodedBitrate
                videoHeight = it.encodedFrameHeight
                videoWidth = it.encodedFrameWidth
            })
        }

        val param = LpfHeartbeat.LivePublishMediaParam().also {
            it.configParam = configParam
            it.encodeParams = encodeParams.toTypedArray()
            it.videoCodecType = codecType
        }

        val reportLivePublishMediaParamReq = LpfHeartbeat.ReportLivePublishMediaParamReq().also {
            it.param = param
            it.bzSid = streamRoomId
        }

        // On transport failure or a non-zero code the request is judged locally by
        // checkSafeStrategy; on code 0 the server's qualityResult, when present, is forwarded.
        ServiceRequester.send(reportLivePublishMediaParamReq,
            object :
                ServiceUtils.RetryCallbackBase<LpfHeartbeat.ReportLivePublishMediaParamResp>() {
                override fun onMessageFail(errorCode: ServiceFailResult, e: Exception?) {
                    LiveLogger.info(
                        tag,
                        "reportLivePublishMediaParam onMessageFail $errorCode, ${e?.message}"
                    )
                    // The callback holds the request it was sent with, so the fallback judges
                    // exactly the batch that was reported.
                    checkSafeStrategy(reportLivePublishMediaParamReq)
                }

                override fun onMessageSuccess(response: MessageResponse<LpfHeartbeat.ReportLivePublishMediaParamResp>) {
                    LiveLogger.info(
                        tag,
                        "reportLivePublishMediaParam onMessageSuccess " + response.message.code
                    )
                    if (response.message.code == 0) {
                        // A code-0 response without qualityResult produces neither a notification
                        // nor a fallback verdict.
                        if (response.message.qualityResult != null) {
                            notifyLivePublishQuality(streamRoomId, response.message.qualityResult)
                        } else {
                            LiveLogger.info(
                                tag,
                                "reportLivePublishMediaParam qualityResult == null"
                            )
                        }
                    } else {
                        checkSafeStrategy(reportLivePublishMediaParamReq)
                    }

                }

                override fun get(): LpfHeartbeat.ReportLivePublishMediaParamResp {
                    return LpfHeartbeat.ReportLivePublishMediaParamResp()
                }
            })
    }

    /**
     * 兜底数据
     */
    fun checkSafeStrategy(reportLivePublishMediaParamReq: LpfHeartbeat.ReportLivePublishMediaParamReq) {
        // A single-sample report, which is what the first sample after each reset sends, gets no
        // local verdict, so its failure produces no notification.
        if (reportLivePublishMediaParamReq.param.encodeParams.size == 1) {
            return
        }
        // currentData is the sum of encoded bitrates and is compared with size times the
        // configured bitrate, which gives average encoded over configured. Example: encoded 800,
        // 900 and 1000 with configured 1000 gives 2700 / 3000 = 0.9, that is 90 percent, which
        // yields HIGH only if standardCalculateRate is at least 90.
        val currentData =
            reportLivePublishMediaParamReq.param.encodeParams.asList().map { it.videoBitrate }
                .sum().toDouble()
        val size = reportLivePublishMediaParamReq.param.encodeParams.asList().size
        val standardData =
            reportLivePublishMediaParamReq.param.configParam.videoBitrate.toDouble()
        try {
            // Double division does not throw: a configured bitrate of 0 gives Infinity or NaN, and
            // both fail the range test below and yield level 1. The catch also covers exceptions
            // from the listener call inside notifyLivePublishQuality.
            val percentage = (currentData) / (size * standardData)
            val standardRate = ReportConfig.standardCalculateRate
            LiveLogger.info(
                tag,
                "safeStrategy [currentData : $currentData] [size : $size] " +
                        "[standardData : ${size * standardData}] [percentage : $percentage] " +
                        "[standardCalculaterate : $standardRate" +
                        "] [streamRoomId : ${reportLivePublishMediaParamReq.bzSid}]"
            )

            // A ratio from 0 up to standardRate percent yields level 4 (HIGH); anything else
            // yields level 1 (NORMAL). liveUid -1 marks these as locally produced.
            if (percentage >= 0.0 && percentage * 100 <= standardRate) {
                val item = LpfHeartbeat.LivePublishQualityResult().also {
                    it.catonLevel = 4
                    it.liveUid = -1L
                }
                notifyLivePublishQuality(reportLivePublishMediaParamReq.bzSid, item)
            } else {
                val item = LpfHeartbeat.LivePublishQualityResult().also {
                    it.catonLevel = 1
                    it.liveUid = -1L
                }
                notifyLivePublishQuality(reportLivePublishMediaParamReq.bzSid, item)
            }
        } catch (e: Exception) {
            LiveLogger.error(tag, "safeStrategy [e : ${e.message}]")
        }
    }

    /**
     * Returns the interface class rather than this implementation's class.
     */
    override fun getApiKey(): Class<out IBroadcastComponentApi> {
        return IBroadcastComponentApi::class.java
    }

    override fun startLive(
        title: String,
        coverUrl: String,
        extra: String?,
        type: Int,
        callback: IDataCallback<Int>?,
        liveType: Int?
    ) {
        // Nothing happens when the provider or its broadcast is null. liveType is evaluated only
        // once a broadcast exists, and then a null liveType throws NullPointerException instead of
        // starting the live.
        return broadcastProvider?.getBroadcast()
            ?.startLive(
                title,
                coverUrl,
                extra,
                type,
                liveType ?: throw NullPointerException(),
                callback
            )
            ?: Unit
    }

    override fun startLive(liveParams: StartLiveParams) {
        // As in the other provider calls, ?: Unit turns a missing broadcast into a no-op.
        return broadcastProvider?.getBroadcast()?.startLive(liveParams) ?: Unit
    }

    override fun startPreview(renderView: ViewGroup?) {
        previewView?.startPreview(renderView)
    }

    override fun switchLocalVideoContainer(renderViewGroup: ViewGroup?) {
        previewView?.switchLocalVideoContainer(renderViewGroup)
    }

    override fun enableAudio(isEnable: Boolean) {
        LiveLogger.info("BroadcastViewModel", "enableAudioEngine,isEnable:$isEnable")
        // stopLocalAudioStream takes a stop flag, so enabling audio passes false.
        thunderHandle.stopLocalAudioStream(!isEnable)
    }

    override fun switchCamera() {
        // Flips the stored side, then asks the handle for it; since frontCamera starts true, the
        // first call selects the back camera. Calls to switchFrontCamera below leave frontCamera
        // unchanged.
        frontCamera = !frontCamera
        thunderHandle?.switchFrontCamera(frontCamera)
    }

    override fun bindLiveInfo(liveParams: StartLiveParams) {
        return broadcastProvider?.getBroadcast()?.bindLiveInfo(liveParams) ?: Unit
    }

    override fun unBindLiveInfo(streamId: String?, callback: IDataCallback<Int>?) {
        return broadcastProvider?.getBroadcast()?.unBindLiveInfo(streamId, callback) ?: Unit
    }

    override fun stopLive() {
        // Chains through stopLive(null, null) to the forced variant, so this stop passes force =
        // true. Unlike stopLive(callback), it neither destroys the audio file player nor stops the
        // preview.
        stopLive(null, null)
    }

    override fun stopLive(streamId: String?, callback: IDataCallback<LpfMedia.EndLiveResp>?) {
        stopLive(streamId, true, callback)
    }

    override fun stopLive(callback: IDataCallback<LpfMedia.EndLiveResp>?) {
        // 释放预加载音效
        audioFilePlayer?.destroyAudioFilePlayer()
        // Order: release the audio file player, end the live through the forced path, then stop
        // the view's preview.
        stopLive(null, callback)
        previewView?.stopPreview()
    }

    override fun stopLive(
        streamId: String?,
        force: Boolean,
        callback: IDataCallback<LpfMedia.EndLiveResp>?
    ) {
        return broadcastProvider?.getBroadcast()?.stopLive(streamId, force, callback) ?: Unit
    }

    override fun getAudioFilePlayer(): IAudioFilePlayer? {
        return audioFilePlayer
    }

    override fun stopPreview() {
        LiveLogger.info("BroadcastViewModel", "stopPreview()")
        // Stops sending local video before stopping the preview; this acts on the handle only and
        // does not call previewView, unlike stopLive(callback).
        thunderHandle.stopLocalVideoStream(true)
        thunderHandle.stopVideoPreview()
    }

    override fun setPreviewZOrderOnTop(isOnTop: Boolean) {
        previewView?.setZOrderOnTop(isOnTop)
    }

    override fun takeMic(isTakeMic: Boolean, timeOut: Int) {
        return broadcastProvider?.getBroadcast()?.takeMic(isTakeMic, timeOut) ?: Unit
    }

    override fun setOnMicHeartBeatExtend(extend: String) {
        return broadcastProvider?.getBroadcast()?.setOnMicHeartBeatExtend(extend) ?: Unit
    }

    override fun isPushToCDN(mediaType: Int?, pushToCdn: Boolean) {
        LiveLogger.info(tag, "isPushToCDN $mediaType,  $pushToCdn")
        // Both values are stored first so that pushStreamToCdn sees them. If samples are already
        // cached, the newest one is used to push at once instead of waiting for the next batch
        // start; if a push already succeeded, cdnPushed stops this call from pushing again.
        this.pushToCdn = pushToCdn
        this.mediaType = mediaType
        if (!videoStatsList.isNullOrEmpty())
            pushStreamToCdn(this.mediaType, videoStatsList.last())

        // Disabling sends a stop request and clears cdnPushed, so enabling again pushes with the
        // next sample.
        if (!this.pushToCdn) {
            stopPushCdnReq()
            cdnPushed = false
        }
    }

    override fun changeLiveRoomType(
        liveRoomTypeParams: LiveRoomTypeParams,
        callback: IDataCallback<LpfMedia.ChangeLiveRoomTypeResp>
    ) {
        return broadcastProvider?.getBroadcast()
            ?.changeLiveRoomType(liveRoomTypeParams, callback) ?: Unit
    }

    override fun transferLiveRoomManagerV2(
        targetUid: Long,
        version: Long,
        callback: IDataCallback<LpfMedia.TransferChannelManagerRespV2>
    ) {
        return broadcastProvider?.getBroadcast()
            ?.transferLiveRoomManagerV2(targetUid, version, callback) ?: Unit
    }

    override fun uploadCoverUrl(coverUrl: String, callback: IDataCallback<String>?) {
        return broadcastProvider?.getBroadcast()?.uploadCoverUrl(coverUrl, callback) ?: Unit
    }

    override fun changeLiveMediaType(
        mediaType: Int,
        ccId: Long,
        callback: IDataCallback<LpfMedia.UpdateMediaTypeResp>
    ) {
        return broadcastProvider?.getBroadcast()?.changeLiveMediaType(mediaType, ccId, callback)
            ?: Unit
    }

    override fun observeLivePublishQuality(
        observing: Boolean,
        listener: ILivePublishQualityListener?
    ) {
        LiveLogger.info(tag, "observeLivePublishQuality ($observing, $listener)")
        val streamRoomId = component?.getChannelHolder()
            ?.getChannelInfo()?.streamRoomId
            ?: null
        // Without a room id nothing changes, including qualityObserving and the current listener.
        if (null != streamRoomId) {
            // The subscribed group name is the room id prefixed with StreamRoomId_, for example
            // StreamRoomId_123 for room 123.
            val streamRoomId = "StreamRoomId_$streamRoomId"
            val streamRoomIdSet = HashSet<String>()
            streamRoomIdSet.add(streamRoomId)
            if (observing) {
                qualityListener = listener
                ServiceUtils.subscribeStrBroadcast(streamRoomIdSet)
            } else {
                qualityListener = null
                ServiceUtils.unSubscribeStrBroadcast(streamRoomIdSet)
            }
            // Set after subscribing, and from here handleVideoStats starts or stops caching
            // samples.
            qualityObserving = observing

        } else {
            LiveLogger.info(tag, "observeLivePublishQuality failed streamRoomId == null")
        }
    }

    //停止推流CDN
    private fun stopPushCdnReq() {
        // Sent each time pushing is turned off through isPushToCDN, whether or not a push had
        // succeeded; the response code is only logged.
        val streamStopCDNReq = LpfMedia.StreamStopCDNReq().also {
            it.bzSid = component?.getChannelHolder()?.getChannelInfo()?.streamRoomId
        }
        LiveLogger.info(tag, "stopPushCdnReq")
        ServiceRequester.send(streamStopCDNReq,
            object : ServiceUtils.RetryCallbackBase<LpfMedia.StreamStopCDNResp>() {
                override fun onMessageFail(errorCode: ServiceFailResult, e: Exception?) {
                    LiveLogger.info(tag, "stopPushCdnReq onMessageFail $errorCode, ${e?.message}")
                }

                override fun onMessageSuccess(response: MessageResponse<LpfMedia.StreamStopCDNResp>) {
                    LiveLogger.info(
                        tag,
                        "stopPushCdnReq onMessageSuccess ${response.message.code}"
                    )

                }

                override fun get(): LpfMedia.StreamStopCDNResp {
                    return LpfMedia.StreamStopCDNResp()
                }
            })
    }

    override fun registerAbsThunderEventListener(listener: AbsThunderEventListener) {
        thunderHandle.addListener(listener)
    }

    override fun unRegisterAbsThunderEventListener(listener: AbsThunderEventListener) {
        thunderHandle.removeListener(listener)
    }

    override fun unRegisterAllAbsThunderEventListener() {
        // Delegates to releaseCapture on the handle; listeners added through
        // registerAbsThunderEventListener are not removed one by one here.
        thunderHandle.releaseCapture()
    }



    /**
     * Undoes the two registrations from setComponent and resets cdnPushed; the cached samples,
     * quality listener and observing flag keep their values.
     */
    override fun onDestroy() {
        ComponentRegistry.unregister(this)
        thunderHandle.removeListener(this)
        cdnPushed = false
    }

    @MessageBinding
    fun onLivePublishQualityResult(event: ServiceBroadcastStrGroupEvent?) {
        // Only lpfHeartbeat broadcasts are handled, and their payload is parsed as
        // LivePublishQualityResultCast.
        if (event == null || event.serverName != "lpfHeartbeat") {
            return
        }
        val cast =
            LpfHeartbeat.LivePublishQualityResultCast.parseFrom(event.message)
        // Without channel info the id falls back to "-1", and the cast is accepted only when its
        // bzSid equals the current room id exactly.
        var streamRoomId = component?.getChannelHolder()?.getChannelInfo()?.streamRoomId ?: "-1"
        if (cast.bzSid == streamRoomId) {
            LiveLogger.info(tag, "onLivePublishQualityResult ${cast}")
            notifyLivePublishQuality(streamRoomId, cast.qualityResult)
        }
    }

    override fun onLocalVideoStats(stats: ThunderEventHandler.LocalVideoStats) {
        super.onLocalVideoStats(stats)
        // Samples that arrive before channel info exists are dropped rather than cached.
        var streamRoomId = component?.getChannelHolder()?.getChannelInfo()?.streamRoomId

        if (streamRoomId != null) {
            handleVideoStats(stats, streamRoomId)
        }
    }

    override fun onVideoSizeChanged(
        token: String?,
        height: Int,
        width: Int,
        format: Int
    ) {
        super.onVideoSizeChanged(token, height, width, format)
        // Clearing the cache and cdnPushed makes the next sample size 1 again, so the new
        // resolution is reported on its own and pushed to CDN again if pushing is enabled.
        videoStatsList?.clear()
        cdnPushed = false
    }

    /***********************************可以用该方式管理的API******************************************/

    override fun addPublishOriginStreamUrl(url: String): Int? {
        // Each method from here through updateToken passes its arguments to the same-named
        // thunderHandle method and returns that result as is.
        return thunderHandle.addPublishOriginStreamUrl(url)
    }

    override fun addPublishTranscodingStreamUrl(taskId: String, url: String): Int? {
        return thunderHandle.addPublishTranscodingStreamUrl(taskId, url)
    }

    override fun addSubscribe(roomId: String, uid: String): Int? {
        return thunderHandle.addSubscribe(roomId, uid)
    }

    override fun createAudioFilePlayer(): ThunderAudioFilePlayer? {
        // Works with a raw ThunderAudioFilePlayer, separate from the IAudioFilePlayer held in
        // audioFilePlayer.
        return thunderHandle.createAudioFilePlayer()
    }

    override fun destroyAudioFilePlayer(audioFilePlayer: ThunderAudioFilePlayer) {
        thunderHandle.destroyAudioFilePlayer(audioFilePlayer)
    }

    override fun disableAudioEngine(): Int? {
        return thunderHandle.disableAudioEngine()
    }

    override fun disableVideoEngine(): Int? {
        return thunderHandle.disableVideoEngine()
    }

    override fun enableAudioDataIndication(enable: Boolean) {
        thunderHandle.enableAudioDataIndication(enable)
    }

    override fun enableAudioEngine(): Int? {
        return thunderHandle.enableAudioEngine()
    }

    override fun enableAudioPlaySpectrum(enable: Boolean) {
        thunderHandle.enableAudioPlaySpectrum(enable)
    }

    override fun enableAudioVolumeIndication(
        interval: Int,
        moreThanThd: Int,
        lessThanThd: Int,
        smooth: Int
    ): Int? {
        return thunderHandle.enableAudioVolumeIndication(interval, moreThanThd, lessThanThd, smooth)
    }

    override fun enableCapturePcmDataCallBack(
        enable: Boolean,
        sampleRate: Int,
        channel: Int
    ) {
        thunderHandle.enableCapturePcmDataCallBack(enable, sampleRate, channel)
    }

    override fun enableCaptureVolumeIndication(
        interval: Int,
        moreThanThd: Int,
        lessThanThd: Int,
        smooth: Int
    ): Int? {
        return thunderHandle.enableCaptureVolumeIndication(interval, moreThanThd, lessThanThd, smooth)
    }

    override fun enableLocalVideoCapture(enable: Boolean): Int? {
        return thunderHandle.enableLocalVideoCapture(enable)
    }

    override fun enableRenderPcmDataCallBack(
        enable: Boolean,
        sampleRate: Int,
        channel: Int
    ) {
        thunderHandle.enableRenderPcmDataCallBack(enable, sampleRate, channel)
    }

    override fun enableVideoEngine(): Int? {
        return thunderHandle.enableVideoEngine()
    }

    override fun registerVideoCaptureFrameObserver(observer: IVideoCaptureObserver): Int {
        return thunderHandle.registerVideoCaptureFrameObserver(observer)
    }

    override fun registerOptionalVideoCaptureFrameObserver(observer: IVideoCaptureObserver?): Int? {
        return thunderHandle.registerOptionalVideoCaptureFrameObserver(observer)
    }

    override fun registerVideoCaptureTextureObserver(observer: IGPUProcess): Int {
        return thunderHandle.registerVideoCaptureTextureObserver(observer)
    }

    override fun registerOptionalVideoCaptureTextureObserver(process: IGPUProcess?): Int? {
        return thunderHandle.registerOptionalVideoCaptureTextureObserver(process)
    }

    override fun registerVideoDecodeFrameObserver(
        uid: String?,
        observer: IVideoDecodeObserver?
    ): Int {
        return thunderHandle.registerVideoDecodeFrameObserver(uid, observer)
    }

    override fun removeLiveTranscodingTask(taskId: String): Int? {
        return thunderHandle.removeLiveTranscodingTask(taskId)
    }

    override fun removePublishOriginStreamUrl(url: String): Int? {
        return thunderHandle.removePublishOriginStreamUrl(url)
    }

    override fun removeSubscribe(roomId: String, uid: String): Int? {
        return thunderHandle.removeSubscribe(roomId, uid)
    }

    override fun sendUserAppMsgData(msgData: ByteArray): Int? {
        return thunderHandle.sendUserAppMsgData(msgData)
    }

    override fun setArea(area: Int): Int? {
        return thunderHandle.setArea(area)
    }

    override fun setAudioConfig(
        profile: Int,
        commutMode: Int,
        scenario: Int
    ): Int? {
        return thunderHandle.setAudioConfig(profile, commutMode, scenario)
    }

    override fun setAudioSourceType(sourceType: Int) {
        thunderHandle.setAudioSourceType(sourceType)
    }

    override fun setAudioVolumeIndication(
        interval: Int,
        moreThanThd: Int,
        lessThanThd: Int,
        smooth: Int
    ): Int? {
        return thunderHandle.setAudioVolumeIndication(interval, moreThanThd, lessThanThd, smooth)
    }

    override fun setCompressorParam(param: ThunderRtcConstant.CompressorParam): Int? {
        return thunderHandle.setCompressorParam(param)
    }

    override fun setEnableCompressor(enable: Boolean): Int? {
        return thunderHandle.setEnableCompressor(enable)
    }

    override fun setEnableEqualizer(enable: Boolean): Int? {
        return thunderHandle.setEnableEqualizer(enable)
    }

    override fun setEnableLimiter(enable: Boolean): Int? {
        return thunderHandle.setEnableLimiter(enable)
    }

    override fun setEnableReverb(enable: Boolean): Int? {
        return thunderHandle.setEnableReverb(enable)
    }

    override fun setEqGains(gains: IntArray): Int? {
        return thunderHandle.setEqGains(gains)
    }

    override fun setExternalAudioProcessor(processor: Long) {
        thunderHandle.setExternalAudioProcessor(processor)
    }

    override fun setLimiterParam(param: ThunderRtcConstant.LimterParam): Int? {
        return thunderHandle.setLimiterParam(param)
    }

    override fun setLiveTranscodingTask(
        taskId: String,
        transcoding: LiveTranscoding
    ): Int? {
        return thunderHandle.setLiveTranscodingTask(taskId, transcoding)
    }

    override fun setLocalCanvasScaleMode(mode: Int): Int? {
        return thunderHandle.setLocalCanvasScaleMode(mode)
    }

    override fun setLocalVideoCanvas(localThunderVideoCanvas: ThunderVideoCanvas): Int? {
        return thunderHandle.setLocalVideoCanvas(localThunderVideoCanvas)
    }

    override fun setLocalVideoMirrorMode(mode: Int): Int? {
        return thunderHandle.setLocalVideoMirrorMode(mode)
    }

    override fun setMediaMode(mode: Int): Int? {
        return thunderHandle.setMediaMode(mode)
    }

    override fun setMicVolume(volume: Int): Int? {
        return thunderHandle.setMicVolume(volume)
    }

    override fun setMultiVideoViewLayout(params: ThunderMultiVideoViewParam) {
        thunderHandle.setMultiVideoViewLayout(params)
    }

    override fun setParameters(options: String): Int? {
        return thunderHandle.setParameters(options)
    }

    override fun setRemoteCanvasScaleMode(
        uid: String,
        mode: Int
    ): Int? {
        return thunderHandle.setRemoteCanvasScaleMode(uid, mode)
    }

    override fun setRemotePlayType(type: Int) {
        thunderHandle.setRemotePlayType(type)
    }

    override fun setRemoteVideoCanvas(remoteView: ThunderVideoCanvas): Int? {
        return thunderHandle.setRemoteVideoCanvas(remoteView)
    }

    override fun setReverbExParameter(param: ThunderRtcConstant.ReverbExParameter): Int? {
        return thunderHandle.setReverbExParameter(param)
    }

    override fun setRoomConfig(profile: Int, roomConfig: Int): Int? {
        return thunderHandle.setRoomConfig(profile, roomConfig)
    }

    override fun setRoomMode(mode: Int) {
        thunderHandle.setRoomMode(mode)
    }

    override fun setSceneId(sceneId: Long) {
        thunderHandle.setSceneId(sceneId)
    }

    override fun setUse64bitUid(use64bitUid: Boolean): Int? {
        return thunderHandle.setUse64bitUid(use64bitUid)
    }

    override fun setVideoCaptureOrientation(orientation: Int): Int {
        return thunderHandle.setVideoCaptureOrientation(orientation)
    }

    override fun setVideoEncoderConfig(yyVideoConfig: ThunderVideoEncoderConfiguration): Int? {
        return thunderHandle.setVideoEncoderConfig(yyVideoConfig)
    }

    override fun setVoiceChanger(mode: Int): Int? {
        return thunderHandle.setVoiceChanger(mode)
    }

    override fun startAudioSaver(
        fileName: String,
        saverMode: Int,
        fileMode: Int
    ): Boolean {
        return thunderHandle.startAudioSaver(fileName, saverMode, fileMode)
    }

    override fun startVideoPreview(): Int? {
        return thunderHandle.startVideoPreview()
    }

    override fun stopAllRemoteAudioStreams(stop: Boolean): Int? {

        return thunderHandle.stopAllRemoteAudioStreams(stop)
    }

    override fun stopAllRemoteVideoStreams(stop: Boolean): Int? {

        return thunderHandle.stopAllRemoteVideoStreams(stop)
    }

    override fun stopAudioSaver(): Boolean {
        return thunderHandle.stopAudioSaver()
    }

    override fun stopLocalAudioStream(stop: Boolean): Int? {
        return thunderHandle.stopLocalAudioStream(stop)
    }

    override fun stopLocalVideoStream(stop: Boolean): Int? {
        return thunderHandle.stopLocalVideoStream(stop)
    }

    override fun stopRemoteAudioStream(
        uid: String,
        stop: Boolean
    ): Int? {
        return thunderHandle.stopRemoteAudioStream(uid, stop)
    }

    override fun stopRemoteVideoStream(
        uid: String,
        stop: Boolean
    ): Int? {
        return thunderHandle.stopRemoteVideoStream(uid, stop)
    }

    override fun stopVideoPreview(): Int? {

        return thunderHandle.stopVideoPreview()
    }

    override fun switchFrontCamera(front: Boolean): Int? {
        return thunderHandle.switchFrontCamera(front)
    }

    override fun updateToken(token: ByteArray): Int? {
        return thunderHandle.updateToken(token)
    }

    override fun checkLivePermission(
        serverType: Int,
        callback: IDataCallback<LpfMedia.CheckLivePermissionResp>
    ) {
        // The remaining calls go back to the provider's broadcast, do nothing when it is missing
        // and report their results only through the callbacks.
        broadcastProvider?.getBroadcast()?.checkLivePermission(serverType, callback) ?: Unit
    }

    override fun updateGlobalAudioStatus(
        targetUid: Long,
        familyId: Int,
        status: Int,
        callback: IDataCallback<LpfMedia.UpdateGlobalAudioStatusResp>
    ) {
        broadcastProvider?.getBroadcast()
            ?.updateGlobalAudioStatus(targetUid, familyId, status, callback)
    }

    override fun updateUserAudioControlStatus(
        targetUid: Long,
        familyId: Long,
        status: Int,
        controlledUid: Int,
        callback: IDataCallback<LpfMedia.UpdateUserAudioControlStatusResp>
    ) {
        broadcastProvider?.getBroadcast()
            ?.updateUserAudioControlStatus(targetUid, familyId, status, controlledUid, callback)
    }

    override fun prePublishStream(
        ccid: Long,
        subSids: Int,
        streamName: String?,
        callBack: IDataCallback<Int>?
    ) {
        broadcastProvider?.getBroadcast()
            ?.prePublishStream(ccid, subSids, streamName, callBack)
    }
}
