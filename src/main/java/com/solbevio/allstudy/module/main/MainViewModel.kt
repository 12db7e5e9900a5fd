package com.solbevio.allstudy.module.main

import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.ViewModel

/** The tab HomeFragment shows: 0 study rooms, 1 todos, 2 the user centre. */
class MainViewModel : ViewModel() {
    val currentTab = MutableLiveData(0)

    fun selectTab(index: Int) {
        currentTab.value = index
    }

    fun switchMode(mode: Int) = selectTab(mode)
}
