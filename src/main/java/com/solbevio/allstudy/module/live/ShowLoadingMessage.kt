/*
 * Builds a lazy log message that includes the given loading flag.
 */
package com.solbevio.allstudy.module.live

class ShowLoadingMessage(private val isShow: Boolean) : () -> String {

	override fun invoke(): String {
		return "mShowLoading $isShow"
	}

}
