/*
 * Holds one page of rooms with cursor fields and a hasNext flag.
 */
package com.solbevio.allstudy.module.home.model

import com.yy.evnelor.utils.DontProguardClass

import java.io.Serializable
import java.util.ArrayList

/**
 * list is nullable, so callers must check for null as well as empty.
 */
@DontProguardClass
data class RoomListData (
        var guide: String,
        val status: Int,
        val duration: Int,
        var reqCursor: String,
        var cursor: String,
        var hasNext: Boolean,
        val list: ArrayList<RoomItemData>?
) : Serializable
