/*
 * Sends, revokes and forwards chat messages, and turns incoming pushes and queue messages into
 * deduplicated listener callbacks. Each send runs on the work queue through a SendingFlow. The
 * flow validates the message, fills in sender, time, UUID and Init state, and lets preparable
 * content prepare. It then asks the registered sending extensions for an RPC, moving the message
 * through Preparing and Delivering to Archived or Failed. Incoming data goes through the parser
 * extensions in registration order, then dispatchMessage drops echoes of locally sent UUIDs and
 * repeats before notifying listeners. The listener maps and UUID caches are shared instance state,
 * and openService clears the caches when the stored user differs from the current one.
 */
package com.syroren.im._internals.chatsvc;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import com.syroren.im.HMR;
import com.syroren.im._internals.HMRContext;
import com.syroren.im._internals.Objects;
import com.syroren.im._internals.log.Log;
import com.syroren.im._internals.log.trace.Trace;
import com.syroren.im._internals.mq.Source;
import com.syroren.im._internals.proto.Im;
import com.syroren.im._internals.shared.DispatchQueue;
import com.syroren.im._internals.shared.ServiceProvider;
import com.syroren.im.model.chat.Content;
import com.syroren.im.model.chat.Message;
import com.syroren.im.model.chat.states.Archived;
import com.syroren.im.model.chat.states.Delivering;
import com.syroren.im.model.chat.states.Failed;
import com.syroren.im.model.chat.states.Init;
import com.syroren.im.model.chat.states.Preparing;
import com.syroren.im.model.chat.states.Revoked;
import com.syroren.im.model.completion.CompletionUtils;
import com.syroren.im.model.completion.OnFailure;
import com.syroren.im.model.completion.OnSuccess;
import com.syroren.im.model.completion.RichCompletion;
import com.syroren.im.model.completion.RichCompletionArg;
import com.syroren.im.model.id.Identifiable;
import com.syroren.im.model.id.User;
import com.syroren.im.service.Channel;
import com.syroren.im.service.ChatService;
import com.syroren.im.service.MQService;

import java.util.ArrayList;
import java.util.Deque;
import java.util.HashMap;
import java.util.HashSet;
import java.util.LinkedList;
import java.util.List;
import java.util.Map;
import java.util.Set;
import java.util.UUID;

/**
 * parse is only reached after initService registers this object as a parser with the message queue
 * service. onNotify is only reached while the handler added in openService stays registered, and
 * closeService removes it.
 */
