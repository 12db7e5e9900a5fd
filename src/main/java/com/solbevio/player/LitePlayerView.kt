/*
 * Extends ExoPlayer's PlayerView with touch gestures: a tap goes to performClick, a horizontal
 * drag previews and then seeks the playback position, and a vertical drag changes volume on the
 * right half of the screen or brightness on the left. onTouchEvent records the down point and
 * position, fixes the drag direction once movement passes a threshold, and shows the matching
 * dialog while moving. On release it seeks if the drag was horizontal and hides the dialogs.
 * Dialogs are created on first use and reused, and the listener hears when the floating tip
 * appears or goes away.
 */
package com.solbevio.player

import android.content.Context
import android.util.AttributeSet
import android.view.MotionEvent
import com.google.android.exoplayer2.ui.PlayerView
import com.solbevio.player.ui.dialog.BrightnessDialog
import com.solbevio.player.ui.dialog.SeekDialog
import com.solbevio.player.ui.dialog.VolumeDialog
import app.shared.core.RuntimeContext
import base.common.core.utils.ScreenUtils
import lib.base.util.TimeUtils
import common.media.player.gesture.brightness.SystemBrightnessController
import common.media.player.gesture.volume.SystemVolumeController
import kotlin.math.abs
import tv.athena.util.common.SizeUtils

