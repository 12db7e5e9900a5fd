/*
 * Keeps one channel's room state in step with the server and passes changes to the registered
 * listeners. Room data comes in two ways: the get-room-info reply and the
 * updateLiveRoomInfoBroadcast event. Both pass a shared timestamp check and then go to
 * handleRoomInfoUpdate. That method drops data for other sids, updates the anchor uid, diffs the
 * per-position link-mic map into MicInfo events, and finally diffs the basic room fields into
 * roomInfoWrapper. A sid change on the channel, the app coming back to the foreground, or the
 * network recovering from disconnected or 2G each starts a fetch. onCreate must run first so the
 * channel source and observers are in place.
 */
package tv.athena.live.component.business.roominfo

import androidx.annotation.Nullable
import androidx.lifecycle.Observer
import androidx.lifecycle.OnLifecycleEvent
import androidx.lifecycle.ProcessLifecycleOwner

import com.google.gson.Gson
import com.google.protobuf.nano.InvalidProtocolBufferNanoException
import com.yy.liveplatform.proto.nano.LpfLiveinfo
import com.yy.liveplatform.proto.nano.LpfLiveinterconnect
import com.yy.liveplatform.proto.nano.LpfLiveinterconnect.LiveInterconnectInfo
import com.yy.liveplatform.proto.nano.LpfLiveroomtemplate
import com.yy.liveplatform.proto.nano.LpfLiveroomtemplate.LiveInterConnectingViewInfo
import com.yy.liveplatform.proto.nano.LpfLiveroomtemplate.LiveRoomInfo
import com.yy.liveplatform.proto.nano.LpfUser.UserInfo

import base.core.event.bus.ComponentRegistry
import lib.core.live.common.channel.ChannelInfo
import app.thunder.handle.BaseViewModel
import app.thunder.handle.RoomEngineHolder
import tv.athena.live.log.LiveLogger
import lib.core.live.service.api.room.request.RoomInfoRequester

import tv.athena.annotation.MessageBinding
import tv.athena.live.api.IDataCallback
import tv.athena.live.api.roominfo.MicInfo
import tv.athena.live.api.roominfo.RoomInfoApi
import tv.athena.live.api.roominfo.RoomInfoWrapper
import tv.athena.live.base.arch.IComponentViewModel
import tv.athena.live.utils.ThreadSafeMutableLiveData
import tv.athena.service.api.IMessageCallback
import tv.athena.service.api.MessageResponse
import tv.athena.service.api.ServiceFailResult
import tv.athena.service.api.event.ServiceBroadcastEvent

import java.util.ArrayList
import java.util.concurrent.ConcurrentHashMap

/**
 * 业务组件，房间基础信息View Model 层
 * 包含了房间信息广播及 getLiveRoomInfo 接口返回的业务字段
 */
class RoomInfoViewModel : BaseViewModel(), IComponentViewModel, androidx.lifecycle.LifecycleObserver {

    companion object {
        /**
         * Also used as the log tag by LiveInfoCallback.
         */
        val tag: String = RoomInfoViewModel::class.java.simpleName
        /**
         * One matcher shared by every instance; it holds no state and only compares two mic
         * entries.
         */
        private val companion = MicInfoMatcher()
    }

    /**
     * 监听回调
     */
    private val listeners = ArrayList<RoomInfoApi.RoomInfoListener>()

    /**
     * Channel source, set in onCreate. While it is null, appOnForeground fetches nothing, and
     * handleRoomInfoUpdate drops every update because no room sid equals a null sid.
     */
    private var commonViewModel: ChannelInfo? = null

    private val requester = RoomInfoRequester()

    /**
     * 房间正在直播的主播信息
     */
    val liveInfoData = ThreadSafeMutableLiveData<LpfLiveinfo.LiveInfo>()

    /**
     * Type from the previous onNetworkTypeChanged call, null before the first one; only used to
     * detect a recovery.
     */
    private var lastNetworkType: Int? = null

    /**
     * 连麦信息
     */
    private val linkMicInfos = ConcurrentHashMap<Int, LiveInterconnectInfo>()

    /**
     * Parses the JSON text in liveViewModule.info into the interconnect proto classes.
     */
    @Suppress("PrivatePropertyName")
    private val gson = Gson()

    /**
     * 暴露的房间信息
     */
    private val roomInfoWrapper = RoomInfoWrapper()

