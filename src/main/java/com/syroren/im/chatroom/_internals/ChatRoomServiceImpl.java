/*
 * Connects the app-facing chat-room API to the RPC channel. Public calls check that the SDK is
 * opened, and most write calls also reject anonymous users; then they pass an RPC object to the
 * Channel service and report through completions posted to the main queue. Joined rooms are kept
 * in chatRooms. Rooms whose join props ask for pinging are also kept in pingChatRooms, which
 * drives a shared Timer that pings them periodically. Server pushes arrive through onNotify and
 * the registered parser extension, are decoded from binary packets after a URI check, and are
 * passed to the ChatRoomListener and MemberListener sets on the main queue. openService must run
 * before rooms are used because it attaches the channel and status listeners, and closeService
 * leaves all rooms and detaches those listeners again.
 */
package com.syroren.im.chatroom._internals;

import android.os.Handler;
import android.text.TextUtils;
import android.util.Pair;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import com.syroren.im.Error;
import com.syroren.im.HMR;
import com.syroren.im.ServiceChannel;
import com.syroren.im._internals.HMRContext;
import com.syroren.im._internals.channeladapter.ChannelAdapter;
import com.syroren.im._internals.chatsvc.ChatServiceImpl;
import com.syroren.im._internals.log.Log;
import com.syroren.im._internals.log.trace.Trace;
import com.syroren.im._internals.mq.Source;
import com.syroren.im._internals.proto.Im;
import com.syroren.im._internals.services.user.UserService;
import com.syroren.im._internals.shared.DispatchQueue;
import com.syroren.im._internals.shared.ServiceProvider;
import com.syroren.im._internals.yyp.packet.Receiver;
import com.syroren.im._internals.yyp.packet.Uint64;
import com.syroren.im.chatroom.Challenges;
import com.syroren.im.chatroom.ChatRoomInfo;
import com.syroren.im.chatroom.ChatRoomService;
import com.syroren.im.chatroom._internals.proto.ChatRoomProto;
import com.syroren.im.chatroom._internals.rpc.RPCChangeChatRoomInfo;
import com.syroren.im.chatroom._internals.rpc.RPCChangeChatRoomRole;
import com.syroren.im.chatroom._internals.rpc.RPCChatRoomTextChat;
import com.syroren.im.chatroom._internals.rpc.RPCCreateChatRoom;
import com.syroren.im.chatroom._internals.rpc.RPCDisableUserText;
import com.syroren.im.chatroom._internals.rpc.RPCDismissChatRoom;
import com.syroren.im.chatroom._internals.rpc.RPCFetchAdminList;
import com.syroren.im.chatroom._internals.rpc.RPCFetchChatRoomInfo;
import com.syroren.im.chatroom._internals.rpc.RPCFetchMemberCount;
import com.syroren.im.chatroom._internals.rpc.RPCFetchMemberList;
import com.syroren.im.chatroom._internals.rpc.RPCFetchMutedMemberList;
import com.syroren.im.chatroom._internals.rpc.RPCFetchOnlineUserInfoList;
import com.syroren.im.chatroom._internals.rpc.RPCJoinChatRoom;
import com.syroren.im.chatroom._internals.rpc.RPCKickOffUser;
import com.syroren.im.chatroom._internals.rpc.RPCLeaveChatRoom;
import com.syroren.im.chatroom._internals.rpc.RPCPingChatRoom;
import com.syroren.im.chatroom._internals.rpc.RPCPullAllAdminUser;
import com.syroren.im.chatroom._internals.rpc.RPCSendBroadcast;
import com.syroren.im.chatroom._internals.rpc.RPCSendUnicast;
import com.syroren.im.chatroom._internals.rpc.RPCSetUserInfo;
import com.syroren.im.model.chat.Message;
import com.syroren.im.model.chat.contents.Text;
import com.syroren.im.model.chat.states.Archived;
import com.syroren.im.model.completion.CompletionUtils;
import com.syroren.im.model.completion.OnFailure;
import com.syroren.im.model.completion.OnSuccess;
import com.syroren.im.model.completion.RichCompletion;
import com.syroren.im.model.completion.RichCompletionArg;
import com.syroren.im.model.id.ChatRoom;
import com.syroren.im.model.id.User;
import com.syroren.im.model.kick.KickOff;
import com.syroren.im.model.kick.KickOffEnum;
import com.syroren.im.service.Channel;
import com.syroren.im.service.ChannelStateService;
import com.yy.platform.baseservice.IChannelListener;
import com.yy.platform.baseservice.YYServiceCore;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.HashSet;
import java.util.List;
import java.util.Locale;
import java.util.Map;
import java.util.Set;
import java.util.Timer;
import java.util.TimerTask;
import java.util.UUID;
import java.util.concurrent.CopyOnWriteArraySet;

/**
 * One instance serves both the ChatRoomService calls and the channel callbacks. Its room sets,
 * timer fields and static durations are therefore touched from the work queue, the main queue, the
 * keep-alive Timer thread and the status Handler.
 */
