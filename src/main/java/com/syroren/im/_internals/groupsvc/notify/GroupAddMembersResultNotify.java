/*
 * Holds a members-added event: the group kept by the base class, the user who did the adding and
 * the set of added users.
 */
package com.syroren.im._internals.groupsvc.notify;

import com.syroren.im.model.id.Group;
import com.syroren.im.model.id.User;

import java.util.Set;

/** Users were added to the group. */
public final class GroupAddMembersResultNotify extends GroupNotify {
    private final User initiator;
    private final Set<User> addedMembers;

    public GroupAddMembersResultNotify(Group group, User initiator, Set<User> addedMembers) {
        super(group);
        this.initiator = initiator;
        // The set is kept as passed, not copied, so later changes by its owner show through
        // getAddedMembers.
        this.addedMembers = addedMembers;
    }

    public User getInitiator() {
        return initiator;
    }

    public Set<User> getAddedMembers() {
        return addedMembers;
    }
}
