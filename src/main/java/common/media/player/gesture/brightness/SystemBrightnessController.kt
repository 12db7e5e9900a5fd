package common.media.player.gesture.brightness

import android.app.Activity
import android.provider.Settings

/**
 * The brightness of the player's window that a vertical drag changes, starting from the system's
 * brightness: a drag over the screen's whole height goes from dark to full.
 */
class SystemBrightnessController(activity: Activity) {
    /** The window's brightness, 0 to 1. */
    var brightness: Float = activity.window.attributes.screenBrightness.takeIf { it >= 0 }
        ?: Settings.System.getInt(activity.contentResolver, Settings.System.SCREEN_BRIGHTNESS, 128) / 255f
        private set

    /** Changes the brightness of [activity]'s window by a drag of [distance] pixels (positive: brighter). */
    fun adjustBrightness(activity: Activity, distance: Int) {
        brightness = (brightness + distance.toFloat() / activity.resources.displayMetrics.heightPixels).coerceIn(0.01f, 1f)
        val params = activity.window.attributes
        params.screenBrightness = brightness
        activity.window.attributes = params
    }
}
