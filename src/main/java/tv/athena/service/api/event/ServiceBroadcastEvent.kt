/*
 * Carries a broadcast pushed down by a service to a numeric group type and group id, as a
 * SlyMessage holding the raw payload bytes.
 */
package tv.athena.service.api.event

import tv.athena.core.sly.SlyMessage

/**
 * 服务下发广播消息
 */
class ServiceBroadcastEvent(
    val uid: Long, val groupType: Long, val groupId: Long,
    val serverName: String, val funcName: String, val message: ByteArray
) : SlyMessage {

    /**
     * Leaves out message, so the payload bytes never appear in the text.
     */
    override fun toString(): String {
        return "ServiceBroadcastEvent(uid=$uid, groupType=$groupType, " +
                "groupId=$groupId, serverName='$serverName', funcName='$funcName')"
    }

}
