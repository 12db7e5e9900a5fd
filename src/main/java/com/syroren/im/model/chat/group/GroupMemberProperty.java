/*
 * A mutable holder with one setter per field. Fields that are never set keep Java defaults: role,
 * joinTime and remainingBannedDuration are 0 and memberProperties is null.
 */
package com.syroren.im.model.chat.group;

import java.util.Map;

/**
 * A group member's properties: the reserved ones (Role, JoinTime, RemainingBannedDuration) and the
 * others by name.
 */
public final class GroupMemberProperty {
    private int role;
    private long joinTime;
    private int remainingBannedDuration;
    /**
     * The map is stored by reference, not copied, so later changes to the caller's map show
     * through getMemberProperties.
     */
    private Map<String, String> memberProperties;

    public int getRole() {
        return role;
    }

    public void setRole(int role) {
        this.role = role;
    }

    public long getJoinTime() {
        return joinTime;
    }

    public void setJoinTime(long joinTime) {
        this.joinTime = joinTime;
    }

    public int getRemainingBannedDuration() {
        return remainingBannedDuration;
    }

    public void setRemainingBannedDuration(int remainingBannedDuration) {
        this.remainingBannedDuration = remainingBannedDuration;
    }

    public Map<String, String> getMemberProperties() {
        return memberProperties;
    }

    public void setMemberProperties(Map<String, String> memberProperties) {
        this.memberProperties = memberProperties;
    }
}
