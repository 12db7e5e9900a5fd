package com.tallania.login.vm

import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.Observer
import androidx.lifecycle.ViewModel
import base.account.login.LoginInfo
import com.tallania.login.bean.UserWrapper
import com.tallania.login.repo.LoginRepository
import tv.athena.auth.api.AuthFailResult

/**
 * The login state that the login screens and LoginService share in the activity. Its callers name
 * some members differently; those names stand for the same LiveData (loginResult is its own).
 */
class LoginViewModel : ViewModel() {

    enum class LoginState { NONE, LOGING, SUCCESS, FAILED, BANNED, CANCEL }

    private val repository = LoginRepository()

    /** The auth SDK's result; null once logged out. */
    val loginInfo = MutableLiveData<LoginInfo?>()
    val mutableLoginInfo get() = loginInfo
    fun loginResultLiveData() = loginInfo

    /** The result a verify screen last showed; cleared when its view goes. */
    val loginResult = MutableLiveData<LoginInfo?>()

    /** The platform being logged in with: "fb", "gg" or "phone". */
    val platform = MutableLiveData<String>()
    val loginType get() = platform
    val selectedPlatform get() = platform

    /** True while the server login runs. */
    val isLoggingIn = MutableLiveData<Boolean>()
    val isLoading get() = isLoggingIn

    val loginEnabled = MutableLiveData<Boolean>()
    val loginExtra = MutableLiveData<Any?>()
    /** The result of sending the SMS code. */
    val smsCodeResult = MutableLiveData<AuthFailResult?>()
    val authResult get() = smsCodeResult

    @Suppress("UNCHECKED_CAST")
    val loginState = repository.loginState as MutableLiveData<LoginState?>
    fun loginState() = loginState

    /** The server's answer to the login: the user and any ban. */
    val userWrapper get() = repository.userResult

    private val loginDone = Observer<UserWrapper?> { isLoggingIn.value = false }

    init {
        repository.userResult.observeForever(loginDone)
    }

    override fun onCleared() {
        repository.userResult.removeObserver(loginDone)
    }

    fun startLogin(code: Int, token: String) = login(loginInfo.value?.uid ?: 0L, token)

    /** Reports the signed-in account to the app server; the answer arrives in userWrapper and loginState. */
    fun login(uid: Long, token: String) {
        val info = loginInfo.value
        isLoggingIn.value = true
        repository.uploadLoginInfo(info?.acc, info?.acc?.thirdPartyProduct?.ordinal ?: 0, info?.phoneKey?.ifEmpty { null })
    }

    fun reset() {
        loginInfo.value = null
        userWrapper.value = null
        loginState.value = LoginState.NONE
        isLoggingIn.value = false
        smsCodeResult.value = null
        loginEnabled.value = true
    }
}
