/*
 * Request body pairing a log id with to-do tags.
 */
package com.solbevio.allstudy.module.todo.model

import tv.athena.annotation.ProguardKeepClass

@ProguardKeepClass
data class RequestAddTadData(
    val logId: Long,
    val tagList: List<TodoTagEntity>
)
