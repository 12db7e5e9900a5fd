/*
 * Keeps the last known interconnect stream info for each seat of a live room and turns every new
 * room snapshot into change callbacks. handleRoomInfo trims the seat cache and passes each stream
 * to handlePositionUpdate. That method compares the stream with the cached entry for its position,
 * runs six change detectors and then stores the new entry. The detectors report through a
 * MicInfoCallbacks object that the caller fills in via setMicInfoListener. A snapshot that arrives
 * before any listener exists is parked and replayed on the main looper once one is set. Both
 * caches are keyed by seat position and are emptied by clear, by clearCache or by an empty room.
 */
package app.mic

import android.os.Handler
import android.os.Looper
import tv.athena.live.log.LiveLogger
import com.yy.liveplatform.proto.nano.LpfLiveroomtemplateV2.LiveInterconnectStreamInfo
import com.yy.liveplatform.proto.nano.LpfLiveroomtemplateV2.LiveRoomInfoV2
import com.yy.liveplatform.proto.nano.LpfUser.UserInfo
import java.util.concurrent.ConcurrentHashMap
import tv.athena.live.api.wath.LiveStatus
import tv.athena.live.api.wath.MediaProtocol
import tv.athena.live.api.wath.MicInfoListener
import tv.athena.live.api.wath.MicInfoV2
import tv.athena.live.api.wath.MicStatusV2
import tv.athena.live.api.wath.bean.LineStreamInfo
import tv.athena.live.component.business.wath.WatchComponent

class MicPositionHandle(watchComponent: WatchComponent) {
    /**
     * Null until setMicInfoListener receives a non-null configurator. While it is null,
     * handleRoomInfo parks snapshots instead of processing them, and any detector invoked directly
     * sends its notification nowhere.
     */
    private var micInfoListener: MicInfoCallbacks? = null
    /**
     * Holds only the newest snapshot received while no listener was set. handleRoomInfo resets it
     * to null once it processes a snapshot with a listener present.
     */
    private var pendingRoomInfo: LiveRoomInfoV2? = null

    /**
     * Last processed stream per seat position, and the "old" side of every comparison. A missing
     * entry makes the detectors treat the seat as new, so most of them fire.
     */
    private val cacheStreamInfos = ConcurrentHashMap<Int, LiveInterconnectStreamInfo>()
    /**
     * Last LiveStatus reported per position, so notifyStreamInfoChange fires the live-status
     * action only on transitions.
     */
    private val liveStatusCache = ConcurrentHashMap<Int, LiveStatus>()

    init {
        LiveLogger.log(TAG, "init")
    }

    /**
     * All detectors read the previous entry before it is overwritten; storing newS first would
     * make every comparison see identical data. Example: on the first snapshot for position 3,
     * oldS is null, so stream, bz type, seat status and client stream all fire, and media type
     * fires too if either side has a user.
     */
    fun handlePositionUpdate(newS: LiveInterconnectStreamInfo) {
        val position = newS.positionInfo.position
        val oldS = cacheStreamInfos[position]

        handleStreamChange(oldS, newS)
        handleMicBzTypeChange(oldS, newS)
        handlePositionStatusChange(oldS, newS)
        handleClientStreamChange(oldS, newS)
        handleUserInfoChange(oldS, newS)
        handleMediaTypeChange(oldS, newS)
        //处理过的数据更新到会话
        cacheStreamInfos[position] = newS
    }

