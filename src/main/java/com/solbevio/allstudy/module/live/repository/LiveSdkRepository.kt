/*
 * Turns callback-based live SDK calls into suspend functions. Each suspend method builds its
 * request, passes the SDK a callback that holds the coroutine's continuation, and that callback
 * resumes the caller with a code, with null, or with an exception. Some callbacks also show toasts
 * using strings read from the current activity. createLive and joinLive initialize the room
 * component manager before the SDK call; the other methods go through the cached broadcastApi.
 * When the broadcast API is null, no request is sent and nothing resumes the continuation, so it
 * ends only through cancellation.
 */
package com.solbevio.allstudy.module.live.repository

import base.live.room.channel.enter.ext.ChannelEnterHelper
import shared.core.kit.AppEnv
import com.solbevio.allstudy.R
import com.solbevio.allstudy.module.live.helper.formatLimitTime
import com.solbevio.allstudy.module.live.helper.toastStringRes
import com.solbevio.allstudy.module.live.sdk.LiveMidPlatformImpl
import com.yy.liveplatform.proto.nano.LpfMedia
import com.yy.evnelor.manager.EvneLorManager
import com.yy.evnelor.utils.ToastUtils
import common.util.toast.ToastUtil as Toaster
import kotlinx.coroutines.CancellableContinuation
import kotlinx.coroutines.suspendCancellableCoroutine
import org.json.JSONObject
import tv.athena.klog.api.KLog
import tv.athena.live.api.IDataCallback
import tv.athena.live.api.broadcast.IBroadcastComponentApi
import tv.athena.live.api.broadcast.bean.StartLiveParams
import tv.athena.live.api.channel.IChannelService
import kotlin.coroutines.resume
import kotlin.coroutines.resumeWithException

/**
 * 与 live sdk 交互的 repository
 */
class LiveSdkRepository {

    /**
     * Resolved once on first use and cached, null included. While the cached value is null, the
     * broadcastApi getter reads the instance again.
     */
    private val broadcastApiLazy = lazy {
        LiveMidPlatformImpl.instance.broadcastApi
    }
    private val broadcastApi: IBroadcastComponentApi?
        get() = broadcastApiLazy.value ?: LiveMidPlatformImpl.instance.broadcastApi

    companion object {
        /**
         * Used by the createLive and joinLive logs; the other callbacks log under a separate
         * literal tag.
         */
        private const val TAG = "alllive LiveSdkRepository"
    }

    /**
     * createLive
     */
    class CreateLiveCallback(
        private val continuation: CancellableContinuation<Int?>
    ) : IDataCallback<Int> {

        /**
         * Passes the SDK's integer result to createLive's caller unchanged.
         */
        override fun onDataLoaded(result: Int) {
            KLog.i(TAG, "createLive onDataLoaded $result")
            continuation.resume(result)
        }

        /**
         * desc is parsed as JSON carrying exitType and limitToTime; optInt and optLong give 0 for
         * missing keys, and a desc that is not JSON also sets both to 0, leaving errorCode alone
         * to pick the branch.
         */
        override fun onDataNotAvailable(errorCode: Int, desc: String) {
            KLog.i(TAG, "createLive errorCode = $errorCode,desc = $desc")
            var exitType: Int
            var limitToTime: Long
            try {
                val jsonObject = JSONObject(desc)
                exitType = jsonObject.optInt("exitType")
                limitToTime = jsonObject.optLong("limitToTime")
            } catch (e: Exception) {
                exitType = 0
                limitToTime = 0
            }
            // Examples: errorCode 2 shows the fixed ban text and resumes null; errorCode 5 with
            // exitType 4 shows the ban text with formatLimitTime(limitToTime) and resumes null;
            // errorCode 5 with exitType 0 resumes 5. Null therefore means the failure was already
            // reported by a toast.
            if (exitType == 4 || errorCode == 2) {
                var tips: String
                // When errorCode is 2 and exitType is also 4, errorCode 2 wins and the time is not
                // shown.
                if (errorCode == 2) {
                    tips = AppEnv.sActivity.getString(R.string.ban_tmmd_enter_room_10)
                } else {
                    tips = AppEnv.sActivity.getString(
                        R.string.ban_tmmd_enter_room,
                        formatLimitTime(limitToTime)
                    )
                }
                ToastUtils.showAppToast(tips)
                continuation.resume(null)
            } else {
                continuation.resume(errorCode)
            }
        }
    }

    /**
     * joinLive
     */
    class JoinLiveCallback(
        private val continuation: CancellableContinuation<Int?>
    ) : IDataCallback<IChannelService.EnterChannelResult> {

        /**
         * A null result becomes -1, so joinLive's caller still receives an int.
         */
        override fun onDataLoaded(result: IChannelService.EnterChannelResult?) {
            KLog.i(TAG, "joinLive result = $result")
            val resultInt = result?.code ?: -1
            continuation.resume(resultInt)
        }

        /**
         * Failure resumes normally with the error code instead of throwing. joinLive hands back
         * result codes and error codes alike as plain ints.
         */
        override fun onDataNotAvailable(errorCode: Int, desc: String) {
            KLog.i(TAG, "joinLive errorCode = $errorCode,desc = $desc")
            continuation.resume(errorCode)
        }
    }

