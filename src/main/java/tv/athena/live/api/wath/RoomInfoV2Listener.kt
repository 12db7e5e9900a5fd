/*
 * Listener for room-level changes. Each method takes a function that receives one changed room
 * field. Most fields are plain Int, String or Boolean values, while host user info and channel
 * info arrive as proto messages.
 */
package tv.athena.live.api.wath

import com.yy.liveplatform.proto.nano.LpfLiveinfo
import com.yy.liveplatform.proto.nano.LpfUser

interface RoomInfoV2Listener {

    /**
     * 直播间消息状态, 小主播个人开关播状态需要结合sei来使用
     */
    fun onLiveStatusChange(callback: (liveStatusV2 : Int) -> Unit)

    /**
     * 直播玩法 如语音 游戏 播放
     */
    fun onLiveBzTypeChange(callback: (bzType : Int) -> Unit)


    /**
     * 直播间扩展信息变更
     */
    fun onRoomInfoV2ExtendChange(callback: (extendInfo : String) -> Unit)


    /**
     * 直播间主播信息变更
     */
    fun onOwUserInfoChange(callback: (owUserInfo : LpfUser.UserInfo) -> Unit)

    /**
     * 全局免打扰通知
     */
    fun onGlobalAudioStatusChange(callback: (audioStatus : Int) -> Unit)

    /**
     * 关闭通知
     */
    fun onChannelCloseChange(callback: (closeInfo : Boolean) -> Unit)

    /**
     * 频道通知
     */
    fun onChannelInfoChange(callback: (ChannelInfo : LpfLiveinfo.ChannelLiveInfo) -> Unit)
}
