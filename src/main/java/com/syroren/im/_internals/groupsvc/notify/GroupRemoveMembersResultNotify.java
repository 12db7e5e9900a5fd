/*
 * Holds a member-removal event: the group from the base class, the user who removed the members
 * and the set of removed users.
 */
package com.syroren.im._internals.groupsvc.notify;

import com.syroren.im.model.id.Group;
import com.syroren.im.model.id.User;

import java.util.Set;

/** Members were removed from the group. */
public final class GroupRemoveMembersResultNotify extends GroupNotify {
    private final User initiator;
    private final Set<User> removedMembers;

    public GroupRemoveMembersResultNotify(Group group, User initiator, Set<User> removedMembers) {
        super(group);
        this.initiator = initiator;
        // The set is kept as passed, not copied, so later changes by its owner show through
        // getRemovedMembers.
        this.removedMembers = removedMembers;
    }

    public User getInitiator() {
        return initiator;
    }

    public Set<User> getRemovedMembers() {
        return removedMembers;
    }
}
