/*
 * Connects a watch component's room info, mic positions and audience line streams to outside
 * listeners, and plays remote streams inside given view groups. setComponent, which onCreate4
 * calls, looks up the channel info, the thunder handle and the RoomInfoV2Api, and registers this
 * object as a room-info listener. Each onRoomInfoV2Change passes the new room info to the
 * dispatcher, the mic-position handle and the line-stream handle. Each add*Listener method first
 * asks for fresh room info and then registers its builder. destroy can only undo registrations
 * that setComponent and setThunderPlayerView made on this same object.
 */
package app.mic

import android.net.Uri
import android.view.ViewGroup
import androidx.lifecycle.Observer
import live.athena.tv.arch.base.ChannelInfo
import tv.athena.live.log.LiveLogger
import lib.sdk.live.platform.core.LivePlatformSdk
import app.thunder.handle.BaseViewModel
import app.thunder.handle.ThunderHandle
import com.thunder.livesdk.ThunderVideoCanvas
import com.thunder.livesdk.video.ThunderPlayerView
import com.yy.liveplatform.proto.nano.LpfLiveinfo
import com.yy.liveplatform.proto.nano.LpfLiveroomtemplateV2
import java.lang.ref.WeakReference
import tv.athena.live.api.IDataCallback
import tv.athena.live.api.roominfov2.RoomInfoV2Api
import tv.athena.live.api.wath.AudienceLineStreamInfoListener
import tv.athena.live.api.wath.MicInfoListener
import tv.athena.live.api.wath.RoomInfoV2Listener
import tv.athena.live.api.wath.bean.LineStreamInfo
import tv.athena.live.base.arch.IComponentViewModel
import tv.athena.live.component.business.wath.WatchComponent

class WatchDelegate: IComponentViewModel, RoomInfoV2Api.RoomInfoV2Listener {

    /**
     * Runs through group.post from destroy, so the views are removed on that group's own message
     * queue rather than at once.
     */
    class DestroyClearRunnable(private val group: ViewGroup) : Runnable {
        override fun run() {
            group.removeAllViews()
        }
    }

    /**
     * This runs later, through viewGroup.post. The group goes into viewGroups only when it runs,
     * and is held as a weak reference so this object does not keep the view alive.
     */
    class SetupPlayerRunnable(private val group: ViewGroup, private val viewModel: WatchDelegate, private val playerView: ThunderPlayerView) : Runnable {
        override fun run() {
            group.removeAllViews()
            // -1 is ViewGroup.LayoutParams.MATCH_PARENT, so the player fills the group in both
            // width and height.
            group.addView(playerView, -1, -1)
            viewModel.viewGroups.add(WeakReference(group))
        }
    }

    companion object {
        private const val TAG = "WatchViewModel"
    }

    private var component: WatchComponent? = null

    /**
     * Provides streamRoomId for refresh requests and sends the bzSid changes that bzSidObserver
     * watches.
     */
    private var liveRoomInfoSource: ChannelInfo? = null
    // thunderbolt sdk api
    private var remoteStreamApi: ThunderHandle? = null
    private var roomInfoApi: RoomInfoV2Api? = null
    private var micInfoHelper: MicPositionHandle? = null
    private var bzSid: String? = null


    private val roomInfoDispatcher = RoomInfoDispatcher()
    private val viewGroups: ArrayList<WeakReference<ViewGroup>> = arrayListOf()
    private var thunderListener: BaseViewModel? = null
    private val audienceLineStreamHelper = AudienceLineStreamHandle()

    /**
     * Clears cached mic infos only when bzSid goes from non-empty to null or empty. For example,
     * "a" then "" clears the cache, while null then "a", or "" then null, only stores the new
     * value.
     */
    private val bzSidObserver = Observer { it: String? ->
        if (!bzSid.isNullOrEmpty() && it.isNullOrEmpty()) {
            LiveLogger.info(TAG, "observerBzSid null, last=$bzSid,  than clear micInfos")
            micInfoHelper?.clear()
        }
        bzSid = it
    }

    fun onEmpty() {

    }

