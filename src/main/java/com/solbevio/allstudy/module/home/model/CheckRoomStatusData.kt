package com.solbevio.allstudy.module.home.model

import com.yy.evnelor.utils.DontProguardClass

import java.io.Serializable

/**
 * No serialVersionUID is declared, so changing any field breaks previously serialized copies.
 */
@DontProguardClass
data class CheckRoomStatusData(
        var sid: Long,
        //0未加入过频道
        //1在此频道
        //2在其他频道
        //3频道已解散
        var status: Int,
        //主要针对sid发生变化时的辅助提示
        val limitReason: Int,
        val limitToTime: Long
) : Serializable
