package com.solbevio.allstudy.module.message.bean

/** One page of messages, the server's time, and the cursor of the next page. */
data class MessageData(
    val messageList: List<MessageItem> = emptyList(),
    val currentTime: Long = 0L,
    val cursor: String? = null,
    val hasNext: Boolean? = null
)
