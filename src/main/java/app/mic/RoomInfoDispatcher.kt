/*
 * Keeps the last room-info values that reached a listener and calls the listener's action only for
 * values that differ from them. The caller registers a listener block with
 * registerListenerBuilder, which fills a ListenerBuilder with one optional action per value.
 * dispatchRoomInfo then splits each LiveRoomInfoV2 into fields and runs every notify method in a
 * fixed order. If dispatchRoomInfo runs before any listener is registered, it parks the latest
 * message and replays it once a listener arrives. reset returns all state to its initial values.
 */
package app.mic

import tv.athena.live.log.LiveLogger
import com.yy.liveplatform.proto.nano.LpfLiveinfo
import com.yy.liveplatform.proto.nano.LpfLiveroomtemplateV2
import com.yy.liveplatform.proto.nano.LpfUser
import tv.athena.live.api.wath.RoomInfoV2Listener
import tv.athena.live.api.wath.bean.RoomInfoV2Wrapper

/**
 * Dispatches room info to the registered [RoomInfoV2Listener], notifying only values that changed.
 * A value is remembered only once a listener action has received it.
 */
class RoomInfoDispatcher {

    private val logTag = "RoomInfoDispatch"

    init {
        LiveLogger.i(logTag, "init")
    }

    /**
     * Holds the actions of the current listener; while it is null, dispatchRoomInfo only caches
     * its input.
     */
    private var listenerBuilder: ListenerBuilder? = null

    /**
     * -1 marks "nothing delivered yet", so an incoming -1 equals this value and is never notified.
     */
    private var liveBzType: Int = -1
    private var globalAudioStatus: Int = -1
    private var liveStatus: Int? = -1

    /**
     * Compared by toString() rather than by reference, so a freshly parsed but identical message
     * does not notify again.
     */
    private var owUserInfo: LpfUser.UserInfo? = null

    private var channelInfo: LpfLiveinfo.ChannelLiveInfo? = null

    private var roomInfoExtend: String? = null

    /**
     * Starts at false, so a first closed=false is treated as unchanged and not notified.
     */
    private var channelClosed: Boolean = false

    /**
     * Holds at most one message, and a newer dispatch overwrites an older one, so only the latest
     * is replayed.
     */
    private var cachedRoomInfo : LpfLiveroomtemplateV2.LiveRoomInfoV2? = null

    /**
     * Clears both the listener and every remembered value, so the next dispatch after a new
     * registration notifies all non-null fields again.
     */
    fun reset() {
        listenerBuilder = null
        liveBzType = -1
        globalAudioStatus = -1
        liveStatus = -1
        owUserInfo = null
        channelInfo = null
        roomInfoExtend = null
        channelClosed = false
        cachedRoomInfo = null
    }

    /**
     * Every notify method follows this pattern: skip null or unchanged input, then invoke the
     * action and remember the value. If the action is missing, nothing is stored. For example,
     * with no liveBzTypeAction the stored value stays -1, so 2 counts as new again on the next
     * dispatch.
     */
    fun notifyLiveBzTypeChange(bzType: Int?) {
        if (bzType == null || liveBzType == bzType) {
            return
        }
        LiveLogger.i(logTag, "notifyLiveBzTypeChange [$bzType : $liveBzType]")
        listenerBuilder?.liveBzTypeAction?.let {
            it.invoke(bzType)
            liveBzType = bzType
        }
    }

    fun notifyLiveStatusChange(status: Int?) {
        LiveLogger.i(logTag, "notifyLiveStatusChange $status -- $liveStatus")
        if (status == null || liveStatus == status) {
            return
        }
        listenerBuilder?.liveStatusAction?.let {
            it.invoke(status)
            liveStatus = status
        }
    }

    /**
     * Replacing the builder keeps the remembered values, so a new listener hears only values that
     * differ from what the previous listener received.
     */
    fun registerListenerBuilder(builder: (RoomInfoV2Listener.() -> Unit)?) {
        if (builder != null) {
            listenerBuilder = ListenerBuilder().also { builder(it) }
            LiveLogger.i(logTag, "registerListenerBuilder")
            // The builder is assigned before the replay, so this dispatchRoomInfo call notifies
            // instead of caching again. The cache is cleared afterwards so the message is not
            // replayed twice.
            cachedRoomInfo?.let {
                LiveLogger.i(logTag, "ReNotify cache roomInfo")
                dispatchRoomInfo(it)
                cachedRoomInfo = null
            }
        } else {
            // Unregistering also drops any parked message, so data dispatched earlier is lost.
            listenerBuilder = null
            cachedRoomInfo = null
        }
    }

