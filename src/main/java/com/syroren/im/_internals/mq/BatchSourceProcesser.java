package com.syroren.im._internals.mq;

import com.syroren.im.HMR;
import com.syroren.im.service.Channel;

/**
 * The shared sources' request queues (max seqId, seqId, message pulls, seqId reports). Each
 * request added is sent on the channel in order of arrival.
 */
public final class BatchSourceProcesser {
    /** Sends each added request on the channel. */
    public static final class Batcher {
        public void add(Channel.RPC rpc) {
            Channel channel = HMR.getService(Channel.class);
            if (channel != null) channel.run(rpc);
        }
    }

    public static final Batcher maxSeqIdBatcher = new Batcher();
    public static final Batcher seqIdBatcher = new Batcher();
    public static final Batcher msgBatcher = new Batcher();
    public static final Batcher sharedSeqIdReportBatcher = new Batcher();

    private BatchSourceProcesser() {
    }
}
