package com.yy.evnelor.model

import java.io.Serializable

/** Which study room to open: its sid (0 for a room being created) and its topic. */
data class LiveParams(val sid: Long, val topic: String?) : Serializable
