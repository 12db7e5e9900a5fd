/*
 * Starts the application in stages: a native library is loaded when the instance is built, and
 * MultiDex is installed once the base context is attached. onCreate then runs a fixed chain of
 * initializers on the main thread and starts SDK setup in a coroutine. The main-thread chain
 * covers logging, system, region, core, crash, plugin and statistics modules. When the service
 * layer is enabled, it adds service config, session and broadcast subscription, and it ends with
 * the live platform, networking, config and push. initLivePlatform initializes its SDK only in the
 * main process.
 */
package com.solbevio.allstudy

import android.app.Application
import android.content.Context
import androidx.multidex.MultiDex
import com.solbevio.allstudy.base.init.LogInit
import com.solbevio.allstudy.base.init.RegionInit
import com.yy.evnelor.component.logger.log
import com.yy.evnelor.http.HttpInit
import com.yy.evnelor.manager.CrashManager
import com.yy.evnelor.manager.EvneLorManager
import com.yy.evnelor.module.push.PushManager
import com.yy.yylite.commonbase.hiido.HiidoStatisInit
import kotlinx.coroutines.GlobalScope
import kotlinx.coroutines.launch
import sdk.base.core.service.finder.ServiceFinder
import sdk.base.runtime.ProcessName
import shared.account.session.SessionInit
import shared.account.session.UserSession
import shared.core.kit.AppEnv
import shared.core.kit.config.AppConfig2
import shared.core.kit.config.AppKeys
import shared.core.kit.config.AppSettings
import shared.core.kit.logging.logger.Logger2
import shared.core.kit.util.Bootstrap
import network.util.NetworkUtils2
import shared.core.kit.util.SystemInit
import shared.edu.app.MainThreadInfo
import shared.edu.app.live.platform.log.LiveLogDelegate
import shared.edu.app.startup.init.ApiInit
import shared.edu.app.startup.init.CoreInit
import shared.edu.app.startup.init.PluginInit
import shared.edu.app.startup.init.SdkInit
import tv.athena.config.manager.AppConfig
import tv.athena.live.api.ChannelSDKConfig
import tv.athena.live.api.ILivePlatformService
import tv.athena.live.api.LivePlatformConfig
import tv.athena.live.api.MediaSDKConfig
import tv.athena.service.api.GroupType
import tv.athena.service.api.ISubscribeGroupTypeCallback
import tv.athena.service.api.ISvcService
import tv.athena.service.api.Service
import tv.athena.service.api.ServiceFailResult

class AllStudyApplication : Application() {

    init {
        // Runs in the instance initializer, before attachBaseContext and onCreate; if the library
        // cannot be loaded, System.loadLibrary throws UnsatisfiedLinkError and the application
        // cannot be created.
        System.loadLibrary("yyshellv2")
    }

    /**
     * Builds a channel config and a media config from the same app id and wraps both in one
     * LivePlatformConfig with a log delegate and a broadcast group type. It passes this to the
     * ILivePlatformService found through ServiceFinder.
     */
    fun initLivePlatform() {
        val appId = AppKeys.appId()

        val broadcastType = AppKeys.broadcastType()

        Logger2.info("EduLiveApplication") {
            "initLivePlatform appId=$appId   broadcastType=$broadcastType"
        }

        //频道组SDK配置
        val channelSDKConfig = ChannelSDKConfig.Builder()
            .setAppId(appId)
            .setContext(this)
            .setToken(null)
            .setOpenRegion("china/private/share")
            .build()

        val mediaSDKConfig = MediaSDKConfig.Builder()
            .setAppId(appId.toString())
            .setContext(this)
            .setSceneId(0)
            .build()

        //SDK配置
        val livePlatformConfig = LivePlatformConfig()
        livePlatformConfig.apply {
            compAppId = appId.toString()
            //频道组（设置频道组端配置）
            setChannelConfig(channelSDKConfig)
            /**
             * 设置LivePlatform日志回调
             */
            logDelegate = LiveLogDelegate()
            //多媒体组
            mediaConfig = mediaSDKConfig
            // 设置广播组
            channelBroadcastGroupType = broadcastType
        }
        //初始化SDK，仅在主进程
        val isMainProcess = ProcessName.current() == packageName
        // Other processes still build the config but skip init; if no ILivePlatformService is
        // registered, the safe call skips init without an error.
        if (isMainProcess) {
            ServiceFinder.getService(ILivePlatformService::class.java)?.init(livePlatformConfig)
        }

    }

    override fun attachBaseContext(base: Context?) {
        super.attachBaseContext(base)
        // Installed after super so the base context is already attached when MultiDex uses it.
        MultiDex.install(this)
    }

    /**
     * service 配置
     *
     */
    fun initServiceConfig() {
        val defaultHeaders = mutableMapOf<String, String>()
        // The hdid from EvneLorManager is the only default header set.
        defaultHeaders.put("hdid", EvneLorManager.instance().hdid)
        val content = ServiceFinder.getService(ISvcService::class.java)?.config()
            ?.setAppId(SessionInit.appId())
            ?.setDefaultHeaders(defaultHeaders)
        // apply is reached only when ISvcService is found; otherwise the whole chain is null and
        // nothing is configured.
        content?.apply()
    }

    /**
     * 使用到主线程初始化的内容
     *
     */
    fun initOnMainThread() {
        Bootstrap.getInstance().init(this)
        ApiInit.init(this)

        LogInit.initLog(this)
        SystemInit.init(this)
        RegionInit.initRegion()
        CoreInit.init(this)
        CrashManager.init()
        PluginInit.init(this)


        HiidoStatisInit.init()

        if (AppEnv.isServiceEnabled()) {
            // initServiceConfig runs before SessionInit and the broadcast subscription, so the app
            // id and hdid header are configured first.
            initServiceConfig()
            SessionInit().init()
            registerYYBroadcast()
        }

        initLivePlatform()

        NetworkUtils2.init(this)
        HttpInit.init()

        AppConfig.init(AppConfig2.configName(), AppSettings.environment())

        // Push is registered with the user id UserSession holds at this point in startup.
        PushManager.init(this, UserSession.userId())

        Logger2.log { MainThreadInfo.summary() }
    }

    fun initSdk() {
        SdkInit.init(this, AppConfig2.sdkKey())
    }

    fun registerYYBroadcast() {
        // Subscribes to one broadcast group built from the configured group type and a fixed id;
        // success and failure are only logged, with no retry.
        Service.subscribeBroadcast(
            arrayListOf(GroupType(AppConfig2.groupType(), 2020081901L)),
            object : ISubscribeGroupTypeCallback {
                override fun onSuccess(context: String, resultCode: Int) {
                    Logger2.info("AllStudyApplication") {
                        "register broadcast success, context: $context, resultCode: $resultCode"
                    }
                }

                override fun onFail(resultCode: ServiceFailResult, e: Exception?) {
                    Logger2.error("AllStudyApplication") {
                        "register broadcast failed, resultCode: $resultCode, exception: ${e?.message}"
                    }
                }
            }
        )
    }

    override fun onCreate() {
        super.onCreate()
        initOnMainThread()
        // initSdk runs in GlobalScope, off the main thread and not tied to any lifecycle, so it
        // may still be running after onCreate returns and after the first activity starts.
        GlobalScope.launch {
            initSdk()
        }
    }
}
