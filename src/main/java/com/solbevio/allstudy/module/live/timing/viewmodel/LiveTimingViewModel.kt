package com.solbevio.allstudy.module.live.timing.viewmodel

import androidx.lifecycle.LiveData
import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.Transformations
import androidx.lifecycle.ViewModel
import com.solbevio.allstudy.R
import com.solbevio.allstudy.module.live.helper.LiveConfig
import com.solbevio.allstudy.module.live.helper.TimingType
import com.solbevio.allstudy.module.live.helper.formatTime
import com.solbevio.allstudy.module.live.repository.LiveTimingRepository
import com.solbevio.allstudy.module.todo.model.TodoDetailEntity
import com.yy.evnelor.component.http.KoBean as ResponseKoBase
import com.yy.evnelor.module.notification.NotificationController
import common.app.feature.live.timing.report.TimingReporter as LiveTimingTracker
import lib.app.core.module.todo.detail.TodoDetailLoader
import shared.core.kit.logging.logger.Logger2
import shared.core.kit.AppEnv

class LiveTimingViewModel : ViewModel() {

    // ==================== 私有成员 ====================

    /**
     * 当前绑定的待办。
     */
    private var todo: TodoDetailEntity? = null

    // 私有依赖（只在 ViewModel 内部使用）
    private val repository = LiveTimingRepository()
    private val todoDetailLoader = TodoDetailLoader()

    /** 中间显示的文案 */
    private val _displayText = MutableLiveData("")
    val displayText: LiveData<String> = _displayText

    private val _loading = MutableLiveData(false)
    val loading: LiveData<Boolean> = _loading

    /**
     * Resolved once from the application context when the ViewModel is built, so it keeps the
     * string from that moment for the ViewModel's lifetime.
     */
    private val doneText = AppEnv.getContext().getString(R.string.live_timing_done)

    // ==================== 对外 LiveData / 常量 ====================

    /** 当前是否正在专注中（Running 状态） */
    val isRunning: Boolean
        get() = currentTimingType == TimingType.Running

    /** 当前是否处于休息中（Rest 状态） */
    val isResting: Boolean
        get() = currentTimingType == TimingType.Rest

    val isFinished: Boolean
        get() = currentTimingType == TimingType.FINISH

    val isTomato: Boolean
        get() = todo?.type == 1

    val completedTomatoes: LiveData<Int?>
        get() = repository.finishResult

    /** 剩余时间（秒） */
    val remainingSeconds: LiveData<Long>
        get() = repository.countdownLive

    val totalSeconds: LiveData<Long>
        get() = repository.pauseTimeLive

    /** 计时进度（秒），-1 表示已完成 */
    val timingProgress: LiveData<Long>
        get() = repository.elapsedLive

    val tomatoCount: LiveData<Int>
        get() = repository.doneTomatoCount

    val timingType: LiveData<TimingType>
        get() = repository.timingType

    /**
     * Read synchronously from the repository's LiveData. It stays null until the repository sets a
     * value, and in that case isRunning, isResting and isFinished are all false.
     */
    val currentTimingType: TimingType?
        get() = timingType.value

    /** 计时文案（-1 时显示完成文案） */
    val countdownText: LiveData<String> = Transformations.map(timingProgress) { progress ->
        when {
            todo == null -> ""
            progress != -1L -> formatTime(progress)
            else -> doneText
        }
    }

    /**
     * 计时进度弧角度（每 3600 秒一整圈，0~360），-1 时为整圈。
     */
    val countdownDegrees: LiveData<Int> =
        Transformations.map(timingProgress) { progress ->
            val current = progress % 3600
            if (progress != -1L) {
                if (todo != null) (current * 360 / 3600).toInt() else 0
            } else {
                360
            }
        }

    /**
     * “剩余 xx:xx” 倒计时文案
     */
    val tomatoCountdownText: LiveData<String> = Transformations.map(remainingSeconds) { time ->
        when {
            time >= 0 -> {
                // Zero remaining while resting still shows formatted time. In any other state it
                // shows the done text, and a negative value shows the done text only when the
                // state is FINISH.
                when (time) {
                    0L -> if (this.isResting)
                        formatTime(time)
                    else
                        doneText

                    else -> formatTime(time)
                }
            }

            isFinished -> {
                doneText
            }

            else -> {
                ""
            }
        }
    }

    /**
     * 进度弧当前进度角度（0~360）。
     * 语义：
     *  - 有待办且剩余时间 >= 0：休息中以休息总时长为基准，否则以专注总时长为基准
     *  - 否则完成态为整圈，其余为 0
     */
    val progressDegrees: LiveData<Int> = Transformations.map(remainingSeconds) { remain ->
        if (todo != null && remain >= 0) {
            // The base switches with the state. For example, a tomato total of 1500 with 375
            // remaining gives 1125*360/1500 = 270 degrees.
            val total = if (this.isResting) repository.restSeconds else repository.tomatoSeconds
            val progress = total - remain
            val deg = progress * 360 / total
            deg.toInt()
        } else {
            if (isFinished) 360 else 0
        }
    }

