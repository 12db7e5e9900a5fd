/*
 * Serializable holder pairing a BaseUserInfo with nullable follow, partner and block status codes.
 */
package com.solbevio.allstudy.module.live.repository

import java.io.Serializable

import tv.athena.annotation.ProguardKeepClass

@ProguardKeepClass
data class RealUserInfo(
        val followStatus: Int?,
        val partnerStatus:Int?,
        val blockStatus: Int?,
        val userInfo: BaseUserInfo
) : Serializable
