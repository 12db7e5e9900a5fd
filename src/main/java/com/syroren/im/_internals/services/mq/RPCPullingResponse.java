/*
 * Immutable result of a single pull: fetched messages, whether more remain, and a boxed maximum
 * sequence id that may be null.
 */
package com.syroren.im._internals.services.mq;

import com.syroren.im._internals.proto.Im;

import java.util.List;

public final class RPCPullingResponse {
    public final List<Im.Msg> messages;
    public final boolean hasMore;
    public final Long maxSeqId;

    public RPCPullingResponse(List<Im.Msg> messages, boolean hasMore, Long maxSeqId) {
        this.messages = messages;
        this.maxSeqId = maxSeqId;
        this.hasMore = hasMore;
    }
}
