/*
 * Adapts the Hummer and Hydra messaging stack to the app's ChannelAdapter interface. init sets up
 * Hummer once, routing its log output to Log and its state changes to notifyStateChanged, and
 * registers this object as a Hydra listener. notifyStateChanged turns Hummer states into
 * ChannelAdapter.Delegate calls and the state field, and the onRecv overloads forward inbound
 * payloads to the same delegate. runRPC serialises a Channel.RPC, sends it through Hydra and
 * finishes it on HMRContext.work, rejecting results that arrive after the signed-in user has
 * changed. Subscriptions are handed to Hydra and reported as successful at once.
 */
package com.syroren.im._internals;

import android.util.Pair;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import com.google.protobuf.InvalidProtocolBufferException;
import com.syroren.im.Code;
import com.syroren.im.Data;
import com.syroren.im.DigitGroup;
import com.syroren.im.HMR;
import com.syroren.im.Hummer;
import com.syroren.im.Hydra;
import com.syroren.im.Message;
import com.syroren.im.ServiceId;
import com.syroren.im.Token;
import com.syroren.im._internals.channeladapter.ChannelAdapter;
import com.syroren.im._internals.log.Log;
import com.syroren.im._internals.log.trace.Trace;
import com.syroren.im._internals.shared.HiidoReporter;
import com.syroren.im.model.auth.TokenProvider;
import com.syroren.im.model.completion.CompletionUtils;
import com.syroren.im.model.completion.RichCompletion;
import com.syroren.im.model.id.User;
import com.syroren.im.service.Channel;
import com.syroren.im.service.ChannelStateService;

import java.util.ArrayList;
import java.util.List;
import java.util.Set;

public class HydraChannel implements ChannelAdapter, Hydra.Listener {
    public final static String TAG = "HydraChannel";
    public final static String HYDRA_TAG = "HydraLogger";
    /**
     * Written only by notifyStateChanged, which skips the update when no delegate is set.
     */
    public ChannelStateService.ChannelState state = ChannelStateService.ChannelState.Disconnected;
    public void init() {
        // Hummer is only initialised while its state is Unavailable, so later init calls skip
        // setting the logger and delegate again. The listener below is still added on every call.
        if (Hummer.getState() == Hummer.State.Unavailable) {
            Hummer.setLogger(new Hummer.Logger() {
                @Override
                public void log(int level, String message) {
                    // Levels follow android.util.Log: 2 verbose, 3 debug, 4 info, 5 warn, 6 error
                    switch (level) {
                        case 2:
                        case 3:
                            return;
                        case 4:
                            Log.i(HYDRA_TAG, message);
                            return;
                        case 5:
                            Log.w(HYDRA_TAG, message);
                            return;
                        case 6:
                            Log.e(HYDRA_TAG, message);
                            return;
                    }
                }
            });
            Hummer.init(HMRContext.getAppContext(), HMRContext.appId, "", new Hummer.Delegate() {
                @Override
                public void onStateChanged(Hummer.State oldState, Hummer.State newState) {
                    // Both branches make the same call, so every state change reaches
                    // notifyStateChanged.
                    if (newState == Hummer.State.LogedIn) {
                        notifyStateChanged(oldState, newState);
                    } else {
                        notifyStateChanged(oldState, newState);
                    }
                }

                // Kickoff notifications are not forwarded to the channel delegate.
                @Override
                public void onKickoff(int reason, String desc) {
                }
            });
        }
        Hydra.hydra().addListener(this);
    }

    public void setLBSServerIP(String IP) {
        Log.i(HYDRA_TAG, "set lbs server ip: " + IP);
        Hummer.setLBSServerIP(IP);
    }

    public ChannelStateService.ChannelState getState() {
        return state;
    }

    @Override
    public void open() {
    }

    @Override
    public void login(final long uid, final int type, final TokenProvider provider, final RichCompletion completion) {
        // The provider is called lazily, from getToken, each time a token is requested rather than
        // once at login.
        Hummer.login(uid, new Token.Provider() {
            @Override
            public Token getToken() {
                // Type 0 selects Overseas and 2 selects Domestic. Any other value, such as 1,
                // keeps Suncloud.
                Token.Type tokenType = Token.Type.Suncloud;
                if (type == 0) {
                    tokenType = Token.Type.Overseas;
                } else if (type == 2) {
                    tokenType = Token.Type.Domestic;
                }
                return new Token(tokenType, provider.getToken(uid));
            }
        }, new Hummer.Completion() {
            @Override
            public void onSuccess() {
                CompletionUtils.dispatchSuccess(completion);
            }

            @Override
            public void onFailed(Code code) {
                // The Code's value and description are copied into an Error so that callers see
                // the app's own error type.
                CompletionUtils.dispatchFailure(completion, new com.syroren.im.Error(code.getValue(), code.getDesc()));
            }
        });
    }

