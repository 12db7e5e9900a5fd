/*
 * Stand-in for the IM (Hummer) proxy server (svc_<area>_cim_<type>_<name>_proxy), which can't be had
 * here: its servant on the access server stand-in (stub.service.AccessServer). One in-memory store
 * keeps each user's tags, private message queue, chat history, chat list and blacklist,
 * and the groups.
 * A P2P message, a revoke, a blacklist change and a group chat message are put into the receivers'
 * queues (an Im.Msg whose content is the request's bytes, as the SDK's parsers read them) and each
 * receiver gets the IMPushMsg push, so that its MQ source pulls (GetMaxAcquiredSeqID, PullMsg,
 * SetMaxAcquiredSeqID). Each group notification goes into the group system queue (SYSTEM_GROUP) for
 * the users it concerns, pushed as IMPushGroupSysMsg; its shared source pulls it
 * (Get/SetMaxAcquiredGroupSeqID per user and group, GetGrpSysMaxSeqId, (Batch)PullGroupSysMsg).
 * The users it knows are those that have called it. GetOssToken hands out
 * a key of the upload store stand-in (stub.oss.ImageStoreStub). The access server stand-in
 * registers it under NAME.
 */
package stub.im;

import com.google.protobuf.ByteString;
import com.google.protobuf.MessageLite;
import com.syroren.im._internals.HMRContext;
import com.syroren.im._internals.proto.BuddyOuterClass;
import com.syroren.im._internals.proto.Chat;
import com.syroren.im._internals.proto.ChatList;
import com.syroren.im._internals.proto.Group;
import com.syroren.im._internals.proto.History;
import com.syroren.im._internals.proto.Im;
import com.syroren.im._internals.proto.Msg;
import com.syroren.im._internals.proto.Pull;
import com.syroren.im._internals.proto.Push;
import com.syroren.im._internals.proto.User;
import com.syroren.im._internals.services.upload.YYaliOSS.GetOssTokenResponse;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.Collection;
import java.util.List;
import java.util.Map;
import java.util.Set;
import java.util.UUID;
import java.util.concurrent.ConcurrentHashMap;

import stub.service.AccessServer;
import stub.oss.ImageStoreStub;

public final class ImProxyServer {
    /** Answer codes of the IM server: no such user, group or message; not allowed. */
    public static final int NOT_FOUND = 4004, NOT_ALLOWED = 4003;
    /** Member roles (the "Role" member property). */
    public static final int ROLE_MEMBER = 0, ROLE_OWNER = 1;
    /** The group whose system queue every client pulls (the SDK's shared source, group 1). */
    public static final long SYSTEM_GROUP = 1;

    /** A failure answer: the response carries its code and text. */
    static final class Refusal extends Exception {
        final int code;

        Refusal(int code, String message) {
            super(message);
            this.code = code;
        }
    }

    static final class Sent {
        final long from, to;
        final long timestamp;

        Sent(long from, long to, long timestamp) {
            this.from = from;
            this.to = to;
            this.timestamp = timestamp;
        }
    }

    static final class SysMsg {
        final Im.Msg msg;
        final Collection<Long> to;

        SysMsg(Im.Msg msg, Collection<Long> to) {
            this.msg = msg;
            this.to = to;
        }
    }

    static final class GroupData {
        final Map<String, String> properties = new ConcurrentHashMap<>();
        final Map<Long, Map<String, String>> members = new ConcurrentHashMap<>();
    }

    private static final Set<Long> users = ConcurrentHashMap.newKeySet();
    private static final Map<Long, List<Im.Msg>> queues = new ConcurrentHashMap<>();
    private static final Map<Long, Long> acquired = new ConcurrentHashMap<>();
    /** The group system queues ("group/topic"): each message with the users it is for. */
    private static final Map<String, List<SysMsg>> groupQueues = new ConcurrentHashMap<>();
    /** What each user took from a group system queue ("uid:group/topic"). */
    private static final Map<String, Long> groupAcquired = new ConcurrentHashMap<>();
    private static final Map<String, List<History.HistoryMsg>> histories = new ConcurrentHashMap<>();
    private static final Map<Long, Map<String, ChatList.ChatStatus>> chats = new ConcurrentHashMap<>();
    private static final Map<Long, Set<Long>> blacklists = new ConcurrentHashMap<>();
    private static final Map<String, Sent> sent = new ConcurrentHashMap<>();
    private static final Map<Long, List<String>> tags = new ConcurrentHashMap<>();
    private static final Map<Long, GroupData> groups = new ConcurrentHashMap<>();
    private static final Map<String, long[]> tokens = new ConcurrentHashMap<>();
    private static long nextGroupId = 1000;
    private static long lastTimestamp;

    private ImProxyServer() {
    }

    /** The servant's name for the app's region ("china", as HMR.open gets it). */
    public static final String NAME = "svc_china_cim_cim_cim_proxy";

    /** Answers one call (the access server routes the servant's calls here). */
    public static byte[] serve(AccessServer.Call call) throws Exception {
        String function = call.function.substring(call.function.lastIndexOf('.') + 1);
        if (call.uid != 0) users.add(call.uid);
        try {
            return handle(call.uid, function, call.data).toByteArray();
        } catch (Refusal refusal) {
            MessageLite.Builder builder = responseBuilder(function);
            builder.getClass().getMethod("setCode", int.class).invoke(builder, refusal.code);
            builder.getClass().getMethod("setMsg", String.class).invoke(builder, refusal.getMessage());
            return builder.build().toByteArray();
        }
    }

