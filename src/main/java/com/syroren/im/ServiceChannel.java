/*
 * Wraps one shared ChannelAdapter behind the Channel service and chooses, when the service starts,
 * which adapter implementation to use. On start, initService reads a persisted countdown and
 * server IP. If the countdown is above zero and the HydraChannel class loads, it builds that
 * adapter by reflection and lowers the countdown; otherwise it uses YYServiceChannel. After a
 * successful open, queryHydraConfig asks Argo whether the next start should use Hydra and stores
 * the answer in the same preferences. The Mode decides how login and logout run. Adapter callbacks
 * are posted to HMRContext.work and fanned out to static listener and handler lists.
 */
package com.syroren.im;

import android.content.Context;
import android.content.SharedPreferences;
import android.net.ConnectivityManager;
import android.net.NetworkInfo;
import android.util.Pair;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import com.syroren.im._internals.HMRContext;
import com.syroren.im._internals.channeladapter.ChannelAdapter;
import com.syroren.im._internals.channeladapter.YYServiceChannel;
import com.syroren.im._internals.log.Log;
import com.syroren.im._internals.log.trace.Trace;
import com.syroren.im._internals.services.user.UserService;
import com.syroren.im.model.auth.TokenProvider;
import com.syroren.im.model.completion.CompletionUtils;
import com.syroren.im.model.completion.OnFailure;
import com.syroren.im.model.completion.OnSuccess;
import com.syroren.im.model.completion.RichCompletion;
import com.syroren.im.model.id.User;
import com.syroren.im.service.Channel;
import com.syroren.im.service.ChannelStateService;
import com.yy.argo.Argo;
import com.yy.platform.baseservice.IChannelListener;
import com.yy.platform.baseservice.YYServiceCore;

import java.lang.reflect.Field;
import java.lang.reflect.InvocationTargetException;
import java.lang.reflect.Method;
import java.util.HashMap;
import java.util.LinkedList;
import java.util.List;
import java.util.Locale;
import java.util.Map;
import java.util.Set;

import org.json.JSONException;
import org.json.JSONObject;

public class ServiceChannel implements Channel, ChannelAdapter.Delegate {

    /**
     * Preferences file name and keys that carry the Hydra choice from one app start to the next.
     */
    public static final String SP_NAME = "hydra_config";
    public static final String REMAIN_CONSUME_COUNT_KEY = "remain_consume_count";
    public static final String LBS_SEVER_IP_KEY = "lbs_server_ip";
    public static final String TAG = "ServiceChannel";


    /**
     * Static, so it is shared by every ServiceChannel and by the static Mode classes below;
     * initService builds it only while it is still null.
     */
    public static ChannelAdapter adapter;
    /**
     * Stays null when HydraChannel cannot be loaded; every isInstance check against it first tests
     * for null.
     */
    public static Class<?> hydraChannelCls;

    /**
     * Static lists shared by all instances; the callbacks below walk them on HMRContext.work, not
     * on the caller's thread.
     */
    public static List<Channel.StateChangedListener> stateListeners = new LinkedList<>();
    public static List<Channel.NotificationHandler> notifyHandlers = new LinkedList<>();

    public Mode mode;
    /**
     * Null until initService runs, so the preference getters and setters must not be called before
     * then.
     */
    public SharedPreferences sp;

    /**
     * A null mode is only logged and is still stored; closeService and openService call straight
     * into it.
     */
    public ServiceChannel(Mode mode) {
        if (mode == null) {
            Log.e(TAG, Trace.method("ServiceChannel").info("mode", "null"));

        }
        this.mode = mode;
    }

    /**
     * Returns null when no IP has been stored or it was cleared by setLBSServerIP(null).
     */
    private String getLBSServerIP() {
        return sp.getString(LBS_SEVER_IP_KEY, null);
    }

    /**
     * The default of 0 means the first start ever, or a cleared count, picks YYServiceChannel.
     */
    private int getRemainConsumeCount() {
        return sp.getInt(REMAIN_CONSUME_COUNT_KEY, 0);
    }

