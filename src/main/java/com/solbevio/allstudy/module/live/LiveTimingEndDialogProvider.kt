/*
 * Lambda that builds a new LiveTimingEndDialog on each call.
 */
package com.solbevio.allstudy.module.live

import com.solbevio.allstudy.module.live.dialog.LiveTimingEndDialog

val LiveTimingEndDialogProvider = {
	LiveTimingEndDialog()
}
