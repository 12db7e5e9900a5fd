package com.solbevio.allstudy.ui.status

/** What a CommonStatusView shows over its page. */
enum class CommonStatus {
    NONE, LOADING, ERROR
}
