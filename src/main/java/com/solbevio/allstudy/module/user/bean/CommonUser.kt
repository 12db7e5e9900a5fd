package com.solbevio.allstudy.module.user.bean

import androidx.annotation.Keep

/**
 * Kept out of shrinking so its field names stay as declared.
 */
@Keep
class CommonUser(
    val uid: Long,
    val avatar: String?,
    val nickname: String?,
    val totalStudyDay: Int,//用户累计学习的天数
    val totalStudyDuration: Int,//用户累计学习时长  （分钟）
    val isFriend: Boolean,//是否是已关注的好友
    val studyStatus: Int,//关注页面：是否在学习  1 是 2 否
    val todayStudyDuration: Long,//今日学习累计时长
    val order: Int //周一到周日用0表示，历史最高排名用1表示，累计学习天数用2表示，学习时长用3表示
)
