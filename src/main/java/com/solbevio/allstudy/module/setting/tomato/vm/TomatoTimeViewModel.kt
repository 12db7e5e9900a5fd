/*
 * Holds the Pomodoro work length, short-break length and timing speed as LiveData, each seeded
 * from TomatoTimeConfig when the view model is built. Every setter writes TomatoTimeConfig first
 * and then publishes the value, so the stored setting and its observers change together.
 */
package com.solbevio.allstudy.module.setting.tomato.vm

import androidx.lifecycle.LiveData
import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.ViewModel
import com.solbevio.allstudy.module.setting.tomato.TomatoTimeConfig

/** The Pomodoro work and short-break lengths (minutes) and the timing speed, kept in TomatoTimeConfig. */
class TomatoTimeViewModel : ViewModel() {
    /**
     * Read once at construction, so a later change to TomatoTimeConfig reaches observers only
     * through these setters.
     */
    private val _workTime = MutableLiveData(TomatoTimeConfig.tomatoWorkTimeSp)
    private val _shortTime = MutableLiveData(TomatoTimeConfig.tomatoShortTimeSp)
    private val _timingSpeed = MutableLiveData(TomatoTimeConfig.timingSpeed)

    val workTime: LiveData<Int> get() = _workTime
    val shortTime: LiveData<Int> get() = _shortTime
    val timingSpeed: LiveData<Int> get() = _timingSpeed

    fun setWorkTime(minutes: Int) {
        TomatoTimeConfig.tomatoWorkTimeSp = minutes
        _workTime.value = minutes
    }

    fun setShortTime(minutes: Int) {
        TomatoTimeConfig.tomatoShortTimeSp = minutes
        _shortTime.value = minutes
    }

    fun setTimingSpeed(speed: Int) {
        TomatoTimeConfig.timingSpeed = speed
        // Publishes the value read back from TomatoTimeConfig, not the argument, so observers see
        // what the config kept.
        _timingSpeed.value = TomatoTimeConfig.timingSpeed
    }
}
