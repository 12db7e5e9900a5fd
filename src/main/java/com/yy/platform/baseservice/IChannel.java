/*
 * Declares the channel the sdk exposes on top of the plain requests it inherits from IRPCChannel.
 * It covers binding a uid with a token provider, unbinding, subscribing to numeric or string-named
 * broadcast groups, and registering listeners for pushes, forced unbind and status changes. Each
 * asynchronous operation answers through an RPCCallback typed with the matching task's
 * ResponseParam, so numeric and string subscriptions report through different answer classes.
 * Listeners are added and removed in pairs, and status listeners take the Handler whose thread
 * runs them.
 */
package com.yy.platform.baseservice;

import com.yy.platform.baseservice.task.BindTask;
import com.yy.platform.baseservice.task.BroadSubOrUnSubTask;
import com.yy.platform.baseservice.task.BroadSubOrUnSubTaskV2;
import com.yy.platform.baseservice.task.UnBindTask;
import com.yy.platform.baseservice.utils.UserGroupType;
import com.yy.platform.baseservice.utils.UserGroupTypeString;

import java.util.ArrayList;
import java.util.Map;
import java.util.Set;

/**
 * The service channel: binding, requests, broadcast subscriptions and pushes.
 */
public interface IChannel extends IRPCChannel {
    /**
     * The token provider's getToken takes a uid and returns the token as bytes; the outcome of the
     * bind arrives as a BindTask.ResponseParam.
     */
    void bind(long uid, int appId, IChannelListener.ITokenProvider tokenProvider, RPCCallback<BindTask.ResponseParam> callback);

    void unBind(RPCCallback<UnBindTask.ResponseParam> callback);

    void subscribeBroadcast(ArrayList<UserGroupType> groups, RPCCallback<BroadSubOrUnSubTask.ResponseParam> callback);

    void unSubscribeBroadcast(ArrayList<UserGroupType> groups, RPCCallback<BroadSubOrUnSubTask.ResponseParam> callback);

    /**
     * String-named groups are passed in a Set and answer with the V2 response, unlike the numeric
     * list taken by subscribeBroadcast.
     */
    void subscribeStrBroadcast(Set<UserGroupTypeString> groups, RPCCallback<BroadSubOrUnSubTaskV2.ResponseParam> callback);

    void unSubscribeStrBroadcast(Set<UserGroupTypeString> groups, RPCCallback<BroadSubOrUnSubTaskV2.ResponseParam> callback);

    void registUnicastListener(IChannelListener.IServiceUnicastNotify listener);

    void unregistUnicastListener(IChannelListener.IServiceUnicastNotify listener);

    void registBroadcastListener(IChannelListener.IServiceBroadcastNotify listener);

    void unregistBroadcastListener(IChannelListener.IServiceBroadcastNotify listener);

    /**
     * This overload is chosen by listener type; this one receives pushes for string-named groups.
     */
    void registBroadcastListener(IChannelListener.IServiceStrGroupBroadcastNotify listener);

    void unregistBroadcastListener(IChannelListener.IServiceStrGroupBroadcastNotify listener);

    void setForceUnBindListener(IChannelListener.IForceUnBindNotify listener);

    void setReportPktApi(IChannelListener.IReportPktApi api);

    void setHiidoMetricsApi(String key, IChannelListener.IServiceHiidoMetricsStatisApi api);

    void setDefaultHeaders(Map<String, String> headers);

    void setDefaultRouteArgs(Map<String, String> routeArgs);

    /** Adds a status listener, called on the handler's thread. */
    void registChannelStatusListener(IChannelListener.IChannelStatusNotify listener, android.os.Handler handler);

    void unregistChannelStatusListener(IChannelListener.IChannelStatusNotify listener);

    /** Time (ms) the channel last synced with the server (its last connect), 0 before. */
    long getLastSyncServerTS();

    /** Whether the network optimisation of the channel is on (1) or off (0); the in-process channel has none. */
    default int getNetOptimizeSwitch() {
        // Implementations that have the optimisation override this default.
        return 0;
    }
}