    @Override
    public void logout() {
        Hummer.logout();
    }

    private void notifyStateChanged(Hummer.State oldState, Hummer.State newState) {
        // With no delegate the method returns before this.state is written, so getState keeps the
        // old value.
        if (delegate == null) {
            return;
        }
        // Only Anonymous and LogedIn get their own callbacks. Every other state, including
        // Connecting and LoggingIn, calls onChannelDisconnected, even though the switch below maps
        // those two to Connecting.
        if (newState == Hummer.State.Anonymous) {
            delegate.onPreChannelConnected();
        } else if (newState == Hummer.State.LogedIn) {
            delegate.onChannelConnected();
        } else {
            delegate.onChannelDisconnected();
        }
        ChannelStateService.ChannelState state = ChannelStateService.ChannelState.Disconnected;
        // For example, Anonymous maps to Connecting and LogedIn to Connected. Unavailable and
        // every other state fall to Disconnected.
        switch (newState) {
            case Connecting:
            case Anonymous:
            case LoggingIn:
                state = ChannelStateService.ChannelState.Connecting;
                break;
            case LogedIn:
                state = ChannelStateService.ChannelState.Connected;
                break;
            default:
                break;
        }

        this.state = state;
        delegate.onStateChanged(state);
    }

    @Override
    public void onRecv(ServiceId serviceId, Message message) {
        if (delegate != null) {
            delegate.onRecv(serviceId.getServiceName(), serviceId.getFunctionName(), message.getBody().getData());
        }
    }

    /**
     * Gives the name used when reporting return codes. IMRPC requests report their Hummer function
     * name, and others report their plain function name.
     */
    public static String shortFunctionName(Channel.RPC rpc) {
        if (rpc instanceof IMRPC) {
            return ((IMRPC)rpc).getHummerFunction();
        } else {
            return rpc.getFunctionName();
        }
    }

    @Override
    public void runRPC(final Channel.RPC rpc) {
        // Captured at send time so the callbacks can tell whether the signed-in user changed while
        // the request was in flight.
        final User currentMe = HMR.getMe();

        com.syroren.im.Error error = null;
        byte[] data = null;
        // Any exception from getRequestBytes is swallowed and treated like a null result, which
        // ends in error 1002 before anything is sent.
        try {
            data = rpc.getRequestBytes();
        } catch (Throwable ignores) { }
        if (data == null) {
            error = new com.syroren.im.Error(1002, "Failed parsing data from request", rpc);
        }

        if (error != null) {
            Log.e(TAG, Trace.method("runRPC").msg(error.toString()));
            rpc.handleError(error);
            return;
        }

        try {
            data = rpc.getRequestBytes();
        } catch (Throwable ignores) { }

        final ServiceId serviceId = new ServiceId(rpc.serviceName(), rpc.getFunctionName());
        // A null proto type is sent as an empty content type.
        String contentType = rpc.protoType() == null ? "" : rpc.protoType();
        final Data d = new Data(contentType, data);
        Message requestMessage = new Message(d);

        final String shortFunctionName = shortFunctionName(rpc);

        Hydra.hydra().rpc(serviceId, requestMessage, new Hydra.RPCCompletion() {
            @Override
            public void onSuccess(int identifier, ServiceId responseServiceId, final Message responseMessage) {
                // Responses are handled on HMRContext.work rather than on the thread that
                // delivered the callback.
                HMRContext.work.async(new Runnable() {
                    @Override
                    public void run() {
                        com.syroren.im.Error err = null;
                        try {
                            // If the user changed, the response is discarded and the RPC fails
                            // with error 1000 instead.
                            if (!HMR.isMe(currentMe)) {
                                err = new com.syroren.im.Error(1000, "RPC overdue!", rpc);
                            } else {
                                // A null responseMessage makes getBody throw, and the last catch
                                // turns that into error -1.
                                rpc.handleResponse(responseMessage.getBody().getData());
                            }
                        } catch (InvalidProtocolBufferException e) {
                            err = new com.syroren.im.Error(2000, "Protocol exceptions", e);
                        } catch (HummerException e) {
                            err = e.error;
                        } catch (Throwable ooo) {
                            err = new com.syroren.im.Error(-1, "Undefined exceptions", ooo);
                        }
                        // Only failures are reported, always with 0 as the second argument and the
                        // error code as the third.
                        if (err != null) {
                            rpc.handleError(err);
                            HiidoReporter.batchReportReturnCode(shortFunctionName, 0, err.code);
                        }
                    }
                });
            }

            @Override
            public void onFailed(int identifier, ServiceId serviceId, final Code code, Message requestMessage) {
                HMRContext.work.async(new Runnable() {
                    @Override
                    public void run() {
                        // Overdue failures are passed to the RPC but, unlike other failures, are
                        // not reported.
                        if (!HMR.isMe(currentMe)) {
                            com.syroren.im.Error error = new com.syroren.im.Error(1000, "RPC overdue!");
                            Log.w(TAG, error.desc);
                            rpc.handleError(error);
                            return;
                        }
                        com.syroren.im.Error error = new com.syroren.im.Error(code.getValue(), code.getDesc());
                        rpc.handleError(error);
                        HiidoReporter.batchReportReturnCode(shortFunctionName, 0, error.code);
                    }
                });
            }
        });
    }

