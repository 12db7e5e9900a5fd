package com.syroren.im.model.chat.group;

import java.util.Set;

/** Keeps the groups (or members) whose member role is one of the given roles. */
public final class GroupRoleFilter extends GroupFilter {
    private final Set<String> keys;

    public GroupRoleFilter(Set<String> roles) {
        this.keys = roles;
    }

    public Set<String> getKeys() {
        return keys;
    }
}
