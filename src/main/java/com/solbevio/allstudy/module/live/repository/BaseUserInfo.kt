package com.solbevio.allstudy.module.live.repository

import java.io.Serializable

/** The user fields a room shows: id, nickname and avatar path. */
data class BaseUserInfo(
        val uid: Long,
        val nickname: String,
        val avatar: String
) : Serializable
