package com.solbevio.allstudy.module.live.viewmodel

import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.ViewModel
import com.solbevio.allstudy.module.live.sdk.LiveMidPlatformImpl
import com.solbevio.allstudy.module.live.helper.isMyUid
import com.yy.liveplatform.proto.nano.LpfLiveinterconnect
import org.json.JSONObject
import sdk.base.core.service.finder.ServiceFinder
import shared.core.kit.logging.logger.Logger2
import shared.study.app.live.profile.ProfileMenuEvent
import tv.athena.live.api.link_mic.ILinkMicService

/**
 * The room screen's own state: the room id, the local mute switch, and the events its dialogs pass
 * to the screen (profile menu, owner transfer, block, lose-seat and young-mode notices).
 */
class LiveViewModel : ViewModel(), ILinkMicService.LinkMicUnicastListener {

    var sid: Long = 0L

    /** The extra text of the last lose-seat notice. */
    var loseSeatExt: String? = null

    /** True once the user was blocked in this room. */
    val blockLiveData = MutableLiveData<Boolean>()

    /** The young-mode restriction message; non-blank means the user must leave. */
    val youngForbid = MutableLiveData<String>()

    private val liveStatus = LiveStatusData()
    private val profileMenuEvent = MutableLiveData<ProfileMenuEvent>()
    private val transferAdminUid = MutableLiveData<Long>()
    private val transferTargetUid = MutableLiveData<Long>()

    /** The reason (4, 7, 8, 9, 10) of the seat the signed-in user lost, with [loseSeatExt] set before it. */
    val loseSeat = MutableLiveData<Int>()

    init {
        ServiceFinder.getService(ILinkMicService::class.java)?.addLinkMicUnicastListener(this)
    }

    override fun onCleared() {
        ServiceFinder.getService(ILinkMicService::class.java)?.removeLinkMicUnicastListener(this)
    }

    /**
     * The server ended the signed-in user's seat in room [sid] (closed by someone else): its extend
     * ({"reason", "exitType", "youngForbid"}) tells why; exitType 3 is a block from the room.
     */
    override fun onLiveInterconnectEnd(unicast: LpfLiveinterconnect.LiveInterconnectEndUnicast) {
        Logger2.info("LiveViewModel") { "onLiveInterconnectEnd ${unicast.sid} ${unicast.closeUid} ${unicast.extend}" }
        if (unicast.sid != sid || isMyUid(unicast.closeUid)) return
        val ext = try { JSONObject(unicast.extend ?: "") } catch (e: Exception) { JSONObject() }
        loseSeatExt = unicast.extend
        if (ext.optInt("exitType") == 3) blockLiveData.postValue(true)
        // The young-mode notice is the seat's end on its own; any other end shows the lost seat's reason.
        val young = ext.optString("youngForbid")
        if (young.isNotBlank()) youngForbid.postValue(young) else loseSeat.postValue(ext.optInt("reason", 8))
    }

    override fun onInviteLiveInterconnect(unicast: LpfLiveinterconnect.InviteLiveInterconnectUnicast) {}

    override fun onInviteLiveInterconnectResult(unicast: LpfLiveinterconnect.InviteLiveInterconnectResultUnicast) {}

    override fun onApplyConnectListUpdated(unicast: LpfLiveinterconnect.ApplyConnectUpdateUnicast) {}

    fun liveStatus(): LiveStatusData = liveStatus

    fun profileMenuEvent(): MutableLiveData<ProfileMenuEvent> = profileMenuEvent

    fun transferAdminUid(): MutableLiveData<Long> = transferAdminUid

    fun transferTargetUid(): MutableLiveData<Long> = transferTargetUid

    /** Switches the room's sound: the other users' audio is stopped or played again on the engine. */
    fun switchMute() {
        val muted = !liveStatus.isMuted()
        LiveMidPlatformImpl.broadcastApi?.stopAllRemoteAudioStreams(muted)
        liveStatus.postValue(muted)
    }

    /** The room's sound switch: true while the room is muted; the room is entered muted (the channel stops remote audio on joining). */
    class LiveStatusData : MutableLiveData<Boolean>(true) {
        fun isMuted(): Boolean = value == true
    }
}
