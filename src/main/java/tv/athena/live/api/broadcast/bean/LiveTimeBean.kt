/*
 * Pairs the elapsed live seconds with a preformatted duration string.
 */
package tv.athena.live.api.broadcast.bean

data class LiveTimeBean(
        //直播开始到现在了多少秒
        val second: Long,
        //格式化的时长
        val time: String
)
