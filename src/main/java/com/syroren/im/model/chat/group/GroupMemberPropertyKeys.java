package com.syroren.im.model.chat.group;

import java.util.Set;

/** The names of the group member properties to fetch or delete. */
public final class GroupMemberPropertyKeys {
    private final Set<String> keys;

    public GroupMemberPropertyKeys(Set<String> keys) {
        this.keys = keys;
    }

    public Set<String> getKeys() {
        return keys;
    }
}
