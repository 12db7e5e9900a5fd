/*
 * Backs the home screen by exposing LiveData for the room list, load status, loading flags,
 * network error, a one-time quick-create tip, user info and a rotating danmaku text, much of it
 * forwarded straight from HomeRepository and UserInfoRepository. The room actions quicklyGetRoom,
 * enterRoom and createLive each run in viewModelScope under a timeout. Each one raises
 * joinLoading, calls a repository, and turns the result into toasts, a post to roomIdData or a
 * call to startLive. Both quicklyGetRoom and enterRoom end in joinLive, which debounces calls
 * within one second and rejects sid values of zero or below. The class only gets its network and
 * danmaku behaviour once it is added as an observer to a lifecycle: create and destroy add and
 * remove the network listener, resume rechecks the network and starts the danmaku loop, and pause
 * stops it. addDanmaku queues messages in _danmakuList, and a single looping job moves one message
 * per interval into danmakuText.
 */
package com.solbevio.allstudy.module.home

import androidx.lifecycle.Lifecycle
import androidx.lifecycle.LifecycleObserver
import androidx.lifecycle.LiveData
import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.OnLifecycleEvent
import androidx.lifecycle.ViewModel
import androidx.lifecycle.viewModelScope

import com.solbevio.allstudy.R
import com.solbevio.allstudy.module.home.helper.HomeConfig
import com.solbevio.allstudy.module.home.model.CheckRoomStatusData
import com.solbevio.allstudy.module.home.model.RoomItemData
import com.solbevio.allstudy.module.home.model.RoomListData
import com.solbevio.allstudy.module.home.repository.HomeRepository
import com.solbevio.allstudy.module.home.repository.LoadStatus
import com.solbevio.allstudy.module.live.helper.formatLimitTime
import com.solbevio.allstudy.module.live.helper.showLiveToast
import com.solbevio.allstudy.module.live.repository.LiveSdkRepository
import com.solbevio.allstudy.module.live.sdk.LiveMidPlatformImpl
import com.solbevio.allstudy.module.main.HomeFragment
import com.solbevio.allstudy.module.user.bean.UserInfoData
import com.solbevio.allstudy.module.user.repo.UserInfoRepository
import com.yy.evnelor.manager.NavManager
import com.yy.evnelor.manager.EvneLorManager
import com.yy.evnelor.model.LiveParams
import com.yy.evnelor.utils.ToastUtils
import com.yy.evnelor.utils.network.NetworkChangeListener

import lib.app.module.home.data.remote.danmaku.DanmakuMessage
import shared.core.kit.AppEnv
import network.util.NetworkUtils2

import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.Job
import kotlinx.coroutines.delay
import kotlinx.coroutines.launch
import kotlinx.coroutines.withTimeoutOrNull

import tv.athena.config.manager.AppConfig
import tv.athena.klog.api.KLog

class HomeViewModel : ViewModel(), LifecycleObserver {

    companion object {
    }

    /**
     * Created on first use, which can happen through the userInfo getter because it reads this
     * repository's LiveData.
     */
    val userInfoRepository: UserInfoRepository by lazy { UserInfoRepository() }

    //join room loading
    val joinLoading = MutableLiveData(false)
    //sid of a room found dismissed
    val roomIdData = MutableLiveData<Long>()
    /**
     * True while NetworkUtils2 reports no network; written only by checkNetWorking.
     */
    private val networkErrorData = MutableLiveData(false)
    /**
     * Goes true for about two seconds when checkQuickCreateTip decides to show the tip.
     */
    private val quickCreateTipData = MutableLiveData(false)

    val liveStatus = MutableLiveData(-1)

    val enterRoomLoading = MutableLiveData(false)

    val roomLoading = MutableLiveData(false)

    /**
     * Holds the text of the danmaku currently shown, or "" once the queue has been idle for a full
     * interval.
     */
    val danmakuText = MutableLiveData<String>()

    val networkError: LiveData<Boolean>
        get() = networkErrorData

    val quickCreateTip: LiveData<Boolean>
        get() = quickCreateTipData

    /**
     * Getters like this one read homeRepository on each access, so it does not matter that the
     * field is declared further down.
     */
    val bannerText: LiveData<String>
        get() = homeRepository.guideTip

