/*
 * Holds one searched user's fields; @Keep preserves it from code shrinking.
 */
package com.solbevio.allstudy.module.search.bean

import androidx.annotation.Keep

@Keep
class SearchUser(
    val uid: Long,
    val nickname: String?,
    val avatar: String?,
    val followerCnt: Long?,
    val extra: Int?
)
