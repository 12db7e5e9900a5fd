/*
 * Lambda that builds a new LoadingDialog on each call.
 */
package com.solbevio.allstudy.module.live

import com.solbevio.allstudy.ui.dialog.LoadingDialog

val LoadingDialogProvider = {
    LoadingDialog()
}
