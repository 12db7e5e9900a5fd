package tv.athena.live.basesdk.channel

/** Results of the chat room channel's join, leave and send (ChannelSdkManager). */
interface Callback {
    interface IJoinChannelCallback {
        fun onSuccess(code: Int, topSid: Long)
        fun onFailed(code: Int, reason: String)
    }

    interface ILeaveChannelCallback {
        fun onSuccess(code: Int, topSid: Long)
        fun onFailed(code: Int, reason: String)
    }

    interface ISendMessageCallback {
        fun onSuccess(code: Int, topSid: Long, uid: Long)
        fun onFailed(code: Int, subCode: Int, e: Exception)
    }
}
