package com.tallania.login.vm

import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.ViewModel
import androidx.lifecycle.viewModelScope
import com.yy.evnelor.manager.EvneLorManager
import kotlinx.coroutines.Job
import kotlinx.coroutines.delay
import kotlinx.coroutines.launch

/**
 * The phone login's state shared by the phone, verify-code and country screens: the calling code,
 * the number and the resend countdown.
 */
class PhoneViewModel : ViewModel() {

    /** The resend countdown: counting, and the text to show while it counts. */
    data class SmsResult(val isCounting: Boolean, val countDownText: String)

    val countryCode = MutableLiveData<Int>()
    val selectedCountry get() = countryCode
    fun countryCodeData() = countryCode

    var phoneNumber = ""
        private set

    val smsResult = MutableLiveData<SmsResult?>()
    private var countDown: Job? = null

    fun setPhone(phone: String) {
        phoneNumber = phone
    }

    fun sendVerifyCode(countryCode: Int, phone: String, isOverseas: Boolean) {
        EvneLorManager.loginService().requestSmsCode(countryCode, phone, isOverseas)
    }

    fun verifyCode(countryCode: Int, phone: String, code: String) {
        EvneLorManager.loginService().loginByType("phone", PhoneLoginData(countryCode, phone, code))
    }

    fun startCountDown(seconds: Int = 60) {
        countDown?.cancel()
        countDown = viewModelScope.launch {
            for (left in seconds downTo 1) {
                smsResult.value = SmsResult(true, "${left}s")
                delay(1000)
            }
            smsResult.value = SmsResult(false, "")
        }
    }

    fun resetSendState() {
        countDown?.cancel()
        smsResult.value = SmsResult(false, "")
        EvneLorManager.loginService().revertSmsResultResult()
    }

    fun reset() {
        countDown?.cancel()
        phoneNumber = ""
        smsResult.value = null
    }
}
