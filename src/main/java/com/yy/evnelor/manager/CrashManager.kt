package com.yy.evnelor.manager

import shared.core.kit.AppEnv
import java.io.File
import java.text.SimpleDateFormat
import java.util.Date
import java.util.Locale

/**
 * Records the app's crashes: an uncaught exception is written with the recent breadcrumbs to a file
 * under the app's files/crash, then handed to the handler that was there before.
 */
object CrashManager {

    private const val KEPT = 50

    @JvmStatic
    val instance get() = this

    private val breadcrumbs = ArrayDeque<String>()

    fun init() {
        val previous = Thread.getDefaultUncaughtExceptionHandler()
        Thread.setDefaultUncaughtExceptionHandler { thread, error ->
            write(thread, error)
            previous?.uncaughtException(thread, error)
        }
    }

    /** Adds a breadcrumb that goes into the next crash report. */
    fun log(message: String) {
        synchronized(breadcrumbs) {
            if (breadcrumbs.size == KEPT) breadcrumbs.removeFirst()
            breadcrumbs.addLast(message)
        }
    }

    fun testJavaCrash() {
        throw RuntimeException("test java crash")
    }

    /** Ends the process with SIGSEGV, as a fault in native code would. */
    fun testNativeCrash() = android.os.Process.sendSignal(android.os.Process.myPid(), 11)

    private fun write(thread: Thread, error: Throwable) {
        val dir = File(AppEnv.sApplicationContext.filesDir, "crash").apply { mkdirs() }
        val time = SimpleDateFormat("yyyyMMdd-HHmmss", Locale.US).format(Date())
        File(dir, "crash-$time.txt").writeText(buildString {
            append("thread ").append(thread.name).append('\n')
            append(error.stackTraceToString())
            synchronized(breadcrumbs) { breadcrumbs.forEach { append("> ").append(it).append('\n') } }
        })
    }
}
