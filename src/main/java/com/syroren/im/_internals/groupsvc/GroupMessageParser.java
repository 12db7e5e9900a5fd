/*
 * Decodes group-service Im.Msg envelopes into either a chat Message or a GroupNotify event. The
 * two entry points choose a parser from the envelope's action number. Each parser decodes the
 * protobuf payload and wraps raw ids in User and Group model objects. Decode failures and
 * unrecognised content are logged under TAG and returned as null, so callers get null for unknown
 * actions, bad bytes or unusable content. For join and invite requests made by someone other than
 * the current user, the server token is also saved as Base64 in shared preferences, keyed by group
 * and requesting user.
 */
package com.syroren.im._internals.groupsvc;

import android.content.SharedPreferences;
import android.util.Base64;

import com.google.protobuf.ByteString;
import com.syroren.im.HMR;
import com.syroren.im._internals.PrefStorage;
import com.syroren.im._internals.groupsvc.notify.GroupAddMembersResultNotify;
import com.syroren.im._internals.groupsvc.notify.GroupCreatedNotify;
import com.syroren.im._internals.groupsvc.notify.GroupDismissdNotify;
import com.syroren.im._internals.groupsvc.notify.GroupInviteRequestNotify;
import com.syroren.im._internals.groupsvc.notify.GroupInviteResultNotify;
import com.syroren.im._internals.groupsvc.notify.GroupJoinRequestNotify;
import com.syroren.im._internals.groupsvc.notify.GroupJoinResultNotify;
import com.syroren.im._internals.groupsvc.notify.GroupMemberPropertiesDeletedNotify;
import com.syroren.im._internals.groupsvc.notify.GroupMemberPropertiesUpdatedNotify;
import com.syroren.im._internals.groupsvc.notify.GroupNotify;
import com.syroren.im._internals.groupsvc.notify.GroupPropertiesDeletedNotify;
import com.syroren.im._internals.groupsvc.notify.GroupPropertiesUpdatedNotify;
import com.syroren.im._internals.groupsvc.notify.GroupQuitedNotify;
import com.syroren.im._internals.groupsvc.notify.GroupRemoveMembersResultNotify;
import com.syroren.im._internals.log.Log;
import com.syroren.im._internals.log.trace.Trace;
import com.syroren.im._internals.proto.Group;
import com.syroren.im._internals.proto.Im;
import com.syroren.im.model.chat.Content;
import com.syroren.im.model.chat.Message;
import com.syroren.im.model.chat.PushContent;
import com.syroren.im.model.chat.states.Archived;
import com.syroren.im.model.id.User;

import java.util.HashSet;
import java.util.Set;

public class GroupMessageParser {

    public static final String TAG = "GroupService";

    /**
     * Im.Action.forNumber returns null for an unknown number, so no branch matches and null is
     * returned. Any Throwable from a parser, such as a protobuf parse error, is caught here,
     * logged with the action, and also turns into null.
     */
    public static GroupNotify parseNotifyContent(Im.Msg msg) {
        Im.Action notifyAction = Im.Action.forNumber(msg.getAction());
        try {
            if (notifyAction == Im.Action.kNotifyGroupCreated) {
                return parseGroupCreatedNotify(msg.getContent());
            } else if (notifyAction == Im.Action.kNotifyGroupDismissed) {
                return parseGroupDismissedNotify(msg.getContent());
            } else if (notifyAction == Im.Action.kNotifyJoinGroupRequest) {
                return parseJoinGroupRequestNotify(msg.getContent());
            } else if (notifyAction == Im.Action.kNotifyJoinGroupResult) {
                return parseJoinGroupResultNotify(msg.getContent());
            } else if (notifyAction == Im.Action.kNotifyInviteToGroupRequest) {
                return parseInviteToGroupRequestNotify(msg.getContent());
            } else if (notifyAction == Im.Action.kNotifyInviteToGroupResult) {
                return parseInviteToGroupResultNotify(msg.getContent());
            } else if (notifyAction == Im.Action.kNotifyAddGroupMembersResult) {
                return parseAddedGroupMembersResultNotify(msg.getContent());
            } else if (notifyAction == Im.Action.kNotifyQuitedGroup) {
                return parseQuitedGroupNotify(msg.getContent());
            } else if (notifyAction == Im.Action.kNotifyRemoveGroupMembersResult) {
                return parseRemoveGroupMembersResultNotify(msg.getContent());
            } else if (notifyAction == Im.Action.kNotifyGroupPropertiesUpdated) {
                return parseGroupPropertiesUpdatedNotify(msg.getContent());
            } else if (notifyAction == Im.Action.kNotifyGroupPropertiesDeleted) {
                return parseGroupPropertiesDeletedNotify(msg.getContent());
            } else if (notifyAction == Im.Action.kNotifyGroupMemberPropertiesUpdated) {
                return parseGroupMemberPropertiesUpdatedNotify(msg.getContent());
            } else if (notifyAction == Im.Action.kNotifyGroupMemberPropertiesDeleted) {
                return parseGroupMemberPropertiesDeletedNotify(msg.getContent());
            }
        } catch (Throwable e) {
            // Only the exception message is logged, not the stack trace.
            Log.e(TAG, Trace.method("parse").info("action", notifyAction)
                    .info("exception", e.getMessage()));
        }

        return null;
    }

