/*
 * Hears which of a dialog's two answers was chosen.
 */
package com.yy.evnelor.widget.dialog

interface OkCancelDialogListener {
    fun onOk()

    fun onCancel()
}