    /**
     * Reports false when there is no ConnectivityManager or no active network, so run() turns
     * either case into a 1004 error.
     */
    private boolean isNetworkConnected() {
        ConnectivityManager cm = (ConnectivityManager) HMRContext.getAppContext().
                getSystemService(Context.CONNECTIVITY_SERVICE);
        if (cm == null) {
            return false;
        }
        NetworkInfo activeNetwork = cm.getActiveNetworkInfo();
        return activeNetwork != null && activeNetwork.isAvailable();
    }

    /**
     * Captures the arguments as finals and hands the data array, unchanged, to every registered
     * handler in order.
     */
    private void onNotify(final String serviceName, final String functionName, final byte[] data) {
        HMRContext.work.async(new Runnable() {
            @Override
            public void run() {
                for (NotificationHandler handler : notifyHandlers) {
                    handler.onNotify(serviceName, functionName, data);
                }
            }
        });
    }

    /**
     * apply() writes asynchronously, so the value lasts across restarts but is not yet on disk
     * when this returns.
     */
    private void setLBSServerIP(String ip) {
        SharedPreferences.Editor editor = sp.edit();
        editor.putString(LBS_SEVER_IP_KEY, ip);
        editor.apply();
    }

    private void setRemainConsumeCount(int count) {
        SharedPreferences.Editor editor = sp.edit();
        editor.putInt(REMAIN_CONSUME_COUNT_KEY, count);
        editor.apply();
    }

    @Override
    public void addNotificationHandler(NotificationHandler handler) {
        notifyHandlers.add(handler);
    }

    @Override
    public void addStateListener(StateChangedListener listener) {
        stateListeners.add(listener);
    }

    /**
     * Closes the adapter before the mode's closing step, so an AutonomousMode logout runs on an
     * adapter that close() has already been called on.
     */
    @Override
    public void closeService() {
        adapter.close();
        mode.performClosing();
    }

    public ChannelAdapter getAdapter() {
        return adapter;
    }

    public Mode getMode() {
        return mode;
    }

    @Override
    public Class[] staticDependencies() {
        return null;
    }

    @Override
    public Class[] plantingDynamicDependencies() {
        return null;
    }

    @Override
    public Class[] inherentDynamicDependencies() {
        return new Class[]{UserService.class};
    }

    /**
     * Must run before openService or run, because it sets sp and the shared adapter; a second call
     * reuses the existing adapter and only re-sets the delegate and possibly re-inits.
     */
    @Override
    public void initService() {
        try {
            // A missing class is only logged; hydraChannelCls stays null and the YYServiceChannel
            // path is taken below.
            hydraChannelCls = Class.forName("com.syroren.im._internals.HydraChannel");
        } catch (ClassNotFoundException e) {
            Log.e(TAG, "Can't not find HydraChannel class");
        }
        sp = HMRContext.getAppContext().getSharedPreferences(SP_NAME, Context.MODE_PRIVATE);
        final int remainConsumeCount = getRemainConsumeCount();
        if (adapter == null) {
            // Hydra is used only while the stored countdown is positive; each start that gets here
            // spends one, whether or not creation works.
            if (hydraChannelCls != null && remainConsumeCount > 0) {
                Log.i(TAG, "remain consume count: " + remainConsumeCount);
                try {
                    adapter = (ChannelAdapter) hydraChannelCls.newInstance();
                    Method method = hydraChannelCls.getMethod("setLBSServerIP", String.class);
                    method.invoke(adapter, getLBSServerIP());
                } catch (InstantiationException e) {
                    Log.e(TAG, "Can't not create HydraChannel class");
                } catch (IllegalAccessException e) {
                    Log.e(TAG, "Can't not create HydraChannel class");
                } catch (NoSuchMethodException e) {
                    Log.e(TAG, "Can't not find method setLBSServerIP");
                } catch (InvocationTargetException e) {
                    Log.e(TAG, "Invoke method setLBSServerIP error: " + e.getMessage());
                } finally {
                    if (adapter == null) {
                        setLBSServerIP(null);
                        adapter = new YYServiceChannel();
                    }
                }
                // Runs after any caught exception too. For example, a count of 3 becomes 2 on this
                // start; a start that finds 1 leaves 0, and the next start uses YYServiceChannel
                // unless queryHydraConfig has set it back to 3.
                setRemainConsumeCount(remainConsumeCount - 1);
            } else {
                setLBSServerIP(null);
                adapter = new YYServiceChannel();
            }
        }
        Log.i(TAG, "adapter: " + adapter);
        adapter.setDelegate(this);

        // A YYServiceChannel adapter under DelegateMode is not initialised here; init happens for
        // a Hydra adapter or for AutonomousMode.
        if ((hydraChannelCls != null && hydraChannelCls.isInstance(adapter))
                || mode instanceof AutonomousMode) {
            Log.i(TAG, "adapter: " + adapter + ", inited.");
            adapter.init();
        }
    }