    public ChannelAdapter.Delegate delegate;

    @Override
    public void setDelegate(ChannelAdapter.Delegate delegate) {
        this.delegate = delegate;
    }

    @Override
    public void subscribeGroupcasts(@NonNull Set<String> groupcasts, @Nullable HMR.Completion completion) {
        // The set is copied into a list for Hydra. Success is dispatched at once, without waiting
        // for any reply.
        Hydra.hydra().subscribeStrGroups(new ArrayList<>(groupcasts));
        CompletionUtils.dispatchSuccess(new RichCompletion(completion));
    }

    @Override
    public void subscribeDigitGroups(List<Pair<Long, Long>> digitGroups, RichCompletion completion) {
        List<DigitGroup> groups = new ArrayList<>();
        // Each pair's first value goes into DigitGroup's first argument (the high part) and its
        // second value into the low part. A null element throws NullPointerException on unboxing.
        for (Pair<Long, Long> pair : digitGroups){
            DigitGroup digitGroup = new DigitGroup(pair.first, pair.second);
            groups.add(digitGroup);
        }
        Hydra.hydra().subscribeDigitGroups(groups);
        CompletionUtils.dispatchSuccess(completion);
    }

    @Override
    public void unsubscribeGroupcasts(@NonNull Set<String> groupcasts, @Nullable HMR.Completion completion) {
        Hydra.hydra().unsubscribeStrGroups(new ArrayList<>(groupcasts));
        CompletionUtils.dispatchSuccess(new RichCompletion(completion));
    }

    @Override
    public void unsubcribeDigitGroups(List<Pair<Long, Long>> digitGroups, RichCompletion completion) {
        List<DigitGroup> groups = new ArrayList<>();
        for (Pair<Long, Long> pair : digitGroups){
            DigitGroup digitGroup = new DigitGroup(pair.first, pair.second);
            groups.add(digitGroup);
        }
        Hydra.hydra().unsubscribeDigitGroups(groups);
        // As with subscribing, success is reported right after the groups are handed to Hydra.
        CompletionUtils.dispatchSuccess(completion);
    }

    @Override
    public void onRecv(ServiceId serviceId, String groupcast, Message message) {
        // The group name is dropped, so the delegate receives only the service name, function name
        // and body bytes, the same as for a direct message.
        if (delegate != null) {
            delegate.onRecv(serviceId.getServiceName(), serviceId.getFunctionName(), message.getBody().getData());
        }
    }

    @Override
    public void onRecv(ServiceId serviceId, DigitGroup digitGroup, Message message) {
        // The digit group is likewise dropped before forwarding.
        if (delegate != null) {
            delegate.onRecv(serviceId.getServiceName(), serviceId.getFunctionName(), message.getBody().getData());
        }
    }

    @Override
    public void close() {

    }
}
