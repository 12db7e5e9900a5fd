/*
 * Singleton callback that logs the room owner's user info and hands it to LiveMidPlatformImpl's
 * shared instance; it keeps no state itself.
 */
package com.solbevio.allstudy.module.live.viewmodel

import com.solbevio.allstudy.module.live.sdk.LiveMidPlatformImpl
import com.yy.liveplatform.proto.nano.LpfUser
import tv.athena.klog.api.KLog

/**
* 直播间主播信息
*/
object OwUserInfoChangeLambda : Function1<LpfUser.UserInfo, Unit> {
    override fun invoke(userInfo: LpfUser.UserInfo) {
        KLog.i("alllive MiddleViewModel", "onOwUserInfoChange $userInfo")
        LiveMidPlatformImpl.instance.setRoomOwnerInfo(userInfo)
    }
}
