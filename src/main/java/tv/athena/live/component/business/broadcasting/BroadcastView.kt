/*
 * Shows the local camera preview inside an activity's views, using the channel holder's thunder
 * handle as the engine. attachComponent must run first, because it caches the holder and engine
 * that onInitView, startPreview and configureLocalVideo read. onInitView finds a starting
 * container by id. startPreview creates one reusable preview view, binds it to the engine as the
 * local video canvas and moves it into the given group, which becomes the current container.
 * switchLocalVideoContainer, detachContainer and releasePreview later move, empty or drop that
 * same preview view.
 */
package tv.athena.live.component.business.broadcasting

import android.os.Handler
import android.os.Looper
import android.view.ViewGroup
import android.widget.FrameLayout
import androidx.collection.ArrayMap
import com.thunder.livesdk.ThunderVideoCanvas
import com.thunder.livesdk.video.ThunderPreviewView
import tv.athena.live.base.manager.ChannelHolder
import app.broadcast.viewmodel.BroadcastViewModel
import app.thunder.handle.ThunderHandle
import tv.athena.live.log.LiveLogger
import live.platform.sdk.util.ThreadUtils
import tv.athena.live.base.arch.IComponentView

class BroadcastView : IComponentView<BroadcastViewModel> {
    private val tag = "BroadcastView"
    private var component: BroadcastComponent? = null
    private var previewView: ThunderPreviewView? = null
    private var container: ViewGroup? = null
    private var engine: ThunderHandle? = null
    private var ts: ChannelHolder? = null
    /**
     * A main-thread handler, created on first use, re-posts calls that arrive off the main thread,
     * because view changes must run there.
     */
    private val mHandler: Handler by lazy { Handler(Looper.getMainLooper()) }


    fun attachComponent(component: BroadcastComponent) {
        this.component = component
        ts = this.component!!.getChannelHolder()
        engine = ts?.getThunderHandle()
    }

    /**
     * Null, zero and negative ids are rejected; for example, 0 returns false.
     */
    private fun isValidContainerId(containerId: Int?): Boolean {
        if (containerId == null || containerId <= 0) {
            return false
        }
        return true
    }

    /**
     * If the "broadcast_preview" entry is missing or invalid, the container stays as it was.
     * Otherwise a null holder or activity makes the `!!` throw.
     */
    override fun onInitView(initParams: ArrayMap<String, Int>?) {
        val containerId = initParams?.get("broadcast_preview")
        if (!isValidContainerId(containerId)) {
            LiveLogger.info(tag, "onInitView previewContainerId not valid")
            return
        }
        val activity = ts!!.getActivity()!!
        container = activity.findViewById(containerId!!)
    }

    override fun onBindViewModel(viewModel: BroadcastViewModel?) {
    }

    fun startPreview(viewGroup: ViewGroup?) {
        if (!ThreadUtils.isMainThread()) {
            // The same call is queued on the main thread and this call returns at once, so the
            // caller does not wait for the preview.
            mHandler.post { startPreview(viewGroup) }
            return
        }
        // If the holder or its user info is null, uid becomes the text "null", because toString on
        // a null value gives that string.
        val uid = ts?.getUserInfo()?.getUid().toString()
        val location = IntArray(2)
        viewGroup?.getLocationInWindow(location)
        LiveLogger.info(tag, "startPreview uid = $uid [viewgroup : $viewGroup] view.x=${location[0]} view.y=${location[1]}")
        // The preview view is created once and reused. On the first call viewGroup must not be
        // null, or the `!!` throws.
        if (previewView == null) {
            previewView = ThunderPreviewView(viewGroup!!.context.applicationContext)
        }
        val canvas = ThunderVideoCanvas(previewView, 2, uid)
        configureLocalVideo(canvas)
        val view = canvas.mView as ThunderPreviewView
        // Emptying the old container takes the reused preview out of it. If the preview still had
        // a parent, addView would throw.
        container?.removeAllViews()
        viewGroup?.removeAllViews()
        container = viewGroup
        container?.addView(view, FrameLayout.LayoutParams.MATCH_PARENT, FrameLayout.LayoutParams.MATCH_PARENT)
    }

    /**
     * Unlike startPreview, there is no main-thread check and the engine is not rebound; the
     * existing preview only moves. It returns early if startPreview has never run.
     */
    fun switchLocalVideoContainer(viewGroup: ViewGroup?) {
        val uid = ts?.getUserInfo()?.getUid().toString()
        LiveLogger.info(tag, "switchLocalVideoContainer uid = $uid [viewgroup : $viewGroup]")
        val preview = previewView
        if (preview == null) {
            LiveLogger.info(tag, "Invalid preview")
            return
        }
        // The preview is removed from its actual parent, which may not be the tracked container.
        if (preview.parent != null) {
            (preview.parent as ViewGroup).removeView(preview)
        }
        this.container?.removeAllViews()
        viewGroup?.removeAllViews()
        this.container = viewGroup

        this.container?.addView(preview, ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.MATCH_PARENT)
    }

    fun detachContainer() {
        if (!ThreadUtils.isMainThread()) {
            mHandler.post { detachContainer() }
            return
        }
        // Only the container is emptied and forgotten; previewView is kept, so a later
        // startPreview or switch can reuse it.
        container?.removeAllViews()
        container = null
    }

    fun setPreviewOnTop(onTop: Boolean) {
        // Does nothing before the first preview is created.
        previewView?.also {
            it.surfaceView?.setZOrderOnTop(onTop)
            it.surfaceView?.setZOrderMediaOverlay(onTop)
        }
    }

    /**
     * On the main thread this also clears previewView, so the next startPreview builds a new view.
     * Off the main thread, only the parent removal is queued, and the method returns before the
     * field is cleared.
     */
    fun releasePreview() {
        LiveLogger.info(tag, "onDestroy() ")
        detachContainer()

        if (!ThreadUtils.isMainThread()) {
            mHandler.post {
                previewView?.also {
                    if (it.parent != null) {
                        (it.parent as? ViewGroup)?.removeView(it)
                    }
                }
            }
            return
        }
        previewView?.also {
            if (it.parent != null) {
                (it.parent as? ViewGroup)?.removeView(it)
            }
        }
        previewView = null
    }

    /**
     * Capture is enabled and the canvas is set before the preview starts; the mirror mode is
     * applied afterward. Each call is skipped if there is no engine.
     */
    fun configureLocalVideo(thunderVideoCanvas: ThunderVideoCanvas) {
        engine?.enableLocalVideoCapture(true)
        engine?.setLocalVideoCanvas(thunderVideoCanvas)
        val preiviewStatus = engine?.startVideoPreview()
        LiveLogger.info("BroadcastViewModel", "startVideoPreview [preiviewStatus : $preiviewStatus]")
        engine?.setLocalVideoMirrorMode(1)
    }

    companion object

}
