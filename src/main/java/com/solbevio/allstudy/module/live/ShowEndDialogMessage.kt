/*
 * Lambda returning the fixed log text for showing the end dialog.
 */
package com.solbevio.allstudy.module.live

val ShowEndDialogMessage = {
	"showEndDialog"
}
