/*
 * Request body carrying every field of a to-do to save, plus a flag for whether it is new.
 */
package com.solbevio.allstudy.module.todo.model

import tv.athena.annotation.ProguardKeepClass

@ProguardKeepClass
data class RequestSaveTodoData(
    val logId: Long,
    val id: Long,
    val name: String,
    val tagId: Long,
    val type: Int,
    val tomatoNum: Int,
    val repeatType: Int,
    val repeatDate: List<Int>,

    //是否是新添加的事务
    val isNewTodo: Boolean
)
