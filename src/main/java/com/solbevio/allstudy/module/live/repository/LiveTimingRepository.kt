package com.solbevio.allstudy.module.live.repository

import androidx.activity.viewModels
import androidx.lifecycle.MutableLiveData
import com.solbevio.allstudy.MainActivityViewModel
import com.solbevio.allstudy.R
import com.solbevio.allstudy.module.live.LiveFragment
import com.solbevio.allstudy.module.live.helper.TimingType
import com.solbevio.allstudy.module.live.helper.formatAsTimeClock
import com.solbevio.allstudy.module.live.timing.LiveTimingFragment
import com.solbevio.allstudy.module.setting.tomato.TomatoTimeConfig
import com.solbevio.allstudy.module.todo.model.TodoDetailEntity
import com.yy.evnelor.component.http.BaseBean
import com.yy.evnelor.component.http.ICallBack
import com.yy.evnelor.http.KoHttp
import com.yy.evnelor.manager.NavManager
import com.yy.evnelor.module.notification.NotificationController
import lib.app.module.live.timing.helper.TimingHelper
import common.app.feature.live.timing.report.TimingReporter
import base.common.core.config.ApiUrls as ApiConfig
import shared.account.session.UserSession
import shared.core.kit.logging.logger.Logger2
import shared.core.kit.AppEnv
import lib.base.kit.widget.LoadingDialog2 as LoadingDialog
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Job
import kotlinx.coroutines.delay
import kotlinx.coroutines.launch
import org.json.JSONObject
import tv.athena.config.manager.AppConfig

/**
 * 计时逻辑
 */
class LiveTimingRepository {

    /**
     * Ticks spent paused; reset to 0 on every startPause call.
     */
    private var tickCount = 0L // 暂停时记录时间
    private var pauseJob: Job? = null // 暂停
    private var runningJob: Job? = null // 正计时
    /**
     * Runs from tomatoSeconds down to -1; the tomato loop stops once it goes negative.
     */
    private var tomatoLeft = 0L // 倒计时剩余, 秒
    private var restLeft = 0L // 休息剩余时间
    private var tomatoJob: Job? = null // 番茄钟
    private var restJob: Job? = null
    var runningTime = 0L // 正计时
    private var currentTodo: TodoDetailEntity? = null
    var sessionId = 0L
    /**
     * Added to by the count-up and tomato-work loops, but only on ticks where timingType is
     * Running. It is reset by setCurrentTodo and sent as "duration" on finish.
     */
    var elapsed = 0L

    // 默认状态为自由计时
    val timingType = MutableLiveData<TimingType>(TimingType.FREE)
    /**
     * Server result code from the finish request, or -1 when the request fails or the body is
     * missing.
     */
    val finishResult = MutableLiveData<Int?>(null)
    /**
     * Remaining work or rest seconds; starts at -1, and 0 is posted when the whole cycle ends.
     */
    val countdownLive = MutableLiveData(-1L)
    val elapsedLive = MutableLiveData(0L)
    private val restLive = MutableLiveData(0L)
    val pauseTimeLive = MutableLiveData(0L) // 暂停时间
    val doneTomatoCount = MutableLiveData(-1)
    /**
     * Integer division sets the tick length. For example, speed 1 gives 1000 ms and speed 10 gives
     * 100 ms, so every "second" counted below is one tick.
     */
    private val tickMillis: Long =  1000L / TomatoTimeConfig.timingSpeed
    /**
     * Configured minutes converted to seconds; for example, 25 becomes 1500.
     */
    val tomatoSeconds: Long = TomatoTimeConfig.tomatoWorkTimeSp * 60L
    val restSeconds: Long = TomatoTimeConfig.tomatoShortTimeSp * 60L

    fun setCurrentTodo(currentTodo: TodoDetailEntity?) {
        this.currentTodo = currentTodo
        this.elapsed = 0;
    }