    fun onCreate4(component: WatchComponent) {
        LiveLogger.info(TAG, "onCreate($component)")
        setComponent(component)

        // The observer is only attached if setComponent found channel info, and destroy removes
        // it.
        liveRoomInfoSource?.addObserver(bzSidObserver)
    }

    /**
     * Replaces every handle with ones taken from the given component and creates a new
     * MicPositionHandle each time it is called.
     */
    fun setComponent(component: WatchComponent) {
        this.component = component
        this.liveRoomInfoSource = component.getComponentContext().getChannelInfo()
        this.remoteStreamApi = component.getProvider()?.getChannelHolder()?.getThunderHandle()
        this.roomInfoApi = component.getProvider().getApi(RoomInfoV2Api::class.java)
        roomInfoApi?.addRoomInfoV2Listener(this)
        micInfoHelper = MicPositionHandle(component)

        LiveLogger.info(TAG, "setComponent init all params")
    }


    fun destroy() {
        LiveLogger.info(TAG, "destroy")
        // Only groups that have not been garbage collected are cleared. Clearing is posted, so it
        // happens after destroy returns.
        viewGroups.forEach {
            it.get()?.let { group -> group.post(DestroyClearRunnable(group)) }
        }

        liveRoomInfoSource?.removeObserver(bzSidObserver)
        roomInfoApi?.removeRoomInfoV2Listener(this)
        // The old listener is removed from the thunder handle before the field is nulled, because
        // after that it could no longer be found to remove.
        thunderListener?.let { remoteStreamApi?.removeListener(it) }
        thunderListener = null
        viewGroups.clear()
        micInfoHelper?.clear()
        roomInfoDispatcher.reset()
        audienceLineStreamHelper.onDestroy()
    }

    fun setThunderPlayerView(viewGroup: ViewGroup, lineStreamInfo: LineStreamInfo, listener: BaseViewModel?) {
        LiveLogger.info(TAG, "setThunderPlayerView $lineStreamInfo , $viewGroup, $listener")
        val context = LivePlatformSdk.getInstance().application
        val playerView = ThunderPlayerView(context)
        // Attaching the view is queued, while the stream setup below runs at once on the player
        // view that is not yet attached.
        viewGroup.post(SetupPlayerRunnable(viewGroup, this, playerView))

        if (lineStreamInfo.serviceProvider == 0) {
            // Needs at least one URL; only the first one is used.
            val iplUrl = Uri.parse(lineStreamInfo.streamUrls[0])
            val mediaIp = iplUrl.authority
            val streamName = iplUrl.pathSegments.last()
            LiveLogger.info(TAG, "setThunderPlayerView $mediaIp , $streamName")
            val videoCanvas = ThunderVideoCanvas(playerView, 2, streamName)

            // Keeps at most one listener registered through this method: the previous one is
            // removed first, and a null listener just leaves none.
            thunderListener?.let { remoteStreamApi?.removeListener(it) }
            thunderListener = listener
            thunderListener?.apply {
                LiveLogger.info(TAG, "setThunderPlayerView setAbsThunderListener $this")
                remoteStreamApi?.addListener(this)
            }

            remoteStreamApi?.stopRemoteAudioStream(streamName, false)
            remoteStreamApi?.stopRemoteVideoStream(streamName, false)
            remoteStreamApi?.setRemoteVideoCanvas(videoCanvas)
            remoteStreamApi?.setRemoteCanvasScaleMode(streamName, 2)
        } else {
            LiveLogger.warn(TAG, "setThunderPlayerView this lineStreamInfo is not thunderbolt but use thunderbolt play $lineStreamInfo")
        }
    }

    fun getLiveRoomInfoV1(sid: Long, subSid: Int, callback: IDataCallback<LpfLiveinfo.LiveInfo>) {
        component?.getProvider()?.getApi(RoomInfoV2Api::class.java)?.getLiveRoomInfoRespV1(sid, subSid, callback)
    }

    fun getLiveRoomInfoV22(): LpfLiveroomtemplateV2.LiveRoomInfoV2? {
        return component?.getProvider()?.getApi(RoomInfoV2Api::class.java)?.getLiveRoomInfoRespV2()
    }

