package com.syroren.im._internals.roaming;

import androidx.annotation.NonNull;

import com.syroren.im.HMR;
import com.syroren.im._internals.HMRContext;
import com.syroren.im._internals.chatsvc.IdentifiableHelper;
import com.syroren.im._internals.chatsvc.MessageParser;
import com.syroren.im._internals.log.Log;
import com.syroren.im._internals.log.trace.Trace;
import com.syroren.im._internals.mq.Source;
import com.syroren.im._internals.proto.ChatList;
import com.syroren.im._internals.proto.History;
import com.syroren.im._internals.proto.Im;
import com.syroren.im._internals.shared.ServiceProvider;
import com.syroren.im.model.chat.Message;
import com.syroren.im.model.chat.roaming.RoamingChat;
import com.syroren.im.model.chat.roaming.RoamingChatInfo;
import com.syroren.im.model.chat.store.FetchingClauses;
import com.syroren.im.model.chat.store.FetchingResult;
import com.syroren.im.model.completion.CompletionUtils;
import com.syroren.im.model.completion.OnFailure;
import com.syroren.im.model.completion.OnSuccess;
import com.syroren.im.model.completion.OnSuccessArg;
import com.syroren.im.model.completion.RichCompletion;
import com.syroren.im.model.completion.RichCompletionArg;
import com.syroren.im.model.id.AppSession;
import com.syroren.im.model.id.Identifiable;
import com.syroren.im.service.Channel;
import com.syroren.im.service.MQService;
import com.syroren.im.service.RoamingService;

import java.util.ArrayList;
import java.util.HashSet;
import java.util.List;
import java.util.Map;
import java.util.Set;

/**
 * Roaming chat service. Each call checks the login state first, then runs a single RPC over
 * Channel and reports through the caller's completion. Incoming chat-attribute notifications are
 * fanned out to the registered listeners.
 */
public class RoamingServiceImpl implements RoamingService, ServiceProvider.Service, MQService.MsgParser {

    public static final String TAG = "RoamingServiceImpl";

    /**
     * Adding, removing and notifying all lock this set. Being a set, it keeps a listener
     * registered twice only once.
     */
    public final Set<RoamingChatListener> roamingChatListeners = new HashSet<>();

    @Override
    public void addListener(@NonNull RoamingChatListener listener) {
        // Registration runs later on the work queue. A notification handled before this task runs
        // does not reach the new listener.
        HMRContext.work.async(new Runnable() {
            @Override
            public void run() {
                Log.i(TAG,
                        Trace.method("addListener")
                                .info("listener", listener.getClass().getSimpleName())
                                .info("size",roamingChatListeners.size()));
                synchronized (roamingChatListeners) {
                    roamingChatListeners.add(listener);
                }
            }
        });
    }

    @Override
    public void fetchChatInfoList(@NonNull List<RoamingChat> roamingChats, HMR.CompletionArg<List<RoamingChatInfo>> completionArg) {
        RichCompletionArg<List<RoamingChatInfo>> rCompletion = new RichCompletionArg<>(completionArg);

        // Unlike the other calls, anonymous users pass this check; only the open state is
        // required.
        if (HMR.getState() != HMR.State.Opened) {
            CompletionUtils.dispatchFailure(rCompletion, new com.syroren.im.Error(1011, "User not login"));
            return;
        }

        doFetchChatInfoList(roamingChats, rCompletion);
    }

