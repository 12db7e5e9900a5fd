/*
 * Pairs a group identifier with its fetched GroupProperty; both are fixed at construction, and the
 * getters return those same objects.
 */
package com.syroren.im.model.chat.group;

import com.syroren.im.model.id.Group;

/** A group with the properties that a query fetched. */
public final class GroupInfo {
    private final Group group;
    private final GroupProperty property;

    public GroupInfo(Group group, GroupProperty property) {
        this.group = group;
        this.property = property;
    }

    public Group getGroup() {
        return group;
    }

    public GroupProperty getProperty() {
        return property;
    }
}
