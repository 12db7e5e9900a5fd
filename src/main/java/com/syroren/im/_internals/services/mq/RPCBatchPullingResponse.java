/*
 * Immutable result of a batch pull for one group and topic: the fetched messages, whether more
 * remain after them, and a boxed maximum sequence id that may be null.
 */
package com.syroren.im._internals.services.mq;

import com.syroren.im._internals.proto.Im;

import java.util.List;

public class RPCBatchPullingResponse {
    public final long groupId;
    public final String topic;
    public final List<Im.Msg> messages;
    public final boolean hasMore;
    public final Long maxSeqId;

    public RPCBatchPullingResponse(long groupId, String topic, List<Im.Msg> messages, boolean hasMore, Long maxSeqId) {
        this.groupId = groupId;
        this.topic = topic;
        this.messages = messages;
        this.hasMore = hasMore;
        this.maxSeqId = maxSeqId;
    }
}
