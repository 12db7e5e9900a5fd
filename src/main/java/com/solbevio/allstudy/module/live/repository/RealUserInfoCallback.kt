/*
 * Turns a KoBean reply carrying RealUserInfo into a coroutine result. With code 0 the caller
 * receives data.result, which may itself be null. Any other code ends the suspension with a
 * Throwable whose message is the code as text, and transport failures pass through.
 */
package com.solbevio.allstudy.module.live.repository

import com.yy.evnelor.component.http.ICallBack
import com.yy.evnelor.component.http.KoBean
import kotlinx.coroutines.CancellableContinuation

class RealUserInfoCallback(private val continuation: CancellableContinuation<RealUserInfo?>) : ICallBack<KoBean<RealUserInfo>> {
    override fun onSuccess(data: KoBean<RealUserInfo>?) {
        if (data != null && data.code == 0) {
            Result.success(data.result).apply {
                continuation.resumeWith(this)
            }
        } else {
            // A null data gives the message "null", since toString on a null code yields that
            // text.
            Result.failure<RealUserInfo>(Throwable(data?.code.toString())).apply {
                continuation.resumeWith(this)
            }
        }
    }

    override fun onFailure(e: Throwable?) {
        Result.failure<RealUserInfo>(e ?: Throwable("fail")).apply {
            continuation.resumeWith(this)
        }
    }

}