    /**
     * Timestamp of the newest room info applied from either source; -1 means none yet. Data with a
     * lower timestamp is dropped, and data with an equal timestamp is applied again.
     */
    private var lastTimeStamp = -1L

    /**
     * 应用切换到后台
     */
    @OnLifecycleEvent(androidx.lifecycle.Lifecycle.Event.ON_STOP)
    fun appOnBackground() {
        LiveLogger.info(tag, "appOnBackground")
    }

    /**
     * 应用恢复到前台
     */
    @OnLifecycleEvent(androidx.lifecycle.Lifecycle.Event.ON_START)
    fun appOnForeground() {
        LiveLogger.info(tag, "appOnForeground ")
        // Reads the channel's current sid, not roomInfoWrapper.sid; a null sid is logged and
        // ignored.
        getLiveRoomInfo(commonViewModel?.getSid())
    }

    fun onCreate(component: RoomInfoComponent) {
        LiveLogger.info(tag, "onCreate($component)")

        // The order matters: commonViewModel must be set before observeSid, which does nothing
        // while it is null.
        ComponentRegistry.register(this)
        val currentIntfInfo = component.channelHolder()
        commonViewModel = currentIntfInfo?.commonViewModel()

        val lifecycleOwner = ProcessLifecycleOwner.get()
        lifecycleOwner.lifecycle.addObserver(this)
        RoomEngineHolder.getInstance().addNetworkListener(this)

        observeSid()
    }

    fun destroy() {
        LiveLogger.info(tag, "destroy")
        // Undoes the register and the two add calls made in onCreate.
        ComponentRegistry.unregister(this)
        val lifecycleOwner = ProcessLifecycleOwner.get()
        lifecycleOwner.lifecycle.removeObserver(this)
        RoomEngineHolder.getInstance().removeNetworkListener(this)
    }

    /** 获取房间包裹类 */
    fun getRoomInfoWrapper(): RoomInfoWrapper {
        LiveLogger.info(tag, "getRoomInfoWrapper $roomInfoWrapper")
        return roomInfoWrapper
    }

    /** 添加房间信息监听 */
    fun addRoomInfoListener(roomInfoListener: RoomInfoApi.RoomInfoListener?) {
        // Null listeners and ones already present are ignored, so each listener gets each event
        // once.
        if (roomInfoListener != null) {
            if (!listeners.contains(roomInfoListener)) {
                LiveLogger.info(tag, "addRoomInfoListener $roomInfoListener")
                listeners.add(roomInfoListener)
            }
        }
    }

    /** 移除房间信息监听 */
    fun removeRoomInfoListener(roomInfoListener: RoomInfoApi.RoomInfoListener?) {
        if (roomInfoListener != null) {
            if (listeners.contains(roomInfoListener)) {
                LiveLogger.info(tag, "removeRoomInfoListener $roomInfoListener")
                listeners.remove(roomInfoListener)

            }
        }
    }

    /**
     * 收到从 sly 框架中转发过来的房间信息广播, 如标题、主播信息等
     */
    @MessageBinding
    fun onBroadcastGroupEvent(event: ServiceBroadcastEvent?) {
        if (event == null) {
            return
        }
        try {
            // Only this function name is handled; other broadcasts pass through untouched.
            if ("updateLiveRoomInfoBroadcast" == event.funcName) {
                val broadcast = LpfLiveroomtemplate.UpdateLiveRoomInfoBroadcast.parseFrom(event.message)
                broadcast?.let {
                    LiveLogger.info(tag, "onBroadcastGroupEvent [ timeStamp : ${it.timestamp}]  [lastTimeStamp : $lastTimeStamp] ")
                    // This return leaves the whole function, so an older broadcast changes
                    // nothing. lastTimeStamp moves only after the update is handled. Example: last
                    // 100 means a broadcast of 90 is skipped, and 100 or 120 is applied.
                    if (lastTimeStamp > it.timestamp) return
                    handleRoomInfoUpdate(it.liveRoomInfo)
                    lastTimeStamp = it.timestamp
                }

            }
        } catch (e: InvalidProtocolBufferNanoException) {
            // Only parse failures are caught here; errors during the update are caught inside
            // handleRoomInfoUpdate.
            e.printStackTrace()
        }
    }

