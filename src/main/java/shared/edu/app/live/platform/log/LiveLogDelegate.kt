/*
 * Forwards each live platform log level to Logger2's matching companion function with the same
 * tag; warn uses w, and error passes a possibly null throwable.
 */
package shared.edu.app.live.platform.log

import shared.core.kit.logging.logger.Logger2
import tv.athena.live.api.ISimpleLogDelegate

/** Writes the live platform's log lines into the app's log. */
class LiveLogDelegate : ISimpleLogDelegate {
    override fun debug(tag: String, message: String) = Logger2.debug(tag) { message }
    override fun info(tag: String, message: String) = Logger2.info(tag) { message }
    override fun warn(tag: String, message: String) = Logger2.w(tag) { message }
    override fun error(tag: String, message: String, throwable: Throwable?) = Logger2.error(tag, throwable) { message }
}
