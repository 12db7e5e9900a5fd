package com.solbevio.allstudy.module.feedback

/** How a feedback submission ended. */
enum class FeedbackResult {
    SUCCESS,
    FAILURE_CONTENT_EMPTY,
    FAILURE_OTHER_REASON
}
