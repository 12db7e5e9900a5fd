/*
 * Lambda returning the fixed log text for a failed debug dialog.
 */
package com.solbevio.allstudy.module.live

val ShowDebugDialogFailMessage = {
	"showDebugDialog fail"
}
