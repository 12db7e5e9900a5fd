/*
 * Builds a log line with the loading flag; null prints as "null".
 */
package com.solbevio.allstudy.module.live

class LiveFragmentMiddleLoadingLog(private val isShow: Boolean?) : () -> String {
    override fun invoke(): String {
        return "mMiddleViewModel mShowLoading $isShow"
    }
}
