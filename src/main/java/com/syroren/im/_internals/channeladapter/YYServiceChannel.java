/*
 * Implements ChannelAdapter on top of the YYServiceCore singleton. init creates the core only when
 * none exists and registers this object for status updates. open registers three notify handlers
 * whose payloads all go through onNotify to the delegate. onStatus turns each numeric core status
 * into a delegate connection event plus a ChannelState. runRPC serializes a request, calls the
 * core, and handles the outcome on HMRContext.work, dropping results if the signed-in user changed
 * meanwhile. Every other method calls YYServiceCore.getInstance(), so init must run first, and
 * setDelegate must run before status events arrive.
 */
package com.syroren.im._internals.channeladapter;

import android.os.Handler;
import android.util.Pair;
import android.util.SparseIntArray;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import com.google.protobuf.InvalidProtocolBufferException;
import com.syroren.im.Error;
import com.syroren.im.HMR;
import com.syroren.im._internals.HMRContext;
import com.syroren.im._internals.HummerException;
import com.syroren.im._internals.IMRPC;
import com.syroren.im._internals.log.Log;
import com.syroren.im._internals.log.trace.Trace;
import com.syroren.im._internals.shared.HiidoReporter;
import com.syroren.im.model.auth.TokenProvider;
import com.syroren.im.model.completion.CompletionUtils;
import com.syroren.im.model.completion.RichCompletion;
import com.syroren.im.model.id.User;
import com.syroren.im.service.Channel;
import com.syroren.im.service.ChannelStateService;
import com.yy.platform.baseservice.ConstCode;
import com.yy.platform.baseservice.IChannelListener;
import com.yy.platform.baseservice.IRPCChannel;
import com.yy.platform.baseservice.YYServiceCore;
import com.yy.platform.baseservice.profile.ChannelProfile;
import com.yy.platform.baseservice.profile.LogProfile;
import com.yy.platform.baseservice.profile.ServiceProfileFactory;
import com.yy.platform.baseservice.task.BindTask;
import com.yy.platform.baseservice.task.BroadSubOrUnSubTask;
import com.yy.platform.baseservice.task.BroadSubOrUnSubTaskV2;
import com.yy.platform.baseservice.task.RPCTask;
import com.yy.platform.baseservice.task.UnBindTask;
import com.yy.platform.baseservice.utils.UserGroupType;
import com.yy.platform.baseservice.utils.UserGroupTypeString;
import com.yy.yylogger.Logger;

import java.util.ArrayList;
import java.util.HashSet;
import java.util.List;
import java.util.Set;

public class YYServiceChannel implements ChannelAdapter, IChannelListener.IChannelStatusNotify {

    public static final String TAG = "YYServiceChannel";
    /**
     * Of the broadcast arguments, only serviceName, serviceFuction and data reach the delegate;
     * appId, uid, channel id and token are dropped.
     */
    public final IChannelListener.IServiceBroadcastNotify       bcNotifyHandler                 = new IChannelListener.IServiceBroadcastNotify() {
        @Override
        public void onBroadCast(long appId, long yyUid, long yyChnid, String serviceName, String serviceFuction, String token, byte[] data) {
            onNotify(serviceName, serviceFuction, data);
        }
    };
    /**
     * Unicast payloads take the same route as broadcasts, so the delegate cannot tell the two
     * apart.
     */
    public final IChannelListener.IServiceUnicastNotify         unicastNotifyHandler            = new IChannelListener.IServiceUnicastNotify() {
        @Override
        public void onUnicast(long yyUid, String serviceName, String serviceFuction, String token, byte[] data) {
            onNotify(serviceName, serviceFuction, data);
        }
    };
    /**
     * String-group broadcasts also collapse to service, function and data; the group name is not
     * forwarded.
     */
    public final IChannelListener.IServiceStrGroupBroadcastNotify strGroupBroadcastNotifyHandler = new IChannelListener.IServiceStrGroupBroadcastNotify() {
        @Override
        public void onBroadCastFromStrGroup(long yyUid, String broadcastGroup, String serviceName, String serviceFuction, String token, byte[] data) {
            onNotify(serviceName, serviceFuction, data);
        }
    };
    /**
     * Set only by onStatus and passed to the delegate right after; it starts as Disconnected.
     */
    public       ChannelStateService.ChannelState               state                           = ChannelStateService.ChannelState.Disconnected;
    /**
     * Null until setDelegate; onNotify and onStatusChanged skip delivery while it is null.
     */
    public       Delegate                                       delegate                        = null;

    private void onNotify(String serviceName, String serviceFuction, byte[] data) {
        if (delegate != null) {
            delegate.onRecv(serviceName, serviceFuction, data);
        }
    }

