/*
 * Implements the group service: each group request first checks that the SDK is Opened with a
 * non-anonymous current user, logs the call, wraps the caller's completion and runs a matching RPC
 * object on the Channel service. Failed checks settle the completion at once and no RPC is
 * created. initService must run to hook into ChatServiceImpl: outgoing user-to-group messages
 * become RPCSendGroupMessage, and incoming messages are first tried as group notifications, which
 * are posted on the main dispatch queue to a static listener set shared by all instances.
 * Answering join or invite requests also needs a token read from preferences under a key built by
 * GroupUtils.
 */
package com.syroren.im._internals.groupsvc;

import android.content.SharedPreferences;
import android.text.TextUtils;

import androidx.annotation.NonNull;

import com.syroren.im.Error;
import com.syroren.im.HMR;
import com.syroren.im._internals.PrefStorage;
import com.syroren.im._internals.chatsvc.ChatServiceImpl;
import com.syroren.im._internals.groupsvc.notify.GroupNotify;
import com.syroren.im._internals.groupsvc.rpc.RPCAddGroupMembers;
import com.syroren.im._internals.groupsvc.rpc.RPCCreateGroup;
import com.syroren.im._internals.groupsvc.rpc.RPCDelGroupMemberProperty;
import com.syroren.im._internals.groupsvc.rpc.RPCDelGroupProperty;
import com.syroren.im._internals.groupsvc.rpc.RPCDismissGroup;
import com.syroren.im._internals.groupsvc.rpc.RPCGetGroupList;
import com.syroren.im._internals.groupsvc.rpc.RPCGetGroupMembers;
import com.syroren.im._internals.groupsvc.rpc.RPCInviteToGroup;
import com.syroren.im._internals.groupsvc.rpc.RPCJoinGroup;
import com.syroren.im._internals.groupsvc.rpc.RPCProcessInviteToGroup;
import com.syroren.im._internals.groupsvc.rpc.RPCProcessJoinGroup;
import com.syroren.im._internals.groupsvc.rpc.RPCQueryGroupList;
import com.syroren.im._internals.groupsvc.rpc.RPCQueryGroupMembers;
import com.syroren.im._internals.groupsvc.rpc.RPCQuitGroup;
import com.syroren.im._internals.groupsvc.rpc.RPCRemoveGroupMembers;
import com.syroren.im._internals.groupsvc.rpc.RPCSendGroupMessage;
import com.syroren.im._internals.groupsvc.rpc.RPCSetGroupMemberProperties;
import com.syroren.im._internals.groupsvc.rpc.RPCSetGroupProperties;
import com.syroren.im._internals.log.Log;
import com.syroren.im._internals.log.trace.Trace;
import com.syroren.im._internals.mq.Source;
import com.syroren.im._internals.proto.Im;
import com.syroren.im._internals.shared.DispatchQueue;
import com.syroren.im._internals.shared.ServiceProvider;
import com.syroren.im.model.chat.Message;
import com.syroren.im.model.chat.group.GroupBannedStatusFilter;
import com.syroren.im.model.chat.group.GroupFilter;
import com.syroren.im.model.chat.group.GroupInfo;
import com.syroren.im.model.chat.group.GroupMemberInfo;
import com.syroren.im.model.chat.group.GroupMemberPropertyKeys;
import com.syroren.im.model.chat.group.GroupMemberPropertySetter;
import com.syroren.im.model.chat.group.GroupPropertyKeys;
import com.syroren.im.model.chat.group.GroupPropertySetter;
import com.syroren.im.model.chat.group.GroupRoleFilter;
import com.syroren.im.model.chat.group.GroupTypeFilter;
import com.syroren.im.model.completion.CompletionUtils;
import com.syroren.im.model.completion.RichCompletion;
import com.syroren.im.model.completion.RichCompletionArg;
import com.syroren.im.model.completion.RichCompletionArgs;
import com.syroren.im.model.id.Group;
import com.syroren.im.model.id.User;
import com.syroren.im.service.Channel;
import com.syroren.im.service.GroupService;
import com.syroren.im.service.MQService;

