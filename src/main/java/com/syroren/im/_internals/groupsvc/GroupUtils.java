/*
 * Turns the group protocol's parallel key and StringValue lists into member or group property
 * models, moving well-known keys into typed fields and keeping all others in a string map. It also
 * builds the preference keys under which GroupServiceImp looks up join and invite tokens.
 */
package com.syroren.im._internals.groupsvc;

import androidx.annotation.NonNull;

import com.syroren.im._internals.proto.Group;
import com.syroren.im.model.chat.group.GroupMemberProperty;
import com.syroren.im.model.chat.group.GroupProperty;
import com.syroren.im.model.id.User;

import java.util.HashMap;
import java.util.List;
import java.util.Locale;
import java.util.Map;

public final class GroupUtils {
    public static final String STORAGEKEYGROUPTOEKNPREFIX = "StorageKeyGroupTokenPrefix";

    /**
     * Keys and values are paired by index while the loop runs over the value list, so keys needs
     * at least as many entries; known keys are parsed as numbers and a non-numeric value throws
     * NumberFormatException. For keys [Role, Nick] with values ["2", "x"] the result has role 2
     * and member properties {Nick=x}.
     */
    public static GroupMemberProperty generateGroupMemberProperty(@NonNull final List<String> keys, @NonNull final List<Group.StringValue> stringValueList) {
        GroupMemberProperty property = new GroupMemberProperty();
        Map<String, String> allProperties = new HashMap<>();
        for (int i = 0; i < stringValueList.size(); i++) {
            String key = keys.get(i);
            String value = stringValueList.get(i).getValue();
            switch (key) {
                case "Role":
                    property.setRole(Integer.parseInt(value));
                    break;
                case "JoinTime":
                    property.setJoinTime(Long.parseLong(value));
                    break;
                case "RemainingBannedDuration":
                    property.setRemainingBannedDuration(Integer.parseInt(value));
                    break;
                default:
                    allProperties.put(key, value);
                    break;
            }
        }
        property.setMemberProperties(allProperties);
        return property;
    }

    /**
     * Typed fields stay null when their key is absent, so GroupProperty gets null rather than zero
     * for a missing Type, CreateTime, Creator or MemberCount; Creator's value is parsed as a long
     * user id.
     */
    public static GroupProperty generateGroupProperty(@NonNull final List<String> keys, @NonNull final List<Group.StringValue> stringValueList) {
        Integer type = null;
        Long createTime = null;
        User creator = null;
        Integer memberCount = null;
        Map<String, String> allProperties = new HashMap<>();

        for (int i = 0; i < stringValueList.size(); i++) {
            String key = keys.get(i);
            String value = stringValueList.get(i).getValue();
            switch (key) {
                case "Type":
                    type = Integer.parseInt(value);
                    break;
                case "CreateTime":
                    createTime = Long.parseLong(value);
                    break;
                case "Creator":
                    creator = new User(Long.parseLong(value));
                    break;
                case "MemberCount":
                    memberCount = Integer.parseInt(value);
                    break;
                default:
                    allProperties.put(key, value);
                    break;
            }
        }
        return new GroupProperty(type, createTime, creator, memberCount, allProperties);
    }

    /**
     * Ids go through %d under Locale.US so the digits do not change with the device locale; the
     * Invite_ and Join_ prefixes keep the two token kinds apart for the same group and user.
     */
    public static String generateInviteGroupNotifyPreKey(@NonNull final com.syroren.im.model.id.Group group, @NonNull final User user) {
        return String.format(Locale.US, "Invite_%s_%d_%d", STORAGEKEYGROUPTOEKNPREFIX, group.getId(), user.getId());
    }

    public static String generateJoinGroupNotifyPreKey(@NonNull final com.syroren.im.model.id.Group group, @NonNull final User user) {
        return String.format(Locale.US, "Join_%s_%d_%d", STORAGEKEYGROUPTOEKNPREFIX, group.getId(), user.getId());
    }
}
