/*
 * Callback fired after a row is tapped and its selection saved.
 */
package com.solbevio.allstudy.module.live.adapter

import com.solbevio.allstudy.module.live.timing.model.LiveMusicModel

interface OnLiveMusicListener {

    fun onItemMusicClick(music: LiveMusicModel)

}
