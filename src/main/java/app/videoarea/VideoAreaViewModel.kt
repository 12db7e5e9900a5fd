/*
 * Manages the views that render remote video streams and tells the engine which streams to
 * subscribe to. In single-stream preview, each remote uid gets its own ThunderPlayerView placed in
 * the caller's container, bound to the engine through a canvas, unmuted, then subscribed. That
 * view is kept by weak reference under its uid so it can later be moved, z-ordered or removed. In
 * multi-stream mode there is one shared ThunderPlayerMultiView whose seat layout is sent to the
 * engine first, and each uid is then bound to a seat index on it. Until setComponent2 supplies the
 * engine, every engine call is skipped through safe calls.
 */
package app.videoarea

import android.graphics.Bitmap
import android.graphics.PixelFormat
import android.text.TextUtils
import android.view.SurfaceView
import android.view.ViewGroup
import base.core.event.bus.ComponentRegistry
import tv.athena.live.log.LiveLogger
import lib.sdk.live.platform.core.LivePlatformSdk
import app.thunder.handle.BaseViewModel
import app.thunder.handle.ThunderHandle
import com.thunder.livesdk.ThunderMultiVideoViewParam
import com.thunder.livesdk.ThunderVideoCanvas
import com.thunder.livesdk.ThunderVideoEncoderConfiguration
import com.thunder.livesdk.video.ThunderPlayerMultiView
import com.thunder.livesdk.video.ThunderPlayerView
import com.yy.videoplayer.videoview.VideoPosition
import java.lang.ref.WeakReference
import tv.athena.klog.api.KLog
import tv.athena.live.api.videoarea.LivePublishPlayType
import tv.athena.live.api.videoarea.VideoPositionWrapper
import tv.athena.live.base.arch.IComponentViewModel
import tv.athena.live.component.business.videoarea.VideoAreaComponent

/**
 * Description: 单频道、多频道的一区多流预览与播放
 *
 * Channel Function: <br></br>
 * -startRemotePreview 单频道流本地渲染
 * -updateMultiVideoViewLayoutParam 单频道一区多流渲染模式的随机流显示位置配置
 * -switchRemotePreviewContainer 主屏和小窗容器互换
 * -stopRemotePreview 停止拉流单频道多流渲染
 *
 *
 *
 * MultiChannel Function:
 * -startMultiRemotePreview 多频道多流渲染
 * -updateVideoEncoderConfig 修改分辨率帧率
 * -setMultiVideoViewLayoutParam 多频道大小流显示位置配置
 * -stopMultiRemotePreview 停止渲染多频道多流
 */
class VideoAreaViewModel : BaseViewModel(), IComponentViewModel {
    /**
     * Null until setComponent2 runs; because every use is a safe call, preview calls made earlier
     * silently do nothing on the engine side.
     */
    private var engine: ThunderHandle? = null

    /**
     * Keyed by remote uid and holding weak references, so entries whose view is collected read
     * back as null. Starting the same uid again replaces its entry.
     */
    private val remotePlayerViews: MutableMap<String, WeakReference<ThunderPlayerView>> = mutableMapOf() // 所有远端流的view
    /**
     * Replaced by a new instance on each updateMultiVideoViewLayoutParam call.
     * startMultiRemotePreview binds canvases to whatever instance is current at that moment,
     * including null.
     */
    private var multiView: ThunderPlayerMultiView? = null // 一区多流中把所有view添加到的父类

    /**
     * Registers with ComponentRegistry before taking the engine, and destroy undoes that
     * registration.
     */
    fun onCreate2(component: VideoAreaComponent) {
        LiveLogger.i(TAG, "onCreate($component)")
        // 注册ComponentViewModel到组件实时管理列表
        ComponentRegistry.register(this)

        setComponent2(component)
    }

    /**
     *  引用组件。
     */
    fun setComponent2(component: VideoAreaComponent) {
        LiveLogger.i(TAG, "setComponent($component)")
        component.getComponentContext().getRoomInfo()
        // 获取ThunderHandle，控制业务流如何拉流，如何渲染远程流。
        engine = component.getComponentContext().getThunderHandle()
    }