    /**
     * 当网络从断开或 2G 恢复时，重新拉取 roomInfo 信息
     */
    override fun onNetworkTypeChanged(networkType: Int) {
        LiveLogger.info(tag, "onNetType: ${getNetTypeName(networkType)}")
        val lastNetworkType = lastNetworkType

        // A recovery means the previous type was DISCONNECTED (1) or 2G (5) and the new one is
        // WIFI, CABLE, 3G or 4G. Example: 1 then 3 refetches; 4 then 3 does not; a new type of
        // MOBILE (4) never refetches.
        val isNetworkValid = (lastNetworkType == 1) || (lastNetworkType == 5)
        if (isNetworkValid && (networkType == 3 || networkType == 2 || networkType == 6 || networkType == 7)) {
            //网络恢复时，重新拉取房间信息
            LiveLogger.info(tag, "Update roomInfo with network valid")
            // Uses the wrapper's sid, which the sid observer or applied room info set, rather than
            // the channel's sid.
            getLiveRoomInfo(roomInfoWrapper.sid)
        }
        // Stored after the check, so the check always compares against the previous type.
        this.lastNetworkType = networkType
    }

    /** 获取房间内所有麦位信息 */
    fun getLinkMicInfos(): MutableMap<Int, LiveInterconnectInfo> {
        LiveLogger.info(tag, "getRoomInfoWrapper $roomInfoWrapper")
        // The map itself is returned, so callers see later updates, and any change they make
        // alters the stored state.
        return linkMicInfos
    }

    @Nullable
    fun getLinkMicInfo(pos: Int): LiveInterconnectInfo? {
        // Null when no entry is stored for that position.
        return linkMicInfos[pos]
    }

    /**
     * 监听频道的sid号
     */
    private fun observeSid() {
        commonViewModel?.observeSid(sidObserver)
    }

    /**
     * Each non-null sid starts a fetch and then updates the wrapper sid. Being a property, it is
     * built with the object and so exists before onCreate calls observeSid.
     */
    private val sidObserver = Observer<Long> {
        if (it != null) {
            getLiveRoomInfo(it)
            updateRoomInfoSid(it)
        }
    }

    private fun updateRoomInfoSid(sid: Long) {
        LiveLogger.info(tag, "updateRoomInfoWrapperSid [commonSid :$sid] -- [roomInfoWrapper.sid : ${roomInfoWrapper.sid}]")
        // Listeners hear onRoomInfoStatusChange only when the sid really changes.
        if (sid != roomInfoWrapper.sid) {
            roomInfoWrapper.sid = sid
            for (listener in listeners) {
                listener.onRoomInfoStatusChange(roomInfoWrapper)
            }
        }
    }


    /**
     * 网络类型参数
     */
    private fun getNetTypeName(netType: Int): String {

        // Used only to build log text.
        return when (netType) {
            1 -> "DISCONNECTED"
            2 -> "CABLE(有线网络)"
            3 -> "WIFI"
            4 -> "MOBILE(未识别的移动网络)"
            5 -> "2G"
            6 -> "3G"
            7 -> "4G"
            else -> "UNKNOWN($netType)"
        }
    }

    /** 获取房间信息 */
    fun getLiveRoomInfo(sid: Long?) {
        if (sid == null) {
            LiveLogger.info(tag, "getLiveRoomInfo sid == null")
            return
        }
        // Zero and negative sids are rejected before any request is sent.
        if (sid <= 0) {
            LiveLogger.info(tag, "getLiveRoomInfo [sid : $sid] is invalied")
            return
        }
        LiveLogger.info(tag, "getLiveRoomInfo [sid : $sid]")
        requester.getLiveRoomInfo(sid, object : IMessageCallback<LpfLiveroomtemplate.GetLiveRoomInfoResp> {
            override fun onMessageSuccess(response: MessageResponse<LpfLiveroomtemplate.GetLiveRoomInfoResp>) {
                val result = response.message
                LiveLogger.info(tag, "getLiveRoomInfo onMessageSuccess : [code : ${result.code}   [ timeStamp : ${result.timestamp}  [ lastTimeStamp : $lastTimeStamp] ")
                // This is the same guard as on the broadcast path. Both paths share lastTimeStamp,
                // so a late reply older than an applied broadcast is dropped.
                if (lastTimeStamp > result.timestamp) {
                    return
                }
                handleRoomInfoUpdate(result.liveRoomInfo)
                lastTimeStamp = result.timestamp
            }

            override fun onMessageFail(errorCode: ServiceFailResult, reason: Exception?) {
                // The failure is only logged; there is no retry and no state changes.
                LiveLogger.info(tag, "getLiveRoomInfo error reason = $errorCode")
            }

            override fun get(): LpfLiveroomtemplate.GetLiveRoomInfoResp {
                return LpfLiveroomtemplate.GetLiveRoomInfoResp()
            }
        })
    }

