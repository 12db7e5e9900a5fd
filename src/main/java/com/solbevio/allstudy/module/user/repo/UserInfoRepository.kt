/*
 * Fetches a user's profile and publishes it through one LiveData, and also saves, reports or
 * clears profile data. getUserInfo picks the self or other-user endpoint by comparing the id with
 * UserSession's current uid. Only a successful fetch of the user's own profile is written to
 * UserInfoStore. Each published Pair holds either the data or a message, never both. The save and
 * report calls are suspend functions that return the response to the caller.
 */
package com.solbevio.allstudy.module.user.repo

import androidx.lifecycle.MutableLiveData
import shared.account.data.user.UserInfoStore
import shared.core.kit.logging.logger.Logger2
import lib.base.util.AppContext
import base.common.core.config.API
import shared.account.session.UserSession
import base.common.core.http.requestHttp
import com.tallania.login.bean.UserInfoCore
import com.solbevio.allstudy.R
import com.solbevio.allstudy.module.user.bean.UserInfoData
import com.yy.evnelor.component.http.BaseBean
import com.yy.evnelor.component.http.ICallBack
import com.yy.evnelor.component.http.KoBean
import com.yy.evnelor.http.KoHttp
import org.json.JSONObject

class UserInfoRepository {
    /**
     * Written with value rather than postValue, so every writer must run on the main thread;
     * observers also receive null after clearUserInfo.
     */
    val useInfoLiveData: MutableLiveData<Pair<UserInfoData?, String?>> by lazy { MutableLiveData() }

    fun cacheUserInfo(isSelf: Boolean, it: UserInfoCore?) {
        if (isSelf && it != null) {
            // 缓存个人信息至登录对象
            UserInfoStore.save(it)
        }
    }

    fun getUserInfo(userId: Long?) {
        val reqParams = JSONObject()
        reqParams.put("logId", UserSession.getLogId())
        val selfId = UserSession.currentUid()
        // A null userId counts as another user: null gives isSelf false, and JSONObject.put with a
        // null value drops the key, so the other-user endpoint is called without toUid.
        val isSelf = userId != null && selfId == userId
        // Only another user's profile needs the target uid
        if (!isSelf) {
            reqParams.put("toUid", userId)
        }
        Logger2.i("UserInfoRepository") { "getUserInfo request " + reqParams }
        KoHttp.post(if (isSelf) API.getUserInfoSelf() else API.getUserInfo2(), reqParams, UserInfoData::class.java,
                object : ICallBack<KoBean<UserInfoData>>{
                    override fun onSuccess(p0: KoBean<UserInfoData>?) {
                        Logger2.i("UserInfoRepository") { "getUserInfo onSuccess " + p0 }
                        // A null KoBean publishes nothing and leaves the previous Pair in place.
                        p0?.apply {
                            when (code) {
                                0 -> {
                                    // A code 0 reply must carry a non-null result, because !!
                                    // throws otherwise.
                                    cacheUserInfo(isSelf, p0.result!!.userInfo)
                                    useInfoLiveData.value = Pair(p0.result, null)
                                }
                                // These codes publish the same error Pair as any other non-zero
                                // code.
                                10001,
                                10002,
                                10003 -> {
                                    useInfoLiveData.value = Pair(null, p0.msg)
                                }
                                else -> {
                                    useInfoLiveData.value = Pair(null, p0.msg)
                                }
                            }
                        }
                    }

                    override fun onFailure(p0: Throwable?) {
                        Logger2.i("UserInfoRepository") { "getUserInfo failure " + p0 }
                        // Transport failures publish the localized network error string instead of
                        // a server message.
                        useInfoLiveData.value = Pair(null, AppContext.instance.getString(R.string.network_error))

                    }
                })
    }

    /**
     * JSONObject.put drops null fields such as a missing study level; the raw KoBean is returned
     * so the caller can read its code and SaveUserModel.
     */
    suspend fun saveUserInfo(userInfo: UserInfoCore): KoBean<SaveUserModel>? {
        val reqParams = JSONObject()
                .put("logId", UserSession.getLogId())
                .put("nickname", userInfo.nickname)
                .put("avatar", userInfo.avatar)
                .put("birth", userInfo.birth)
                .put("gender", userInfo.gender)
                .put("cover", userInfo.cover)
                .put("studyDeclaration", userInfo.studyDeclaration)
                .put("mobile", userInfo.mobile)
                .put("studyLevelId", userInfo.studyLevel?.id)
        val response = KoHttp.postAwait(API.saveUserInfo(), reqParams, SaveUserModel::class.java)
        return response
    }

    suspend fun reportUser(userId: Long): BaseBean? {
        val body = JSONObject()
                .put("logId", UserSession.getLogId())
                .put("toUid", userId)
        val response = requestHttp(BaseBean::class.java) {
            url(API.reportUser())
            params(body)
        }
        return response?.result
    }

    fun clearUserInfo() {
        useInfoLiveData.value = null
    }

    companion object
}
