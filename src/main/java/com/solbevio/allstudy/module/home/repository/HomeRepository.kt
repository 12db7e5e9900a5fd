/*
 * Loads the home room list page by page through KoHttp and publishes it as LiveData, along with a
 * guide text derived from it and a LoadStatus for the loading component. loadRoomList posts
 * LOADING first. On a response it stores the returned cursor for the next load-more call and posts
 * the data with HASNEXT or LASTONE, or posts a failure status chosen by the cursor that was sent.
 * quicklyGetRoom and checkRoomStatus wrap one-shot requests in suspendCancellableCoroutine, and
 * private callbacks resume the coroutine with a value or an exception. The cursor is the only
 * state carried between list loads.
 */
package com.solbevio.allstudy.module.home.repository

import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.Transformations
import com.solbevio.allstudy.R
import com.solbevio.allstudy.module.home.model.CheckRoomStatusData
import com.solbevio.allstudy.module.home.model.QuickJoinData
import com.solbevio.allstudy.module.home.model.RoomListData
import com.solbevio.allstudy.module.live.helper.formatDuration
import com.solbevio.allstudy.module.live.helper.formatTime
import com.solbevio.allstudy.module.live.helper.showToastRes
import com.yy.evnelor.component.http.ICallBack
import com.yy.evnelor.component.http.KoBean
import com.yy.evnelor.http.KoHttp
import com.yy.evnelor.utils.ToastUtils
import shared.app.common.error.ErrorReporter
import base.common.core.config.ApiUrls
import shared.account.session.UserSession
import shared.core.kit.AppEnv
import kotlinx.coroutines.CancellableContinuation
import kotlinx.coroutines.suspendCancellableCoroutine
import org.json.JSONObject
import tv.athena.klog.api.KLog
import kotlin.coroutines.resume
import kotlin.coroutines.resumeWithException

class HomeRepository {
    /**
     * 正常房间列表数据
     */
    val roomListData = MutableLiveData<RoomListData>()

    /**
     * 状态引导文案
     */
    val guideTip = Transformations.map(roomListData) {
        // Recomputed each time roomListData gets a new value; null data or an unknown status
        // yields an empty string.
        buildGuideTip(it)
    }

    /**
     * 加载组件需要的各种状态
     */
    val loadStatus = MutableLiveData<LoadStatus>()

    /**
     * Paging token from the last successful list response; it stays empty until the first success.
     */
    var cursor: String = ""

    /**
     * 加载/刷新房间数据
     * @param isRefresh true-刷新 false-加载更多
     */
    fun loadRoomList(isRefresh: Boolean) {
        // A refresh always sends an empty cursor so the server starts from the first page, while
        // load-more resends the stored one.
        val requestCursor = if (isRefresh) "" else cursor
        KLog.i(TAG) { "getRoomList isRefresh=$isRefresh cursor=$requestCursor" }
        loadStatus.postValue(LoadStatus.LOADING)

        var params = JSONObject().put("logId", UserSession.logId())
            .put("cursor", requestCursor)
            .put("hasRelation", true)

        KoHttp.request(
            ApiUrls.roomApi.getRoomListUrl(),
            params, RoomListData::class.java,
            object : ICallBack<KoBean<RoomListData>> {
                override fun onSuccess(result: KoBean<RoomListData>?) {
                    if (result?.code == 0) {
                        // The cursor advances only on code 0, so a failed load-more can be retried
                        // with the same cursor.
                        cursor = result.result.cursor
                        roomListData.postValue(result.result)
                        // The server's hasNext flag decides whether the loading component may ask
                        // for another page.
                        loadStatus.postValue(
                            if (result.result.hasNext) LoadStatus.HASNEXT else LoadStatus.LASTONE
                        )
                    } else {
                        // A non-zero business code is reported exactly like a transport failure.
                        postLoadFailure(requestCursor)
                    }
                }

                override fun onFailure(e: Throwable?) {
                    postLoadFailure(requestCursor)
                }
            })
    }

    /**
     * Decides by the cursor actually sent, not the current field. For example, loadRoomList(true)
     * sends "" and fails as REFRESH_FAIL, while a load-more sending "abc" fails as LOAD_MORE_FAIL.
     * A load-more made before any success also sends "" and is reported as a refresh failure.
     */
    private fun postLoadFailure(requestCursor: String?) {
        loadStatus.postValue(
            if (requestCursor.isNullOrBlank()) {
                LoadStatus.REFRESH_FAIL
            } else {
                LoadStatus.LOAD_MORE_FAIL
            }
        )
    }

