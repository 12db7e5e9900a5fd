package com.solbevio.allstudy.module.user.vm

import androidx.lifecycle.LiveData
import androidx.lifecycle.ViewModel
import com.solbevio.allstudy.module.user.bean.NotificationManageData
import com.solbevio.allstudy.module.user.repo.NotificationRepository

/** The four notification switches, from NotificationRepository. */
class NotificationViewModel : ViewModel() {
    private val repository = NotificationRepository()

    fun getNotificationData(): LiveData<NotificationManageData> = repository.notiDataLD

    fun fetchNotificationSettings() = repository.loadNotificationData()

    fun updateNotificationSettings(data: NotificationManageData) = repository.changeNotificationConfig(data)
}
