/*
 * Singleton implementation of the live-room facade. initLiveRoomComponentManager must run first:
 * it stores the room id, builds a fresh LiveRoomComponentManager configured with the default
 * components, the current uid and NORMAL mode, and then calls d() on it. Every API getter looks
 * its component up on that manager at each access, so all of them yield null before setup or after
 * onCleared. initConfig applies broadcast settings through the broadcast component, and onCleared
 * hands the uid and stored room id back to the manager before dropping it.
 */
package com.solbevio.allstudy.module.live.sdk

import tv.athena.live.api.roominfo.RoomInfoApi
import androidx.lifecycle.MutableLiveData

import com.thunder.livesdk.ThunderVideoEncoderConfiguration
import com.yy.liveplatform.proto.nano.LpfUser

import shared.core.kit.logging.logger.Logger2 as Logger

import live.sdk.room.component.base.ComponentConfig

import tv.athena.auth.api.AuthModel
import tv.athena.live.api.admin.AdminApi
import tv.athena.live.api.audience.AudienceApi
import tv.athena.live.api.broadcast.IBroadcastComponentApi
import tv.athena.live.api.channel.ChannelApi
import tv.athena.live.api.chatroom.ChatRoomApi
import tv.athena.live.api.link_mic.ILinkMicApi
import tv.athena.live.api.roominfov2.RoomInfoV2Api
import tv.athena.live.api.videoarea.VideoAreaComponentApi
import tv.athena.live.api.wath.WatchComponentApi
import tv.athena.live.base.LiveRoomBzMode
import tv.athena.live.base.manager.LiveRoomComponentManager
import tv.athena.live.basesdk.thunderblotwrapper.IThunderBlotApi

object LiveMidPlatformImpl : ILiveMidPlatform {

    /**
     * Backing LiveData; roomOwnerInfo returns this same instance on every access, so observers
     * stay attached across owner updates.
     */
    private val _roomOwnerInfo = MutableLiveData<LpfUser.UserInfo>()
    override val roomOwnerInfo: MutableLiveData<LpfUser.UserInfo> get() = _roomOwnerInfo
    override var mLiveRoomComponentManager: LiveRoomComponentManager? = null
    val instance: LiveMidPlatformImpl get() = this
    /**
     * Set at init and reused by onCleared; a null sid is stored as 0 and later sent as "0".
     */
    private var roomId = 0L

    override fun setRoomOwnerInfo(owner: LpfUser.UserInfo) {
        // LiveData.setValue must be called on the main thread; calling it from any other thread
        // throws.
        _roomOwnerInfo.setValue(owner)
    }


    /**
     * The room id goes to the manager as a string, so sid 12345 becomes "12345" and a null sid
     * becomes "0".
     */
    fun initLiveRoomComponentManager(sid: Long?) {
        Logger.log("alllive") { "initLiveRoomComponentManager $sid" }
        this.roomId = sid ?: 0L
        mLiveRoomComponentManager = LiveRoomComponentManager()

        val componentConfig: ComponentConfig = ComponentConfig.Builder().addDefaultComponents().build()
        mLiveRoomComponentManager?.a(
            this.roomId.toString(), AuthModel.uid,
            componentConfig.components,
            LiveRoomBzMode.NORMAL
        )
        mLiveRoomComponentManager?.d()
    }

    /**
     * Like each getter below, this asks the current manager on every access instead of caching, so
     * it reflects whichever manager is set at that moment.
     */
    override val adminApi: AdminApi?
        get() = mLiveRoomComponentManager?.a(AdminApi::class.java)

    override val audienceApi: AudienceApi?
        get() = mLiveRoomComponentManager?.a(AudienceApi::class.java)

    override val broadcastApi: IBroadcastComponentApi?
        get() = mLiveRoomComponentManager?.a(IBroadcastComponentApi::class.java)

    override val channelApi: ChannelApi?
        get() = mLiveRoomComponentManager?.a(ChannelApi::class.java)

    override val chatRoomApi: ChatRoomApi?
        get() = mLiveRoomComponentManager?.a(ChatRoomApi::class.java)

    override val linkMicApi: ILinkMicApi?
        get() = mLiveRoomComponentManager?.a(ILinkMicApi::class.java)

    override val roomInfoApi: RoomInfoV2Api?
        get() = mLiveRoomComponentManager?.a(RoomInfoV2Api::class.java)

    /** The room info of the first version (the old room info component). */
    val roomInfoV1Api: RoomInfoApi?
        get() = mLiveRoomComponentManager?.a(RoomInfoApi::class.java)

    override val videoAreaComponentApi: VideoAreaComponentApi?
        get() = mLiveRoomComponentManager?.a(VideoAreaComponentApi::class.java)

    override val watchApi: WatchComponentApi?
        get() = mLiveRoomComponentManager?.a(WatchComponentApi::class.java)

    /**
     * Relies on roomId from the last init, so it tears down that same room; afterwards every API
     * getter returns null until init runs again.
     */
    override fun onCleared() {
        mLiveRoomComponentManager?.a(AuthModel.uid, roomId.toString())
        mLiveRoomComponentManager = null
    }

    fun initConfig() {
        Logger.log("alllive") { "initConfig" }
        // This assignment compiles because IBroadcastComponentApi is a subtype of IThunderBlotApi;
        // it is null before init or after onCleared, and then no settings are applied.
        val thunderBlotApi: IThunderBlotApi? = broadcastApi
        if (thunderBlotApi != null) {
            thunderBlotApi.setRemotePlayType(1)
            thunderBlotApi.setVideoEncoderConfig(
                ThunderVideoEncoderConfiguration(3, 1)
            )
        }
    }

}
