package com.syroren.im.model.chat.group;

import com.syroren.im.model.id.User;

/** A group member with the properties that a query fetched. */
public final class GroupMemberInfo {
    private final User user;
    private final GroupMemberProperty property;

    public GroupMemberInfo(User user, GroupMemberProperty property) {
        this.user = user;
        this.property = property;
    }

    public User getUser() {
        return user;
    }

    public GroupMemberProperty getProperty() {
        return property;
    }
}
