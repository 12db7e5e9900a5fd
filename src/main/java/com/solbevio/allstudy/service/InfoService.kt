/*
 * Routed service that answers queries about the app and the device: activity intents, device id, a
 * one-time token, user uid, country code, time-zone id and the start of today. Each getter
 * delegates to its source or computes its value on every call, and this class keeps no fields of
 * its own.
 */
package com.solbevio.allstudy.service

import android.content.Context
import android.content.Intent
import com.alibaba.android.arouter.facade.annotation.Route
import com.tallania.login.util.CountryUtils
import com.solbevio.allstudy.LauncherActivity
import com.solbevio.allstudy.MainActivity
import com.yy.evnelor.service.IInfoService
import shared.account.session.UserSession
import shared.core.kit.AppEnv
import tv.athena.config.manager.AppConfig
import lib.app.base.log.api.Logger
import lib.app.stat.hiido.util.HiidoUtils
import tv.athena.auth.api.Auth
import java.util.Calendar
import java.util.TimeZone

@Route(path = "/service/info")
class InfoService: IInfoService {

    override fun init(context: Context?) {
        Logger.log("InfoService"){
            "init"
        }
    }

    override fun getLauncherIntent(context: Context): Intent {
        return Intent(context, LauncherActivity::class.java)
    }

    override fun getMainIntent(context: Context): Intent {
        return Intent(context, MainActivity::class.java)
    }

    /**
     * 获取设备ID
     */
    override fun getHdid(): String {
        return HiidoUtils.getHdid()
    }

    /**
     * 获取token
     */
    override fun getToken(): String {
        // The one-time password is requested with the app id converted to a string.
        return Auth.getOTP(AppConfig.instance.getAppId().toString())
    }

    /**
     * 获取登录用户uid
     */
    override fun getUid(): Long {
        return UserSession.getUid()
    }

    /**
     * 获取国家code
     */
    override fun getCountryCode(): String {
        // In the China environment the code is fixed to "CN" without asking CountryUtils.
        return if (AppEnv.isChina()) {
            "CN"
        } else {
            CountryUtils.getRegionCode()
        }
    }

    /**
     * 获取时区ID
     */
    override fun getCurrentZoneId(): String {
        val zone = TimeZone.getDefault()
        return zone.id
    }

    override fun getCurrentZoneDayStartTime(): Long {
        // Calendar.getInstance uses the default time zone, so zeroing the time fields gives local
        // midnight; for example, 15:42:10.250 today becomes 00:00:00.000 today, returned as epoch
        // milliseconds.
        val cal = Calendar.getInstance()
        cal[Calendar.HOUR_OF_DAY] = 0
        cal[Calendar.MINUTE] = 0
        cal[Calendar.SECOND] = 0
        cal[Calendar.MILLISECOND] = 0
        return cal.time.time
    }
}
