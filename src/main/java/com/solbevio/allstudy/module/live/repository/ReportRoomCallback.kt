/*
 * Resolves a room-report request, and the suspended caller gets true only when a BaseBean with
 * code 0 arrives. A non-zero code becomes a Throwable carrying the code as its message, so 2 gives
 * "2". A null reply gives "null", and a transport failure is rethrown, or "fail" if it is null.
 */
package com.solbevio.allstudy.module.live.repository

import com.yy.evnelor.component.http.BaseBean
import com.yy.evnelor.component.http.ICallBack
import kotlinx.coroutines.CancellableContinuation

class ReportRoomCallback(private val continuation: CancellableContinuation<Boolean?>) : ICallBack<BaseBean> {
    override fun onSuccess(data: BaseBean?) {
        if (data != null && data.code == 0) {
            Result.success(true).apply {
                continuation.resumeWith(this)
            }
        } else {
            Result.failure<Boolean>(Throwable(data?.code.toString())).apply {
                continuation.resumeWith(this)
            }
        }
    }

    override fun onFailure(e: Throwable?) {
        Result.failure<Boolean>(e ?: Throwable("fail")).apply {
            continuation.resumeWith(this)
        }
    }
}
