/*
 * SlyMessage carrying the user ID, code and description of a kick-out.
 */
package tv.athena.auth.api.event

import tv.athena.core.sly.SlyMessage

class KickOutEvent(
    val userId: Long,
    val code: Int,
    val description: String
) : SlyMessage
