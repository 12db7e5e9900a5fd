package tv.athena.auth.api.event

import tv.athena.core.sly.SlyMessage

/**
 * 登出事件
 */
class LogoutEvent : SlyMessage
