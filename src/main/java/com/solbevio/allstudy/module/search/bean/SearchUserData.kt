package com.solbevio.allstudy.module.search.bean

import androidx.annotation.Keep

/** A page of the user search. */
@Keep
class SearchUserData(
    val cursor: String = "",
    val hasNext: Boolean?,
    val list: List<SearchUser>?
)
