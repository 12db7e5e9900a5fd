package com.solbevio.allstudy.module.live.timing.model

import java.io.Serializable

/**
 * Java serialization works here because every field is a number or a String.
 */
data class LiveTodoModel(
    val id: Long,
    val name: String,
    val type: Int,
    val time: Long,
    val tomatoNum: Int,
    val tomatoDoneNum: Int,
    val tomatoWorkTime: Long,
    val tomatoRestTime: Long,
    val repeatType: Int
) : Serializable
