/*
 * Fans each inbound message from native code out to every registered Hydra.Listener, through a
 * single shared instance implementing HummerJNIProxy.HydraListenerProxy. Each onRecv overload
 * wraps the raw service, function, group and payload into ServiceId, DigitGroup and Message
 * objects, building a new Message for each listener. Every access to the listener set synchronizes
 * on it, so registration and delivery exclude each other across threads.
 */
package com.syroren.im._internal;

import com.syroren.im.Data;
import com.syroren.im.DigitGroup;
import com.syroren.im.Hydra;
import com.syroren.im.Message;
import com.syroren.im.ServiceId;

import java.util.HashMap;
import java.util.HashSet;
import java.util.Set;

public class HydraListenerHolders implements HummerJNIProxy.HydraListenerProxy {
    /**
     * A HashSet, so adding the same listener twice registers it once, and delivery order is not
     * fixed.
     */
    public Set <Hydra.Listener> listeners = new HashSet<>();

    public static HydraListenerHolders instance = new HydraListenerHolders();
    public static HydraListenerHolders getInstance() {
        return instance;
    }

    public void addListener(Hydra.Listener listener) {
        synchronized (listeners) {
            listeners.add(listener);
        }
    }

    public void removeListener(Hydra.Listener listener) {
        synchronized (listeners) {
            listeners.remove(listener);
        }
    }

    @Override
    public void onRecv(String service, String function, String identifier,
                       HashMap<String, String> metadata,
                       String dataType, byte[] data) {
        // Listeners run while the lock is held. A listener that adds or removes a listener from
        // inside onRecv changes the set mid-iteration, and the loop then fails with
        // ConcurrentModificationException.
        synchronized (listeners) {
            for (Hydra.Listener l : this.listeners) {
                l.onRecv(new ServiceId(service, function),
                        new Message(identifier, metadata, new Data(dataType, data)));
            }
        }
    }

    @Override
    public void onRecv(String service, String function, String group, String identifier,
                       HashMap<String, String> metadata,
                       String dataType, byte[] data) {
        synchronized (listeners) {
            for (Hydra.Listener l : this.listeners) {
                l.onRecv(new ServiceId(service, function), group,
                        new Message(
                                identifier, metadata,
                                new Data(dataType, data)));
            }
        }
    }

    @Override
    public void onRecv(String service, String function, long gHigh, long gLow, String identifier,
                       HashMap<String, String> metadata,
                       String dataType, byte[] data) {
        synchronized (listeners) {
            for (Hydra.Listener l : this.listeners) {
                // gHigh and gLow are passed straight into DigitGroup in that order.
                l.onRecv(new ServiceId(service, function), new DigitGroup(gHigh, gLow),
                        new Message(identifier, metadata, new Data(dataType, data)));
            }
        }
    }
}
