/*
 * Immutable holder for a group id, topic and sequence id. Because it does not override equals or
 * hashCode, two instances are equal only if they are the same object.
 */
package com.syroren.im.model;

public class SharedGroupResult {
    public final long groupId;

    public final String topic;

    public final long seqId;

    public SharedGroupResult(long groupId, String topic, long seqId) {
        this.groupId = groupId;
        this.topic = topic;
        this.seqId = seqId;
    }
}
