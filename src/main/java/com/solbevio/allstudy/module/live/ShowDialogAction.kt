/*
 * Wraps a work lambda as a Unit function and discards its result.
 */
package com.solbevio.allstudy.module.live

class ShowDialogAction(private val doWork: () -> Any) : () -> Unit {
	override fun invoke() {
		doWork.invoke()
	}
}