    /**
     * Holds the three actions a caller registers through the MicInfoListener methods. Each on*
     * call replaces the previously stored action rather than adding another one.
     */
    inner class MicInfoCallbacks : MicInfoListener {

        private var micInfoAction: ((position: Int, micInfoV2: MicInfoV2) -> Unit)? = null
        private var streamAction: ((position: Int, liveStatus: LiveStatus, mediaType: Int, lineStreamAttr: LineStreamInfo, audioControlStatus: Int) -> Unit)? =
            null
        private var liveStatusAction: ((position: Int, uid: Long, liveStatus: LiveStatus, mediaType: Int) -> Unit)? =
            null

        fun getMicInfoAction(): ((position: Int, micInfoV2: MicInfoV2) -> Unit)? = micInfoAction
        fun getLiveStatusAction(): ((position: Int, uid: Long, liveStatus: LiveStatus, mediaType: Int) -> Unit)? =
            liveStatusAction

        fun getStreamAction(): ((position: Int, liveStatus: LiveStatus, mediaType: Int, lineStreamAttr: LineStreamInfo, audioControlStatus: Int) -> Unit)? =
            streamAction

        override fun onMicInfoChange(action: (position: Int, micInfoV2: MicInfoV2) -> Unit) {
            micInfoAction = action
        }

        override fun onMicLiveStatusChange(action: (position: Int, uid: Long, liveStatus: LiveStatus, mediaType: Int) -> Unit) {
            liveStatusAction = action
        }

        override fun onStreamChange(action: (position: Int, liveStatus: LiveStatus, mediaType: Int, lineStreamAttr: LineStreamInfo, audioControlStatus: Int) -> Unit) {
            streamAction = action
        }
    }

    /**
     * 清理mic位置变化监听以及缓存
     */
    fun clear() {
        // Unlike clearCache, this also drops the listener, so later snapshots are parked. Any
        // snapshot already in pendingRoomInfo is left in place.
        micInfoListener = null
        cacheStreamInfos.clear()
        liveStatusCache.clear()
    }

    fun handlePositionStatusChange(
        oldS: LiveInterconnectStreamInfo?,
        newS: LiveInterconnectStreamInfo
    ) {
        // Maps the numeric seat status to MicStatusV2. Unknown codes fall back to SEAT_EMPTY; for
        // example, 2 maps to SEAT_LOACKED.
        val status = when (newS.positionInfo.positionStatus) {
            0 -> MicStatusV2.SEAT_EMPTY
            1 -> MicStatusV2.SEAT_NORMAL
            2 -> MicStatusV2.SEAT_LOACKED
            3 -> MicStatusV2.SEAT_AUDIO_CLOSE
            else -> MicStatusV2.SEAT_EMPTY
        }

        // Compares the raw numbers, not the mapped values, so a change from 0 to 7 fires even
        // though both map to SEAT_EMPTY. A missing cache entry always fires.
        if (oldS?.positionInfo?.positionStatus != newS.positionInfo.positionStatus) {
            val micInfo = MicInfoV2(newS, status)
            val position = newS.positionInfo.position
            LiveLogger.log(TAG, "handlePositionStatus $position, $status")
            micInfoListener?.getMicInfoAction()?.invoke(position, micInfo)
        }
    }

    fun handleStreamChange(oldS: LiveInterconnectStreamInfo?, newS: LiveInterconnectStreamInfo) {
        // With nothing cached for the seat, the new stream is announced unconditionally.
        if (oldS == null) {
            notifyStreamInfoChange(newS)
            return
        }
        // Same sid and uid: notify only when something relevant changed. An audioControlStatus
        // change notifies at once, so if liveStatus, mediaType or ext info changed as well,
        // notifyStreamInfoChange runs twice for one update.
        if (isSameStream(oldS, newS)) {
            if (oldS.audioControlStatus != newS.audioControlStatus) {
                notifyStreamInfoChange(newS)
                LiveLogger.log(
                    TAG,
                    "audioControlStatus change,from:${oldS.audioControlStatus} to ${newS.audioControlStatus}"
                )
            }

            var needChange = oldS.liveStatus != newS.liveStatus
            if (needChange) {
                LiveLogger.log(
                    TAG,
                    "handlePositionStreamStatus [cache uid : ${oldS.user.uid} liveStatus : ${oldS.liveStatus}] [newS uid: ${newS.user.uid} liveStatus : ${newS.liveStatus}]"
                )
            }

            if (oldS.mediaType != newS.mediaType) {
                LiveLogger.log(
                    TAG,
                    "handlePositionStreamStatus [cache uid : ${oldS.user.uid} mediaType : ${oldS.mediaType}] [newS uid: ${newS.user.uid} mediaType : ${newS.mediaType}]"
                )
                needChange = true
            }
            // The ext stream entries are compared by their concatenated string form, so the order
            // of the entries matters.
            var oldExt = ""
            for (s in oldS.extStreamInfo) {
                oldExt += s
            }
            var newExt = ""
            for (s in newS.extStreamInfo) {
                newExt += s
            }

            if (oldExt != newExt) {
                LiveLogger.log(TAG, "handlePositionStreamStatus oldExt != newExt")
                needChange = true
            }
            if (needChange) {
                notifyStreamInfoChange(newS)
            }
        } else {
            // A different stream now occupies the seat. The outgoing stream is marked ended on the
            // cached object, which is about to be replaced, and is announced before the new one.
            // Listeners therefore see END for the old stream first, then the new stream's state.
            oldS.liveStatus = 0
            notifyStreamInfoChange(oldS)
            notifyStreamInfoChange(newS)
        }
    }

