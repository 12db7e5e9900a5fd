/*
 * Applies one mic seat's live-status change to the view model. Video views are added or removed
 * for remote users. Then any END frees that seat's flag, an END for the logged-in user demotes
 * them to audience, and LIVING or END for the room owner updates ownerMicIndex. These are separate
 * ifs, so one event can match several.
 */
package com.solbevio.allstudy.module.live.viewmodel

import com.solbevio.allstudy.module.live.helper.LiveConfig
import com.solbevio.allstudy.module.live.helper.RoleType
import com.yy.evnelor.manager.EvneLorManager
import tv.athena.klog.api.KLog
import tv.athena.live.api.wath.LiveStatus

class MicLiveStatusLambda(private val outer: MicInfoListenerLambda) : Function4<Int, Long, LiveStatus, Int, Unit> {
    override fun invoke(index: Int, uid: Long, liveStatus: LiveStatus, extra: Int) {
        KLog.i("alllive MiddleViewModel", "onMicLiveStatusChange $index $uid $liveStatus $extra")
        // Video views are managed only for uids other than the logged-in one; room ID and uid are
        // passed as strings.
        if (EvneLorManager.instance.getStatusInfo().getUid() != uid) {
            when(liveStatus){
                LiveStatus.LIVING -> {
                    outer.tinyViewRef.videoAreaApi?.addMultiVideo(outer.tinyViewRef.roomId.toString(), uid.toString(), index)
                    // When the config hides mics, a newly live remote user's audio is stopped
                    // right after their video is added.
                    if (LiveConfig.instance.isHideMic()){
                        outer.tinyViewRef.broadcastApi?.stopRemoteAudioStream(uid.toString(),true)
                    }
                }
                LiveStatus.END -> {
                    outer.tinyViewRef.videoAreaApi?.removeMultiVideo(outer.tinyViewRef.roomId.toString(), uid.toString(), index)
                }
                else -> {}
            }
        }
        // seatOccupied is zero-based, so index 3 clears seatOccupied[2]; indexes outside 1..4
        // leave it untouched.
        if (liveStatus == LiveStatus.END && index in 1..4) {
            outer.tinyViewRef.seatOccupied[index - 1] = false
        }
        // Clears micIndex and role, refreshes state, stops the preview and detaches the local
        // video container before reporting and resetting the seat controller.
        if (uid == EvneLorManager.instance.getStatusInfo().getUid() && liveStatus == LiveStatus.END) {
            // 连麦用户关闭连麦了
            outer.tinyViewRef.micIndex = -1
            outer.tinyViewRef.role = RoleType.Audience
            outer.tinyViewRef.refreshLiveState()
            outer.tinyViewRef.broadcastApi?.stopPreview()

            outer.tinyViewRef.broadcastApi?.switchLocalVideoContainer(null)
            outer.tinyViewRef.sdkReporter.report(6)// 下麦上报
            outer.tinyViewRef.seatController.reset()
        }
        // Once ownerUid is -1, later events for the former owner's uid no longer match this branch
        // or the next.
        if (liveStatus == LiveStatus.END && outer.tinyViewRef.ownerUid == uid) {
            outer.tinyViewRef.ownerUid = -1
            outer.tinyViewRef.ownerMicIndex = -1
            outer.tinyViewRef.refreshLiveState()
        }
        if (liveStatus == LiveStatus.LIVING && outer.tinyViewRef.ownerUid == uid) {
            outer.tinyViewRef.ownerMicIndex = index
            outer.tinyViewRef.refreshLiveState()
        }
    }
}
