/*
 * Wraps a group's numeric id as an Identifiable value. Two Groups are equal exactly when their ids
 * match, and the hash comes from the same id, so Groups behave as map and set keys.
 */
package com.syroren.im.model.id;

/** A chat group, by its id. */
public final class Group extends Identifiable {
    public final long groupId;

    public Group(long groupId) {
        this.groupId = groupId;
    }

    @Override
    public boolean equals(Object o) {
        return o instanceof Group && ((Group) o).groupId == groupId;
    }

    @Override
    public int hashCode() {
        return Long.valueOf(groupId).hashCode();
    }

    @Override
    public long getId() {
        return groupId;
    }

    @Override
    public String toString() {
        return "Group{" + groupId + "}";
    }
}
