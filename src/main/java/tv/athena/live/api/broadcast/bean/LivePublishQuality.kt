package tv.athena.live.api.broadcast.bean

data class LivePublishQuality(
        //主播流ID
        val streamId: String,
        //主播自己的uid
        val uid: String,
        //主播卡顿级别
        val catTonLeval: CatTonLeval
) {
    /**
     * Any comparison or storage by ordinal depends on this declaration order.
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