    val tomatoProgressText: LiveData<String> = Transformations.map(tomatoCount) {
        // For example, 2 completed out of tomatoNum 4 shows "2/4".
        if (todo != null) "$it/${todo!!.tomatoNum}" else ""
    }

    /**
     * 专注倒计时是否显示，不显示时重置计时。
     */
    val countdownVisible: LiveData<Boolean> =
        Transformations.map(timingType) { type ->
            val isShow = type == TimingType.Running || type == TimingType.Rest || type == TimingType.Pause
            // This reset is a side effect that runs only while something observes
            // countdownVisible, because the mapping runs only when the LiveData is observed.
            if (!isShow) {
                resetTimer()
            }
            isShow
        }

    /**
     * 是否处于“空闲态”（FREE / FINISH）。
     */
    val isIdle: LiveData<Boolean> = Transformations.map(timingType) {
        it == TimingType.FREE || it == TimingType.FINISH
    }

    /** 配置文案 */
    val configValue: String
        get() = LiveConfig.musicUrl

    val todoName: String
        get() = todo?.name ?: ""

    val todoId: Long
        get() = todo?.id ?: 0L

    val todoDetailResult: LiveData<ResponseKoBase<TodoDetailEntity>>
        get() = todoDetailLoader.result()

    // ==================== 对外行为方法 ====================

    /**
     * 设置当前绑定的待办。
     */
    fun setTodo(todo: TodoDetailEntity?, isEdit: Boolean = false) {
        this.todo = todo
        LiveTimingTracker.onTodoSelected(isEdit, isTomato)
    }

    fun setTimingType(type: TimingType) {
        repository.setTimingType(type)
    }

    fun setPause(isPause: Boolean) {
        setTimingType(if (isPause) TimingType.Pause else TimingType.Running)
    }

    fun requestTodoDetail(todoId: Long) {
        todoDetailLoader.load(todoId)
    }

    /**
     * 开始计时，番茄任务会先清零已完成番茄数。
     */
    fun saveAndFinish(isJoin: Boolean) {
        repository.setCurrentTodo(todo)
        NotificationController.getInstance().clear()
        when (isTomato) {
            true -> {
                repository.doneTomatoCount.value = 0
                repository.startRunningTomato(isJoin)
            }

            else -> {
                repository.startRunning(isJoin)
            }
        }
        LiveTimingTracker.onTimingStarted()
    }

    fun setSyncEnabled(isJoin: Boolean) {
        repository.startPause(isJoin)
    }

    fun setDisplayText(text: String?) {
        _displayText.postValue(text)
    }

    /**
     * 重置倒计时 / 进度时间
     */
    fun resetTimer() {
        // postValue lets this run from any thread, with the values applied later on the main
        // thread. Remaining -1 empties tomatoCountdownText and zeroes progressDegrees unless the
        // state is FINISH.
        repository.countdownLive.postValue(-1)
        repository.elapsedLive.postValue(0)
    }

    fun setLoading(loading: Boolean) {
        _loading.postValue(loading)
    }

    /**
     * 非专注中时切换到 READY 或 FREE。
     */
    fun setReadyState(isResetState: Boolean) {
        // While the state is Running the call does nothing, so an active focus session is never
        // switched to READY or FREE.
        if (isRunning) return
        if (isResetState) {
            setTimingType(TimingType.READY)
        } else {
            setTimingType(TimingType.FREE)
        }
    }

    fun reset() = repository.finishTomatoRest()

    fun setProgress(seconds: Long) {
        repository.sessionId = seconds
    }

    fun cancelSwitchToPomodoro() {
        // Clears the finish result and restarts timing without joining, then forces the state to
        // FREE.
        repository.finishResult.postValue(null)
        if (isTomato) {
            repository.startRunningTomato(false)
        } else {
            repository.startRunning(false)
        }
        setTimingType(TimingType.FREE)
    }

    fun doFinishTiming() {
        Logger2.log("alltiming LiveTimingViewModel") { "doFinishTiming" }
        if (isTomato) {
            repository.finishTomatoAll()
        } else {
            repository.finishAllAndNotify()
        }
    }

    fun release() {
        repository.notifyTimingStarted()
    }

    override fun onCleared() {
        Logger2.log("alltiming LiveTimingViewModel") { "onCleared" }
        repository.stopAll()
        super.onCleared()
    }

    companion object {}

    /**
     * Kotlin runs this after all property initializers above it, in declaration order, so
     * _displayText already exists when the configured value is posted.
     */
    init {
        // 初始化时展示配置文案
        setDisplayText(configValue)
    }
}
