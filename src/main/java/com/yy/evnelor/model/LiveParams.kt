package com.yy.evnelor.model

import java.io.Serializable

/** The live room to open: its sid and topic. */
data class LiveParams(val sid: Long, val topic: String?) : Serializable