    /**
     * Each returned ChatAttr becomes one RoamingChatInfo, in the server's order. The target is
     * rebuilt from the id type and id, and the latest message is parsed from its content,
     * timestamp and action.
     */
    private void doFetchChatInfoList(List<RoamingChat> roamingChats, RichCompletionArg<List<RoamingChatInfo>> rCompletion) {
        HMR.getService(Channel.class)
                .run(new RPCFetchRoamingChatInfoList(HMR.getMe(), roamingChats, new RichCompletionArg<ChatList.GetChatAttrResponse>()
                        .onSuccess(new OnSuccessArg<ChatList.GetChatAttrResponse>() {
                            @Override
                            public void onSuccess(ChatList.GetChatAttrResponse getChatAttrResponse) {
                                List<RoamingChatInfo> result = new ArrayList();
                                for (ChatList.ChatAttr chatAttr : getChatAttrResponse.getChatAttrList()) {
                                    RoamingChatInfo chatInfo = new RoamingChatInfo()
                                            .setTarget(IdentifiableHelper.makeIdentifiable(chatAttr.getChatId().getIdType(), chatAttr.getChatId().getId()))
                                            .setLatestMsg(MessageParser.parseContent(chatAttr.getLastMsg().getContent(), chatAttr.getLastMsg().getTimestamp(), chatAttr.getLastMsg().getAction()))
                                            .setUnreadCount(chatAttr.getUnreadCount());
                                    result.add(chatInfo);
                                }

                                CompletionUtils.dispatchSuccess(rCompletion, result);
                            }
                        }).onFailure(new OnFailure() {
                            @Override
                            public void onFailure(com.syroren.im.Error error) {
                                CompletionUtils.dispatchFailure(rCompletion, error);
                            }
                        })));
    }

    /**
     * Throws if the content does not parse as a NotifyChatAttrChangedRequest; the exception leaves
     * through parse.
     */
    private void handleChatAttrChangedNotify(Im.Msg msg) throws Exception {
        ChatList.NotifyChatAttrChangedRequest chatAttrChanged = ChatList.NotifyChatAttrChangedRequest.newBuilder()
                .mergeFrom(msg.getContent())
                .build();
        Log.i(TAG,
                Trace.method("handleChatAttrChangedNotify")
                        .info("appId", chatAttrChanged.getAppId())
                        .info("logId", chatAttrChanged.getLogId())
                        .info("size", chatAttrChanged.getChatIdList().size())

        );

        List<Identifiable> ids = new ArrayList<>();
        for (Im.ID id : chatAttrChanged.getChatIdList()) {
            ids.add(IdentifiableHelper.makeIdentifiable(id.getIdType(), id.getId()));
        }

        // Listeners are called while the lock is held, so queued add and remove tasks wait until
        // every listener has returned.
        synchronized (roamingChatListeners) {
            for (RoamingChatListener listener : roamingChatListeners) {
                listener.onChangeChatInfo(ids);
            }
        }
    }

    @Override
    public void addChat(Identifiable target, HMR.Completion completion) {
        RichCompletion rCompletion = new RichCompletion(completion);
        // Anonymous users are rejected because the roaming list is kept per real user id.
        if (HMR.getState() != HMR.State.Opened || HMR.getMe().isAnonymous()) {
            CompletionUtils.dispatchFailure(rCompletion, new com.syroren.im.Error(1011, "Hummer not open, or using anonymous mode"));
            return;
        }

        HMR.getService(Channel.class)
                .run(new RPCAddRoamingChat(HMR.getMe(), target, new RichCompletion()
                        .onSuccess(new OnSuccess() {
                            @Override
                            public void onSuccess() {
                                CompletionUtils.dispatchSuccess(rCompletion);
                            }
                        }).onFailure(new OnFailure() {
                            @Override
                            public void onFailure(com.syroren.im.Error error) {
                                CompletionUtils.dispatchFailure(rCompletion, error);
                            }
                        })));
    }

    @Override
    public void deleteChat(Identifiable target, HMR.Completion completion) {
        RichCompletion rCompletion = new RichCompletion(completion);
        if (HMR.getState() != HMR.State.Opened || HMR.getMe().isAnonymous()) {
            CompletionUtils.dispatchFailure(rCompletion, new com.syroren.im.Error(1011, "Hummer not open, or using anonymous mode"));
            return;
        }

        HMR.getService(Channel.class)
                .run(new RPCDeleteRoamingChat(HMR.getMe(), target, new RichCompletion()
                        .onSuccess(new OnSuccess() {
                            @Override
                            public void onSuccess() {
                                CompletionUtils.dispatchSuccess(rCompletion);
                            }
                        }).onFailure(new OnFailure() {
                            @Override
                            public void onFailure(com.syroren.im.Error error) {
                                CompletionUtils.dispatchFailure(rCompletion, error);
                            }
                        })));
    }

