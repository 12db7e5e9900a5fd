/*
 * Holds a group-created event: the creator, the numeric group type and the initial properties,
 * alongside the group kept by the base class.
 */
package com.syroren.im._internals.groupsvc.notify;

import com.syroren.im.model.id.Group;
import com.syroren.im.model.id.User;

import java.util.Map;

/** A group was created. */
public final class GroupCreatedNotify extends GroupNotify {
    private final User creator;
    private final int groupType;
    private final Map<String, String> properties;

    public GroupCreatedNotify(Group group, User creator, int groupType, Map<String, String> properties) {
        super(group);
        this.creator = creator;
        this.groupType = groupType;
        // The properties map is stored as given, not copied, so the caller and this object share
        // one instance.
        this.properties = properties;
    }

    public User getCreator() {
        return creator;
    }

    public int getGroupType() {
        return groupType;
    }

    public Map<String, String> getProperties() {
        return properties;
    }
}
