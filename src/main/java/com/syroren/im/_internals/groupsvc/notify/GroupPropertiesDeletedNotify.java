/*
 * Holds a group-property deletion event: the group from the base class and the list of removed
 * keys, stored as passed.
 */
package com.syroren.im._internals.groupsvc.notify;

import com.syroren.im.model.id.Group;

import java.util.List;

/** Group properties were deleted. */
public final class GroupPropertiesDeletedNotify extends GroupNotify {
    private final List<String> keys;

    public GroupPropertiesDeletedNotify(Group group, List<String> keys) {
        super(group);
        this.keys = keys;
    }

    public List<String> getKeys() {
        return keys;
    }
}
