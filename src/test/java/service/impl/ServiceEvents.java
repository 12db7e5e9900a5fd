/*
 * Keeps every broadcast, unicast and connection state delivered by the bus in arrival order, for
 * tests to poll.
 */
package service.impl;

import java.util.List;
import java.util.concurrent.CopyOnWriteArrayList;

import tv.athena.annotation.MessageBinding;
import tv.athena.service.api.ConnectStatus;
import tv.athena.service.api.event.ServiceBroadcastEvent;
import tv.athena.service.api.event.ServiceUnicastEvent;
import tv.athena.service.api.event.SvcStateEvent;

/** Collects the service channel's events from the bus (its binder: ServiceEvents$$SlyBinder). */
public class ServiceEvents {
    /**
     * Copy-on-write lists let the test read sizes and elements while deliveries append to them.
     */
    public final List<ServiceBroadcastEvent> broadcasts = new CopyOnWriteArrayList<>();
    public final List<ServiceUnicastEvent> unicasts = new CopyOnWriteArrayList<>();
    public final List<ConnectStatus> states = new CopyOnWriteArrayList<>();

    @MessageBinding
    public void onBroadcast(ServiceBroadcastEvent event) {
        broadcasts.add(event);
    }

    @MessageBinding
    public void onUnicast(ServiceUnicastEvent event) {
        unicasts.add(event);
    }

    @MessageBinding
    public void onState(SvcStateEvent event) {
        states.add(event.getStatus());
    }

    /**
     * Null before any state arrives, so an equality check against a specific state simply stays
     * false until one does.
     */
    ConnectStatus lastState() {
        return states.isEmpty() ? null : states.get(states.size() - 1);
    }
}
