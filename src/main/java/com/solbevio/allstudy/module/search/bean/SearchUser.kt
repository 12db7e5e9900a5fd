package com.solbevio.allstudy.module.search.bean

import androidx.annotation.Keep

@Keep
class SearchUser(
    uid: Long,
    nickname: String?,
    avatar: String?,
    followerCnt: Long?,
    extra: Int?
)
