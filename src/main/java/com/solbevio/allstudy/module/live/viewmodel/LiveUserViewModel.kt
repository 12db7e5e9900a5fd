/*
 * Runs the live module's user actions (fetching a user's info, follow and unfollow, adding or
 * removing a partner, blocking and reporting) against LiveUserRepository and publishes results and
 * progress through MutableLiveData for the screen to observe. Each action launches in
 * viewModelScope inside a 10-second withTimeoutOrNull, and a catch block turns errors and timeouts
 * into a toast. Fetch, follow and partner actions toggle isLoading, while block and report actions
 * toggle isBusy. Ordinary cancellation, such as the ViewModel being cleared, is rethrown, so the
 * flag is not reset on that path.
 */
package com.solbevio.allstudy.module.live.viewmodel

import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.ViewModel
import androidx.lifecycle.viewModelScope
import com.solbevio.allstudy.R
import com.solbevio.allstudy.module.live.helper.showToast
import com.solbevio.allstudy.module.live.repository.BaseUserInfo
import com.solbevio.allstudy.module.live.repository.LiveUserRepository
import com.solbevio.allstudy.module.live.repository.RealUserInfo
import com.solbevio.allstudy.module.user.bean.FollowStatus
import com.yy.evnelor.component.http.KoBean
import com.yy.evnelor.utils.ToastUtils
import shared.core.kit.logging.logger.Logger2
import lib.base.kit.widget.LoadingDialog2
import kotlinx.coroutines.CancellationException
import kotlinx.coroutines.TimeoutCancellationException
import kotlinx.coroutines.launch
import kotlinx.coroutines.withTimeoutOrNull

/**
 * @Description: 用户信息
 */
class LiveUserViewModel : ViewModel() {
    companion object {
        private const val L_TAG = "alllive LiveUserViewModel"
    }

    /**
     * The repository is built lazily, on the first request that needs it.
     */
    private val userRepo: LiveUserRepository by lazy {
        LiveUserRepository()
    }

    /**
     * Set to true whenever a partner request gets a response, whatever its code; nothing here sets
     * it back to false.
     */
    val partnerResult: MutableLiveData<Boolean> = MutableLiveData(false)
    val isBusy: MutableLiveData<Boolean> = MutableLiveData(false)
    val isLoading: MutableLiveData<Boolean> = MutableLiveData(false)

    val followStatus = MutableLiveData<KoBean<FollowStatus>>()

    val realUserInfo = MutableLiveData<RealUserInfo?>()//用于刷新界面，数据返回前为null
    val baseUserInfo = MutableLiveData<BaseUserInfo?>()

    /**
     * postValue lets this be called from any thread, but the value reaches observers
     * asynchronously.
     */
    fun setBaseUserInfo(info: BaseUserInfo?) {
        baseUserInfo.postValue(info)
    }

    /**
     * Uses setValue, so this must run on the main thread. baseUserInfo and partnerResult are left
     * untouched.
     */
    fun clearData() {
        Logger2.log(L_TAG) { "clearData" }
        realUserInfo.value = null
        isBusy.value = false
        isLoading.value = false
        followStatus.value = null
    }

    fun requestUserInfo(uid: Long?) {
        Logger2.log(L_TAG) { "requestUserInfo $uid" }
        viewModelScope.launch() {
            // A timeout throws TimeoutCancellationException inside the block, which the catch
            // below handles, so a slow server ends with the error toast and the flag reset.
            withTimeoutOrNull(10000) {
                try {
                    isLoading.postValue(true)
                    val result =
                        userRepo.getUserInfo(
                            uid
                        )
                    realUserInfo.postValue(result)
                } catch (e: Throwable) {
                    // Rethrowing keeps structured cancellation working; only timeouts and real
                    // failures fall through to the toast.
                    if (e is CancellationException && e !is TimeoutCancellationException) throw e
                    showToast(R.string.server_error)
                }
                // Runs after both success and a handled error, so the spinner clears either way.
                isLoading.postValue(false)
            }
        }
    }

    fun followOrUnFollowSomeOne(uid: Long, operation: Int) {
        // Only 0 means follow; any other value, for example 1 or 5, sends "unfollow".
        val type = if (operation == 0) {
            "follow"
        } else {
            "unfollow"
        }
        Logger2.log(L_TAG) { "followOrUnFollowSomeOne $uid $type" }
        viewModelScope.launch() {
            withTimeoutOrNull(10000) {
                try {
                    isLoading.postValue(true)
                    val result =
                        userRepo.followOrUnFollow(
                            uid,
                            type
                        )
                    followStatus.postValue(result)
                } catch (e: Throwable) {
                    if (e is CancellationException && e !is TimeoutCancellationException) throw e
                    showToast(R.string.server_error)
                }
                isLoading.postValue(false)
            }
        }
    }