import java.util.Collections;
import java.util.HashSet;
import java.util.List;
import java.util.Map;
import java.util.Set;

public final class GroupServiceImp implements GroupService, ServiceProvider.Service {
    public static final String TAG = "GroupService";

    /**
     * Static, so every instance and the static notifyGroup share one registry; the synchronized
     * wrapper serializes add and remove from any thread, but iterating it still requires holding
     * its monitor, which notifyGroup does only while copying.
     */
    public static final Set<GroupListener> groupListeners = Collections.synchronizedSet(new HashSet<GroupListener>());

    /**
     * Returns at once; the listener set is read when the main queue runs the task, so a listener
     * added after this call but before the task runs is still notified.
     */
    public static void notifyGroup(@NonNull final GroupNotify notify) {
        DispatchQueue.main.async(new Runnable() {
            @Override
            public void run() {
                // The logged size is read outside the lock, before the copy, so it can differ from
                // the number of listeners actually called if the set changes in between.
                Log.i(TAG, Trace.method("notifyGroup").info("name", notify.getClass().getSimpleName()).info("size", groupListeners.size()));
                // Copy under the set's lock, then call listeners outside it, so callbacks never
                // run while holding the lock and a listener may add or remove listeners inside
                // receivedNotify without a ConcurrentModificationException.
                Set<GroupListener> snapshot;
                synchronized (groupListeners) {
                    snapshot = new HashSet<>(groupListeners);
                }
                for (GroupListener listener : snapshot) {
                    listener.receivedNotify(notify);
                }
            }
        });
    }

    /**
     * MQService is reported both as a static and as a planting dependency, Channel as an inherent
     * dynamic one; Channel is the service every group request below runs its RPC on.
     */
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

    /**
     * Registering the chat extensions is the only setup work; openService just reports success,
     * and closeService does nothing, so the extensions stay registered after close.
     */
    @Override
    public void initService() {
        registerChatServiceExtensions();
    }

    @Override
    public void openService(@NonNull RichCompletion completion) {
        CompletionUtils.dispatchSuccess(completion);
    }

    @Override
    public void closeService() {

    }

    public static void registerChatServiceExtensions() {
        // Claims a message only when the sender is a User and the receiver a Group, and returns
        // null otherwise so this extension builds no RPC for it.
        ChatServiceImpl.registerSendingExtension(new ChatServiceImpl.SendingExtension() {
            @Override
            public Channel.RPC makeSendingRPC(Message msg, RichCompletion cb) {
                if (msg.getSender() instanceof User && msg.getReceiver() instanceof Group) {
                    return new RPCSendGroupMessage(msg, cb);
                }
                return null;
            }
        });

        ChatServiceImpl.registerParserExtension(new ChatServiceImpl.ParserExtension() {
            @Override
            public Message parseMessage(Im.Msg msg, Source source) {
                // Notification parsing is tried first: a message carrying group notify content is
                // handed to listeners and yields null, so it is not returned as a chat message;
                // only otherwise is it parsed as group message content.
                GroupNotify notify = GroupMessageParser.parseNotifyContent(msg);
                if (notify != null) {
                    notifyGroup(notify);
                    return null;
                }
                return GroupMessageParser.parseMessageContent(msg);
            }

            @Override
            public Message parseMessage(String uuid, String eventType, byte[] eventData) {
                return null;
            }

            @Override
            public String toString() {
                return TAG;
            }
        });
    }

    @Override
    public void createGroup(int type,
                            @NonNull GroupPropertySetter properties,
                            HMR.CompletionArg<Group> completion) {
        // The completion is wrapped before the state check so the early failure goes through the
        // same wrapper that is handed to the RPC on success.
        RichCompletionArg<Group> richCompletion = new RichCompletionArg<>(completion);
        // Same gate as every group request below: not Opened, or an anonymous current user, fails
        // the completion with 1011 "User not login" and returns before logging or building an RPC.
        if (HMR.getState() != HMR.State.Opened || HMR.getMe().isAnonymous()) {
            CompletionUtils.dispatchFailure(richCompletion, new Error(1011, "User not login"));
            return;
        }

        Log.i(TAG, Trace.method("createGroup").info("type", type));
        // The property map is taken from the setter now, at request time; later changes to the
        // setter do not reach this request.
        HMR.getService(Channel.class).run(new RPCCreateGroup(type, properties.getProperties(), richCompletion));
    }

