/*
 * Wraps a ConnectStatus in a SlyMessage so that a change in connection state can be sent as a
 * message.
 */
package tv.athena.service.api.event

import tv.athena.core.sly.SlyMessage
import tv.athena.service.api.ConnectStatus

class SvcStateEvent(val status: ConnectStatus) : SlyMessage
