/*
 * Manages the messaging framework's lifecycle as a static state machine. init registers a channel,
 * loads services and moves state from Unavailable to Closed. open logs a user in and moves Closed
 * to Opening and then to Opened, or back to Closed on failure. close moves Opened through Closing
 * back to Closed. State work runs on HMRContext.work while listener calls go through
 * DispatchQueue.main, and the statics state, me, tags and HMRContext.region are shared by these
 * steps, so open needs a prior init and close needs a successful open.
 */
package com.syroren.im;

import android.content.Context;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import com.syroren.im._internals.HMRContext;
import com.syroren.im._internals.log.HummerLogger;
import com.syroren.im._internals.log.Log;
import com.syroren.im._internals.log.trace.Trace;
import com.syroren.im._internals.services.user.UserService;
import com.syroren.im._internals.shared.DispatchQueue;
import com.syroren.im._internals.shared.HiidoReporter;
import com.syroren.im._internals.shared.ServiceProvider;
import com.syroren.im.model.auth.TokenProvider;
import com.syroren.im.model.completion.CompletionUtils;
import com.syroren.im.model.completion.RichCompletion;
import com.syroren.im.model.id.Identifiable;
import com.syroren.im.model.id.User;
import com.syroren.im.service.Channel;
import com.yy.yylogger.Logger;

import java.lang.ref.WeakReference;
import java.util.HashSet;
import java.util.Iterator;
import java.util.Set;

public final class HMR {

    /**
     * Identifier for the log category of Hummer.
     */
    public static final String TAG = "Hummer";


    // HMR 状态
    // State of HMR

    public enum State {
        /**
         * No code here sets Unavailable again, so the framework leaves it only through init, which
         * sets Closed.
         */
        Unavailable, Opening, Opened, Closing, Closed
    }

    public interface StateListener {
        /**
         * When triggered by addStateListener, oldState and newState are the same value, because
         * the current state is reported without changing it.
         */
        void onUpdateHummerState(State oldState, State newState);
    }

    public interface Completion {
        void onSuccess();

        void onFailed(Error error);
    }

    public interface CompletionArgs<Argument1, Argument2> {
        void onSuccess(Argument1 argument1, Argument2 argument2);
        void onFailed(@NonNull Error error);
    }

    public interface CompletionArg<Argument> {
        void onSuccess(Argument argument);
        void onFailed(@NonNull Error error);
    }


    // Hummer 框架当前的状态
    // Hummer Framework current State
    @NonNull
    public static State state = State.Unavailable;

    // 登录用户当前的 tag
    // Current tag of logged in user
    public static Set<String> tags;

    // 登录用户关联的 User 实例
    // User instance associated with the logged in user
    public static User me;

    // listeners holder of state listener
    // Holders of listeners
    public static final Set<StateListener> mListeners = new HashSet<>();

    /**
     * 添加实例的状态变更监听
     * you should call removeStateListener(listener) when cleaning the resource which holds the listener.
     */
    public static void addStateListener(@NonNull final StateListener listener) {
        // The add is queued on the work queue, so it takes effect after this call returns;
        // mListeners is a HashSet, so adding the same listener twice keeps one entry.
        HMRContext.work.async(new Runnable() {
            @Override
            public void run() {
                synchronized (mListeners) {
                    mListeners.add(listener);
                    Log.d(TAG, Trace.method("addStateListener").info("size", mListeners.size()));
                }
                // Passing null leaves the state unchanged but still notifies every registered
                // listener with old and new both equal to the current state, so the new listener
                // learns where the framework stands, while listeners already in the set receive
                // the same repeated call.
                setHummerState(null);
            }
        });
    }

