/*
 * Works out the user's country, dial code and region code, and caches each one in this object's
 * fields. The country comes from the SIM, else the system locale, else "US". Mainland builds then
 * force it to "CN", and other builds turn "CN" into "US". The dial code is "86" on mainland
 * builds, else the saved value, else a code derived from the country. setCountryCode replaces both
 * codes and saves the dial code.
 */
package com.tallania.login.util

import android.annotation.SuppressLint
import android.content.Context
import android.os.Build
import android.telephony.TelephonyManager
import shared.core.kit.AppEnv
import shared.core.kit.logging.logger.Logger2
import app.common.core.prefs.SharedPrefsHolder
import com.yy.platform.loginlite.utils.CountryHelper
import java.util.Locale

object CountryUtils {
    /**
     * These cached lookups use blank to mean not yet found, so a lookup that fails runs again on
     * the next call.
     */
    private var simCountry: String = ""
    private var sysCountry: String = ""
    private var countryCode: String = ""
    private var regionCode: String = ""

    fun getCountry2(): String {
        var country = getLocalCountry()
        if (AppEnv.isMainland()) {
            country = "CN"
        } else if (!AppEnv.isMainland() && country == "CN") {
            country = "US"
        }
        return country
    }

    fun getCountryCode2(): String {
        if (countryCode.isNotBlank()) {
            return countryCode
        }
        if (AppEnv.isMainland()) {
            countryCode = "86"
        } else {
            // Reads the code saved by setCountryCode, and gives "" when nothing is saved.
            countryCode = SharedPrefsHolder.getAppPrefs().getString("country_code_key_v2", "") ?: ""
        }
        // An empty code, or "86" on a non-mainland build, falls back to the code derived from
        // getCountry2.
        if (countryCode.isBlank() || (!AppEnv.isMainland() && countryCode == "86")) {
            countryCode = CountryHelper.getRegionCodeByCountryCode(getCountry2())
        }
        return countryCode
    }

    /**
     * 获取国家编码
     */
    fun getRegionCode(): String {
        if (regionCode.isNotBlank()) {
            return regionCode
        }
        regionCode = CountryHelper2.getCountryCodeByRegionCode(getCountryCode2())
        return regionCode
    }

    fun getLocalCountry(): String {
        var country = getSimCountry()
        if (country.isBlank()) {
            country = getSysCountry()
        }
        return if (country.isNotBlank()) {
            country.toUpperCase(Locale.US)
        } else {
            "US"
        }
    }

    @SuppressLint("HardwareIds")
    fun getSimCountry(): String {
        if (simCountry.isNotBlank())
            return simCountry.toUpperCase(Locale.US)
        try {
            // A null service or a null simCountryIso leaves an empty string. Exceptions are only
            // logged, so the method returns "" and getLocalCountry falls back to the locale.
            val tm = AppEnv.sApplicationContext.getSystemService(Context.TELEPHONY_SERVICE) as? TelephonyManager
            simCountry = tm?.simCountryIso ?: ""
        } catch (e: Exception) {
            Logger2.error("CountryUtils") {
                e.message
            }
        }
        return simCountry.toUpperCase(Locale.US)
    }

    fun getSysCountry(): String {
        if (sysCountry.isNotBlank())
            return sysCountry
        try {
            // Newer SDKs use the first entry of the configuration's locale list; older ones use
            // the single configuration locale.
            val locale = if (Build.VERSION.SDK_INT > 24) {
                val localeList = AppEnv.sApplicationContext.resources.configuration.locales
                localeList[0]
            } else {
                val locale = AppEnv.sApplicationContext.resources.configuration.locale
                locale
            }
            sysCountry = locale.country
        } catch (e: Exception) {
            Logger2.error("CountryUtils") {
                e.message
            }
        }
        return sysCountry.toUpperCase(Locale.US)
    }

    /** The dial code shown before the user picks one, e.g. "1" in the US. */
    fun defaultAreaCode(): String = getCountryCode2()

    /** Numbers of 11 digits (13 characters with the two spaces) under the current dial code, as in China. */
    fun isLongPhoneFormat(): Boolean = getCountryCode2() == "86"

    fun isChinaMainland(): Boolean {
        return AppEnv.isMainland()
    }

    /**
     * Derives the region code from the new dial code, then caches the dial code and saves it under
     * the key that getCountryCode2 reads.
     */
    fun setCountryCode(code: String) {
        regionCode = CountryHelper2.getCountryCodeByRegionCode(code)
        countryCode = code
        SharedPrefsHolder.getAppPrefs().edit().putString("country_code_key_v2", countryCode).apply()
    }

}
