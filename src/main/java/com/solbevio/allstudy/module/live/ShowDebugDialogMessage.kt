/*
 * Lambda returning the fixed log text for showing the debug dialog.
 */
package com.solbevio.allstudy.module.live

val ShowDebugDialogMessage = {
	"showDebugDialog"
}
