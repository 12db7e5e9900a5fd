package tv.athena.crash.api

/** Told when a crash or an ANR has been recorded. */
interface ICrashCallback {

    /** [isAnr] for an ANR; [info] is the crash record's file, or the ANR's short message. */
    fun crashGenFinished(isAnr: Boolean, info: String)
}
