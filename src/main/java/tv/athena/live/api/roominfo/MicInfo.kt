package tv.athena.live.api.roominfo

import com.yy.liveplatform.proto.nano.LpfLiveinterconnect

/** A seat's change as the first room info reports it: the seat's info and what changed. */
class MicInfo(val info: LpfLiveinterconnect.LiveInterconnectInfo, val status: MicStatus) {

    enum class MicStatus {
        VIDEO_OPEN, VIDEO_CLOSE, AUDIO_OPEN, AUDIO_CLOSE, MEDIA_TYPE_CHANGE, MIC_EMPTY, MIC_LOCKED, MIC_UNLOCK,
        MIC_FOREGROUND, MIC_BACKGROUND, MIC_USER_INFO_CHANGE
    }
}
