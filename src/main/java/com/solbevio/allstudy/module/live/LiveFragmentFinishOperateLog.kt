/*
 * Returns the same fixed log message each time it is invoked.
 */
package com.solbevio.allstudy.module.live

object LiveFragmentFinishOperateLog : () -> String {
    override fun invoke(): String = "mLiveFinishOperate click"
}
