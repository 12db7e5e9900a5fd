/*
 * Stand-in for the far side of the service channel: the access layer and the servants behind it,
 * which can't be had here. It runs in-process, behind com.yy.platform.baseservice.Channel (the
 * channel's path without the native service library). It binds users, keeps each connection's
 * broadcast subscriptions, routes each request (servant name, function name, protobuf bytes) to the
 * handler registered for its servant, and sends unicasts and broadcasts to the connections bound to
 * the user or subscribed to the group. Each service's issue registers its servants' handlers.
 */
package stub.service;

import java.util.Collections;
import java.util.Map;
import java.util.Set;
import java.util.concurrent.ConcurrentHashMap;
import java.util.concurrent.CopyOnWriteArraySet;
import java.util.concurrent.ExecutorService;
import java.util.concurrent.Executors;

public final class AccessServer {
    /** Answer codes, after the access layer's HTTP-like ones. */
    public static final int OK = 0, UNAUTHORIZED = 401, NOT_FOUND = 404, INTERNAL_ERROR = 500;

    /** A servant's handler: returns the answer's bytes, or null to leave the request unanswered. */
    public interface Servant {
        byte[] serve(Call call) throws Exception;
    }

    /** A failure answer with its code. */
    public static class Fault extends Exception {
        public final int code;

        public Fault(int code, String message) {
            super(message);
            this.code = code;
        }
    }

    public static final class Call {
        public final long uid;
        public final String function;
        public final byte[] data;
        public final Map<String, String> headers;
        public final Map<String, String> routeArgs;

        Call(long uid, String function, byte[] data, Map<String, String> headers, Map<String, String> routeArgs) {
            this.uid = uid;
            this.function = function;
            this.data = data;
            this.headers = headers;
            this.routeArgs = routeArgs;
        }
    }

    /** What the server sends to a connection. */
    public interface Client {
        void onAnswer(int requestId, int code, String message, byte[] data);

        void onUnicast(String serverName, String funcName, byte[] data);

        void onBroadcast(long groupType, long groupId, String serverName, String funcName, byte[] data);

        void onBroadcast(String group, String serverName, String funcName, byte[] data);

        void onKickOut(long uid, int reason, String desc);
    }

    /** One connection. */
    public final class Session {
        private final Client client;
        private final Set<String> groups = new CopyOnWriteArraySet<>();
        private volatile long uid;

        Session(Client client) {
            this.client = client;
        }

        public int bind(long uid, byte[] token) {
            if (token == null || token.length == 0) {
                return UNAUTHORIZED;
            }
            this.uid = uid;
            return OK;
        }

        public void unbind() {
            uid = 0;
        }

        public void subscribe(String group, boolean on) {
            if (on) {
                groups.add(group);
            } else {
                groups.remove(group);
            }
        }

        public void subscribe(long groupType, long groupId, boolean on) {
            subscribe(groupType + ":" + groupId, on);
        }

        /** The answer comes later through the client's onAnswer, unless the servant leaves it. */
        public void call(int requestId, String servant, String function, byte[] data,
                         Map<String, String> headers, Map<String, String> routeArgs) {
            final long caller = uid;
            workers.execute(() -> {
                Servant handler = servants.get(servant);
                if (handler == null) {
                    client.onAnswer(requestId, NOT_FOUND, "no servant " + servant, null);
                    return;
                }
                try {
                    byte[] answer = handler.serve(new Call(caller, function, data, headers, routeArgs));
                    if (answer != null) {
                        client.onAnswer(requestId, OK, "", answer);
                    }
                } catch (Fault fault) {
                    client.onAnswer(requestId, fault.code, fault.getMessage(), null);
                } catch (Exception e) {
                    client.onAnswer(requestId, INTERNAL_ERROR, String.valueOf(e), null);
                }
            });
        }

        public void close() {
            sessions.remove(this);
        }
    }

    private static final AccessServer INSTANCE = new AccessServer();

    private final Map<String, Servant> servants = new ConcurrentHashMap<>();
    private final Set<Session> sessions = Collections.newSetFromMap(new ConcurrentHashMap<>());
    private final ExecutorService workers = Executors.newCachedThreadPool(r -> {
        Thread thread = new Thread(r, "access-server");
        thread.setDaemon(true);
        return thread;
    });

    private AccessServer() {
        register(LpfMediaServant.NAME, new LpfMediaServant());
        LoginServant login = new LoginServant();
        register(LoginServant.NAME, login);
        register(ThirdLoginServant.NAME, new ThirdLoginServant(login));
        register(RegisterServant.NAME, new RegisterServant(login));
        register(QrServant.NAME, new QrServant());
        AntiServant anti = new AntiServant();
        register(AntiServant.NAME, anti);
        register(AntiServant.NAME_HW, anti);
        register(ScLoggerServant.NAME, new ScLoggerServant());
        LiveRoomServants.register(this);
        stub.im.ChatRoomServer.install(this, "chn");
        register(stub.im.ImProxyServer.NAME, stub.im.ImProxyServer::serve);
    }

    public static AccessServer get() {
        return INSTANCE;
    }

    public void register(String servant, Servant handler) {
        servants.put(servant, handler);
    }

    public Session connect(Client client) {
        Session session = new Session(client);
        sessions.add(session);
        return session;
    }

    /** Whether a connection is bound as the user [uid]. */
    public boolean bound(long uid) {
        for (Session s : sessions) {
            if (s.uid == uid) return true;
        }
        return false;
    }

    public void unicast(long uid, String serverName, String funcName, byte[] data) {
        for (Session s : sessions) {
            if (uid != 0 && s.uid == uid) {
                s.client.onUnicast(serverName, funcName, data);
            }
        }
    }

    public void broadcast(long groupType, long groupId, String serverName, String funcName, byte[] data) {
        for (Session s : sessions) {
            if (s.groups.contains(groupType + ":" + groupId)) {
                s.client.onBroadcast(groupType, groupId, serverName, funcName, data);
            }
        }
    }

    public void broadcast(String group, String serverName, String funcName, byte[] data) {
        for (Session s : sessions) {
            if (s.groups.contains(group)) {
                s.client.onBroadcast(group, serverName, funcName, data);
            }
        }
    }

    /** A broadcast to the connections of the users [uids] (the access layer's channel broadcast). */
    public void broadcastToUsers(java.util.Collection<Long> uids, long groupType, long groupId, String serverName, String funcName, byte[] data) {
        for (Session s : sessions) {
            if (s.uid != 0 && uids.contains(s.uid)) {
                s.client.onBroadcast(groupType, groupId, serverName, funcName, data);
            }
        }
    }

    /** Signs the user out of every connection bound to it. */
    public void kick(long uid, int reason, String desc) {
        for (Session s : sessions) {
            if (uid != 0 && s.uid == uid) {
                s.uid = 0;
                s.client.onKickOut(uid, reason, desc);
            }
        }
    }
}
