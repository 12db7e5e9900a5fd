/*
 * Pairs a user's profile with ban data, and either may be null.
 */
package com.tallania.login.bean

import androidx.annotation.Keep

@Keep
class UserWrapper(
    val userInfo: UserInfoCore?,
    val banInfo: UserBanData?
)