    fun handleUserInfoChange(
        oldS: LiveInterconnectStreamInfo?,
        newS: LiveInterconnectStreamInfo
    ) {
        // Nothing to report when neither side has a user. This includes a first snapshot whose
        // stream has no user.
        if (oldS?.user == null && newS.user == null) {
            return
        }
        // isUserInfoEqual treats a single null user as unequal, so a user taking or leaving the
        // seat fires SEAT_USER_INFO_CHANGE.
        if (isUserInfoEqual(oldS?.user, newS.user)) {
            return
        }
        val userInfoStatus = MicStatusV2.SEAT_USER_INFO_CHANGE
        val micInfo = MicInfoV2(newS, userInfoStatus)
        val position = newS.positionInfo.position
        LiveLogger.log(
            TAG,
            "handlePositionUserInfoChange $position, $userInfoStatus"
        )
        micInfoListener?.getMicInfoAction()?.invoke(position, micInfo)
    }

    fun isSameStream(oldS: LiveInterconnectStreamInfo, newS: LiveInterconnectStreamInfo): Boolean {
        // Zero ids never match. A stream whose sid or uid is 0 therefore always takes the replace
        // branch in handleStreamChange.
        if (oldS.sid != 0L && newS.sid != 0L && oldS.sid == newS.sid) {
            val oldUser = oldS.user
            val newUser = newS.user
            if (oldUser != null && newUser != null &&
                oldUser.uid != 0L && newUser.uid != 0L && oldUser.uid == newUser.uid
            ) {
                return true
            }
        }
        return false
    }

    /**
     * Same reset as clear, but the listener stays installed; each cached entry is logged before it
     * is dropped.
     */
    fun clearCache() {
        LiveLogger.log(TAG, "Try to clear mCacheStreamInfos")
        for (value in cacheStreamInfos.values) {
            LiveLogger.log(TAG, "Clear cache mic infos: $value")
        }
        cacheStreamInfos.clear()
        liveStatusCache.clear()
    }

    fun handleMediaTypeChange(
        oldS: LiveInterconnectStreamInfo?,
        newS: LiveInterconnectStreamInfo
    ) {
        if (oldS?.user == null && newS.user == null) {
            return
        }
        // With no cached entry, the change fires whenever the new stream has a user.
        if (oldS != null && oldS.mediaType == newS.mediaType) {
            return
        }
        val userInfoStatus = MicStatusV2.SEAT_MEDIA_TYPE_CHANGE
        val micInfo = MicInfoV2(newS, userInfoStatus)
        val position = newS.positionInfo.position
        LiveLogger.log(
            TAG,
            "handlePositionMediaTypeChange $position, $userInfoStatus, ${mediaTypeName(newS.mediaType)}"
        )
        micInfoListener?.getMicInfoAction()?.invoke(position, micInfo)
    }

