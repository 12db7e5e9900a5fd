/*
 * Waits, runs a task's block in the receiver scope, then passes its result or exception to
 * callbacks started as child coroutines in their own contexts.
 */
package com.yy.evnelor.component.taskexecutor

import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.delay
import kotlinx.coroutines.isActive
import kotlinx.coroutines.launch

/**
 * 延迟执行任务
 */
internal suspend fun CoroutineScope.runDelayBlock(task: CoroutinesTask, time: Long) {
    // Returns at once if the scope is already cancelled, so nothing is delayed or run.
    if (!this.isActive) {
        return
    }
    delay(time)
    try {
        val result = task.block(this)
        task.onSuccess?.let {
            // This function returns without waiting for the callback coroutine to finish.
            launch(
                task.successContext,
                block = { it(result) }
            )
        }
    } catch (e: Exception) {
        val onError = task.onError
        if (onError == null) {
            // 没有错误回调时在默认上下文中重新抛出异常
            launch(CoroutinesTask.defaultContext, block = { throw e })
            return
        }
        launch(
            task.errorContext, block = { onError(e) })
    }
}