    private void onStatusChanged(ChannelStateService.ChannelState state) {
        if (delegate != null) {
            delegate.onStateChanged(state);
        }
    }

    /**
     * Use short function name as metrics tag
     * @param rpc channel rpc model which is required to report metrics
     * @return the Hummer function name if rpc is an IMRPC, otherwise its function name
     */
    public static String shortFunctionName(final Channel.RPC rpc) {
        // Example: an IMRPC yields its getHummerFunction() value, and any other RPC yields
        // getFunctionName(). The result is used as the log and HiidoReporter tag in runRPC.
        if (rpc instanceof IMRPC) {
            IMRPC imrpc = (IMRPC) rpc;
            return imrpc.getHummerFunction();
        }

        return rpc.getFunctionName();
    }

    @Override
    public void close() {
        YYServiceCore.getInstance().unregistBroadcastListener(bcNotifyHandler);
        YYServiceCore.getInstance().unregistUnicastListener(unicastNotifyHandler);
        // The string-group handler is removed with unregistBroadcastListener, matching how open
        // registered it.
        YYServiceCore.getInstance().unregistBroadcastListener(strGroupBroadcastNotifyHandler);
    }

    @Override
    public void init() {
        Logger.a("Service" , false);
        // Reuses an existing core, so calling init again does not create a new one. The status
        // listener below is still registered on every call.
        if (YYServiceCore.getInstance() == null) {
            YYServiceCore.initWithGSLB(HMRContext.getAppContext(), HMRContext.appId, "",
                new ServiceProfileFactory() {
                    @Override
                    public LogProfile logProfile() {
                        // The log profile turns off logcat, gives no log path, and sends each core
                        // log line to the custom ILog below.
                        return new LogProfile() {
                            @Override
                            public boolean isLogCat() {
                                return false;
                            }

                            @Override
                            public String logPath() {
                                return null;
                            }

                            @Override
                            public LogProfile.ILog getLog() {
                                return new LogProfile.ILog() {
                                    @Override
                                    public void outputLog(String s) {
                                        Logger.c("Service", s);
                                    }
                                };
                            }
                        };
                    }

                    @Override
                    public ChannelProfile channelProfile() {
                        return null;
                    }
                }, null);
        }

        // The no-arg Handler binds to the calling thread's Looper and throws if that thread has
        // none, so init must run on a Looper thread.
        YYServiceCore.getInstance().registChannelStatusListener(this, new Handler());
    }

    @Override
    public void login(final long yyUid, final int yyChnid, final TokenProvider tokenProvider, final RichCompletion completion) {
        // The core pulls the token through this adapter with its appid, delegating each request to
        // tokenProvider.
        YYServiceCore.getInstance().bind(yyUid, yyChnid, new IChannelListener.ITokenProvider() {
            @Override
            public byte[] getToken(long appid) {
                return tokenProvider.getToken(appid);
            }
        }, new IRPCChannel.RPCCallback<BindTask.ResponseParam>() {
            @Override
            public void onFail(int action, int sdkResCode, int srvResCode, Exception e) {
                // Only sdkResCode becomes the error code; srvResCode is ignored here.
                CompletionUtils.dispatchFailure(completion, new com.syroren.im.Error(sdkResCode, e.getLocalizedMessage()));
            }

            @Override
            public void onSuccess(int action, BindTask.ResponseParam param) {
                CompletionUtils.dispatchSuccess(completion);
            }
        });
    }

    @Override
    public void logout() {
        // Both outcomes are ignored, so the caller gets no confirmation that the unbind finished.
        YYServiceCore.getInstance().unBind(new IRPCChannel.RPCCallback<UnBindTask.ResponseParam>() {
            @Override
            public void onFail(int action, int sdkResCode, int srvResCode, Exception e) {
            }

            @Override
            public void onSuccess(int action, UnBindTask.ResponseParam param) {
            }
        });
    }

    @Override
    public void onStatus(int status) {
        // 6: connected, 3: pre-connected, anything else counts as disconnected
        if (status == 6) {
            delegate.onChannelConnected();
        } else if (status == 3) {
            delegate.onPreChannelConnected();
        } else {
            delegate.onChannelDisconnected();
        }

        if (status == 6) {
            state = ChannelStateService.ChannelState.Connected;
        } else if (status == 0
                   || status == 5
                   || status == 4
                   || status == 2) {
            state = ChannelStateService.ChannelState.Disconnected;
        } else {
            state = ChannelStateService.ChannelState.Connecting;
        }

        // Fires on every status callback, including repeats of the same state, so any
        // deduplication has to happen downstream.
        onStatusChanged(state);
    }

