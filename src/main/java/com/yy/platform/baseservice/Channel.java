/*
 * Implements IChannel over a session with the in-process AccessServer. startConnect opens the
 * session on one daemon worker thread. Bind, unbind, subscriptions, RPC sends, retry timers,
 * answers and pushed messages are all queued on that thread, so they run one at a time, in order.
 * Every operation takes its id from requestIds. RPCs wait in requests until finish removes them:
 * on an answer, on the last timeout, or when there is no session. setStatus tells statusNotify on
 * the worker and each registered listener through its own Handler. Work that reaches the worker
 * with no session open fails with SDK_NOT_CONNECTED.
 */
package com.yy.platform.baseservice;

import android.os.Bundle;
import android.os.Handler;

import com.yy.platform.baseservice.profile.LogProfile;
import com.yy.platform.baseservice.task.BindTask;
import com.yy.platform.baseservice.task.BroadSubOrUnSubTask;
import com.yy.platform.baseservice.task.BroadSubOrUnSubTaskV2;
import com.yy.platform.baseservice.task.RPCTask;
import com.yy.platform.baseservice.task.UnBindTask;
import com.yy.platform.baseservice.utils.UserGroupType;
import com.yy.platform.baseservice.utils.UserGroupTypeString;

import java.util.ArrayList;
import java.util.Collections;
import java.util.HashMap;
import java.util.List;
import java.util.Map;
import java.util.Set;
import java.util.concurrent.ConcurrentHashMap;
import java.util.concurrent.CopyOnWriteArraySet;
import java.util.concurrent.Executors;
import java.util.concurrent.ScheduledExecutorService;
import java.util.concurrent.TimeUnit;
import java.util.concurrent.atomic.AtomicInteger;

import stub.service.AccessServer;

/**
 * The channel. Without the native library it carries everything itself, to the access server
 * that runs in-process (stubs/java, stub.service.AccessServer). Its work and all callbacks run on
 * one thread of its own, in order.
 */
public class Channel implements IChannel, AccessServer.Client {
    /**
     * Codes given to callbacks: negative ones come from the channel itself, and SERVER_FAIL marks
     * a refusal, with the server's own code passed beside it.
     */
    public static final int SDK_NOT_CONNECTED = -1, SDK_TIMEOUT_SEND = -4, SERVER_FAIL = 1;
    /**
     * Milliseconds for the one attempt an RPC gets when no retry strategy is given.
     */
    private static final int DEFAULT_TIMEOUT = 10000;

    private final LogProfile.ILog log;
    private final boolean useNative;
    /**
     * A single thread, so queued work and timers never overlap; as a daemon it does not keep the
     * process alive.
     */
    private final ScheduledExecutorService worker = Executors.newSingleThreadScheduledExecutor(r -> {
        Thread thread = new Thread(r, "YYSDK_S_channel");
        thread.setDaemon(true);
        return thread;
    });
    /**
     * Shared by all kinds of call, so ids stay distinct across RPC, bind and subscription
     * callbacks; the first id is 1.
     */
    private final AtomicInteger requestIds = new AtomicInteger();
    /**
     * Pending RPCs by id. An entry stays until finish removes it, and timers and late answers
     * check for it.
     */
    private final Map<Integer, Request> requests = new ConcurrentHashMap<>();
    private final Set<IChannelListener.IServiceUnicastNotify> unicastListeners = new CopyOnWriteArraySet<>();
    private final Set<IChannelListener.IServiceBroadcastNotify> broadcastListeners = new CopyOnWriteArraySet<>();
    private final Set<IChannelListener.IServiceStrGroupBroadcastNotify> strBroadcastListeners = new CopyOnWriteArraySet<>();
    private volatile IChannelListener.IForceUnBindNotify forceUnBindListener;
    private volatile IChannelListener.IReportPktApi reportPktApi;
    private volatile IChannelListener.IServiceHiidoMetricsStatisApi metricsApi;
    private volatile IChannelListener.IChannelStatusNotify statusNotify;
    /**
     * Replaced whole by the setters and never changed in place, so send can copy them without a
     * lock.
     */
    private volatile Map<String, String> defaultHeaders = Collections.emptyMap();
    private volatile Map<String, String> defaultRouteArgs = Collections.emptyMap();
    private volatile AccessServer.Session session;
    private volatile int status = 0;
    /**
     * Each listener with the Handler that its status calls are posted to.
     */
    private final Map<IChannelListener.IChannelStatusNotify, Handler> statusListeners = new ConcurrentHashMap<>();
    private volatile long lastSyncServerTS;
    private volatile long uid;
    /**
     * The appId from initReport, cut to int; used for the metrics reports in finish.
     */
    private int appKey;

