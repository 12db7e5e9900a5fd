/*
 * Response data wrapping a list of to-do tags.
 */
package com.solbevio.allstudy.module.todo.model

import tv.athena.annotation.ProguardKeepClass

@ProguardKeepClass
data class TagResponseData(
    val tagList: List<TodoTagEntity>
)