public class ChatRoomServiceImpl
        implements ChatRoomService,
        Channel.StateChangedListener,
        Channel.NotificationHandler,
        ServiceProvider.Service,
        IChannelListener.IChannelStatusNotify
{
    public static final String TAG = "ChatRoomService";
    /**
     * Join-prop key whose value, in seconds, is passed to updateDuration. It is read only when
     * NEED_PING_KEY carries NEED_PING_VALUE.
     */
    public static final String COMMON_RES_PROPS_CROSS_REGION_HEARTBEAT_DURATION = "props_cross_region_heartbeat_duration";
    /**
     * Join-prop key. When its value equals NEED_PING_VALUE, the joined room is added to
     * pingChatRooms and the keep-alive timer is started.
     */
    public static final String NEED_PING_KEY = "props_need_ping";
    public static final String NEED_PING_VALUE = "1";
    /**
     * Join-prop key holding an offline limit in seconds. handleAppExtras subtracts 5 seconds and
     * converts the result to milliseconds for kRejoinConditionGap.
     */
    public static final String OFFLINE_DURATION_KEY = "props_offline_check_duration";

    // 禁言 3 天
    public static final int MUTED_TIME_SEC = 3 * 24 * 60 * 60;
    // 踢人 5 分钟
    public static final int kickTimeSec = 5 * 60;

    /**
     * Lower bound that separates a real captured timestamp from the zero left by
     * resetInitialTimeInterval. It is checked in onPreChannelConnected and leaveChatRoomIfNeed.
     */
    public static final long kReferenceValue = 946656000L;   //01/01/2000

    /**
     * Offline limit in milliseconds, compared in leaveChatRoomIfNeed with the time since the
     * pre-connect timestamp. The field is static and is rewritten by the last join's props and
     * reset by each leave or self-kick, so the value applies to every room at once.
     */
    public static long kRejoinConditionGap = 60000;             //default gap 1min

    /**
     * Keep-alive period in seconds. It is read only when the Timer is created, so a change takes
     * effect only after the timer is cancelled and set up again.
     */
    public static int keepAliveInterval = 10; // in sec

    // BroadCastGroup
    public static final long textChatBCGrpType = 2147483648L;
    /**
     * Each of the three group types is paired with a room id to form the digit groups that are
     * subscribed on join and unsubscribed on leave or kick.
     */
    public static final long authBCGrpType = 2147483649L;
    public static final long onlineBCGrpType = 2147483650L;

    // 前置 累计时长 初始值
    public long mInitialTimeInterval = 0L;
    // 地域 默认值 "chn"
    public static String region;

    /**
     * Copy-on-write sets let the main-queue dispatch loops iterate over a snapshot while listeners
     * are added or removed from other threads. Registering the same listener twice keeps a single
     * entry.
     */
    public final Set<MemberListener> memberListeners = new CopyOnWriteArraySet<>();
    public final Set<ChatRoomListener> listeners = new CopyOnWriteArraySet<>();
    // 房间数据
    public final CopyOnWriteArraySet<ChatRoom> chatRooms = new CopyOnWriteArraySet<>();
    // 前置 房间数据
    public final CopyOnWriteArraySet<ChatRoom> pingChatRooms = new CopyOnWriteArraySet<>();

    /**
     * Created together with keepAliveTimer. cancelKeepAliveTimer stops the task through the Timer
     * but leaves this field set.
     */
    public TimerTask keepAliveTimerTask;
    // 前置 探测定时器
    public Timer keepAliveTimer = null;

    /**
     * Prefixes a service name with the region and stores "chn" in the static field when no region
     * is set. With the region unset and srvName "svc" the result is "chn_svc"; after
     * setRegion("SG") it is "sg_svc".
     */
    public static String getServiceName(final String srvName) {
        if (TextUtils.isEmpty(region)) {
            region = "chn";
        }
        return String.format(Locale.US, "%s_%s", region, srvName);
    }

    /**
     * Plugs chat-room handling into the chat service in two directions. An outbound builder turns
     * user-to-room messages into RPCs, and an inbound parser turns text-chat, unicast and
     * broadcast pushes into Message objects.
     */
    private void registerChatServiceExtensions() {
        ChatServiceImpl.registerSendingExtension(new ChatServiceImpl.SendingExtension() {
            @Override public Channel.RPC makeSendingRPC(final Message msg, final RichCompletion rCompletion) {
                // Only messages sent by a User to a ChatRoom are handled. For anything else this
                // returns null and no chat-room RPC is built.
                if (!(msg.getSender() instanceof User &&
                        msg.getReceiver() instanceof ChatRoom)) {
                    return null;
                }
                final ChatRoom chatRoom = (ChatRoom) msg.getReceiver();
                if (msg.getContent() instanceof Text) {
                    // The uuid travels in the props map, and the TextChatBc branch of the parser
                    // below reads it back as the message uuid. The "extra" entry is added only
                    // when the message has app extra data.
                    return new RPCChatRoomTextChat(chatRoom.getId(),
                            ((Text) msg.getContent()).getText(),
                            new HashMap<String, String>() {{
                                put("uuid", msg.getUuid());
                                if (msg.getAppExtra() != null) {
                                    put("extra", msg.getAppExtra());
                                }
                            }}, null, rCompletion);
                } else if (msg.getContent() instanceof Signal) {
                    // A Signal with no target user goes to the whole room as a broadcast. A Signal
                    // with a user becomes a unicast to that user's id.
                    Signal signal = (Signal) msg.getContent();
                    if (signal.user == null) {
                        return new RPCSendBroadcast(chatRoom.getId(), signal.content, rCompletion);
                    } else {
                        return new RPCSendUnicast(chatRoom.getId(), signal.content, signal.user.getId(), rCompletion);
                    }
                } else {
                    return null;
                }
            }
        });
        ChatServiceImpl.registerParserExtension(new ChatServiceImpl.ParserExtension() {
            @Override public Message parseMessage(String service, String method, byte[] data) {
                // Dispatch is by service and method name. chatroom_textchat/TextChatBc goes to the
                // last branch, two chatroom_auther methods are handled inside this block, and any
                // other pair yields null.
                if (!"chatroom_textchat".equals(service) || !"TextChatBc".equals(method)) {
                    if ("chatroom_auther".equals(service) && "SendUnicastUc".equals(method)) {
                        Receiver receiver = new Receiver(data);
                        receiver.parseHeader();
                        // Each branch drops a packet whose header URI differs from the one
                        // expected for its message type, before unmarshalling the body.
                        if (receiver.getUri().intValue() != 526029) {
                            Log.e(TAG, Trace.method("SendUnicastUc error").msg("uri error :%d", receiver.getUri().intValue()));
                            return null;
                        }
                        ChatRoomProto.PCS_SendUnicastUc data1 = new ChatRoomProto.PCS_SendUnicastUc();
                        receiver.unmarshallWrap(data1);
                        final ChatRoom chatRoom = new ChatRoom(data1.roomId.longValue());
                        User recvUser = new User(data1.receiver.longValue());

                        // A unicast is delivered only when this client has joined the target room.
                        // With no rooms joined, or with the room missing from chatRooms, the
                        // packet is logged and dropped.
                        if (chatRooms != null && chatRooms.size() > 0) {
                            if (chatRooms.contains(chatRoom) == false) {
                                Log.e(TAG, Trace.method("SendUnicastUc error").msg("chatRoom record error, chatRoom size; %d, roomid: %d, receiver: %d", chatRooms.size(), chatRoom.getId(), recvUser.getId()));
                                return null;
                            }

                            // The packet has no message id or send time, so the message gets a
                            // random UUID and the local clock time.
                            Message msg = new Message(chatRoom, Signal.unicast(recvUser, data1.content));
                            msg.setSender(new User(data1.uid.longValue()));
                            msg.setUuid(UUID.randomUUID().toString());
                            msg.setTimestamp(System.currentTimeMillis());
                            return msg;
                        } else {
                            Log.e(TAG, Trace.method("SendUnicastUc error").msg("chatRoom record error, roomid: %d, receiver: %d", chatRoom.getId(), recvUser.getId()));
                            return null;
                        }


                    } else if ("chatroom_auther".equals(service) && "SendBroadcastBc".equals(method)) {
                        Receiver receiver = new Receiver(data);
                        receiver.parseHeader();
                        if (receiver.getUri().intValue() != 271565) {
                            return null;
                        }

                        ChatRoomProto.PCS_SendBroadcastBc data1 = new ChatRoomProto.PCS_SendBroadcastBc();
                        receiver.unmarshallWrap(data1);
                        // Unlike unicasts, broadcasts are not checked against chatRooms, so they
                        // are parsed for any room id.
                        Message msg = new Message(new ChatRoom(data1.roomId.longValue()), Signal.broadcast(data1.content));
                        msg.setSender(new User(data1.uid.longValue()));
                        msg.setUuid(UUID.randomUUID().toString());
                        msg.setTimestamp(System.currentTimeMillis());
                        return msg;
                    } else {
                        return null;
                    }
                } else {
                    Receiver receiver = new Receiver(data);
                    receiver.parseHeader();
                    if (receiver.getUri().intValue() != 773837) {
                        return null;
                    }

                    ChatRoomProto.PCS_TextChatBc data1 = new ChatRoomProto.PCS_TextChatBc();
                    receiver.unmarshallWrap(data1);
                    final ChatRoom chatRoom = new ChatRoom(data1.roomId.longValue());

                    Text text = new Text(data1.chat);
                    Message msg = new Message(chatRoom, text);
                    // Text pushes get the Archived state as soon as they arrive.
                    msg.setState(new Archived());
                    msg.setSender(new User(data1.uid.longValue()));
                    // Reuses the sender's uuid from chatProps so the received message matches the
                    // one sent. A missing or empty value falls back to a random UUID.
                    if ( TextUtils.isEmpty(data1.chatProps.get("uuid"))) {
                        msg.setUuid(UUID.randomUUID().toString());
                    } else {
                        msg.setUuid(data1.chatProps.get("uuid"));
                    }
                    msg.setAppExtra(data1.chatProps.get("extra"));
                    msg.setTimestamp(System.currentTimeMillis());
                    return msg;
                }
            }

            // Messages in the protobuf form are not handled by this extension.
            @Override public Message parseMessage(Im.Msg msg, Source source) {
                return null;
            }

            @Override public String toString() {
                return "ChatRoom";
            }
        });
    }

    @Override public Class[] staticDependencies() {
        return new Class[]{
                Channel.class
        };
    }

    @Override
    public Class[] plantingDynamicDependencies() {
        return null;
    }

    @Override public Class[] inherentDynamicDependencies() {
        return new Class[]{
                UserService.class,
                Channel.class
        };
    }

    /**
     * The only init work is registering the chat-service extensions. Channel and status listeners
     * are attached later, in openService.
     */
    @Override public void initService() {
        registerChatServiceExtensions();
    }

    /**
     * Throws unless the Channel service is a ServiceChannel. new Handler() binds the YYServiceCore
     * status callbacks to the calling thread's Looper. Listeners are attached before success is
     * reported.
     */
    @Override public void openService(@NonNull final RichCompletion completion) {
        if (!(HMR.getService(Channel.class) instanceof ServiceChannel)) {
            throw new RuntimeException("Please contact with developer.");
        }
        if (YYServiceCore.getInstance() != null) {
            YYServiceCore.getInstance().registChannelStatusListener(this,new Handler());
        }
        HMR.getService(Channel.class).addStateListener(this);
        HMR.getService(Channel.class).addNotificationHandler(this);
        CompletionUtils.dispatchSuccess(completion);
    }

    /**
     * Leaves each joined room without a completion, then clears the room sets, stops the
     * keep-alive timer and resets the pre-connect timestamp and durations. Channel and
     * YYServiceCore callbacks are detached last.
     */
    @Override public void closeService() {

        // Leave chat rooms locally
        if (chatRooms.size() > 0) {
            for (ChatRoom room : chatRooms) {
                Log.i(TAG, String.format(Locale.US, "leave chatRoom after closeService, roomId:%d", room.getId()));
                // leaveChatRoom sends the leave RPC, or only unsubscribes for anonymous users, but
                // it does not touch chatRooms. That is why the set is cleared explicitly after the
                // loop.
                leaveChatRoom(room, null);
            }
            chatRooms.clear();
        }

        // clear data
        pingChatRooms.clear();
        cancelKeepAliveTimer();
        resetInitialTimeInterval();
        resetDuration();

        HMR.getService(Channel.class).removeNotificationHandler(this);
        HMR.getService(Channel.class).removeStateListener(this);

        if (YYServiceCore.getInstance() != null) {
            YYServiceCore.getInstance().unregistChannelStatusListener(this);
        }
    }

    @Override public void addListener(@NonNull ChatRoomListener listener) {
        // Adding a listener that is already registered has no effect. The log records the set size
        // after the call.
        listeners.add(listener);
        Log.d(TAG, Trace.method("addListener")
                .info("name", listener.getClass().getSimpleName())
                .info("size", listeners.size()));
    }

    @Override public void removeListener(@NonNull ChatRoomListener listener) {
        listeners.remove(listener);
        Log.d(TAG, Trace.method("removeListener")
                .info("name", listener.getClass().getSimpleName())
                .info("size", listeners.size()));
    }

    @Override public void addMemberListener(@NonNull MemberListener listener) {
        memberListeners.add(listener);
        Log.d(TAG, Trace.method("addMemberListener")
                .info("name", listener.getClass().getSimpleName())
                .info("size", memberListeners.size()));
    }

    @Override public void removeMemberListener(@NonNull MemberListener listener) {
        memberListeners.remove(listener);
        Log.d(TAG, Trace.method("removeMemberListener")
                .info("name", listener.getClass().getSimpleName())
                .info("size", memberListeners.size()));
    }

    @Override public void join(@NonNull final ChatRoom chatRoom, @NonNull final Map<String, String> joinProps, @NonNull final Challenges.JoiningCompletion completion) {
        Log.i(TAG, Trace.method("join").msg("join chatRoom: %s", chatRoom.getId()));

        // Even this early failure is delivered asynchronously on the main queue, with error code
        // 1011.
        if (HMR.getState() != HMR.State.Opened) {
            DispatchQueue.main.async(new Runnable() {
                @Override public void run() {
                    completion.onFailure(new Error(1011, "User not login"));
                }
            });
            return;
        }

        // Anonymous users skip the join RPC. They only subscribe to the room's three broadcast
        // groups, and the room is recorded in chatRooms once that subscription succeeds.
        if ( HMR.getMe().isAnonymous() ) {
            HMRContext.work.async(new Runnable() {
                @Override public void run() {
                    _subscribeChatRoomBC(chatRoom, new RichCompletion().onSuccess(new OnSuccess() {
                        @Override public void onSuccess() {
                            addChatRoom(chatRoom);
                            DispatchQueue.main.async(new Runnable() {
                                @Override
                                public void run() {
                                    completion.onSucceed();
                                }
                            });
                        }
                    }).onFailure(new OnFailure() {
                        @Override public void onFailure(final Error error) {
                            DispatchQueue.main.async(new Runnable() {
                                @Override public void run() {
                                    completion.onFailure(error);
                                }
                            });
                        }
                    }));
                }
            });
        } else {
            HMRContext.work.async(new Runnable() {
                @Override public void run() {
                    // The room id is narrowed to int for this RPC. Password and app challenges
                    // from the server are forwarded to the caller on the main queue, as are
                    // failures.
                    ServiceProvider.get(Channel.class).run(new RPCJoinChatRoom((int) chatRoom.getId(), joinProps, new Challenges.JoiningCompletionArg<Map<String, String>>() {
                        @Override
                        public void onFailure(@NonNull final Error error) {
                            DispatchQueue.main.async(new Runnable() {
                                @Override public void run() {
                                    completion.onFailure(error);
                                }
                            });
                        }

                        @Override
                        public void onReceiveChallenge(final Challenges.Password challenge) {
                            DispatchQueue.main.async(new Runnable() {
                                @Override
                                public void run() {
                                    completion.onReceiveChallenge(challenge);
                                }
                            });
                        }

                        @Override
                        public void onReceiveChallenge(final Challenges.AppChallenge challenge) {
                            DispatchQueue.main.async(new Runnable() {
                                @Override
                                public void run() {
                                    completion.onReceiveChallenge(challenge);
                                }
                            });
                        }

                        @Override
                        public void onSucceed(final Map<String, String> props) {
                            Log.i(TAG, Trace.method("joinChatRoomDone").info("id", chatRoom.getId()).info("props", props));
                            // Join props are applied first. They can rewrite kRejoinConditionGap
                            // and the keep-alive interval and add the room to pingChatRooms, and
                            // all of this happens before the broadcast subscription below.
                            handleAppExtras(chatRoom, props);
                            Log.i(TAG, Trace.method("handleAppExtrasDone").info("rejoinConditionGap", kRejoinConditionGap));
                            // The room counts as joined as soon as the server accepts the join,
                            // before the result of the subscription is known.
                            addChatRoom(chatRoom);
                            _subscribeChatRoomBC(chatRoom, new RichCompletion().onSuccess(new OnSuccess() {
                                @Override public void onSuccess() {
                                    DispatchQueue.main.async(new Runnable() {
                                        @Override public void run() {
                                            completion.onSucceed();
                                        }
                                    });
                                }
                            }).onFailure(new OnFailure() {
                                @Override public void onFailure(Error error) {
                                    completion.onFailure(error);
                                }
                            }));
                        }
                    }));
                }
            });
        }
    }

    @Override public void leave(@NonNull final ChatRoom chatRoom, @Nullable final HMR.Completion completion) {
        Log.i(TAG, Trace.method("leave").msg("leave chatRoom: %s", chatRoom.getId()));

        final RichCompletion rCompletion = new RichCompletion(completion);
        if (HMR.getState() != HMR.State.Opened) {
            CompletionUtils.dispatchFailure(rCompletion, new Error(1011, "User not login"));
            return;
        }
        Log.i(TAG, Trace.method("leave").msg("leave chatRoom: %s", chatRoom.getId()));

        // Local state is dropped right after the leave request is issued, without waiting for its
        // result. The shared durations return to their defaults even when other rooms stay joined.
        HMRContext.work.async(new Runnable() {
            @Override public void run() {
                leaveChatRoom(chatRoom, rCompletion);
                removeChatRoom(chatRoom);
                removePingChatRoom(chatRoom);
                resetDuration();
            }
        });
    }

    @Override public void muteMember(@NonNull final ChatRoom room, @NonNull final User member, @Nullable String reason, @NonNull final HMR.Completion completion) {
        doMuteOrUnmute(room, member, reason, true, completion);
    }

    @Override public void unmuteMember(@NonNull final ChatRoom room, @NonNull final User member, @Nullable String reason, @NonNull final HMR.Completion completion) {
        doMuteOrUnmute(room, member, reason, false, completion);
    }

    /**
     * Mute and unmute use one RPC, told apart by bMute. Both pass the fixed MUTED_TIME_SEC of
     * 259200 seconds (3 × 24 × 60 × 60), and a null reason is sent as an empty string. Callers
     * that are anonymous or not opened get error 1011.
     */
    private void doMuteOrUnmute(@NonNull final ChatRoom room, @NonNull final User member, @Nullable String reason, final boolean bMute, @NonNull final HMR.Completion completion) {
        final RichCompletion rCompletion = new RichCompletion(completion);
        if (HMR.getState() == HMR.State.Opened && !HMR.getMe().isAnonymous()) {
            Log.i(TAG, Trace.method("doMuteOrUnmute")
                    .msg((bMute ? "mute" : "unmute") + " id:%s member:%s", room.getId(), member.getId()));
            HMR.getService(Channel.class).run(
                    new RPCDisableUserText(HMR.getMe().getId(), member.getId(), (int) room.getId(),
                            MUTED_TIME_SEC, bMute, reason != null?reason:"",
                            rCompletion));
        } else {
            CompletionUtils.dispatchFailure(rCompletion, new Error(1011, "User not login"));
        }
    }

    /**
     * The kick duration defaults to kickTimeSec, which is 300 seconds, and the reason defaults to
     * an empty string. When EKickInfo.Time is present it is parsed with Long.parseLong, so it must
     * be a decimal number of seconds; for example "600" sends 600.
     */
    @Override public void kick(@NonNull final ChatRoom chatRoom, @NonNull final User member, @Nullable final Map<EKickInfo, String> extraInfo, @NonNull final HMR.Completion completion) {
        final RichCompletion rCompletion = new RichCompletion(completion);
        if (HMR.getState() == HMR.State.Opened && !HMR.getMe().isAnonymous()) {
            Log.i(TAG, Trace.method("kick").msg("kick id:%s fellow:%s", chatRoom.getId(), member.getId()));
            HMRContext.work.async(new Runnable() {
                @Override public void run() {

                    long kickTime = kickTimeSec;
                    if (extraInfo != null && extraInfo.containsKey(EKickInfo.Time)) {
                        String kickTimeStr = extraInfo.get(EKickInfo.Time);
                        kickTime = Long.parseLong(kickTimeStr);
                    }
                    String kickReason = "";
                    if (extraInfo != null && extraInfo.containsKey(EKickInfo.Reason)) {
                        kickReason = extraInfo.get(EKickInfo.Reason);
                    }
                    ServiceProvider.get(Channel.class).run(
                            new RPCKickOffUser(member.getId(), (int) chatRoom.getId(), kickTime, kickReason, rCompletion));
                }
            });
        } else {
            CompletionUtils.dispatchFailure(rCompletion, new Error(1011, "User not login, or using anonymous mode"));
        }
    }

    @Override public void setRegion(String region) {
        // Stored lower-cased in the static field, so it changes getServiceName for every instance;
        // "SG" is stored as "sg".
        ChatRoomServiceImpl.region = region.toLowerCase(Locale.US);
    }

    /**
     * Acts only when Channel is a ServiceChannel whose adapter is an instance of hydraChannelCls,
     * and only if that class is set. For such adapters, status 3 captures the pre-connect
     * timestamp through onPreChannelConnected, and every other status is only logged.
     */
    @Override public void onStatus(int status) {
        Channel service = HMR.getService(Channel.class);
        if (service instanceof ServiceChannel) {
            Class<?> hydraChannelCls = ServiceChannel.hydraChannelCls;
            ChannelAdapter adapter = ((ServiceChannel) service).getAdapter();
            if (hydraChannelCls != null && hydraChannelCls.isInstance(adapter)) {
                Log.i(TAG, Trace.method("onStatus").msg("status :%d", status));
                if (status == 3) {
                    onPreChannelConnected();
                }
            }
        }
    }

    /**
     * Routes each push to one decoder by service and method name, and ignores pairs it does not
     * recognise. Each decoder checks the packet URI before reading the body.
     */
    @Override public void onNotify(String service, String method, byte[] data) {
        if ("chatroom_online_count_d".equals(service) && "UserCountBc".equals(method)) {
            handleUserCountChanged(data);
        } else if ("chatroom_auther".equals(service) && "UpdateChatRoomInfoBc".equals(method)) {
            handleBasicInfoChanged(data);
        } else if ("chatroom_auther".equals(service) && "UpdateRolerBc".equals(method)) {
            handleMemberRoleChanged(data);
        } else if ("chatroom_auther".equals(service) && "KickOffUserBc".equals(method)) {
            handleMemberKicked(data);
        } else if ("chatroom_auther".equals(service) && "DismissChatRoomBc".equals(method)) {
            handleChatRoomDeleted(data);
        } else if ("chatroom_online_repair_d".equals(service) && "UserOnlineChangeBc".equals(method)) {
            handleMembersChanged(data);
        } else if ("chatroom_auther".equals(service) && "DisableUserTextBc".equals(method)) {
            handleChatMutation(data);
        } else if ("chatroom_auther".equals(service) && "UserInfoChangeBc".equals(method)) {
            handleUserInfoChanged(data);
        }
    }

    /**
     * leaveChatRoomIfNeed must run before the reset because it measures from the timestamp that
     * the reset clears. After the reset, the next onPreChannelConnected can capture a fresh value.
     */
    @Override
    public void onChannelConnected() {
        Log.i(TAG, Trace.method("onChannelConnected"));
        // Leave all rooms if the channel was offline too long
        leaveChatRoomIfNeed();
        resetInitialTimeInterval();

    }

    @Override
    public void onChannelDisconnected() {
        Log.i(TAG, Trace.method("onChannelDisconnected"));
    }

    /**
     * Channel state changes are not used here. Reconnect handling comes from the YYServiceCore
     * status and connect callbacks.
     */
    @Override public void onStateChanged(ChannelStateService.ChannelState state) {}

    /**
     * The role string is wrapped in an AdminRoleTypeEnum and sent with ADD. removeRole sends the
     * same RPC with REMOVE.
     */
    @Override public void addRole(@NonNull final ChatRoom room, @NonNull final User fellow, @NonNull final String role, @NonNull HMR.Completion completion) {
        final RichCompletion rCompletion = new RichCompletion(completion);
        if (HMR.getState() == HMR.State.Opened && !HMR.getMe().isAnonymous()) {
            Log.i(TAG, Trace.method("addRole")
                    .msg("addRole id:%s fellow:%s role:%s", room.getId(), fellow.getId(), role));
            ServiceProvider.get(Channel.class).run(
                    new RPCChangeChatRoomRole(room.getId(), fellow.getId(), new ChatRoomProto.AdminRoleTypeEnum(role), ChatRoomProto.ChatRoomOpEnum.ADD, rCompletion));

        } else {
            CompletionUtils.dispatchFailure(rCompletion, new Error(1011, "User not login, or using anonymous mode"));
        }
    }

    @Override public void removeRole(@NonNull final ChatRoom room, @NonNull final User fellow, @NonNull final String role, @NonNull HMR.Completion completion) {
        final RichCompletion rCompletion = new RichCompletion(completion);
        if (HMR.getState() == HMR.State.Opened && !HMR.getMe().isAnonymous()) {
            Log.i(TAG, Trace.method("removeRole")
                    .msg("removeRole id:%s fellow:%s role:%s", room.getId(), fellow.getId(), role));
            ServiceProvider.get(Channel.class).run(new RPCChangeChatRoomRole(room.getId(), fellow.getId(), new ChatRoomProto.AdminRoleTypeEnum(role), ChatRoomProto.ChatRoomOpEnum.REMOVE, rCompletion));

        } else {
            CompletionUtils.dispatchFailure(rCompletion, new Error(1011, "User not login, or using anonymous mode"));
        }
    }

    /**
     * The whole infos map is sent in one RPC, with the room id narrowed to int. Anonymous callers
     * also get error 1011 here.
     */
    @Override public void changeBasicInfo(@NonNull ChatRoom room, @NonNull Map<ChatRoomInfo.BasicInfoType, String> infos, @Nullable HMR.Completion completion) {
        final RichCompletion rCompletion = new RichCompletion(completion);
        if (HMR.getState() == HMR.State.Opened && !HMR.getMe().isAnonymous()) {
            Log.i(TAG, Trace.method("changeBasicInfo")
                    .msg("changeBasicInfo id:%s", room.getId()));
            ServiceProvider.get(Channel.class).run(
                    new RPCChangeChatRoomInfo((int) room.getId(), infos, rCompletion));

        } else {
            CompletionUtils.dispatchFailure(rCompletion, new Error(1011, "User not login"));
        }
    }

    /**
     * On success the new ChatRoom comes back through the completion argument. Nothing is added to
     * chatRooms here.
     */
    @Override public void createChatRoom(@NonNull ChatRoomInfo info, @NonNull HMR.CompletionArg<ChatRoom> completion) {
        final RichCompletionArg<ChatRoom> rCompletion = new RichCompletionArg<>(completion);
        if (HMR.getState() == HMR.State.Opened && !HMR.getMe().isAnonymous()) {
            Log.i(TAG, Trace.method("createChatRoom")
                    .msg("createChatRoom subject:%s", info.getName()));
            ServiceProvider.get(Channel.class).run(
                    new RPCCreateChatRoom(info, rCompletion));

        } else {
            CompletionUtils.dispatchFailure(rCompletion, new Error(1011, "User not login, or using anonymous mode"));
        }
    }

    /**
     * Only issues the dismiss RPC. It does not change chatRooms or pingChatRooms.
     */
    @Override public void dismissChatRoom(@NonNull ChatRoom room, @Nullable HMR.Completion completion) {
        final RichCompletion rCompletion = new RichCompletion(completion);
        if (HMR.getState() == HMR.State.Opened && !HMR.getMe().isAnonymous()) {
            Log.i(TAG, Trace.method("dismissChatRoom")
                    .msg("deleteChatRoom chatRoom: %s", room.getId()));
            ServiceProvider.get(Channel.class).run(new RPCDismissChatRoom((int) room.getId(), rCompletion));
        } else {
            CompletionUtils.dispatchFailure(rCompletion, new Error(1011, "User not login, or using anonymous mode"));
        }
    }

    /**
     * Unlike most calls in this class, the room id is passed to the RPC as a long.
     */
    @Override public void setUserInfo(@NonNull ChatRoom room, @NonNull Map<String, String> infoMap, @Nullable HMR.Completion completion) {
        final RichCompletion rCompletion = new RichCompletion(completion);
        if (HMR.getState() == HMR.State.Opened && !HMR.getMe().isAnonymous()) {
            Log.i(TAG, Trace.method("setUserInfo")
                    .info("chatRoom", room.getId()).info("infoMap", infoMap));
            HMR.getService(Channel.class).run(new RPCSetUserInfo(room.getId(), infoMap, rCompletion));
        } else {
            CompletionUtils.dispatchFailure(rCompletion, new Error(1011, "User not login, or using anonymous mode"));
        }
    }

    /**
     * Read calls like this one only require an opened SDK, so anonymous users can use them. The
     * RPC delivers the Integer count through rCompletion.
     */
    @Override public void fetchMemberCount(@NonNull final ChatRoom room, @NonNull final HMR.CompletionArg<Integer> completion) {
        final RichCompletionArg rCompletion = new RichCompletionArg<>(completion);
        if (HMR.getState() != HMR.State.Opened) {
            CompletionUtils.dispatchFailure(rCompletion, new Error(1011, "User not login"));
            return;
        }
        Log.i(TAG, Trace.method("fetchMemberCount").msg("id:%s", room.getId()));
        ServiceProvider.get(Channel.class).run(
                new RPCFetchMemberCount((int) room.getId(), rCompletion));
    }

    @Override public void fetchBasicInfo(@NonNull final ChatRoom room, @NonNull final HMR.CompletionArg<ChatRoomInfo> completion) {
        final RichCompletionArg rCompletion = new RichCompletionArg<>(completion);
        if (HMR.getState() != HMR.State.Opened) {
            CompletionUtils.dispatchFailure(rCompletion, new Error(1011, "User not login"));
            return;
        }
        Log.i(TAG, Trace.method("fetchBasicInfo").msg("fetchBasicInfo id:%s", room.getId()));
        ServiceProvider.get(Channel.class).run(
                new RPCFetchChatRoomInfo((int) room.getId(), rCompletion));
    }

    /**
     * count and pos are passed unchanged to the member-list RPC, which is issued from the work
     * queue. The room id is narrowed to int.
     */
    @Override public void fetchMembers(@NonNull final ChatRoom chatRoom, final int count, final int pos, @NonNull final HMR.CompletionArg<List<User>> completion) {
        final RichCompletionArg rCompletion = new RichCompletionArg<>(completion);
        if (HMR.getState() != HMR.State.Opened) {
            CompletionUtils.dispatchFailure(rCompletion, new Error(1011, "User not login"));
            return;
        }
        Log.i(TAG, Trace.method("fetchMembers")
                .msg("fetchMembers id:%s num:%s pos:%s", chatRoom.getId(), count, pos));
        HMRContext.work.async(new Runnable() {
            @Override public void run() {
                ServiceProvider.get(Channel.class).run(
                        new RPCFetchMemberList((int) chatRoom.getId(), count, pos, rCompletion));
            }
        });
    }

    @Override public void fetchRoleMembers(@NonNull final ChatRoom room, final boolean online, @NonNull HMR.CompletionArg<Map<String, List<User>>> completion) {
        final RichCompletionArg rCompletion = new RichCompletionArg<>(completion);
        if (HMR.getState() != HMR.State.Opened) {
            CompletionUtils.dispatchFailure(rCompletion, new Error(1011, "User not login"));
            return;
        }
        Log.i(TAG, Trace.method("fetchRoleMembers")
                .msg("fetch all roler Members id:%s, online:%s", room.getId(), online));
        // online selects between two RPCs: the admin list when true, and the pull of all admin
        // users when false. Both are asked for role "all".
        if ( online ) {
            ServiceProvider.get(Channel.class).run(new RPCFetchAdminList((int) room.getId(), "all", rCompletion));
        } else {
            ServiceProvider.get(Channel.class).run(new RPCPullAllAdminUser((int) room.getId(), "all", rCompletion));
        }
    }

    @Override
    public void fetchOnlineUserInfoList(@NonNull final ChatRoom room,
                                        @NonNull HMR.CompletionArg<Map<User, Map<String, String>>> completion) {
        final RichCompletionArg<Map<User, Map<String, String>>> rCompletion = new RichCompletionArg<>(completion);

        // Unlike the other fetch calls, this one rejects anonymous users.
        if (HMR.getState() == HMR.State.Opened && !HMR.getMe().isAnonymous()) {
            Log.i(TAG, Trace.method("fetchOnlineUserInfoList").info("chatRoom", room.getId()));
            HMR.getService(Channel.class).run(new RPCFetchOnlineUserInfoList(room.getId(), rCompletion));
        } else {
            CompletionUtils.dispatchFailure(rCompletion, new Error(1011, "User not login, or using anonymous mode"));
        }
    }

    @Override
    public void fetchMutedUsers(@NonNull final ChatRoom room, @NonNull HMR.CompletionArg<Set<User>> completion) {
        final RichCompletionArg rCompletion = new RichCompletionArg(completion);
        if (HMR.getState() != HMR.State.Opened) {
            CompletionUtils.dispatchFailure(rCompletion, new Error(1011, "User not login"));
            return;
        }
        Log.i(TAG, Trace.method("fetchMutedUsers").msg("fetchMutedMembers roomId:%s", room.getId()));
        HMR.getService(Channel.class).run(
                new RPCFetchMutedMemberList((int) room.getId(), rCompletion));
    }

    /**
     * Answers from a fresh fetch of the muted list, not from any local state. Membership relies on
     * User equality. A fetch failure, including the 1011 from a closed SDK, is passed through
     * unchanged.
     */
    @Override
    public void isMuted(@NonNull final ChatRoom room, @NonNull final User member, @NonNull HMR.CompletionArg<Boolean> completion) {
        final RichCompletionArg rCompletion = new RichCompletionArg<>(completion);

        fetchMutedUsers(room, new HMR.CompletionArg<Set<User>>() {
            @Override
            public void onSuccess(Set<User> users) {
                if ( users.size() > 0 && users.contains(member)) {
                    CompletionUtils.dispatchSuccess(rCompletion, true);
                } else {
                    CompletionUtils.dispatchSuccess(rCompletion, false);
                }
            }

            @Override
            public void onFailed(Error error) {
                CompletionUtils.dispatchFailure(rCompletion, error);
            }
        });
    }

    private void notifyUserJoined(@NonNull final ChatRoom chatRoom, @NonNull final List<User> joinUsers) {
        // Empty lists are dropped before anything is posted. Listeners receive the same list
        // instance on the main queue.
        if ( joinUsers.size() < 1 ) return;

        DispatchQueue.main.async(new Runnable() {
            @Override public void run() {
                Log.i(TAG, Trace.method("onReceiveMessage").msg("member join, size = " + joinUsers.size()));
                for (MemberListener listener : memberListeners) {
                    listener.onMemberJoined(chatRoom, joinUsers);
                }
            }
        });

    }

    private void notifyUserLeaved(@NonNull final ChatRoom chatRoom, @NonNull final List<User> leaveUsers, final int type, @NonNull final String desc) {
        // type and desc identify the cause. handleMembersChanged passes 0, and leaveChatRoomIfNeed
        // passes 1 when this client leaves after being offline.
        if ( leaveUsers.size() < 1 ) return;

        DispatchQueue.main.async(new Runnable() {
            @Override public void run() {
                Log.i(TAG, Trace.method("onReceiveMessage").msg("member leave, size = " + leaveUsers.size()));
                for (MemberListener listener : memberListeners) {
                    listener.onMemberLeaved(chatRoom, leaveUsers, type, desc);
                }
            }
        });
    }

    private void handleAppExtras(final ChatRoom chatRoom, final Map<String, String> extras) {
        String duration = extras.get(OFFLINE_DURATION_KEY);
        if (!TextUtils.isEmpty(duration)) {
            try {
                // The server value is in seconds, and 5 seconds are subtracted before converting
                // to milliseconds; "65" gives (65 − 5) × 1000 = 60000. A non-numeric value is
                // logged and the previous gap is kept.
                kRejoinConditionGap = (Long.valueOf(duration) - 5) * 1000;
            } catch (Exception e) {
                Log.e(TAG, String.format(Locale.US, "[%s] Parse offline duration exception!", duration));
            }
        }
        // When pinging is requested, a heartbeat duration overrides the gap set just above through
        // updateDuration. The room joins pingChatRooms whether or not that duration parsed.
        if (NEED_PING_VALUE.equals(extras.get(NEED_PING_KEY))) {
            duration = extras.get(COMMON_RES_PROPS_CROSS_REGION_HEARTBEAT_DURATION);
            if (!TextUtils.isEmpty(duration)) {
                try {
                    updateDuration(Integer.parseInt(duration));
                } catch (Exception e) {
                    Log.e(TAG, String.format(Locale.US, "[%s] Parse duration exception!", duration));
                }
            }
            addPingChatRoom(chatRoom);
        }
    }

    /**
     * Restores the same defaults as the field initialisers: a 60000 ms gap and a 10-second ping
     * interval.
     */
    private void resetDuration() {
        kRejoinConditionGap = 60000;
        keepAliveInterval = 10;
    }

    /**
     * Zero restores the defaults. Otherwise the value in seconds sets the gap to duration × 1000
     * ms and the ping interval to a third of it by integer division; 30 gives 30000 ms and 10 s,
     * and 20 gives 20000 ms and 6 s.
     */
    private void updateDuration(int duration) {
        if (duration == 0) {
            resetDuration();
            return;
        }
        kRejoinConditionGap = duration * 1000;
        keepAliveInterval = duration / 3;
    }

    private void resetInitialTimeInterval() {
        this.mInitialTimeInterval = 0;
    }

    private void addChatRoom(final ChatRoom chatRoom) {
        // The set relies on ChatRoom equality, so joining the same room twice keeps one entry.
        chatRooms.add(chatRoom);
    }

    private void removeChatRoom(final ChatRoom chatRoom) {
        chatRooms.remove(chatRoom);
    }

    private void addPingChatRoom(final ChatRoom chatRoom) {
        // After an add the size check always passes. setupKeepAliveTimer itself ignores repeat
        // calls while a timer exists.
        pingChatRooms.add(chatRoom);
        if (pingChatRooms.size() > 0) {
            setupKeepAliveTimer();
        }
    }

    private void removePingChatRoom(final ChatRoom chatRoom) {
        pingChatRooms.remove(chatRoom);
        // The shared timer stops only when no room needs pinging.
        if (pingChatRooms.size() <= 0) {
            cancelKeepAliveTimer();
        }
    }

    private void setupKeepAliveTimer() {
        // The first ping is sent after one second and then every keepAliveInterval seconds, read
        // at this point; the default 10 gives a 10000 ms period. java.util.Timer runs the task on
        // its own background thread.
        if (keepAliveTimer != null) return;

        Log.i(TAG, Trace.method("setupKeepAliveTimer").msg("setup KeepAlive Timer"));
        keepAliveTimerTask = new TimerTask() {
            @Override
            public void run() {
                chatRoomsKeepAlive();
            }
        };
        keepAliveTimer = new Timer();
        keepAliveTimer.schedule(keepAliveTimerTask, 1000, keepAliveInterval * 1000);
    }

    private void cancelKeepAliveTimer() {
        if (keepAliveTimer == null) {
            return;
        }
        Log.i(TAG, Trace.method("cancelKeepAliveTimer").msg("cancel KeepAlive Timer"));
        // purge removes cancelled tasks from the queue, and clearing the field lets
        // setupKeepAliveTimer create a new Timer later.
        keepAliveTimer.cancel();
        keepAliveTimer.purge();
        keepAliveTimer = null;
    }

    /**
     * Sends one ping RPC per room in pingChatRooms from the Timer thread. Results are only logged,
     * so a failed ping neither removes the room nor stops the timer.
     */
    private void chatRoomsKeepAlive() {
        Log.i(TAG, Trace.method("chatRoomsKeepAlive").msg("ping, size: " + pingChatRooms.size()));
        for (ChatRoom room : pingChatRooms) {
            final int roomid = (int) room.getId();
            ServiceProvider.get(Channel.class).run(new RPCPingChatRoom(roomid, null, new RichCompletion(new HMR.Completion() {
                @Override public void onSuccess() {
                    Log.i(TAG, Trace.method("chatRoomsKeepAlive").msg("pong: " + roomid));
                }

                @Override public void onFailed(Error error) {
                    Log.i(TAG, Trace.method("chatRoomsKeepAlive").msg("pong fail: " + roomid + ", error: " + error.toString()));
                }
            })));
        }
    }

    /**
     * Subscribes all three group types for the room in one call and forwards success or failure to
     * completion.
     */
    private void _subscribeChatRoomBC(final ChatRoom room, @NonNull final RichCompletion completion) {
        final long roomId = room.getId();
        List<Pair<Long, Long>> bcGroups = new ArrayList<>();
        bcGroups.add(new Pair<>(textChatBCGrpType, roomId));
        bcGroups.add(new Pair<>(authBCGrpType, roomId));
        bcGroups.add(new Pair<>(onlineBCGrpType, roomId));
        HMR.getService(Channel.class).subscribeDigitGroups(bcGroups, new RichCompletion().onSuccess(new OnSuccess() {
            @Override
            public void onSuccess() {
                Log.i(TAG, Trace.method("subscribeBroadcast success").msg("roomId:%d", roomId));
                CompletionUtils.dispatchSuccess(completion);
            }
        }).onFailure(new OnFailure() {
            @Override
            public void onFailure(Error error) {
                Log.e(TAG, Trace.method("subscribeBroadcast failed").msg("roomId:%d", roomId));
                CompletionUtils.dispatchFailure(completion, error);
            }
        }));
    }

    /**
     * Mirror of _subscribeChatRoomBC whose outcome is only logged, so callers go on without
     * waiting for it.
     */
    private void _unsubscribeChatRoomBC(final ChatRoom room) {
        final long roomId = room.getId();
        List<Pair<Long, Long>> bcGroups = new ArrayList<>();
        bcGroups.add(new Pair<>(textChatBCGrpType, roomId));
        bcGroups.add(new Pair<>(authBCGrpType, roomId));
        bcGroups.add(new Pair<>(onlineBCGrpType, roomId));
        HMR.getService(Channel.class).unSubscribeDigitGroups(bcGroups, new RichCompletion().onSuccess(new OnSuccess() {
            @Override
            public void onSuccess() {
                Log.i(TAG, Trace.method("unSubscribeBroadcast success").msg("roomId:%d", roomId));
            }
        }).onFailure(new OnFailure() {
            @Override
            public void onFailure(Error error) {
                Log.e(TAG, Trace.method("unSubscribeBroadcast failed").msg("roomId:%d", roomId));
            }
        }));
    }

    /**
     * Anonymous users never sent a join RPC, so leaving only unsubscribes and reports success at
     * once. Otherwise the groups are unsubscribed only after the server confirms the leave; on
     * failure they stay subscribed and the error goes to completion.
     */
    private void leaveChatRoom(final ChatRoom chatRoom, final RichCompletion completion) {
        if ( HMR.getMe() != null && HMR.getMe().isAnonymous()) {
            _unsubscribeChatRoomBC(chatRoom);
            CompletionUtils.dispatchSuccess(completion);
        } else {
            ServiceProvider.get(Channel.class).run(
                    new RPCLeaveChatRoom((int) chatRoom.getId(), new RichCompletion().onSuccess(new OnSuccess() {
                        @Override public void onSuccess() {
                            _unsubscribeChatRoomBC(chatRoom);
                            CompletionUtils.dispatchSuccess(completion);
                        }
                    }).onFailure(new OnFailure() {
                        @Override public void onFailure(Error error) {
                            CompletionUtils.dispatchFailure(completion, error);
                        }
                    })));
        }
    }

    /**
     * Leaves every joined room when a pre-connect timestamp is held and the current time minus
     * that timestamp is at least kRejoinConditionGap. After a reset the timestamp is 0, so the
     * check cannot fire. For example, with the 60000 default and a difference of 75000, all rooms
     * are left.
     */
    private void leaveChatRoomIfNeed() {
        long diff = System.currentTimeMillis() - mInitialTimeInterval;
        Log.i(TAG, Trace.method("isChannelTimeOut").msg("diff:" + diff));

        boolean isTimeOut = false;
        if (mInitialTimeInterval > kReferenceValue) {
            if (diff >= kRejoinConditionGap) { isTimeOut = true; }
        }
        if (!isTimeOut) {
            Log.i(TAG, "leaveChannelIfNeed return");
            return;
        }
        if (chatRooms.size() > 0) {
            Log.i(TAG, "Leave all channel for offline");
        }
        synchronized (chatRooms) {
            List<User> users = new ArrayList<>();
            users.add(HMR.getMe());
            // leave chat rooms
            for (ChatRoom room : chatRooms) {
                // Listeners first hear that this client left with type 1, then leave runs for the
                // room. leave removes the room from chatRooms on the work queue, and this loop
                // keeps walking its copy-on-write snapshot.
                notifyUserLeaved(room, users, 1, "断开连接");
                leave(room, null);
            }
        }
    }

    /**
     * Reads the room from topsid and the count from totalCount, and reports the count to each
     * MemberListener on the main queue.
     */
    private void handleUserCountChanged(final byte[] data) {
        Receiver receiver = new Receiver(data);
        receiver.parseHeader();
        if (receiver.getUri().intValue() != 3421389) {
            return;
        }

        ChatRoomProto.PCS_PushChatRoomUserCountBC data1 = new ChatRoomProto.PCS_PushChatRoomUserCountBC();
        receiver.unmarshallWrap(data1);
        final ChatRoom chatRoom = new ChatRoom(data1.topsid.longValue());
        final int count = data1.totalCount.intValue();

        DispatchQueue.main.async(new Runnable() {
            @Override public void run() {
                Log.i(TAG, Trace.method("onReceiveMessage").msg("userCountChanged, count = " + count));
                for (MemberListener listener : memberListeners) {
                    listener.onMemberCountChanged(chatRoom, count);
                }
            }
        });
    }

    private void handleBasicInfoChanged(final byte[] data) {
        Receiver receiver = new Receiver(data);
        receiver.parseHeader();
        if (receiver.getUri().intValue() != 270541) {
            return;
        }
        ChatRoomProto.PCS_UpdateChatRoomInfoBc data1 = new ChatRoomProto.PCS_UpdateChatRoomInfoBc();
        receiver.unmarshallWrap(data1);
        final ChatRoom chatRoom = new ChatRoom(data1.roomid.intValue());
        final Map<ChatRoomInfo.BasicInfoType, String> basicInfo = new HashMap<>();
        // Converts each server prop name into a BasicInfoType before notifying ChatRoomListeners
        // on the main queue.
        for (Map.Entry<String, String> entry : data1.props.entrySet()) {
            String key = entry.getKey();
            // The server names the app-extra field "Extention", so that key is mapped to AppExtra.
            if ("Extention".equals(key)) {
                key = ChatRoomInfo.BasicInfoType.AppExtra.name();
            }
            // Every other key must match a BasicInfoType constant name exactly, because valueOf
            // throws IllegalArgumentException for any other string.
            basicInfo.put(ChatRoomInfo.BasicInfoType.valueOf(key), entry.getValue());
        }

        DispatchQueue.main.async(new Runnable() {
            @Override public void run() {
                for (ChatRoomListener listener : listeners) {
                    listener.onBasicInfoChanged(chatRoom, basicInfo);
                }
            }
        });
    }

    private void handleMemberRoleChanged(final byte[] data) {
        Receiver receiver = new Receiver(data);
        receiver.parseHeader();
        if (receiver.getUri().intValue() != 270797) {
            return;
        }

        final ChatRoomProto.PCS_UpdateChatRoomRolerBc data1 = new ChatRoomProto.PCS_UpdateChatRoomRolerBc();
        receiver.unmarshallWrap(data1);
        // op indexes ChatRoomOpEnum.values(), so a value outside the array throws
        // ArrayIndexOutOfBoundsException. Any op other than ADD or REMOVE is ignored.
        if (ChatRoomProto.ChatRoomOpEnum.values()[data1.op.intValue()] != ChatRoomProto.ChatRoomOpEnum.ADD &&
                ChatRoomProto.ChatRoomOpEnum.values()[data1.op.intValue()] != ChatRoomProto.ChatRoomOpEnum.REMOVE) {
            return;
        }

        final ChatRoom chatRoom = new ChatRoom(data1.roomid.longValue());
        final User user = new User(data1.uid.longValue());
        final User admin = new User(data1.admin.longValue());
        final boolean isAdd = ChatRoomProto.ChatRoomOpEnum.values()[data1.op.intValue()] == ChatRoomProto.ChatRoomOpEnum.ADD;

        DispatchQueue.main.async(new Runnable() {
            @Override public void run() {
                for (MemberListener listener : memberListeners) {
                    if (isAdd) {
                        listener.onRoleAdded(chatRoom, data1.roler, admin, user);
                    } else {
                        listener.onRoleRemoved(chatRoom, data1.roler, admin, user);
                    }
                }
            }
        });
    }

    private void handleChatMutation(final byte[] data) {
        Receiver receiver = new Receiver(data);
        receiver.parseHeader();
        if (receiver.getUri().intValue() != 272077) {
            return;
        }

        final ChatRoomProto.PCS_DisableUserTextBc data1 = new ChatRoomProto.PCS_DisableUserTextBc();
        receiver.unmarshallWrap(data1);
        final ChatRoom chatRoom = new ChatRoom(data1.roomid.longValue());
        final User admin = new User(data1.opUid.longValue());
        // Target ids are collected into a HashSet, so duplicate ids in the packet reach listeners
        // once.
        final Set<User> users = new HashSet<>();
        for (Uint64 id : data1.tuids) {
            users.add(new User(id.longValue()));
        }

        DispatchQueue.main.async(new Runnable() {
            @Override public void run() {
                for (MemberListener listener : memberListeners) {
                    // The disable flag picks the callback: true reports a mute and false an
                    // unmute, both with the operator and the server's reason.
                    if (data1.disable) {
                        listener.onMemberMuted(chatRoom, admin, users, data1.reason);
                    } else {
                        listener.onMemberUnmuted(chatRoom, admin, users, data1.reason);
                    }
                }
            }
        });
    }

    private void handleUserInfoChanged(final byte[] data) {
        Receiver receiver = new Receiver(data);
        receiver.parseHeader();
        if (receiver.getUri().intValue() != 272333) {
            return;
        }

        final ChatRoomProto.PCS_UserInfoChangeBc data1 = new ChatRoomProto.PCS_UserInfoChangeBc();
        receiver.unmarshallWrap(data1);
        final ChatRoom chatRoom = new ChatRoom(data1.roomid.longValue());
        final User user = new User(data1.uid.longValue());

        DispatchQueue.main.async(new Runnable() {
            @Override public void run() {
                for (MemberListener listener : memberListeners) {
                    // Only the SET operation is forwarded. Any other op is logged once per
                    // registered listener, because the check sits inside the loop.
                    if (data1.op.intValue() == ChatRoomProto.PCS_UserInfoChangeBc.OpType.SET.getType()) {
                        listener.onUserInfoSet(chatRoom, user, data1.infos);
                    } else {
                        Log.w(TAG, Trace.method("handleUserInfoChanged").info("chatroom", chatRoom.getId()).msg("opType[%d] is not parse", data1.op));
                    }
                }
            }
        });
    }

    private void handleChatRoomDeleted(final byte[] data) {
        Receiver receiver = new Receiver(data);
        receiver.parseHeader();
        if (receiver.getUri().intValue() != 270285) {
            return;
        }

        final ChatRoomProto.PCS_DismissChatRoomBc data1 = new ChatRoomProto.PCS_DismissChatRoomBc();
        receiver.unmarshallWrap(data1);

        // Only notifies listeners. The dismissed room stays in chatRooms and pingChatRooms.
        DispatchQueue.main.async(new Runnable() {
            @Override public void run() {
                for (ChatRoomListener listener : listeners) {
                    listener.onChatRoomDismissed(new ChatRoom(data1.roomid.longValue()),
                            new User(data1.uid.longValue()));
                }
            }
        });
    }

    private void handleMemberKicked(final byte[] data) {
        Receiver receiver = new Receiver(data);
        receiver.parseHeader();
        if (receiver.getUri().intValue() != 271053) {
            return;
        }

        ChatRoomProto.PCS_KickOffUserBc data1 = new ChatRoomProto.PCS_KickOffUserBc();
        receiver.unmarshallWrap(data1);

        final ChatRoom chatRoom = new ChatRoom(data1.topsid.longValue());
        final User admin = new User(data1.admin.longValue());
        final List<User> tuids = new ArrayList<>();
        for (Uint64 id : data1.tuids) {
            tuids.add(new User(id.longValue()));
        }
        // KickOffEnum.getByType maps the numeric kick type, and the server's reason text is kept
        // with it.
        final KickOff reason = new KickOff(data1.mReason, KickOffEnum.getByType(data1.type.intValue()));
        // When this client is among the kicked ids, its local state is dropped as in leave, but no
        // leave RPC is sent. Listeners are notified in either case.
        if (tuids.contains(HMR.getMe())) {
            _unsubscribeChatRoomBC(chatRoom);
            removeChatRoom(chatRoom);
            removePingChatRoom(chatRoom);
            resetDuration();
        }
        DispatchQueue.main.async(new Runnable() {
            @Override public void run() {
                for (MemberListener listener : memberListeners) {
                    listener.onMemberKicked(chatRoom, admin, tuids, reason);
                }
            }
        });
    }

    // MEMBER_CHANGED
    private void handleMembersChanged(final byte[] data) {
        // Join and leave ids arrive in one packet. Joins are reported before leaves, and leaves
        // are reported with type 0.
        Receiver receiver = new Receiver(data);
        receiver.parseHeader();
        if (receiver.getUri().intValue() != 3423949) {
            return;
        }

        ChatRoomProto.PCS_ChatRoomUserBc data1 = new ChatRoomProto.PCS_ChatRoomUserBc();
        receiver.unmarshallWrap(data1);
        final ChatRoom chatRoom = new ChatRoom(data1.roomId.longValue());
        List<User> joinUsers = new ArrayList<>();
        List<User> leaveUsers = new ArrayList<>();
        if (data1.joinUsers.size() > 0) {
            for (Uint64 uid : data1.joinUsers) {
                User user = new User(uid.longValue());
                joinUsers.add(user);
            }

            notifyUserJoined(chatRoom, joinUsers);
        }

        if (data1.leaveUsers.size() > 0) {
            for (Uint64 uid : data1.leaveUsers) {
                User user = new User(uid.longValue());
                leaveUsers.add(user);
            }

            notifyUserLeaved(chatRoom, leaveUsers, 0, "离开");
        }
    }

    // 前置 累计时长 第一个值
    @Override
    public void onPreChannelConnected() {
        // Captures the server's last sync timestamp only while none is held, that is, while the
        // value is below kReferenceValue. Repeated pre-connect statuses therefore keep the first
        // value until onChannelConnected or closeService resets it.
        if (mInitialTimeInterval < kReferenceValue) {
            mInitialTimeInterval = YYServiceCore.getInstance().getLastSyncServerTS();
        }
        Log.i(TAG, Trace.method("onPreChannelConnected: " + mInitialTimeInterval));
    }
}
