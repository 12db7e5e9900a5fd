/*
 * Wraps a start-live result code and names its known values; the constructor accepts any Int
 * unchecked.
 */
package tv.athena.live.api.broadcast.bean

data class StartLiveStatus(val code: Int) {
    companion object {
        const val START_LIVE_SUCCESS = 0          // 开启成功
        const val START_LIVE_FAILED = -1          // 开启失败
        const val START_LIVE_IN_BLACKLIST = 2     // 被拉入黑名单
        const val START_LIVE_HAVE_SHOWING = 3     // 已有主播在直播
        const val START_LIVE_HAS_SENSITIVE = 4    // 直播初始设置含有敏感词汇
        const val START_LIVE_LOADING = 256

        /**
         * Source retention means Status leaves no trace at runtime.
         */
        @Retention(AnnotationRetention.SOURCE)
        annotation class Status
    }
}
