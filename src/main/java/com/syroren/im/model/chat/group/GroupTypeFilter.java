package com.syroren.im.model.chat.group;

import java.util.Set;

/** Keeps the groups whose type is one of the given types. */
public final class GroupTypeFilter extends GroupFilter {
    private final Set<Integer> keys;

    public GroupTypeFilter(Set<Integer> types) {
        this.keys = types;
    }

    public Set<Integer> getKeys() {
        return keys;
    }
}