    @Override
    public Class[] inherentDynamicDependencies() {
        return new Class[]{Channel.class};
    }

    @Override
    public Class[] plantingDynamicDependencies() {
        return null;
    }

    @Override
    public Class[] staticDependencies() {
        return null;
    }

    @Override
    public void initService() {
        // Registering here makes parse receive incoming messages from MQService.
        HMR.getService(MQService.class).registerMsgParser(this);
    }

    @Override
    public void openService(@NonNull RichCompletion completion) {
        CompletionUtils.dispatchSuccess(completion);
    }

    @Override
    public void closeService() {

    }

    @Override
    public void parse(Im.Msg msg, Source source) throws Exception {
        // forNumber returns null for an unknown action number; calling equals on the constant
        // keeps that case from throwing. All other actions are ignored.
        if (Im.Action.kNotifyChatAttrChanged.equals(Im.Action.forNumber(msg.getAction()))) {
            handleChatAttrChangedNotify(msg);
        }
    }

    @Override
    public void removeListener(RoamingChatListener listener) {
        // Removal also runs later on the work queue, so the listener can still receive
        // notifications handled before this task runs.
        HMRContext.work.async(new Runnable() {
            @Override
            public void run() {
                Log.i(TAG,
                        Trace.method("removeListener")
                                .info("listener", listener.getClass().getSimpleName())
                                .info("size",roamingChatListeners.size()));
                synchronized (roamingChatListeners) {
                    roamingChatListeners.remove(listener);
                }
            }
        });
    }

    @Override
    public void fetchChats(HMR.CompletionArg<List<RoamingChat>> completionArg) {
        RichCompletionArg<List<RoamingChat>> rCompletion = new RichCompletionArg<>(completionArg);

        if (HMR.getState() != HMR.State.Opened || HMR.getMe().isAnonymous()) {
            CompletionUtils.dispatchFailure(rCompletion, new com.syroren.im.Error(1011, "Hummer not open, or using anonymous mode"));
            return;
        }

        HMR.getService(Channel.class)
                .run(new RPCFetchRoamingChatList(HMR.getMe(), new RichCompletionArg<ChatList.GetChatListResponse>()
                        .onSuccess(new OnSuccessArg<ChatList.GetChatListResponse>() {
                            @Override
                            public void onSuccess(ChatList.GetChatListResponse getChatListResponse) {
                                // Each entry holds only the target and its last-read timestamp; no
                                // message content is fetched here.
                                List result = new ArrayList();
                                for (ChatList.ChatStatus chatStatus: getChatListResponse.getChatListList()) {
                                    Identifiable target = IdentifiableHelper.makeIdentifiable(chatStatus.getChatId().getIdType(), chatStatus.getChatId().getId());
                                    RoamingChat roamingChat = new RoamingChat()
                                            .setTarget(target)
                                            .setLatestReadTimestamp(chatStatus.getLastReadTimestamp());
                                    result.add(roamingChat);
                                }
                                CompletionUtils.dispatchSuccess(rCompletion, result);
                            }
                        }).onFailure(new OnFailure() {
                            @Override
                            public void onFailure(com.syroren.im.Error error) {
                                CompletionUtils.dispatchFailure(rCompletion, error);
                            }
                        })));
        }

    @Override
    public void fetchChatInfoList(@NonNull List<Identifiable> resouces, @NonNull Map<String, Integer> typeList, HMR.CompletionArg<List<RoamingChatInfo>> completionArg) {
        RichCompletionArg<List<RoamingChatInfo>> rCompletion = new RichCompletionArg<>(completionArg);

        if (HMR.getState() != HMR.State.Opened) {
            CompletionUtils.dispatchFailure(rCompletion, new com.syroren.im.Error(1011, "User not login"));
            return;
        }
        List<RoamingChat> roamingChats = new ArrayList();
        if (resouces != null && resouces.size() > 0) {
            for (Identifiable target: resouces) {
                if (target instanceof AppSession) {
                    Integer latestTimestamp = typeList.get(((AppSession) target).getType());
                    if (latestTimestamp == null) {
                        latestTimestamp = 0;
                    }
                    RoamingChat roamingChat = new RoamingChat().setTarget(target).setLatestReadTimestamp(latestTimestamp.intValue());
                    roamingChats.add(roamingChat);
                }
            }
        }

        // When no AppSession target remains, no RPC is sent.
        if (roamingChats.size() > 0) {
            doFetchChatInfoList(roamingChats, rCompletion);
        }
    }

