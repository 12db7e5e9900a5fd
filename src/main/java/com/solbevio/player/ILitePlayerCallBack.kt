/*
 * Callbacks for player events: ready or ended, buffering time, first frame, position jumps,
 * timeline changes, errors and video size.
 */
package com.solbevio.player

/**
 *  @Description ILitePlayerCallBack
 */
interface ILitePlayerCallBack {
    fun onStateReady(bufferIng:Boolean)
    fun onStateEnd()
    fun onBufferShow(bufferTime:Long)
    fun onFirstFrame(playTime:Long)
    fun onPositionDiscontinuity()
    fun onTimelineChanged()
    fun onError()
    fun onSizeChange(width:Int,height:Int)
}
