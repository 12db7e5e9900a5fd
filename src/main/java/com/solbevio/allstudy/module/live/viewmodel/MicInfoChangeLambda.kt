/*
 * Stateless singleton that only logs the mic index and mic info. One instance serves every
 * registration.
 */
package com.solbevio.allstudy.module.live.viewmodel

import tv.athena.klog.api.KLog
import tv.athena.live.api.wath.MicInfoV2

object MicInfoChangeLambda : Function2<Int, MicInfoV2, Unit> {
    override fun invoke(micIndex: Int, micInfoV2: MicInfoV2) {
        KLog.i("alllive MiddleViewModel", "onMicInfoChange $micIndex $micInfoV2")
    }
}
