/*
 * Implements WatchComponentApi by delegating to the view model of the WatchComponent passed in.
 * Each method looks up the view model again on every call rather than keeping a reference, so it
 * reaches whatever view model the component holds at that moment. Listener builders, callbacks and
 * view arguments are passed through unchanged, including null builders. The view model does the
 * actual work.
 */
package app.mic

import android.view.ViewGroup
import tv.athena.live.log.LiveLogger
import app.thunder.handle.BaseViewModel
import com.yy.liveplatform.proto.nano.LpfLiveinfo
import com.yy.liveplatform.proto.nano.LpfLiveroomtemplateV2
import java.util.HashMap
import tv.athena.live.api.IDataCallback
import tv.athena.live.api.wath.AudienceLineStreamInfoListener
import tv.athena.live.api.wath.MicInfoListener
import tv.athena.live.api.wath.RoomInfoV2Listener
import tv.athena.live.api.wath.WatchComponentApi
import tv.athena.live.api.wath.bean.LineStreamInfo
import tv.athena.live.base.arch.IComponentApi
import tv.athena.live.component.business.wath.WatchComponent

/**
 * Forwards every call to the component's view model. If getViewModel() returns null, getters
 * return null (getLiveStatusByUid false) and setters do nothing.
 */
class WatchApiImpl(private val mComponent: WatchComponent) : WatchComponentApi {


    private val logTag = "WatchApiImpl"

    init {
        LiveLogger.i(logTag, "init WatchApiImpl")
    }

    /**
     * Returns the WatchComponentApi interface class itself as this API's key, not the implementing
     * class.
     */
    override fun getApiKey(): Class<out IComponentApi> = WatchComponentApi::class.java

    override fun getCdnLineStreamInfo() = mComponent.getViewModel()?.getCdnLineStreamInfo()

    override fun getLiveRoomInfo() = mComponent.getViewModel()?.getLiveRoomInfo()

    /**
     * The callback is passed on only if a view model exists; otherwise it is never invoked.
     */
    override fun getLiveRoomInfoV1(sid: Long, ssid: Int, callback: IDataCallback<LpfLiveinfo.LiveInfo>) {
        mComponent.getViewModel()?.getLiveRoomInfoV1(sid, ssid, callback)
    }

    /**
     * The Elvis operator turns a missing view model into false, so callers always get a non-null
     * Boolean.
     */
    override fun getLiveStatusByUid(uid: Long) = mComponent.getViewModel()?.getLiveStatusByUid(uid) ?: false

    override fun getMicInfo(micIndex: Int) = mComponent.getViewModel()?.getMicInfo(micIndex)

    /**
     * The return type is written out explicitly so the interface sees a nullable HashMap.
     */
    override fun getMicInfos(): HashMap<Int, LpfLiveroomtemplateV2.LiveInterconnectStreamInfo>? =
        mComponent.getViewModel()?.getMicInfos()

    override fun setLineStreamInfoListener(
        builder: (AudienceLineStreamInfoListener.() -> Unit)?
    ) {
        mComponent.getViewModel()?.setLineStreamInfoListener(builder)
    }

    override fun setMicInfoListener(builder: (MicInfoListener.() -> Unit)?) {
        mComponent.getViewModel()?.setMicInfoListener(builder)
    }

    override fun setRoomInfoListener(builder: (RoomInfoV2Listener.() -> Unit)?) {
        mComponent.getViewModel()?.setRoomInfoListener(builder)
    }

    override fun setThunderPlayerView(
        viewGroup: ViewGroup,
        lineStreamInfo: LineStreamInfo,
        viewModel: BaseViewModel?
    ) {
        mComponent.getViewModel()?.setThunderPlayerView(viewGroup, lineStreamInfo, viewModel)
    }
}
