package tv.athena.live.api

/** The live platform's settings: the app's component id, the channel and media SDKs' settings, its log and broadcast group. */
class LivePlatformConfig {
    var compAppId: String = ""
    var channelConfig: ChannelSDKConfig? = null
        private set
    var mediaConfig: MediaSDKConfig? = null
    var logDelegate: ISimpleLogDelegate? = null
    var channelBroadcastGroupType: String = ""

    fun setChannelConfig(config: ChannelSDKConfig) {
        channelConfig = config
    }
}
