/*
 * Creates a fresh LiveDebugDialog each time it is invoked.
 */
package com.solbevio.allstudy.module.live

import com.solbevio.allstudy.module.live.dialog.LiveDebugDialog

object LiveFragmentLiveDebugDialogFactory : () -> LiveDebugDialog {
    override fun invoke() = LiveDebugDialog()
}
