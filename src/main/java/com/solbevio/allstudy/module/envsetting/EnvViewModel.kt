/*
 * Runs test actions for the environment settings screen. It joins a live room behind a loading
 * dialog with a ten-second limit, and sends ban and broadcast requests whose replies are shown as
 * toasts. joinLive runs in viewModelScope, so its work is cancelled along with the ViewModel. The
 * two request methods build JSON bodies tagged with the session logId and pass them to KoHttp
 * together with a callback instance.
 */
package com.solbevio.allstudy.module.envsetting

import androidx.fragment.app.FragmentManager
import androidx.lifecycle.ViewModel
import androidx.lifecycle.viewModelScope
import shared.core.kit.AppEnv
import base.common.core.config.ApiEnvConfig
import shared.account.session.UserSession
import com.solbevio.allstudy.module.live.repository.LiveSdkRepository
import com.solbevio.allstudy.module.live.sdk.LiveMidPlatformImpl
import com.solbevio.allstudy.ui.dialog.LoadingDialog
import com.yy.evnelor.component.http.BaseBean
import com.yy.evnelor.component.http.ICallBack
import com.yy.evnelor.http.KoHttp
import com.yy.evnelor.manager.EvneLorManager
import com.yy.evnelor.model.LiveParams
import com.yy.evnelor.utils.ToastUtils
import kotlinx.coroutines.launch
import kotlinx.coroutines.withTimeoutOrNull
import org.json.JSONObject
import tv.athena.klog.api.KLog

class EnvViewModel : ViewModel() {
    private val repository = LiveSdkRepository()

    fun joinLive(parentFragmentManager: FragmentManager, sid: Long, topic: String) {
        this.viewModelScope.launch {
            // A new dialog is created for each call and shown inside runCatching, so an exception
            // while showing it is handled like a failed join.
            val loadingDialog = LoadingDialog()
            // 最多 loading 10秒，超时按失败处理
            withTimeoutOrNull(10 * 1000L) {
                // Any exception thrown by show or repository.joinLive becomes a failed Result here
                // instead of escaping the coroutine.
                val result = kotlin.runCatching {
                    loadingDialog.show(parentFragmentManager, "loading")
                    KLog.i("EnvViewModel", "joinLive running")
                    repository.joinLive(sid)
                }
                // startLive is reached only after repository.joinLive(sid) returns normally, and
                // it reuses the same sid with the caller's topic.
                result.onSuccess {
                    KLog.i("EnvViewModel", "joinLive onSuccess $it")
                    EvneLorManager.liveService().startLive(
                        LiveParams(sid, topic)
                    )
                }
                // On failure the live platform state is cleared and startLive is never called.
                result.onFailure {
                    LiveMidPlatformImpl.onCleared()
                    KLog.i("EnvViewModel", "joinLive onFailure $it")
                }
                // This line runs only if the block finishes within ten seconds. At the limit
                // withTimeoutOrNull cancels the block and returns null.
                loadingDialog.dismissAllowingStateLoss()
            }
        }
    }

    class BanUserCallback : ICallBack<BaseBean> {
        /**
         * Shows the response code. A null bean shows the text null.
         */
        override fun onSuccess(bean: BaseBean?) {
            ToastUtils.showToast(AppEnv.getContext(), bean?.code.toString(), 0)
        }

        override fun onFailure(e: Throwable?) {
            ToastUtils.showToast(AppEnv.getContext(), e.toString(), 0)
        }
    }

    fun banUser(uid: String?, banReason: String?, banType: String?) {
        // Each argument falls back when it is null or not a number. For example, uid "abc" uses
        // the current user's uid, banReason becomes 1 and banType becomes -1.
        val testUid = uid?.toLongOrNull() ?: EvneLorManager.infoService().getUid()
        val testBanReason = banReason?.toLongOrNull() ?: 1
        val testBanType = banType?.toLongOrNull() ?: -1
        // banToTime is the current time plus 2 * 60 * 1000 = 120000 ms, which is two minutes
        // ahead.
        val params = JSONObject()
            .put("logId", UserSession.holder.logId)
            .put("uid", testUid)
            .put("banReason", testBanReason)
            .put("banType", testBanType)
            .put("banToTime", System.currentTimeMillis() + 2 * 60 * 1000)
        KLog.i("EnvViewModel", "banUser $params")
        KoHttp.request(ApiEnvConfig.BAN_USER_SERVER, params, BanUserCallback())
    }

    class BroadcastCallback : ICallBack<BaseBean> {
        override fun onSuccess(bean: BaseBean?) {
            ToastUtils.showToast(AppEnv.getContext(), bean?.code.toString(), 0)
        }

        override fun onFailure(e: Throwable?) {
            ToastUtils.showToast(AppEnv.getContext(), e.toString(), 0)
        }
    }

    fun broadcastTest(uid: String?) {
        // uid 为空时发送默认的测试广播内容
        val content = if (uid.isNullOrBlank()) {
            """["hello 创建了自习室","world 加入了自习室","world"]"""
        } else {
            """
                {"$uid"}
            """.trimIndent()
        }
        // A non-blank uid yields {"<uid>"} once trimIndent strips the indentation. Either content
        // goes in as a string value, so data carries JSON text rather than a nested object.
        val params = JSONObject()
            .put("logId", UserSession.holder.logId)
            .put("data", content)
        KLog.i("EnvViewModel", "broadcast teset $params")
        KoHttp.request(ApiEnvConfig.BROAD_CAST_SERVER, params, BroadcastCallback())
    }

    companion object
}
