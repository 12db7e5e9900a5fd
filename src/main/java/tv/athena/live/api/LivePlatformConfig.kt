package tv.athena.live.api

/** The live platform's settings: the app's component id, the channel, media and service SDKs' settings, its log and broadcast group. */
class LivePlatformConfig {
    var compAppId: String = ""
    var channelConfig: ChannelSDKConfig? = null
        private set
    var mediaConfig: MediaSDKConfig? = null
    var logDelegate: ISimpleLogDelegate? = null
    var channelBroadcastGroupType: String = ""
    var serviceSDKConfig: ServiceSDKConfig? = null

    fun setChannelConfig(config: ChannelSDKConfig) {
        channelConfig = config
    }
}