    private Message parseMsg(History.HistoryMsg hMsg) {
        return MessageParser.parseContent(hMsg.getContent(), hMsg.getTimestamp(), hMsg.getAction());
    }

    @Override
    public void fetchMessages(Identifiable target, FetchingClauses clause, HMR.CompletionArg<FetchingResult> completionArg) {

        RichCompletionArg<FetchingResult> rCompletion = new RichCompletionArg<>(completionArg);

        com.syroren.im.Error error = null;

        // Later checks overwrite error. If the service is not open and clause is also null, the
        // null-clause error is the one reported.
        if (HMR.getState() != HMR.State.Opened || HMR.getMe().isAnonymous()) {
            error = new com.syroren.im.Error(1011, "Hummer not open, or using anonymous mode");
        }
        if (clause == null) {
            error = new com.syroren.im.Error(1002, "clauses should not be null");
        } else if (target == null) {
            error = new com.syroren.im.Error(1002, "<target> should not be null");
        }

        if (error != null) {
            Log.e(TAG,
                    Trace.method("fetchRambleMessages")
                            .msg(error.toString()));
            CompletionUtils.dispatchFailure(rCompletion, error);
            return;
        }

        // Without an explicit timestamp, the anchor message's timestamp is used. With no anchor
        // either, it is set to 0.
        if (clause.getBeforeTimestamp() == null) {
            if (clause.getBeforeMessage() != null) {
                clause.setBeforeTimestamp(clause.getBeforeMessage().getTimestamp());
            } else {
                clause.setBeforeTimestamp(0L);
            }
        }

        // Fall back to the anchor message's uuid when none is given.
        if (clause.getUuid() == null) {
            if (clause.getBeforeMessage() != null) {
                clause.setUuid(clause.getBeforeMessage().getUuid());
            }
        }

        // Clamps the limit to the range 1..100. For example, null or 250 becomes 100, 0 or -5
        // becomes 1, and 40 stays 40.
        if (clause.getLimit() == null || clause.getLimit().intValue() > 100) {
            clause.setLimit(100);
        } else if (clause.getLimit().intValue() < 1){
            clause.setLimit(1);
        }

        // clause was changed in place above, so the caller's object now holds the filled-in
        // timestamp, uuid and limit.
        HMR.getService(Channel.class)
                .run(new RPCFetchRemoteMessage(target, clause, new RichCompletionArg<History.ReverseListChatHistoryResponse>()
                        .onSuccess(new OnSuccessArg<History.ReverseListChatHistoryResponse>() {
                            @Override
                            public void onSuccess(History.ReverseListChatHistoryResponse listChatHistoryResponse) {
                                List<Message> resultMsgList = new ArrayList<>();
                                // Messages that parse to null are dropped, so fewer messages than
                                // the limit may come back. hasMore and nextTimestamp still come
                                // from the server, not from the size of this list.
                                for (History.HistoryMsg msg : listChatHistoryResponse.getMsgsList()) {
                                    if (parseMsg(msg) != null) {
                                        resultMsgList.add(parseMsg(msg));
                                    }
                                }
                                FetchingResult result = new FetchingResult();
                                result.setHasMore(listChatHistoryResponse.getHasMore());
                                result.setNextTimestamp(listChatHistoryResponse.getNextTimestamp());
                                result.setMessages(resultMsgList);
                                CompletionUtils.dispatchSuccess(rCompletion, result);
                            }
                        }).onFailure(new OnFailure() {
                            @Override
                            public void onFailure(com.syroren.im.Error error) {
                                CompletionUtils.dispatchFailure(rCompletion, error);
                            }
                        })));
    }
}