    /**
     * One RPC in flight: its timeouts, one per attempt; the index of the attempt now running; and
     * its start time, so metrics give the time across all attempts.
     */
    private static class Request {
        RPCTask.RequestParam param;
        RPCCallback<RPCTask.ResponseParam> callback;
        List<Integer> timeouts;
        int attempt;
        long start;
    }

    public Channel(Handler handler, LogProfile.ILog log) {
        this(handler, log, false);
    }

    public Channel(Handler handler, LogProfile.ILog log, boolean useNative) {
        this.log = log;
        this.useNative = useNative;
    }

    /**
     * With no log given, messages are dropped.
     */
    private void log(String text) {
        if (log != null) {
            log.outputLog(text);
        }
    }

    /**
     * Only appId is kept, as appKey; the rest goes to the log.
     */
    public void initReport(long appId, String appName, String appVersion, String sdkVersion) {
        appKey = (int) appId;
        log("channel report app " + appId + " " + appName + " " + appVersion + " sdk " + sdkVersion + " native=" + useNative);
    }

    /**
     * The access server runs in-process, so the address only goes to the log.
     */
    public void startConnect(String ip, int port, IChannelListener.IChannelStatusNotify notify) {
        // Set before the task is queued, so this notify also hears the status changes of this
        // connect.
        statusNotify = notify;
        worker.execute(() -> {
            log("connect " + ip + ":" + port);
            // Status 1 is set before the connect and 3 after it; setStatus stamps lastSyncServerTS
            // at 3.
            setStatus(1);
            session = AccessServer.get().connect(this);
            setStatus(3);
        });
    }

    public int getChannelStatus() {
        return status;
    }

    public void onNetworkChange(int type) {
        log("network type " + type);
    }

    public void release() {
        // Queued behind earlier work, so calls already queued still run against the open session.
        worker.execute(() -> {
            if (session != null) {
                session.close();
                session = null;
            }
            setStatus(4);
        });
    }

    private void setStatus(int status) {
        this.status = status;
        // Reaching 3 counts as a sync with the server, which getLastSyncServerTS reports.
        if (status == 3) {
            lastSyncServerTS = System.currentTimeMillis();
        }
        // statusNotify runs at once on the calling thread; the registered listeners run later, on
        // their handlers.
        if (statusNotify != null) {
            statusNotify.onStatus(status);
        }
        for (Map.Entry<IChannelListener.IChannelStatusNotify, Handler> e : statusListeners.entrySet()) {
            // The lambda reads the parameter, not the field, so each posted call reports this
            // change even if another change follows before it runs.
            e.getValue().post(() -> e.getKey().onStatus(status));
        }
    }

    @Override
    public void registChannelStatusListener(IChannelListener.IChannelStatusNotify listener, Handler handler) {
        statusListeners.put(listener, handler);
    }

    @Override
    public void unregistChannelStatusListener(IChannelListener.IChannelStatusNotify listener) {
        statusListeners.remove(listener);
    }

    @Override
    public long getLastSyncServerTS() {
        return lastSyncServerTS;
    }

    @Override
    public void bind(long uid, int appId, IChannelListener.ITokenProvider tokenProvider, RPCCallback<BindTask.ResponseParam> callback) {
        // The id is taken on the caller's thread, and it is the one the callback later gets.
        final int id = requestIds.incrementAndGet();
        worker.execute(() -> {
            if (session == null) {
                callback.onFail(id, SDK_NOT_CONNECTED, 0, new Exception("not connected"));
                return;
            }
            // The token is asked for on the worker thread.
            int code = session.bind(uid, tokenProvider.getToken(uid));
            // On refusal, uid and status stay as they were.
            if (code != AccessServer.OK) {
                callback.onFail(id, SERVER_FAIL, code, new Exception("bind refused"));
                return;
            }
            // Stored before the status change; later unicast and broadcast deliveries carry it.
            this.uid = uid;
            setStatus(6);
            callback.onSuccess(id, new BindTask.ResponseParam("", code, "", new HashMap<>()));
        });
    }

    @Override
    public void unBind(RPCCallback<UnBindTask.ResponseParam> callback) {
        final int id = requestIds.incrementAndGet();
        worker.execute(() -> {
            if (session == null) {
                callback.onFail(id, SDK_NOT_CONNECTED, 0, new Exception("not connected"));
                return;
            }
            // The session stays open; only the binding, uid and status change.
            session.unbind();
            uid = 0;
            setStatus(5);
            callback.onSuccess(id, new UnBindTask.ResponseParam("", 0, ""));
        });
    }

