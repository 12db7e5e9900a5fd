/*
 * Listener for mic-seat events. Each method takes a function whose first argument is an Int type.
 * Stream and per-user live changes also carry a LiveStatus and an seiType Int.
 */
package tv.athena.live.api.wath

import tv.athena.live.api.wath.bean.LineStreamInfo

interface MicInfoListener {

    /**
     * 上麦，注意这是房间临时信息, 与gameInfo的主人信息不同
     * 1 有用户上麦
     * 2 有用户下麦
     */
    fun onMicInfoChange(callback: ( type: Int, seatInfo: MicInfoV2) -> Unit)

    /**
     * 小主播流信息变化的回调
     */
    fun onStreamChange(callback: ( type: Int, lineStatus: LiveStatus, changeType: Int, lineStreamInfo: LineStreamInfo, seiType: Int) -> Unit)

    /**
     * 个人开播、下播,有人麦上麦下在资源释放有个延时
     */
    fun onMicLiveStatusChange(callback: ( type: Int, uid: Long ,  liveStatus: LiveStatus, seiType: Int)->Unit)
}
