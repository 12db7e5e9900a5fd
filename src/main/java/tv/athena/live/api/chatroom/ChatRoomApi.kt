/*
 * Declares the chat room contract. Observers receive the whole chat list as one LinkedList of
 * IChatInfo, sends report back through an optional Callback, and sensitive-word, mute and
 * incoming-message listeners are set through add and remove pairs. Subscribing takes no
 * LifecycleOwner, so an observer is removed by passing the same instance to removeObserver, while
 * the listener remove methods take no argument.
 */
package tv.athena.live.api.chatroom

import androidx.lifecycle.Observer
import tv.athena.live.base.arch.IComponentApi
import java.util.LinkedList

/**
 * Athena直播聊天室组件业务接口
 * 提供聊天列表查看和消息发送
 */
interface ChatRoomApi: IComponentApi {

    /**
     * 返回值为最大的消息列表数量
     */
    fun getLastCount(): Int

    /**
     * 添加LiveData订阅到当前聊天室
     *
     * @param observer 聊天数据变更的监听，该observer的生命周期由外部请注意
     */
    fun observerChatMessageForever(observer: Observer<LinkedList<IChatInfo>>)

    /**
     * 移除LiveData订阅
     */
    fun removeObserver(observer: Observer<LinkedList<IChatInfo>>)

    /**
     *发送消息到当前频道
     *@param  msgType 消息类型，由调用者自行定义
     * @param uid 发送目标Uid
     * @param msg 消息内容
     * @param extra 扩展字段
     */
    fun sendMessage(
        msgType: Int,
        uid: Long,
        msg: String,
        extra: String,
        params: HashMap<String, String>?,
        callback: Callback?
    )

    /**
     * Unlike sendMessage, msg may be null, extra is typed Any? instead of String, and params comes
     * before extra, so positional calls copied from sendMessage will not line up.
     */
    fun sendMessageToSelf(
        msgType: Int,
        uid: Long,
        msg: String?,
        params: HashMap<String, String>?,
        extra: Any?,
        callback: Callback?
    )

    /**
     * 主动设置是否忽略进频道水
     */
    fun ignoreEntranceChannelWaterMessage(ignore: Boolean)

    fun addSensitiveWordsCallback(callback: ISensitiveWordsCallback?)

    fun removeSensitiveWordsCallback()

    fun addUserChatDisableCallback(callback: IDisableCallback?)

    fun removeUserChatDisableCallback()
    fun addMessageReceiveListener(listener: IReceiveMessageCallback?)

    fun removeMessageRecieveListener()

    interface Callback {
        /**
         * 发送消息成功
         */
        fun onSuccess()

        /**
         * 发送消息失败
         */
        fun onFailed()
    }


    interface ISensitiveWordsCallback {
        fun onSensitiveWords(hasSensitive: Boolean)
    }

    interface IDisableCallback {
        fun onUserMuted(muted: Boolean)
    }

    interface IReceiveMessageCallback{
        /**
         * Here extra arrives as String?, whereas sendMessageToSelf accepts extra as Any?.
         */
        fun onReceiveMessage(
            msgType: Int,
            fromUid: Long,
            toUid: Long,
            msg: String?,
            extra: String?,
            params: java.util.HashMap<String, String>?
        )
    }
}