    @Override
    public void open() {
        // These registrations are undone by close, so open and close should be called in pairs.
        YYServiceCore.getInstance().registUnicastListener(unicastNotifyHandler);
        YYServiceCore.getInstance().registBroadcastListener(bcNotifyHandler);
        YYServiceCore.getInstance().registBroadcastListener(strGroupBroadcastNotifyHandler);
    }

    @Override
    public void runRPC(final Channel.RPC rpc) {
        // Captured before the call so that both callbacks can detect that the signed-in user
        // changed while the RPC was in flight.
        final User currentMe= HMR.getMe();

        byte[]    data = null;
        // Any throwable from serialization is swallowed and leaves data null, which is then
        // reported below as error 1002.
        try {
            data = rpc.getRequestBytes();
        }
        catch (Throwable e) { }

        Error err = null;
        if (data == null) err = new Error(1002, "Failed parsing data from request", rpc);

        if (err != null) {
            Log.e(TAG, Trace.method("runRPC").msg(err.toString()));
            // A serialization failure is reported on the caller's thread, and no rpcCall is made.
            rpc.handleError(err);
        } else {
            final RPCTask.RequestParam requestParam = new RPCTask.RequestParam("", rpc.serviceName(), rpc.getFunctionName(), data, rpc.protoType(), null, null, null);
            // Used only in the start log line below.
            final long requestTimestamp = System.currentTimeMillis();
            final String shortFunctionName = shortFunctionName(rpc);
            Log.i(TAG, Trace.method("runRPC").msg("start call rpc timestamp:%s, shortFunctionName:%s",requestTimestamp, shortFunctionName));
            YYServiceCore.getInstance().rpcCall(requestParam, null, new IRPCChannel.RPCCallback<RPCTask.ResponseParam>() {
                @Override
                public void onFail(int action, int sdkResCode, int srvResCode, Exception e) {
                    // The outcome is handled on HMRContext.work, not on the thread the core uses
                    // for callbacks.
                    HMRContext.work.async(new Runnable() {
                        @Override
                        public void run() {
                            // check sdk consistency
                            if (!HMR.isMe(currentMe)) {
                                Error codedErr = new Error(1000, "RPC overdue!");
                                Log.w(TAG, codedErr.desc);
                                rpc.handleError(codedErr);
                                return;
                            }
                            Error errObj;
                            // When sdkResCode is anything but 1, the SDK code is mapped. When it
                            // equals 1, srvResCode is mapped instead, which always gives code
                            // 4000.
                            if (sdkResCode != 1) {
                                errObj = errorFromServiceFailure(true, sdkResCode);
                            } else {
                                errObj = errorFromServiceFailure(false, srvResCode);
                            }

                            rpc.handleError(errObj);
                            // The mapped error code is reported under the short function name.
                            HiidoReporter.batchReportReturnCode(shortFunctionName, 0, errObj.code);
                        }
                    });
                }

                @Override
                public void onSuccess(int action, final RPCTask.ResponseParam responseParam) {
                    HMRContext.work.async(new Runnable() {
                        @Override
                        public void run() {
                            Error err = null;

                            // handleResponse may throw. A protobuf parse error becomes 2000, a
                            // HummerException keeps its own error, and anything else becomes -1.
                            try {
                                if (!HMR.isMe(currentMe)) {
                                    err = new com.syroren.im.Error(1000, "RPC overdue!", null);
                                } else {
                                    rpc.handleResponse(responseParam.mResponseData);
                                }
                            } catch (InvalidProtocolBufferException protocEx) {
                                err = new com.syroren.im.Error(2000, "Protocol exceptions", protocEx);
                            } catch (HummerException hEx) {
                                err = hEx.error;
                            } catch (Throwable t) {
                                err = new Error(-1, "Undefined exceptions", t);
                            }

                            // Unlike the failure path, a user change (1000) is also reported to
                            // HiidoReporter here. A successful response reports nothing.
                            if (err != null) {
                                rpc.handleError(err);

                                HiidoReporter.batchReportReturnCode(shortFunctionName, 0, err.code);
                            }
                        }
                    });
                }
            });
        }
    }

    @Override
    public void setDelegate(Delegate delegate) {
        this.delegate = delegate;
    }

    @Override
    public void subscribeDigitGroups(final List<Pair<Long, Long>> userGroups, final RichCompletion completion) {
        ArrayList<UserGroupType> vector = new ArrayList<>();
        // Each pair maps in order to UserGroupType(first, second); for example, the pair (10, 20)
        // becomes UserGroupType(10, 20).
        for (Pair<Long, Long> userGroup : userGroups) {
            vector.add(new UserGroupType(userGroup.first, userGroup.second));
        }
        YYServiceCore.getInstance().subscribeBroadcast(vector, new IRPCChannel.RPCCallback<BroadSubOrUnSubTask.ResponseParam>() {
            @Override
            public void onFail(int action, int sdkResCode, int srvResCode, Exception e) {
                // The failure code is the SDK result code, and the server code is dropped.
                CompletionUtils.dispatchFailure(completion, new Error(sdkResCode, e.getLocalizedMessage()));
            }

            @Override
            public void onSuccess(int action, BroadSubOrUnSubTask.ResponseParam ui) {
                CompletionUtils.dispatchSuccess(completion);
            }
        });
    }

