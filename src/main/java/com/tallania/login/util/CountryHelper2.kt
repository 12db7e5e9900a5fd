package com.tallania.login.util

import com.yy.platform.loginlite.utils.CountryHelper

/** The reverse of CountryHelper.getRegionCodeByCountryCode: a dial code ("1") gives its ISO code ("US"), else "". */
object CountryHelper2 {
    fun getCountryCodeByRegionCode(regionCode: String): String {
        if (CountryHelper.mCountryList.isEmpty()) CountryHelper.load()
        return CountryHelper.mCountryList.firstOrNull { it?.regionCode == regionCode }?.isoCode ?: ""
    }
}
