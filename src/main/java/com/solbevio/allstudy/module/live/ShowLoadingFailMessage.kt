/*
 * Lambda returning the fixed log text for a failed loading display.
 */
package com.solbevio.allstudy.module.live

val ShowLoadingFailMessage = {
	"showLoading fail"
}
