/*
 * Holds a group-property update event: the group from the base class and the map of new key-value
 * pairs, stored as passed without copying.
 */
package com.syroren.im._internals.groupsvc.notify;

import com.syroren.im.model.id.Group;

import java.util.Map;

/** Group properties were set. */
public final class GroupPropertiesUpdatedNotify extends GroupNotify {
    private final Map<String, String> properties;

    public GroupPropertiesUpdatedNotify(Group group, Map<String, String> properties) {
        super(group);
        this.properties = properties;
    }

    public Map<String, String> getProperties() {
        return properties;
    }
}
