/*
 * Delivers SlyBridge messages to a MainActivity: messages() declares the unicast and broadcast
 * event types it accepts, and handlerMessage checks the message object's type and calls the
 * matching activity method.
 */
package com.solbevio.allstudy

import android.os.Message
import tv.athena.core.sly.SlyBridge
import tv.athena.service.api.event.ServiceBroadcastEvent
import tv.athena.service.api.event.ServiceUnicastEvent
import java.lang.ref.WeakReference
import java.util.ArrayList

class `MainActivity$$SlyBinder`(activity: MainActivity, @JvmField var messageDispatcher: SlyBridge):
  SlyBridge.IMessageHandler {

  /**
   * Weak, so the binder does not keep a destroyed activity alive; once it is collected,
   * handlerMessage drops every message.
   */
  @JvmField
  var target = WeakReference(activity)

  override fun handlerMessage(message: Message) {
    val targetActivity = target.get()?: return

    when(message.obj) {
      // 收到单播消息
      is ServiceUnicastEvent -> targetActivity.onMessageUnicastReceived(message.obj as ServiceUnicastEvent)
    }
    when(message.obj) {
      // 收到广播消息
      is ServiceBroadcastEvent -> targetActivity.onMessageBroadcastReceived(message.obj as ServiceBroadcastEvent)
    }
  }

  override fun messages(): ArrayList<SlyBridge.MessageConfig> {
    return ArrayList<SlyBridge.MessageConfig>().apply {
      add(SlyBridge.MessageConfig(ServiceUnicastEvent::class.java, true, false, 0L))
      add(SlyBridge.MessageConfig(ServiceBroadcastEvent::class.java, true, false, 0L))
    }
  }
}
