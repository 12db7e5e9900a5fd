package com.solbevio.allstudy.module.todo.model

import tv.athena.annotation.ProguardKeepClass

/** A todo tag: its id and name. */
@ProguardKeepClass
data class TodoTagEntity(
    val id: Long,
    val name: String
)
