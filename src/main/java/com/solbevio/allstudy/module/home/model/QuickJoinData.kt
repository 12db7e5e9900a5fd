/*
 * Holds a room id and title with a limit reason and time; only sid and title are reassignable.
 */
package com.solbevio.allstudy.module.home.model

import com.yy.evnelor.utils.DontProguardClass

import java.io.Serializable

@DontProguardClass
data class QuickJoinData(
    var sid: Long,
    var title: String,
    //主要针对sid发生变化时的辅助提示
    val limitReason: Int,
    val limitToTime: Long
) : Serializable
