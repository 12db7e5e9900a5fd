package com.solbevio.allstudy.module.user.view

import com.solbevio.allstudy.R
import lib.base.util.AppContext

/** Today's study state as LearnStatusView shows it. */
enum class LearningStatus(private val textRes: Int) {
    NOT_STUDY(R.string.learn_status_not_study),
    LEARNING(R.string.learn_status_learning),
    IN_BREAK(R.string.learn_status_in_break);

    val text: String
        get() = AppContext.instance.getString(textRes)
}
