/*
 * Immutable value of group id, topic and sequence id, compared and hashed by all three fields, so
 * equal reports collapse into one entry in hash-based sets and maps.
 */
package com.syroren.im.model;

import java.util.Objects;

public class SharedReportSeqIdReq {
    public final long groupId;

    public final String topic;

    public final long seqId;

    public SharedReportSeqIdReq(long groupId, String topic, long seqId) {
        this.groupId = groupId;
        this.topic = topic;
        this.seqId = seqId;
    }

    @Override
    public boolean equals(Object o) {
        if (this == o) return true;
        if (null == o || SharedReportSeqIdReq.class != o.getClass()) return false;

        SharedReportSeqIdReq that = (SharedReportSeqIdReq) o;

        if (groupId != that.groupId) return false;
        if (seqId != that.seqId) return false;
        return Objects.equals(topic, that.topic);
    }

    @Override
    public int hashCode() {
        // The hash starts the same way as the group-and-topic hash and then mixes in the sequence
        // id. For example, groupId 1, a null topic and seqId 2 give 31*31+2=963.
        int result = (int) (groupId ^ (groupId >>> 32)) * 31 + (null != topic ? topic.hashCode() : 0);
        result = 31 * result + (int) (seqId ^ (seqId >>> 32));
        return result;
    }
}
