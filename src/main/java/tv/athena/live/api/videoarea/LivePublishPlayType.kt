/*
 * Push-stream layouts that are passed to updateVideoEncoderConfig.
 */
package tv.athena.live.api.videoarea

/**
 * 推流分辨类型
 */
enum class LivePublishPlayType{
    LIVE_PUBLISH_SINGLE,
    LIVE_PUBLISH_INTERACT,
    LIVE_PUBLISH_SCREENCAP,
    LIVE_PUBLISH_MULTI_INTERACT

}
