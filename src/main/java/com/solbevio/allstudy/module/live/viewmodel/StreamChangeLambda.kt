/*
 * Turns each mic seat's stream change into a SeatData and pushes it into the view model. For the
 * logged-in user, it reports a successful link once per new mic index. For remote LIVING streams,
 * it calls stopRemoteVideoStream with a flag taken from mode. Only the local user's seat goes to
 * seatController. Every change then calls updateSeat, notifyMicChanged and refreshSeats, in that
 * order.
 */
package com.solbevio.allstudy.module.live.viewmodel

import com.solbevio.allstudy.module.live.SeatData
import com.yy.evnelor.manager.EvneLorManager
import tv.athena.klog.api.KLog
import tv.athena.live.api.wath.LiveStatus
import tv.athena.live.api.wath.bean.LineStreamInfo

class  StreamChangeLambda(private val outer: MicInfoListenerLambda) : Function5<Int, LiveStatus, Int, LineStreamInfo, Int, Unit> {
    override fun invoke(micIndex: Int, liveStatus: LiveStatus, mode: Int, lineStreamInfo: LineStreamInfo, flag: Int) {
        KLog.i("alllive MiddleViewModel", "onStreamChange $micIndex $liveStatus $mode $lineStreamInfo $flag")

        val self = EvneLorManager.instance.getStatusInfo().getUid() == lineStreamInfo.bzUid
        // micIndex is treated as 1-based, so seat 1 reads seatOccupied[0]; for the logged-in user,
        // occupied is always false.
        val isOccupied = if (self) false else outer.tinyViewRef.seatOccupied[micIndex - 1]
        // currentMicIndex makes repeated LIVING events on the same seat, such as seat 2 twice,
        // report only once.
        if (lineStreamInfo.bzUid != null && lineStreamInfo.bzUid == EvneLorManager.instance.getStatusInfo().getUid() && liveStatus == LiveStatus.LIVING && outer.tinyViewRef.currentMicIndex != micIndex) {
            // 上报连麦成功
            outer.tinyViewRef.sdkReporter.report(1)
            outer.tinyViewRef.currentMicIndex = micIndex
        }
        if (liveStatus === LiveStatus.LIVING && lineStreamInfo.bzUid != EvneLorManager.instance.getStatusInfo().getUid()) {
            // Modes 1 and 3 pass true; every other mode passes false.
            val frame = mode == 3 || mode == 1
            outer.tinyViewRef.broadcastApi?.stopRemoteVideoStream(lineStreamInfo.bzUid.toString(),frame)
        }
        // A null bzUid becomes 0, and only flag 1 becomes true.
        val data = SeatData(micIndex, lineStreamInfo.bzUid ?: 0, liveStatus, mode, flag == 1, isOccupied)
        if (lineStreamInfo.bzUid != null && lineStreamInfo.bzUid == EvneLorManager.instance.getStatusInfo().getUid()) {
            outer.tinyViewRef.seatController.onSeatChanged(data)
        }
        outer.tinyViewRef.updateSeat(micIndex, data)
        outer.tinyViewRef.notifyMicChanged()
        outer.tinyViewRef.refreshSeats()
    }
}
