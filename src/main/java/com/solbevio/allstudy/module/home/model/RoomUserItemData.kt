/*
 * Describes one user of a room's user list; every field but relationshipType is nullable.
 */
package com.solbevio.allstudy.module.home.model

import com.yy.evnelor.utils.DontProguardClass

import java.io.Serializable

@DontProguardClass
data class RoomUserItemData (
        val nickname: String?,
        val uid: Long?,
        val avatar: String?,
        val isRoomOwner: Boolean?,
        val relationshipType: Int
) : Serializable
