/*
 * Wraps a block that runs with a CoroutineScope receiver in a new CoroutinesTask.
 */
package app.task

import kotlinx.coroutines.CoroutineScope

import tv.athena.util.taskexecutor.CoroutinesTask

object TaskFactory {

    @JvmStatic
    fun <T> create(heavyFunction: (CoroutineScope.() -> T)): CoroutinesTask<T> {
        return CoroutinesTask(heavyFunction)
    }

}
