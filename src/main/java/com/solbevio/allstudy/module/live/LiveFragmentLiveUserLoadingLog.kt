/*
 * Builds a log line with the loading flag; null prints as "null".
 */
package com.solbevio.allstudy.module.live

class LiveFragmentLiveUserLoadingLog(private val isShow: Boolean?) : () -> String {
    override fun invoke(): String {
        return "mLiveUserViewModel mShowLoading $isShow"
    }
}