    @Override
    public void dismissGroup(@NonNull Group group, HMR.Completion completion) {
        RichCompletion richCompletion = new RichCompletion(completion);
        if (HMR.getState() != HMR.State.Opened || HMR.getMe().isAnonymous()) {
            CompletionUtils.dispatchFailure(richCompletion, new Error(1011, "User not login"));
            return;
        }

        Log.i(TAG, Trace.method("dismissGroup").info("groupId", group.getId()));
        HMR.getService(Channel.class).run(new RPCDismissGroup(group.getId(), richCompletion));
    }

    @Override
    public void fetchGroupList(@NonNull List<Group> groups,
                               GroupPropertyKeys keys,
                               HMR.CompletionArgs<List<GroupInfo>, Map<Group, Error>> completion) {
        RichCompletionArgs<List<GroupInfo>, Map<Group, Error>> cb = new RichCompletionArgs<>(completion);
        if (HMR.getState() != HMR.State.Opened || HMR.getMe().isAnonymous()) {
            CompletionUtils.dispatchFailure(cb, new Error(1011, "User not login"));
            return;
        }

        Log.i(TAG, Trace.method("fetchGroupList").info("groups size", groups.size()));
        // A null keys object is forwarded as a null key list, not an empty one; how that is
        // encoded is left to RPCGetGroupList.
        HMR.getService(Channel.class).run(new RPCGetGroupList(groups, keys == null ? null : keys.getKeys(), cb));
    }

    @Override
    public void joinGroup(@NonNull Group group, Map<String, String> extra, HMR.CompletionArg<ApplyingStatus> completion) {
        RichCompletionArg<ApplyingStatus> cb = new RichCompletionArg<>(completion);
        if (HMR.getState() != HMR.State.Opened || HMR.getMe().isAnonymous()) {
            CompletionUtils.dispatchFailure(cb, new Error(1011, "User not login"));
            return;
        }

        Log.i(TAG, Trace.method("joinGroup").info("groupId", group.getId()));
        // extra may be null and is forwarded unchanged; the completion's argument is an
        // ApplyingStatus.
        HMR.getService(Channel.class).run(new RPCJoinGroup(group.getId(), extra, cb));
    }

    @Override
    public void inviteToGroup(@NonNull Group group,
                              @NonNull Set<User> invitees,
                              Map<String, String> extra,
                              HMR.CompletionArgs<Map<User, ApplyingStatus>, Map<User, Error>> completion) {
        RichCompletionArgs<Map<User, ApplyingStatus>, Map<User, Error>>
                cb = new RichCompletionArgs<>(completion);
        if (HMR.getState() != HMR.State.Opened || HMR.getMe().isAnonymous()) {
            CompletionUtils.dispatchFailure(cb, new Error(1011, "User not login"));
            return;
        }

        Log.i(TAG, Trace.method("inviteToGroup")
                .info("groupId", group.getId())
                .info("invitees size", invitees.size()));
        // The completion carries two maps keyed by user, one of statuses and one of errors.
        HMR.getService(Channel.class).run(new RPCInviteToGroup(group.getId(), invitees, extra, cb));
    }

