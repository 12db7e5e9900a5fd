package tv.athena.live.component.business.chatroom.core.screen

import android.os.Looper
import androidx.lifecycle.LifecycleOwner
import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.Observer
import app.channel.ChannelSdkManager
import com.fentezo.hagotv.liveroom.core.IPublicScreen
import com.syroren.im.model.id.ChatRoom
import java.util.LinkedList
import java.util.concurrent.CopyOnWriteArrayList
import tv.athena.live.api.chatroom.ChatRoomApi
import tv.athena.live.api.chatroom.IChatInfo
import tv.athena.live.basesdk.channel.Callback
import tv.athena.live.component.business.chatroom.core.controller.IChannelDataListener
import tv.athena.live.component.business.chatroom.core.event.ChatExtendEvent
import tv.athena.live.component.business.chatroom.core.event.ChatMessageEvent
import tv.athena.live.component.business.chatroom.core.event.ChatSystemMessageEvent
import tv.athena.live.component.business.chatroom.core.event.ChatUserCountEvent
import tv.athena.live.log.LiveLogger
import tv.athena.service.api.event.ServiceBroadcastEvent

/**
 * The room's public screen: the latest chat entries (texts, system lines, entrance notices), the
 * user count and the user's chat notices. Events reach it through [handle]; the entries kept are
 * handed to the [IChannelDataListener]s, the subclass passes them on to [setChatMessageList].
 * Texts are sent to the chat room through [ChannelSdkManager].
 */
abstract class PublicScreenBase : IPublicScreen {
    private val tag = "PublicScreenBase"

    private val chatMessages = MutableLiveData<LinkedList<IChatInfo>>()
    private val userCount = MutableLiveData<Long>()
    private val dataListeners = CopyOnWriteArrayList<IChannelDataListener>()
    /** Entries kept, oldest first, at most [chatMessageBufferSize]. */
    private val buffer = LinkedList<IChatInfo>()

    private var screenDataPageSize = DEFAULT_SCREEN_PAGE_SIZE
    private var chatMessageBufferSize = DEFAULT_BUFFER_SIZE
    private var chatUserCount = 0L
    private var currentUserId = 0L
    private var ignoreEntrance = false
    /** Cleared by onDestroy, set again by onCreate or setCanReceiveChatmessageAgain. */
    private var receiving = false

    private var receiveCallback: ChatRoomApi.IReceiveMessageCallback? = null
    private var sensitiveWordsCallback: ChatRoomApi.ISensitiveWordsCallback? = null
    private var disableCallback: ChatRoomApi.IDisableCallback? = null

    /**
     * Starts the screen. The newest [screenDataPageSize] entries are handed on each change, at most
     * [chatMessageBufferSize] are kept; [handlerDataPageSize] is only logged.
     */
    override fun onCreate(handlerDataPageSize: Long, screenDataPageSize: Long, chatMessageBufferSize: Long) {
        LiveLogger.info(tag, "onCreate page=$handlerDataPageSize screen=$screenDataPageSize buffer=$chatMessageBufferSize")
        if (screenDataPageSize > 0) this.screenDataPageSize = screenDataPageSize.toInt()
        if (chatMessageBufferSize > 0) this.chatMessageBufferSize = chatMessageBufferSize.toInt()
        receiving = true
    }

    /** Applies one event of the room's chat to the screen. */
    protected fun handle(event: Any?) {
        when (event) {
            is ChatMessageEvent -> {
                if (!receiving) return
                receiveCallback?.onReceiveMessage(event.msgType, event.fromUid, event.toUid, event.msg, event.extra, event.params)
                add(event)
            }
            is ChatSystemMessageEvent -> if (receiving) add(event)
            is EntranceChannelWater -> if (receiving && !ignoreEntrance) add(event)
            is ChatUserCountEvent -> dataListeners.forEach { it.setChatUserCount(event.userCount) }
            is ChatExtendEvent -> when (event.type) {
                ChatExtendEvent.SENSITIVE_WORDS -> sensitiveWordsCallback?.onSensitiveWords(event.on)
                ChatExtendEvent.USER_MUTED -> disableCallback?.onUserMuted(event.on)
            }
            is ServiceBroadcastEvent -> LiveLogger.debug(tag, "service broadcast $event")
            else -> LiveLogger.debug(tag, "ignored $event")
        }
    }