    class UpdateGlobalAudioCallback(
        private val continuation: CancellableContinuation<Int?>
    ) : IDataCallback<LpfMedia.UpdateGlobalAudioStatusResp> {

        /**
         * Success resumes with the response code. Failure resumes with Throwable(desc), so callers
         * of updateGlobalMute need to catch.
         */
        override fun onDataLoaded(result: LpfMedia.UpdateGlobalAudioStatusResp) {
            KLog.i("alllive MiddleViewModel", "doMuteAll onDataLoaded $result")
            continuation.resume(result.code)
        }

        override fun onDataNotAvailable(errorCode: Int, desc: String) {
            KLog.i("alllive MiddleViewModel", "onDataNotAvailable errorCode = $errorCode, desc = $desc")
            continuation.resumeWithException(Throwable(desc))
        }
    }

    /**
     * Only logs; stopLiveIfOwner neither waits for nor returns any outcome.
     */
    class EndLiveCallback : IDataCallback<LpfMedia.EndLiveResp> {

        override fun onDataLoaded(result: LpfMedia.EndLiveResp) {
            KLog.i("alllive MiddleViewModel", "closeMic onDataLoaded $result")
        }

        override fun onDataNotAvailable(errorCode: Int, desc: String) {
            KLog.i("alllive MiddleViewModel", "closeMic errorCode = $errorCode,desc = $desc")
        }
    }

    class StartTakeMicCallback(
        private val continuation: CancellableContinuation<Int?>
    ) : IDataCallback<Int> {

        override fun onDataLoaded(result: Int) {
            KLog.i("alllive MiddleViewModel", "startTakeMic onDataLoaded $result")
            continuation.resume(result)
        }

        /**
         * errorCode 2 shows the take-mic failure text and any other code shows the generic server
         * error. Both paths then throw Throwable(desc) into startTakeMic's caller.
         */
        override fun onDataNotAvailable(errorCode: Int, desc: String) {
            KLog.i("alllive MiddleViewModel", "startTakeMic errorCode = $errorCode,desc = $desc")
            if (errorCode == 2) {
                Toaster.show(
                    AppEnv.sActivity.getString(
                        R.string.live_take_mic_fail_tip
                    )
                )
            } else {
                toastStringRes(R.string.server_error)
            }
            continuation.resumeWithException(Throwable(desc))
        }
    }


    /**
     * isOpen chooses between the open and mute strings. showToast false suppresses the toasts, but
     * the resumed code or exception stays the same.
     */
    class UpdateUserAudioCallback(
        private val continuation: CancellableContinuation<Int?>,
        private val isOpen: Boolean,
        private val showToast: Boolean
    ) : IDataCallback<LpfMedia.UpdateUserAudioControlStatusResp> {

        override fun onDataLoaded(result: LpfMedia.UpdateUserAudioControlStatusResp) {
            KLog.i("alllive MiddleViewModel", "doBlockAudio onDataLoaded $isOpen $result")
            if (showToast) {
                Toaster.show(
                    AppEnv.sActivity.getString(
                        if (isOpen) {
                            R.string.live_open_success
                        } else {
                            R.string.live_mute_success
                        }
                    )
                )
            }
            continuation.resume(result.code)
        }

        override fun onDataNotAvailable(errorCode: Int, desc: String) {
            KLog.i("alllive MiddleViewModel", "doBlockAudio errorCode = $errorCode, desc = $desc")
            if (showToast) {
                Toaster.show(
                    AppEnv.sActivity.getString(
                        if (isOpen) {
                            R.string.live_open_fail
                        } else {
                            R.string.live_mute_fail
                        }
                    )
                )
            }
            continuation.resumeWithException(Throwable(desc))
        }
    }

    class ChangeMediaTypeCallback(
        private val continuation: CancellableContinuation<Int?>,
        private val showToast: Boolean
    ) : IDataCallback<LpfMedia.UpdateMediaTypeResp> {

        override fun onDataLoaded(result: LpfMedia.UpdateMediaTypeResp) {
            KLog.i("alllive MiddleViewModel", "doChangeMediaType onDataLoaded $result")
            continuation.resume(result.code)
        }

        /**
         * The server-error toast depends on showToast, and the exception is thrown in either case.
         */
        override fun onDataNotAvailable(errorCode: Int, desc: String) {
            KLog.i("alllive MiddleViewModel", "doChangeMediaType errorCode = $errorCode, desc = $desc")
            if (showToast) {
                toastStringRes(R.string.server_error)
            }
            continuation.resumeWithException(Throwable(desc))
        }
    }