    /**
     * 根据用户id获取用户的直播信息
     *
     * @param uid 用户id
     */
    fun getLiveRoomInfoByUid(
        uid: Long, serviceGroup: Int, callback: IDataCallback<LpfLiveinfo.LiveInfo>
    ) {
        // The result goes straight to the caller's callback and does not touch this view model's
        // state or liveInfoData.
        requester.getLiveRoomInfoByUid(uid, serviceGroup, LiveInfoCallback(callback))
    }

    private fun notifyRoomInfoBroadcastChange(roomInfo: LiveRoomInfo) {
        // Copies the fields into roomInfoWrapper and sends a single onRoomInfoStatusChange for the
        // whole batch if the sid, anchorLiveStatus, businessType, title or anchor uid changed.
        // Example: only the title differs, so one notification is sent; only channelClose differs,
        // so none is sent.
        var isFireStatusChange = false
        if (roomInfoWrapper.sid != roomInfo.sid) {
            LiveLogger.info(tag, "notifyRoomInfoBroadcastChange [lastSid : ${roomInfoWrapper.sid}] [ newSid : ${roomInfo.sid}")
            roomInfoWrapper.sid = roomInfo.sid
            isFireStatusChange = true
        }

        // Set to null when channelInfo is absent, and never fires a notification.
        roomInfoWrapper.coverUrl = roomInfo.channelInfo?.uploadCoverUrl

        if (roomInfoWrapper.anchorLiveStatus != roomInfo.anchorLiveStatus) {
            LiveLogger.info(tag, "notifyRoomInfoBroadcastChange [lastAnchorLiveStatus : ${roomInfoWrapper.anchorLiveStatus}] [ newAnchorLiveStatus : ${roomInfo.anchorLiveStatus}")
            roomInfoWrapper.anchorLiveStatus = roomInfo.anchorLiveStatus
            isFireStatusChange = true
        }

        if (roomInfoWrapper.businessType != roomInfo.businessType) {
            LiveLogger.info(tag, "notifyRoomInfoBroadcastChange [lastBusinessType : ${roomInfoWrapper.businessType}] [ newBusinessType : ${roomInfo.businessType}]")
            roomInfoWrapper.businessType = roomInfo.businessType
            isFireStatusChange = true
        }

        // Without channelInfo, channelClose and title keep their earlier values.
        if (roomInfo.channelInfo != null) {
            if (roomInfoWrapper.channelClose != roomInfo.channelInfo.channelClose) {
                LiveLogger.info(tag, "notifyRoomInfoBroadcastChange [lastChannelClose : ${roomInfoWrapper.channelClose}] [ newChannelClose : ${roomInfo.channelInfo.channelClose}]")
                roomInfoWrapper.channelClose = roomInfo.channelInfo.channelClose
            }

            if (roomInfoWrapper.title != roomInfo.channelInfo.title) {
                LiveLogger.info(tag, "notifyRoomInfoBroadcastChange channelTitle : ${roomInfo.channelInfo.title}")
                roomInfoWrapper.title = roomInfo.channelInfo.title
                isFireStatusChange = true
            }
        }

        if (roomInfo.anchorUserInfo != null) {
            // Anchors are compared by uid only. A first anchor, when the wrapper held none, counts
            // as a change because isSameUser returns false for a null old value.
            if (!isSameUser(roomInfoWrapper.anchorInfo, roomInfo.anchorUserInfo)) {
                LiveLogger.info(tag, "notifyRoomInfoBroadcastChange [lastAnchorInfo : ${roomInfoWrapper.anchorInfo} ] [ newAnchorInfo : ${roomInfo.anchorUserInfo}]")
                isFireStatusChange = true

            }
            // Stored even when the uid is unchanged, so the anchor's other fields stay current
            // without a notification.
            roomInfoWrapper.anchorInfo = roomInfo.anchorUserInfo
        }

        if (isFireStatusChange) {
            for (listener in listeners) {
                listener.onRoomInfoStatusChange(roomInfoWrapper)
            }
        }

    }

