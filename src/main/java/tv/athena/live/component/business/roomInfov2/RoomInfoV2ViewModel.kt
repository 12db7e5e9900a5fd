/*
 * Keeps the current room's LiveRoomInfoV2 up to date and passes it on to registered listeners.
 * Data comes from server broadcasts and from pulls. Pulls start on a bzSid change, a foreground
 * return or a network change, and a one-second tick also pulls once five seconds pass without an
 * update. Every path ends in handleLiveRoomInfoV2, which drops data older than the last accepted
 * timestamp, caches it by bzSid in RoomInfoRequester and notifies listeners. onCreate must run
 * first, since it sets the component and the handler thread; destroy stops polling and clears the
 * shared cache.
 */
package tv.athena.live.component.business.roomInfov2

import android.text.TextUtils
import androidx.lifecycle.Observer
import com.yy.liveplatform.proto.nano.LpfLiveinfo
import com.yy.liveplatform.proto.nano.LpfLiveinfo.GetLiveInfoByUidReq
import com.yy.liveplatform.proto.nano.LpfLiveroomtemplateV2.GetLiveRoomInfoReqV2
import com.yy.liveplatform.proto.nano.LpfLiveroomtemplateV2.GetLiveRoomInfoRespV2
import com.yy.liveplatform.proto.nano.LpfLiveroomtemplateV2.LiveRoomInfoV2
import com.yy.liveplatform.proto.nano.LpfLiveroomtemplateV2.UpdateLiveRoomInfoBroadcastV2
import app.thunder.handle.BaseViewModel
import app.thunder.handle.RoomEngineHolder
import platform.core.live.util.HandlerThreadWrapper
import tv.athena.live.log.LiveLogger
import platform.core.live.util.RoomInfoRequester
import base.core.event.bus.ComponentRegistry
import tv.athena.annotation.MessageBinding
import tv.athena.live.api.IDataCallback
import tv.athena.live.api.roominfov2.RoomInfoV2Api
import tv.athena.live.base.LiveRoomBzMode
import tv.athena.live.base.arch.IComponentViewModel
import tv.athena.live.basesdk.liveroom.ApplicationStatus
import tv.athena.live.utils.ServiceUtils
import tv.athena.service.api.MessageResponse
import tv.athena.service.api.ServiceFailResult
import tv.athena.service.api.event.ServiceBroadcastEvent

class RoomInfoV2ViewModel : BaseViewModel(), IComponentViewModel {


    /**
     * Null before onCreate and after destroy; timeUpdater checks it before pulling.
     */
    private var handlerWrapper: HandlerThreadWrapper? = null

    // 主动拉取频率
    private val refreshIntervalMs = 5 * 1000L
    /**
     * Duplicates are kept out by addRoomInfoV2Listener.
     */
    private val listeners: MutableList<RoomInfoV2Api.RoomInfoV2Listener> = ArrayList()
    private var component: RoomInfoV2Component? = null
    /**
     * Server timestamp of the last accepted room info. Starting at -1 means any non-negative first
     * timestamp is accepted.
     */
    private var lastTimeStamp: Long = -1
    /**
     * Wall-clock time of the last accepted update or failed pull; timeUpdater measures the refresh
     * interval from it.
     */
    private var lastUpdateTime: Long = -1
    @MessageBinding
    fun onBroadcastGroupEvent(event: ServiceBroadcastEvent?) {
        // Only broadcasts from the lpfLiveRoomTemplateV2 service are handled.
        if (event == null || event.serverName != "lpfLiveRoomTemplateV2") {
            return
        }
        if (event.funcName == "updateLiveRoomInfoBroadcastV2") {
            val broadcastV2 = UpdateLiveRoomInfoBroadcastV2.parseFrom(event.message)
            val currentStreamSid =
                    component?.liveRoomContext()?.streamRoom()?.sid()
            val broadcastStreamRoomId = broadcastV2.liveRoomInfo?.channelInfo?.sid
            LiveLogger.info(
                TAG, "onBroadcast " +
                    "RoomInfoV2Event[currentStreamSid:$currentStreamSid ] ; " +
                    "[broadcastStreamRoomId:$broadcastStreamRoomId]"
            )
            // Broadcasts for another room are ignored. The stream room's sid() is compared with
            // channelInfo.sid, not with bzSid.
            if(currentStreamSid != broadcastStreamRoomId) {
                return
            }
            handleLiveRoomInfoV2(broadcastV2.liveRoomInfo, broadcastV2.timestamp)

        }
    }

