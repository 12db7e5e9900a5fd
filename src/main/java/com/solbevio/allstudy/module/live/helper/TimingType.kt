/*
 * Seven phases of team study, from free through running to finish or cancel.
 */
package com.solbevio.allstudy.module.live.helper

/**
 * 组队学习的状态
 */
enum class TimingType {
    FREE,
    READY,
    Running,
    Pause,
    Rest,
    FINISH,
    CANCEL
}
