/*
 * Listener contract for mic-link events: remote speaker volumes reported through the Thunder SDK's
 * AudioVolumeInfo array, which may be null, the user's own speaking state, and closing the user's
 * mic with an error number and message.
 */
package com.solbevio.allstudy.module.live.helper

import com.thunder.livesdk.ThunderEventHandler

interface IMicInterconnect {
    /**
     * 远端音频回调
     */
    fun onPlayVolumeChange(speakers: Array<ThunderEventHandler.AudioVolumeInfo>?)

    /**
     * 自己上麦回调
     */
    fun onMyVolumeChange(isSpeaking: Boolean)

    /**
     * 关闭连麦回调
     */
    fun onCloseMyMic(errorNo: Int, msg: String)
}
