package lib.ui.widget.toast

import lib.app.ext.toast.showToast as toast

/** Shows a short toast. */
object ToastHelper {
    fun showToast(msg: String) = toast(msg)
}
