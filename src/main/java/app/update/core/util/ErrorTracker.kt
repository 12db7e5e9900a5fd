package app.update.core.util

import shared.core.kit.logging.logger.Logger2

/** Keeps the last error code of the update library (5xx: 503 file, 504 I/O, 505 MD5, 506 socket). */
class ErrorTracker {
    @Volatile
    var lastCode = 0
        private set

    fun track(code: Int) {
        lastCode = code
        Logger2.instance.i("ErrorTracker", "error $code")
    }

    fun reset() {
        lastCode = 0
    }

    companion object {
        val instance = ErrorTracker()

        @JvmStatic
        fun report(code: Int) = instance.track(code)
    }
}
