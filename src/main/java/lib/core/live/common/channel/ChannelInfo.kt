package lib.core.live.common.channel

/** The room's shared channel info, under the name the first room info view model imports. */
typealias ChannelInfo = live.athena.tv.arch.base.ChannelInfo
