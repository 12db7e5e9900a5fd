package com.syroren.im.model.chat.group;

import java.util.Map;

/** The group member properties to set, by name. */
public final class GroupMemberPropertySetter {
    private final Map<String, String> properties;

    public GroupMemberPropertySetter(Map<String, String> properties) {
        this.properties = properties;
    }

    public Map<String, String> getProperties() {
        return properties;
    }
}