    /**
     * postValue applies on the main thread later, so the loops reading timingType.value may see
     * the old type for a moment. The listener is started with true only for Running.
     */
    fun setTimingType (type: TimingType) : Unit {
        Logger2.debug("alllive LiveTimingRepository") {
            "setTimingType $type"
        }
        TimingHelper.startListener(type == TimingType.Running);
        timingType.postValue(type)
    }

    /**
     * Always clears existing notifications. It posts the finish message only for an automatic
     * finish while the app is in the background.
     */
    private fun notifyTodoFinished(isFinishAll: Boolean) {
        NotificationController.getInstance().clear();
        if (AppEnv.isRunningInForeground() || !isFinishAll) {
            return
        }
        val finishTodo = AppEnv.context().getString(R.string.todo_timing_push_5);
        NotificationController.getInstance().post(finishTodo);
    }

    /**
     * 正计时的上限，超过之后执行一次自动停止
     */
    private val positiveMaxTime by lazy { AppConfig.instance().getInt("todo_positive_time", 5 * 3600) }

    /**
     * Cancels all four loops. startRest(false) also resets restLive to 0.
     */
    fun stopAll () {
        startPause(false);
        startRunning(false);
        startRunningTomato(false);
        startRest(false);

        NotificationController.getInstance().clear()
    }

    fun startRunning(isRunning: Boolean) {
        Logger2.debug("alllive LiveTimingRepository") {
            "startRunning isRunning=$isRunning"
        }

        // Cancels any earlier loop first, so a restart never leaves two loops counting the same
        // fields.
        runningJob?.let {
            if (it.isActive) it.cancel()
        }
        if (isRunning) {
            runningTime = 0
            setTimingType(TimingType.Running)
            runningJob = Job()
            // The scope holds only a Job and no dispatcher, so the loop runs on
            // Dispatchers.Default. That is why every LiveData update in this class uses postValue.
            CoroutineScope(runningJob!!).launch {
                while (true) {
                    Logger2.debug("alllive LiveTimingRepository") {
                        "startRunning running : $runningTime"
                    }
                    if (timingType.value == TimingType.Running) {
                        ++runningTime;
                        // Posts the value from before the increment, so the first tick shows 0
                        // (runningTime becomes 1, and 0 is posted).
                        postRunningTime(runningTime - 1, false)
                        ++elapsed;
                    }

                    // Defaults to 18000 ticks (5 * 3600) unless remote config overrides it.
                    // finishAllAndNotify cancels this job from inside, and the loop ends at the
                    // next delay.
                    if (runningTime > positiveMaxTime) {// 超过 负正计时长度，也停止一下，
                        finishAllAndNotify(true);
                    }

                    delay(tickMillis)
                }
            }
        }
    }

    /**
     * Order: stop the loop, mark the type FINISH, notify, report to the server, then post -1 to
     * elapsedLive.
     */
    fun finishAllAndNotify(auto: Boolean = false) {
        startRunning(false)

        setTimingType(TimingType.FINISH)
        notifyTodoFinished(auto)
        requestFinishTodoTask()
        elapsedLive.postValue(-1L)
    }

    private fun notifyHourElapsed(time: Long) {
        if (!AppEnv.isRunningInForeground()) {
            // Fires only on exact multiples of 3600; for example, 7200 posts the hour text "2".
            if (time % 3600L == 0L) {
                val hour = (time / 3600L).toString();
                NotificationController.getInstance().post(AppEnv.context().getString(R.string.todo_timing_push_4, hour));
            }
        }
    }

