/*
 * Holds a string-to-string map together with a list of music entries.
 */
package com.solbevio.allstudy.module.live.timing.model

import com.yy.evnelor.utils.DontProguardClass

@DontProguardClass
data class LiveMusicData(
    val ossUrl: Map<String, String>,
    val musicList: ArrayList<LiveMusicModel>
)
