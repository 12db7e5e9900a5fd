/*
 * Invokes the task inline in the calling coroutine; the receiver scope is unused.
 */
package com.yy.evnelor.utils

import kotlinx.coroutines.CoroutineScope

internal suspend fun CoroutineScope.runOnUiThreadBlockingTask(task: () -> Unit) {
    task.invoke()
}