    /**
     * The default room name "Study Room" is used when name is null. The cancellation handler only
     * logs and does not withdraw the SDK request.
     */
    suspend fun createLive(name: String?): Int? {
        return suspendCancellableCoroutine<Int?> { continuation ->
            continuation.invokeOnCancellation {
                KLog.i(TAG, "createLive invokeOnCancellation: cancel the request.")
            }
            // Initializes the component manager with 0L before the start request is built and
            // sent.
            LiveMidPlatformImpl.instance.initLiveRoomComponentManager(0L)
            val startLiveParams = StartLiveParams(
                name ?: "Study Room", //房间名称
                "",
                "",
                EvneLorManager.instance.getCurrentUser().uid, //主播UID
                1,
                null,
                2,
                3,
                CreateLiveCallback(continuation)
            )
            // Reads broadcastApi from the instance after the init call above rather than through
            // the cached getter. It sets the remote play type before startLive on the same object.
            LiveMidPlatformImpl.instance.broadcastApi?.apply {
                setRemotePlayType(1)
                startLive(startLiveParams)
            }
        }
    }

    suspend fun joinLive(liveId: Long): Int? {
        return suspendCancellableCoroutine<Int?> { continuation ->
            continuation.invokeOnCancellation {
                KLog.i(TAG, "joinLive invokeOnCancellation: cancel the request.")
            }
            // enterChannel below receives mLiveRoomComponentManager, which is read after this init
            // with liveId.
            LiveMidPlatformImpl.instance.initLiveRoomComponentManager(liveId)
            LiveMidPlatformImpl.instance.broadcastApi?.apply {
                setRemotePlayType(1)
            }
            // The channel id is liveId in decimal, e.g. 1024L becomes "1024". This call does not
            // depend on broadcastApi, so it runs even when that API is null.
            ChannelEnterHelper.enterChannel(
                LiveMidPlatformImpl.instance.mLiveRoomComponentManager,
                EvneLorManager.instance.getCurrentUser().uid, //用户id
                "todo_getUserName()", //用户名
                liveId.toString(), //频道id
                "",
                "",
                "",
                "",
                JoinLiveCallback(continuation)
            )
        }
    }

    suspend fun updateGlobalMute(
        roomId: Long,
        isMuteAll: Boolean
    ): Int? {
        return suspendCancellableCoroutine<Int?> { continuation ->
            KLog.i("alllive MiddleViewModel", "doMuteAll isMuteAll=$isMuteAll")
            // isMuteAll true sends audio status 0 and false sends 2.
            broadcastApi?.updateGlobalAudioStatus(
                roomId,
                if (isMuteAll) {
                    0
                } else {
                    2
                },
                1,
                UpdateGlobalAudioCallback(continuation)
            )
        }
    }

    /**
     * 结束直播
     *
     */
    fun stopLiveIfOwner(uid: Long) {
        // stopLive is called only when uid equals the current user's uid; any other uid does
        // nothing.
        val isMyself = uid == EvneLorManager.instance.getCurrentUser().uid
        if (isMyself) {
            broadcastApi?.stopLive(null, false, EndLiveCallback())
        }
    }

    suspend fun startTakeMic(
        roomId: Long,
        micType: Int // 为 0 时使用 1、2、3、4
    ): Int? {
        // The room id is passed as a string, and the mic list depends on micType.
        return suspendCancellableCoroutine { continuation ->
            val params = StartLiveParams(
                EvneLorManager.instance.getCurrentUser().uid,
                1,
                roomId.toString(),
                if (micType == 0) {
                    // micType 0 expands to all four mic types; any other value, e.g. 3, is sent
                    // alone as [3].
                    intArrayOf(1, 2, 3, 4)
                } else {
                    intArrayOf(micType)
                },
                "",
                null,
                3,
                StartTakeMicCallback(continuation)
            )
            broadcastApi?.startLive(params)
        }
    }

    suspend fun changeMediaType(
        mediaType: Int,
        showToast: Boolean = true
    ): Int? {
        // The request always targets the current user's uid. showToast controls only the failure
        // toast.
        return suspendCancellableCoroutine { continuation ->
            broadcastApi?.changeLiveMediaType(
                mediaType,
                EvneLorManager.instance.getCurrentUser().uid,
                ChangeMediaTypeCallback(continuation, showToast)
            )
        }
    }

    suspend fun setUserAudioControl(
        isOpen: Boolean,
        roomId: Long,
        userId: Long,
        showToast: Boolean = true
    ): Int? {
        return suspendCancellableCoroutine { continuation ->
            broadcastApi?.updateUserAudioControlStatus(
                roomId,
                userId,
                if (!isOpen) {
                    1
                } else {
                    0
                },
                1,
                UpdateUserAudioCallback(continuation, isOpen, showToast)
            )
        }
    }
}