    /** 处理房间信息更新，只处理当前频道的数据 */
    private fun handleRoomInfoUpdate(roomInfo: LiveRoomInfo?) {
        try {
            if (roomInfo == null) {
                LiveLogger.info(tag, "handleRoomInfoUpdate roomInfo == null")
                return
            }
            // With no listeners the whole update is skipped, including the link-mic map and the
            // wrapper. State catches up only on a later update once a listener is added.
            if (listeners.isEmpty()) {
                LiveLogger.info(tag, "handleRoomInfoUpdate mRoomInfoListeners isEmpty")
                return
            }

            // The comparison is a Long with a nullable Long; a null channel sid never matches.
            if (roomInfo.sid != commonViewModel?.getSid()) {
                LiveLogger.info(tag, "handleRoomInfoUpdate is not the same sid " +
                    "[roomInfo.sid : ${roomInfo.sid}] " +
                    "[mCommonViewModel.sid : ${commonViewModel?.getSid()}]"
                )
                return
            }
            LiveLogger.info(tag, "handleRoomInfoUpdate 当前房间房主的 uid [anchorUid : ${roomInfo.anchorUid}]")
            commonViewModel?.updateAnchorUid(roomInfo.anchorUid)

            // Mic events from the view module are sent before the room status notification.
            handleLiveViewModule(roomInfo)

            notifyRoomInfoBroadcastChange(roomInfo)
        } catch (e: Exception) {
            e.printStackTrace()
            LiveLogger.info(tag, "handleRoomInfoUpdate error", e)
        }
    }

    private fun handleLiveViewModule(roomInfo: LiveRoomInfo) {
        if (roomInfo.liveViewModule == null) {
            LiveLogger.info(tag, "handleLiveViewModule 处理观看模块 roomInfo.liveViewModule == null")
            return
        }
        LiveLogger.info(tag, "handleLiveViewModule  观看模块 [ type : ${roomInfo.liveViewModule.type}")
        // Type 0 clears all positions. Types 1 and 2 parse the JSON in different shapes. Any other
        // type leaves the map untouched. A malformed JSON throws and is caught in
        // handleRoomInfoUpdate.
        when (roomInfo.liveViewModule.type) {
            0 -> {
                notifyLinkMicChange(ArrayList())
            }
            1 -> {
                val liveInterconnectingInfo = gson.fromJson(roomInfo.liveViewModule.info, LpfLiveinterconnect.LiveInterconnectingInfo::class.java)
                liveInterconnectingInfo?.let {
                    notifyLinkMicChange(it.connectInfos.toList())
                }
            }
            2 -> {
                val info = gson.fromJson(roomInfo.liveViewModule.info, LiveInterConnectingViewInfo::class.java)
                if (info?.connectingInfo != null) {
                    notifyLinkMicChange(info.connectingInfo.connectInfos.toList())
                }
            }
        }
    }

    /**
     * 房间信息有变化时，通知更新
     */
    private fun notifyLinkMicChange(newLiveInterConnectInfoList: List<LiveInterconnectInfo>?) {
        if (newLiveInterConnectInfoList == null) {
            LiveLogger.info(tag, "notifyLinkMicChange 通知麦位列表数据更新 newLiveInterConnectInfo == null")
            return
        }
        // An empty list sends VIDEO_CLOSE for every stored entry that is live (status 1) with a
        // user, then clears the map; no other events are sent.
        if (newLiveInterConnectInfoList.isEmpty()) {
            LiveLogger.info(tag, "notifyLinkMicChange, 麦位列表数据为空 streamer is over")

            for (linkMicInfo in linkMicInfos.values) {
                if (linkMicInfo.liveStatus == 1) {
                    if (linkMicInfo?.user != null) {
                        notifyOutSide(MicInfo(linkMicInfo!!, MicInfo.MicStatus.VIDEO_CLOSE))
                    }
                }
            }
            linkMicInfos.clear()
            return
        }

        // Removal runs only when the map holds more entries than the list. Example: map 0,1,2 and
        // list 0,1 removes 2. Map 0,1 and list 1,2 removes nothing, so 0 stays.
        if (linkMicInfos.size > newLiveInterConnectInfoList.size) {
            val listSize = newLiveInterConnectInfoList.size

            LiveLogger.info(tag, "Crop mLastLinkMicInfoList because callBack size changed[${linkMicInfos.size} to $listSize]")
            LiveLogger.info(tag, "**********************")
            // Removes every stored position missing from the list, sending VIDEO_CLOSE for a
            // removed position that is live with a user.
            val newPositions = newLiveInterConnectInfoList.map { it.positionInfo.position }
            // Iterates over a copy of the keys so entries can be removed during the loop.
            for (position in linkMicInfos.keys.toList()) {
                if (!newPositions.contains(position)) {
                    val removed = linkMicInfos.remove(position)
                    if (removed != null && removed.liveStatus == 1 && removed.user != null) {
                        notifyOutSide(MicInfo(removed, MicInfo.MicStatus.VIDEO_CLOSE))
                    }
                    LiveLogger.info(tag, "Del invalid position=$position")
                }
            }
            LiveLogger.info(tag, "**********************")
        }

        // Each entry is diffed against the stored entry at its position, then stored.
        for (newLiveInterConnectInfo in newLiveInterConnectInfoList) {

            updateLinkMicInfo(newLiveInterConnectInfo)
        }
    }

