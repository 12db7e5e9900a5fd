package tv.athena.live.api

/** Where the live platform writes its log lines; the app hands one in with its config. */
interface ISimpleLogDelegate {
    fun debug(tag: String, message: String)
    fun info(tag: String, message: String)
    fun warn(tag: String, message: String)
    fun error(tag: String, message: String, throwable: Throwable?)
}