public final class ChatServiceImpl
        implements ChatService, MQService.MsgParser, Channel.NotificationHandler,
                ServiceProvider.Service {

    /**
     * Key used when a state listener is added with a null message; listeners under it hear the
     * state changes of every message.
     */
    public static final String DEFAULT_STATE_LISTENER_KEY = "default_state_listener_key";
    /**
     * Key used when a message listener is added with a null target; listeners under it are visited
     * for every message, alongside those keyed by the target's id.
     */
    public static final String DEFAULT_MESSAGE_LISTENER_KEY = "default_message_listener_key";

    public static final String TAG = "ChatService";
    /**
     * Capacity of the received-UUID cache: once 100 UUIDs are held, each new one evicts the one
     * received earliest.
     */
    public static final int MaxReceivedUUIDs = 100;

    @Override
    public Class[] staticDependencies() {
        return new Class[] { MQService.class };
    }

    @Override
    public Class[] inherentDynamicDependencies() {
        return new Class[] { Channel.class };
    }

    @Override
    public Class[] plantingDynamicDependencies() {
        return new Class[] { MQService.class };
    }

    @Override
    public void initService() {
        HMR.getService(MQService.class).registerMsgParser(this);
    }

    @Override
    public void closeService() {
        HMR.getService(Channel.class).removeNotificationHandler(this);
    }

    @Override
    public void openService(@NonNull RichCompletion completion) {
        HMR.getService(Channel.class).addNotificationHandler(this);
        // The caches survive a reopen by the same user, so UUIDs already seen still suppress
        // repeats; a different user starts with empty caches.
        if (!Objects.equals(currentUser, HMR.getMe())) {
            mUUIDsReceivedList.clear();
            mUUIDsReceivedSet.clear();
            mUUIDsSent.clear();
            mUUIDsRevokeReceivedList.clear();
        }
        currentUser = HMR.getMe();
        CompletionUtils.dispatchSuccess(completion);
    }

    @Override
    public void send(@NonNull final Message message, @Nullable HMR.Completion completion) {
        // Validation, state changes and delivery all run on the work queue, so send returns at
        // once and the outcome arrives only through the completion.
        HMRContext.work.async(new SendingFlow() {
            final Trace.Flow flow = new Trace.Flow();

            // Listeners hear beforeSendingMessage before any state change. Preparable content then
            // receives this flow as its callback, so onPrepare, onPrepareFailed or
            // onPrepareSuccess continue the flow. Other content goes straight to delivery.
            private void start() {
                Log.i(TAG, Trace.method("send").msg("start").info("msg", message));

                notifyBeforeSendingMessage(message);

                Preparing preparing = new Preparing();
                setMessageState(preparing);

                if (message.getContent() instanceof Content.Preparable) {
                    ((Content.Preparable)message.getContent()).prepare(this);
                } else {
                    performSending();
                }
            }

            // Fills identity fields only for a new message (null state). A retried Failed message
            // keeps its sender, timestamp and UUID, so state listeners keyed by that UUID still
            // match.
            private void supplementPropertiesIfNeeded() {
                if (message.getState() != null) {
                    return;
                }
                message.setSender(HMR.getMe());
                message.setTimestamp(System.currentTimeMillis());
                message.setUuid(UUID.randomUUID().toString());
                message.setState(new Init());
            }

            @Override
            public void onPrepare(@NonNull Preparing.Progress p) {
                Preparing preparing = new Preparing(p);
                setMessageState(preparing);
            }

            @Override
            public void onPrepareFailed(@NonNull final com.syroren.im.Error e) {
                Log.i(TAG, flow.method("send").msg("onPrepareFailed").info("error", e));
                setMessageState(new Failed(e));
                finish(e);
            }

            @Override
            public void onPrepareSuccess() {
                Log.i(TAG, flow.method("send").msg("onPrepareSuccess"));
                HMRContext.work.async(new Runnable() {
                    @Override
                    public void run() {
                        performSending();
                    }
                });
            }

            // The UUID is cached before the RPC runs. If the server echoes the message back
            // through parse or onNotify, conflateLocalSent then drops it instead of reporting it
            // as received.
            private void performSending() {
                Log.i(TAG, flow.method("send").msg("performSending"));
                Delivering delivering = new Delivering();
                setMessageState(delivering);

                cacheMessageUUID(message.getUuid());

                RichCompletion completion = new RichCompletion()
                    .onSuccess(new OnSuccess() {
                        @Override
                        public void onSuccess() {
                            Log.i(TAG, flow.method("send").msg("onSendingSucceed"));
                            Archived archived = new Archived();
                            setMessageState(archived);
                            finish(null);
                        }
                    })
                    .onFailure(new OnFailure() {
                        @Override
                        public void onFailure(@NonNull final com.syroren.im.Error e) {
                            Log.e(TAG, flow.method("send").msg("onSendingFailed").info("error", e));
                            // Any failure code other than 1005 removes the UUID from the sent
                            // cache. With 1005 it stays cached, so a matching incoming message is
                            // still dropped as a local echo.
                            if (e.code != 1005) {
                                uncacheMessageUUID(message.getUuid());
                            }
                            Failed failed = new Failed(e);
                            setMessageState(failed);
                            finish(e);
                        }
                    });

                // Sending extensions are asked in registration order. Null means none handled this
                // message, which then fails with code 1002 without any network call.
                Channel.RPC rpc = makeSendingRPC(message, completion);
                if (rpc == null) {
                    com.syroren.im.Error e = new com.syroren.im.Error(1002,
                            "该消息未被支持，请检查插件是否注册");

                    uncacheMessageUUID(message.getUuid());
                    setMessageState(new Failed(e));
                    finish(e);
                } else {
                    HMR.getService(Channel.class).run(rpc);
                }
            }

            // The state is set and the state listeners notified in one task on the main queue, so
            // listeners always read the state they are told about.
            private void setMessageState(final Message.State state) {
                DispatchQueue.main.sync(new Runnable() {
                    @Override
                    public void run() {
                        message.setState(state);
                        notifyMessageStateChange(message, state);
                    }
                });
            }

            // Closes a flow that passed validation: listeners get afterSendingMessage first, then
            // the caller's completion gets success or the error. Validation failures in run bypass
            // this and skip afterSendingMessage.
            private void finish(@Nullable com.syroren.im.Error e) {
                notifyAfterSendingMessage(message);

                if (e == null) {
                    Log.i(TAG, flow.method("send").msg("finish"));
                    CompletionUtils.dispatchSuccess(rCompletion);
                } else {
                    Log.e(TAG, e, flow.method("send").msg("finish"));
                    CompletionUtils.dispatchFailure(rCompletion, e);
                }
            }

            // Field initialisers run when the anonymous flow is constructed, so rCompletion is
            // ready before the work queue calls run, even though it is declared below the methods
            // that use it.
            final RichCompletion rCompletion = new RichCompletion(completion);

            @Override
            public void run() {
                // Besides requiring an open, non-anonymous session (1011) and a receiver, only two
                // shapes pass. One is a brand-new message with null state and non-null content.
                // The other is a retry of a Failed message that already has a sender and UUID. Any
                // other state fails with 1002; for example, sending a message that is still
                // Delivering fails at once without notifying any listener.
                com.syroren.im.Error error;
                if (!(HMR.getState() == HMR.State.Opened &&
                        !HMR.getMe().isAnonymous())) {
                    error = new com.syroren.im.Error(1011,
                            "User not login, or using anonymous mode");
                } else if (message.getReceiver() == null) {
                    error = new com.syroren.im.Error(1002,
                            "Bad message, no receiver found");
                } else if (message.getState() != null &&
                        !(message.getState() instanceof Failed)) {
                    error = new com.syroren.im.Error(1002,
                            "Bad message, unexpected state: " + message.getState());
                } else if (message.getState() == null) {
                    if (message.getContent() == null) {
                        error = new com.syroren.im.Error(1002,
                                "Bad message: Null content");
                    } else {
                        error = null;
                    }
                } else { // message.getState() != null
                    if (message.getSender() == null || message.getUuid() == null) {
                        error = new com.syroren.im.Error(1002,
                                "Bad message: " + message.toString());
                    } else {
                        error = null;
                    }
                }

                if (error != null) {
                    Log.i(TAG, flow.method("send").msg("run").info("error", error));
                    CompletionUtils.dispatchFailure(rCompletion, error);
                } else {
                    // Must run before start, because start hands the message to listeners and
                    // performSending caches its UUID.
                    supplementPropertiesIfNeeded();
                    start();
                }
            }
        });
    }

    @Override
    public void revoke(@NonNull final Message message, @Nullable HMR.Completion completion) {
        // Checks run on the calling thread. Only messages the current user sent to a single User
        // receiver can be revoked; group or other targets fail with 1002 before any RPC.
        final RichCompletion rCompletion = new RichCompletion(completion);
        if (!(HMR.getState() == HMR.State.Opened && !HMR.getMe().isAnonymous())) {
            CompletionUtils.dispatchFailure(rCompletion, new com.syroren.im.Error(
                    1011, "Hummer not open, or using anonymous mode"));
            return;
        }
        if (!Objects.equals(HMR.getMe(), message.getSender())) {
            Log.e(TAG, Trace.method("revoke")
                    .info("sender", message.getSender())
                    .info("curren user", HMR.getMe()));
            CompletionUtils.dispatchFailure(rCompletion, new com.syroren.im.Error(
                    1002, "Can't not revoke message which is not send by curren user."));
            return;
        }
        if (!(message.getReceiver() instanceof User)) {
            Log.e(TAG, Trace.method("revoke")
                    .info("target", IdentifiableHelper.makeStringFrom(message.getTarget()))
                    .info("current user", HMR.getMe())
                    .info("sender", message.getSender()));

            CompletionUtils.dispatchFailure(rCompletion, new com.syroren.im.Error(
                    1002, "The hummer juse support revoke p2p message."));
            return;
        }
        // Only on RPC success is the message marked Revoked and listeners notified. This local
        // revoke is not added to the revoked cache, so a later incoming revoke with the same UUID
        // is still dispatched.
        HMR.getService(Channel.class).run(new RPCRevokeP2PChat(message, new RichCompletion()
            .onSuccess(new OnSuccess() {
                @Override
                public void onSuccess() {
                    message.setState(new Revoked());
                    notifyRevokeMessage(message);
                    CompletionUtils.dispatchSuccess(rCompletion);
                }
            })
            .onFailure(new OnFailure() {
                @Override
                public void onFailure(@NonNull com.syroren.im.Error e) {
                    CompletionUtils.dispatchFailure(rCompletion, e);
                }
            })));
    }

    @Override
    public void forward(@NonNull Message sourceMessage, @NonNull List<Identifiable> targets) {
        if (!(HMR.getState() == HMR.State.Opened && !HMR.getMe().isAnonymous())) {
            Log.e(TAG, Trace.method("forward").msg("User not login, or using anonymous mode"));
            return;
        }
        for (Identifiable target : targets) {
            Message message = new Message(target, sourceMessage.getContent());
            send(message, null);
        }
    }

    @Override
    public void loadManually() {
        // The pull runs on the work queue, so this call returns before pulling starts.
        HMRContext.work.async(new Runnable() {
            @Override
            public void run() {
                HMR.getService(MQService.class).pullManually();
            }
        });
    }

    /**
     * When not logged in it returns without calling the completion; otherwise the RPC is handed
     * the completion to report the count.
     */
    public void countRambleMessages(@NonNull Identifiable from, long minUUID, long maxUUID, @Nullable RichCompletionArg<Long> rCompletionArg) {
        if (!(HMR.getState() == HMR.State.Opened && !HMR.getMe().isAnonymous())) {
            Log.e(TAG, Trace.method("forward").msg("User not login, or using anonymous mode"));
            return;
        }
        HMR.getService(Channel.class).run(new RPCFetchMessageSize(from, minUUID, maxUUID, rCompletionArg));
    }

    @Override
    public void addMessageListener(@Nullable Identifiable target, @NonNull MessageListener listener) {
        synchronized (mMessageListeners) {
            String key;
            if (target == null) {
                key = DEFAULT_MESSAGE_LISTENER_KEY;
            } else {
                key = String.valueOf(target.getId());
            }
            HashSet<MessageListener> listeners = mMessageListeners.get(key);
            if (listeners == null) {
                listeners = new HashSet<>();
                mMessageListeners.put(key, listeners);
            }
            listeners.add(listener);
            Log.d(TAG, Trace.method("addMessageListener").info("name", listener.getClass().getSimpleName()).info("size", listeners.size()));
        }
    }

    @Override
    public void removeMessageListener(@Nullable Identifiable target, @NonNull MessageListener listener) {
        synchronized (mMessageListeners) {
            String key;
            if (target == null) {
                key = DEFAULT_MESSAGE_LISTENER_KEY;
            } else {
                key = String.valueOf(target.getId());
            }
            HashSet<MessageListener> listeners = mMessageListeners.get(key);
            if (listeners != null) {
                listeners.remove(listener);
            }
            Log.d(TAG, Trace.method("removeMessageListener").info("name", listener.getClass().getSimpleName()).info("size", listeners == null ? "<null>" : listeners.size()));
        }
    }

    @Override
    public void addStateListener(@Nullable Message target, @NonNull StateListener listener) {
        synchronized (mStateListeners) {
            String key;
            if (target == null) {
                key = DEFAULT_STATE_LISTENER_KEY;
            } else {
                key = target.getUuid();
            }
            HashSet<StateListener> listeners = mStateListeners.get(key);
            if (listeners == null) {
                listeners = new HashSet<>();
                mStateListeners.put(key, listeners);
            }
            listeners.add(listener);
            Log.d(TAG, Trace.method("addStateListener").info("name", listener.getClass().getSimpleName()).info("size", listeners.size()));
        }
    }

    @Override
    public void removeStateListener(@Nullable Message target, @NonNull StateListener listener) {
        synchronized (mStateListeners) {
            String key;
            if (target == null) {
                key = DEFAULT_STATE_LISTENER_KEY;
            } else {
                key = target.getUuid();
            }
            HashSet<StateListener> listeners = mStateListeners.get(key);
            if (listeners != null) {
                listeners.remove(listener);
            }
            Log.d(TAG, Trace.method("removeStateListener").info("name", listener.getClass().getSimpleName()).info("size", listeners == null ? "<null>" : listeners.size()));
        }
    }

    @Override
    public void onNotify(String serviceName, String functionName, byte[] data) {
        dispatchMessage(makeMessage(serviceName, functionName, data));
    }

    @Override
    public void parse(Im.Msg msg, Source source) {
        dispatchMessage(makeMessage(msg, source));
    }

    /**
     * The set mirrors mUUIDsReceivedList so lookups avoid scanning the deque.
     */
    private boolean alreadyReceived(Message message) {
        return mUUIDsReceivedSet.contains(message.getUuid());
    }

    /**
     * Linear scan, bounded by the ten entries cacheRevokedMessage keeps.
     */
    private boolean alreadyRevoked(Message message) {
        return mUUIDsRevokeReceivedList.contains(message.getUuid());
    }

    private void cacheMessageUUID(String uuid) {
        mUUIDsSent.add(uuid);
    }

    private void uncacheMessageUUID(String uuid) {
        mUUIDsSent.remove(uuid);
    }

    /**
     * Keeps the deque and the set holding the same UUIDs, at most 100. With 100 held, the 101st
     * message first evicts the UUID at the back of the deque, then pushes its own to the front.
     */
    private void cacheReceivedMessage(Message message) {
        if (mUUIDsReceivedList.size() >= MaxReceivedUUIDs) {
            // Newest UUIDs are pushed to the front, so the oldest one sits at the end
            String removed = mUUIDsReceivedList.removeLast();
            mUUIDsReceivedSet.remove(removed);
        }
        String uuid = message.getUuid();
        mUUIDsReceivedList.push(uuid);
        mUUIDsReceivedSet.add(uuid);
    }

    /**
     * Runs on the work queue. Revokes are filtered only by the revoke cache. Other messages are
     * checked first against locally sent UUIDs, then against received ones, and only new ones
     * notify listeners before being cached.
     */
    private void dispatchMessage(Message message) {
        if (message == null) {
            return;
        }
        HMRContext.work.async(new Runnable() {
            @Override
            public void run() {
                if (message.getState() instanceof Revoked) {
                    if (alreadyRevoked(message)) {
                        Log.w(TAG, Trace.method("dispatchMessage").msg("重复撤回").info("uuid", message.getUuid()));
                        return;
                    }
                    notifyRevokeMessage(message);
                    cacheRevokedMessage(message);
                } else {
                    // An echo of this client's own message is dropped and its UUID uncached, so
                    // only the first copy is swallowed; a second copy is then treated as an
                    // ordinary incoming message.
                    if (conflateLocalSent(message)) {
                        return;
                    }
                    if (alreadyReceived(message)) {
                        Log.w(TAG, Trace.method("dispatchMessage").msg("重复消息").info("uuid", message.getUuid()));
                        return;
                    }
                    notifyBeforeReceiveMessage(message);
                    notifyAfterReceiveMessage(message);
                    cacheReceivedMessage(message);
                }
            }
        });
    }

    /**
     * Returns true and forgets the UUID only when performSending cached it and no failure removed
     * it.
     */
    private boolean conflateLocalSent(Message message) {
        if (mUUIDsSent.contains(message.getUuid())) {
            mUUIDsSent.remove(message.getUuid());
            return true;
        }
        return false;
    }

    /**
     * On the main queue and under the listener lock, copies the set keyed by the target's id and
     * merges in the default set. A listener in both is visited once, and the loop runs over the
     * copy. A listener that adds or removes listeners while being visited changes the map, not
     * that copy. A null target yields the empty-string key.
     */
    private void iterateMessageListeners(final Message message, final MessageListenersVisitor visitor) {
        DispatchQueue.main.sync(new Runnable() {
            @Override
            public void run() {
                synchronized (mMessageListeners) {
                    String targetString = String.valueOf(message.getTarget() == null ? "" : message.getTarget().getId());
                    HashSet<MessageListener> targetListeners = mMessageListeners.get(targetString);
                    HashSet<MessageListener> set;
                    if (targetListeners == null) {
                        set = new HashSet<>();
                    } else {
                        set = (HashSet<MessageListener>)targetListeners.clone();
                    }

                    HashSet<MessageListener> defaultListeners = mMessageListeners.get(DEFAULT_MESSAGE_LISTENER_KEY);
                    if (defaultListeners != null) {
                        set.addAll((HashSet<MessageListener>)defaultListeners.clone());
                    }

                    for (MessageListener l : set) {
                        visitor.visit(l);
                    }
                }
            }
        });
    }

    private void notifyAfterReceiveMessage(final Message message) {
        iterateMessageListeners(message, new MessageListenersVisitor() {
                    @Override
                    public void visit(MessageListener listener) {
                listener.afterReceivingMessage(message);
                }
                @Override
                public String visitorName() {
                    return "notifyAfterReceiveMessage";
                }
            });
    }

    private void notifyAfterSendingMessage(Message message) {
        iterateMessageListeners(message, new MessageListenersVisitor() {
                    @Override
                    public void visit(MessageListener listener) {
                        listener.afterSendingMessage(message);
                    }

                    @Override
                    public String visitorName() {
                        return "notifyAfterSendingMessage";
                    }
            });
    }

    private void notifyBeforeReceiveMessage(final Message message) {
        iterateMessageListeners(message, new MessageListenersVisitor() {
                    @Override
                    public void visit(MessageListener listener) {
                listener.beforeReceivingMessage(message);
                    }

                    @Override
                    public String visitorName() {
                        return "notifyBeforeReceiveMessage";
                    }
            });
    }

    private void notifyBeforeSendingMessage(Message message) {
        iterateMessageListeners(message, new MessageListenersVisitor() {
                    @Override
                    public void visit(MessageListener listener) {
                listener.beforeSendingMessage(message);
                    }

                    @Override
                    public String visitorName() {
                        return "notifyBeforeSendingMessage";
                    }
            });
    }

    /**
     * Used both for incoming revokes in dispatchMessage and after a successful local revoke.
     */
    private void notifyRevokeMessage(final Message message) {
        iterateMessageListeners(message, new MessageListenersVisitor() {
                    @Override
                    public void visit(MessageListener listener) {
                listener.onRevokeMessage(message);
                    }

                    @Override
                    public String visitorName() {
                        return "notifyRevokeMessage";
                    }
            });
    }

    /**
     * Per-UUID listeners are called before default-key ones, each over a copy of its set. Unlike
     * message listeners, a listener registered under both keys is called twice.
     */
    private void notifyMessageStateChange(final Message message, final Message.State state) {
        DispatchQueue.main.sync(new Runnable() {
            @Override
            public void run() {
                synchronized (mStateListeners) {
                    HashSet<StateListener> listeners1 = mStateListeners.get(message.getUuid());
                    if (listeners1 != null) {
                        HashSet<StateListener> set = (HashSet<StateListener>)listeners1.clone();
                        for (StateListener l : set) {
                            l.onUpdateMessageState(message, state);
                        }
                    }

                    HashSet<StateListener> listeners2 = mStateListeners.get(DEFAULT_STATE_LISTENER_KEY);
                    if (listeners2 != null) {
                        HashSet<StateListener> set = (HashSet<StateListener>)listeners2.clone();
                        for (StateListener l : set) {
                            l.onUpdateMessageState(message, state);
                        }
                    }
                }
            }
        });
    }

    /**
     * Keeps at most ten revoked UUIDs in arrival order. At ten, the entry at index 0 is dropped
     * before the new one is appended, so an eleventh distinct revoke forgets the first.
     */
    private void cacheRevokedMessage(Message message) {
        if (mUUIDsRevokeReceivedList.size() >= 10) {
            mUUIDsRevokeReceivedList.remove(0);
        }

        mUUIDsRevokeReceivedList.add(message.getUuid());
    }

    /**
     * Every read and write of this map is guarded by its own monitor.
     */
    public final
    Map<String, HashSet<MessageListener>> mMessageListeners = new HashMap<>();

    public final
    Map<String, HashSet<StateListener>> mStateListeners = new HashMap<>();

    /**
     * UUIDs of messages being delivered or delivered, held until their echo arrives or sending
     * fails with a code other than 1005.
     */
    public final Set<String> mUUIDsSent = new HashSet<>();
    /**
     * Newest UUID at the front, oldest at the back; always holds the same UUIDs as
     * mUUIDsReceivedSet.
     */
    public final Deque<String> mUUIDsReceivedList = new LinkedList<>();
    public final Set<String> mUUIDsReceivedSet = new HashSet<>();
    public final List<String> mUUIDsRevokeReceivedList = new ArrayList<>();

    /**
     * Lets one anonymous object be both the queued task and the content's preparation callback.
     */
    public interface SendingFlow extends Runnable, Content.PreparingCallback {
    }

    /**
     * Callback applied by iterateMessageListeners to each listener in the merged, copied set.
     */
    public interface MessageListenersVisitor {
        void visit(MessageListener listener);
        String visitorName();
    }

    /**
     * Returns null when it does not handle the message. Its RPC reports through the given
     * completion, which drives the message to Archived or Failed.
     */
    public interface SendingExtension {
        @Nullable Channel.RPC makeSendingRPC(@NonNull Message msg, @NonNull RichCompletion completion);
    }

    /**
     * Returning null or throwing passes the data on to the next extension, since makeMessage
     * swallows exceptions.
     */
    public interface ParserExtension {
        Message parseMessage(@NonNull Im.Msg msg, @NonNull Source source) throws Exception;
        Message parseMessage(@NonNull String serviceName, @NonNull String functionName, byte[] data) throws Exception;
    }

    public static void registerSendingExtension(SendingExtension extension) {
        sendingExtensions.add(extension);
    }

    public static void registerParserExtension(ParserExtension extension) {
        parserExtensions.add(extension);
    }

    public static Channel.RPC makeSendingRPC(@NonNull Message msg, @NonNull RichCompletion completion) {
        for (SendingExtension extension : sendingExtensions) {
            Channel.RPC rpc = extension.makeSendingRPC(msg, completion);
            if (rpc != null) {
                return rpc;
            }
        }
        return null;
    }

    /**
     * The first extension returning a non-null Message wins; a throwing extension is skipped
     * silently. Null means no extension understood the message.
     */
    public static Message makeMessage(@NonNull Im.Msg msg, @NonNull Source source) {
        for (ParserExtension extension : parserExtensions) {
            try {
                Message parseMessage = extension.parseMessage(msg, source);
                if (parseMessage != null) {
                    Log.d("Core", Trace.method("makeMessage2").info("parser", extension).info("message", parseMessage));
                    return parseMessage;
                }
            } catch (Exception e) {

            }
        }
        return null;
    }

    /**
     * Same first-match rule for channel notifications, which are identified by service and
     * function name.
     */
    public static Message makeMessage(@NonNull String serviceName, @NonNull String functionName, byte[] data) {
        for (ParserExtension extension : parserExtensions) {
            try {
                Message parseMessage = extension.parseMessage(serviceName, functionName, data);
                if (parseMessage != null) {
                    Log.d("Core", Trace.method("makeMessage1").info("parser", extension).info("message", parseMessage));
                    return parseMessage;
                }
            } catch (Exception e) {

            }
        }
        return null;
    }


    /**
     * Static lists shared by all instances, so registration order sets priority for every service
     * instance.
     */
    public static List<SendingExtension> sendingExtensions = new ArrayList<>();
    public static List<ParserExtension> parserExtensions = new ArrayList<>();

    /**
     * User the UUID caches belong to; openService compares it with the current user to decide
     * whether to clear them.
     */
    public User currentUser;
}