    /**
     * Logs out: fails with code 1011 unless state is Opened, otherwise shuts services down and
     * clears the user and region before reporting success.
     */
    public static void close(@Nullable Completion completion) {
        // Only logs an error when init has not run; the method continues either way.
        performServiceAvailableCheck();
        final RichCompletion richCompletion = new RichCompletion(completion);

        HMRContext.work.async(new Runnable() {
            @Override
            public void run() {
                // A second close, or a close while still Opening, ends here: for example Closed
                // leads to failure 1011 with the state left untouched.
                if (getState() != State.Opened) {
                    Log.w(TAG, Trace.method("close").msg("Miss-match closing"));
                    CompletionUtils.dispatchFailure(richCompletion, new Error(1011, "Miss-match closing"));
                    return;
                }
                Log.i(TAG, Trace.method("close"));

                // Listeners see (Opened, Closing), then (Closing, Closed) once
                // ServiceProvider.closeServices returns.
                setHummerState(State.Closing);

                ServiceProvider.closeServices();

                setHummerState(State.Closed);
                // Resetting me and HMRContext.region makes getMe return null until the next
                // successful open.
                me = null;

                HMRContext.region = null;
                CompletionUtils.dispatchSuccess(richCompletion);

                Log.i(TAG, Trace.method("close").msg("finish"));
            }
        });
    }


    /**
     * Returns null before the first successful open, after close, and after a failed open.
     */
    public static User getMe() {
        return me;
    }


    @Nullable
    public static <Service> Service getService(@NonNull Class<Service> classType) {
        // Looks up whatever instance ServiceProvider holds for the class; null is allowed, which
        // init relies on to tell whether a Channel is registered yet.
        return ServiceProvider.get(classType);
    }


    // HMR 框架当前的状态
    @NonNull
    public static State getState() {
        return state;
    }

    // 登录用户当前的 tags
    @NonNull
    public static Set<String> getTags() {
        // When open received no tags, a fresh empty set is returned on each call, so adding to it
        // does not change HMR.tags.
        return tags == null ? new HashSet<String>() : tags;
    }


    /**
     * Older init that picks the channel mode from provider: null gives DelegateMode, non-null
     * gives AutonomousMode holding that provider, while the newer init always uses AutonomousMode
     * with no provider.
     */
    @Deprecated
    public static void init(@NonNull final Context appContext, final long appId, @Nullable final TokenProvider provider) {
        HMRContext.work.sync(new Runnable() {
            @Override
            public void run() {
                // A second init is rejected here and only logs, leaving the first appId, context
                // and channel in place.
                if (HMR.isInitialized()) {
                    Log.e("HMR", Trace.method("init").info("Hummer already been initialized!", ""));
                    return;
                }

                HMRContext.appId = appId;
                // Keeps the application context rather than the one passed in, through a
                // WeakReference, so this static field does not hold the context alive by itself.
                HMRContext.appContext = new WeakReference<>(appContext.getApplicationContext());

                // A logger installed before init is kept; the framework's own logger is set only
                // when none exists.
                if (Log.getLogger() == null) {
                    Logger.a(appId, appContext);
                    Log.setLogger(new HummerLogger("HMR"));
                }

                // A channel registered earlier through registerChannel takes precedence, since the
                // built-in ServiceChannel is created only when none is registered.
                if (HMR.getService(Channel.class) == null) {
                    ServiceChannel serviceChannel;
                    if (provider == null) {
                        serviceChannel = new ServiceChannel(new ServiceChannel.DelegateMode());
                    } else {
                        serviceChannel = new ServiceChannel(new ServiceChannel.AutonomousMode(1, provider));
                    }
                    ServiceProvider.register(Channel.class, serviceChannel);
                }

                ServiceProvider.loadServicesIfNeeded(appContext, "com.syroren.im");
                // Closed is the only state open accepts, so open works only after this line has
                // run.
                state = State.Closed;
            }
        });
    }

    public static boolean isInitialized() {
        // Either condition is enough, so an appId set by init counts even before state has moved
        // to Closed.
        return HMRContext.appId != null || state != State.Unavailable;
    }

    public static boolean isMe(Identifiable model) {
        // Compares against the current user, which is null outside an open session.
        return Identifiable.equals(me, model);
    }


    public static void notifyUpdateHummerState(final State oldState, final State newState) {
        // The loop holds the mListeners lock, and add and remove take the same lock, so the set
        // cannot change while it is being iterated.
        DispatchQueue.main.sync(new Runnable() {
            @Override
            public void run() {
                synchronized (mListeners) {
                    for (Iterator<StateListener> iterator = mListeners.iterator(); iterator.hasNext(); ) {
                        StateListener listener = iterator.next();
                        listener.onUpdateHummerState(oldState, newState);
                    }
                }
            }
        });
    }

