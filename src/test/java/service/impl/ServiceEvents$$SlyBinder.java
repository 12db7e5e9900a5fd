/*
 * Connects a ServiceEvents collector to the bus. messages() declares the three event classes it
 * wants, and handlerMessage routes each delivered Message by the type of its obj to the matching
 * collector method.
 */
package service.impl;

import android.os.Message;

import java.util.ArrayList;

import tv.athena.core.sly.SlyBridge;
import tv.athena.service.api.event.ServiceBroadcastEvent;
import tv.athena.service.api.event.ServiceUnicastEvent;
import tv.athena.service.api.event.SvcStateEvent;

public class ServiceEvents$$SlyBinder implements SlyBridge.IMessageHandler {
    private final ServiceEvents target;

    public ServiceEvents$$SlyBinder(ServiceEvents target, SlyBridge bridge) {
        this.target = target;
    }

    @Override
    public void handlerMessage(Message message) {
        // Each check is independent; an obj of none of the three types is ignored.
        if (message.obj instanceof ServiceBroadcastEvent) target.onBroadcast((ServiceBroadcastEvent) message.obj);
        if (message.obj instanceof ServiceUnicastEvent) target.onUnicast((ServiceUnicastEvent) message.obj);
        if (message.obj instanceof SvcStateEvent) target.onState((SvcStateEvent) message.obj);
    }

    @Override
    public ArrayList<SlyBridge.MessageConfig> messages() {
        ArrayList<SlyBridge.MessageConfig> list = new ArrayList<>();
        // One MessageConfig per event class, all with the same flags. Any class listed here also
        // needs a matching instanceof branch in handlerMessage.
        list.add(new SlyBridge.MessageConfig(ServiceBroadcastEvent.class, true, false, 0L));
        list.add(new SlyBridge.MessageConfig(ServiceUnicastEvent.class, true, false, 0L));
        list.add(new SlyBridge.MessageConfig(SvcStateEvent.class, true, false, 0L));
        return list;
    }
}
