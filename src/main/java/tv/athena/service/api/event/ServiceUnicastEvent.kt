/*
 * Carries a response sent by a service to a single uid, naming the server and function, with the
 * raw payload bytes.
 */
package tv.athena.service.api.event

import tv.athena.core.sly.SlyMessage

/**
 * 服务下发单拨响应
 */
class ServiceUnicastEvent(
    val uid: Long,
    val serverName: String, val funcName: String, val message: ByteArray
) : SlyMessage {
    /**
     * The payload bytes are omitted here.
     */
    override fun toString(): String {
        return "ServiceUnicastEvent(uid=$uid, serverName='$serverName', " +
                "funcName='$funcName')"
    }
}