    private static MessageLite.Builder responseBuilder(String function) throws Exception {
        if (function.equals("GetOssToken")) return GetOssTokenResponse.newBuilder();
        for (Class<?> outer : Arrays.asList(Chat.class, Group.class, History.class, ChatList.class,
                BuddyOuterClass.class, Msg.class, Pull.class, User.class)) {
            for (Class<?> c : outer.getClasses()) {
                if (c.getSimpleName().equals(function + "Response")) {
                    return (MessageLite.Builder) c.getMethod("newBuilder").invoke(null);
                }
            }
        }
        throw new AccessServer.Fault(AccessServer.NOT_FOUND, "no function " + function);
    }

    private static MessageLite handle(long me, String function, byte[] data) throws Exception {
        switch (function) {
            case "GetQueueConfig": {
                // One queue for each source (a user's private queue, a group's system queue) in the region that
                // this servant serves; none in another region.
                HMRContext.Region region = HMRContext.Region.make(Msg.GetQueueConfigRequest.parseFrom(data).getRegion());
                Msg.GetQueueConfigResponse.Builder b = Msg.GetQueueConfigResponse.newBuilder();
                if (NAME.equals(String.format("svc_%s_cim_%s_%s_proxy", region.area, region.type, region.name))) b.addQueue(region.toString());
                return b.build();
            }
            case "GetMaxSeqId":
                return Pull.GetMaxSeqIdResponse.newBuilder().setMaxSeqId(queue(me).size()).build();
            case "GetMaxAcquiredSeqID":
                return User.GetMaxAcquiredSeqIDResponse.newBuilder().setSeqId(acquired.getOrDefault(me, 0L)).build();
            case "SetMaxAcquiredSeqID":
                acquired.put(me, User.SetMaxAcquiredSeqIDRequest.parseFrom(data).getSeqId());
                return User.SetMaxAcquiredSeqIDResponse.getDefaultInstance();
            case "PullMsg":
                return pull(me, Pull.PullMsgRequest.parseFrom(data));
            case "GetGrpSysMaxSeqId": {
                Pull.GetGrpSysMaxSeqIdRequest req = Pull.GetGrpSysMaxSeqIdRequest.parseFrom(data);
                return Pull.GetGrpSysMaxSeqIdResponse.newBuilder().setMaxSeqId(groupQueue(req.getGroupId(), req.getTopic()).size()).build();
            }
            case "GetMaxAcquiredGroupSeqID": {
                User.GetMaxAcquiredGroupSeqIDRequest req = User.GetMaxAcquiredGroupSeqIDRequest.parseFrom(data);
                return User.GetMaxAcquiredGroupSeqIDResponse.newBuilder()
                        .setSeqId(groupAcquired.getOrDefault(acquiredKey(me, req.getGroupId(), req.getTopic()), 0L)).build();
            }
            case "SetMaxAcquiredGroupSeqID": {
                User.SetMaxAcquiredGroupSeqIDRequest req = User.SetMaxAcquiredGroupSeqIDRequest.parseFrom(data);
                groupAcquired.put(acquiredKey(me, req.getGroupId(), req.getTopic()), req.getSeqId());
                return User.SetMaxAcquiredGroupSeqIDResponse.getDefaultInstance();
            }
            case "BatchSetMaxAcquiredGroupSeqID":
                for (User.BatchSetMaxAcquiredGroupSeqIDRequest.Request r : User.BatchSetMaxAcquiredGroupSeqIDRequest.parseFrom(data).getRequestsList()) {
                    groupAcquired.put(acquiredKey(me, r.getGroupId(), r.getTopic()), r.getSeqId());
                }
                return User.BatchSetMaxAcquiredGroupSeqIDResponse.getDefaultInstance();
            case "PullGroupSysMsg": {
                Pull.PullGroupSysMsgRequest req = Pull.PullGroupSysMsgRequest.parseFrom(data);
                Pull.BatchPullGroupSysMsgResponse.Result r = pullGroup(me, req.getGroupId(), req.getTopic(), req.getExclusiveStartSeqId(), req.getLimit());
                return Pull.PullGroupSysMsgResponse.newBuilder().addAllMsgs(r.getMsgsList()).setHasMore(r.getHasMore()).setMaxSeqId(r.getMaxSeqId()).build();
            }
            case "BatchPullGroupSysMsg": {
                Pull.BatchPullGroupSysMsgResponse.Builder b = Pull.BatchPullGroupSysMsgResponse.newBuilder();
                for (Pull.BatchPullGroupSysMsgRequest.Request r : Pull.BatchPullGroupSysMsgRequest.parseFrom(data).getRequestsList()) {
                    b.addResults(pullGroup(me, r.getGroupId(), r.getTopic(), r.getExclusiveStartSeqId(), r.getLimit()));
                }
                return b.build();
            }
            case "P2PChat":
                return p2pChat(me, Chat.P2PChatRequest.parseFrom(data), data);
            case "AppSessionChat": {
                Chat.AppSessionChatRequest req = Chat.AppSessionChatRequest.parseFrom(data);
                long ts = now();
                Im.ID chat = id(req.getToIdType(), req.getToId());
                record(me, chat, ts, Im.Action.kFanoutAppSessionChat, appSessionAsFanout(me, req));
                sent.put(req.getUuid(), new Sent(me, req.getToId(), ts));
                return Chat.AppSessionChatResponse.newBuilder().setTimestamp(ts).build();
            }
            case "RevokeP2PChat":
                return revoke(me, Chat.RevokeP2PChatRequest.parseFrom(data), data);
            case "ReverseCountChatHistory": {
                History.ReverseCountChatHistoryRequest req = History.ReverseCountChatHistoryRequest.parseFrom(data);
                long end = req.getEndTimestamp() == 0 ? Long.MAX_VALUE : req.getEndTimestamp();
                long count = history(me, id(req.getToIdType(), req.getToId())).stream()
                        .filter(m -> m.getTimestamp() >= req.getBeginTimestamp() && m.getTimestamp() <= end).count();
                return History.ReverseCountChatHistoryResponse.newBuilder().setCount(count).build();
            }
            case "ReverseListChatHistory":
                return listHistory(me, History.ReverseListChatHistoryRequest.parseFrom(data));
            case "GetChatList":
                return ChatList.GetChatListResponse.newBuilder().addAllChatList(chatsOf(me).values()).build();
            case "AddChat": {
                Im.ID chat = ChatList.AddChatRequest.parseFrom(data).getChatId();
                chatsOf(me).putIfAbsent(key(chat), ChatList.ChatStatus.newBuilder().setChatId(chat).build());
                return ChatList.AddChatResponse.getDefaultInstance();
            }
            case "DeleteChat":
                chatsOf(me).remove(key(ChatList.DeleteChatRequest.parseFrom(data).getChatId()));
                return ChatList.DeleteChatResponse.getDefaultInstance();
            case "GetChatAttr":
                return chatAttrs(me, ChatList.GetChatAttrRequest.parseFrom(data));
            case "AddBlacklist": {
                long uid = BuddyOuterClass.AddBlacklistRequest.parseFrom(data).getUid();
                known(uid);
                blacklist(me).add(uid);
                byte[] notify = BuddyOuterClass.NotifyBlacklistAddedRequest.newBuilder()
                        .setInitiateUid(me).setAddedUid(uid).build().toByteArray();
                deliver(Arrays.asList(me, uid), Im.Action.kNotifyBlacklistAddedRequest, notify, now());
                return BuddyOuterClass.AddBlacklistResponse.getDefaultInstance();
            }
            case "RemoveBlacklist": {
                long uid = BuddyOuterClass.RemoveBlacklistRequest.parseFrom(data).getUid();
                if (!blacklist(me).remove(uid)) throw new Refusal(NOT_FOUND, "not in the blacklist");
                byte[] notify = BuddyOuterClass.NotifyBlacklistRemovedRequest.newBuilder()
                        .setInitiateUid(me).setRemovedUid(uid).build().toByteArray();
                deliver(Arrays.asList(me, uid), Im.Action.kNotifyBlacklistRemovedRequest, notify, now());
                return BuddyOuterClass.RemoveBlacklistResponse.getDefaultInstance();
            }
            case "GetBlacklist":
                return BuddyOuterClass.GetBlacklistResponse.newBuilder().addAllUids(blacklist(me)).build();
            case "SetUserTags":
                tags.put(me, User.SetUserTagsRequest.parseFrom(data).getTagsList());
                return User.SetUserTagsResponse.getDefaultInstance();
            case "GetOssToken": {
                ImageStoreStub.Key key = ImageStoreStub.issue();
                return GetOssTokenResponse.newBuilder().setAk(key.getId()).setSk(key.getSecret())
                        .setToken(key.getToken()).setExpiration(key.getExpiry().toString()).build();
            }
            default:
                return GroupServant.handle(me, function, data);
        }
    }