    // 添加或解除搭档
    fun operatePartner(uid: Long, partnerStatus: Int, confirmAdd: Boolean = false) {
        Logger2.log(L_TAG) { "operatePartner $uid $partnerStatus" }
        // Statuses 0 and 3 add a partner and 2 removes one; any other status is only logged and
        // starts no request.
        if (partnerStatus == 0 || partnerStatus == 3 || partnerStatus == 2) {
            viewModelScope.launch() {
                withTimeoutOrNull(10000) {
                    try {
                        isLoading.postValue(true)
                        val result = if (partnerStatus == 2) {
                            userRepo.deletePartner(uid)
                        } else {
                            userRepo.addPartner(uid, confirmAdd)
                        }
                        // The loading dialog is hidden once a response arrives, and also on the
                        // catch path.
                        LoadingDialog2.setShowing(false)
                        partnerResult.postValue(true)
                        // A null result shows no toast. Code 0 shows the success text for the
                        // chosen action, 10006 stays silent, and any other code shows the server's
                        // own message.
                        result?.let {
                            if (result.code == 0) {
                                if (partnerStatus == 2) {
                                    showToast(R.string.break_success)
                                } else {
                                    showToast(R.string.invite_success)
                                }
                            } else if(result.code != 10006){
                                ToastUtils.showAppToast(result.msg)
                            }
                        }
                    } catch (e: Throwable) {
                        // The dialog is hidden before the cancellation check, so it is dismissed
                        // even when the coroutine is cancelled.
                        LoadingDialog2.setShowing(false)
                        if (e is CancellationException && e !is TimeoutCancellationException) throw e
                        showToast(R.string.server_error)
                    }
                    isLoading.postValue(false)
                }

            }
        }
    }

    fun doBlock(uid: Long, isBlock: Boolean, sid: Long) {
        Logger2.log(L_TAG) { "doBlock $uid isBlock=$isBlock" }
        viewModelScope.launch() {
            withTimeoutOrNull(10000) {
                try {
                    isBusy.postValue(true)
                    // isBlock is the current state: true sends "unblock" and false sends "block".
                    val operation = if (!isBlock) {
                        "block"
                    } else {
                        "unblock"
                    }
                    // The result is not inspected; a success toast appears whenever the call
                    // returns without throwing.
                    val result =
                        userRepo.operateBlock(
                            uid,
                            operation,
                            sid
                        )
                    if (isBlock) {
                        showToast(R.string.unblock_success)
                    } else {
                        showToast(R.string.block_success)
                    }
                } catch (e: Throwable) {
                    if (e is CancellationException && e !is TimeoutCancellationException) throw e
                    // The failure toast matches the attempted action, so an unblock attempt
                    // reports unblock_fail.
                    if (isBlock) {
                        showToast(R.string.unblock_fail)
                    } else {
                        showToast(R.string.block_fail)
                    }
                }
                isBusy.postValue(false)
            }

        }
    }

    /**
     * Uses isBusy instead of isLoading, and shows only a toast because no result is stored.
     */
    fun reportUser(uid: Long) {
        Logger2.log(L_TAG) { "reportUser $uid" }
        viewModelScope.launch() {
            withTimeoutOrNull(10000) {
                try {
                    isBusy.postValue(true)
                    userRepo.reportUser(
                        uid
                    )
                    showToast(R.string.report_success)
                } catch (e: Throwable) {
                    if (e is CancellationException && e !is TimeoutCancellationException) throw e
                    showToast(R.string.report_fail)
                }
                isBusy.postValue(false)
            }

        }
    }

    fun reportRoom(sid: Long, type: String) {
        Logger2.log(L_TAG) { "reportRoom $sid type=$type" }
        viewModelScope.launch() {
            withTimeoutOrNull(10000) {
                try {
                    isBusy.postValue(true)
                    // The type string is passed to the repository unchanged, and the outcome is
                    // shown only as a success or failure toast.
                    userRepo.reportRoom(
                        sid,
                        type
                    )
                    showToast(R.string.report_success)
                } catch (e: Throwable) {
                    if (e is CancellationException && e !is TimeoutCancellationException) throw e
                    showToast(R.string.report_fail)
                }
                isBusy.postValue(false)
            }

        }
    }
}