    val loadStatus: LiveData<LoadStatus>
        get() = homeRepository.loadStatus

    private val liveSdkRepository = LiveSdkRepository()

    private val homeRepository = HomeRepository()

    val roomList: LiveData<RoomListData>
        get() = homeRepository.roomListData
    /**
     * Kept only so callers can store and read back a room; nothing else in this class reads it.
     */
    private var roomItem: RoomItemData? = null

    //user info data
    val userInfo: LiveData<Pair<UserInfoData?, String?>>
        get() = userInfoRepository.useInfoLiveData

    /**
     * A single lazy instance is used so that removeListener in onDestroy is given the same object
     * that onCreate added.
     */
    val networkChangeListener by lazy {
        object : NetworkChangeListener() {
            override fun onChange(type: Int) {
                checkNetWorking()
            }
        }
    }

    @OnLifecycleEvent(value = Lifecycle.Event.ON_CREATE)
    private fun onCreate() {
        NetworkUtils2.addListener(networkChangeListener)
    }

    @OnLifecycleEvent(value = Lifecycle.Event.ON_DESTROY)
    private fun onDestroy() {
        NetworkUtils2.removeListener(networkChangeListener)
    }

    /**
     * Cancels the danmaku loop while the screen is paused; onResume starts a new one.
     */
    @OnLifecycleEvent(value = Lifecycle.Event.ON_PAUSE)
    private fun onPause() {
        startDanmaku(false)
    }

    @OnLifecycleEvent(value = Lifecycle.Event.ON_RESUME)
    private fun onResume() {
        // Network state may have changed while paused, so the error flag and the tip are
        // re-evaluated.
        checkNetWorking()
        startDanmaku(true)
    }

    fun hideQuickCreateTip(){
        quickCreateTipData.postValue(false)
    }

    /**
     * The repository call runs inside runCatching, so an exception turns into the onFailure branch
     * instead of escaping the coroutine, and the whole block is bounded by a 10-second timeout.
     */
    fun quicklyGetRoom() {
        viewModelScope.launch {
            withTimeoutOrNull(10000L) {
                runCatching {
                    joinLoading.postValue(true)
                    KLog.i("alllive HomeViewModel", "quicklyGetRoom running")
                    homeRepository.quicklyGetRoom()
                }.onSuccess {
                    KLog.i("alllive HomeViewModel", "quicklyGetRoom onSuccess ${it}")
                    // A null result becomes sid 0, which joinLive turns into a server-error toast.
                    joinLive(it?.sid ?: 0, it?.title)
                }.onFailure {
                    KLog.i("alllive HomeViewModel", "quicklyGetRoom onFailure $it")
                    joinLoading.postValue(false)
                }
            }
        }
    }

    fun setNetworkState(networkAvailable: Boolean) {
        homeRepository.loadRoomList(networkAvailable)
    }

    fun fetchUserInfo() {
        // Fetches info for the uid of the currently logged-in account; the result arrives through
        // userInfo.
        userInfoRepository.getUserInfo(EvneLorManager.accountProvider().uid)
    }

    /**
     * Shows the tip only when the network is up, the HomeConfig flag says it was never shown, and
     * the current fragment is HomeFragment.
     */
    fun checkQuickCreateTip() {
        if (NetworkUtils2.isNetworkAvailable(AppEnv.sActivity)) {
            if (!HomeConfig.getHasShowQuickCreateTip() && NavManager.currentFragment() is HomeFragment) {
                // The flag is set before the tip is posted, so later network changes or resumes do
                // not show it again.
                HomeConfig.setHasShowQuickCreateTip(true)
                viewModelScope.launch {
                    quickCreateTipData.postValue(true)
                    delay(2000)
                    quickCreateTipData.postValue(false)
                }
            }
        }
    }

    /**
     * Called from onResume and from every network change callback.
     */
    private fun checkNetWorking() {
        viewModelScope.launch {
            // setValue must run on the main thread; launching in viewModelScope does that.
            networkErrorData.value = !NetworkUtils2.isNetworkAvailable(AppEnv.sActivity)
        }
        // The tip is only considered while the app is in the foreground.
        if (!AppEnv.isBackground()) {
            checkQuickCreateTip()
        }
    }