    @Override
    public void processJoinGroup(@NonNull final Group group,
                                 boolean accept,
                                 @NonNull final User ofUser,
                                 Map<String, String> extra,
                                 HMR.Completion completion) {

        RichCompletion cb = new RichCompletion(completion);
        if (HMR.getState() != HMR.State.Opened || HMR.getMe().isAnonymous()) {
            CompletionUtils.dispatchFailure(cb, new Error(1011, "User not login"));
            return;
        }

        Log.i(TAG, Trace.method("processJoinGroup")
                .info("groupId", group.getId())
                .info("ofUser", ofUser.getId())
                .info("isAccept", accept ? "Accept" : "Reject"));

        // Answering a join request needs the token stored under a key built from the group and
        // applicant ids; for group 42 and user 7 the key is
        // "Join_StorageKeyGroupTokenPrefix_42_7".
        String token = PrefStorage.storage().execute(new PrefStorage.Query<String>() {
            @Override
            public String run(SharedPreferences sp) {
                // Missing preferences and an empty stored value both become null, so the single
                // emptiness check below covers both cases.
                if (sp == null) {
                    return null;
                }
                String token = sp.getString(GroupUtils.generateJoinGroupNotifyPreKey(group, ofUser), "");
                if (TextUtils.isEmpty(token)) {
                    return null;
                }
                return token;
            }

        });

        // Without a stored token the request fails with 1002 "Invalid token!" and no RPC runs; the
        // state gate above has already passed at this point.
        if (TextUtils.isEmpty(token)) {
            Log.e(TAG, Trace.method("processJoinGroup").info("token exception: ", token));
            CompletionUtils.dispatchFailure(cb, new Error(1002, "Invalid token!"));
            return;
        }

        // Here accept comes before ofUser in the RPC's arguments; RPCProcessInviteToGroup takes
        // them in the opposite order.
        HMR.getService(Channel.class).run(new RPCProcessJoinGroup(group.getId(), accept, ofUser, token, extra, cb));
    }

    @Override
    public void processInviteToGroup(@NonNull final Group group,
                                     boolean accept,
                                     @NonNull final User ofUser,
                                     Map<String, String> extra,
                                     HMR.Completion completion) {

        RichCompletion cb = new RichCompletion(completion);
        if (HMR.getState() != HMR.State.Opened || HMR.getMe().isAnonymous()) {
            CompletionUtils.dispatchFailure(cb, new Error(1011, "User not login"));
            return;
        }

        Log.i(TAG, Trace.method("processInviteToGroup")
                .info("groupId", group.getId())
                .info("ofUser", ofUser.getId())
                .info("isAccept", accept ? "Accept" : "Reject"));

        // Same lookup as for join requests but under the Invite_ key, so join and invite tokens
        // for the same group and user never overwrite each other; group 42 and user 7 give
        // "Invite_StorageKeyGroupTokenPrefix_42_7".
        String token = PrefStorage.storage().execute(new PrefStorage.Query<String>() {
            @Override
            public String run(SharedPreferences sp) {
                if (sp == null) {
                    return null;
                }
                String token = sp.getString(GroupUtils.generateInviteGroupNotifyPreKey(group, ofUser), "");
                if (TextUtils.isEmpty(token)) {
                    return null;
                }
                return token;
            }

        });

        if (TextUtils.isEmpty(token)) {
            Log.e(TAG, Trace.method("processInviteToGroup").info("token exception: ", token));
            CompletionUtils.dispatchFailure(cb, new Error(1002, "Invalid token!"));
            return;
        }

        // Argument order is ofUser then accept, reversed from RPCProcessJoinGroup.
        HMR.getService(Channel.class).run(new RPCProcessInviteToGroup(group.getId(), ofUser, accept, token, extra, cb));
    }

    @Override
    public void quitGroup(@NonNull Group group, HMR.Completion completion) {
        RichCompletion cb = new RichCompletion(completion);
        if (HMR.getState() != HMR.State.Opened || HMR.getMe().isAnonymous()) {
            CompletionUtils.dispatchFailure(cb, new Error(1011, "User not login"));
            return;
        }

        Log.i(TAG, Trace.method("quitGroup").info("groupId", group.getId()));
        HMR.getService(Channel.class).run(new RPCQuitGroup(group.getId(), cb));
    }

    @Override
    public void setGroupProperties(@NonNull Group group,
                                   @NonNull GroupPropertySetter properties,
                                   HMR.Completion completion) {
        RichCompletion cb = new RichCompletion(completion);
        if (HMR.getState() != HMR.State.Opened || HMR.getMe().isAnonymous()) {
            CompletionUtils.dispatchFailure(cb, new Error(1011, "User not login"));
            return;
        }

        Log.i(TAG, Trace.method("setGroupProperties").info("groupId", group.getId()));
        // Only the group id is logged; the property map from the setter goes straight to the RPC.
        HMR.getService(Channel.class).run(new RPCSetGroupProperties(group.getId(), properties.getProperties(), cb));
    }

