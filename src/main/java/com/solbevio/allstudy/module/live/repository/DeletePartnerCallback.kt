/*
 * Adapts an ICallBack for a BaseBean reply to a suspended coroutine, and hands the reply back
 * whatever its code.
 */
package com.solbevio.allstudy.module.live.repository

import com.yy.evnelor.component.http.BaseBean
import com.yy.evnelor.component.http.ICallBack
import kotlinx.coroutines.CancellableContinuation

class DeletePartnerCallback(private val continuation: CancellableContinuation<BaseBean?>) :
    ICallBack<BaseBean> {
    override fun onSuccess(p0: BaseBean?) {
        Result.success(p0).apply {
            continuation.resumeWith(this)
        }
    }

    /**
     * A null throwable is replaced so that the caller still gets an exception to catch.
     */
    override fun onFailure(p0: Throwable?) {
        Result.failure<BaseBean?>(p0 ?: Throwable("fail")).apply{
            continuation.resumeWith(this)
        }
    }

}
