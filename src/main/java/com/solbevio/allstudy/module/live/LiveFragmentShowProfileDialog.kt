/*
 * Shows the profile dialog for a seat and its user, storing both objects as Serializable arguments
 * under separate keys. Exceptions from showing are caught and logged.
 */
package com.solbevio.allstudy.module.live

import android.os.Bundle
import com.solbevio.allstudy.module.live.repository.BaseUserInfo
import shared.core.kit.logging.logger.Logger2 as Logger

fun LiveFragment.showProfileDialog(info: SeatData, userInfo: BaseUserInfo) {
	Logger.instance.debug("LiveFragment") { "showProfileDialog $info $userInfo" }
	try {
		mProfileDialog.apply {
			// The arguments must be set before show so the dialog can read them.
			arguments = Bundle().apply {
				putSerializable(
					"KEY_LIVE_PROFILE_DIALOG_PARAMS",
					info
				)
				putSerializable(
					"KEY_LIVE_PROFILE_DIALOG_USER_PARAMS",
					userInfo
				)
			}
		}.show(childFragmentManager, "LiveProfileDialog")
	} catch (ex: Exception) {
		Logger.instance.error("LiveFragment", ex) { "showProfileDialog fail" }
	}
}
