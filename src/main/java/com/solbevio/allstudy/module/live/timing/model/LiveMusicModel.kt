/*
 * One music entry, with an id, a string-keyed title map and an optional url.
 */
package com.solbevio.allstudy.module.live.timing.model

import com.yy.evnelor.utils.DontProguardClass

@DontProguardClass
data class LiveMusicModel(
    val id: String,
    val title: Map<String, String>,
    val url: String?
)
