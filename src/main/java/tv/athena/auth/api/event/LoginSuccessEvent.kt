/*
 * SlyMessage carrying only the ID of the user who logged in.
 */
package tv.athena.auth.api.event

import tv.athena.core.sly.SlyMessage

class LoginSuccessEvent(
    val userId: Long
) : SlyMessage
