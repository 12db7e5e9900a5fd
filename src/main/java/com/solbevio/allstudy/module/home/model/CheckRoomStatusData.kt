/*
 * Carries a room entry check result as serializable plain data.
 */
package com.solbevio.allstudy.module.home.model

import com.yy.evnelor.utils.DontProguardClass

import java.io.Serializable

/**
 * Only sid and status can be reassigned after construction.
 */
@DontProguardClass
data class CheckRoomStatusData(
        var sid: Long,
        //0可以进入
        //1频道已解散
        //2被房主拉黑
        var status: Int,
        //主要针对sid发生变化时的辅助提示
        val limitReason: Int,
        val limitToTime: Long
) : Serializable
