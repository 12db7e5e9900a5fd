/*
 * Logs each live-status code for the room and changes no view model state.
 */
package com.solbevio.allstudy.module.live.viewmodel

import tv.athena.klog.api.KLog

object LiveStatusChangeLambda : Function1<Int, Unit> {
    override fun invoke(status: Int) {
        KLog.i("alllive MiddleViewModel", "onLiveStatusChange $status")
    }
}