    @Override
    public int rpcCall(RPCTask.RequestParam param, Bundle option, RPCCallback<RPCTask.ResponseParam> callback) {
        final Request request = new Request();
        request.param = param;
        request.callback = callback;
        // retrystrategy gives one timeout in ms per attempt. Example: [2000, 5000] sends, resends
        // after 2 s with no answer, then fails 5 s after the resend.
        List<Integer> timeouts = option == null ? null : option.getIntegerArrayList("retrystrategy");
        // A missing or empty strategy means one attempt of DEFAULT_TIMEOUT.
        request.timeouts = timeouts == null || timeouts.isEmpty() ? Collections.singletonList(DEFAULT_TIMEOUT) : timeouts;
        request.start = System.currentTimeMillis();
        final int id = requestIds.incrementAndGet();
        // Stored before the send is queued, so an answer or timer can find it. The id is returned
        // before any callback.
        requests.put(id, request);
        worker.execute(() -> send(id, request));
        return id;
    }

    /**
     * Sends one attempt and arms its timeout: when it passes unanswered, the next attempt goes out,
     * and after the last one the request fails.
     */
    private void send(int id, Request request) {
        // Checked on every attempt, so a session closed between attempts fails the request.
        if (session == null) {
            finish(id, SDK_NOT_CONNECTED, "not connected", null);
            return;
        }
        // Per-call headers and route args win over defaults with the same key.
        Map<String, String> headers = new HashMap<>(defaultHeaders);
        if (request.param.mHeaders != null) {
            headers.putAll(request.param.mHeaders);
        }
        Map<String, String> routeArgs = new HashMap<>(defaultRouteArgs);
        if (request.param.mRouteArgs != null) {
            routeArgs.putAll(request.param.mRouteArgs);
        }
        // The timer acts only while this request is still pending and still on the attempt it was
        // armed for.
        final int attempt = request.attempt;
        // Every attempt reuses the same id, so an answer to any of them completes the request.
        session.call(id, request.param.mServerName, request.param.mFuncName, request.param.mRequestData, headers, routeArgs);
        worker.schedule(() -> {
            if (requests.get(id) != request || request.attempt != attempt) {
                return;
            }
            if (++request.attempt < request.timeouts.size()) {
                log("request " + id + " retry " + request.attempt);
                send(id, request);
            } else {
                // Only the final timeout is reported as a packet error; retries are only logged.
                if (reportPktApi != null) {
                    reportPktApi.reportPktError(SDK_TIMEOUT_SEND, "access", request.param.mServerName + "/" + request.param.mFuncName);
                }
                finish(id, SDK_TIMEOUT_SEND, "request timeout", null);
            }
        }, request.timeouts.get(attempt), TimeUnit.MILLISECONDS);
    }

    /**
     * code: 0 for the answer, a server code (sdk code 1), or a negative sdk code.
     */
    private void finish(int id, int code, String message, byte[] data) {
        // Removal makes finishing once-only: a second answer finds nothing, and a timer after an
        // answer returns early.
        Request request = requests.remove(id);
        if (request == null) {
            return;
        }
        RPCTask.RequestParam param = request.param;
        // Each finished call is reported with its code as text and the time since rpcCall.
        if (metricsApi != null) {
            metricsApi.reportReturnCode(appKey, param.mServerName + "/" + param.mFuncName,
                    System.currentTimeMillis() - request.start, String.valueOf(code));
        }
        // Example: AccessServer.OK succeeds; -4 fails as sdk code -4 with server code 0; a server
        // code such as 7 fails as SERVER_FAIL with 7 beside it.
        if (code == AccessServer.OK) {
            request.callback.onSuccess(id, new RPCTask.ResponseParam(param, code, message, data, new HashMap<>()));
        } else if (code < 0) {
            request.callback.onFail(id, code, 0, new Exception(message));
        } else {
            request.callback.onFail(id, SERVER_FAIL, code, new Exception(message));
        }
    }

    @Override
    public void onAnswer(int requestId, int code, String message, byte[] data) {
        // Moving answers to the worker keeps finish on one thread with the timers that race them.
        worker.execute(() -> finish(requestId, code, message, data));
    }

    @Override
    public void onUnicast(String serverName, String funcName, byte[] data) {
        // uid is read when the task runs, so each delivery carries the account bound at that
        // moment.
        worker.execute(() -> {
            for (IChannelListener.IServiceUnicastNotify listener : unicastListeners) {
                listener.onUnicast(uid, serverName, funcName, "", data);
            }
        });
    }

    @Override
    public void onBroadcast(long groupType, long groupId, String serverName, String funcName, byte[] data) {
        worker.execute(() -> {
            for (IChannelListener.IServiceBroadcastNotify listener : broadcastListeners) {
                listener.onBroadCast(uid, groupType, groupId, serverName, funcName, "", data);
            }
        });
    }