    fun destroy() {
        KLog.i(TAG, "destroy")
        // 解注册ComponentViewModel
        ComponentRegistry.unregister(this)

        //remove player views from it's parent
        for ((_, weakPlayer) in remotePlayerViews) {
            // Entries whose view has already been collected give null here and are skipped.
            val player = weakPlayer.get()
            val parent = player?.parent
            if (parent != null) {
                (parent as ViewGroup).removeView(player)
            }
        }
        // Cleared only after the loop, so the map is not changed while it is being iterated.
        remotePlayerViews.clear()

        multiView?.let {
            if (it.parent != null) {
                val parent = it.parent
                (parent as? ViewGroup)?.removeView(multiView)
                LiveLogger.i(TAG, "destroy remove thunderPlayerMultiview from it's parent")
            }
            // Set to null whether or not the view had a parent, so startMultiRemotePreview has no
            // view to bind until a new layout call creates one.
            multiView = null
        }
    }

    /**
     * 此接口负责启动远程视频预览。
     */
    fun startRemotePreview(sid: String, remoteUid: String, container: ViewGroup?, renderMode: Int) {
        // Needs a non-empty uid and a container. Otherwise only an error is logged and nothing
        // reaches the engine.
        if (!TextUtils.isEmpty(remoteUid) && container != null) {
            LiveLogger.i(TAG, "startRemotePreview sid = $sid remoteUid = $remoteUid")
            // Emptying the container first leaves it showing one player only. A player from
            // another uid that sat here is detached, but its map entry stays.
            container.removeAllViews()

            val player = ThunderPlayerView(LivePlatformSdk.getInstance().application)
            val canvas = ThunderVideoCanvas(player, renderMode, remoteUid)
            container.addView(player, ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.MATCH_PARENT)
            remotePlayerViews[remoteUid] = WeakReference(player)
            // The canvas is bound before subscribing, so the subscribed stream already has a view
            // to render into.
            engine?.setRemoteVideoCanvas(canvas)

            engine?.setRemoteCanvasScaleMode(remoteUid, renderMode)
            // 表示拉流和显示远端画面
            engine?.stopRemoteAudioStream(remoteUid, false)
            // Both streams are unmuted before addSubscribe. stopRemotePreview passes true to the
            // same calls.
            engine?.stopRemoteVideoStream(remoteUid, false)

            // The result is only logged; a failed subscribe leaves the view and map entry in
            // place.
            val returnValue = engine?.addSubscribe(sid, remoteUid)
            LiveLogger.i(TAG, "startRemotePreview returnValue: $returnValue")
        } else
            LiveLogger.e(TAG, "startRemotePreview remoteUid: $remoteUid , viewContainer: $container")
    }

    /**
     * 一区多流模式下，配置所流显隐藏和位置
     */
    fun updateMultiVideoViewLayoutParam(
        bGVideoPositionWrappers: ArrayList<VideoPositionWrapper>,
        bGPositionWrapper: VideoPositionWrapper?,
        src: Bitmap?,
        container: ViewGroup?
    ) {
        LiveLogger.i(TAG, "updateMultiVideoViewLayoutParam videoSize=" + bGVideoPositionWrappers.size)
        // The play type is set on the engine before the layout is sent below.
        engine?.setRemotePlayType(1)
        // A fresh multi view is created on every call. An earlier instance is only detached if it
        // was in this same container.
        multiView = ThunderPlayerMultiView(LivePlatformSdk.getInstance().application)

        // With a null container the new multiView is created but attached nowhere.
        container?.run {
            removeAllViews()

            addView(multiView, ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.MATCH_PARENT)
        }

        val bPP = ThunderMultiVideoViewParam() // 一区多流管理
        bPP.mBgBitmap = src // 多人画面背景
        // Without a background wrapper, this default VideoPosition is sent as is.
        bPP.mBgPosition = VideoPosition() // 是VideoPosition对象的

        bGPositionWrapper?.run {
            // 结合自己项目的需求，决策使用window coordinate, 还是percent coordinates.
            bPP.mBgPosition.apply {
                // The background index takes the wrapper position unchanged, unlike the stream
                // seats below, which are shifted by one.
                mIndex = position
                mX = x
                mY = y
                mWidth = width
                mHeight = height
            }

            LiveLogger.i(
                TAG, "bGVideoPosition[position=" + position +
                        " x=" + x + " y=" + y +
                        " w=" + width + " h=" + height + "]"
            )
        }


        bPP.mVideoPositions = ArrayList<VideoPosition>(bGVideoPositionWrappers.size).apply {
            for (position in bGVideoPositionWrappers) {
                val p = VideoPosition().apply {
                    // Wrapper positions are treated as 1-based and engine indexes as 0-based, so
                    // position 1 becomes mIndex 0. startMultiRemotePreview applies the same shift
                    // to remoteIndex, so its seat number must match a wrapper position here.
                    mIndex = position.position - 1
                    mX = position.x
                    mY = position.y
                    mWidth = position.width
                    mHeight = position.height
                }

                add(p)

                LiveLogger.i(
                    TAG, "VideoPosition[position=" + position.position +
                            " x=" + position.x + " y=" + position.y +
                            " w=" + position.width + " h=" + position.height + "]"
                )
            }
        }

        // The layout carries the seats for all streams. Each stream is attached to a seat later by
        // startMultiRemotePreview.
        engine?.setMultiVideoViewLayout(bPP)
    }

