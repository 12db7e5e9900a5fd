/*
 * Registers six room-info callbacks on the given listener. Stateless handlers are shared singleton
 * objects. The three handlers that change LiveSdkViewModel get a new instance on each invoke,
 * holding this wrapper so they can reach the view model through tinyViewRef.
 */
package com.solbevio.allstudy.module.live.viewmodel

import tv.athena.live.api.wath.RoomInfoV2Listener

class RoomInfoListenerLambda(private val viewModel: LiveSdkViewModel) : Function1<RoomInfoV2Listener, Unit>{
    override fun invoke(roomInfoListener:RoomInfoV2Listener) {
        roomInfoListener.onOwUserInfoChange(OwUserInfoChangeLambda)
        roomInfoListener.onLiveStatusChange(LiveStatusChangeLambda)
        roomInfoListener.onChannelInfoChange(ChannelInfoChangeLambda(this))
        roomInfoListener.onGlobalAudioStatusChange(GlobalAudioStatusLambda(this))
        roomInfoListener.onChannelCloseChange(ChannelCloseChangeLambda(this))
        roomInfoListener.onRoomInfoV2ExtendChange(RoomInfoV2ExtendChangeLambda)
    }
    public val tinyViewRef: LiveSdkViewModel get() = viewModel
}
