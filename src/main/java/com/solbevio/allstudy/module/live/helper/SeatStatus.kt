/*
 * Enumerates six seat states for the current user in the room.
 */
package com.solbevio.allstudy.module.live.helper

/**
 * 用户自己的状态：可上麦，不可上麦，准备中，就绪，空闲(没有组队学习)，在麦上
 */
enum class SeatStatus {
    CANTAKE,
    AVAILABE,
    PREPARATION,
    PREPARING,
    PAUSE,
    LIVING
}
