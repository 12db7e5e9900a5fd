/*
 * Holds a group-dismissed event: the group, kept by the base class, and the user who dismissed it.
 */
package com.syroren.im._internals.groupsvc.notify;

import com.syroren.im.model.id.Group;
import com.syroren.im.model.id.User;

/** A group was dismissed. */
public final class GroupDismissdNotify extends GroupNotify {
    private final User dismisser;

    public GroupDismissdNotify(Group group, User dismisser) {
        super(group);
        this.dismisser = dismisser;
    }

    public User getDismisser() {
        return dismisser;
    }
}
