package framework.runtime.config.event.model

import tv.athena.core.sly.SlyMessage

/** The remote config of a business code has changed in these keys. */
class ConfigChangedEvent(val bssCode: String, val changedKeys: List<String>) : SlyMessage
