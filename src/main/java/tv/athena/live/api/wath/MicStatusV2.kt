package tv.athena.live.api.wath

/**
 * 麦上信息产生的类型
 */
enum class MicStatusV2 {
    /**
     * 麦上为空
     */
    SEAT_EMPTY,

    /**
     * 麦上有人有画面
     */
    SEAT_NORMAL,

    /**
     * 麦上关闭视频
     */
    SEAT_VIDEO_CLOSE,

    /**
     * 麦上信息关闭音频
     */
    SEAT_AUDIO_CLOSE,

    /**
     * 麦锁闭
     */
    SEAT_LOACKED,

    /**
     * 退后台
     */
    SEAT_BACKGROUND,

    /**
     * 返回前台
     */
    SEAT_FOREGROUND,

    /**
     * 变更用户信息
     */
    SEAT_USER_INFO_CHANGE,

    /**
     * 媒体类型变更
     */
    SEAT_MEDIA_TYPE_CHANGE,

    /**
     * 麦上个人开播状态变更
     */
    SEAT_MIC_BZ_TYPE_CHANGE

}
