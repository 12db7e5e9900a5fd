package com.yy.evnelor.widget.dialog

import android.app.Dialog
import android.content.Context
import androidx.fragment.app.DialogFragment
import androidx.fragment.app.FragmentActivity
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

    /** A dialog fragment shows at once on the activity of [context]; null shows nothing. */
    fun show(dialog: DialogFragment?) {
        val activity = context as? FragmentActivity ?: return
        dialog?.show(activity.supportFragmentManager, dialog.javaClass.simpleName)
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
