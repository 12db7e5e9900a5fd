/*
 * Contract between the channel layer and a concrete transport. The transport takes lifecycle calls
 * (init, open, close, login, logout), runs RPCs, and manages numeric-pair and string group
 * subscriptions. It reports connection changes and inbound payloads back through a Delegate set by
 * setDelegate.
 */
package com.syroren.im._internals.channeladapter;

import android.util.Pair;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import com.syroren.im.HMR;
import com.syroren.im.model.auth.TokenProvider;
import com.syroren.im.model.completion.RichCompletion;
import com.syroren.im.service.Channel;
import com.syroren.im.service.ChannelStateService;

import java.util.List;
import java.util.Set;

public interface ChannelAdapter {

    void open();
    void close();
    void login(long yyUid, int yyChnid, TokenProvider tokenProvider, RichCompletion completion);
    void logout();
    void init();
    void runRPC(Channel.RPC rpc);
    void setDelegate(Delegate delegate);
    void subscribeDigitGroups(List<Pair<Long, Long>> userGroups, RichCompletion completion);
    void unsubcribeDigitGroups(List<Pair<Long, Long>> userGroups, RichCompletion completion);
    void subscribeGroupcasts(@NonNull Set<String> groups, @Nullable HMR.Completion completion);
    void unsubscribeGroupcasts(@NonNull Set<String> groups, @Nullable HMR.Completion completion);
    ChannelStateService.ChannelState getState();

    /**
     * Callback surface the adapter drives: three connection-phase events, a ChannelState change,
     * and each received payload with its service and function names.
     */
    interface Delegate {
        void onPreChannelConnected();
        void onChannelConnected();
        void onChannelDisconnected();
        void onStateChanged(ChannelStateService.ChannelState state);
        void onRecv(String serviceName, String functionName, byte[] data);
    }

}
