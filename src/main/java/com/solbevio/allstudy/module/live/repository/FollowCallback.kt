/*
 * Adapts the callback of a follow request to a coroutine and returns the reply with its server
 * code unchanged. Only when type is "follow" do replies with code 10004 or 10005 get a message
 * from string resources before resuming. Every other type and code passes through as received.
 */
package com.solbevio.allstudy.module.live.repository

import base.core.kit.util.res.toResStr
import com.solbevio.allstudy.R
import com.solbevio.allstudy.module.user.bean.FollowStatus
import com.yy.evnelor.component.http.ICallBack
import com.yy.evnelor.component.http.KoBean
import kotlinx.coroutines.CancellableContinuation

class FollowCallback(private val continuation: CancellableContinuation<KoBean<FollowStatus>?>, uid: Long, private val type:String):
    ICallBack<KoBean<FollowStatus>> {
    override fun onSuccess(p0: KoBean<FollowStatus>?) {
        if (type == "follow"){
            when(p0?.code){
                10004 -> p0?.setMsg(R.string.follow_but_blocked.toResStr())
                10005 -> p0?.setMsg(R.string.follow_but_block_other.toResStr())
            }
        }
        // Non-zero codes still resume as success, so callers must read the code themselves.
        continuation.resumeWith(Result.success(p0))
    }

    override fun onFailure(p0: Throwable?) {
        continuation.resumeWith(Result.failure(p0 ?: Throwable("fail")))
    }
}
