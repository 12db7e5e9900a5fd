package com.solbevio.allstudy.module.envsetting.regionchoose

import app.common.core.prefs.SharedPrefsHolder
import com.google.gson.Gson
import com.tallania.login.util.CountryUtils

/** The user's region: its calling code, and the region hosts chosen for it, kept in the app's preferences. */
object EnvRegionHelper {

    private const val KEY = "region_host"

    @JvmStatic
    val instance get() = this

    fun getAreaCode(): String = CountryUtils.getCountryCode2()

    fun getRegionHost(): RegionHostBean? =
        SharedPrefsHolder.prefs.getString(KEY, null)?.let { Gson().fromJson(it, RegionHostBean::class.java) }

    fun saveRegionHost(bean: RegionHostBean?) {
        SharedPrefsHolder.prefs.edit().putString(KEY, bean?.let { Gson().toJson(it) }).apply()
    }
}
