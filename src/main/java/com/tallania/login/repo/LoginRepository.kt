/*
 * Reports a login or registration to the login endpoint and publishes the outcome through two
 * LiveData holders. uploadLoginInfo builds a JSON body with a log id at the top level and the
 * user's fields nested under userInfo, then posts it through KoHttp. The callback writes
 * loginState and userResult, so callers observe those holders rather than waiting for a return
 * value.
 */
package com.tallania.login.repo

import androidx.lifecycle.MutableLiveData
import com.tallania.login.bean.UserWrapper
import com.tallania.login.vm.LoginViewModel.LoginState
import com.yy.evnelor.component.http.ICallBack
import com.yy.evnelor.component.http.KoBean
import com.yy.evnelor.http.KoHttp
import com.yy.evnelor.manager.EvneLorManager
import base.common.core.config.UrlConfig
import shared.account.session.UserSession
import shared.account.session.UserSession as AccountSession
import shared.account.data.user.UserInfoStore
import org.json.JSONObject
import tv.athena.auth.api.Account

class LoginRepository {
    val loginState: MutableLiveData<LoginState> by lazy { MutableLiveData<LoginState>() }
    val userResult: MutableLiveData<UserWrapper> by lazy { MutableLiveData<UserWrapper>() }

    /**
     * 上报用户 登录/注册
     */
    fun uploadLoginInfo(account: Account?, from: Int, mobile: String?) {
        val jsonObject = JSONObject()
        jsonObject.put("logId", UserSession.logId())

        // A null account gives an empty avatar and nickname; with org.json, a null mobile removes
        // the key rather than sending null.
        val jsonUser = JSONObject()
            .put("uid", AccountSession.uid)
            .put("hdid", EvneLorManager.deviceInfo.hdid)
            .put("avatar", account?.headUrl?.toString() ?: "")
            .put("nickname", account?.name ?: "")
            .put("from", from)
            .put("mobile", mobile)

        jsonObject.put("userInfo", jsonUser)

        KoHttp.post(
            UrlConfig.loginUrl,
            jsonObject,
            UserWrapper::class.java,
            object : ICallBack<KoBean<UserWrapper>> {
                override fun onSuccess(bean: KoBean<UserWrapper>?) {
                    // Any non-null bean counts as a server answer: code 10003 yields BANNED and
                    // every other code yields SUCCESS. In both cases the result is published and
                    // its user info saved.
                    if (bean != null) {
                        if (bean.code == 10003) {
                            loginState.value = LoginState.BANNED
                        } else loginState.value = LoginState.SUCCESS

                        userResult.value = bean.result
                        UserInfoStore.save(bean.result.userInfo)
                    } else {
                        userResult.value = null
                        loginState.value = LoginState.FAILED
                    }
                }

                override fun onFailure(e: Throwable?) {
                    userResult.value = null
                    loginState.value = LoginState.FAILED
                }
            }
        )
    }
}
