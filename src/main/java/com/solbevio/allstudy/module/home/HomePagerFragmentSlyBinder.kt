/*
 * Delivers three kinds of bus message to a HomePagerFragment. messages() registers the danmaku,
 * notice and unicast event classes with the bridge, and handlerMessage passes each message's
 * object to the fragment method that matches its type.
 */
package com.solbevio.allstudy.module.home

import android.os.Message
import base.app.core.service.push.event.UnicastEvent
import common.core.base.notice.model.NoticeMessage
import common.study.app.home.event.push.DanmakuEvent
import java.lang.ref.WeakReference
import tv.athena.core.sly.SlyBridge

/** Routes the danmaku, notice and unicast events to the home list, held weakly. */
class `HomePagerFragment$$SlyBinder`(fragment: HomePagerFragment, var messageDispatcher: SlyBridge) : SlyBridge.IMessageHandler {

    var target: WeakReference<HomePagerFragment> = WeakReference(fragment)

    override fun handlerMessage(message: Message) {
        // The fragment is held weakly, so once it has been collected its messages are dropped
        // rather than keeping it alive.
        val fragment = target.get() ?: return
        when (val msg = message.obj) {
            is DanmakuEvent -> fragment.onReceiveDanmaku(msg)
            is NoticeMessage -> fragment.onReceiveMsg(msg)
            is UnicastEvent -> fragment.onReceiveUnicast(msg)
        }
    }

    override fun messages() = arrayListOf(
        SlyBridge.MessageConfig(DanmakuEvent::class.java, true, false, 0),
        SlyBridge.MessageConfig(NoticeMessage::class.java, true, false, 0),
        SlyBridge.MessageConfig(UnicastEvent::class.java, true, false, 0)
    )
}
