package com.solbevio.allstudy.module.todo.model

import tv.athena.annotation.ProguardKeepClass

/** The user's todos as the todo list request returns them. */
@ProguardKeepClass
data class TodoListData(
    val todoList: List<TodoDetailEntity>?
)