    /**
     * A fresh callbacks object is configured by the caller before it is installed, so detectors
     * never see it half filled. Passing null only removes the listener and leaves any pending
     * snapshot parked.
     */
    fun setMicInfoListener(micInfoListener: ((MicInfoListener) -> Unit)?) {
        if (micInfoListener == null) {
            this.micInfoListener = null
            return
        }
        val callbacks = MicInfoCallbacks()
        micInfoListener(callbacks)
        this.micInfoListener = callbacks
        LiveLogger.log(TAG, "setMicInfoListener")
        val handler = Handler(Looper.getMainLooper())
        // pendingRoomInfo is read when the posted block runs, not when it is posted, so the block
        // replays whatever snapshot is parked at that moment.
        handler.post {
            pendingRoomInfo?.let { handleRoomInfo(it) }
        }
    }

    fun handleClientStreamChange(
        oldS: LiveInterconnectStreamInfo?,
        newS: LiveInterconnectStreamInfo
    ) {
        // The update is suppressed only when the uid is unchanged (including both absent) and the
        // client status is equal. A uid change fires even if the status stays the same.
        if (oldS?.user?.uid == newS.user?.uid) {
            if (oldS != null && oldS.clientStreamStatus == newS.clientStreamStatus) {
                return
            }
        }
        // Only code 2 means background; 0 and every other code, such as 1, map to SEAT_FOREGROUND.
        val clientStreamStatus = when (newS.clientStreamStatus) {
            0 -> MicStatusV2.SEAT_FOREGROUND
            2 -> MicStatusV2.SEAT_BACKGROUND
            else -> MicStatusV2.SEAT_FOREGROUND
        }
        val position = newS.positionInfo.position

        val micInfo = MicInfoV2(newS, clientStreamStatus)

        LiveLogger.log(
            TAG,
            "handlePositionClientStreamStatus $position , $clientStreamStatus"
        )
        micInfoListener?.getMicInfoAction()?.invoke(position, micInfo)
    }

    fun handleRoomInfo(roomInfoV2: LiveRoomInfoV2) {
        if (micInfoListener == null) {
            LiveLogger.log(TAG, "handleRoomInfoV2 mMicInfoListener == null")
            // A newer snapshot overwrites any parked one; setMicInfoListener replays it later.
            pendingRoomInfo = roomInfoV2
            return
        }
        pendingRoomInfo = null
        val streamList = roomInfoV2.liveInterconnectStreamInfos
        // An empty room flips every cached LIVING stream to 0 and announces it, so listeners see
        // END. Both caches are then reset.
        if (streamList.size == 0) {
            LiveLogger.log(TAG, "************Room is empty************")
            for (stream in cacheStreamInfos.values) {
                if (stream.liveStatus == 1) {
                    stream.liveStatus = 0
                    notifyStreamInfoChange(stream)
                }
            }
            cacheStreamInfos.clear()
            liveStatusCache.clear()
            return
        }
        // 如果callBack的流小于缓存的流，则删除无效的
        if (cacheStreamInfos.size > streamList.size) {
            // Removes keys counting down from the cache size until the cache fits, which matches
            // positions numbered 1..n. Example: cached positions 1..5 and 3 new streams remove 5,
            // then 4. If a key is absent, the size does not drop and the loop stops once
            // delPosition reaches 0.
            var delPosition = cacheStreamInfos.size
            LiveLogger.log(
                TAG,
                "Crop mCacheStreamInfos because callBack size changed[" +
                        cacheStreamInfos.size + " to " + streamList.size + "]"
            )
            LiveLogger.log(TAG, "**********************")
            while (delPosition >= 1 && cacheStreamInfos.size > streamList.size) {
                cacheStreamInfos.remove(delPosition) // 动态删除缓存信息
                LiveLogger.log(TAG, "Del invalid position=$delPosition")
                delPosition--
            }
            LiveLogger.log(TAG, "**********************")
        }
        for (liveInterconnectStreamInfo in streamList) {
            handlePositionUpdate(liveInterconnectStreamInfo)
        }
    }

    /**
     * Returns a new map on every call and never null. The values are the same stream objects that
     * handleStreamChange and handleRoomInfo may later mutate.
     */
    fun getCacheStreamInfos(): HashMap<Int, LiveInterconnectStreamInfo>? {
        val ret = HashMap<Int, LiveInterconnectStreamInfo>()
        for (entry in cacheStreamInfos.entries) {
            ret[entry.key] = entry.value
        }
        return ret
    }