    fun startMultiRemotePreview(sid: String, uid: String, remoteIndex: Int, renderMode: Int) {
        LiveLogger.i(TAG, "startMultiRemotePreview sid: $sid, remoteUid: $uid, seatPosition: $remoteIndex view=$multiView")
        // The canvas targets the current multiView at seat remoteIndex - 1, so seat 3 binds to
        // layout index 2.
        val setRemoteVideoCanvasLet =
            engine?.setRemoteVideoCanvas(ThunderVideoCanvas(multiView, renderMode, uid, remoteIndex - 1))
        val setCanvasScaleMode = engine?.setRemoteCanvasScaleMode(uid, renderMode)
        // The same unmute-then-subscribe order as single preview, applied to one seat of the
        // shared view.
        engine?.stopRemoteAudioStream(uid, false) // 表示拉流和显示远端画面
        engine?.stopRemoteVideoStream(uid, false)

        val addSubscribeReturnValue = engine?.addSubscribe(sid, uid)
        LiveLogger.i(TAG, "startMultiRemotePreview  $setRemoteVideoCanvasLet, $setCanvasScaleMode $addSubscribeReturnValue")
    }

    fun updateVideoEncoderConfig(streamType: LivePublishPlayType) {
        LiveLogger.i(TAG, "updateVideoEncoderConfig $streamType")
        // LIVE_PUBLISH_SINGLE uses the default encoder configuration, and the other three listed
        // types each pass their own first argument with -1. Any other type leaves the current
        // configuration untouched.
        when (streamType) {
            LivePublishPlayType.LIVE_PUBLISH_SINGLE -> engine?.setVideoEncoderConfig(ThunderVideoEncoderConfiguration())
            LivePublishPlayType.LIVE_PUBLISH_INTERACT -> engine?.setVideoEncoderConfig(ThunderVideoEncoderConfiguration(1, -1))
            LivePublishPlayType.LIVE_PUBLISH_SCREENCAP -> engine?.setVideoEncoderConfig(ThunderVideoEncoderConfiguration(2, -1))
            LivePublishPlayType.LIVE_PUBLISH_MULTI_INTERACT -> engine?.setVideoEncoderConfig(ThunderVideoEncoderConfiguration(3, -1))
            else -> {}
        }
    }

    fun stopRemotePreview(sid: String, remoteUid: String) {
        // A uid that was never started gives null here, and the engine stop and unsubscribe calls
        // still run.
        val remoteRenderView = remotePlayerViews[remoteUid]
        remoteRenderView?.let {
            val prevContainer = it.get()
            if (prevContainer != null) {
                if (prevContainer.parent != null) {
                    val parent = prevContainer.parent
                    (parent as ViewGroup).removeView(prevContainer)
                }
            }
        }
        // The entry is dropped only after its view has been detached, so a later switch or z-order
        // call for this uid finds nothing.
        remotePlayerViews.remove(remoteUid)

        // true mutes both streams before unsubscribing, the reverse of startRemotePreview.
        engine?.stopRemoteAudioStream(remoteUid, true)
        engine?.stopRemoteVideoStream(remoteUid, true)

        val removeSubscribeReturnValue = engine?.removeSubscribe(sid, remoteUid)
        LiveLogger.i(TAG, "stopRemotePreview returnValue $removeSubscribeReturnValue")
    }

