/*
 * Holds a member-property update event: the member whose properties changed and the map of new
 * key-value pairs, with the group from the base class.
 */
package com.syroren.im._internals.groupsvc.notify;

import com.syroren.im.model.id.Group;
import com.syroren.im.model.id.User;

import java.util.Map;

/** A member's properties were set. */
public final class GroupMemberPropertiesUpdatedNotify extends GroupNotify {
    private final User user;
    private final Map<String, String> properties;

    public GroupMemberPropertiesUpdatedNotify(Group group, User user, Map<String, String> properties) {
        super(group);
        this.user = user;
        // The properties map is kept as passed, not copied, so the caller and this object share
        // one instance.
        this.properties = properties;
    }

    public User getUser() {
        return user;
    }

    public Map<String, String> getProperties() {
        return properties;
    }
}
