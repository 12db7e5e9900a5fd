package com.yy.evnelor.component.taskexecutor

import kotlin.coroutines.CoroutineContext
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers

/**
 * One delayed background call as runDelayBlock runs it: the block, then its result handed to
 * onSuccess in successContext, or its exception to onError in errorContext (rethrown in
 * defaultContext when there is no onError).
 */
class CoroutinesTask(val block: suspend CoroutineScope.() -> Any?) {
    var onSuccess: ((Any?) -> Unit)? = null
    var onError: ((Exception) -> Unit)? = null
    var successContext: CoroutineContext = Dispatchers.Main
    var errorContext: CoroutineContext = Dispatchers.Main

    companion object {
        val defaultContext: CoroutineContext = Dispatchers.Default
    }
}