    private fun updateLinkMicInfo(newLiveInterConnectInfo: LiveInterconnectInfo) {
        // Handlers run in a fixed order (media type, video, position status, stream status, user
        // fields), and the new entry is stored only afterwards, because every handler compares
        // against the old one.
        val position = newLiveInterConnectInfo.positionInfo.position
        val lastLiveInterConnectInfoItem = linkMicInfos[position]

        LiveLogger.info(tag, "\n\n*********************************************************************************")
        LiveLogger.info(tag, "updateLinkMicInfo,更新麦位各种状态 位置 [position: $position] [uid: ${newLiveInterConnectInfo.user?.uid}]")
        LiveLogger.info(tag, "updateLinkMicInfo 麦位上一次存储的信息 ：[lastItem:\n $lastLiveInterConnectInfoItem]")
        LiveLogger.info(tag, "updateLinkMicInfo 麦位最新存储的信息 ： [newItem:\n $newLiveInterConnectInfo]")
        LiveLogger.info(tag, "*********************************************************************************")

        handlePositionMediaType(lastLiveInterConnectInfoItem, newLiveInterConnectInfo)

        handlePositionVideoStatus(lastLiveInterConnectInfoItem,newLiveInterConnectInfo)

        handlePositionStatus(lastLiveInterConnectInfoItem, newLiveInterConnectInfo)

        handlePositionStreamStatus(lastLiveInterConnectInfoItem, newLiveInterConnectInfo)

        handlePositionMicInfoExtend(lastLiveInterConnectInfoItem, newLiveInterConnectInfo)

        //固定的需要更新-更新为最新的数据
        linkMicInfos[position] = newLiveInterConnectInfo
    }

    /**
     * 处理麦位媒体类型消息，音频，视频
     */
    private fun handlePositionMediaType(
        old: LiveInterconnectInfo?, current: LiveInterconnectInfo
    ) {
        LiveLogger.info(tag, "handlePositionMediaType uid=${current.user?.uid}" +
            " mediaType=${current.mediaType}"
        )
        // A change is reported only when a previous entry exists; an entry seen for the first time
        // sends no media type event.
        if (old != null) {
            if (old.mediaType != current.mediaType) {
                notifyOutSide(MicInfo(current, MicInfo.MicStatus.MEDIA_TYPE_CHANGE))
            }
        }
    }

    /**
     * 处理麦位视频状态信息
     */
    private fun handlePositionVideoStatus(old: LiveInterconnectInfo?, current: LiveInterconnectInfo) {
        LiveLogger.info(
            tag, "${FORMAT}handlePositionVideoStatus 视频模块 pos=${current.positionInfo.position} " +
                "lastItem=${old?.user?.uid} lastStatus=${old?.liveStatus} ;" +
                " curItem=${current.user?.uid} " +
                " curStatus=${current.liveStatus}"
        )
        // A position seen for the first time opens video only if it is live (status 1) and has a
        // user.
        if (old == null) {
            //上一次为空，通知打开视频模块
            when (current.liveStatus) {
                0 -> {
                    LiveLogger.info(tag, "handlePositionVideoStatus 位置 ${current.positionInfo?.position} not in live")
                }

                1 -> {
                    if (current.user != null) {
                        notifyOutSide(MicInfo(current, MicInfo.MicStatus.VIDEO_OPEN))
                    }

                }
            }
            return
        }

        // Same mic means the same non-zero sid and the same non-zero uid on both entries.
        if (companion.isSameLiveMic(old, current)) {
            if (current.liveStatus == old.liveStatus) {
                LiveLogger.info(tag, "handlePositionVideoStatus 视频模块 same person but status not change")
                return
            }
            //相同的人，比较状态
            when (current.liveStatus) {
                0 -> {
                    //最新的状态，未直播
                    if (old.user != null) {
                        notifyOutSide(MicInfo(old, MicInfo.MicStatus.VIDEO_CLOSE))
                    }
                }
                1 -> {
                    //最新的状态，直播中
                    if (current.user != null) {
                        notifyOutSide(MicInfo(current, MicInfo.MicStatus.VIDEO_OPEN))
                    }
                }
            }
        } else {
            //不同的人上麦，需要先关掉老的，再打开新的
            if (old.user != null) {
                LiveLogger.info(tag, "handlePositionVideoStatus 视频模块 通知关闭上一个连麦者视频模块 name=${old.user?.uid}")
                notifyOutSide(MicInfo(old, MicInfo.MicStatus.VIDEO_CLOSE))
            }
            if (current.liveStatus == 1) {
                if (current.user != null) {
                    LiveLogger.info(tag, "handlePositionVideoStatus 视频模块 通知打开新的连麦者视频模块")
                    notifyOutSide(MicInfo(current, MicInfo.MicStatus.VIDEO_OPEN))
                }
            }
        }
    }