    /**
     * Older open without a token provider; it follows the same steps as the five-argument open but
     * never checks the channel's provider.
     */
    @Deprecated
    public static void open(final long uid, @NonNull final String region, @Nullable final Set<String> tags, @Nullable final Completion completion) {
        performServiceAvailableCheck();
        final RichCompletion richCompletion = new RichCompletion(completion);

        HMRContext.work.async(new Runnable() {
            @Override
            public void run() {
                // Only a Closed framework can open: a second open while Opening or Opened fails
                // with 1011 and keeps the current user.
                if (getState() != State.Closed) {
                    Log.w(TAG, Trace.method("open").msg("用户上下文重入").info("currentUID", getMe()).info("requestUID", uid));
                    CompletionUtils.dispatchFailure(richCompletion, new Error(1011, "Replicated HMR.open"));
                    return;
                }
                Log.i(TAG, Trace.method("open").msg("open sdk").info("uid", uid));

                setHummerState(State.Opening);

                me = new User(uid);
                // The region must be set before setReportRegion, which reads
                // HMRContext.region.area.
                HMRContext.region = HMRContext.Region.make(region);
                HMR.tags = tags;

                setReportRegion();

                // openServices gets the caller's completion with two hooks that run before it: on
                // failure they clear the user and region and return to Closed so a later open can
                // retry, and on success they mark Opened.
                ServiceProvider.openServices(richCompletion.beforeFailure(new Runnable() {
                    @Override
                    public void run() {
                        HMRContext.region = null;
                        me = null;
                        setHummerState(State.Closed);
                    }
                }).beforeSuccess(new Runnable() {
                    @Override
                    public void run() {
                        setHummerState(State.Opened);

                        // 上报用户 tag
                        // Set tags of the current user to the server
                        if (HMR.tags != null) {
                            // Tags are sent through UserService only after the state is Opened;
                            // the null completion means the result of this call is not reported to
                            // the caller.
                            HMR.getService(UserService.class).setTags(HMR.tags, null);
                        }

                        Log.i(TAG, Trace.method("open").msg("finish"));
                    }
                }));
            }
        });
    }


    /**
     * Only logs when init has not run and does not throw, so the caller's queued work decides the
     * outcome; for example open then fails its Closed check because state is still Unavailable.
     */
    public static void performServiceAvailableCheck() {
        boolean available = true;

        if (!isInitialized()) {
            available = false;
        }

        if (!available) {
            Log.e("HMR", "Hummer.init has to be called before acquiring it's services.");
        }
    }

    public static void registerChannel(Channel channel) {
        // Called before init, this keeps init from creating the built-in ServiceChannel.
        ServiceProvider.register(Channel.class, channel);
    }

    /**
     * Removes a listener from listener holder.
     * Make sure you call this method when cleaning up the holder.
     */
    public static void removeStateListener( @NonNull final StateListener listener) {
        // Removal is queued on the work queue, so it takes effect after this call returns rather
        // than during it.
        HMRContext.work.async(new Runnable() {
            @Override
            public void run() {
                synchronized (mListeners) {
                    mListeners.remove(listener);
                    Log.d(TAG, Trace.method("removeStateListener").info("size", mListeners.size()));
                }
            }
        });
    }


    /**
     * Null keeps the current state; any value, including the same state, triggers a notification
     * with the old and resulting state, e.g. Closed followed by setHummerState(Opening) sends
     * (Closed, Opening).
     */
    public static void setHummerState(@Nullable State state) {
        State old = HMR.state;
        if (state != null) {
            HMR.state = state;
        }
        notifyUpdateHummerState(old, HMR.state);
    }

    public static void setReportRegion() {
        // Needs HMRContext.region to be non-null; an area equal to "china" selects the China
        // reporting region, and any other area selects Overseas.
        if ("china".equals(HMRContext.region.area)) {
            HiidoReporter.setRegion(HiidoReporter.Region.China);
        } else {
            HiidoReporter.setRegion(HiidoReporter.Region.Overseas);
        }
    }

    /**
     * 获取当前 Hummer 版本号
     * Get current version of Hummer
     */
    @NonNull
    public static String getVersion() {
        return "2.9.106";
    }


