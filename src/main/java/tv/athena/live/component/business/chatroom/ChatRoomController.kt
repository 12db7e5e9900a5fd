/*
 * Runs the room's chat for its public screen. start readies the screen and watches the room's
 * channel info. The first positive sid it hears joins that chat room through ChannelSdkManager as
 * the room's user. The chat room's broadcasts come to receiver, which posts them on
 * ComponentRegistry as chat events. release removes the watch, leaves the chat room if it was
 * joined, and stops the screen. uid is set before the watch starts, so any join sees it.
 */
package tv.athena.live.component.business.chatroom

import android.content.Context
import androidx.lifecycle.Observer
import app.channel.ChannelSdkManager
import com.syroren.im.model.id.ChatRoom
import com.syroren.im.model.id.User
import base.core.event.bus.ComponentRegistry
import lib.base.util.AppContext
import lib.sdk.live.platform.core.LivePlatformSdk
import live.athena.tv.arch.base.ChannelInfo
import shared.core.kit.config.AppKeys
import tv.athena.auth.api.Auth
import tv.athena.live.base.arch.IComponentViewModel
import tv.athena.live.base.manager.LiveRoomComponentManager
import tv.athena.live.basesdk.channel.Callback
import tv.athena.live.basesdk.channel.IMessageBroadReceiver
import tv.athena.live.component.business.chatroom.core.controller.PublicScreenImpl
import tv.athena.live.component.business.chatroom.core.event.ChatExtendEvent
import tv.athena.live.component.business.chatroom.core.event.ChatMessageEvent
import tv.athena.live.log.LiveLogger

/**
 * Runs the room's public screen: it joins the room's chat room through [ChannelSdkManager] and
 * posts what the chat room broadcasts as events, which the screen receives.
 */
class ChatRoomController : IComponentViewModel {
    val publicScreen = PublicScreenImpl()
    /**
     * The joined chat room's sid, 0 until join runs. Once it is set, the sid observer joins no
     * more, so a join that fails is not tried again.
     */
    private var topSid = 0L
    private var uid = 0L

    private val receiver = object : IMessageBroadReceiver {
        override fun onReceiveTextChatBroad(timestamp: Long, uid: Long, topSid: Long, subSid: Long, text: String, extra: String?) {
            // Only the sender and the text reach the event, as type 0; the timestamp and the sub
            // channel are dropped.
            ComponentRegistry.sendMessage(ChatMessageEvent(0, uid, topSid, text, extra, null))
        }

        override fun onReceiveDisableUserTextBroad(topSid: Long, operatorUid: Long, disable: Boolean, users: Set<User>) {
            // Only a mute that names this user is passed on, and the qualified uid is the
            // controller's. For example, users {7, 9} with uid 9 posts USER_MUTED with disable.
            if (users.any { it.id == this@ChatRoomController.uid }) {
                ComponentRegistry.sendMessage(ChatExtendEvent(ChatExtendEvent.USER_MUTED, disable))
            }
        }

        override fun onReceiveSensitiveWords(hasSensitiveWords: Boolean) {
            ComponentRegistry.sendMessage(ChatExtendEvent(ChatExtendEvent.SENSITIVE_WORDS, hasSensitiveWords))
        }

        override fun onReceiveKickOffUserBroad(topSid: Long, adminUid: Long, users: List<User>, reason: Int) {
            // A kick is only logged; the screen hears nothing of it.
            LiveLogger.info(TAG, "kicked from $topSid by $adminUid: ${users.map { it.id }} reason=$reason")
        }
    }

    private var channelInfo: ChannelInfo? = null

    /** Joins the chat room once the room's sid is known (a room the user creates gets it later). */
    private val sidObserver = Observer<String?> { text ->
        val sid = text?.toLongOrNull() ?: 0L
        // A sid that does not parse, or is 0 or less, is ignored. After one join, later sids are
        // ignored too.
        if (sid > 0L && topSid == 0L) join(sid)
    }

    /** Starts the screen and joins the chat room of the room [manager] (its sid) as its user. */
    fun start(manager: LiveRoomComponentManager) {
        uid = manager.uid
        // The sizes go in this order: handler page 20, screen page 50, buffer 200.
        publicScreen.onCreate(HANDLER_PAGE_SIZE, SCREEN_PAGE_SIZE, BUFFER_SIZE)
        publicScreen.setCurrentUserId(uid)
        channelInfo = manager.getChannelInfo().also { it.addObserver(sidObserver) }
    }

    private fun join(sid: Long) {
        if (uid == 0L) {
            LiveLogger.warn(TAG, "no chat room for sid=$sid uid=$uid")
            return
        }
        topSid = sid
        // The receiver is set before the join, so the broadcasts that follow the join reach the
        // events.
        ChannelSdkManager.setReceiver(receiver)
        val context: Context = LivePlatformSdk.getInstance().application ?: AppContext.getContext()
        // The OTP is asked for with the app's id as a string.
        ChannelSdkManager.init(context, uid, Auth.getOTP(AppKeys.appId().toString()), REGION, true, CHAT_ROOM_REGION)
        ChannelSdkManager.joinChannel(uid, topSid, object : Callback.IJoinChannelCallback {
            override fun onSuccess(code: Int, topSid: Long) {
                LiveLogger.info(TAG, "joined chat room $topSid")
            }

            override fun onFailed(code: Int, reason: String) {
                LiveLogger.warn(TAG, "join chat room failed $code $reason")
            }
        })
    }

    /** Leaves the chat room and stops the screen. */
    fun release() {
        channelInfo?.removeObserver(sidObserver)
        // Only a join that got this far is undone; the screen is stopped in every case.
        if (topSid != 0L && uid != 0L) {
            ChannelSdkManager.leaveChatRoom(ChatRoom(topSid), null)
            ChannelSdkManager.clearReceiver()
        }
        publicScreen.onDestroy()
    }

    companion object {
        private const val TAG = "ChatRoomController"
        private const val REGION = "china"
        private const val CHAT_ROOM_REGION = "chn"
        private const val HANDLER_PAGE_SIZE = 20L
        private const val SCREEN_PAGE_SIZE = 50L
        private const val BUFFER_SIZE = 200L
    }
}
