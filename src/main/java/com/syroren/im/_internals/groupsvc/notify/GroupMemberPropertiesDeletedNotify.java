/*
 * Holds a member-property deletion event: the member whose properties were removed and the list of
 * deleted keys, with the group from the base class.
 */
package com.syroren.im._internals.groupsvc.notify;

import com.syroren.im.model.id.Group;
import com.syroren.im.model.id.User;

import java.util.List;

/** A member's properties were deleted. */
public final class GroupMemberPropertiesDeletedNotify extends GroupNotify {
    private final User user;
    private final List<String> keys;

    public GroupMemberPropertiesDeletedNotify(Group group, User user, List<String> keys) {
        super(group);
        this.user = user;
        // The key list is kept as passed, not copied.
        this.keys = keys;
    }

    public User getUser() {
        return user;
    }

    public List<String> getKeys() {
        return keys;
    }
}