    /**
     * Current init: always creates an AutonomousMode channel with no token provider, so a provider
     * has to come later through open.
     */
    public static void init(@NonNull final Context applicationContext, final long namespaceId) {
        HMRContext.work.sync( new Runnable() {
            @Override
            public void run() {
                if (HMR.isInitialized()) {
                    Log.e("HMR", Trace.method("init").info("Hummer already been initialized!", ""));
                    return;
                }

                HMRContext.appId = namespaceId;
                HMRContext.appContext = new WeakReference<>(applicationContext.getApplicationContext());

                if (Log.getLogger() == null) {
                    Logger.a(namespaceId, applicationContext);
                    Log.setLogger(new HummerLogger("HMR"));
                }

                if (HMR.getService(Channel.class) == null) {
                    ServiceChannel serviceChannel;
                    serviceChannel = new ServiceChannel(new ServiceChannel.AutonomousMode(1, null));
                    ServiceProvider.register(Channel.class, serviceChannel);
                }

                ServiceProvider.loadServicesIfNeeded(applicationContext, "com.syroren.im");
                state = State.Closed;
            }
        });
    }

    // log in
    public static void open(final long uid, @NonNull final String region, @Nullable final Set<String> tags, @Nullable final TokenProvider provider, @Nullable final Completion completion) {
        // Log-in entry point: works like the older open, but first makes sure an autonomous
        // channel has a token provider.
        performServiceAvailableCheck();
        final RichCompletion richCompletion = new RichCompletion(completion);

        HMRContext.work.async(new Runnable() {
            @Override
            public void run() {
                if (getState() != State.Closed) {
                    Log.w(TAG, Trace.method("open").msg("用户上下文重入").info("currentUID", getMe()).info("requestUID", uid));
                    CompletionUtils.dispatchFailure(richCompletion, new Error(1011, "Replicated HMR.open"));
                    return;
                }

                ServiceChannel serviceChannel;
                Channel channel = HMR.getService(Channel.class);
                // The token check applies only to the built-in ServiceChannel in AutonomousMode; a
                // channel from registerChannel or a DelegateMode channel skips it.
                if (channel instanceof ServiceChannel) {
                    serviceChannel = (ServiceChannel) channel;
                    if (serviceChannel.getMode() instanceof ServiceChannel.AutonomousMode) {
                        // 自治模式检测 token 相关参数
                        // Autonomous mode detects token related parameters

                        ServiceChannel.AutonomousMode modern = (ServiceChannel.AutonomousMode) serviceChannel.getMode();
                        // A null provider is accepted when an earlier open stored one; otherwise
                        // open fails with 1002 before any state change. A non-null provider
                        // replaces the stored one.
                        if (provider == null) {
                            // 检测是否有用户设置过 provider
                            // Check if provider is set by user
                            if (modern.getTokenProvider() == null) {
                                Log.e(TAG, Trace.method("open").msg("provider can not be null"));
                                CompletionUtils.dispatchFailure(richCompletion, new Error(1002, "provider can not be null"));
                                return;
                            }
                        } else {
                            modern.setTokenProvider(provider);
                        }
                    }
                }

                Log.i(TAG, Trace.method("open").msg("open sdk").info("uid", uid));

                setHummerState(State.Opening);

                me = new User(uid);
                HMRContext.region = HMRContext.Region.make(region);
                HMR.tags = tags;

                setReportRegion();

                // As in the older open, the failure hook resets user and region and returns to
                // Closed before the caller hears of it, and the success hook marks Opened and then
                // sends the tags.
                ServiceProvider.openServices(richCompletion.beforeFailure(new Runnable() {
                    @Override
                    public void run() {
                        HMRContext.region = null;
                        me = null;
                        setHummerState(State.Closed);
                    }
                }).beforeSuccess(new Runnable() {
                    @Override
                    public void run() {
                        setHummerState(State.Opened);

                        // 上报用户 tag
                        // Set tags of the current user to the server
                        if (HMR.tags != null) {
                            HMR.getService(UserService.class).setTags(HMR.tags, null);
                        }

                        Log.i(TAG, Trace.method("open").msg("finish"));
                    }
                }));
            }
        });
    }

}
