/*
 * Logs the extended room-info string on each change without parsing or storing it.
 */
package com.solbevio.allstudy.module.live.viewmodel

import tv.athena.klog.api.KLog

/**
* 基本信息的扩展信息
*/
object RoomInfoV2ExtendChangeLambda : Function1<String, Unit> {
    override fun invoke(extend: String) {
        KLog.i("alllive MiddleViewModel", "onRoomInfoV2ExtendChange $extend")
    }
}
