/*
 * Carries a service broadcast addressed by a string group instead of a numeric one, with its raw
 * payload, as a SlyMessage.
 */
package tv.athena.service.api.event

import tv.athena.core.sly.SlyMessage

class ServiceBroadcastStrGroupEvent(
    val uid: Long, val groupString: String,
    val serverName: String, val funcName: String,
    val message: ByteArray
) : SlyMessage {
    /**
     * The message bytes are left out of the text.
     */
    override fun toString(): String {
        return "ServiceBroadcastStrGroupEvent(uid=$uid, groupString='$groupString', " +
                "serverName='$serverName', funcName='$funcName')"
    }
}
