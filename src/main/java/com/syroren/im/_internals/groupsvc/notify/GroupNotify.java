package com.syroren.im._internals.groupsvc.notify;

import com.syroren.im.model.id.Group;

/**
 * A group event pushed to the members (GroupMessageParser makes one from each notify action;
 * GroupService's listeners receive it). Each kind adds the users and values of its event.
 */
public abstract class GroupNotify {
    private final Group group;

    protected GroupNotify(Group group) {
        this.group = group;
    }

    public Group getGroup() {
        return group;
    }

    @Override
    public String toString() {
        return getClass().getSimpleName() + "{" + group + "}";
    }
}