    @Override
    public void delGroupProperties(@NonNull Group group,
                                   @NonNull GroupPropertyKeys keys,
                                   HMR.Completion completion) {
        RichCompletion cb = new RichCompletion(completion);
        if (HMR.getState() != HMR.State.Opened || HMR.getMe().isAnonymous()) {
            CompletionUtils.dispatchFailure(cb, new Error(1011, "User not login"));
            return;
        }

        // keys.getKeys() is read for the log before the RPC, so keys must be non-null here, unlike
        // the fetch and query methods that accept a null keys object.
        Log.i(TAG, Trace.method("delGroupProperties")
                .info("groupId", group.getId())
                .info("key size", keys.getKeys().size()));
        HMR.getService(Channel.class).run(new RPCDelGroupProperty(group.getId(), keys.getKeys(), cb));
    }

    @Override
    public void addGroupMembers(@NonNull Group group, @NonNull Set<User> pullees,
                                HMR.CompletionArg<Map<User, Error>> completion) {
        RichCompletionArg<Map<User, Error>> cb = new RichCompletionArg<>(completion);
        if (HMR.getState() != HMR.State.Opened || HMR.getMe().isAnonymous()) {
            CompletionUtils.dispatchFailure(cb, new Error(1011, "User not login"));
            return;
        }

        Log.i(TAG, Trace.method("addGroupMembers")
                .info("groupId", group.getId())
                .info("pullee size", pullees.size()));
        // The completion's argument is a map from user to Error.
        HMR.getService(Channel.class).run(new RPCAddGroupMembers(group.getId(), pullees, cb));
    }

    @Override
    public void removeGroupMembers(@NonNull Group group, @NonNull Set<User> users,
                                   HMR.CompletionArg<Map<User, Error>> completion) {
        RichCompletionArg<Map<User, Error>> cb = new RichCompletionArg<>(completion);
        if (HMR.getState() != HMR.State.Opened || HMR.getMe().isAnonymous()) {
            CompletionUtils.dispatchFailure(cb, new Error(1011, "User not login"));
            return;
        }

        Log.i(TAG, Trace.method("removeGroupMembers")
                .info("groupId", group.getId())
                .info("users size", users.size()));
        HMR.getService(Channel.class).run(new RPCRemoveGroupMembers(group.getId(), users, cb));
    }

    @Override
    public void setGroupMemberProperties(@NonNull Group group,
                                         @NonNull User user,
                                         @NonNull GroupMemberPropertySetter properties,
                                         HMR.Completion completion) {
        RichCompletion cb = new RichCompletion(completion);
        if (HMR.getState() != HMR.State.Opened || HMR.getMe().isAnonymous()) {
            CompletionUtils.dispatchFailure(cb, new Error(1011, "User not login"));
            return;
        }

        Log.i(TAG, Trace.method("setGroupMemberProperties")
                .info("groupId", group.getId()));
        // Only the group id is logged; the target user and the setter's property map go to the
        // RPC.
        HMR.getService(Channel.class).run(new RPCSetGroupMemberProperties(group.getId(), user, properties.getProperties(), cb));
    }

    @Override
    public void delGroupMemberProperties(@NonNull Group group,
                                         @NonNull User user,
                                         @NonNull GroupMemberPropertyKeys keys,
                                         HMR.Completion completion) {
        RichCompletion cb = new RichCompletion(completion);
        if (HMR.getState() != HMR.State.Opened || HMR.getMe().isAnonymous()) {
            CompletionUtils.dispatchFailure(cb, new Error(1011, "User not login"));
            return;
        }

        Log.i(TAG, Trace.method("delGroupMemberProperties")
                .info("groupId", group.getId())
                .info("key size", keys.getKeys().size()));
        // keys must be non-null because its size is logged before the RPC is built.
        HMR.getService(Channel.class).run(new RPCDelGroupMemberProperty(group.getId(), user, keys.getKeys(), cb));
    }

