package com.solbevio.allstudy.module.live.viewmodel

import android.os.Handler
import android.os.Looper
import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.Observer
import com.yy.liveplatform.proto.nano.LpfUser
import androidx.lifecycle.ViewModel
import androidx.lifecycle.viewModelScope
import com.solbevio.allstudy.module.live.SeatData
import com.solbevio.allstudy.module.live.helper.RoleType
import com.solbevio.allstudy.module.live.helper.SeatStatus
import com.solbevio.allstudy.module.live.repository.LiveSdkRepository
import com.solbevio.allstudy.module.live.sdk.LiveMidPlatformImpl
import com.yy.evnelor.manager.EvneLorManager
import com.solbevio.allstudy.module.live.helper.IMicInterconnect
import com.solbevio.allstudy.module.live.helper.isMyUid
import com.thunder.livesdk.ThunderEventHandler
import app.thunder.handle.RoomEngineHolder
import com.yy.liveplatform.proto.nano.LpfMedia
import com.yy.liveplatform.proto.nano.LpfLiveroomtemplateV2
import tv.athena.live.api.roominfo.RoomInfoApi
import tv.athena.live.component.business.link_mic.LinkMicApiImpl
import tv.athena.live.api.wath.LiveStatus
import shared.core.kit.logging.logger.Logger2
import tv.athena.live.api.IDataCallback
import shared.core.stat.report.event.EventBuilder
import shared.core.stat.report.event.ReportManager
import kotlinx.coroutines.Job
import kotlinx.coroutines.delay
import kotlinx.coroutines.isActive
import kotlinx.coroutines.launch

/**
 * The room as the live platform reports it: its id and title, the four seats (1..4) with their
 * streams and mics, the owner, the signed-in user's seat and role, who speaks, the loading state
 * of room actions and the room's closing. The platform's callbacks (RoomInfoListenerLambda,
 * MicInfoListenerLambda) feed it.
 */
class LiveSdkViewModel : ViewModel(), IMicInterconnect {

    var roomId: Long = 0L

    /** The signed-in user's seat, -1 while not on a seat. */
    var micIndex: Int = -1
    var currentMicIndex: Int = -1
    var role: RoleType = RoleType.Audience
    var ownerUid: Long = -1
    var ownerMicIndex: Int = -1

    /** Whether each seat (index 0..3 for seats 1..4) is taken by another user. */
    val seatOccupied = BooleanArray(SEAT_COUNT)

    val seatController = SeatController()
    val sdkReporter = SdkReporter()

    /** The four seats (index 0..3 for seats 1..4) as the room's stream changes report them. */
    val seatList = List(SEAT_COUNT) { MutableLiveData(SeatData(it + 1)) }
    private val seats get() = seatList.map { it.value ?: SeatData(0) }

    /** The seated users, in seat order. */
    val userList = MutableLiveData<List<SeatData?>>(emptyList())

    /** The signed-in user's seat position (1..4), -1 while not on a seat; the owner's likewise. */
    val poi get() = micIndex
    val adminPoi get() = ownerMicIndex
    val adminUid get() = ownerUid

    /** The signed-in user's own seat and mic switch. */
    val mySeatData get() = seatController.seatData
    val micController get() = seatController

    /** True while the room's audio is off for everyone (the room's global audio status). */
    val allMuted get() = seatController.allMuted

    /** Whether each seat's user has the mic muted. */
    val localMutedArray get() = seatList.map { it.value?.localIsMute == true }

    /** The room's seats (mic infos) as the platform's room info (first version) holds them. */
    val sdkApi: RoomInfoApi?
        get() = LiveMidPlatformImpl.roomInfoV1Api

    /** The room's topic. */
    val titleLiveData = MutableLiveData<String>()

    /** True once the room was closed. */
    val closeLiveData = MutableLiveData<Boolean>()

    /** The volume of each speaking uid. */
    val speaksData = MutableLiveData<HashMap<String, Int>>()

    /** Whether the signed-in user speaks. */
    val mySpeakingData = MutableLiveData<Boolean>()

    val mySeatPosition: Int
        get() = micIndex

    private val loading = MutableLiveData<Boolean>()
    private val seatStatusChanged = MutableLiveData<SeatData>()
    private val seatMicChanged = MutableLiveData<SeatData>()
    private val seatStreamChanged = MutableLiveData<SeatData>()
    private val seatMuteChanged = MutableLiveData<SeatData>()
    private val main = Handler(Looper.getMainLooper())
    private val volumeHandler = object : ThunderEventHandler() {
        override fun onPlayVolumeIndication(speakers: Array<out AudioVolumeInfo>?, totalVolume: Int) =
            onPlayVolumeChange(speakers?.map { it }?.toTypedArray())

        override fun onCaptureVolumeIndication(totalVolume: Int, cpt: Int, micVolume: Int) = onMyVolumeChange(totalVolume > 0)
    }
    private val adminUidChanged = MutableLiveData<Long>()
    private val roleChanged = MutableLiveData(RoleType.Audience)

