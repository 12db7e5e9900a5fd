package com.solbevio.allstudy.module.todo.model

import androidx.lifecycle.LiveData
import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.ViewModel

/** The edit screen's state: timer type, repeat, tags, tomato count and the finished flag. */
class TodoViewModel : ViewModel() {
    private val timerType = MutableLiveData<Int>()
    private val repeatType = MutableLiveData<Int>()
    private val repeatEnabled = MutableLiveData<Boolean>()
    private val tagList = MutableLiveData<List<TodoTagEntity>>()
    private val finished = MutableLiveData<Boolean>()
    private val tomatoNum = MutableLiveData<Int>()

    fun timerType(): LiveData<Int> = timerType

    fun repeatType(): LiveData<Int> = repeatType

    fun repeatEnabled(): LiveData<Boolean> = repeatEnabled

    fun tagList(): LiveData<List<TodoTagEntity>> = tagList

    fun setTimerType(type: Int) {
        timerType.value = type
    }

    fun setRepeatType(type: Int) {
        repeatType.value = type
    }

    fun setRepeatEnabled(enabled: Boolean) {
        repeatEnabled.value = enabled
    }

    fun setTagList(list: List<TodoTagEntity>) {
        tagList.value = list
    }

    fun setFinished(isFinished: Boolean) {
        finished.value = isFinished
    }

    fun setTomatoNum(num: Int) {
        tomatoNum.value = num
    }

    companion object {
        /** Timer types, in the order of the timer tabs (tab position + 1). */
        const val TODO_TIMER_TYPE_POMODORO = 1
        const val TODO_TIMER_TYPE_POSITIVE = 2
        const val TODO_TIMER_TYPE_NONE = 3
        const val TOMATO_TYPE = TODO_TIMER_TYPE_POMODORO

        /** Repeat types: none (repeat off), then the repeat tabs (tab position + 1). */
        const val TODO_REPEAT_TYPE_NULL_REPEAT = 0
        const val TODO_REPEAT_TYPE_EVERY_DAY = 1
        const val TODO_REPEAT_TYPE_SELECT_DAY = 2
    }
}