    fun startRunningTomato(isRunning: Boolean) {
        Logger2.debug("alllive LiveTimingRepository") {
            "startRunningTomato isRunning=$isRunning $tomatoLeft"
        }
        tomatoJob?.let {
            if (it.isActive) it.cancel()
        }
        if (isRunning) {
            // Every start restores the full work length. It does not resume from an earlier
            // remainder.
            tomatoLeft = tomatoSeconds
            setTimingType(TimingType.Running)

            tomatoJob = Job()
            CoroutineScope(tomatoJob!!).launch {
                while (true) {
                    Logger2.debug("alllive LiveTimingRepository") {
                        "startRunningTomato running : $tomatoLeft"
                    }

                    if (timingType.value == TimingType.Running) {
                        --tomatoLeft
                        // With 1500 left, the value becomes 1499 and 1500 is posted; the last tick
                        // posts 0 with tomatoLeft at -1.
                        postRunningTime(tomatoLeft + 1) // 距离在0000，剩余在-0001
                        ++elapsed
                    }

                    delay(tickMillis)
                    // Checked after the delay. Cancelling its own job does not stop the
                    // non-suspending finishTomatoTask call, and the break ends the loop.
                    if (tomatoLeft < 0) {
                        startRunningTomato(false)
                        finishTomatoTask()
                        break
                    }
                }
            }
        }
    }

    /**
     * Both branches start a rest period; they differ only in whether the notification text is the
     * last-tomato one.
     */
    private fun finishTomatoTask() {
        val tomatoCount = (doneTomatoCount.value ?: 0) + 1;
        Logger2.debug("alllive LiveTimingRepository") {
            "finishTomatoTask $tomatoCount ${currentTodo!!.tomatoNum}"
        }
        if (tomatoCount < currentTodo!!.tomatoNum) {
            setTimingType(TimingType.Rest);
            startRest(true)

            notifyTomatoDone(false)
        } else {
            setTimingType(TimingType.Rest);
            startRest(true)
            notifyTomatoDone(true);
        }
    }

    private fun notifyTomatoDone(isLast: Boolean) {
        if (!AppEnv.isRunningInForeground()) {
            val tomatoDone = if (isLast) AppEnv.context().getString(R.string.todo_timing_push_1)
            else {
                // The number shown is doneTomatoCount + 1, matching the tomato that just ended.
                val tickCount = ((doneTomatoCount.value ?: 0) + 1).toString()
                AppEnv.context().getString(R.string.todo_timing_push_2, tickCount);
            }
            NotificationController.getInstance().post(tomatoDone);
        }
    }

    fun startRest(isRest: Boolean) {
        Logger2.debug("alllive LiveTimingRepository") {
            "startRest isRest=$isRest"
        }
        restJob?.let {
            if (it.isActive) it.cancel()
        }

        if (isRest) {
            restLeft = restSeconds

            restJob = Job()
            CoroutineScope(restJob!!).launch {
                while (true) {
                    Logger2.debug("alllive LiveTimingRepository") {
                        "startRest running : $restLeft"
                    }
                    // Posts restSeconds down to 0, then the next tick calls finishTomatoRest,
                    // which calls startRest(false) and so cancels this job.
                    if (restLeft >= 0) {
                        --restLeft
                        postRunningTime(restLeft + 1) // 距离在0000，剩余在-0001
                    } else {
                        finishTomatoRest()
                    }
                    delay(tickMillis)
                }
            }
        } else {
            restLive.postValue(0L)
        }
    }

    /**
     * The default isForCount sends the time to countdownLive. false sends it to elapsedLive and
     * checks for the hourly notification. Negative times skip the ongoing-notification refresh.
     */
    private fun postRunningTime(time: Long, isForCount: Boolean = true) {
        println("dev_push " + time + " " + AppEnv.isRunningInForeground())
        if (time >= 0) {
            // 让常驻通知栏刷新，不至于被移除
            NotificationController.getInstance().updateOngoing(time.formatAsTimeClock())
        }

        if (isForCount) {
            countdownLive.postValue(time)
        } else {
            notifyHourElapsed(time)
            elapsedLive.postValue(time);
        }
    }

    fun finishTomatoAll() {
        startRest(false)
        startRunningTomato(false)
        doneTomatoCount.postValue(currentTodo?.tomatoNum ?: 1)
        setTimingType(TimingType.FINISH)
        countdownLive.postValue(0L)
        requestFinishTodoTask()
    }