    /** The seconds studied in this room, counted from entering it until stopStudyTime. */
    private val studiedTime = MutableLiveData(0)
    private val studyTimer: Job = viewModelScope.launch {
        while (isActive) {
            delay(1000)
            studiedTime.value = (studiedTime.value ?: 0) + 1
        }
    }

    /** The room's broadcast and video area APIs, null while no room is set up. */
    val broadcastApi get() = LiveMidPlatformImpl.broadcastApi
    val videoAreaApi get() = LiveMidPlatformImpl.videoAreaComponentApi

    /** The room's owner (its manager) as the room info names it; the signed-in owner is the admin. */
    private val ownerObserver = Observer<LpfUser.UserInfo> { owner ->
        ownerUid = owner.uid
        ownerMicIndex = seats.firstOrNull { it.uid == owner.uid && it.liveStatus == LiveStatus.LIVING }?.position ?: -1
        if (micIndex > 0) role = if (isMyUid(ownerUid)) RoleType.Admin else RoleType.Owner
        refreshLiveState()
    }

    init {
        listenRoom()
        RoomEngineHolder.addListener(volumeHandler)
        LiveMidPlatformImpl.roomOwnerInfo.observeForever(ownerObserver)
    }

    override fun onPlayVolumeChange(speakers: Array<ThunderEventHandler.AudioVolumeInfo>?) {
        speaksData.postValue(HashMap(speakers.orEmpty().associate { it.uid to it.volume }))
    }

    override fun onMyVolumeChange(isSpeaking: Boolean) = mySpeakingData.postValue(isSpeaking && isMicOpen())

    override fun onCloseMyMic(errorNo: Int, msg: String) {
        Logger2.info(TAG) { "onCloseMyMic $errorNo $msg" }
        if (micIndex > 0 && isMicOpen()) switchMic(micIndex)
    }

    /** Follows the room's info and its seats through the platform's watch API of the current room. */
    fun listenRoom() {
        LiveMidPlatformImpl.watchApi?.apply {
            setRoomInfoListener(RoomInfoListenerLambda(this@LiveSdkViewModel))
            setMicInfoListener(MicInfoListenerLambda(this@LiveSdkViewModel))
        }
    }

    /** Asks the platform for the room's info again; it arrives through the room listener. */
    fun refreshRoomInfo() {
        LiveMidPlatformImpl.roomInfoApi?.updateLiveRoomInfoRespV2(roomId.toString())
    }

    /**
     * The signed-in user [uid] leaves the room for good: the user's own broadcast is stopped,
     * the study time stops and the room's platform components are released.
     */
    fun finishLive(uid: Long) {
        LiveSdkRepository().stopLiveIfOwner(uid)
        stopStudyTime()
        LiveMidPlatformImpl.onCleared()
    }

    /** Leaving the room's screen leaves the room, as [finishLive] does for the signed-in user. */
    override fun onCleared() {
        LiveMidPlatformImpl.roomOwnerInfo.removeObserver(ownerObserver)
        RoomEngineHolder.removeListener(volumeHandler)
        finishLive(EvneLorManager.instance.uid)
        super.onCleared()
    }

    /** Hands the room over to the user [uid]; on success [uid] is the room's owner. */
    fun transferOwner(uid: Long) {
        broadcastApi?.transferLiveRoomManagerV2(roomId, uid, object : IDataCallback<LpfMedia.TransferChannelManagerRespV2> {
            override fun onDataLoaded(result: LpfMedia.TransferChannelManagerRespV2?) {
                Logger2.info(TAG) { "transferOwner $uid code=${result?.code}" }
                if (result?.code == 0) {
                    ownerUid = uid
                    refreshLiveState()
                }
            }

            override fun onDataNotAvailable(errorCode: Int, desc: String?) {
                Logger2.info(TAG) { "transferOwner $uid failed $errorCode $desc" }
            }
        })
    }

    fun loading(): MutableLiveData<Boolean> = loading

    @JvmName("roomIdValue")
    fun getRoomId(): Long = roomId

    fun seatStatusChanged(): MutableLiveData<SeatData> = seatStatusChanged

    fun seatMicChanged(): MutableLiveData<SeatData> = seatMicChanged

    fun seatStreamChanged(): MutableLiveData<SeatData> = seatStreamChanged

    fun seatMuteChanged(): MutableLiveData<SeatData> = seatMuteChanged

    fun allMicMuted(): MutableLiveData<Boolean> = seatController.allMuted

    /** Whether the signed-in user's mic is on: seated with audio, not muted by self, the owner or the room. */
    fun isMicOpen(): Boolean {
        val seat = seatController.seatData.value ?: return false
        return seat.liveStatus != LiveStatus.END && (seat.mediaType == 0 || seat.mediaType == 1) &&
            !seat.localIsMute && !seat.muteByAdmin && seatController.audioEnabled
    }

