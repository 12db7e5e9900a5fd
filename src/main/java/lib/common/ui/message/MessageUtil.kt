package lib.common.ui.message

import lib.app.ext.toast.showToast

/** Shows a message to the user as a short toast. */
object MessageUtil {
    fun show(msg: String) = showToast(msg)
}
