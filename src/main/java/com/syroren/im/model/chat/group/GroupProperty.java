/*
 * Immutable after construction. The reserved properties use boxed types so that null can mean not
 * fetched, which a primitive 0 could not tell apart from a real zero.
 */
package com.syroren.im.model.chat.group;

import com.syroren.im.model.id.User;

import java.util.Map;

/**
 * A group's properties: the reserved ones (Type, CreateTime, Creator, MemberCount; null when not
 * fetched) and the others by name.
 */
public final class GroupProperty {
    private final Integer type;
    private final Long createTime;
    private final User creator;
    private final Integer memberCount;
    /**
     * The custom properties map is kept as passed, so it may be null, and the caller's later edits
     * to it show through getProperties.
     */
    private final Map<String, String> properties;

    public GroupProperty(Integer type, Long createTime, User creator, Integer memberCount,
                         Map<String, String> properties) {
        this.type = type;
        this.createTime = createTime;
        this.creator = creator;
        this.memberCount = memberCount;
        this.properties = properties;
    }

    public Integer getType() {
        return type;
    }

    public Long getCreateTime() {
        return createTime;
    }

    public User getCreator() {
        return creator;
    }

    public Integer getMemberCount() {
        return memberCount;
    }

    public Map<String, String> getProperties() {
        return properties;
    }
}
