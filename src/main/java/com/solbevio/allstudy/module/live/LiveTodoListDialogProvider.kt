/*
 * Lambda that builds a new LiveTodoListDialogFragment on each call.
 */
package com.solbevio.allstudy.module.live

import com.solbevio.allstudy.module.live.todoList.LiveTodoListDialogFragment

val LiveTodoListDialogProvider = {
	LiveTodoListDialogFragment()
}
