/*
 * Enumerates four mic states: open, speaking, closed or none.
 */
package com.solbevio.allstudy.module.live.helper

enum class MicStatus {
    OPEN,
    SPEAKING,
    CLOSE,
    NONE
}
