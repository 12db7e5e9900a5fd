/*
 * Holds an invitation event: the inviting member, the set of invited users and free string
 * extensions, alongside the group kept by the base class.
 */
package com.syroren.im._internals.groupsvc.notify;

import com.syroren.im.model.id.Group;
import com.syroren.im.model.id.User;

import java.util.Map;
import java.util.Set;

/** A member invited users; an invitee answers with GroupService.processInviteToGroup. */
public final class GroupInviteRequestNotify extends GroupNotify {
    private final User inviter;
    private final Set<User> invitees;
    private final Map<String, String> extensions;

    public GroupInviteRequestNotify(Group group, User inviter, Set<User> invitees, Map<String, String> extensions) {
        super(group);
        this.inviter = inviter;
        this.invitees = invitees;
        // Invitees and extensions are stored as passed, without copies, so they stay shared with
        // whoever built this object.
        this.extensions = extensions;
    }

    public User getInviter() {
        return inviter;
    }

    public Set<User> getInvitees() {
        return invitees;
    }

    public Map<String, String> getExtensions() {
        return extensions;
    }
}
