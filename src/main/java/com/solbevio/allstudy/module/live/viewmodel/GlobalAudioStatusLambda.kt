/*
 * Maps the channel's global audio status onto seatController.audioEnabled. Only status 2 enables
 * audio, and any other value, such as 0 or 1, disables it.
 */
package com.solbevio.allstudy.module.live.viewmodel

import tv.athena.klog.api.KLog

/**
* 频道全局音频状态回调
*/
class GlobalAudioStatusLambda(private val outer: RoomInfoListenerLambda) : Function1<Int, Unit> {
    override fun invoke(status: Int) {
        KLog.i("alllive MiddleViewModel", "onGlobalAudioStatusChange $status")
        outer.tinyViewRef.seatController.audioEnabled = status == 2
    }
}
