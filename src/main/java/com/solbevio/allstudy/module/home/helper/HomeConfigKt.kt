/*
 * Top-level helpers for a runtime permission check and for setting up two services located through
 * ServiceFinder. initServiceSdk takes the country code and hdid from EvneLorManager. It puts the
 * app id, an hdid header and an upper-cased "setselector" route arg on the ISvcService config. It
 * then fills the live platform's ServiceSDKConfig with the same code and initialises
 * ILivePlatformService only when that service supplies a platform config.
 */
@file:JvmName("HomeConfigKt")

package com.solbevio.allstudy.module.home.helper

import android.content.Context
import android.content.pm.PackageManager
import androidx.core.content.ContextCompat
import shared.core.kit.logging.logger.Logger2
import shared.core.kit.config.AppKeys
import com.yy.evnelor.manager.EvneLorManager
import sdk.base.core.service.finder.ServiceFinder
import tv.athena.live.api.ILivePlatformService
import tv.athena.live.api.ServiceSDKConfig
import tv.athena.service.api.ISvcService
import java.util.HashMap
import java.util.LinkedHashMap
import java.util.Locale

/** 检查权限 */
fun hasPermission(context: Context, permission: String) = ContextCompat.checkSelfPermission(
    context,
    permission
) == PackageManager.PERMISSION_GRANTED

/** 初始化ServiceSDK */
fun initServiceSdk() {
    // The one code fills language, country and route args. Route args get it upper-cased with
    // Locale.ROOT, so device locale rules cannot change the letters.
    val lang = EvneLorManager.instance.countryCode
    val routeArgs = HashMap<String, String>()
    routeArgs["setselector"] = lang.toUpperCase(Locale.ROOT)
    val headers = LinkedHashMap<String, String>()
    headers["hdid"] = EvneLorManager.instance.hdid
    // The safe-call chain skips every setter and apply() when ISvcService is not found.
    ServiceFinder.findService(ISvcService::class.java)?.config()
        ?.setAppId(AppKeys.appId())
        ?.setDefaultHeaders(headers)
        ?.setDefaultRouteArgs(routeArgs)
        ?.apply()

    val livePlatformConfig = ServiceFinder.findService(ILivePlatformService::class.java)?.livePlatformConfig
    // Reuses and modifies an existing ServiceSDKConfig in place, and constructs a new one only
    // when none is present.
    val serviceSDKConfig = (livePlatformConfig?.serviceSDKConfig ?: ServiceSDKConfig()).apply {
        lpfLanguage = lang
        lpfCountry = lang
        setRouteArgs(lang.toUpperCase(Locale.ROOT))
    }
    livePlatformConfig?.serviceSDKConfig = serviceSDKConfig

    Logger2.info("PushManager") { "initServiceSdk $lang $livePlatformConfig" }
    // The service is looked up again here, and init runs only with a non-null platform config.
    if (livePlatformConfig != null) {
        ServiceFinder.findService(ILivePlatformService::class.java)?.init(livePlatformConfig)
    }
}
