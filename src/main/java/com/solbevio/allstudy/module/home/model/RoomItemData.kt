/*
 * Holds one room of a room list; only sid and openId are non-null, so other fields may be absent.
 */
package com.solbevio.allstudy.module.home.model

import com.yy.evnelor.utils.DontProguardClass

import java.io.Serializable

@DontProguardClass
data class RoomItemData (
        var sid: Long,
        var title: String?,
        val studyDuration: Int?,
        val joined: Boolean?,
        val userList: List<RoomUserItemData>?,
        val openId: String
) : Serializable