    // ---- messages, queues and history ----

    static synchronized long now() {
        lastTimestamp = Math.max(lastTimestamp + 1, System.currentTimeMillis());
        return lastTimestamp;
    }

    static void known(long uid) throws Refusal {
        if (!users.contains(uid)) throw new Refusal(NOT_FOUND, "unknown user " + uid);
    }

    private static List<Im.Msg> queue(long uid) {
        return queues.computeIfAbsent(uid, k -> new ArrayList<>());
    }

    private static Im.Msg msg(Im.Action action, byte[] content, long timestamp) {
        return Im.Msg.newBuilder().setAction(action.getNumber()).setContent(ByteString.copyFrom(content)).setTimestamp(timestamp).build();
    }

    /** Puts the message into each user's private queue and pushes the new seqId to it. */
    static void deliver(Collection<Long> receivers, Im.Action action, byte[] content, long timestamp) {
        Im.Msg msg = msg(action, content, timestamp);
        for (long uid : receivers) {
            long seqId;
            List<Im.Msg> queue = queue(uid);
            synchronized (queue) {
                queue.add(msg);
                seqId = queue.size();
            }
            AccessServer.get().unicast(uid, "service_api_gateway", "cim.proto.PushService.IMPushMsg",
                    Push.IMPushMsgRequest.newBuilder().setSeqId(seqId).build().toByteArray());
        }
    }

    /** A user's entry in groupAcquired: "uid:group/topic". */
    private static String acquiredKey(long me, long groupId, String topic) {
        return me + ":" + groupId + "/" + topic;
    }

    private static List<SysMsg> groupQueue(long groupId, String topic) {
        return groupQueues.computeIfAbsent(groupId + "/" + topic, k -> new ArrayList<>());
    }