    /**
     * Time in ms of the last joinLive attempt that got past the debounce check.
     */
    private var lastJoinTime = 0L

    private fun joinLive(sid: Long, topic: String?) {
        // For example, a second call 600 ms after the first is dropped, and its loading flag is
        // cleared.
        if (System.currentTimeMillis() - lastJoinTime < 1000) {
            KLog.i("alllive HomeViewModel", "joinLive too fast")
            joinLoading.postValue(false)
            return
        }
        // This is recorded before the sid check, so a rejected sid also starts a new one-second
        // window.
        lastJoinTime = System.currentTimeMillis()
        if (sid <= 0) {
            joinLoading.postValue(false)
            showLiveToast(R.string.server_error)
            return
        }
        viewModelScope.launch {
            withTimeoutOrNull(10000L) {
                runCatching {
                    joinLoading.postValue(true)
                    KLog.i("alllive HomeViewModel", "joinLive running")
                    liveSdkRepository.joinLive(sid)
                }.onSuccess {
                    KLog.i("alllive HomeViewModel", "joinLive onSuccess ${it}")
                    // A result of 5 is handled the same way enterRoom handles a dismissed room: a
                    // toast, the sid posted to roomIdData, and the platform state cleared.
                    if (it == 5) {
                        showLiveToast(R.string.enter_room_fail_by_dismiss)
                        roomIdData.postValue(sid)
                        LiveMidPlatformImpl.onCleared()
                    } else {
                        EvneLorManager.liveProvider().startLive(LiveParams(sid, topic))
                    }
                }.onFailure {
                    LiveMidPlatformImpl.onCleared()
                    KLog.i("alllive HomeViewModel", "joinLive onFailure $it")
                    showLiveToast(R.string.server_error)
                }
                // Runs after either branch, so loading ends whether the join succeeded or failed.
                joinLoading.postValue(false)
            }
        }
    }

    /**
     * Uses a 15-second timeout, longer than the other room actions.
     */
    fun createLive(topic: String?) {
        viewModelScope.launch {
            withTimeoutOrNull(15000L) {
                runCatching {
                    joinLoading.postValue(true)
                    KLog.i("alllive HomeViewModel", "createLive running")
                    liveSdkRepository.createLive(topic)
                }.onSuccess {
                    KLog.i("alllive HomeViewModel", "createLive onSuccess ${it}")
                    when (it) {
                        0 -> {
                            // The live is started with sid 0 and the given topic.
                            EvneLorManager.liveProvider().startLive(LiveParams(0, topic))
                        }
                        4 -> {
                            showLiveToast(R.string.create_room_fail_by_invole)
                            LiveMidPlatformImpl.onCleared()
                        }
                        else -> {
                            // A null result clears the platform without showing any toast.
                            if (null != it) {
                                showLiveToast(R.string.server_error)
                            }
                            LiveMidPlatformImpl.onCleared()
                        }
                    }
                }.onFailure {
                    showLiveToast(R.string.server_error)
                    LiveMidPlatformImpl.onCleared()
                    KLog.i("alllive HomeViewModel", "c onFailure $it")
                }
                joinLoading.postValue(false)
            }
        }
    }

    fun getRoomItem(): RoomItemData? = roomItem

    fun setRoomItem(roomItemData: RoomItemData?) {
        this.roomItem = roomItemData
    }