    /**
     * Builds and sends the same layout as updateMultiVideoViewLayoutParam, but leaves the play
     * type and the current multiView in place. This lets seats be rearranged on the existing view.
     */
    fun setMultiVideoViewLayoutParam(
        bGVideoPositionWrappers: ArrayList<VideoPositionWrapper>,
        bGPositionWrapper: VideoPositionWrapper?,
        src: Bitmap?,
        container: ViewGroup?
    ) {
        val bPP = ThunderMultiVideoViewParam()
        bPP.mBgBitmap = src
        bPP.mBgPosition = VideoPosition()

        bGPositionWrapper?.run {
            bPP.mBgPosition.apply {
                mIndex = position
                mX = x
                mY = y
                mWidth = width
                mHeight = height
            }

            LiveLogger.i(
                TAG, "bGVideoPosition[position=" + position +
                        " x=" + x + " y=" + y +
                        " w=" + width + " h=" + height + "]"
            )
        }

        bPP.mVideoPositions = ArrayList<VideoPosition>(bGVideoPositionWrappers.size).apply {
            for (position in bGVideoPositionWrappers) {
                val p = VideoPosition().apply {
                    mIndex = position.position - 1
                    mX = position.x
                    mY = position.y
                    mWidth = position.width
                    mHeight = position.height
                }

                add(p)

                LiveLogger.i(
                    TAG, "VideoPosition[position=" + position.position +
                            " x=" + position.x + " y=" + position.y +
                            " w=" + position.width + " h=" + position.height + "]"
                )
            }
        }

        engine?.setMultiVideoViewLayout(bPP)
    }


    fun switchRemotePreviewContainer(sid: String, uid: String, container: ViewGroup?) {
        if (!TextUtils.isEmpty(uid) && container != null) {
            // Only uids started through startRemotePreview whose view is still alive can be moved.
            // Multi-view seats are not tracked in the map.
            val player: ThunderPlayerView? = remotePlayerViews[uid]?.get()
            if (player == null) {
                LiveLogger.i(TAG, "Replace a invalid remote playView: uid=$uid")
                return
            }

            // The player is detached first because Android refuses to add a view that still has a
            // parent.
            val parent = player.parent
            if (parent != null) {
                (parent as ViewGroup).removeView(player)
            }
            // The target container is emptied so the moved player is its only child.
            container.removeAllViews()
            container.addView(player, ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.MATCH_PARENT)
        } else
            LiveLogger.e(TAG, "switchRemotePreviewContainer remoteUid: $uid , viewContainer: $container")
    }


    /**
     * 停止渲染多频道多流
     */
    fun stopMultiRemotePreview(sid: String, uid: String, remoteIndex: Int) {
        // Stops and unsubscribes only. The seat's canvas and the shared multiView are left as they
        // are, and remoteIndex is just logged.
        LiveLogger.i(TAG, "stopMultiRemotePreview sid: $sid, remoteUid: $uid, seatPosition: $remoteIndex")
        engine?.stopRemoteAudioStream(uid, true)
        engine?.stopRemoteVideoStream(uid, true)

        val removeSubscribe = engine?.removeSubscribe(sid, uid)
        LiveLogger.i(TAG, "stopRemotePreview returnValue $removeSubscribe")
    }

    // 设置流的Z轴坐标（流相对于播放视图的高低位置）
    fun setRemoteViewZOrder(remoteUid: String, onTop: Boolean) {
        // Looks only at players in the single-stream map, so streams shown in the multi view are
        // not affected.
        remotePlayerViews[remoteUid]?.get()?.let { view->
            for (i in 0 until view.childCount) {
                // Only direct SurfaceView children are changed; deeper descendants are not
                // visited.
                view.getChildAt(i)?.let { childView->
                    if (childView is SurfaceView) {
                        childView.setZOrderOnTop(onTop)
                        childView.setZOrderMediaOverlay(onTop)
                        // A transparent surface format lets views behind the surface show through
                        // where it draws nothing.
                        childView.holder?.setFormat(PixelFormat.TRANSPARENT)
                    }
                }
            }
        }
    }

    /**
     * Reset does nothing here; views and subscriptions are released only by destroy and the stop
     * methods.
     */
    fun onReset() = Unit

    companion object {
        const val TAG = "VideoAreaViewModel"
    }
}
