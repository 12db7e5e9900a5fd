/*
 * Handles the channel-closed flag: a true value posts true to the view model's closeLiveData, and
 * a false value is only logged.
 */
package com.solbevio.allstudy.module.live.viewmodel

import tv.athena.klog.api.KLog

/**
* 频道关播状态变化
*/
class ChannelCloseChangeLambda(private val outer: RoomInfoListenerLambda) : Function1<Boolean, Unit> {
    override fun invoke(closed: Boolean) {
        KLog.i("alllive MiddleViewModel", "onChannelCloseChange $closed")
        if (closed) {
            outer.tinyViewRef.closeLiveData.postValue(true)
        }
    }
}