    /**
     * Checks the room status before joining; on status 0 joinLive takes over and manages
     * joinLoading itself.
     */
    fun enterRoom(sid: Long, topic: String?) {
        viewModelScope.launch {
            withTimeoutOrNull(10000L) {
                runCatching {
                    joinLoading.postValue(true)
                    KLog.i("alllive HomeViewModel", "enterRoom running sid=$sid topic=$topic")
                    homeRepository.checkRoomStatus(sid)
                }.onSuccess {
                    KLog.i("alllive HomeViewModel", "enterRoom onSuccess ${it}")
                    if (it?.code == 0) {
                        val result = it.result as CheckRoomStatusData
                        when (result.status) {
                            0 -> {
                                joinLive(result.sid, topic)
                            }
                            1 -> {
                                showLiveToast(R.string.enter_room_fail_by_dismiss)
                                roomIdData.postValue(result.sid)
                                joinLoading.postValue(false)
                            }
                            2 -> {
                                showLiveToast(R.string.enter_room_fail_by_blacklist)
                                joinLoading.postValue(false)
                            }
                        }
                    } else if (it?.code == 10008) {
                        val result = it.result as CheckRoomStatusData
                        ToastUtils
                            .showAppToast(
                                AppEnv.sActivity.getString(
                                    R.string.ban_tmmd_enter_room,
                                    formatLimitTime(result.limitToTime)
                                )
                            )
                        joinLoading.postValue(false)
                    } else {
                        joinLoading.postValue(false)
                        showLiveToast(R.string.server_error)
                    }
                }.onFailure {
                    KLog.i("alllive HomeViewModel", "enterRoom onFailure $it")
                    joinLoading.postValue(false)
                    showLiveToast(R.string.server_error)
                }
            }
        }
    }

    /**
     * The current danmaku loop; startDanmaku replaces it.
     */
    private var danmakuJob: Job? = null

    /**
     * When the queue is empty, new messages arrive and the display is idle, the loop is restarted
     * so the first message shows at once instead of after up to one interval. Otherwise the
     * messages are only appended. For example, with a 30-second interval and the last message
     * shown 10 seconds ago, they wait for the running loop.
     */
    fun addDanmaku(danmakuList: List<DanmakuMessage>) {
        KLog.i("alllive HomeViewModel", "addDanmaku ${danmakuList.size} ${_danmakuList.size}")
        if (_danmakuList.size == 0 && danmakuList.isNotEmpty() && isDanmakuIdle()) {
            _danmakuList.addAll(danmakuList)
            startDanmaku(true)
        } else {
            _danmakuList.addAll(danmakuList)
        }
    }

    /**
     * Cancels any running loop first, so that at most one loop started here is active at a time.
     */
    fun startDanmaku(start: Boolean) {
        danmakuJob?.let {
            if (it.isActive) {
                it.cancel()
            }
        }

        if (start) {
            // The loop runs in its own Job under viewModelScope, so the next startDanmaku call or
            // clearing the ViewModel stops it. It runs on the main thread, where _danmakuList is
            // also filled.
            danmakuJob = Job(viewModelScope.coroutineContext[Job]).apply {
                CoroutineScope(this + Dispatchers.Main).launch {
                    while (true) {
                        // Messages are only taken off the queue in the foreground, so anything
                        // queued in the background is kept until the app returns.
                        if (AppEnv.isForeground() && _danmakuList.size > 0) {
                            KLog.i("alllive HomeViewModel", "danmaku running size=${_danmakuList.size} ${_danmakuList[0].text}")
                            danmakuText.postValue(_danmakuList[0].text)
                            // The time is recorded when the last queued message is shown, so the
                            // text stays visible for a full interval before the idle check clears
                            // it.
                            if (_danmakuList.size == 1)
                                lastDanmakuTime = System.currentTimeMillis()
                            _danmakuList.removeAt(0)
                        }
                        if (_danmakuList.size == 0 && isDanmakuIdle()) {
                            danmakuText.postValue("")
                            // Resetting to 0 makes isDanmakuIdle true right away, so the next
                            // addDanmaku to an empty queue restarts the loop.
                            lastDanmakuTime = 0
                        }
                        delay(danmakuInterval)
                    }
                }
            }
        }
    }

    private var lastDanmakuTime = 0L
    private val _danmakuList = mutableListOf<DanmakuMessage>()
    /**
     * Reads home_message_interval from AppConfig in seconds, defaulting to 30, and converts it to
     * ms: 30 becomes 30000.
     */
    private val danmakuInterval by lazy { AppConfig.instance.getInt("home_message_interval", 30) * 1000L }

    /**
     * Idle once more than interval minus 2 ms has passed since lastDanmakuTime. With 30000 and a
     * last message at time t, it becomes idle after t + 29998, and it is always idle while
     * lastDanmakuTime is 0.
     */
    private fun isDanmakuIdle() = System.currentTimeMillis() - lastDanmakuTime > danmakuInterval - 2
}