    /**
     * Only kGroupChat is handled, and every other action yields null. The timestamp comes from the
     * Im.Msg envelope, not from the decoded request.
     */
    public static Message parseMessageContent(Im.Msg msg) {
        Im.Action action = Im.Action.forNumber(msg.getAction());
        try {
            if (action == Im.Action.kGroupChat) {
                return parseGroupChat(msg.getContent(), msg.getTimestamp());
            }
        } catch (Throwable e) {
            Log.e(TAG, Trace.method("parse").info("action", action)
                    .info("exception", e.getMessage()));
        }

        return null;
    }

    /**
     * Unlike the entry points, this throws decode errors to its caller. A payload whose
     * msgType/content pair Content.makeContent can't map is logged and gives null instead of a
     * Message.
     */
    public static Message parseGroupChat(ByteString bytes, long timestamp) throws Throwable {
        final Group.GroupChatRequest request = Group.GroupChatRequest.newBuilder().mergeFrom(bytes).build();
        final Content content = Content.makeContent(request.getMsgType(), request.getContent().toByteArray());

        if (content == null) {
            Log.e(TAG, Trace.method("parseGroupChat").msg("Unrecognized content")
                    .info("msgType", request.getMsgType()).info("content", request.getContent()));
            return null;
        }

        final Message message = new Message();

        // The receiver is the group, not a user. Its id comes from the request, and the sender is
        // built from fromUid.
        final com.syroren.im.model.id.Group group = new com.syroren.im.model.id.Group(request.getGroupId());
        message.setContent(content);
        message.setSender(new User(request.getFromUid()));
        message.setReceiver(group);
        // hasOsPushMsg is checked because a protobuf getter returns a default instance when the
        // field is unset. Without the check, every message would get an empty PushContent instead
        // of null.
        message.setPushContent(parsePushContent(
                request.hasOsPushMsg() ? request.getOsPushMsg() : null)
        );
        message.setUuid(request.getUuid());
        message.setTimestamp(timestamp);
        // Every parsed group chat message is marked Archived.
        message.setState(new Archived());
        // An empty extension string is stored as null, the reverse of how null becomes "" when a
        // request is sent.
        message.setAppExtra(getExtension(request.getExtension()));
        message.setKvExtra(request.getExtensionsMap());

        return message;
    }

    /**
     * Only the exact empty string maps to null. For example, "" gives null and "abc" gives "abc".
     * A null argument also comes back as null, since "".equals(null) is false.
     */
    public static String getExtension(String extension) {
        return "".equals(extension) ? null : extension;
    }

    /**
     * A null push message gives null. Otherwise title, content and icon are copied as they are,
     * and the payload is copied into a new byte array.
     */
    public static PushContent parsePushContent(Im.OsPushMsg osPushMsg) {
        if (osPushMsg == null) return null;
        return new PushContent(
                osPushMsg.getTitle(),
                osPushMsg.getContent(),
                osPushMsg.getPayload().toByteArray(),
                osPushMsg.getIcon()
        );
    }

    /**
     * Builds the notify for members added to a group: the initiator plus each added uid wrapped as
     * a User and collected into a set.
     */
    public static GroupNotify parseAddedGroupMembersResultNotify(ByteString bytes) throws Throwable {
        final Group.NotifyAddGroupMembersResult notify = Group.NotifyAddGroupMembersResult.newBuilder().mergeFrom(bytes).build();

        final com.syroren.im.model.id.Group group = new com.syroren.im.model.id.Group(notify.getGroupId());
        final User initiator = new User(notify.getInitiatorUid());
        final Set<User> addedMembers = new HashSet<>();
        for (long addedUid : notify.getAddedUidsList()) addedMembers.add(new User(addedUid));

        return new GroupAddMembersResultNotify(group, initiator, addedMembers);
    }

