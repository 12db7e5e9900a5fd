package tv.athena.live.basesdk.channel

import com.syroren.im.model.id.User

/** Receives the chat room's broadcasts: text, mute/unmute, sensitive words and kicks. */
interface IMessageBroadReceiver {
    fun onReceiveTextChatBroad(timestamp: Long, uid: Long, topSid: Long, subSid: Long, text: String, extra: String?)
    fun onReceiveDisableUserTextBroad(topSid: Long, operatorUid: Long, disable: Boolean, users: Set<User>)
    fun onReceiveSensitiveWords(hasSensitiveWords: Boolean)
    fun onReceiveKickOffUserBroad(topSid: Long, adminUid: Long, users: List<User>, reason: Int)
}
