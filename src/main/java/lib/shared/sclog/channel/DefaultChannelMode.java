/*
 * Bridges the log library's IChannelMode to the app's Service. The events handler is registered
 * with SlyBridge by open and unregistered by close, so pushes reach handlers, group callbacks and
 * state listeners only while the channel is open. The registries are copy-on-write lists, so
 * adding or removing during delivery does not disturb a loop in progress. rpcCall needs no open:
 * it sends straight through Service and maps the answer onto the RPC's onSuccess or onError.
 */
package lib.shared.sclog.channel;

import android.os.Message;

import com.yy.spidercrab.mode.IChannelMode;

import java.util.ArrayList;
import java.util.Collections;
import java.util.HashMap;
import java.util.List;
import java.util.Map;
import java.util.concurrent.CopyOnWriteArrayList;

import lib.shared.sclog.entity.callback.GroupcastCallback;
import tv.athena.core.sly.SlyBridge;
import tv.athena.service.api.ConnectStatus;
import tv.athena.service.api.DataResponse;
import tv.athena.service.api.IDataCallback;
import tv.athena.service.api.Service;
import tv.athena.service.api.ServiceFailResult;
import tv.athena.service.api.event.ServiceBroadcastStrGroupEvent;
import tv.athena.service.api.event.ServiceUnicastEvent;
import tv.athena.service.api.event.SvcStateEvent;

/**
 * The log library's channel on the app's service channel (Service): rpcCall sends a request to
 * its service and method, unicast pushes reach the notification handlers, string-group
 * broadcasts the groupcast callbacks, and the channel's status the state listeners.
 */
public class DefaultChannelMode implements IChannelMode {
    private final List<NotificationHandler> handlers = new CopyOnWriteArrayList<>();
    private final List<StateChangedListener> listeners = new CopyOnWriteArrayList<>();
    /**
     * Keys are group strings. Each one's callbacks live in a list created on its first subscribe,
     * and an emptied list stays in the map.
     */
    private final Map<String, List<GroupcastCallback>> groups = Collections.synchronizedMap(new HashMap<>());
    private boolean opened;

    private final SlyBridge.IMessageHandler events = new SlyBridge.IMessageHandler() {
        @Override
        public ArrayList<SlyBridge.MessageConfig> messages() {
            ArrayList<SlyBridge.MessageConfig> list = new ArrayList<>();
            list.add(new SlyBridge.MessageConfig(ServiceUnicastEvent.class, false, false, 0L));
            list.add(new SlyBridge.MessageConfig(ServiceBroadcastStrGroupEvent.class, false, false, 0L));
            list.add(new SlyBridge.MessageConfig(SvcStateEvent.class, false, false, 0L));
            return list;
        }

        @Override
        public void handlerMessage(Message message) {
            Object event = message.obj;
            if (event instanceof ServiceUnicastEvent) {
                ServiceUnicastEvent push = (ServiceUnicastEvent) event;
                // Every handler gets every unicast, whatever its server or function name.
                for (NotificationHandler h : handlers) h.onNotify(push.getServerName(), push.getFuncName(), push.getMessage());
            } else if (event instanceof ServiceBroadcastStrGroupEvent) {
                ServiceBroadcastStrGroupEvent cast = (ServiceBroadcastStrGroupEvent) event;
                // A broadcast for a group nobody subscribed to is dropped.
                List<GroupcastCallback> callbacks = groups.get(cast.getGroupString());
                if (callbacks != null) for (GroupcastCallback c : callbacks) c.onGroupcast(cast.getGroupString(), cast.getMessage());
            } else if (event instanceof SvcStateEvent) {
                ConnectStatus status = ((SvcStateEvent) event).getStatus();
                // CLOSED and CLOSE both map to onChannelDisconnected; any other status calls
                // nothing.
                for (StateChangedListener l : listeners) {
                    if (status == ConnectStatus.CONNECTED) l.onChannelConnected();
                    else if (status == ConnectStatus.BINDED) l.onChannelBound();
                    else if (status == ConnectStatus.CLOSED || status == ConnectStatus.CLOSE) l.onChannelDisconnected();
                }
            }
        }
    };

    @Override
    public void subscribeGroupcast(String feature, GroupcastCallback callback) {
        // computeIfAbsent on the synchronized map creates the list once per feature even when two
        // threads subscribe at once. The same callback subscribed twice is stored and called
        // twice.
        groups.computeIfAbsent(feature, k -> new CopyOnWriteArrayList<>()).add(callback);
    }

    @Override
    public void unSubscribeGroupcast(String feature, GroupcastCallback callback) {
        List<GroupcastCallback> callbacks = groups.get(feature);
        // Removes one occurrence; an unknown feature or callback changes nothing.
        if (callbacks != null) callbacks.remove(callback);
    }

    @Override
    public void rpcCall(final RPC rpc) {
        RpcRequest request = rpc.getRequest();
        // A null target becomes an empty string. Only an RPC that also implements Payload sends
        // bytes; any other sends an empty array.
        Service.send(request.getTarget() != null ? request.getTarget() : "", request.getService(), request.getMethod(),
                rpc instanceof Payload ? ((Payload) rpc).payload() : new byte[0], "json", "", new HashMap<>(), new IDataCallback() {
                    @Override
                    public void onMessageSuccess(DataResponse response) {
                        rpc.onSuccess(response.getResultCode(), response.getMessage());
                    }

                    @Override
                    public void onMessageFail(ServiceFailResult result, Exception exception) {
                        // Passes the SDK code, server code and description; the exception itself
                        // is not passed on.
                        rpc.onError(result.getSdkResult(), result.getSvrResult(), result.getDescription());
                    }
                });
    }

    /** An RPC that carries bytes to send. */
    public interface Payload {
        byte[] payload();
    }

    @Override
    public synchronized void open() {
        // Guarded by opened under the lock, so a second open registers nothing more, and close
        // without open does nothing.
        if (!opened) {
            opened = true;
            SlyBridge.Companion.getInstance().registerHandler(events);
        }
    }

    @Override
    public synchronized void close() {
        if (opened) {
            opened = false;
            SlyBridge.Companion.getInstance().unregister(events);
        }
    }

    @Override
    public void removeStateListener(StateChangedListener listener) {
        listeners.remove(listener);
    }

    @Override
    public void addStateListener(StateChangedListener listener) {
        // A listener added twice is called twice on each status change.
        listeners.add(listener);
    }

    @Override
    public void removeNotificationHandler(NotificationHandler h) {
        handlers.remove(h);
    }

    @Override
    public void addNotificationHandler(NotificationHandler h) {
        handlers.add(h);
    }
}