    @Override
    public void onChannelConnected() {
        HMRContext.work.async(new Runnable() {
            @Override
            public void run() {
                for (Channel.StateChangedListener listener : stateListeners) {
                    listener.onChannelConnected();
                }
            }
        });
    }

    @Override
    public void onChannelDisconnected() {
        HMRContext.work.async(new Runnable() {
            @Override
            public void run() {
                for (Channel.StateChangedListener listener : stateListeners) {
                    listener.onChannelDisconnected();
                }
            }
        });
    }

    @Override
    public void onPreChannelConnected() {
        HMRContext.work.async(new Runnable() {
            @Override
            public void run() {
                for (Channel.StateChangedListener listener : stateListeners) {
                    listener.onPreChannelConnected();
                }
            }
        });
    }

    @Override
    public void onRecv(String serviceName, String functionName, byte[] data) {
        onNotify(serviceName, functionName, data);
    }

    @Override
    public void onStateChanged(final ChannelStateService.ChannelState state) {
        HMRContext.work.async(new Runnable() {
            @Override
            public void run() {
                for (Channel.StateChangedListener listener : stateListeners) {
                    listener.onStateChanged(state);
                }
            }
        });
    }

    @Override
    public void openService(@NonNull final RichCompletion completion) {
        HMRContext.work.async(new Runnable() {
            @Override
            public void run() {
                adapter.open();
                mode.performOpening(HMR.getMe(), new RichCompletion().
                        onSuccess(new OnSuccess() {
                            @Override
                            public void onSuccess() {
                                // The caller is told about success first; the Argo query then only
                                // changes stored settings for the next start and does not affect
                                // this session.
                                CompletionUtils.dispatchSuccess(completion);
                                queryHydraConfig();
                            }
                        }).
                        onFailure(new OnFailure() {
                            @Override
                            public void onFailure(Error error) {
                                adapter.close();
                                CompletionUtils.dispatchFailure(completion, error);
                                // if login failed, reset it.
                                setRemainConsumeCount(0);
                                setLBSServerIP(null);
                            }
                        })
                );
            }
        });
    }

