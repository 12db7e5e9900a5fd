/*
 * Holds an optional coroutine Job that cancel() stops when present.
 */
package app.task

import kotlinx.coroutines.Job

class JobHolder(var job: Job? = null) {

    fun cancel() {
        job?.cancel()
    }
}
