/*
 * Lambda that builds a new LiveProfileDialog on each call.
 */
package com.solbevio.allstudy.module.live

import com.solbevio.allstudy.module.live.dialog.LiveProfileDialog

val ProfileDialogProvider = {
	LiveProfileDialog()
}