    /**
     * Puts a group notification into the group system queue that every client pulls (SYSTEM_GROUP, no topic),
     * for the given users, and pushes it to them (IMPushGroupSysMsg with its seqId and the one before).
     */
    static void deliverGroupSys(Collection<Long> receivers, Im.Action action, byte[] content, long timestamp) {
        Im.Msg msg = msg(action, content, timestamp);
        List<SysMsg> queue = groupQueue(SYSTEM_GROUP, "");
        long seqId;
        synchronized (queue) {
            queue.add(new SysMsg(msg, new ArrayList<>(receivers)));
            seqId = queue.size();
        }
        byte[] push = Push.IMPushGroupSysMsgRequest.newBuilder().setGroupId(SYSTEM_GROUP).setSeqId(seqId)
                .setPrevSeqId(seqId - 1).setMsg(msg).build().toByteArray();
        for (long uid : receivers) {
            AccessServer.get().unicast(uid, "service_api_gateway", "cim.proto.PushService.IMPushGroupSysMsg", push);
        }
    }

    /** A user's pull from a group system queue: the messages after the start seqId that are for the user. */
    private static Pull.BatchPullGroupSysMsgResponse.Result pullGroup(long me, long groupId, String topic, long start, int limit) {
        List<SysMsg> queue = groupQueue(groupId, topic);
        Pull.BatchPullGroupSysMsgResponse.Result.Builder b = Pull.BatchPullGroupSysMsgResponse.Result.newBuilder()
                .setGroupId(groupId).setTopic(topic);
        synchronized (queue) {
            int from = (int) Math.min(Math.max(start, 0), queue.size());
            int to = Math.min(queue.size(), from + (limit > 0 ? limit : 100));
            for (SysMsg m : queue.subList(from, to)) if (m.to.contains(me)) b.addMsgs(m.msg);
            return b.setHasMore(to < queue.size()).setMaxSeqId(to > from ? to : 0).build();
        }
    }

    private static Pull.PullMsgResponse pull(long me, Pull.PullMsgRequest req) {
        List<Im.Msg> queue = queue(me);
        synchronized (queue) {
            int from = (int) Math.min(Math.max(req.getExclusiveStartSeqId(), 0), queue.size());
            int limit = req.getLimit() > 0 ? req.getLimit() : 100;
            int to = Math.min(queue.size(), from + limit);
            return Pull.PullMsgResponse.newBuilder().addAllMsgs(queue.subList(from, to))
                    .setHasMore(to < queue.size()).setMaxSeqId(to > from ? to : 0).build();
        }
    }

    static Im.ID id(String type, long id) {
        return Im.ID.newBuilder().setIdType(type).setId(id).build();
    }

    private static String key(Im.ID id) {
        return id.getIdType() + "/" + id.getId();
    }

    private static Map<String, ChatList.ChatStatus> chatsOf(long uid) {
        return chats.computeIfAbsent(uid, k -> new ConcurrentHashMap<>());
    }

    private static List<History.HistoryMsg> history(long owner, Im.ID chat) {
        String key = chat.getIdType().equals("user") ? owner + ":" + key(chat) : key(chat);
        return histories.computeIfAbsent(key, k -> new ArrayList<>());
    }

    /** Keeps a message in the owner's history of the chat and puts the chat on the owner's list. */
    static void record(long owner, Im.ID chat, long timestamp, Im.Action action, byte[] content) {
        List<History.HistoryMsg> history = history(owner, chat);
        synchronized (history) {
            history.add(History.HistoryMsg.newBuilder().setContent(ByteString.copyFrom(content))
                    .setTimestamp(timestamp).setActionValue(action.getNumber()).build());
        }
        chatsOf(owner).putIfAbsent(key(chat), ChatList.ChatStatus.newBuilder().setChatId(chat).build());
    }

    private static Set<Long> blacklist(long uid) {
        return blacklists.computeIfAbsent(uid, k -> ConcurrentHashMap.newKeySet());
    }

    private static MessageLite p2pChat(long me, Chat.P2PChatRequest req, byte[] data) throws Refusal {
        long to = req.getToUid();
        known(to);
        if (blacklist(to).contains(me)) throw new Refusal(NOT_ALLOWED, "blocked by " + to);
        long ts = now();
        record(me, id("user", to), ts, Im.Action.kP2PChat, data);
        record(to, id("user", me), ts, Im.Action.kP2PChat, data);
        sent.put(req.getUuid(), new Sent(me, to, ts));
        deliver(Arrays.asList(to), Im.Action.kP2PChat, data, ts);
        return Chat.P2PChatResponse.getDefaultInstance();
    }

    /** An app-session message kept in history in the form that the SDK's fan-out parser reads. */
    private static byte[] appSessionAsFanout(long me, Chat.AppSessionChatRequest req) {
        return Chat.FanoutMPChatRequest.newBuilder().setMsgType(req.getMsgType()).setContent(req.getContent())
                .setFromIdType("user").setFromId(me).setToIdType(req.getToIdType()).setToId(req.getToId())
                .setUuid(req.getUuid()).setExtension(req.getExtension()).putAllExtensions(req.getExtensionsMap())
                .build().toByteArray();
    }