    fun dispatchRoomInfo(roomInfoV2: LpfLiveroomtemplateV2.LiveRoomInfoV2) {
        if (listenerBuilder == null) {
            LiveLogger.e(logTag, "mListenerBuilder is null, set roomInfo to cache")
            cachedRoomInfo = roomInfoV2
            return
        }

        val liveBzType: Int = roomInfoV2.liveBzType
        val owUser: LpfUser.UserInfo? = roomInfoV2.owUser
        val channelInfo: LpfLiveinfo.ChannelLiveInfo? = roomInfoV2.channelInfo
        val roomInfoExtend: String? = roomInfoV2.extend
        // Both values come from channelInfo, so when channelInfo is absent they are null and their
        // notify methods return early.
        val channelClosed: Boolean? = roomInfoV2.channelInfo?.channelClose
        val liveStatus: Int? = roomInfoV2.channelInfo?.liveStatus
        val globalAudioStatus: Int? = roomInfoV2.globalAudioStatus
        // Listeners see the changes in this order: business type, owner, channel info, extend,
        // closed, live status, global audio.
        notifyLiveBzTypeChange(liveBzType)
        notifyOwUserInfoChange(owUser)
        notifyChannelInfoChange(channelInfo)
        notifyRoomInfoV2ExtendChange(roomInfoExtend)
        notifyChannelCloseChange(channelClosed)
        notifyLiveStatusChange(liveStatus)
        notifyGlobalAudioStatusChange(globalAudioStatus)
        RoomInfoV2Wrapper(
            liveBzType,
            owUser,
            channelInfo,
            roomInfoExtend,
            channelClosed,
            liveStatus
        )
    }

    fun notifyGlobalAudioStatusChange(status: Int?) {
        LiveLogger.i(logTag, "notifyGlobalAudioStatusChange $status -- $globalAudioStatus")
        if (status == null || globalAudioStatus == status) {
            return
        }
        listenerBuilder?.globalAudioAction?.let {
            it.invoke(status)
            globalAudioStatus = status
        }
    }

    fun notifyChannelCloseChange(closed: Boolean?) {
        if (closed == null || channelClosed == closed) {
            return
        }
        LiveLogger.i(logTag, "notifyChannelCloseChange $closed -- $channelClosed")
        listenerBuilder?.channelCloseAction?.let {
            it.invoke(closed)
            channelClosed = closed
        }
    }

    fun notifyOwUserInfoChange(owUser: LpfUser.UserInfo?) {
        if (owUser == null || owUserInfo.toString() == owUser.toString()) {
            return
        }
        LiveLogger.i(logTag, "notifyOwUserInfoChange $owUser")
        listenerBuilder?.owUserInfoAction?.let {
            it.invoke(owUser)
            owUserInfo = owUser
        }
    }

    fun notifyChannelInfoChange(info: LpfLiveinfo.ChannelLiveInfo?) {
        if (info == null || channelInfo.toString() == info.toString()) {
            return
        }
        LiveLogger.i(logTag, "notifyChannelInfoChange $info")
        listenerBuilder?.channelInfoAction?.let {
            it.invoke(info)
            channelInfo = info
        }
    }

    fun notifyRoomInfoV2ExtendChange(extend: String?) {
        // A stored null becomes the string "null" here, so a first non-null extend is compared
        // against that text.
        if (extend == null || roomInfoExtend.toString() == extend) {
            return
        }
        LiveLogger.i(logTag, "notifyRoomInfoV2ExtendChange $extend")
        listenerBuilder?.extendAction?.let {
            it.invoke(extend)
            roomInfoExtend = extend
        }
    }

    /**
     * Only records the actions passed through the RoomInfoV2Listener methods. Calling the same
     * method again replaces the earlier action, and a method never called leaves its action null,
     * so that value is never delivered or remembered.
     */
    inner class ListenerBuilder : RoomInfoV2Listener {
        var liveBzTypeAction: (Int.() -> Unit)? = null
            private set
        var owUserInfoAction: (LpfUser.UserInfo.() -> Unit)? = null
            private set
        var channelInfoAction: (LpfLiveinfo.ChannelLiveInfo.() -> Unit)? = null
            private set
        var extendAction: (String.() -> Unit)? = null
            private set
        var channelCloseAction: (Boolean.() -> Unit)? = null
            private set
        var liveStatusAction: (Int.() -> Unit)? = null
            private set
        var globalAudioAction: (Int.() -> Unit)? = null
            private set

        override fun onLiveBzTypeChange(action: Int.() -> Unit) {
            liveBzTypeAction = action
        }

        override fun onOwUserInfoChange(action: LpfUser.UserInfo.() -> Unit) {
            owUserInfoAction = action
        }

        override fun onChannelInfoChange(action: LpfLiveinfo.ChannelLiveInfo.() -> Unit) {
            channelInfoAction = action
        }

        override fun onRoomInfoV2ExtendChange(action: String.() -> Unit) {
            extendAction = action
        }

        override fun onChannelCloseChange(action: Boolean.() -> Unit) {
            channelCloseAction = action
        }

        override fun onLiveStatusChange(action: Int.() -> Unit) {
            liveStatusAction = action
        }

        override fun onGlobalAudioStatusChange(action: Int.() -> Unit) {
            globalAudioAction = action
        }
    }

}
