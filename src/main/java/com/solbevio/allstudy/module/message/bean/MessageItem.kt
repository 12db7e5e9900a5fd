package com.solbevio.allstudy.module.message.bean

/** One message to the user: its id, its type (1 interactive, 2 system), sender, text and time. */
data class MessageItem(
    val id: String = "",
    val type: Int = 0,
    val fromUid: Long = 0L,
    val content: String = "",
    val eventId: String = "",
    val createTime: Long = 0L,
    val read: Boolean = false
)
