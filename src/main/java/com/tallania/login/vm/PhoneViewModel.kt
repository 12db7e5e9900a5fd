package com.tallania.login.vm

import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.ViewModel
import androidx.lifecycle.viewModelScope
import com.tallania.login.repo.CountryCodeRepo
import com.yy.evnelor.manager.EvneLorManager
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.Job
import kotlinx.coroutines.delay
import kotlinx.coroutines.launch
import kotlinx.coroutines.withContext
import lib.country.picker.bean.CountryCode

/**
 * The phone login's state shared by the phone, verify-code and country screens: the calling code,
 * the number and the resend countdown.
 */
class PhoneViewModel : ViewModel() {

    /**
     * The resend countdown as VerifyCodeFragment reads it: while the countdown runs canResend is
     * false and countDownText holds the seconds left ("42"); true shows the resend link instead.
     */
    data class SmsResult(val canResend: Boolean, val countDownText: String)

    val countryCode = MutableLiveData<Int>()
    val selectedCountry get() = countryCode
    fun countryCodeData() = countryCode

    var phoneNumber = ""
        private set

    val smsResult = MutableLiveData<SmsResult?>()

    /** The calling codes to pick from, read from the country_code.txt asset. */
    val countries = MutableLiveData<List<CountryCode>?>()
    private val countryCodeRepo = CountryCodeRepo()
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

    fun loadCountries() {
        viewModelScope.launch {
            countries.value = withContext(Dispatchers.IO) { countryCodeRepo.getCountryList() }
        }
    }

    fun startCountDown(seconds: Int = 60) {
        countDown?.cancel()
        countDown = viewModelScope.launch {
            for (left in seconds downTo 1) {
                smsResult.value = SmsResult(false, "$left")
                delay(1000)
            }
            smsResult.value = SmsResult(true, "")
        }
    }

    fun resetSendState() {
        countDown?.cancel()
        smsResult.value = SmsResult(true, "")
        EvneLorManager.loginService().revertSmsResultResult()
    }

    fun reset() {
        countDown?.cancel()
        phoneNumber = ""
        smsResult.value = null
    }
}
