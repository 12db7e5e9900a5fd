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
    private val waiting = LinkedList<Any>()
    private var current: Any? = null

    /** A dialog, or a dialog fragment shown on the activity of [context]. */
    private fun showNext(dialog: Any) {
        if (current.let { it is Dialog && it.isShowing || it is DialogFragment && it.isAdded }) {
            waiting.add(dialog)
            return
        }
        current = dialog
        if (dialog is Dialog) {
            // Closed by back or its own button, it hands on to the next one as dismiss() does.
            dialog.setOnDismissListener { if (current === dialog) dismiss() }
            dialog.show()
        } else (context as? FragmentActivity)?.let { (dialog as DialogFragment).showNow(it.supportFragmentManager, dialog.javaClass.simpleName) }
    }

    fun show(dialog: Dialog) = showNext(dialog)

    /** Null shows nothing. */
    fun show(dialog: DialogFragment?) = dialog?.let { showNext(it) }

    fun dismiss() {
        (current as? Dialog)?.dismiss()
        (current as? DialogFragment)?.takeIf { it.isAdded }?.dismissAllowingStateLoss()
        current = null
        waiting.poll()?.let { showNext(it) }
    }

    fun showDialog(dialog: Dialog) = show(dialog)
    fun showDialog(dialog: DialogFragment?) = show(dialog)
    fun dismissDialog() = dismiss()
    fun dismissCurrent() = dismiss()
}
