/*
 * Hands the room's chat calls to the public screen and chat room model of the component bound
 * last. bind copies both references, and each call then goes on to the screen. Adding a callback
 * replaces the one set before it, and removing one passes null to the screen.
 */
package tv.athena.live.component.business.chatroom

import androidx.lifecycle.Observer
import com.fentezo.hagotv.liveroom.core.IPublicScreen
import java.util.LinkedList
import tv.athena.live.api.chatroom.ChatRoomApi
import tv.athena.live.api.chatroom.IChatInfo
import tv.athena.live.log.LiveLogger

/**
 * The room's [ChatRoomApi]: the public screen of the [ChatRoomComponent] it is bound to. Before
 * bind, the calls do nothing (a send fails at once) and getLastCount is 0.
 */
class ChatRoomImpl : ChatRoomApi {
    private var screen: IPublicScreen? = null
    private var model: ChatRoomModel? = null

    fun bind(component: ChatRoomComponent) {
        // This is null when the component has no controller, which leaves the calls idle as they
        // are before bind.
        screen = component.controller?.publicScreen
        model = component.model
    }

    override fun getApiKey(): Class<out ChatRoomApi> = ChatRoomApi::class.java

    override fun getLastCount(): Int = screen?.getLastCount() ?: 0

    override fun observerChatMessageForever(observer: Observer<LinkedList<IChatInfo>>) {
        screen?.observerChatMessageForever(observer)
    }

    override fun removeObserver(observer: Observer<LinkedList<IChatInfo>>) {
        screen?.removeObserver(observer)
    }

    override fun sendMessage(
        msgType: Int,
        uid: Long,
        msg: String,
        extra: String,
        params: HashMap<String, String>?,
        callback: ChatRoomApi.Callback?
    ) {
        // Local copies keep both values non-null for the send, even if bind runs meanwhile.
        val screen = screen
        val model = model
        if (screen == null || model == null) {
            LiveLogger.warn(TAG, "sendMessage before the chat room is bound")
            callback?.onFailed()
            return
        }
        // The chat room is the model's, with the sid it held at attach. extra goes as the text's
        // extra string.
        screen.sendMessageWithType(msgType, uid, model.chatRoom(), msg, extra, params, callback)
    }

    override fun sendMessageToSelf(
        msgType: Int,
        uid: Long,
        msg: String?,
        params: HashMap<String, String>?,
        extra: Any?,
        callback: ChatRoomApi.Callback?
    ) {
        // The user is both the sender and the target. The failure callback fires only when no
        // screen is bound.
        screen?.sendMessageToSelf(msgType, uid, uid, msg, params, extra, callback) ?: callback?.onFailed()
    }

    override fun ignoreEntranceChannelWaterMessage(ignore: Boolean) {
        screen?.ignoreEntranceChannelWaterMessage(ignore)
    }

    override fun addSensitiveWordsCallback(callback: ChatRoomApi.ISensitiveWordsCallback?) {
        screen?.setSensitiveWordsCallback(callback)
    }

    override fun removeSensitiveWordsCallback() {
        screen?.setSensitiveWordsCallback(null)
    }

    override fun addUserChatDisableCallback(callback: ChatRoomApi.IDisableCallback?) {
        // The screen keeps one mute callback, so a second add replaces the first.
        screen?.setUserOperateCallback(callback)
    }

    override fun removeUserChatDisableCallback() {
        screen?.setUserOperateCallback(null)
    }

    override fun addMessageReceiveListener(listener: ChatRoomApi.IReceiveMessageCallback?) {
        screen?.setMessageReceiveListener(listener)
    }

    override fun removeMessageRecieveListener() {
        screen?.setMessageReceiveListener(null)
    }

    companion object {
        private const val TAG = "ChatRoomImpl"
    }
}
