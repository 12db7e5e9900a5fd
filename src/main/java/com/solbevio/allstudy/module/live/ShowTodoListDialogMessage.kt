package com.solbevio.allstudy.module.live

/**
 * Invoking it always returns the same fixed text.
 */
val ShowTodoListDialogMessage = {
	"showTodoListDialog"
}
