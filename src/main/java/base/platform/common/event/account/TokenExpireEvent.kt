package base.platform.common.event.account

import tv.athena.core.sly.SlyMessage

/** Posted when the server no longer accepts the signed-in user's token. */
class TokenExpireEvent : SlyMessage
