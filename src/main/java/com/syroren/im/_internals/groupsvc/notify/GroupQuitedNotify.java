/*
 * Holds a quit event: the group, kept by the base class, and the member who left it.
 */
package com.syroren.im._internals.groupsvc.notify;

import com.syroren.im.model.id.Group;
import com.syroren.im.model.id.User;

/** A member quit the group. */
public final class GroupQuitedNotify extends GroupNotify {
    private final User quiter;

    public GroupQuitedNotify(Group group, User quiter) {
        super(group);
        this.quiter = quiter;
    }

    public User getQuiter() {
        return quiter;
    }
}
