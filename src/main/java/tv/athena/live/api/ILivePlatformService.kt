/*
 * Declares the live platform's entry points: a setup through one of the two init forms, then
 * component providers for an activity or a room.
 */
package tv.athena.live.api

import android.app.Application
import android.os.Bundle
import androidx.fragment.app.FragmentActivity
import lib.sdk.live.room.component.ComponentProvider
import lib.sdk.live.room.component.RoomComponentConfig
import tv.athena.live.base.LiveRoomBzMode

/** The live platform: its setup and the component managers of its rooms. */
interface ILivePlatformService {
    val livePlatformConfig: LivePlatformConfig?

    fun init(config: LivePlatformConfig)

    /**
     * Sets the platform up from separate pieces instead of one LivePlatformConfig: the
     * application, app id, broadcast group type, channel SDK settings and log delegate.
     */
    fun init(
        context: Application,
        appid: String,
        channelBroadcastGroupType: String,
        channelSDKConfig: ChannelSDKConfig,
        delegate: ISimpleLogDelegate
    )

    /**
     * Returns a component provider for this activity, room sid and user uid, or null when none is
     * made.
     */
    fun createActivityManager(
        activity: FragmentActivity,
        savedInstanceState: Bundle,
        sid: Long?,
        uid: Long?,
        componentConfigs: List<String>
    ): ComponentProvider?

    fun createLiveRoomComponentManager(uid: Long?, config: RoomComponentConfig, liveRoomBzMode: LiveRoomBzMode): ComponentProvider?

    fun createLiveRoomComponentManager(
        sid: Long?,
        uid: Long?,
        componentConfig: List<String>,
        liveRoomBzMode: LiveRoomBzMode
    ): ComponentProvider?
}
