package lib.sdk.live.platform.core

import android.app.Application
import tv.athena.live.api.ChannelSDKConfig
import tv.athena.live.api.ISimpleLogDelegate
import tv.athena.live.api.LivePlatformConfig

/** Holds the live platform's setup: the application and the config that the app initialised it with. */
class LivePlatformSdk private constructor() {

    private var config: LivePlatformConfig? = null

    var application: Application? = null
        private set

    fun getConfig(): LivePlatformConfig? = config

    /** The app's component id, "" before init. */
    fun getCompAppId(): String = config?.compAppId ?: ""

    /** The start of the paths under which request statistics are reported. */
    fun getStatPrefix(): String = "athlive/" + getCompAppId()

    fun initWithConfig(config: LivePlatformConfig) {
        this.config = config
        application = config.channelConfig?.context?.applicationContext as Application?
    }

    fun init(
        context: Application,
        appid: String,
        channelBroadcastGroupType: String,
        channelSDKConfig: ChannelSDKConfig,
        delegate: ISimpleLogDelegate
    ) {
        initWithConfig(LivePlatformConfig().apply {
            compAppId = appid
            this.channelBroadcastGroupType = channelBroadcastGroupType
            setChannelConfig(channelSDKConfig)
            logDelegate = delegate
        })
        application = context
    }

    companion object {
        private val instance = LivePlatformSdk()

        @JvmStatic
        fun getInstance() = instance
    }
}