    /**
     * 处理麦位的基本状态信息，空麦、可用、锁定、禁麦
     * 原则： 相同的状态，不会重复通知
     */
    private fun handlePositionStatus(
        old: LiveInterconnectInfo?, current: LiveInterconnectInfo
    ) {
        val lastPositionStatus = old?.positionInfo?.positionStatus
        val currentPositionStatus = current.positionInfo.positionStatus
        LiveLogger.info(
            tag, "handlePositionStatus 处理麦位情况 [ lastPositionStatus: $lastPositionStatus ] " +
                "[ currentPositionStatus : $currentPositionStatus]"
        )
        // An event is sent on the first sighting or on a change. Status 1 sends two events,
        // AUDIO_OPEN then MIC_UNLOCK. Example: 2 to 1 sends both; 1 to 1 sends nothing; an
        // unlisted status sends nothing.
        when (currentPositionStatus) {
            0 -> {
                if (lastPositionStatus == null || lastPositionStatus != currentPositionStatus) {
                    notifyOutSide(MicInfo(current, MicInfo.MicStatus.MIC_EMPTY))
                }
            }
            1 -> {
                //麦位可用
                if (lastPositionStatus == null || lastPositionStatus != currentPositionStatus) {
                    // 麦位可用,此前不可用，才需要新增麦位
                    notifyOutSide(MicInfo(current, MicInfo.MicStatus.AUDIO_OPEN))
                    //未锁定
                    notifyOutSide(MicInfo(current, MicInfo.MicStatus.MIC_UNLOCK))
                }
            }
            2 -> {
                //锁定
                if (lastPositionStatus == null || lastPositionStatus != currentPositionStatus) {
                    notifyOutSide(MicInfo(current, MicInfo.MicStatus.MIC_LOCKED))
                }

            }
            3 -> {
                //禁麦
                if (lastPositionStatus == null || lastPositionStatus != currentPositionStatus) {
                    notifyOutSide(MicInfo(current, MicInfo.MicStatus.AUDIO_CLOSE))
                }
            }
        }
    }

    private fun isSameUser(oldInfo: UserInfo?, newInfo: UserInfo): Boolean {
        // A null old user always counts as different.
        return if (oldInfo != null) {
            oldInfo.uid == newInfo.uid
        } else {
            false
        }
    }

    private fun notifyOutSide(micInfo: MicInfo) {
        LiveLogger.info(tag, "notifyOutSide micInfo pos: ${micInfo.info.positionInfo.position} ; uid: ${micInfo.info.user?.uid} ; status: ${micInfo.status} ; sid: ${micInfo.info.sid}")
        // Listeners are called in turn, in the order they were added, on the calling thread.
        for (listener in listeners) {
            listener.onRoomInfoChange(micInfo)
        }
    }

    /**
     * 根据 uid 判断该用户所在麦位是否正在直播
     *
     * @param macID 用户 uid
     * @return 该麦位对应的用户是否正在直播
     */
    fun getLiveStatusByUid(macID: Long): Boolean {
        // Returns the status of the first matching entry in map order. A match whose status is
        // neither 0 nor 1 does not end the search, and no match gives false.
        val listIterator = linkMicInfos.values.iterator()
        while (listIterator.hasNext()) {
            val liveRoomInfo = listIterator.next()
            val user = liveRoomInfo.user
            if (user != null && user?.uid == macID) {
                LiveLogger.info(tag, "getLiveStatusByUid ${liveRoomInfo.liveStatus}")
                when (liveRoomInfo.liveStatus) {
                    0 -> return false
                    1 -> return true
                }
            }
        }
        LiveLogger.info(tag, "getLiveStatusByUid does not have")
        //麦位没有该成员
        return false
    }