    private static MessageLite revoke(long me, Chat.RevokeP2PChatRequest req, byte[] data) throws Refusal {
        Sent message = sent.get(req.getUuid());
        if (message == null || message.from != me || message.to != req.getToUid()) {
            throw new Refusal(NOT_FOUND, "no message " + req.getUuid());
        }
        sent.remove(req.getUuid());
        unrecord(me, id("user", message.to), message.timestamp);
        unrecord(message.to, id("user", me), message.timestamp);
        deliver(Arrays.asList(message.to), Im.Action.kRevokeP2PChat, data, now());
        return Chat.RevokeP2PChatResponse.getDefaultInstance();
    }

    private static void unrecord(long owner, Im.ID chat, long timestamp) {
        List<History.HistoryMsg> history = history(owner, chat);
        synchronized (history) {
            history.removeIf(m -> m.getTimestamp() == timestamp);
        }
    }

    private static MessageLite listHistory(long me, History.ReverseListChatHistoryRequest req) {
        List<History.HistoryMsg> history = history(me, id(req.getToIdType(), req.getToId()));
        List<History.HistoryMsg> page = new ArrayList<>();
        long before = req.getBeforeTimestamp() == 0 ? Long.MAX_VALUE : req.getBeforeTimestamp();
        int limit = req.getLimit() > 0 ? req.getLimit() : 100;
        boolean more = false;
        synchronized (history) {
            for (int i = history.size() - 1; i >= 0; i--) {
                History.HistoryMsg m = history.get(i);
                if (m.getTimestamp() >= before) continue;
                if (page.size() == limit) {
                    more = true;
                    break;
                }
                page.add(m);
            }
        }
        return History.ReverseListChatHistoryResponse.newBuilder().addAllMsgs(page).setHasMore(more)
                .setNextTimestamp(page.isEmpty() ? 0 : page.get(page.size() - 1).getTimestamp()).build();
    }

    /** Who sent a kept message (the request kept as its content names the sender). */
    private static long sender(History.HistoryMsg m) throws Exception {
        if (m.getActionValue() == Im.Action.kGroupChat_VALUE) return Group.GroupChatRequest.parseFrom(m.getContent()).getFromUid();
        if (m.getActionValue() == Im.Action.kFanoutAppSessionChat_VALUE) return Chat.FanoutMPChatRequest.parseFrom(m.getContent()).getFromId();
        return Chat.P2PChatRequest.parseFrom(m.getContent()).getFromUid();
    }

    private static MessageLite chatAttrs(long me, ChatList.GetChatAttrRequest req) throws Exception {
        ChatList.GetChatAttrResponse.Builder b = ChatList.GetChatAttrResponse.newBuilder();
        for (ChatList.ChatStatus status : req.getChatStatusList()) {
            List<History.HistoryMsg> history = history(me, status.getChatId());
            ChatList.ChatAttr.Builder attr = ChatList.ChatAttr.newBuilder().setChatId(status.getChatId());
            synchronized (history) {
                if (!history.isEmpty()) attr.setLastMsg(history.get(history.size() - 1));
                for (History.HistoryMsg m : history) {
                    if (m.getTimestamp() > status.getLastReadTimestamp() && sender(m) != me) attr.addUnread(String.valueOf(m.getTimestamp()));
                }
            }
            b.addChatAttr(attr);
        }
        return b.build();
    }

    // ---- groups ----

