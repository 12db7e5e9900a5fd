/*
 * Adapts a block or unblock callback to a coroutine that yields true only when a BaseBean arrives
 * with code 0. Any other code throws with that code as the message: code 5 gives "5", and a null
 * reply gives "null". Transport failures are rethrown, with "fail" used for a null throwable.
 */
package com.solbevio.allstudy.module.live.repository

import com.yy.evnelor.component.http.BaseBean
import com.yy.evnelor.component.http.ICallBack
import kotlinx.coroutines.CancellableContinuation

class OperateBlockCallback(private val continuation: CancellableContinuation<Boolean?>) :
    ICallBack<BaseBean> {
    override fun onSuccess(p0: BaseBean?) {
        if (p0 != null && p0.code == 0) {
            Result.success(true).apply {
                continuation.resumeWith(this)
            }
        } else {
            Result.failure<Boolean>(Throwable(p0?.code.toString())).apply {
                continuation.resumeWith(this)
            }
        }
    }

    override fun onFailure(p0: Throwable?) {
        Result.failure<Boolean>(p0 ?: Throwable("fail")).apply{
            continuation.resumeWith(this)
        }
    }

}
