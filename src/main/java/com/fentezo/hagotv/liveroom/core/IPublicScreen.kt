/*
 * Declares the public chat screen of a live room: chat and system messages, the channel user
 * count, and the callbacks that receive, filter and moderate messages. An implementation is bound
 * to a channel in onCreate and releases its chat data in onDestroy. Callers can push the message
 * list, a LinkedList of IChatInfo, or watch it through Observers. Messages can be sent to the chat
 * room or only into the local list.
 */
package com.fentezo.hagotv.liveroom.core

import androidx.lifecycle.LifecycleOwner
import androidx.lifecycle.Observer
import com.syroren.im.model.id.ChatRoom
import java.util.HashMap
import java.util.LinkedList
import tv.athena.live.api.chatroom.ChatRoomApi
import tv.athena.live.api.chatroom.IChatInfo
import tv.athena.live.component.business.chatroom.core.controller.IChannelDataListener

/**
 * 公屏、系统消息等
 */
interface IPublicScreen {
    /**
     * Takes the channel, subchannel and user ids that this screen is bound to.
     */
    fun onCreate(channelId: Long, subChannelId: Long, uid: Long)

    fun setChatMessageList(messageList: LinkedList<IChatInfo>)

    fun addChannelDataListener(callback: IChannelDataListener)

    fun removeChannelDataListener(callback: IChannelDataListener)

    /**
     * 获取消息的回调池
     */
    fun setMessageReceiveListener(receiveCallback: ChatRoomApi.IReceiveMessageCallback?)

    /**
     * 设置评论是否过滤敏感词
     */
    fun setSensitiveWordsCallback(callback: ChatRoomApi.ISensitiveWordsCallback?)

    /**
     * 监听公聊 消息列表
     */
    fun observerChatMessageForever(observer: Observer<LinkedList<IChatInfo>>)

    /**
     * 设置当前用户id
     */
    fun setCurrentUserId(currentUserId: Long)

    /**
     * 监听频道人数
     */
    fun observeChannelUserCount(observer: Observer<Long>)

    /**
     * Unlike the one-argument overload, this one takes a LifecycleOwner, so the observer can be
     * tied to that owner's lifecycle.
     */
    fun observeChannelUserCount(lifecycleOwner: LifecycleOwner, observer: Observer<Long>)

    /**
     * 设置黑名单与禁言
     */
    fun setUserOperateCallback(callback: ChatRoomApi.IDisableCallback?)

    /**
     * 是否屏蔽进场消息
     */
    fun ignoreEntranceChannelWaterMessage(ignore: Boolean)

    /**
     * 发送普通公屏消息。type为消息类型
     */
    fun sendMessageWithType(
        type: Int,
        value: Long,
        chatRoom: ChatRoom,
        content: String,
        msgType: String,
        extras: HashMap<String, String>?,
        iCallback: ChatRoomApi.Callback?
    )

    /**
     * 发送一个仅自己本地显示的公屏消息
     * @param fromUserId 发布此消息uid
     */
    fun sendMessageToSelf(
        type: Int,
        value: Long,
        fromUserId: Long,
        content: String?,
        extras: HashMap<String, String>?,
        mSubUId: Any?,
        callback: ChatRoomApi.Callback?
    )

    /**
     * 移除数据监听
     */
    fun removeObserver(observer: Observer<LinkedList<IChatInfo>>)

    fun setCanReceiveChatmessageAgain()

    /**
     * 释放聊天等相关数据
     */
    fun onDestroy()

    fun getLastCount(): Int

    fun getChatUserCount(): Long

    fun setChatUserCount(chatUserCount: Long)
}