    /** The group functions (Group.proto): members, properties, invitations and group chat. */
    static final class GroupServant {
        static MessageLite handle(long me, String function, byte[] data) throws Exception {
            switch (function) {
                case "CreateGroup": {
                    Group.CreateGroupRequest req = Group.CreateGroupRequest.parseFrom(data);
                    long groupId;
                    synchronized (groups) {
                        groupId = ++nextGroupId;
                    }
                    GroupData group = new GroupData();
                    group.properties.putAll(req.getGroupPropertiesMap());
                    group.properties.put("Type", String.valueOf(req.getGroupType()));
                    group.properties.put("CreateTime", String.valueOf(now()));
                    group.properties.put("Creator", String.valueOf(me));
                    join(group, me, ROLE_OWNER);
                    groups.put(groupId, group);
                    notify(group, Im.Action.kNotifyGroupCreated, Group.NotifyGroupCreated.newBuilder().setGroupId(groupId)
                            .setCreatorUid(me).setGroupType(req.getGroupType())
                            .putAllGroupCustomProperties(req.getGroupPropertiesMap()).build());
                    return Group.CreateGroupResponse.newBuilder().setGroupId(groupId).build();
                }
                case "DismissGroup": {
                    long groupId = Group.DismissGroupRequest.parseFrom(data).getGroupId();
                    GroupData group = owned(me, groupId);
                    groups.remove(groupId);
                    notify(group, Im.Action.kNotifyGroupDismissed, Group.NotifyGroupDismissed.newBuilder()
                            .setGroupId(groupId).setDismissbyUid(me).build());
                    return Group.DismissGroupResponse.getDefaultInstance();
                }
                case "QuitGroup": {
                    long groupId = Group.QuitGroupRequest.parseFrom(data).getGroupId();
                    GroupData group = member(me, groupId);
                    notify(group, Im.Action.kNotifyQuitedGroup, Group.NotifyQuitedGroup.newBuilder()
                            .setGroupId(groupId).setQuitedUid(me).build());
                    group.members.remove(me);
                    return Group.QuitGroupResponse.getDefaultInstance();
                }
                case "InviteToGroup": {
                    Group.InviteToGroupRequest req = Group.InviteToGroupRequest.parseFrom(data);
                    GroupData group = member(me, req.getGroupId());
                    Group.InviteToGroupResponse.Builder b = Group.InviteToGroupResponse.newBuilder();
                    for (long uid : req.getInviteeUidsList()) {
                        if (!users.contains(uid) || group.members.containsKey(uid)) {
                            b.putFailedUids(uid, users.contains(uid) ? NOT_ALLOWED : NOT_FOUND);
                            continue;
                        }
                        b.putApplyingStatusesValue(uid, Group.ApplyingStatus.kWaitApprove_VALUE);
                        Group.NotifyInviteToGroupRequest notify = Group.NotifyInviteToGroupRequest.newBuilder()
                                .setGroupId(req.getGroupId()).setInviterUid(me).addInviteeUids(uid)
                                .setToken(token(req.getGroupId(), me, uid)).putAllExtensions(req.getExtensionsMap()).build();
                        deliverGroupSys(Arrays.asList(uid), Im.Action.kNotifyInviteToGroupRequest, notify.toByteArray(), now());
                    }
                    return b.build();
                }
                case "ProcessInviteToGroup": {
                    Group.ProcessInviteToGroupRequest req = Group.ProcessInviteToGroupRequest.parseFrom(data);
                    GroupData group = answer(req.getToken(), req.getGroupId(), req.getInviterUid(), me);
                    if (req.getAccept()) join(group, me, ROLE_MEMBER);
                    notify(group, Im.Action.kNotifyInviteToGroupResult, Group.NotifyInviteToGroupResult.newBuilder()
                            .setGroupId(req.getGroupId()).setInviterUid(req.getInviterUid()).setInviteeUid(me)
                            .setAccept(req.getAccept()).putAllExtensions(req.getExtensionsMap()).build());
                    return Group.ProcessInviteToGroupResponse.getDefaultInstance();
                }
                case "JoinGroup": {
                    Group.JoinGroupRequest req = Group.JoinGroupRequest.parseFrom(data);
                    GroupData group = group(req.getGroupId());
                    if (group.members.containsKey(me)) throw new Refusal(NOT_ALLOWED, "already a member");
                    long owner = Long.parseLong(group.properties.get("Creator"));
                    Group.NotifyJoinGroupRequest notify = Group.NotifyJoinGroupRequest.newBuilder().setGroupId(req.getGroupId())
                            .setApplierUid(me).setToken(token(req.getGroupId(), owner, me))
                            .putAllExtensions(req.getExtensionsMap()).build();
                    deliverGroupSys(Arrays.asList(owner), Im.Action.kNotifyJoinGroupRequest, notify.toByteArray(), now());
                    return Group.JoinGroupResponse.newBuilder().setApplyingStatus(Group.ApplyingStatus.kWaitApprove).build();
                }
                case "ProcessJoinGroup": {
                    Group.ProcessJoinGroupRequest req = Group.ProcessJoinGroupRequest.parseFrom(data);
                    GroupData group = answer(req.getToken(), req.getGroupId(), me, req.getApplierUid());
                    if (req.getAccept()) join(group, req.getApplierUid(), ROLE_MEMBER);
                    Group.NotifyJoinGroupResult notify = Group.NotifyJoinGroupResult.newBuilder().setGroupId(req.getGroupId())
                            .setApplierUid(req.getApplierUid()).setApproverUid(me).setAccept(req.getAccept())
                            .putAllExtensions(req.getExtensionsMap()).build();
                    List<Long> to = new ArrayList<>(group.members.keySet());
                    if (!to.contains(req.getApplierUid())) to.add(req.getApplierUid());
                    deliverGroupSys(to, Im.Action.kNotifyJoinGroupResult, notify.toByteArray(), now());
                    return Group.ProcessJoinGroupResponse.getDefaultInstance();
                }
                case "AddGroupMembers": {
                    Group.AddGroupMembersRequest req = Group.AddGroupMembersRequest.parseFrom(data);
                    GroupData group = member(me, req.getGroupId());
                    Group.AddGroupMembersResponse.Builder b = Group.AddGroupMembersResponse.newBuilder();
                    List<Long> added = new ArrayList<>();
                    for (long uid : req.getUidsList()) {
                        if (!users.contains(uid)) b.putFailedUids(uid, NOT_FOUND);
                        else if (group.members.containsKey(uid)) b.putFailedUids(uid, NOT_ALLOWED);
                        else added.add(uid);
                    }
                    for (long uid : added) join(group, uid, ROLE_MEMBER);
                    if (!added.isEmpty()) {
                        notify(group, Im.Action.kNotifyAddGroupMembersResult, Group.NotifyAddGroupMembersResult.newBuilder()
                                .setGroupId(req.getGroupId()).setInitiatorUid(me).addAllAddedUids(added).build());
                    }
                    return b.build();
                }
                case "RemoveGroupMembers": {
                    Group.RemoveGroupMembersRequest req = Group.RemoveGroupMembersRequest.parseFrom(data);
                    GroupData group = owned(me, req.getGroupId());
                    Group.RemoveGroupMembersResponse.Builder b = Group.RemoveGroupMembersResponse.newBuilder();
                    List<Long> removed = new ArrayList<>();
                    for (long uid : req.getUidsList()) {
                        if (group.members.containsKey(uid) && uid != me) removed.add(uid);
                        else b.putFailedUids(uid, group.members.containsKey(uid) ? NOT_ALLOWED : NOT_FOUND);
                    }
                    if (!removed.isEmpty()) {
                        notify(group, Im.Action.kNotifyRemoveGroupMembersResult, Group.NotifyRemoveGroupMembersResult.newBuilder()
                                .setGroupId(req.getGroupId()).setInitiatorUid(me).addAllRemovedUids(removed).build());
                    }
                    for (long uid : removed) group.members.remove(uid);
                    return b.build();
                }
                case "GetGroupList": {
                    Group.GetGroupListRequest req = Group.GetGroupListRequest.parseFrom(data);
                    Group.GetGroupListResponse.Builder b = Group.GetGroupListResponse.newBuilder();
                    List<Long> found = new ArrayList<>();
                    for (long groupId : req.getGroupIdsList()) {
                        if (groups.containsKey(groupId)) found.add(groupId);
                        else b.putFailedGroups(groupId, NOT_FOUND);
                    }
                    return b.setGroupList(groupList(found, req.getGroupPropertyKeysList())).build();
                }
                case "QueryGroupList": {
                    Group.QueryGroupListRequest req = Group.QueryGroupListRequest.parseFrom(data);
                    long uid = req.getUid() != 0 ? req.getUid() : me;
                    List<Long> found = new ArrayList<>();
                    for (Map.Entry<Long, GroupData> e : groups.entrySet()) {
                        Map<String, String> m = e.getValue().members.get(uid);
                        if (m == null) continue;
                        if (req.getFilter().getRolesCount() > 0 && !req.getFilter().getRolesList().contains(m.get("Role"))) continue;
                        if (req.getFilter().getGroupTypesCount() > 0 && !req.getFilter().getGroupTypesList()
                                .contains(Integer.valueOf(e.getValue().properties.get("Type")))) continue;
                        found.add(e.getKey());
                    }
                    return Group.QueryGroupListResponse.newBuilder().setGroupList(groupList(found, req.getGroupPropertyKeysList())).build();
                }
                case "GetGroupMembers": {
                    Group.GetGroupMembersRequest req = Group.GetGroupMembersRequest.parseFrom(data);
                    GroupData group = member(me, req.getGroupId());
                    Group.GetGroupMembersResponse.Builder b = Group.GetGroupMembersResponse.newBuilder();
                    List<Long> found = new ArrayList<>();
                    for (long uid : req.getUidsList()) {
                        if (group.members.containsKey(uid)) found.add(uid);
                        else b.putFailedMembers(uid, NOT_FOUND);
                    }
                    return b.setGroupMembers(members(group, found, req.getMemberPropertyKeysList())).build();
                }
                case "QueryGroupMembers": {
                    Group.QueryGroupMembersRequest req = Group.QueryGroupMembersRequest.parseFrom(data);
                    GroupData group = member(me, req.getGroupId());
                    List<Long> found = new ArrayList<>();
                    for (Map.Entry<Long, Map<String, String>> e : group.members.entrySet()) {
                        if (req.getFilter().getRolesCount() > 0 && !req.getFilter().getRolesList().contains(e.getValue().get("Role"))) continue;
                        if (req.getFilter().getIsBanned().equals("yes")) continue;
                        found.add(e.getKey());
                    }
                    return Group.QueryGroupMembersResponse.newBuilder()
                            .setGroupMembers(members(group, found, req.getMemberPropertyKeysList())).build();
                }
                case "SetGroupProperties": {
                    Group.SetGroupPropertiesRequest req = Group.SetGroupPropertiesRequest.parseFrom(data);
                    GroupData group = member(me, req.getGroupId());
                    group.properties.putAll(req.getGroupPropertiesMap());
                    notify(group, Im.Action.kNotifyGroupPropertiesUpdated, Group.NotifyGroupPropertiesUpdated.newBuilder()
                            .setGroupId(req.getGroupId()).putAllGroupProperties(req.getGroupPropertiesMap()).build());
                    return Group.SetGroupPropertiesResponse.getDefaultInstance();
                }
                case "DelGroupProperties": {
                    Group.DelGroupPropertiesRequest req = Group.DelGroupPropertiesRequest.parseFrom(data);
                    GroupData group = member(me, req.getGroupId());
                    group.properties.keySet().removeAll(req.getGroupPropertyKeysList());
                    notify(group, Im.Action.kNotifyGroupPropertiesDeleted, Group.NotifyGroupPropertiesDeleted.newBuilder()
                            .setGroupId(req.getGroupId()).addAllGroupPropertyKeys(req.getGroupPropertyKeysList()).build());
                    return Group.DelGroupPropertiesResponse.getDefaultInstance();
                }
                case "SetGroupMemberProperties": {
                    Group.SetGroupMemberPropertiesRequest req = Group.SetGroupMemberPropertiesRequest.parseFrom(data);
                    GroupData group = member(me, req.getGroupId());
                    Map<String, String> target = group.members.get(req.getUid());
                    if (target == null) throw new Refusal(NOT_FOUND, "not a member: " + req.getUid());
                    target.putAll(req.getMemberPropertiesMap());
                    notify(group, Im.Action.kNotifyGroupMemberPropertiesUpdated, Group.NotifyGroupMemberPropertiesUpdated.newBuilder()
                            .setGroupId(req.getGroupId()).setUid(req.getUid()).putAllMemberProperties(req.getMemberPropertiesMap()).build());
                    return Group.SetGroupMemberPropertiesResponse.getDefaultInstance();
                }
                case "DelGroupMemberProperties": {
                    Group.DelGroupMemberPropertiesRequest req = Group.DelGroupMemberPropertiesRequest.parseFrom(data);
                    GroupData group = member(me, req.getGroupId());
                    Map<String, String> target = group.members.get(req.getUid());
                    if (target == null) throw new Refusal(NOT_FOUND, "not a member: " + req.getUid());
                    target.keySet().removeAll(req.getMemberPropertyKeysList());
                    notify(group, Im.Action.kNotifyGroupMemberPropertiesDeleted, Group.NotifyGroupMemberPropertiesDeleted.newBuilder()
                            .setGroupId(req.getGroupId()).setUid(req.getUid()).addAllMemberPropertyKeys(req.getMemberPropertyKeysList()).build());
                    return Group.DelGroupMemberPropertiesResponse.getDefaultInstance();
                }
                case "GroupChat": {
                    Group.GroupChatRequest req = Group.GroupChatRequest.parseFrom(data);
                    GroupData group = member(me, req.getGroupId());
                    long ts = now();
                    record(me, id("group", req.getGroupId()), ts, Im.Action.kGroupChat, data);
                    List<Long> others = new ArrayList<>(group.members.keySet());
                    others.remove(me);
                    deliver(others, Im.Action.kGroupChat, data, ts);
                    return Group.GroupChatResponse.newBuilder().setTimestamp(ts).build();
                }
                default:
                    throw new AccessServer.Fault(AccessServer.NOT_FOUND, "no function " + function);
            }
        }

