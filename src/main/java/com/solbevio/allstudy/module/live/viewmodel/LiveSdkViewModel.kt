package com.solbevio.allstudy.module.live.viewmodel

import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.ViewModel

/**
 * The room as the live platform reports it: its id and title, the loading state of room actions
 * and the room's closing.
 */
class LiveSdkViewModel : ViewModel() {

    var roomId: Long = 0L

    /** The room's topic. */
    val titleLiveData = MutableLiveData<String>()

    /** True once the room was closed. */
    val closeLiveData = MutableLiveData<Boolean>()

    private val loading = MutableLiveData<Boolean>()

    fun loading(): MutableLiveData<Boolean> = loading

    fun getRoomId(): Long = roomId
}
