/*
 * Report that pairs a stream id and a uid with a stall level.
 */
package tv.athena.live.api.broadcast.bean

data class LivePublishQuality(
        //主播流ID
        val streamRoomId: String,
        //主播自己的uid
        val bzid: String,
        //主播卡顿级别
        val level: CatTonLeval
) {
    /**
     * Declaration order fixes the ordinals: NONE is 0 and DUMP is 5.
     */
    enum class CatTonLeval {
        NONE,
        NORMAL,
        WEAK,
        MEDIUM,
        HIGH,
        DUMP,
    }
}
