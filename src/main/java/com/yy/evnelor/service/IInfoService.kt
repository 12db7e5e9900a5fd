/*
 * Declares an ARouter provider exposing app-wide session and locale data: Intents for the main and
 * launcher screens, the uid and token from a successful login, the hdid, the current zone id, the
 * country code and the current zone's day start time.
 */
package com.yy.evnelor.service

import android.content.Context
import android.content.Intent
import com.alibaba.android.arouter.facade.template.IProvider

interface IInfoService : IProvider {
    /**
     * 获取主页Intent
     */
    fun getMainIntent(context: Context): Intent

    /**
     * 获取启动页Intent
     */
    fun getLauncherIntent(context: Context): Intent

    /**
     * 登录成功后的userId
     */
    fun getUid(): Long

    /**
     * 登录成功后的token
     */
    fun getToken(): String

    /**
     * hdid
     */
    fun getHdid(): String

    /**
     * currentZoneId
     */
    fun getCurrentZoneId(): String

    /**
     * CountryCode
     */
    fun getCountryCode(): String

    /**
     * currentZoneDayStartTime
     */
    fun getCurrentZoneDayStartTime(): Long
}
