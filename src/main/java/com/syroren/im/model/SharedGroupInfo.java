/*
 * Immutable value pairing a group id with a topic. It is compared and hashed by both fields, so it
 * can serve as a hash map key or set element.
 */
package com.syroren.im.model;

import java.util.Objects;

public class SharedGroupInfo {
    public final long groupId;

    public final String topic;

    public SharedGroupInfo(long groupId, String topic) {
        this.groupId = groupId;
        this.topic = topic;
    }

    @Override
    public boolean equals(Object o) {
        if (this == o) return true;
        // Because the class is checked with getClass, an instance of a subclass never equals an
        // instance of this class.
        if (null == o || SharedGroupInfo.class != o.getClass()) return false;

        SharedGroupInfo that = (SharedGroupInfo) o;

        if (groupId != that.groupId) return false;
        return Objects.equals(topic, that.topic);
    }

    @Override
    public int hashCode() {
        // The 64-bit id is folded into an int by XOR of its halves, times 31, plus the topic hash,
        // with a null topic adding 0.
        return (int) (groupId ^ (groupId >>> 32)) * 31 + (null != topic ? topic.hashCode() : 0);
    }
}
