/*
 * Shows the shared room dialog with a type, a seat parameter and two strings read from the view
 * model, then sets a dismiss listener that may leave the screen. Failures are logged.
 */
package com.solbevio.allstudy.module.live

import android.os.Bundle
import androidx.navigation.fragment.findNavController
import shared.core.kit.logging.logger.Logger2 as Logger

fun LiveFragment.showRoomDialog(type: Int, params: Int?) {
	Logger.instance.debug("LiveFragment") { "showRoomDialog $type $params" }
	try {
		roomDialog.apply {
			arguments = Bundle().apply {
				putInt(
					"KEY_LIVE_DIALOG_PARAMS",
					type
				)
				putInt(
					"KEY_LIVE_DIALOG_LOSE_SEAT_PARAMS",
					params ?: -1
				)
				putString(
					"KEY_LIVE_DIALOG_LOSE_SEAT_EXT_PARAMS",
					this@showRoomDialog.mLiveViewModel.loseSeatExt
				)
				putString(
					"KEY_LIVE_DIALOG_YOUNG_FORBID_PARAMS",
					this@showRoomDialog.mLiveViewModel.youngForbid.value
				)
			}
		}
		// Leave the room when blocked or when a young-mode restriction is set
		roomDialog.setDismissListener {
			// A block wins first; otherwise only a non-blank young-forbid value leaves, so null or
			// blank keeps the user here.
			if (mLiveViewModel.blockLiveData.value == true) {
				findNavController().popBackStack()
			} else {
				// The value is read again at dismiss time, so it may differ from the value passed
				// in arguments.
				val youngForbid = mLiveViewModel.youngForbid.value
				if (youngForbid.isNullOrBlank().not()) {
					findNavController().popBackStack()
				}
			}
		}
		roomDialog.show(childFragmentManager, "LiveRoomDialog")
	} catch (ex: Exception) {
		Logger.instance.error(
			"LiveFragment",
			ex
		) { "showRoomDialog fail" }
	}
}
