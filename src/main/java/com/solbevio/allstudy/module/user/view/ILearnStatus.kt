package com.solbevio.allstudy.module.user.view

/** LearnStatusView's "go study" button. */
interface ILearnStatus {
    fun onBackToMain()
}
