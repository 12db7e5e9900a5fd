package com.solbevio.allstudy.module.live.viewmodel

import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.ViewModel
import androidx.lifecycle.viewModelScope
import com.solbevio.allstudy.module.live.SeatData
import com.solbevio.allstudy.module.live.helper.RoleType
import com.solbevio.allstudy.module.live.repository.LiveSdkRepository
import com.solbevio.allstudy.module.live.sdk.LiveMidPlatformImpl
import com.yy.evnelor.manager.EvneLorManager
import com.yy.liveplatform.proto.nano.LpfMedia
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
class LiveSdkViewModel : ViewModel() {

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

    private val seats = Array(SEAT_COUNT) { SeatData(it + 1) }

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
    private val seatStatusChanged = MutableLiveData<List<SeatData>>()
    private val seatMicChanged = MutableLiveData<List<SeatData>>()
    private val adminUidChanged = MutableLiveData<Long>()
    private val roleType = MutableLiveData(RoleType.Audience)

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

    init {
        listenRoom()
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

    fun seatStatusChanged(): MutableLiveData<List<SeatData>> = seatStatusChanged

    fun seatMicChanged(): MutableLiveData<List<SeatData>> = seatMicChanged

    fun adminUidChanged(): MutableLiveData<Long> = adminUidChanged

    fun roleType(): MutableLiveData<RoleType> = roleType

    fun adminUid(): Long = ownerUid

    fun studiedTime(): MutableLiveData<Int> = studiedTime

    fun stopStudyTime() = studyTimer.cancel()

    fun isAudience(): Boolean = role == RoleType.Audience

    fun updateSeat(position: Int, data: SeatData) {
        if (position in 1..SEAT_COUNT) seats[position - 1] = data
    }

    fun refreshSeats() = seatStatusChanged.postValue(seats.toList())

    fun notifyMicChanged() = seatMicChanged.postValue(seats.toList())

    /** Publishes the owner and the signed-in user's role. */
    fun refreshLiveState() {
        adminUidChanged.postValue(ownerUid)
        roleType.postValue(role)
    }

    /** A new room: its seats start empty. */
    fun onRoomChanged() {
        seats.indices.forEach { seats[it] = SeatData(it + 1) }
        seatOccupied.fill(false)
        refreshSeats()
    }

    /** The signed-in user's own seat: its latest state and whether the room's audio is on. */
    class SeatController {
        var audioEnabled = true
        var seat: SeatData? = null
            private set

        fun onSeatChanged(data: SeatData) {
            seat = data
        }

        fun reset() {
            seat = null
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
