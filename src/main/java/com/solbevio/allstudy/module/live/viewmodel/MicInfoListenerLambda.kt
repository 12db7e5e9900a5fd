/*
 * Registers three mic-info handlers. The status and stream handlers get this wrapper and reach the
 * view model through tinyViewRef, while the mic-info handler is a shared singleton.
 */
package com.solbevio.allstudy.module.live.viewmodel

import tv.athena.live.api.wath.MicInfoListener

class MicInfoListenerLambda(private val viewModel: LiveSdkViewModel) : Function1<MicInfoListener, Unit> {
    override fun invoke(micInfoListener: MicInfoListener) {
        //直播状态
        micInfoListener.onMicLiveStatusChange(MicLiveStatusLambda(this))

        micInfoListener.onStreamChange(StreamChangeLambda(this))

        micInfoListener.onMicInfoChange(MicInfoChangeLambda)
    }

    public val tinyViewRef: LiveSdkViewModel get() = viewModel
}
