/*
 * Opens the shared room dialog for blocking or unblocking a user, passing the target uid, the
 * block flag and the view model's sid as arguments. Any exception while showing is logged, not
 * thrown.
 */
package com.solbevio.allstudy.module.live

import android.os.Bundle
import shared.core.kit.logging.logger.Logger2 as Logger

fun LiveFragment.onBlockUid(uid: Long, isBlock: Boolean) {
	Logger.instance.debug("LiveFragment") { "onBlockUid $uid $isBlock" }
	try {
		roomDialog.apply {
			// Assigning a new Bundle replaces any arguments left from an earlier use of
			// roomDialog.
			arguments = Bundle().apply {
				// dialog type for blocking or unblocking a user
				putInt(
					"KEY_LIVE_DIALOG_PARAMS",
					5
				)
				putLong(
					"KEY_LIVE_DIALOG_BLOCK_PARAMS_UID",
					uid
				)
				putBoolean(
					"KEY_LIVE_DIALOG_BLOCK_PARAMS_IS_BLOCK",
					isBlock
				)
				putLong(
					"KEY_LIVE_DIALOG_BLOCK_PARAMS_SID",
					this@onBlockUid.mLiveViewModel.sid
				)
			}
		}.show(childFragmentManager, "LiveRoomDialog")
	} catch (ex: Exception) {
		Logger.instance.error("LiveFragment", ex) { "onBlockUid fail" }
	}
}
