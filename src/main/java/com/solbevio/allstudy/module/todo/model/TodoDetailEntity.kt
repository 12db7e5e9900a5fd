package com.solbevio.allstudy.module.todo.model

/** A todo as the server describes it: its name, timer type, tomato count, tag and repeat days. */
data class TodoDetailEntity(
    val id: Long = 0L,
    val name: String = "",
    val type: Int = 1,
    val tomatoNum: Int = 0,
    val tagId: Long = 0L,
    val repeatType: Int = 0,
    val repeatDate: MutableList<Int>? = null,
    val isNewerTodo: Boolean = false
)
