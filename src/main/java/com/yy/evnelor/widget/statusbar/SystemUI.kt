/*
 * Reads the status bar height in pixels from the platform's own dimension resource.
 */
package com.yy.evnelor.widget.statusbar

import android.content.res.Resources

/** Sizes of the system's bars. */
object SystemUI {

    fun getStatusBarHeight(): Int {
        val resources = Resources.getSystem()
        // The height is 0 when the platform has no such resource.
        val id = resources.getIdentifier("status_bar_height", "dimen", "android")
        return if (id > 0) resources.getDimensionPixelSize(id) else 0
    }
}