    override fun onNetworkTypeChanged(networkType: Int) {
        super.onNetworkTypeChanged(networkType)
        // Any network type other than 1 triggers an immediate pull for the current bzSid. Nothing
        // happens while there is no bzSid.
        if (networkType != 1) {
            component?.liveRoomContext()?.streamRoom()?.bzSid()?.let {
                LiveLogger.info(TAG, "appOnForeground getLiveRoomInfoRespV2")
                requestLiveRoomInfo(it)
            }
        }
    }

    @MessageBinding
    fun appStatus(applicationStatus: ApplicationStatus) {
        LiveLogger.info(TAG, "appStatus [status : " + applicationStatus.status + "]")
        // Only a return to the foreground triggers a pull; every other status is only logged.
        when (applicationStatus.status) {
            ApplicationStatus.Status.ONFOREGROUND -> {
                component?.liveRoomContext()?.streamRoom()?.bzSid()?.let {
                    LiveLogger.info(TAG, "appOnForeground getLiveRoomInfoRespV2")
                    requestLiveRoomInfo(it)
                }
            }
            else -> {}
        }
    }

    fun onCreate(component: RoomInfoV2Component) {
        LiveLogger.info(TAG, "onCreate ($component))")
        ComponentRegistry.register(this)
        RoomEngineHolder.instance().register(this)
        this.component = component

        handlerWrapper = HandlerThreadWrapper(THREAD_NAME)
        // Observation is set up last, once component and handlerWrapper exist, because the
        // observer uses both.
        this.component?.liveRoomContext()?.streamRoom()?.observeBzSid(streamRoomIdObserver)
    }

    /**
     * An empty bzSid stops polling. A non-empty one first shows any cached info for that id, then
     * pulls fresh data and restarts the tick. For example, on a change from room A to room B, A's
     * pending tick is removed and a single tick is posted 5000 ms later.
     */
    private val streamRoomIdObserver = Observer<String> {
        it?.let {
            LiveLogger.info(TAG, "observerStreamRoomId $it ")
            if (TextUtils.isEmpty(it)) {
                handlerWrapper?.removeAllCallbacks()
            } else {
                // The cache may hold nothing for this id; handleLiveRoomInfoV2 ignores null. The
                // timestamp used comes from RoomInfoRequester.cacheTimeStamp(), which takes no
                // key.
                val streamRoomInfoV2Resp = RoomInfoRequester.cache()[it] as LiveRoomInfoV2?
                LiveLogger.info(TAG, "observerStreamRoomId [mCacheTimeStamp :${RoomInfoRequester.cacheTimeStamp()}] ")
                handleLiveRoomInfoV2(streamRoomInfoV2Resp, RoomInfoRequester.cacheTimeStamp())
                requestLiveRoomInfo(it)
                // One poll at a time, also when the room's sid changes.
                handlerWrapper?.removeAllCallbacks()
                handlerWrapper?.postDelayed(timeUpdater, refreshIntervalMs)
            }
        }
    }

    /**
     * 停止更新 RoomInfo
     */
    fun destroy() {
        LiveLogger.info(TAG, "destroy")
        // Quitting and nulling the wrapper stops the tick, and the handlerWrapper check in
        // timeUpdater then blocks further timed pulls.
        handlerWrapper?.quit()
        handlerWrapper = null
        ComponentRegistry.unregister(this)
        RoomEngineHolder.instance().unregister(this)
        RoomInfoRequester.clear()
        component?.liveRoomContext()?.streamRoom()?.removeBzSidObserver(streamRoomIdObserver)
    }


