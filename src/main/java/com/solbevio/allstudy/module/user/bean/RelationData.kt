/*
 * Carries a list of CommonUser entries with a cursor string (empty by default) and a hasNext flag.
 */
package com.solbevio.allstudy.module.user.bean

import androidx.annotation.Keep

@Keep
class RelationData(
    val cursor: String = "",
    val hasNext: Boolean?,
    val userList: List<CommonUser>?,
)