    @Override
    public void unsubcribeDigitGroups(final List<Pair<Long, Long>> userGroups, final RichCompletion completion) {
        ArrayList<UserGroupType> vector = new ArrayList<>();
        // Same conversion as subscribeDigitGroups, sent to unSubscribeBroadcast instead.
        for (Pair<Long, Long> userGroup : userGroups) {
            vector.add(new UserGroupType(userGroup.first, userGroup.second));
        }
        YYServiceCore.getInstance().unSubscribeBroadcast(vector, new IRPCChannel.RPCCallback<BroadSubOrUnSubTask.ResponseParam>() {
            @Override
            public void onFail(int action, int sdkResCode, int srvResCode, Exception e) {
                CompletionUtils.dispatchFailure(completion, new Error(sdkResCode, e.getLocalizedMessage()));
            }

            @Override
            public void onSuccess(int action, BroadSubOrUnSubTask.ResponseParam ui) {
                CompletionUtils.dispatchSuccess(completion);
            }
        });
    }

    @Override
    public void subscribeGroupcasts(@NonNull Set<String> groups, @Nullable final HMR.Completion completion) {
        // The completion may be null; it is wrapped in a new RichCompletion inside each callback.
        Log.d(TAG, Trace.method("subscribeGroupcast").info("groups", groups));
        Set<UserGroupTypeString> vector = new HashSet<>();
        for (String groupName : groups) {
            vector.add(new UserGroupTypeString(groupName));
        }

        YYServiceCore.getInstance().subscribeStrBroadcast(vector, new IRPCChannel.RPCCallback<BroadSubOrUnSubTaskV2.ResponseParam>() {
            @Override
            public void onFail(int i, int i1, int i2, Exception e) {
                // i1 is in the sdkResCode position of the callback, so the SDK code becomes the
                // error code.
                CompletionUtils.dispatchFailure(new RichCompletion(completion), new Error(i1, e.getLocalizedMessage()));
            }

            @Override
            public void onSuccess(int i, BroadSubOrUnSubTaskV2.ResponseParam responseParam) {
                CompletionUtils.dispatchSuccess(new RichCompletion(completion));
            }
        });
    }

    @Override
    public void unsubscribeGroupcasts(@NonNull Set<String> groups, @Nullable final HMR.Completion completion) {
        Log.d(TAG, Trace.method("unsubscribeGroupcast").info("groups", groups));
        // Same wrapping as subscribeGroupcasts, sent to unSubscribeStrBroadcast.
        Set<UserGroupTypeString> vector = new HashSet<>();
        for (String groupName : groups) {
            vector.add(new UserGroupTypeString(groupName));
        }

        YYServiceCore.getInstance().unSubscribeStrBroadcast(vector, new IRPCChannel.RPCCallback<BroadSubOrUnSubTaskV2.ResponseParam>() {
            @Override
            public void onFail(int i, int i1, int i2, Exception e) {
                CompletionUtils.dispatchFailure(new RichCompletion(completion), new Error(i1, e.getLocalizedMessage()));
            }

            @Override
            public void onSuccess(int i, BroadSubOrUnSubTaskV2.ResponseParam responseParam) {
                CompletionUtils.dispatchSuccess(new RichCompletion(completion));
            }
        });
    }

    @Override
    public ChannelStateService.ChannelState getState() {
        return null;
    }

    private Error errorFromServiceFailure(boolean isSdk, int errorCode) {

        // The mapping is rebuilt on every call. SDK codes -1, -2 and -3 become 1007, 1009 and
        // 1005, and any other SDK code falls back to 1003. For example, -2 gives code 1009 with
        // the description from ConstCode.SdkResCode.desc(-2).
        if (isSdk) {
            // maps sdk result codes to Hummer error codes
            SparseIntArray mapping = new SparseIntArray() {{
                put(-1, 1007);
                put(-2, 1009);
                put(-3, 1005);
            }};

            return new Error(mapping.get(errorCode, 1003), ConstCode.SdkResCode.desc((int) errorCode));
        } else {
            // Any server result code becomes 4000; only the description changes with the code.
            return new Error(4000, ConstCode.SrvResCode.desc((int) errorCode));
        }

    }

}
