/*
 * Bottom-anchored dialog base that turns on attribute application, so the inherited flow sizes the
 * window to the full display width, keeps its current height, pins it to Gravity.BOTTOM and uses
 * the DialogBottomToMiddle animation.
 */
package com.yy.evnelor.infrastructure.fragment

import android.app.Dialog
import android.graphics.Point
import android.os.Bundle
import android.view.Gravity
import shared.core.kit.AppEnv
import com.yy.evnelor.framework.R

abstract class BaseBottomDialogFragment : BaseDialogFragment() {

    override fun getWindowAnimations(): Int = R.style.DialogBottomToMiddle

    override fun getHeight(): Int? = dialog?.window?.attributes?.height

    override fun getWidth(): Int? {
        val windowManager = dialog?.window?.windowManager
        val point = Point()
        // If there is no window manager, the Point stays at 0,0, and a width of 0 is applied.
        windowManager?.defaultDisplay?.getSize(point)
        return point.x
    }

    override fun onCreateDialog(savedInstanceState: Bundle?): Dialog {
        return Dialog(context ?: AppEnv.instance.getAppContext(), R.style.DialogGeneralStyle)
    }

    override fun getGravity(): Int {
        return Gravity.BOTTOM
    }

    override fun shouldApplyWindowAttributes(): Boolean = true

    override fun onDestroyView() {
        super.onDestroyView()

    }

}
