package base.live.room.channel.enter.ext

import lib.sdk.live.room.component.ComponentProvider
import tv.athena.live.api.IDataCallback
import tv.athena.live.api.channel.IChannelService
import tv.athena.live.log.LiveLogger

/**
 * Enters a live room's channel through the channel service of the room's component manager.
 * Without a manager or channel service the callback gets error -1 at once.
 */
object ChannelEnterHelper {
    private const val TAG = "ChannelEnterHelper"

    fun enterChannel(
        manager: ComponentProvider?,
        uid: Long,
        userName: String?,
        sid: String,
        password: String?,
        token: String?,
        positionToken: String?,
        extend: String?,
        callback: IDataCallback<IChannelService.EnterChannelResult>?
    ) {
        val channelService = manager?.getComponentApi(IChannelService::class.java)
        if (channelService == null) {
            LiveLogger.warn(TAG, "enterChannel sid=$sid: no channel service")
            callback?.onDataNotAvailable(-1, "no channel service")
            return
        }
        // The service takes the user, the channel and its credentials in these slots.
        channelService.entranceChannel(uid, userName, sid, password, token, positionToken, extend, callback)
    }
}
