package lib.base.config.manager.event

import tv.athena.core.sly.SlyMessage

/** Asks the config providers to fetch the remote config again. */
class RefreshConfigEvent : SlyMessage
