/*
 * Immutable value made of a group id, a topic, a sequence id, a limit and an initial-drain flag.
 * All five fields take part in equals and hashCode, so two requests match only when every field
 * agrees. A null topic is allowed in both comparison and hashing.
 */
package com.syroren.im.model;

import java.util.Objects;

public class SharedGroupMsgReq {
    public final long groupId;

    public final String topic;

    public final long seqId;

    public final int limit;

    public final boolean isInitialDrain;

    public SharedGroupMsgReq(long groupId, String topic, long seqId,
                             int limit, boolean isInitialDrain) {
        this.groupId = groupId;
        this.topic = topic;
        this.seqId = seqId;
        this.limit = limit;
        this.isInitialDrain = isInitialDrain;
    }

    @Override
    public boolean equals(Object o) {
        if (this == o) return true;
        if (null == o || SharedGroupMsgReq.class != o.getClass()) return false;

        SharedGroupMsgReq that = (SharedGroupMsgReq) o;

        if (groupId != that.groupId) return false;
        if (seqId != that.seqId) return false;
        if (limit != that.limit) return false;
        if (isInitialDrain != that.isInitialDrain) return false;
        return Objects.equals(topic, that.topic);
    }

    @Override
    public int hashCode() {
        // For example, groupId 1 and a null topic give 31, and seqId 2 then gives 31*31+2=963.
        // Limit 10 gives 31*963+10=29863, and a true flag gives 31*29863+1=925754.
        int result = (int) (groupId ^ (groupId >>> 32)) * 31 + (null != topic ? topic.hashCode() : 0);
        result = 31 * result + (int) (seqId ^ (seqId >>> 32));
        result = 31 * result + limit;
        result = 31 * result + (isInitialDrain ? 1 : 0);
        return result;
    }
}
