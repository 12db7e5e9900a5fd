package com.tallania.login.vm

/** What a phone login sends to the auth SDK: the calling code, the number and the SMS code. */
data class PhoneLoginData(val countryCode: Int, val phoneNum: String, val smsCode: String)
