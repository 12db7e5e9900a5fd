package shared.edu.app

import android.os.Looper

/** A line about the main thread, for the start-up log. */
object MainThreadInfo {

    fun summary(): String {
        val thread = Looper.getMainLooper().thread
        return "main thread ${thread.name} (id ${thread.id}), current ${Thread.currentThread().name}, " +
            "on main: ${Looper.myLooper() == Looper.getMainLooper()}"
    }
}
