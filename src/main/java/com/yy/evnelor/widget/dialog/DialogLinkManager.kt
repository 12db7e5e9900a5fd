package com.yy.evnelor.widget.dialog

import android.app.Dialog
import android.content.Context
import java.util.LinkedList

/**
 * Shows dialogs one at a time: a dialog shown while another is up waits in line and appears when
 * the current one is dismissed.
 */
class DialogLinkManager(val context: Context?) {
    private val waiting = LinkedList<Dialog>()
    private var current: Dialog? = null

    fun show(dialog: Dialog) {
        if (current?.isShowing == true) {
            waiting.add(dialog)
            return
        }
        current = dialog
        dialog.show()
    }

    fun dismiss() {
        current?.dismiss()
        current = null
        waiting.poll()?.let { show(it) }
    }

    fun showDialog(dialog: Dialog) = show(dialog)
    fun dismissDialog() = dismiss()
    fun dismissCurrent() = dismiss()
}