    /**
     * Needs HMR.getMe() to be non-null, since its id is sent as the uid header and used for the
     * coverage bucket.
     */
    public void queryHydraConfig() {
        final long myUid = HMR.getMe().getId();
        Log.i(TAG, "Argo queryHydrConfig");
        Map<String, String> argoHeaders = new HashMap<>(4);
        argoHeaders.put("platform", "android");
        argoHeaders.put("appid", String.format(Locale.US, "%d", HMRContext.getAppId()));
        argoHeaders.put("sdkver", HMR.getVersion());
        argoHeaders.put("uid", String.format(Locale.US, "%d", myUid));
        Argo.query("hmr", argoHeaders, new HashMap<>(),
                new Argo.Completion() {
                    @Override
                    public void onArgoQuery(String key, int code, String errMsg,
                                            Map<String, String> configs) {
                        Log.i(TAG, "Argo configs: " + configs);
                        // An empty result or one without a hydra entry returns early and leaves
                        // the stored count and IP as they were.
                        if (configs.isEmpty()) {
                            Log.e(TAG, "Query hydra config failed, the result is empty");
                            return;
                        }
                        if (!configs.containsKey("hydra")) {
                            Log.e(TAG, "Argo configs does not contain hydra key.");
                            return;
                        }
                        String hydraStr = configs.get("hydra");
                        try {
                            JSONObject argo = new JSONObject(hydraStr);
                            boolean useHydra = false;
                            // An explicit useHydra flag wins; otherwise the uid is bucketed into
                            // 0..99 and compared with coverage. For example, with coverage 30, uid
                            // 12310 has bucket 10 and gets Hydra, while uid 12345 has bucket 45
                            // and does not. A coverage of 0 keeps useHydra false.
                            if (argo.has("useHydra")) {
                                useHydra = argo.getBoolean("useHydra");
                            } else {
                                // getInt throws JSONException when coverage is missing, which goes
                                // to the catch below with nothing stored.
                                int coverage = argo.getInt("coverage");
                                Log.i(TAG, "currentUid: " + myUid + ", coverage: " + coverage);
                                if (coverage != 0) {
                                    useHydra = myUid % 100 < coverage;
                                }
                            }
                            Log.i(TAG, "Next start app, useHydra: " + useHydra);
                            if (useHydra) {
                                // Gives the next three starts to Hydra; it is written before the
                                // lbs check, so a missing lbs entry keeps the count at 3 and
                                // leaves the old stored IP.
                                setRemainConsumeCount(3);

                                if (!configs.containsKey("lbs")) {
                                    Log.e(TAG, "Argo configs does not contain lbs key.");
                                    return;
                                }
                                String lbsServer = configs.get("lbs");
                                JSONObject lbsObject = new JSONObject(lbsServer);
                                // A lbs object without an ip key clears the stored IP, so
                                // HydraChannel later receives null from setLBSServerIP.
                                if (lbsObject.has("ip")) {
                                    String ip = lbsObject.getString("ip");
                                    setLBSServerIP(ip);
                                    Log.i(TAG, "Next start app, lbs server ip: " + ip);
                                } else {
                                    setLBSServerIP(null);
                                    Log.i(TAG, "Next start app, lbs server ip is null.");
                                }
                            } else {
                                setRemainConsumeCount(0);
                                setLBSServerIP(null);
                            }
                        } catch (JSONException e) {
                            Log.e(TAG, "Parse argo json failed.");
                        }
                    }
                });
    }

    @Override
    public void removeNotificationHandler(NotificationHandler handler) {
        notifyHandlers.remove(handler);
    }

    @Override
    public void removeStateListener(StateChangedListener listener) {
        stateListeners.remove(listener);
    }

    /**
     * Checks the login user and then the network, so when both fail the 1004 network error
     * replaces 1002. Either error goes to rpc.handleError and the adapter is never called.
     */
    @Override
    public void run(Channel.RPC rpc) {
        Error error = null;
        if (HMR.getMe() == null) {
            error = new Error(1002, "Missing login user!");
        }
        if (!isNetworkConnected()) {
            error = new Error(1004, "Network disconnected");
        }

        if (error != null) {
            Log.e(TAG, Trace.method("runRPC").msg(error.toString()));
            rpc.handleError(error);
            return;
        }

        adapter.runRPC(rpc);
    }

    @Override
    public void subscribeDigitGroups(List<Pair<Long, Long>> groups, RichCompletion completion) {
        adapter.subscribeDigitGroups(groups, completion);
    }

    @Override
    public void subscribeGroupcasts(@NonNull Set<String> groupcasts,
                                    @Nullable HMR.Completion completion) {
        adapter.subscribeGroupcasts(groupcasts, completion);
    }

    @Override
    public void unSubscribeDigitGroups(List<Pair<Long, Long>> groups, RichCompletion completion) {
        adapter.unsubcribeDigitGroups(groups, completion);
    }

    @Override
    public void unsubscribeGroupcasts(@NonNull Set<String> groupcasts,
                                      @Nullable HMR.Completion completion) {
        adapter.unsubscribeGroupcasts(groupcasts, completion);
    }

    /**
     * Splits login and logout policy from the transport; performOpening must end by completing the
     * given completion, because openService waits on it.
     */
    public interface Mode {
        void performClosing();

        void performOpening(@NonNull User me, @NonNull RichCompletion completion);
    }

    public static final class AutonomousMode implements Mode {

