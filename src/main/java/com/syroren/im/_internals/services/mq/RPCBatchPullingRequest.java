/*
 * Immutable description of one batch pull: a group and topic, the sequence id to start from, a
 * maximum count, and whether it belongs to an initial drain. equals and hashCode cover all five
 * fields, so two requests built from the same values are interchangeable in hash-based
 * collections.
 */
package com.syroren.im._internals.services.mq;

public class RPCBatchPullingRequest {
    public final long groupId;
    public final String topic;
    public final long seqId;
    public final int limit;
    public final boolean isInitialDrain;

    public RPCBatchPullingRequest(long groupId, String topic, long seqId, int limit, boolean isInitialDrain) {
        this.groupId = groupId;
        this.topic = topic;
        this.seqId = seqId;
        this.limit = limit;
        this.isInitialDrain = isInitialDrain;
    }

    @Override
    public boolean equals(Object o) {
        if (this == o) return true;
        if (o == null || RPCBatchPullingRequest.class != o.getClass()) return false;

        RPCBatchPullingRequest that = (RPCBatchPullingRequest) o;

        if (groupId != that.groupId) return false;
        if (seqId != that.seqId) return false;
        if (limit != that.limit) return false;
        if (isInitialDrain != that.isInitialDrain) return false;
        // A null topic equals only another null topic.
        return topic != null ? topic.equals(that.topic) : that.topic == null;
    }

    @Override
    public int hashCode() {
        // Folds the 64-bit id into an int by XOR-ing its high and low halves, the same mix
        // Long.hashCode uses.
        int result = (int) (groupId ^ (groupId >>> 32));
        result = 31 * result + (topic != null ? topic.hashCode() : 0);
        result = 31 * result + (int) (seqId ^ (seqId >>> 32));
        result = 31 * result + limit;
        result = 31 * result + (isInitialDrain ? 1 : 0);
        return result;
    }
}