open class LitePlayerView @JvmOverloads constructor(
    context: Context, attrs: AttributeSet? = null, defStyleAttr: Int = 0
) : PlayerView(context, attrs, defStyleAttr) {

    private var mVolumeDialog: VolumeDialog? = null
    private var mBrightnessDialog: BrightnessDialog? = null
    private var mSeekDialog: SeekDialog? = null

    private var isFullScreen = false

    var listener: IPlayerViewListener? = null

    /**
     * Clears the flag first, so the next drag must again pass the distance threshold; it then
     * tells the listener the tip is gone and dismisses whichever dialogs exist.
     */
    private fun hideDialogs() {
        isShowingDialog = false
        listener?.onShowingTip(false)
        if (mVolumeDialog != null) {
            mVolumeDialog?.dismiss()
        }
        if (mBrightnessDialog != null) {
            mBrightnessDialog?.dismiss()
        }
        if (mSeekDialog != null) {
            mSeekDialog?.dismiss()
        }
    }

    /**
     * Both controllers are built from RuntimeContext.sActivityContext when the view is
     * constructed, not from this view's own context.
     */
    private val mVolumeController = SystemVolumeController(RuntimeContext.sActivityContext)
    private val mBrightnessController = SystemBrightnessController(RuntimeContext.sActivityContext)
    private var isShowingDialog = false
    private var isTouching = false
    private var downX = 0f
    private var downY = 0f
    private var offsetX = 0f
    private var offsetY = 0f
    /**
     * An axis offset from the down point must exceed this before a drag begins.
     */
    private val touchMoveMinDistance = SizeUtils.a(20F)
    private var distanceX = 0f
    private var distanceY = 0f
    /**
     * -1 means no drag sample has been taken since the last reset; the move branch uses this to
     * fix the direction exactly once.
     */
    private var lastX = -1f
    private var lastY = -1f

    // 滑动方向,0为水平方向,1为垂直方向
    private var moveOrientation = -1

    // 按下时可播放时间
    private var downTouchPlayedTime = 0
    private var downTouchTimeStamp = 0L

    /**
     * Leaves downX, downY and isShowingDialog untouched; callers handle those.
     */
    private fun resetTouchState() {
        offsetX = 0f
        offsetY = 0f
        distanceX = 0f
        distanceY = 0f
        lastX = -1f
        lastY = -1f
        moveOrientation = -1
    }

    override fun onTouchEvent(event: MotionEvent): Boolean {
        val action = event.getAction()
        when (action) {
            MotionEvent.ACTION_DOWN -> {
                downTouchTimeStamp = System.currentTimeMillis()
                // reset dx and dy
                resetTouchState()
                downX = event.getX()
                downY = event.getY()
                isTouching = true
                // Seek previews are measured from this position rather than the live one, so
                // dragging back to the start point cancels the change.
                downTouchPlayedTime = player?.currentPosition?.toInt() ?: 0
                // Returning true claims the gesture, so the later MOVE and UP events come to this
                // view.
                return true
            }

            MotionEvent.ACTION_MOVE -> {
                // 显示dialog
                offsetX = event.getX() - downX
                offsetY = event.getY() - downY
                distanceX = abs(offsetX)
                distanceY = abs(offsetY)
                // Once a dialog is showing, the drag goes on even if the finger comes back inside
                // the threshold.
                if (distanceX > touchMoveMinDistance
                    || distanceY > touchMoveMinDistance
                    || isShowingDialog
                ) {
                    // 判断滑动方向
                    if (lastX < 0 || lastY < 0) {
                        // On the first sample the larger axis wins, e.g. dx 30 and dy 10 gives
                        // horizontal; no dialog appears yet because lastX is still -1.
                        moveOrientation = if (distanceX > distanceY) 0 else 1
                    } else {
                        // On later samples the offsets become per-event deltas, so volume and
                        // brightness change step by step.
                        offsetX = event.getX() - lastX
                        offsetY = event.getY() - lastY
                    }
                    isShowingDialog = true
                    if (lastX > 0 && lastY > 0 && moveOrientation == 0) {
                        listener?.onShowingTip(true)
                        isTouching = false
                        // Seeking uses the total offset from the down point, not the per-event
                        // delta.
                        seekByOffset(((event.getX() - downX)).toInt())
                    }
                    if (lastX > 0 && lastY > 0 && moveOrientation == 1) {
                        isTouching = false
                        listener?.onShowingTip(true)
                        // Passing downX keeps the screen side chosen at touch-down for the whole
                        // drag.
                        adjustVolumeOrBrightness(downX.toInt(), offsetY.toInt())
                    }
                    lastX = event.getX()
                    lastY = event.getY()
                }
            }

            MotionEvent.ACTION_UP -> {
                // isTouching is still true only if no MOVE reached the seek or adjust branch.
                if (isTouching) {
                    //认定为点击事件,走exoPlayer内部的点击逻辑
                    isTouching = false
                    isShowingDialog = false
                    performClick()
                    return true
                }
                // 更新进度
                if (lastX > 0 && lastY > 0 && moveOrientation == 0) {
                    // Applies the seek previewed during the drag; only the second element, the
                    // time in milliseconds, is used.
                    val seekPos = calculateSeekPosition(((event.getX() - downX)).toInt())
                    player?.seekTo(seekPos.second.toLong())
                }
                // reset dx and dy
                resetTouchState()
                if (isShowingDialog) {
                    hideDialogs()
                }
            }

            MotionEvent.ACTION_CANCEL -> {
                isTouching = false
                resetTouchState()
                if (isShowingDialog) {
                    hideDialogs()
                }
            }
        }
        // MOVE events, UP after a drag and CANCEL all return false.
        return false
    }

    private fun showVolumeDialog(progress: Int) {
        mVolumeDialog ?: run {
            mVolumeDialog = VolumeDialog(context)
        }
        mVolumeDialog!!.showVolumeDialog(progress, this, isFullScreen)
    }

    private fun showBrightnessDialog(progress: Int) {
        mBrightnessDialog ?: run {
            mBrightnessDialog = BrightnessDialog(context)
        }
        mBrightnessDialog?.showBrightnessDialog(progress, this, isFullScreen)
    }

    private fun showSeekDialog(text: String, percent: Int) {
        mSeekDialog ?: run {
            mSeekDialog = SeekDialog(context)
        }
        mSeekDialog?.showSeekDialog(text, percent, this, isFullScreen)
    }

    private fun adjustVolumeOrBrightness(x: Int, distance: Int) {
        val baseCompareWidth =
            RuntimeContext.sActivityContext.resources.displayMetrics.widthPixels shr 1
        if (x > baseCompareWidth) {
            // Negated because screen y grows downward, so an upward drag (negative delta) raises
            // the level.
            mVolumeController.adjustVolume(-distance)
            // The controller level is multiplied by 100 and truncated to an Int for the dialog.
            val volume = (mVolumeController.volume * 100).toInt()
            println("cww_tmd Volume $volume")
            showVolumeDialog(volume)
        } else {
            mBrightnessController.adjustBrightness(RuntimeContext.sActivityContext, -distance)
            val brightness = (mBrightnessController.brightness * 100).toInt()
            println("cww_tmd Brightness $brightness")
            showBrightnessDialog(brightness)
        }
    }

    private fun seekByOffset(offset: Int) {
        // A drag across the full screen width moves 20% of the duration. Example: width 1080,
        // duration 600000 ms and offset 540 give 540/1080*600000*0.2 = 60000 ms ahead of
        // downTouchPlayedTime.
        val rangePercent = 0.2f
        val screenWidth = ScreenUtils.getInstance().screenWidth
        val duration = player?.duration ?: 0L
        var seekTime =
            downTouchPlayedTime + (offset.toFloat() / screenWidth * duration * rangePercent)
        // Clamps the target to the range 0 to duration; with duration 0 the percent below is 0/0,
        // which is NaN and toInt turns into 0.
        if (seekTime > duration) {
            seekTime = duration.toFloat()
        }
        if (seekTime < 0) {
            seekTime = 0f
        }
        // 进度提示弹窗
        showSeekDialog(
            TimeUtils.formatTime(seekTime.toInt()),
            ((seekTime / duration) * 100).toInt()
        )
    }

    //计算快进或回退的事件点 前进或后退
    private fun calculateSeekPosition(offset: Int): Pair<Int, Int> {
        // Same math as seekByOffset, but it returns the pair (percent, milliseconds) instead of
        // showing a dialog.
        val rangePercent = 0.2f
        val screenWidth = ScreenUtils.getInstance().screenWidth
        val duration = player?.duration ?: 0L
        var seekTime =
            downTouchPlayedTime + (offset.toFloat() / screenWidth * duration * rangePercent)
        if (seekTime > duration) {
            seekTime = duration.toFloat()
        }
        if (seekTime < 0) {
            seekTime = 0f
        }
        return Pair(
            if (seekTime >= 0) {
                ((seekTime * 100.0f / duration).toInt())
            } else 0,
            seekTime.toInt()
        )
    }
}