    private fun add(entry: IChatInfo) {
        val page = synchronized(buffer) {
            buffer.add(entry)
            while (buffer.size > chatMessageBufferSize) buffer.removeFirst()
            LinkedList(buffer.takeLast(screenDataPageSize))
        }
        dataListeners.forEach { it.setChatMessageList(page) }
    }

    override fun setChatMessageList(messageList: LinkedList<IChatInfo>) {
        if (Looper.myLooper() == Looper.getMainLooper()) chatMessages.value = messageList else chatMessages.postValue(messageList)
    }

    override fun addChannelDataListener(callback: IChannelDataListener) {
        dataListeners.addIfAbsent(callback)
    }

    override fun removeChannelDataListener(callback: IChannelDataListener) {
        dataListeners.remove(callback)
    }

    override fun setMessageReceiveListener(receiveCallback: ChatRoomApi.IReceiveMessageCallback?) {
        this.receiveCallback = receiveCallback
    }

    override fun setSensitiveWordsCallback(callback: ChatRoomApi.ISensitiveWordsCallback?) {
        sensitiveWordsCallback = callback
    }

    override fun observerChatMessageForever(observer: Observer<LinkedList<IChatInfo>>) {
        chatMessages.observeForever(observer)
    }

    override fun setCurrentUserId(currentUserId: Long) {
        this.currentUserId = currentUserId
    }

    override fun observeChannelUserCount(observer: Observer<Long>) {
        userCount.observeForever(observer)
    }

    override fun observeChannelUserCount(lifecycleOwner: LifecycleOwner, observer: Observer<Long>) {
        userCount.observe(lifecycleOwner, observer)
    }

    override fun setUserOperateCallback(callback: ChatRoomApi.IDisableCallback?) {
        disableCallback = callback
    }

    override fun ignoreEntranceChannelWaterMessage(ignore: Boolean) {
        ignoreEntrance = ignore
    }

    /**
     * Sends [content] as the current user's text to [chatRoom], with [msgType] as the text's extra.
     * Only the text and its extra go to the room: [type], the target [value] and [extras] are
     * logged.
     */
    override fun sendMessageWithType(
        type: Int,
        value: Long,
        chatRoom: ChatRoom,
        content: String,
        msgType: String,
        extras: HashMap<String, String>?,
        iCallback: ChatRoomApi.Callback?
    ) {
        LiveLogger.info(tag, "send type=$type to=$value room=${chatRoom.id} params=$extras")
        ChannelSdkManager.sendText(currentUserId, chatRoom, content, msgType, object : Callback.ISendMessageCallback {
            override fun onSuccess(code: Int, topSid: Long, uid: Long) {
                iCallback?.onSuccess()
            }

            override fun onFailed(code: Int, subCode: Int, e: Exception) {
                LiveLogger.warn(tag, "send failed $code/$subCode $e")
                iCallback?.onFailed()
            }
        })
    }

    /** Shows [content] on this user's screen only, as a text of [fromUserId] to [value]. */
    override fun sendMessageToSelf(
        type: Int,
        value: Long,
        fromUserId: Long,
        content: String?,
        extras: HashMap<String, String>?,
        mSubUId: Any?,
        callback: ChatRoomApi.Callback?
    ) {
        handle(ChatMessageEvent(type, fromUserId, value, content, mSubUId?.toString(), extras))
        callback?.onSuccess()
    }

    override fun removeObserver(observer: Observer<LinkedList<IChatInfo>>) {
        chatMessages.removeObserver(observer)
    }

    override fun setCanReceiveChatmessageAgain() {
        receiving = true
    }

    /** Stops the screen: the kept entries, listeners and callbacks are dropped. */
    override fun onDestroy() {
        receiving = false
        synchronized(buffer) { buffer.clear() }
        dataListeners.clear()
        receiveCallback = null
        sensitiveWordsCallback = null
        disableCallback = null
    }

    override fun getLastCount(): Int = chatMessageBufferSize

    override fun getChatUserCount(): Long = chatUserCount

    override fun setChatUserCount(chatUserCount: Long) {
        this.chatUserCount = chatUserCount
        if (Looper.myLooper() == Looper.getMainLooper()) userCount.value = chatUserCount else userCount.postValue(chatUserCount)
    }

    companion object {
        private const val DEFAULT_SCREEN_PAGE_SIZE = 50
        private const val DEFAULT_BUFFER_SIZE = 200
    }
}