    @Override
    public void queryGroupList(@NonNull User user,
                               GroupFilter filter,
                               GroupPropertyKeys keys,
                               HMR.CompletionArgs<List<GroupInfo>, Map<Group, Error>> completion) {
        RichCompletionArgs<List<GroupInfo>, Map<Group, Error>> cb = new RichCompletionArgs<>(completion);
        if (HMR.getState() != HMR.State.Opened || HMR.getMe().isAnonymous()) {
            CompletionUtils.dispatchFailure(cb, new Error(1011, "User not login"));
            return;
        }

        // Group lists accept only role or type filters; a null filter passes through, and any
        // other GroupFilter subclass fails with 1002 "Invalid filter" before any RPC is created.
        if (filter != null && !(filter instanceof GroupRoleFilter) && !(filter instanceof GroupTypeFilter)) {
            Log.i(TAG, Trace.method("queryGroupList").info("Filter", filter.getClass().getName()));
            CompletionUtils.dispatchFailure(cb, new Error(1002, "Invalid filter"));
            return;
        }

        Log.i(TAG, Trace.method("queryGroupList"));
        HMR.getService(Channel.class).run(new RPCQueryGroupList(user, filter, keys == null ? null : keys.getKeys(), cb));
    }

    @Override
    public void fetchGroupMembers(@NonNull Group group,
                                  @NonNull List<User> members,
                                  GroupMemberPropertyKeys keys,
                                  HMR.CompletionArgs<List<GroupMemberInfo>, Map<User, Error>> completion) {
        RichCompletionArgs<List<GroupMemberInfo>, Map<User, Error>> cb = new RichCompletionArgs<>(completion);
        if (HMR.getState() != HMR.State.Opened || HMR.getMe().isAnonymous()) {
            CompletionUtils.dispatchFailure(cb, new Error(1011, "User not login"));
            return;
        }

        Log.i(TAG, Trace.method("fetchGroupMembers").info("user size", members.size()));
        // Unlike the group-level calls, the member RPCs take the Group object itself rather than
        // its id, and a null keys object becomes a null key list.
        HMR.getService(Channel.class).run(new RPCGetGroupMembers(group, members, keys == null ? null : keys.getKeys(), cb));
    }

    @Override
    public void queryGroupMembers(@NonNull Group group,
                                  GroupFilter filter,
                                  GroupMemberPropertyKeys keys,
                                  HMR.CompletionArgs<List<GroupMemberInfo>, Map<User, Error>> completion) {
        RichCompletionArgs<List<GroupMemberInfo>, Map<User, Error>>
                cb = new RichCompletionArgs<>(completion);
        if (HMR.getState() != HMR.State.Opened || HMR.getMe().isAnonymous()) {
            CompletionUtils.dispatchFailure(cb, new Error(1011, "User not login"));
            return;
        }

        // Member queries accept role or banned-status filters instead, so a GroupTypeFilter
        // accepted by queryGroupList fails here with 1002.
        if (filter != null && !(filter instanceof GroupRoleFilter) && !(filter instanceof GroupBannedStatusFilter)) {
            Log.i(TAG, Trace.method("queryGroupList").info("Filter", filter.getClass().getName()));
            CompletionUtils.dispatchFailure(cb, new Error(1002, "Invalid filter"));
            return;
        }

        Log.i(TAG, Trace.method("queryGroupMembers"));
        HMR.getService(Channel.class).run(new RPCQueryGroupMembers(group, filter, keys == null ? null : keys.getKeys(), cb));
    }

    @Override
    public void addGroupListener(GroupListener listener) {
        // The backing HashSet uses equals, so adding the same listener twice keeps one entry and
        // it is called once per notification.
        groupListeners.add(listener);
        Log.i(TAG, Trace.method("addListener").info("name", listener.getClass().getSimpleName()).info("size", groupListeners.size()));
    }

    @Override
    public void removeGroupListener(GroupListener listener) {
        // Removal affects only snapshots taken afterwards; a notification task that already copied
        // the set still calls this listener.
        groupListeners.remove(listener);
        Log.i(TAG, Trace.method("removeListener").info("name", listener.getClass().getSimpleName()).info("size", groupListeners.size()));
    }
}
