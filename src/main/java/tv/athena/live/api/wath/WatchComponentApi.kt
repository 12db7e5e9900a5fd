package tv.athena.live.api.wath

import android.view.ViewGroup
import app.thunder.handle.BaseViewModel
import com.yy.liveplatform.proto.nano.LpfLiveinfo
import com.yy.liveplatform.proto.nano.LpfLiveroomtemplateV2
import java.util.HashMap
import tv.athena.live.api.IDataCallback
import tv.athena.live.api.wath.bean.LineStreamInfo
import tv.athena.live.base.arch.IComponentApi

/**
 * Watching a room as audience: its room info, the seats' (mic) streams and the CDN lines, the
 * listeners of their changes, and playing a line's video into a view.
 */
interface WatchComponentApi : IComponentApi {
    fun getCdnLineStreamInfo(): List<LineStreamInfo>?

    fun getLiveRoomInfo(): LpfLiveroomtemplateV2.LiveRoomInfoV2?

    fun getLiveRoomInfoV1(sid: Long, ssid: Int, callback: IDataCallback<LpfLiveinfo.LiveInfo>)

    fun getLiveStatusByUid(uid: Long): Boolean

    fun getMicInfo(micIndex: Int): LpfLiveroomtemplateV2.LiveInterconnectStreamInfo?

    fun getMicInfos(): HashMap<Int, LpfLiveroomtemplateV2.LiveInterconnectStreamInfo>?

    fun setLineStreamInfoListener(builder: (AudienceLineStreamInfoListener.() -> Unit)?)

    fun setMicInfoListener(builder: (MicInfoListener.() -> Unit)?)

    fun setRoomInfoListener(builder: (RoomInfoV2Listener.() -> Unit)?)

    fun setThunderPlayerView(viewGroup: ViewGroup, lineStreamInfo: LineStreamInfo, viewModel: BaseViewModel?)
}