    fun refreshLiveRoomInfoV2() {
        // Does nothing when there is no channel info or its streamRoomId is null.
        val streamRoomId = liveRoomInfoSource?.streamRoomId ?: return
        LiveLogger.info(TAG, "getLiveRoomInfoV2() streamRoomId = $streamRoomId")
        component?.getProvider()?.getApi(RoomInfoV2Api::class.java)?.updateLiveRoomInfoRespV2(streamRoomId)
    }

    /**
     * Asks for fresh room info before registering, so a later onRoomInfoV2Change can bring current
     * data to the new listener.
     */
    fun addRoomInfoV2Listener(function: ((RoomInfoV2Listener) -> Unit)?) {
        refreshLiveRoomInfoV2()
        roomInfoDispatcher.registerListenerBuilder(function)
    }

    /**
     * Called by RoomInfoV2Api after setComponent has registered this object, and passes the same
     * room info to all three consumers.
     */
    override fun onRoomInfoV2Change(roomInfoV2: LpfLiveroomtemplateV2.LiveRoomInfoV2) {
        LiveLogger.info(TAG, "onRoomInfoV2Change")
        roomInfoDispatcher.dispatchRoomInfo(roomInfoV2)
        micInfoHelper?.handleRoomInfo(roomInfoV2)
        audienceLineStreamHelper.handleRoomInfoV2(roomInfoV2)
    }

    fun addMicInfoListener(function: ((MicInfoListener) -> Unit)?) {
        refreshLiveRoomInfoV2()
        micInfoHelper?.setMicInfoListener(function)
    }

    /**
     * Looks up the cache by the uid key. Returns null when there is no mic handle or no entry.
     */
    fun getInterconnectStreamInfo(uid: Int): LpfLiveroomtemplateV2.LiveInterconnectStreamInfo? {
        return micInfoHelper?.getCacheStreamInfos()?.get(uid)
    }

    fun getInterconnectStreamInfos(): HashMap<Int, LpfLiveroomtemplateV2.LiveInterconnectStreamInfo>? {
        return micInfoHelper?.getCacheStreamInfos()
    }

    /**
     * Checks the cached stream infos in order and stops at the first one whose user uid matches.
     * It returns true only when that entry's liveStatus is 1, and false when nothing matches or
     * there is no cache.
     */
    fun isUserLive(uid: Long): Boolean {
        micInfoHelper?.getCacheStreamInfos()?.entries?.forEach {
            if (it.value?.user?.uid == uid) {
                // forEach is inline, so this return leaves isUserLive itself, not only the lambda.
                return it.value?.liveStatus == 1
            }
        }
        return false
    }

    fun addAudienceLineStreamInfoListener(function: ((AudienceLineStreamInfoListener) -> Unit)?) {
        refreshLiveRoomInfoV2()
        audienceLineStreamHelper.setLineStreamInfoListener(function)
    }

    fun getAudienceLineStreamInfos(): List<LineStreamInfo>? {
        return audienceLineStreamHelper.getCaches()
    }

    // The names under which WatchApiImpl reaches the functions above.
    fun getCdnLineStreamInfo() = getAudienceLineStreamInfos()
    /**
     * These aliases pass straight to the methods above with no logic of their own.
     */
    fun getLiveRoomInfo() = getLiveRoomInfoV22()
    fun getLiveStatusByUid(uid: Long) = isUserLive(uid)
    fun getMicInfo(micIndex: Int) = getInterconnectStreamInfo(micIndex)
    fun getMicInfos() = getInterconnectStreamInfos()
    fun setLineStreamInfoListener(builder: ((AudienceLineStreamInfoListener) -> Unit)?) = addAudienceLineStreamInfoListener(builder)
    fun setMicInfoListener(builder: ((MicInfoListener) -> Unit)?) = addMicInfoListener(builder)
    fun setRoomInfoListener(builder: ((RoomInfoV2Listener) -> Unit)?) = addRoomInfoV2Listener(builder)

}
