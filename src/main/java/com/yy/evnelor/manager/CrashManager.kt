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

    private var installed = false

    /** Extra key/values written into every crash record (the crash service's ext info). */
    @JvmStatic
    val extInfo: MutableMap<String, String> = java.util.concurrent.ConcurrentHashMap()

    /** Told the file of each crash written (the crash service's callback). */
    @Volatile
    var onRecorded: ((File) -> Unit)? = null

    /** The directory crash records are written to. */
    @JvmStatic
    fun dir(): File = File(AppEnv.sApplicationContext.filesDir, "crash").apply { mkdirs() }

    @Synchronized
    fun init() {
        if (installed) return
        installed = true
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
        val time = SimpleDateFormat("yyyyMMdd-HHmmss", Locale.US).format(Date())
        val file = File(dir(), "crash-$time.txt")
        file.writeText(buildString {
            append("thread ").append(thread.name).append('\n')
            extInfo.forEach { (k, v) -> append(k).append('=').append(v).append('\n') }
            append(error.stackTraceToString())
            synchronized(breadcrumbs) { breadcrumbs.forEach { append("> ").append(it).append('\n') } }
        })
        onRecorded?.invoke(file)
    }
}
