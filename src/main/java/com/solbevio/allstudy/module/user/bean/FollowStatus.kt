/*
 * Wraps the integer follow state of a user relationship.
 */
package com.solbevio.allstudy.module.user.bean

import androidx.annotation.Keep

@Keep
class FollowStatus(
    val followStatus: Int
)
