/*
 * Response data holding the id of a saved to-do.
 */
package com.solbevio.allstudy.module.todo.model

import tv.athena.annotation.ProguardKeepClass

@ProguardKeepClass
data class SaveTodoData(
    val todoId: Long
)
