/*
 * Serializable wrapper that holds only a BaseUserInfo, with no relationship status fields.
 */
package com.solbevio.allstudy.module.live.repository

import java.io.Serializable

import tv.athena.annotation.ProguardKeepClass

@ProguardKeepClass
data class SimpleUserInfo(
        val userInfo: BaseUserInfo
) : Serializable