    /**
     * The group type and custom properties map are passed through unchanged alongside the group
     * and its creator.
     */
    public static GroupNotify parseGroupCreatedNotify(ByteString bytes) throws Throwable {
        final Group.NotifyGroupCreated notify = Group.NotifyGroupCreated.newBuilder().mergeFrom(bytes).build();

        final com.syroren.im.model.id.Group group = new com.syroren.im.model.id.Group(notify.getGroupId());
        final User creator = new User(notify.getCreatorUid());

        return new GroupCreatedNotify(group, creator, notify.getGroupType(), notify.getGroupCustomPropertiesMap());
    }

    /**
     * Only the group and the dismissing user are carried over.
     */
    public static GroupNotify parseGroupDismissedNotify(ByteString bytes) throws Throwable {
        final Group.NotifyGroupDismissed notify = Group.NotifyGroupDismissed.newBuilder().mergeFrom(bytes).build();

        final com.syroren.im.model.id.Group group = new com.syroren.im.model.id.Group(notify.getGroupId());
        final User dismisser = new User(notify.getDismissbyUid());

        return new GroupDismissdNotify(group, dismisser);
    }

    /**
     * Carries the group, the member whose properties were deleted, and the list of deleted
     * property keys.
     */
    public static GroupNotify parseGroupMemberPropertiesDeletedNotify(ByteString bytes) throws Throwable {
        final Group.NotifyGroupMemberPropertiesDeleted notify = Group.NotifyGroupMemberPropertiesDeleted.newBuilder().mergeFrom(bytes).build();

        final com.syroren.im.model.id.Group group = new com.syroren.im.model.id.Group(notify.getGroupId());
        final User user = new User(notify.getUid());

        return new GroupMemberPropertiesDeletedNotify(group, user, notify.getMemberPropertyKeysList());
    }

    /**
     * Carries the group, the member, and the map of updated member properties.
     */
    public static GroupNotify parseGroupMemberPropertiesUpdatedNotify(ByteString bytes) throws Throwable {
        final Group.NotifyGroupMemberPropertiesUpdated notify = Group.NotifyGroupMemberPropertiesUpdated.newBuilder().mergeFrom(bytes).build();

        final com.syroren.im.model.id.Group group = new com.syroren.im.model.id.Group(notify.getGroupId());
        final User user = new User(notify.getUid());

        return new GroupMemberPropertiesUpdatedNotify(group, user, notify.getMemberPropertiesMap());
    }

    /**
     * Carries only the group and the deleted group property keys.
     */
    public static GroupNotify parseGroupPropertiesDeletedNotify(ByteString bytes) throws Throwable {
        final Group.NotifyGroupPropertiesDeleted notify = Group.NotifyGroupPropertiesDeleted.newBuilder().mergeFrom(bytes).build();

        final com.syroren.im.model.id.Group group = new com.syroren.im.model.id.Group(notify.getGroupId());

        return new GroupPropertiesDeletedNotify(group, notify.getGroupPropertyKeysList());
    }

    /**
     * Carries only the group and the updated group properties map.
     */
    public static GroupNotify parseGroupPropertiesUpdatedNotify(ByteString bytes) throws Throwable {
        final Group.NotifyGroupPropertiesUpdated notify = Group.NotifyGroupPropertiesUpdated.newBuilder().mergeFrom(bytes).build();

        final com.syroren.im.model.id.Group group = new com.syroren.im.model.id.Group(notify.getGroupId());

        return new GroupPropertiesUpdatedNotify(group, notify.getGroupPropertiesMap());
    }

    public static GroupNotify parseInviteToGroupRequestNotify(ByteString bytes) throws Throwable {
        final Group.NotifyInviteToGroupRequest notify = Group.NotifyInviteToGroupRequest.newBuilder().mergeFrom(bytes).build();

        final com.syroren.im.model.id.Group group = new com.syroren.im.model.id.Group(notify.getGroupId());
        final User inviter = new User(notify.getInviterUid());
        // A token is needed and stored only when the inviter is not the current user. Invites sent
        // by this user skip both the check and the storage.
        if (!HMR.isMe(inviter)) {
            // If another user's invite carries no token, the whole notify is dropped: it is logged
            // with group, inviter and invitee count, and null is returned.
            if (notify.getToken().isEmpty()) {
                Log.e(TAG, Trace.method("parseInviteToGroupRequestNotify").msg("Unrecognized token")
                        .info("group", notify.getGroupId()).info("inviter", notify.getInviterUid())
                        .info("invitee_size", notify.getInviteeUidsCount()));
                return null;
            }
            // The key comes from group and inviter, so a later invite from the same inviter to the
            // same group overwrites the earlier token. NO_WRAP keeps the Base64 text on a single
            // line.
            PrefStorage.storage().execute(new PrefStorage.Edit() {
                @Override
                public void run(SharedPreferences.Editor editor) {
                    editor.putString(
                            GroupUtils.generateInviteGroupNotifyPreKey(group, inviter),
                            Base64.encodeToString(notify.getToken().toByteArray(), Base64.NO_WRAP)
                    );
                }
            });
        }
        // Invitees are collected whether or not the inviter is the current user.
        final Set<User> invitees = new HashSet<>();
        for (long uid : notify.getInviteeUidsList()) invitees.add(new User(uid));

        return new GroupInviteRequestNotify(group, inviter, invitees, notify.getExtensionsMap());
    }