    /**
     * Reads only the shared cache. Returns null when there is no component, no bzSid or no cached
     * entry.
     */
    fun getLiveRoomInfo(): LiveRoomInfoV2? {
        component?.liveRoomContext()?.streamRoom()?.bzSid()?.let {
            return RoomInfoRequester.cache()[it] as LiveRoomInfoV2?
        }
        return null
    }

    private fun handleLiveRoomInfoV2(roomInfoV2: LiveRoomInfoV2?, timeStamp: Long) {
        if (roomInfoV2 == null) {
            LiveLogger.info(TAG, "handleLiveRoomInfoV2 roomInfoV2 = null")
            return
        }
        LiveLogger.info(TAG, "handleLiveRoomInfoV2  [lastTimeStamp = $lastTimeStamp] [timeStamp : $timeStamp]")
        // The comparison is strict, so an equal timestamp is accepted. For example, with
        // lastTimeStamp 100, an update stamped 99 is dropped and one stamped 100 is applied.
        if (lastTimeStamp > timeStamp) {
            return
        }
        lastTimeStamp = timeStamp
        lastUpdateTime = System.currentTimeMillis()
        LiveLogger.info(TAG, "handleLiveRoomInfoV2 $roomInfoV2")
        // Info without channelInfo.bzSid is not cached but still reaches listeners.
        roomInfoV2.channelInfo?.bzSid?.let {
            RoomInfoRequester.cache().put(it, roomInfoV2)
        }
        notifyListeners(roomInfoV2)
    }

    private val timeUpdater: Runnable = object : Runnable {
        override fun run() {
            // The tick re-posts itself before anything else, so it keeps running every second even
            // while bzSid is absent.
            handlerWrapper?.postDelayed(this, 1000)
            component?.liveRoomContext()?.streamRoom()?.bzSid()?.let {
                // Example: if the last update was at 0 ms, the ticks at 1000 to 4000 ms skip and
                // the tick at 5000 ms pulls.
                if (System.currentTimeMillis() - lastUpdateTime >= refreshIntervalMs) {
                    if (handlerWrapper != null) {
                        LiveLogger.info(TAG, "time2UpdateRoomInfo, bzSid=$it")
                        requestLiveRoomInfo(it)
                    }
                }
            }
        }
    }

    fun requestLiveRoomInfo(bzSid: String) {
        val req = GetLiveRoomInfoReqV2()

        val mode: LiveRoomBzMode? = component?.liveRoomContext()?.bzMode()
        val sidRegistered: Boolean? = component?.liveRoomContext()?.streamRoom()?.isSidRegistered()

        // In PURESDK mode without a registered sid the pull is skipped silently.
        if (mode == LiveRoomBzMode.PURESDK && sidRegistered != true) {
            LiveLogger.info(TAG, "getLiveRoomInfoRespV2 当前 puresdk 模式，但是并没有注册中台sid无法获取")
            return
        }

        req.bzSid = bzSid
        LiveLogger.info(TAG, "getLiveRoomInfoRespV2 req: $req")
        RoomInfoRequester.requestRoomInfo(req, object : ServiceUtils.RetryCallbackBase<GetLiveRoomInfoRespV2>() {
            override fun onMessageFail(errorCode: ServiceFailResult, t: Exception?) {
                LiveLogger.info(TAG, "getLiveRoomInfoRespV2 onMessageFail($errorCode)")
                // Moving lastUpdateTime on failure makes the next timed pull wait a full interval
                // rather than come on the next tick.
                lastUpdateTime = System.currentTimeMillis()
            }

            override fun onMessageSuccess(result: MessageResponse<GetLiveRoomInfoRespV2>) {
                LiveLogger.info(TAG, "getLiveRoomInfoRespV2 onMessageSuccess ${result.message.code}")
                if (result.message.code == 0) {
                    val timeStamp = result.message.timestamp
                    val roomInfoV2 = result.message.liveRoomInfo
                    val currentStreamSid =
                            component?.liveRoomContext()?.streamRoom()?.sid()
                    val resultBzSid = roomInfoV2?.channelInfo?.sid
                    LiveLogger.info(
                        TAG, "getLiveRoomInfoRespV2.result " +
                            "[currentBzSid:$currentStreamSid ] ; " +
                            "[resultBzSid:$resultBzSid]"
                    )
                    // Replies whose channelInfo.sid differs from the current stream room's sid are
                    // dropped, for example a late reply for the previous room.
                    if(currentStreamSid != resultBzSid) {
                        return
                    }
                    handleLiveRoomInfoV2(roomInfoV2, timeStamp)
                }
            }

            override fun get(): GetLiveRoomInfoRespV2 {
                return GetLiveRoomInfoRespV2()
            }
        })
    }

