/*
 * Seat stream info paired with a MicStatusV2; equality and hash depend on the user uid alone.
 */
package tv.athena.live.api.wath

import com.yy.liveplatform.proto.nano.LpfLiveroomtemplateV2

data class MicInfoV2(var info: LpfLiveroomtemplateV2.LiveInterconnectStreamInfo, var micStatusV2: MicStatusV2) {
    override fun equals(other: Any?): Boolean {
        if (other !is MicInfoV2) {
            return false
        }
        if (info.user.uid == other.info.user.uid) {
            return true
        }
        // When the uids differ, this falls back to Any's reference identity.
        return super.equals(other)
    }

    override fun hashCode(): Int {
        return info.user.uid.hashCode()
    }
}
