package lib.core.base.infra.coroutine

import kotlinx.coroutines.Dispatchers

/** The dispatchers the app's coroutines run on. */
object AppDispatchers {
    val main get() = Dispatchers.Main
}
