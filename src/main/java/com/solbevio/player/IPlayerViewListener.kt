package com.solbevio.player

/**
 * @description IPlayerViewListener
 */
interface IPlayerViewListener {
    // 是否显示中间浮层提示(如进度or亮度or声音)
   fun onShowingTip(value:Boolean)
}