    /**
     * 发送视频流变化
     */
    fun notifyStreamInfoChange(stream: LiveInterconnectStreamInfo) {
        // Streams without a user are skipped entirely and fire no callbacks.
        stream.user?.let {
            val position = stream.positionInfo.position
            val liveStatus =
                when (stream.liveStatus) {
                    0 -> LiveStatus.END
                    1 -> LiveStatus.LIVING
                    else -> LiveStatus.END
                }
            val mediaType = stream.mediaType
            val sid = stream.bzSid
            val uid = stream.user.uid
            val streamName = stream.mediaStreamId
            val streamKey = stream.mediaStreamUid
            val extend = stream.extend
            val targetUids = ArrayList<Long>().apply { add(stream.user.uid) }
            val audioControlStatus = stream.audioControlStatus
            // The source string is built from bzSid and uid and passed as the only sourceMedia
            // entry.
            val source = "thunder://${sid}/${stream.user.uid}/"
            val sourceMedia = ArrayList<String>().apply { add(source) }
            val lineStreamAttributes = stream.extStreamInfo?.toMutableList()
            val lineStreamInfo = LineStreamInfo(
                0, sid, uid, streamName, streamKey, targetUids, mediaType,
                MediaProtocol.THUNDER_BOLOT, sourceMedia, "source", 0, 0, 0, 0, "",
                lineStreamAttributes, extend
            )

            LiveLogger.log(
                TAG,
                "notifyStreamInfoChange [position: $position, uid : ${it.uid}sid : ${stream.bzSid}" +
                        "liveStatus: $liveStatus, mediaType: ${mediaTypeName(mediaType)}]"
            )

            //live status change
            if (liveStatusCache[position] == null || liveStatusCache[position] != liveStatus) {
                // Fires only when this position's status differs from the last one reported; the
                // stream action below fires on every call that has a user.
                micInfoListener?.getLiveStatusAction()?.invoke(
                    position, stream.user.uid, liveStatus, mediaType
                )
                liveStatusCache[position] = liveStatus
            }
            //stream info change
            micInfoListener?.getStreamAction()?.invoke(
                position, liveStatus, mediaType, lineStreamInfo, audioControlStatus
            )
        }
    }

    fun handleMicBzTypeChange(
        oldS: LiveInterconnectStreamInfo?,
        newS: LiveInterconnectStreamInfo
    ) {
        // Fires when there is no cached entry or when interconnectBzType changed.
        if (oldS != null && oldS.interconnectBzType == newS.interconnectBzType) {
            return
        }
        val study = MicStatusV2.SEAT_MIC_BZ_TYPE_CHANGE
        val position = newS.positionInfo.position
        val micInfo = MicInfoV2(newS, study)

        LiveLogger.log(
            TAG,
            "handlePositionClientStreamStatus $position , $study"
        )
        micInfoListener?.getMicInfoAction()?.invoke(position, micInfo)
    }

    // Two null users count as equal; exactly one null user does not
    private fun isUserInfoEqual(oldUser: UserInfo?, newUser: UserInfo?): Boolean {
        // Two null users are equal. When both are present, they are equal only if extend,
        // birthday, nickName, avatarUrl, lpfExtend and uid all match.
        var bState = oldUser == null && newUser == null
        if (oldUser != null && newUser != null) {
            bState = !(oldUser.extend != newUser.extend || oldUser.birthday != newUser.birthday
                || oldUser.extend != newUser.extend || oldUser.nickName != newUser.nickName || oldUser.avatarUrl != newUser.avatarUrl ||
                oldUser.lpfExtend != newUser.lpfExtend || oldUser.uid != newUser.uid
            )
        }
        return bState
    }

    /**
     * Used for log text only; unknown codes are printed as their number.
     */
    fun mediaTypeName(mediaType: Int): String {
        return when (mediaType) {
            0 -> "MT_AV"
            1 -> "MT_AUD"
            2 -> "MT_VIDEO"
            3 -> "MT_NONE"
            else -> mediaType.toString()
        }
    }

    companion object {
        private const val TAG = "MicPositionHandle"
    }
}