        /**
         * Token type codes passed unchanged to adapter.login.
         */
        public static final int NEW_UDB_TOKEN = 0;
        public static final int THIRD_USER_TOKEN = 1;
        public static final int YY_UDB_TOKEN = 2;

        public TokenProvider tokenProvider;
        public final int tokenType;

        public AutonomousMode(int tokenType) {
            this.tokenType = tokenType;
        }

        public AutonomousMode(int tokenType, TokenProvider tokenProvider) {
            this.tokenProvider = tokenProvider;
            this.tokenType = tokenType;
        }

        public TokenProvider getTokenProvider() {
            return tokenProvider;
        }

        /**
         * Anonymous users never logged in through the adapter, so there is nothing to log out.
         */
        @Override
        public void performClosing() {
            if (HMR.getMe().isAnonymous()) {
                return;
            }
            adapter.logout();
        }

        @Override
        public void performOpening(@NonNull User user, @NonNull RichCompletion completion) {
            // An anonymous user succeeds at once without contacting the adapter; anyone else logs
            // in with this mode's token type and provider.
            if (user.isAnonymous()) {
                CompletionUtils.dispatchSuccess(completion);
            } else {
                adapter.login(user.getId(), tokenType, tokenProvider, completion);
            }
        }

        public void setTokenProvider(TokenProvider tokenProvider) {
            this.tokenProvider = tokenProvider;
        }
    }

    public static final class DelegateMode implements Mode {

        public DelegateMode() {
        }

        @Override
        public void performClosing() {
            // Logs out only when the adapter is a HydraChannel, the only case in which
            // performOpening logged in.
            Log.i(TAG, "performClosing adapter: " + adapter);
            if (hydraChannelCls != null && hydraChannelCls.isInstance(adapter)) {
                adapter.logout();
            }
        }

        @Override
        public void performOpening(@NonNull User user, @NonNull final RichCompletion completion) {
            Log.i(TAG, "performOpening adapter: " + adapter);
            // For a Hydra adapter, the token provider is read from the private mProvider field of
            // the YYServiceCore instance and wrapped so adapter.login can use it with
            // NEW_UDB_TOKEN. A missing field or blocked access fails the completion with code
            // 3000.
            if (hydraChannelCls != null && hydraChannelCls.isInstance(adapter)) {
                try {
                    com.yy.platform.baseservice.Channel ch =
                            (com.yy.platform.baseservice.Channel) YYServiceCore.getInstance();
                    Field f = com.yy.platform.baseservice.Channel.class.getDeclaredField("mProvider");
                    f.setAccessible(true);
                    IChannelListener.ITokenProvider provider =
                            (IChannelListener.ITokenProvider) f.get(ch);
                    ServiceTokenProviderWrapper wrapper = new ServiceTokenProviderWrapper(provider);
                    adapter.login(HMR.getMe().getId(),
                            AutonomousMode.NEW_UDB_TOKEN, wrapper, completion);
                } catch (NoSuchFieldException e) {
                    e.printStackTrace();
                    Log.i(TAG, "SDK Error, NoSuchFieldException");
                    CompletionUtils.dispatchFailure(completion,
                            new Error(3000,
                                    "SDK Error, NoSuchFieldException"));
                } catch (IllegalAccessException e) {
                    e.printStackTrace();
                    Log.e(TAG, "SDK Error, IllegalAccessException");
                    CompletionUtils.dispatchFailure(completion,
                            new Error(3000,
                                    "SDK Error, IllegalAccessException"));
                }
            } else {
                // The adapter has been opened already,
                // just return success here
                CompletionUtils.dispatchSuccess(completion);
            }
        }
    }

    /**
     * Adapts the base service's token provider to TokenProvider by passing each uid through and
     * returning its byte array unchanged.
     */
    public static final class ServiceTokenProviderWrapper implements TokenProvider {
        public IChannelListener.ITokenProvider tokenProvider;

        public ServiceTokenProviderWrapper(IChannelListener.ITokenProvider tokenProvider) {
            this.tokenProvider = tokenProvider;
        }

        @Override
        public byte[] getToken(long uid) {
            return tokenProvider.getToken(uid);
        }
    }
}