    @Override
    public void onBroadcast(String group, String serverName, String funcName, byte[] data) {
        worker.execute(() -> {
            for (IChannelListener.IServiceStrGroupBroadcastNotify listener : strBroadcastListeners) {
                listener.onBroadCastFromStrGroup(uid, group, serverName, funcName, "", data);
            }
        });
    }

    @Override
    public void onKickOut(long uid, int reason, String desc) {
        // The field is cleared first; the listener still gets the uid the server named.
        worker.execute(() -> {
            this.uid = 0;
            if (forceUnBindListener != null) {
                forceUnBindListener.onForceOut(uid, reason, desc);
            }
            setStatus(4);
        });
    }

    /**
     * One task per list: each group is handled in turn, then one success is reported without
     * per-group codes. An empty list succeeds at once.
     */
    private void subscribe(List<UserGroupType> groups, boolean on, RPCCallback<BroadSubOrUnSubTask.ResponseParam> callback) {
        final int id = requestIds.incrementAndGet();
        worker.execute(() -> {
            if (session == null) {
                callback.onFail(id, SDK_NOT_CONNECTED, 0, new Exception("not connected"));
                return;
            }
            for (UserGroupType group : groups) {
                session.subscribe(group.mGroupType, group.mGroupId, on);
            }
            callback.onSuccess(id, new BroadSubOrUnSubTask.ResponseParam("", 0));
        });
    }

    /**
     * As subscribe, for groups named by string.
     */
    private void subscribeStr(Set<UserGroupTypeString> groups, boolean on, RPCCallback<BroadSubOrUnSubTaskV2.ResponseParam> callback) {
        final int id = requestIds.incrementAndGet();
        worker.execute(() -> {
            if (session == null) {
                callback.onFail(id, SDK_NOT_CONNECTED, 0, new Exception("not connected"));
                return;
            }
            for (UserGroupTypeString group : groups) {
                session.subscribe(group.mGroup, on);
            }
            callback.onSuccess(id, new BroadSubOrUnSubTaskV2.ResponseParam("", 0));
        });
    }

    @Override
    public void subscribeBroadcast(ArrayList<UserGroupType> groups, RPCCallback<BroadSubOrUnSubTask.ResponseParam> callback) {
        subscribe(groups, true, callback);
    }

    @Override
    public void unSubscribeBroadcast(ArrayList<UserGroupType> groups, RPCCallback<BroadSubOrUnSubTask.ResponseParam> callback) {
        subscribe(groups, false, callback);
    }

    @Override
    public void subscribeStrBroadcast(Set<UserGroupTypeString> groups, RPCCallback<BroadSubOrUnSubTaskV2.ResponseParam> callback) {
        subscribeStr(groups, true, callback);
    }

    @Override
    public void unSubscribeStrBroadcast(Set<UserGroupTypeString> groups, RPCCallback<BroadSubOrUnSubTaskV2.ResponseParam> callback) {
        subscribeStr(groups, false, callback);
    }

    @Override
    public void registUnicastListener(IChannelListener.IServiceUnicastNotify listener) {
        // Copy-on-write sets: a listener added twice is kept once, and a change during a delivery
        // takes effect from the next delivery.
        unicastListeners.add(listener);
    }

    @Override
    public void unregistUnicastListener(IChannelListener.IServiceUnicastNotify listener) {
        unicastListeners.remove(listener);
    }

    @Override
    public void registBroadcastListener(IChannelListener.IServiceBroadcastNotify listener) {
        broadcastListeners.add(listener);
    }

    @Override
    public void unregistBroadcastListener(IChannelListener.IServiceBroadcastNotify listener) {
        broadcastListeners.remove(listener);
    }

    @Override
    public void registBroadcastListener(IChannelListener.IServiceStrGroupBroadcastNotify listener) {
        strBroadcastListeners.add(listener);
    }

    @Override
    public void unregistBroadcastListener(IChannelListener.IServiceStrGroupBroadcastNotify listener) {
        strBroadcastListeners.remove(listener);
    }

    @Override
    public void setForceUnBindListener(IChannelListener.IForceUnBindNotify listener) {
        // This setter and the next two each replace a single slot; null turns the slot off, since
        // each use checks for null.
        forceUnBindListener = listener;
    }

    @Override
    public void setReportPktApi(IChannelListener.IReportPktApi api) {
        reportPktApi = api;
    }

    @Override
    public void setHiidoMetricsApi(String key, IChannelListener.IServiceHiidoMetricsStatisApi api) {
        metricsApi = api;
    }

    @Override
    public void setDefaultHeaders(Map<String, String> headers) {
        // Copied, so later changes to the caller's map do not reach requests.
        defaultHeaders = new HashMap<>(headers);
    }

    @Override
    public void setDefaultRouteArgs(Map<String, String> routeArgs) {
        defaultRouteArgs = new HashMap<>(routeArgs);
    }
}
