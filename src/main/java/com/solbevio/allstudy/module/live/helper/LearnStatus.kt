/*
 * Enumerates four overall states of a live study session.
 */
package com.solbevio.allstudy.module.live.helper

/**
 * 直播大的状态：准备，学习中，暂停，没有列表状态
 */
enum class LearnStatus {
    LEARN,
    PAUSE,
    READY,
    NONE
}
