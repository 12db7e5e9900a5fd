/*
 * Routes SlyBridge messages to an UpdateAppControler. messages() declares ConfigChangedEvent as
 * the handled type, and handlerMessage unwraps msg.obj and forwards matching events to
 * onRefreshConfigEvent. The controller is only weakly held, so messages arriving after it is
 * collected are dropped.
 */
package com.solbevio.allstudy.module.home

import android.os.Message
import java.lang.ref.WeakReference
import framework.runtime.config.event.model.ConfigChangedEvent
import tv.athena.core.sly.SlyBridge

class `UpdateAppControler$$SlyBinder`(
        controler: UpdateAppControler,
        private val messageDispatcher: SlyBridge
) : SlyBridge.IMessageHandler {

    var target: WeakReference<UpdateAppControler> =
            WeakReference<UpdateAppControler>(controler)

    override fun handlerMessage(msg: Message) {

        // A cleared reference or null payload ends handling silently.
        target.get()?.let { controler ->
            msg.obj?.let {
                when (it) {
                    is ConfigChangedEvent -> it.run { controler.onRefreshConfigEvent(this) }

                    else -> Unit
                }
            }
        }
    }

    override fun messages(): ArrayList<SlyBridge.MessageConfig> {
        val msgList = mutableListOf<SlyBridge.MessageConfig>()
        msgList.add(SlyBridge.MessageConfig(ConfigChangedEvent::class.java, true, false, 0L))
        // mutableListOf returns an ArrayList on the JVM, so this cast succeeds.
        return msgList as ArrayList<SlyBridge.MessageConfig>
    }
}