    /**
     * Switches the mic of the seat at [position]: the signed-in user's own mic through the media
     * type of the own stream, another user's (as the owner) through the room's audio control.
     */
    fun switchMic(position: Int) {
        val seat = seatList.getOrNull(position - 1)?.value ?: return
        if (seat.uid <= 0) return
        loading.value = true
        viewModelScope.launch {
            try {
                if (isMyUid(seat.uid)) {
                    LiveSdkRepository().changeMediaType(if (isMicOpen()) 2 else 1)
                } else {
                    LiveSdkRepository().setUserAudioControl(seat.muteByAdmin, roomId, seat.uid)
                }
            } catch (e: Throwable) {
                Logger2.info(TAG) { "switchMic $position failed ${e.message}" }
            }
            loading.value = false
        }
    }

    /** The signed-in user's own state: on a seat, or free to take one while a seat is empty. */
    fun seatStatus(): SeatStatus = when {
        micIndex > 0 -> SeatStatus.LIVING
        seats.any { it.uid <= 0 || it.liveStatus == LiveStatus.END } -> SeatStatus.CANTAKE
        else -> SeatStatus.AVAILABE
    }

    /** The signed-in user takes the empty seat at [position] (streams on it). */
    fun takeSeat(position: Int) {
        loading.value = true
        viewModelScope.launch {
            try {
                LiveSdkRepository().startTakeMic(roomId, position)
            } catch (e: Throwable) {
                Logger2.info(TAG) { "takeSeat $position failed ${e.message}" }
            }
            loading.value = false
        }
    }

    /** The owner takes the user [uid] off the seat; the user is told it was a kick (exitType 1). */
    fun stopUser(uid: Long) {
        Logger2.info(TAG) { "stopUser $uid" }
        (LiveMidPlatformImpl.linkMicApi as? LinkMicApiImpl)?.closeLiveInterconnectOf(uid, 1, "{\"reason\":8,\"exitType\":1}")
    }

    fun adminUidChanged(): MutableLiveData<Long> = adminUidChanged

    fun roleType(): RoleType = role

    fun roleChanged(): MutableLiveData<RoleType> = roleChanged

    fun adminUid(): Long = ownerUid

    fun studiedTime(): MutableLiveData<Int> = studiedTime

    fun stopStudyTime() = studyTimer.cancel()

    fun isAudience(): Boolean = role == RoleType.Audience

    /** A stream change of seat [position]; a changed mute state is reported on its own. */
    fun updateSeat(position: Int, data: SeatData) {
        val seat = seatList.getOrNull(position - 1) ?: return
        val old = seat.value
        if (isMyUid(data.uid) && data.liveStatus == LiveStatus.LIVING && micIndex != position) {
            micIndex = position
            role = if (isMyUid(ownerUid)) RoleType.Admin else RoleType.Owner
            refreshLiveState()
        } else if (micIndex == position && (!isMyUid(data.uid) || data.liveStatus == LiveStatus.END)) {
            micIndex = -1
            role = RoleType.Audience
            refreshLiveState()
        }
        onMain {
            seat.value = data
            seatStreamChanged.value = data
            if (old?.muteByAdmin != data.muteByAdmin || old?.localIsMute != data.localIsMute) seatMuteChanged.value = data
        }
    }

    fun refreshSeats() = onMain {
        seats.forEach { seatStatusChanged.value = it }
        userList.value = seats.filter { it.uid > 0 && it.liveStatus != LiveStatus.END }
    }

    fun notifyMicChanged() = onMain { seats.forEach { seatMicChanged.value = it } }

    /** Runs [block] now on the main thread, else posts it there (LiveData values are set in order). */
    private fun onMain(block: () -> Unit) {
        if (Looper.myLooper() == Looper.getMainLooper()) block() else main.post(block)
    }

    /** Publishes the owner and the signed-in user's role. */
    fun refreshLiveState() {
        adminUidChanged.postValue(ownerUid)
        roleChanged.postValue(role)
    }

    /** The room is known (its room info was asked for again): its seats, owner and role are shown anew. */
    fun onRoomChanged() {
        refreshSeats()
        refreshLiveState()
    }

    /** The signed-in user's own seat: its latest state and whether the room's audio is on. */
    class SeatController {
        /** The room's global audio status: off mutes every seat ([allMuted]). */
        var audioEnabled = true
            set(value) {
                field = value
                allMuted.postValue(!value)
            }
        val allMuted = MutableLiveData(false)
        val seatData = MutableLiveData<SeatData?>()

        /** Whether the signed-in user's own seat sends audio. */
        val micEnabled = MutableLiveData(false)
        val seat: SeatData? get() = seatData.value

        fun onSeatChanged(data: SeatData) {
            seatData.postValue(data)
            micEnabled.postValue((data.mediaType == 0 || data.mediaType == 1) && !data.localIsMute)
        }

        fun reset() {
            seatData.postValue(null)
            micEnabled.postValue(false)
        }
    }

    /** Statistics of the signed-in user's seat (1 took a seat, 6 left it) and of the room entered. */
    class SdkReporter {
        private var roomId = 0L

        fun reportRoomId(id: Long) {
            roomId = id
        }

        fun report(type: Int) = ReportManager.report(
            EventBuilder.create().setEventId("live_seat").setLabel("$type").put("sid", "$roomId")
        )
    }

    companion object {
        const val SEAT_COUNT = 4
        private const val TAG = "LiveSdkViewModel"
    }
}