        private static GroupData group(long groupId) throws Refusal {
            GroupData group = groups.get(groupId);
            if (group == null) throw new Refusal(NOT_FOUND, "no group " + groupId);
            return group;
        }

        private static GroupData member(long uid, long groupId) throws Refusal {
            GroupData group = group(groupId);
            if (!group.members.containsKey(uid)) throw new Refusal(NOT_ALLOWED, uid + " is not a member of " + groupId);
            return group;
        }

        private static GroupData owned(long uid, long groupId) throws Refusal {
            GroupData group = member(uid, groupId);
            if (!String.valueOf(ROLE_OWNER).equals(group.members.get(uid).get("Role"))) {
                throw new Refusal(NOT_ALLOWED, uid + " does not own " + groupId);
            }
            return group;
        }

        private static void join(GroupData group, long uid, int role) {
            Map<String, String> member = new ConcurrentHashMap<>();
            member.put("Role", String.valueOf(role));
            member.put("JoinTime", String.valueOf(now()));
            group.members.put(uid, member);
        }

        private static void notify(GroupData group, Im.Action action, MessageLite notify) {
            deliverGroupSys(group.members.keySet(), action, notify.toByteArray(), now());
        }

        /** A one-time token for answering an invitation (inviter, invitee) or a join request (owner, applicant). */
        private static ByteString token(long groupId, long asker, long subject) {
            String token = UUID.randomUUID().toString();
            tokens.put(token, new long[]{groupId, asker, subject});
            return ByteString.copyFromUtf8(token);
        }