    /**
     * 麦位信息匹配
     */
    private class MicInfoMatcher {

        /**
         * Only ever called with a non-null old entry, from handlePositionVideoStatus.
         */
        internal fun isSameLiveMic(
            lastItem: LiveInterconnectInfo?, newItem: LiveInterconnectInfo
        ): Boolean {
            return isSameLiveMicInfo(lastItem, newItem)
        }

        /**
         * 检查麦位用户是否未同一用户
         */
        private fun isSameLiveMicInfo(
            lastItem: LiveInterconnectInfo?, newItem: LiveInterconnectInfo?
        ): Boolean {
            if (lastItem != null && newItem != null) {
                val sid1 = lastItem.sid
                val sid2 = newItem.sid
                // A zero sid or zero uid on either side counts as different. Example: both sids
                // are 0 with the same uid, which gives false, so the video handler treats it as a
                // new person.
                if (sid1 != 0L && sid2 != 0L) {
                    if (sid1 == sid2) {
                        val user = lastItem?.user
                        val newUser = newItem?.user
                        if (user != null && newUser != null) {
                            val newUid = newUser.uid
                            if (newUid != 0L) {
                                val lastUid = user?.uid
                                if (lastUid != 0L) {
                                    return lastUid == newUid
                                }
                            }
                        }
                    }
                }
            }
            return false
        }
    }

    private fun handlePositionStreamStatus(old: LiveInterconnectInfo?, new: LiveInterconnectInfo) {
        val newStatus = new?.liveStatus
        // Only live entries are checked; a non-live entry never sends a foreground or background
        // event.
        if (newStatus != 1) {
            LiveLogger.info(
                tag, "handlePositionStreamStatus 处理麦位处于前后台情况 " +
                    "position ${new?.positionInfo?.position} the liveStatus is not living"
            )
            return
        }

        // This shadows the parameter. With no old entry the left side is null, so a live first
        // sighting goes on and reports its stream status.
        val old = (old?.clientStreamStatus == new?.clientStreamStatus)
        if (old) {
            LiveLogger.info(
                tag, "handlePositionStreamStatus 处理麦位处于前后台情况 " +
                    "position ${new?.positionInfo?.position} the same clientStream"
            )
            return
        }
        LiveLogger.info(
            tag, "handlePositionStreamStatus 处理麦位处于前后台情况 " +
                "position ${new?.positionInfo?.position} clientStream ${new?.clientStreamStatus}"
        )
        // Only 0 and 2 send an event; any other stream status is logged and nothing more.
        if (new?.clientStreamStatus == 0) {
            //前台
            val mic = MicInfo(new, MicInfo.MicStatus.MIC_FOREGROUND)
            notifyOutSide(mic)
        }

        if (new?.clientStreamStatus == 2) {
            //后台
            val mic = MicInfo(new, MicInfo.MicStatus.MIC_BACKGROUND)
            notifyOutSide(mic)
        }
    }

    /**
     * 处理麦位正在连麦人物的拓展字段
     */
    private fun handlePositionMicInfoExtend(
        old: LiveInterconnectInfo?, current: LiveInterconnectInfo
    ) {
        // A user appearing on a position is reported once here, and the rest of the method is
        // skipped.
        if (old?.user == null && current.user != null) {
            LiveLogger.info(
                tag, "handlePositionMicInfoExtend 处理麦位拓展字段 " +
                    "[position: ${current.positionInfo?.position}]"
            )
            notifyOutSide(MicInfo(current, MicInfo.MicStatus.MIC_USER_INFO_CHANGE))
            return
        }
        current?.user?.let {
            // Compares the whole user by its text form, so a change in any field is reported. A
            // user leaving (current user null) sends nothing here.
            val same = old?.user?.toString().equals(it.toString())
            if (!same) {
                LiveLogger.info(tag, "handlePositionMicInfoExtend 通知麦位用户 拓展字段变化 ")
                notifyOutSide(MicInfo(current, MicInfo.MicStatus.MIC_USER_INFO_CHANGE))
            }
        }
    }

}

/**
 * Prefix that makes the video status log line easy to spot.
 */
private const val FORMAT = "************ "
