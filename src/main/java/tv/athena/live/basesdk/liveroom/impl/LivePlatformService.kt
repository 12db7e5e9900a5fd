/*
 * Implements the live platform service by handing SDK setup and config reads to the
 * LivePlatformSdk singleton, and component manager creation to ComponentManagerFactory. On
 * construction it subscribes to the process-wide lifecycle, so each app-level start or stop is
 * broadcast through ComponentRegistry as an ApplicationStatus message. The class keeps no state of
 * its own besides the log tag.
 */
package tv.athena.live.basesdk.liveroom.impl

import android.app.Application
import android.os.Bundle

import androidx.fragment.app.FragmentActivity
import androidx.lifecycle.Lifecycle
import androidx.lifecycle.LifecycleObserver
import androidx.lifecycle.OnLifecycleEvent
import androidx.lifecycle.ProcessLifecycleOwner

import base.core.event.bus.ComponentRegistry
import lib.sdk.live.room.component.RoomComponentConfig
import lib.sdk.live.room.component.ComponentProvider
import lib.sdk.live.room.component.ComponentManagerFactory
import lib.sdk.live.platform.core.LivePlatformSdk
import tv.athena.live.log.LiveLogger

import tv.athena.live.api.ChannelSDKConfig
import tv.athena.live.api.ILivePlatformService
import tv.athena.live.api.ISimpleLogDelegate
import tv.athena.live.api.LivePlatformConfig
import tv.athena.live.base.LiveRoomBzMode
import tv.athena.live.basesdk.liveroom.ApplicationStatus

class LivePlatformService : ILivePlatformService, LifecycleObserver {

    val logTag = "LivePlatformService"

    init {
        LiveLogger.info(logTag, "init ")
        // If registration fails, the error is only logged: the service still works, but no
        // foreground or background messages are sent.
        try {
            val lifecycle = ProcessLifecycleOwner.get().lifecycle
            lifecycle.addObserver(this)
        } catch (e: Exception) {
            LiveLogger.info(logTag, "init error ${e.message}")
        }
    }

    /**
     * For ProcessLifecycleOwner, ON_STOP comes once no activity of the process is started any
     * more, so this marks the whole app going to the background.
     */
    @OnLifecycleEvent(Lifecycle.Event.ON_STOP)
    fun appOnBackground() {
        LiveLogger.info(logTag, "appOnBackground")
        ComponentRegistry.sendMessage(ApplicationStatus(ApplicationStatus.Status.ONBACKGROUND))
    }

    /**
     * ON_START comes when the first activity of the process starts, so this marks the whole app
     * returning to the foreground.
     */
    @OnLifecycleEvent(Lifecycle.Event.ON_START)
    fun appOnForeground() {
        LiveLogger.info(logTag, "appOnForeground")
        ComponentRegistry.sendMessage(ApplicationStatus(ApplicationStatus.Status.ONFOREGROUND))
    }

    override fun createActivityManager(
        activity: FragmentActivity,
        savedInstanceState: Bundle,
        sid: Long?,
        uid: Long?,
        componentConfigs: List<String>
    ): ComponentProvider? {
        return ComponentManagerFactory.createActivityManager(activity, savedInstanceState, sid, uid, componentConfigs)
    }

    override fun createLiveRoomComponentManager(
        uid: Long?,
        config: RoomComponentConfig,
        liveRoomBzMode: LiveRoomBzMode
    ): ComponentProvider? {
        return ComponentManagerFactory.createRoomManagerWithConfig(uid, config, liveRoomBzMode)
    }

    /**
     * This is read from the SDK on every access, and nothing is cached here.
     */
    override val livePlatformConfig: LivePlatformConfig?
        get() = LivePlatformSdk.getInstance().getConfig()

    override fun init(
        context: Application,
        appid: String,
        channelBroadcastGroupType: String,
        channelSDKConfig: ChannelSDKConfig,
        delegate: ISimpleLogDelegate
    ) {
        LivePlatformSdk.getInstance().init(context, appid, channelBroadcastGroupType, channelSDKConfig, delegate)
    }

    /**
     * The sid is turned into a string by the template, so a null sid reaches the factory as the
     * text "null".
     */
    override fun createLiveRoomComponentManager(
        sid: Long?,
        uid: Long?,
        componentConfig: List<String>,
        liveRoomBzMode: LiveRoomBzMode
    ): ComponentProvider? {
        return ComponentManagerFactory.createRoomManager("$sid", uid, componentConfig, liveRoomBzMode)
    }

    /**
     * This is the config-object alternative to the five-argument init and calls initWithConfig
     * instead of init.
     */
    override fun init(config: LivePlatformConfig) {
        LivePlatformSdk.getInstance().initWithConfig(config)
    }
}