        private static GroupData answer(ByteString token, long groupId, long asker, long subject) throws Refusal {
            long[] t = tokens.remove(token.toStringUtf8());
            if (t == null || t[0] != groupId || t[1] != asker || t[2] != subject) throw new Refusal(NOT_ALLOWED, "invalid token");
            return group(groupId);
        }

        private static Group.GroupList groupList(List<Long> ids, List<String> keys) {
            Group.GroupList.Builder b = Group.GroupList.newBuilder();
            List<String> names = new ArrayList<>(keys);
            if (names.isEmpty()) {
                for (long id : ids) {
                    for (String k : groups.get(id).properties.keySet()) if (!names.contains(k)) names.add(k);
                }
                names.add("MemberCount");
            }
            b.addAllGroupPropertyKeys(names);
            for (long id : ids) {
                GroupData group = groups.get(id);
                Group.GroupList.Item.Builder item = Group.GroupList.Item.newBuilder().setGroupId(id);
                for (String k : names) {
                    String v = k.equals("MemberCount") ? String.valueOf(group.members.size()) : group.properties.get(k);
                    item.addGroupPropertyValues(Group.StringValue.newBuilder().setValue(v == null ? "" : v));
                }
                b.addItems(item);
            }
            return b.build();
        }

        private static Group.GroupMembers members(GroupData group, List<Long> uids, List<String> keys) {
            Group.GroupMembers.Builder b = Group.GroupMembers.newBuilder();
            List<String> names = new ArrayList<>(keys);
            if (names.isEmpty()) {
                for (long uid : uids) {
                    for (String k : group.members.get(uid).keySet()) if (!names.contains(k)) names.add(k);
                }
            }
            b.addAllMemberPropertyKeys(names);
            for (long uid : uids) {
                Map<String, String> props = group.members.get(uid);
                Group.GroupMembers.Item.Builder item = Group.GroupMembers.Item.newBuilder().setUid(uid);
                for (String k : names) {
                    String v = props.get(k);
                    item.addMemberPropertyValues(Group.StringValue.newBuilder().setValue(v == null ? "" : v));
                }
                b.addItems(item);
            }
            return b.build();
        }
    }
}
