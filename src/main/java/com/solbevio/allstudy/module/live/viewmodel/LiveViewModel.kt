package com.solbevio.allstudy.module.live.viewmodel

import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.ViewModel
import shared.study.app.live.profile.ProfileMenuEvent

/**
 * The room screen's own state: the room id, the local mute switch, and the events its dialogs pass
 * to the screen (profile menu, owner transfer, block, lose-seat and young-mode notices).
 */
class LiveViewModel : ViewModel() {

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

    fun liveStatus(): LiveStatusData = liveStatus

    fun profileMenuEvent(): MutableLiveData<ProfileMenuEvent> = profileMenuEvent

    fun transferAdminUid(): MutableLiveData<Long> = transferAdminUid

    fun transferTargetUid(): MutableLiveData<Long> = transferTargetUid

    fun switchMute() {
        liveStatus.value = !liveStatus.isMuted()
    }

    /** The room's sound switch: true while the room is muted. */
    class LiveStatusData : MutableLiveData<Boolean>(false) {
        fun isMuted(): Boolean = value == true
    }
}
