/*
 * Runs the task directly on the caller's thread; no dispatcher switch occurs.
 */
package com.yy.evnelor.utils

import kotlinx.coroutines.CoroutineScope

internal suspend fun CoroutineScope.runOnUiThreadTask(task: () -> Unit) {
    task.invoke()
}