    /**
     * A one-off pull for a caller. It uses the same PURESDK guard but reports -1 to the callback.
     * The reply goes only to RoomInfoCallback and leaves the cache, the timestamps and the
     * listeners unchanged.
     */
    fun fetchLiveRoomInfo(
        bzSid: String,
        callback: IDataCallback<LiveRoomInfoV2>
    ) {
        val req = GetLiveRoomInfoReqV2()
        val mode: LiveRoomBzMode? = component?.liveRoomContext()?.bzMode()
        val sidRegistered: Boolean? = component?.liveRoomContext()?.streamRoom()?.isSidRegistered()

        if (mode == LiveRoomBzMode.PURESDK && sidRegistered != true) {
            LiveLogger.info(TAG, "getLiveRoomInfoRespV2 当前 puresdk 模式，但是并没有注册中台sid无法获取")
            callback.onDataNotAvailable(
                -1,
                "getLiveRoomInfoRespV2 当前 puresdk 模式，但是并没有注册中台sid无法获取"
            )
            return
        }
        req.bzSid = bzSid
        LiveLogger.info(TAG, "getLiveRoomInfoRespV2 req: $req")
        RoomInfoRequester.requestRoomInfo(req, RoomInfoCallback(callback))
    }

    /**
     * Has no PURESDK guard; the reply goes only to LiveInfoCallback.
     */
    fun fetchLiveInfoByUid(uid: Long, liveBzType: Int, callback: IDataCallback<LpfLiveinfo.LiveInfo>) {
        val req = GetLiveInfoByUidReq().apply {
            this.uid = uid
            this.liveBzType = liveBzType
        }
        RoomInfoRequester.requestLiveInfo(req, LiveInfoCallback(callback))
    }

    private fun notifyListeners(roomInfoV2: LiveRoomInfoV2?) {
        for (listener in listeners) {
            // A null roomInfoV2 returns before any listener is called.
            listener.onRoomInfoV2Change(roomInfoV2 ?: return)
        }
    }

    fun addRoomInfoV2Listener(roomInfoV2Listener: RoomInfoV2Api.RoomInfoV2Listener) {
        // Adding a listener that is already registered does nothing.
        if (!listeners.contains(roomInfoV2Listener)) {
            LiveLogger.info(
                TAG,
                "addStreamInfoListener : $roomInfoV2Listener"
            )
            listeners.add(roomInfoV2Listener)
        }
    }

    fun removeRoomInfoV2Listener(roomInfoV2Listener: RoomInfoV2Api.RoomInfoV2Listener) {
        // Removing a listener that is not registered does nothing.
        if (listeners.contains(roomInfoV2Listener)) {
            LiveLogger.info(
                TAG,
                "removeRoomInfoV2Listener : $roomInfoV2Listener"
            )
            listeners.remove(roomInfoV2Listener)
        }
    }

    companion object {
        private const val TAG = "RoomInfoV2ViewModel"
        private const val THREAD_NAME = "RoomInfoV2-HandlerThreadWrapper"
    }
}
