/*
 * Reads and writes the current user's notification switches. loadNotificationData posts the
 * fetched settings into notiDataLD, or null on failure. changeNotificationConfig submits the
 * settings without touching notiDataLD, so a screen must keep its own copy or call
 * loadNotificationData again to see the saved state.
 */
package com.solbevio.allstudy.module.user.repo

import androidx.lifecycle.MutableLiveData
import com.solbevio.allstudy.module.user.bean.NotificationManageData
import com.yy.evnelor.component.http.ICallBack
import com.yy.evnelor.component.http.KoBean
import com.yy.evnelor.http.KoHttp
import base.common.core.config.ApiUrls
import shared.account.session.UserSession
import base.common.core.http.HttpClient
import org.json.JSONObject

class NotificationRepository {

    val notiDataLD: MutableLiveData<NotificationManageData> by lazy { MutableLiveData<NotificationManageData>() }

    fun loadNotificationData() {
        val data = JSONObject()
        data.put("logId", UserSession.instance.logId())
        KoHttp.instance.request(ApiUrls.instance.notificationConfigUrl(), data, NotificationManageData::class.java, object : ICallBack<KoBean<NotificationManageData>> {
            override fun onSuccess(t: KoBean<NotificationManageData>?) {
                // An absent result and a failed request both reach observers as null.
                notiDataLD.postValue(t?.result)
            }

            override fun onFailure(e: Throwable?) {
                notiDataLD.postValue(null)
            }
        })
    }

    /**
     * All four switches are sent on every call, so the caller should pass the full current
     * settings with the changed switch applied, not only the changed field.
     */
    fun changeNotificationConfig(changeData: NotificationManageData) {
        val data = JSONObject()
        data.put("logId", UserSession.instance.logId())
        data.put("partnerStudySwitch", changeData.partnerStudySwitch)
        data.put("followedSwitch", changeData.followedSwitch)
        data.put("partnerAddAllowedSwitch", changeData.partnerAddAllowedSwitch)
        data.put("receivedPartnerInvitationSwitch", changeData.receivedPartnerInvitationSwitch)
        // Nothing here reads the submit result or reports failure, so the caller gets no signal
        // whether the change was saved.
        HttpClient.submit<String> {
            this.setRequestUrl(ApiUrls.instance.changeNotificationConfigUrl())
            this.setDataObject(data)
        }
    }


}