    /**
     * Carries inviter, invitee, the accept and auto flags, and extensions for the outcome of an
     * invitation.
     */
    public static GroupNotify parseInviteToGroupResultNotify(ByteString bytes) throws Throwable {
        final Group.NotifyInviteToGroupResult notify = Group.NotifyInviteToGroupResult.newBuilder().mergeFrom(bytes).build();

        final com.syroren.im.model.id.Group group = new com.syroren.im.model.id.Group(notify.getGroupId());
        final User inviter = new User(notify.getInviterUid());
        final User invitee = new User(notify.getInviteeUid());

        return new GroupInviteResultNotify(group, inviter, invitee, notify.getAccept(),
                notify.getAuto(), notify.getExtensionsMap());
    }

    /**
     * Mirrors the invite case. A join request from another user must carry a token, which is saved
     * under a key built from group and applicant, and a missing token drops the notify with null.
     */
    public static GroupNotify parseJoinGroupRequestNotify(ByteString bytes) throws Throwable {
        final Group.NotifyJoinGroupRequest notify = Group.NotifyJoinGroupRequest.newBuilder().mergeFrom(bytes).build();

        final com.syroren.im.model.id.Group group = new com.syroren.im.model.id.Group(notify.getGroupId());
        final User applicant = new User(notify.getApplierUid());
        if (!HMR.isMe(applicant)) {
            if (notify.getToken().isEmpty()) {
                Log.e(TAG, Trace.method("parseJoinGroupRequestNotify").msg("Unrecognized token")
                        .info("group", notify.getGroupId()).info("applicant", notify.getApplierUid()));
                return null;
            }
            // Each later join request from the same applicant to the same group replaces the
            // stored token.
            PrefStorage.storage().execute(new PrefStorage.Edit() {
                @Override
                public void run(SharedPreferences.Editor editor) {
                    editor.putString(
                            GroupUtils.generateJoinGroupNotifyPreKey(group, applicant),
                            Base64.encodeToString(notify.getToken().toByteArray(), Base64.NO_WRAP)
                    );
                }
            });
        }

        return new GroupJoinRequestNotify(group, applicant, notify.getExtensionsMap());
    }

    /**
     * Builds the outcome of a join request, carrying the accept and auto flags and the extensions.
     */
    public static GroupNotify parseJoinGroupResultNotify(ByteString bytes) throws Throwable {
        final Group.NotifyJoinGroupResult notify = Group.NotifyJoinGroupResult.newBuilder().mergeFrom(bytes).build();

        final com.syroren.im.model.id.Group group = new com.syroren.im.model.id.Group(notify.getGroupId());
        final User applicant = new User(notify.getApplierUid());
        final User approver = new User(notify.getApproverUid());

        // The constructor takes the approver before the applicant, the reverse of the order they
        // are read above.
        return new GroupJoinResultNotify(group, approver, applicant, notify.getAccept(),
                notify.getAuto(), notify.getExtensionsMap());
    }

    /**
     * Only the group and the user who quit are carried over.
     */
    public static GroupNotify parseQuitedGroupNotify(ByteString bytes) throws Throwable {
        final Group.NotifyQuitedGroup notify = Group.NotifyQuitedGroup.newBuilder().mergeFrom(bytes).build();

        final com.syroren.im.model.id.Group group = new com.syroren.im.model.id.Group(notify.getGroupId());
        final User quiter = new User(notify.getQuitedUid());

        return new GroupQuitedNotify(group, quiter);
    }

    /**
     * Builds the notify for members removed from a group: the initiator plus every removed uid
     * wrapped as a User and gathered into a set.
     */
    public static GroupNotify parseRemoveGroupMembersResultNotify(ByteString bytes) throws Throwable {
        final Group.NotifyRemoveGroupMembersResult notify = Group.NotifyRemoveGroupMembersResult.newBuilder().mergeFrom(bytes).build();

        final com.syroren.im.model.id.Group group = new com.syroren.im.model.id.Group(notify.getGroupId());
        final User initiator = new User(notify.getInitiatorUid());

        final Set<User> removedUsers = new HashSet<>();
        for (long removedUserId : notify.getRemovedUidsList()) {
            removedUsers.add(new User(removedUserId));
        }

        return new GroupRemoveMembersResultNotify(group, initiator, removedUsers);
    }

}
