/*
 * Wraps the map it is given without copying or checking it, so a null or empty map is stored as
 * is.
 */
package com.syroren.im.model.chat.group;

import java.util.Map;

/** The group properties to set, by name. */
public final class GroupPropertySetter {
    private final Map<String, String> properties;

    public GroupPropertySetter(Map<String, String> properties) {
        this.properties = properties;
    }

    public Map<String, String> getProperties() {
        return properties;
    }
}
