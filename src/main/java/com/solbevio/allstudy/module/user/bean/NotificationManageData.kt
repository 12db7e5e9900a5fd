package com.solbevio.allstudy.module.user.bean

import androidx.annotation.Keep

/**
 * Switches are nullable Ints; only 0 and 1 carry the meanings above.
 */
@Keep
data class NotificationManageData(
    //搭子学习提醒 0关闭 1开启
    var partnerStudySwitch: Int?,
    //关注提醒 0关闭 1开启
    var followedSwitch: Int?,
    //搭子加入提醒 0关闭 1开启
    var partnerAddAllowedSwitch: Int?,
    //搭子邀请提醒 0关闭 1开启
    var receivedPartnerInvitationSwitch: Int?
)
