/*
 * Declares the public chat room API: room lifecycle (create, join, leave, dismiss), basic and
 * per-user info, membership and role queries, muting and kicking. Each call reports asynchronously
 * through a completion instead of returning a value. Room events and member events arrive through
 * two listener types that are registered separately. The nested types supply the role name
 * strings, the kick-info keys and the Signal content type used with this API.
 */
package com.syroren.im.chatroom;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import com.syroren.im.HMR;
import com.syroren.im.model.chat.Content;
import com.syroren.im.model.id.ChatRoom;
import com.syroren.im.model.id.User;
import com.syroren.im.model.kick.KickOff;

import java.util.List;
import java.util.Map;
import java.util.Set;

public interface ChatRoomService {

    void addListener(@NonNull ChatRoomListener listener);
    void removeListener(@NonNull ChatRoomListener listener);

    void addMemberListener(@NonNull MemberListener listener);
    void removeMemberListener(@NonNull MemberListener listener);

    void setRegion(String region);

    void createChatRoom(
        @NonNull ChatRoomInfo chatRoomInfo,
        @NonNull HMR.CompletionArg<ChatRoom> completion
    );

    /**
     * joinProps carries caller-supplied key-value pairs for the join; the completion can receive a
     * password or app challenge through onReceiveChallenge, as well as success or failure.
     */
    void join(
        @NonNull ChatRoom chatRoom,
        @NonNull Map<String, String> joinProps,
        @NonNull Challenges.JoiningCompletion completion
    );

    /**
     * kickInfo is optional and keyed by EKickInfo, so it holds at most one time entry and one
     * reason entry.
     */
    void kick(
        @NonNull ChatRoom chatRoom,
        @NonNull User by,
        @Nullable Map<EKickInfo, String> kickInfo,
        @NonNull HMR.Completion completion
    );

    void leave(@NonNull ChatRoom chatRoom, @Nullable HMR.Completion completion);

    void dismissChatRoom(@NonNull ChatRoom chatRoom, @Nullable HMR.Completion completion);

    /**
     * Keys are ChatRoomInfo.BasicInfoType values, so each field appears at most once in one call.
     */
    void changeBasicInfo(
        @NonNull ChatRoom chatRoom,
        @NonNull Map<ChatRoomInfo.BasicInfoType, String> changeInfo,
        @NonNull HMR.Completion completion);

    void fetchBasicInfo(
        @NonNull ChatRoom chatRoom,
        @NonNull HMR.CompletionArg<ChatRoomInfo> completion
    );

    void setUserInfo(
        @NonNull ChatRoom chatRoom,
        @NonNull Map<String, String> userInfo,
        @Nullable HMR.Completion completion
    );

    /**
     * The result maps each online user to that user's key-value info, the same map shape that
     * setUserInfo accepts.
     */
    void fetchOnlineUserInfoList(
        @NonNull ChatRoom chatRoom,
        @NonNull HMR.CompletionArg<Map<User, Map<String, String>>> completion
    );

    void fetchMembers(
        @NonNull ChatRoom chatRoom,
        int offset,
        int count,
        @NonNull HMR.CompletionArg<List<User>> completion
    );

    void fetchRoleMembers(
        @NonNull ChatRoom chatRoom,
        boolean fetchAdminOnly,
        @NonNull HMR.CompletionArg<Map<String, List<User>>> completion
    );

    void addRole(
        @NonNull ChatRoom chatRoom,
        @NonNull User by,
        @NonNull String role,
        @NonNull HMR.Completion completion
    );

    void removeRole(
        @NonNull ChatRoom chatRoom,
        @NonNull User by,
        @NonNull String role,
        @NonNull HMR.Completion completion
    );

    void fetchMemberCount(
        @NonNull ChatRoom chatRoom,
        @NonNull HMR.CompletionArg<Integer> completion
    );

    void muteMember(
        @NonNull ChatRoom chatRoom,
        @NonNull User by,
        @Nullable String reason,
        @NonNull HMR.Completion completion
    );

    void unmuteMember(
        @NonNull ChatRoom chatRoom,
        @NonNull User by,
        @Nullable String reason,
        @NonNull HMR.Completion completion
    );

    void isMuted(
        @NonNull ChatRoom chatRoom,
        @NonNull User user,
        @NonNull HMR.CompletionArg<Boolean> completion
    );

    void fetchMutedUsers(
        @NonNull ChatRoom chatRoom,
        @NonNull HMR.CompletionArg<Set<User>> completion
    );

    /**
     * String constants for two role names; the role argument of addRole and removeRole is a plain
     * String, so these values can be passed there directly.
     */
    final class Roles {
        public static final String Owner = "owner";
        public static final String Admin = "admin";
    }

    /**
     * Keys for the optional kickInfo map passed to kick.
     */
    enum EKickInfo {
        Time,
        Reason,
    }

    /**
     * Receives room-wide events; it is registered through addListener and removeListener.
     */
    interface ChatRoomListener {

        void onChatRoomDismissed(@NonNull ChatRoom chatRoom, @NonNull User by);

        /**
         * basicInfo uses the same BasicInfoType key type that changeBasicInfo takes.
         */
        void onBasicInfoChanged(
            @NonNull ChatRoom chatRoom,
            @NonNull Map<ChatRoomInfo.BasicInfoType, String> basicInfo
        );

    }

    /**
     * Receives member-level events; it is registered separately from ChatRoomListener, through
     * addMemberListener and removeMemberListener.
     */
    interface MemberListener {

        void onMemberCountChanged(@NonNull ChatRoom chatRoom, int count);

        void onMemberJoined(@NonNull ChatRoom chatRoom, @NonNull List<User> members);

        void onMemberLeaved(
            @NonNull ChatRoom chatRoom,
            @NonNull List<User> members,
            int reason,
            @NonNull String appExtra
        );

        void onUserInfoSet(
            @NonNull ChatRoom chatRoom,
            @NonNull User user,
            @NonNull Map<String, String> userInfo
        );

        void onMemberKicked(
            @NonNull ChatRoom chatRoom,
            @NonNull User by,
            @NonNull List<User> kicked,
            @NonNull KickOff kickOff
        );

        void onRoleAdded(
            @NonNull ChatRoom chatRoom,
            @NonNull String role,
            @NonNull User by,
            @NonNull User user
        );

        void onRoleRemoved(
            @NonNull ChatRoom chatRoom,
            @NonNull String role,
            @NonNull User by,
            @NonNull User user
        );

        void onMemberMuted(
            @NonNull ChatRoom chatRoom,
            @NonNull User by,
            @NonNull Set<User> users,
            @Nullable String reason
        );

        void onMemberUnmuted(
            @NonNull ChatRoom chatRoom,
            @NonNull User by,
            @NonNull Set<User> users,
            @Nullable String reason
        );

    }

    /**
     * Content carrying a string payload and an optional target user. The broadcast factory leaves
     * the user null, and unicast sets the given user.
     */
    final class Signal extends Content {
        public final User user;
        public final String content;

        public Signal(User user, @NonNull String content) {
            this.user = user;
            this.content = content;
        }

        public static Signal broadcast(@NonNull String content) {
            return new Signal(null, content);
        }

        public static Signal unicast(@NonNull User user, @NonNull String content) {
            return new Signal(user, content);
        }

        /**
         * The text form shows only the payload and not the target user, so a broadcast and a
         * unicast with the same content print alike: content "hi" prints ChatRoom.Signal{hi}.
         */
        @Override
        public String toString() {
            return "ChatRoom.Signal{" + content + "}";
        }
    }

}
