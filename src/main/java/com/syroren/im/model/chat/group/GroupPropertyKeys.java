package com.syroren.im.model.chat.group;

import java.util.Set;

/** The names of the group properties to fetch or delete. */
public final class GroupPropertyKeys {
    private final Set<String> keys;

    public GroupPropertyKeys(Set<String> keys) {
        this.keys = keys;
    }

    public Set<String> getKeys() {
        return keys;
    }
}
