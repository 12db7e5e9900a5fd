/*
 * Runs a caller-supplied function in a GlobalScope coroutine and passes its result or exception to
 * optional callbacks, each on a dispatcher the caller can choose. The setters chain by returning
 * the same instance. runDelay reads taskContext when it launches, while the handlers and their
 * contexts are read inside the coroutine after the delay. The launched job is returned wrapped in
 * a JobHolder.
 */
package tv.athena.util.taskexecutor

import app.task.JobHolder
import kotlin.coroutines.CoroutineContext
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.GlobalScope
import kotlinx.coroutines.Job
import kotlinx.coroutines.delay
import kotlinx.coroutines.isActive
import kotlinx.coroutines.launch

class CoroutinesTask<T>(private val mHeavyFunction: CoroutineScope.() -> T) {
    private var onError: ((Throwable) -> Unit)? = null
    private var onResponse: ((T) -> Unit)? = null

    private var errorContext: CoroutineContext = mainContext
    private var responseContext: CoroutineContext = mainContext
    /**
     * All three contexts default to the main dispatcher, so without setTaskContext the heavy
     * function itself runs on the main thread.
     */
    private var taskContext: CoroutineContext = Dispatchers.Main

    fun setErrorContext(contextType: CoroutineContext): CoroutinesTask<T> {
        this.errorContext = contextType
        return this
    }

    fun setResponseContext(contextType: CoroutineContext): CoroutinesTask<T> {
        this.responseContext = contextType
        return this
    }

    fun setTaskContext(contextType: CoroutineContext): CoroutinesTask<T> {
        this.taskContext = contextType
        return this
    }

    fun setOnError(onError: (Throwable) -> Unit): CoroutinesTask<T> {
        this.onError = onError
        return this
    }

    fun setOnResponse(onResponse: (T) -> Unit): CoroutinesTask<T> {
        this.onResponse = onResponse
        return this
    }

    /**
     * With 0, delay returns at once and the function starts as soon as the dispatcher runs the
     * coroutine.
     */
    fun run(): JobHolder? = runDelay(0)

    fun runDelay(time: Long): JobHolder? {
        var job: Job? = null

        try {
            job = GlobalScope.launch(taskContext) {
                if (isActive) {
                    delay(time)

                    try {

                        // Only this call and the scheduling of a handler sit inside the try;
                        // handlers run in child coroutines of this job, so their exceptions skip
                        // the catch below, and cancelling the job also cancels them.
                        val result: T = mHeavyFunction()

                        onResponse?.let { responseHandler ->

                            launch(responseContext) {
                                responseHandler.invoke(result)
                            }

                        }

                    } catch (e: Exception) {

                        onError?.let { errorHandler ->

                            launch(errorContext) {
                                errorHandler.invoke(e)
                            }

                        } ?: launch(mainContext) {
                            // no error handler: rethrow on the main context
                            throw e
                        }
                    }
                }
            }
        } catch (e: Exception) {

            // Reached only if launching throws synchronously; job then stays null, and that null
            // is what JobHolder receives.
            onError?.let { errorHandler ->

                GlobalScope.launch(errorContext) {
                    errorHandler.invoke(e)
                }

            } ?: GlobalScope.launch(mainContext) {
                // no error handler: rethrow on the main context
                throw e
            }

        }

        return JobHolder(job)
    }

    companion object {
        @JvmField
        val mainContext: CoroutineContext = Dispatchers.Main

        @JvmField
        val defaultContext: CoroutineContext = Dispatchers.Default

        @JvmField
        val MAIN_CONTEXT: CoroutineContext = mainContext

        @JvmField
        val DEFAULT_CONTEXT: CoroutineContext = defaultContext
    }

}
