/*
 * Receives button taps from NewOkCancelDialog along with the dialog that was tapped.
 */
package com.solbevio.allstudy.ui.dialog

interface OkCancelListener {
    fun onOk(dialog: NewOkCancelDialog)
    fun onCancel(dialog: NewOkCancelDialog)
}