    fun finishTomatoRest() {
        // The count goes up once per completed rest, not per work period.
        val count = (doneTomatoCount.value ?: 0) + 1;
        Logger2.debug("alllive LiveTimingRepository") {
            "finishTomatoRest $count"
        }
        doneTomatoCount.postValue(count)
        // The next tomato starts before startRest(false) below cancels the running rest job.
        if (count < currentTodo!!.tomatoNum) {
            notifyRestFinished(false)
            startRunningTomato(true)
        } else {
            setTimingType(TimingType.FINISH)
            notifyRestFinished(true);
            requestFinishTodoTask();
            // 交互上，让UI在 这里就置表0，并发结束接口
            countdownLive.postValue(0L)
        }

        startRest(false);
    }

    private fun notifyRestFinished(isFinishAll: Boolean) {
        // Clears existing notifications first, so the final rest message is the one left showing.
        if (isFinishAll) {// 记得把休息结束的通知使用竞争下
            NotificationController.getInstance().clear();
        }
        if (!AppEnv.isRunningInForeground()) {
            val restFinished = if (isFinishAll) AppEnv.context().getString(R.string.todo_timing_push_7)
            else AppEnv.context().getString(R.string.todo_timing_push_6);
            NotificationController.getInstance().post(restFinished);
        }
    }

    fun startPause(isPause: Boolean) {
        Logger2.debug("alllive LiveTimingRepository") {
            "startPause isPause=$isPause"
        }
        pauseJob?.let {
            if (it.isActive) it.cancel()
        }

        // Resets even when resuming, so each new pause counts from 0.
        tickCount = 0
        if (isPause) {
            pauseJob = Job()
            CoroutineScope(pauseJob!!).launch {
                while (true) {
                    Logger2.debug("alllive LiveTimingRepository") {
                        "startPause running : $tickCount"
                    }
                    // Posts 0, 1, 2, … one value per tick while paused.
                    pauseTimeLive.postValue(tickCount++)

                    delay(tickMillis)
                }
            }
        }
    }

    private fun requestFinishTodoTask() {
        if (currentTodo == null) {
            return
        }
        TimingReporter.setLastTotalTime(elapsed.toString())
        if (NavManager.getCurrentFragment() is LiveTimingFragment) {
            // 当前页面，是计时页面，展示加载
            LoadingDialog.show(true)
        }

        // "duration" is elapsed, the total counted in either count-up or tomato mode. "sid" is
        // whatever sessionId was set by the caller.
        val params = JSONObject()
                .put("logId", UserSession.getUid())
                .put("todoId", currentTodo?.id ?: 0L)
                .put("duration", elapsed)// Running 返回的总时间 番茄钟 返回的总时间
                .put("sid", sessionId)
                .put("serail", LiveFragment.pushMsgFlag)
        KoHttp.post(ApiConfig.finishTodoUrl(), params,
            object : ICallBack<BaseBean> {
                override fun onSuccess(data: BaseBean?) {
                    // Only code 0 turns on the main activity's loading state. The dialog is hidden
                    // on both success and failure.
                    finishResult.postValue(data?.code ?: -1)
                    if (data?.code == 0) {
                        NavManager.getCurrentFragment()?.let {
                            it.activity?.viewModels<MainActivityViewModel>()?.value?.setShowLoading(true);
                        }
                    }
                    LoadingDialog.show(false)
                }
                override fun onFailure(error: Throwable?) {
                    finishResult.postValue(-1)
                    LoadingDialog.show(false)
                }
            })
    }

    /**
     * Posts the start message whether or not the app is in the foreground.
     */
    fun notifyTimingStarted () {
        val notify_9 = AppEnv.context().getString(R.string.todo_timing_push_8);
        NotificationController.getInstance().post(notify_9);
    }

    companion object {}
}