    /**
     * 构造本地tip文案
     */
    private fun buildGuideTip(data: RoomListData?): String = data?.run {
        when (status) {
            // Status 0, 1 and 2 pick guide strings from the current activity's resources; only
            // status 2 formats the duration into its text.
            0 -> AppEnv.currentActivity().getString(R.string.home_guide_new)
            1 -> AppEnv.currentActivity().getString(R.string.home_guide_old_not_learn)
            2 -> AppEnv.currentActivity().getString(R.string.home_guide_old_learn,
                                       formatDuration(duration))
            else -> ""
        }
    } ?: ""

    /**
     * 快速加入房间
     */
    suspend fun quicklyGetRoom(): QuickJoinData? = suspendCancellableCoroutine { cont ->
        cont.invokeOnCancellation {
            KLog.i(TAG, "quicklyGetRoom invokeOnCancellation: cancel the request.")
        }

        var params = JSONObject().put("logId", UserSession.logId())

        KoHttp.request(
            ApiUrls.roomApi.getQuickJoinUrl(), params, QuickJoinData::class.java,
            QuickJoinCallback(cont)
        )
    }

    /**
     * 校验房间状态
     */
    suspend fun checkRoomStatus(sid: Long): KoBean<CheckRoomStatusData>? =
        suspendCancellableCoroutine { cont ->
            cont.invokeOnCancellation {
                KLog.i(TAG, "checkRoomStatus invokeOnCancellation: cancel the request.")
            }

            var params = JSONObject().put("logId", UserSession.logId())
                .put("sid", sid)

            // The result arrives through CheckRoomStatusCallback, which resumes the coroutine.
            KoHttp.request(
                ApiUrls.roomApi.getCheckRoomStatusUrl(),
                params, CheckRoomStatusData::class.java,
                CheckRoomStatusCallback(cont)
            )
        }

    /**
     * 封装能被外部捕获的Callback，暴露协程继续执行接口
     */
    private class CheckRoomStatusCallback(private val continuation: CancellableContinuation<KoBean<CheckRoomStatusData>?>) :
        ICallBack<KoBean<CheckRoomStatusData>> {
        override fun onSuccess(result: KoBean<CheckRoomStatusData>?) {
            // Resumes with the whole KoBean whatever its code, so the caller must check the code
            // itself; only onFailure throws.
            continuation.resume(result)
        }

        override fun onFailure(e: Throwable?) {
            // A null throwable is replaced so resumeWithException always receives a non-null
            // exception.
            continuation.resumeWithException(e ?: Throwable("fail"))
        }
    }

    /**
     * 封装能被外部捕获的Callback，暴露协程继续执行接口
     */
    private class QuickJoinCallback(private val continuation: CancellableContinuation<QuickJoinData?>) :
        ICallBack<KoBean<QuickJoinData>> {
        override fun onSuccess(result: KoBean<QuickJoinData>?) {
            if (result?.code == 0) {
                // Only code 0 yields data. Every other code ends in an exception whose message is
                // the code as text, for example 20001 gives "20001" and a null result gives
                // "null".
                continuation.resume(result.result)
            } else {
                // 各种错误码的处理
                val resultCode = result?.code
                when {
                    // 20001 当前已经没有空房间
                    resultCode == 20001 -> {
                        showToastRes(R.string.home_no_room)
                    }
                    resultCode == 10008 -> {
                        // For code 10008 the result is expected to carry limitToTime, which is
                        // formatted into the ban toast.
                        val banTime = result!!.result.limitToTime.formatTime()
                        val toastStr = AppEnv.currentActivity().getString(
                            R.string.ban_tmmd_enter_room,
                            banTime
                        )
                        ToastUtils.showAppToast(toastStr)
                    }
                    else -> {
                        // Codes other than 20001 and 10008 get no toast here and go to
                        // ErrorReporter.
                        ErrorReporter.report(resultCode)
                    }
                }
                continuation.resumeWithException(Throwable("$resultCode"))
            }
        }

        override fun onFailure(e: Throwable?) {
            // Transport failures are reported with a null code before the coroutine resumes with
            // the exception.
            ErrorReporter.report(null)
            continuation.resumeWithException(e ?: Throwable("fail"))
        }
    }

    companion object {
        private const val TAG = "HomeRepository"
    }
}
