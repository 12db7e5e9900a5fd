/*
 * Creates a fresh LiveRoomDialog each time it is invoked.
 */
package com.solbevio.allstudy.module.live

import com.solbevio.allstudy.module.live.dialog.LiveRoomDialog

object LiveFragmentLiveRoomDialogFactory : () -> LiveRoomDialog {
    override fun invoke() = LiveRoomDialog()
}
