package com.solbevio.player.ui.dialog

import android.app.Dialog
import android.content.Context
import android.graphics.Color
import android.graphics.drawable.ColorDrawable
import android.view.Gravity
import android.view.View
import android.view.Window
import android.widget.ProgressBar
import android.widget.TextView
import com.solbevio.allstudy.R

/**
 * The tip over the player while a gesture runs: what changes (volume, brightness, position) and
 * how far, centred on the player, a third of its width in full screen and half of it otherwise.
 */
open class PlayerTipDialog(context: Context, private val label: String) : Dialog(context) {
    private val text: TextView
    private val progress: ProgressBar

    init {
        requestWindowFeature(Window.FEATURE_NO_TITLE)
        setContentView(R.layout.dialog_player_tip)
        window?.setBackgroundDrawable(ColorDrawable(Color.TRANSPARENT))
        window?.setGravity(Gravity.CENTER)
        text = findViewById(R.id.player_tip_text)
        progress = findViewById(R.id.player_tip_progress)
    }

    protected fun showTip(value: String, percent: Int, anchor: View, isFullScreen: Boolean) {
        text.text = "$label $value"
        progress.progress = percent.coerceIn(0, 100)
        window?.setLayout(anchor.width / (if (isFullScreen) 3 else 2), android.view.ViewGroup.LayoutParams.WRAP_CONTENT)
        if (!isShowing) {
            show()
        }
    }
}

/** The volume tip. */
class VolumeDialog(context: Context) : PlayerTipDialog(context, context.getString(R.string.player_volume)) {
    fun showVolumeDialog(progress: Int, anchor: View, isFullScreen: Boolean) = showTip("$progress%", progress, anchor, isFullScreen)
}

/** The brightness tip. */
class BrightnessDialog(context: Context) : PlayerTipDialog(context, context.getString(R.string.player_brightness)) {
    fun showBrightnessDialog(progress: Int, anchor: View, isFullScreen: Boolean) = showTip("$progress%", progress, anchor, isFullScreen)
}

/** The seek tip: the target position and its share of the duration. */
class SeekDialog(context: Context) : PlayerTipDialog(context, context.getString(R.string.player_seek)) {
    fun showSeekDialog(text: String, percent: Int, anchor: View, isFullScreen: Boolean) = showTip(text, percent, anchor, isFullScreen)
}
