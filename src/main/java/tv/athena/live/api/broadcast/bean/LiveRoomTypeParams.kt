/*
 * Every field is nullable and defaults to null, so any subset may be set.
 */
package tv.athena.live.api.broadcast.bean

data class LiveRoomTypeParams(
        val targetLiveBzType: Int? = null, //目标直播间类型
        val originInterconnectBzType: Int? = null, //切换前连麦业务类型
        val targetInterconnectBzType: Int? = null, //切换后连麦业务类型
        val extend: String? = null //扩展字段
)
