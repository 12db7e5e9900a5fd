/*
 * Holds four static batchers that delay requests by BATCH_WINDOW_MS and send everything added in
 * that window together. The first add after a flush schedules flush on HMRContext.work. flush
 * takes a snapshot of the pending list and passes it to send. The base send runs each RPC alone.
 * PullBatcher and ReportBatcher override send to merge their RPCs into one call and fan the single
 * result back out to each original RPC's completion.
 */
package com.syroren.im._internals.mq;

import com.syroren.im.Error;
import com.syroren.im.HMR;
import com.syroren.im._internals.HMRContext;
import com.syroren.im._internals.services.mq.RPCBatchPullingRequest;
import com.syroren.im._internals.services.mq.RPCBatchPullingResponse;
import com.syroren.im._internals.services.mq.RPCPullingResponse;
import com.syroren.im.model.SharedReportSeqIdReq;
import com.syroren.im.model.completion.CompletionUtils;
import com.syroren.im.model.completion.RichCompletion;
import com.syroren.im.model.completion.RichCompletionArg;
import com.syroren.im.service.Channel;

import java.util.ArrayList;
import java.util.HashSet;
import java.util.List;
import java.util.Set;

/**
 * The shared sources' request queues (max seqId, seqId, message pulls, seqId reports). Requests
 * added within a short window are sent together: the message pulls as one BatchPullGroupSysMsg
 * (RPCPullBatchSharedMessages), the seqId reports as one BatchSetMaxAcquiredGroupSeqID
 * (RPCReportBatchSharedSeqId); the others one by one.
 */
public final class BatchSourceProcesser {
    /** How long a batcher collects requests before sending them. */
    public static final long BATCH_WINDOW_MS = 50;

    /** Collects the added requests for BATCH_WINDOW_MS, then sends them on the channel. */
    public static class Batcher {
        /**
         * Guarded by its own monitor; it holds the RPCs added since the last flush.
         */
        private final List<Channel.RPC> pending = new ArrayList<>();

        public void add(Channel.RPC rpc) {
            synchronized (pending) {
                pending.add(rpc);
                // A size above one means a flush is already scheduled; for example, three adds
                // within 50 ms produce one flush carrying all three.
                if (pending.size() > 1) return;
            }
            // The delayed flush is scheduled outside the lock, after the RPC is already in the
            // list.
            HMRContext.work.asyncAfter(BATCH_WINDOW_MS, new Runnable() {
                @Override
                public void run() {
                    flush();
                }
            });
        }

        private void flush() {
            List<Channel.RPC> batch;
            synchronized (pending) {
                // The list is copied and cleared under the lock, so send runs unlocked and later
                // adds open a new window.
                batch = new ArrayList<>(pending);
                pending.clear();
            }
            Channel channel = HMR.getService(Channel.class);
            // An empty batch sends nothing; without a Channel, the snapshot is discarded and its
            // RPCs' completions are not called here.
            if (channel != null && !batch.isEmpty()) send(channel, batch);
        }

        /**
         * The default sends each RPC on its own, which is the behaviour maxSeqIdBatcher and
         * seqIdBatcher use.
         */
        void send(Channel channel, List<Channel.RPC> batch) {
            for (Channel.RPC rpc : batch) channel.run(rpc);
        }
    }

    /** Sends the collected shared-message pulls as one batch pull and answers each from its group's result. */
    static final class PullBatcher extends Batcher {
        @Override
        void send(Channel channel, final List<Channel.RPC> batch) {
            Set<RPCBatchPullingRequest> requests = new HashSet<>();
            for (Channel.RPC rpc : batch) {
                // The cast requires that only RPCPullSharedMessages are added to this batcher; any
                // other RPC throws ClassCastException here.
                RPCPullSharedMessages pull = (RPCPullSharedMessages) rpc;
                requests.add(new RPCBatchPullingRequest(pull.groupId, pull.topic, pull.seqId, pull.count, pull.isInitialDrain));
            }
            channel.run(new RPCPullBatchSharedMessages(requests, new RichCompletionArg<List<RPCBatchPullingResponse>>()
                    .onSuccess(results -> {
                        // Each original pull is answered from the batch results by matching
                        // groupId and topic.
                        for (Channel.RPC rpc : batch) {
                            RPCPullSharedMessages pull = (RPCPullSharedMessages) rpc;
                            RPCBatchPullingResponse result = null;
                            for (RPCBatchPullingResponse r : results) {
                                // There is no break, so if several results match, the last one is
                                // used.
                                if (r.groupId == pull.groupId && r.topic.equals(pull.topic)) result = r;
                            }
                            if (result == null) {
                                // A pull with no matching result fails with code -1, while the
                                // other pulls in the batch can still succeed.
                                CompletionUtils.dispatchFailure(pull.completion, new Error(-1, "No result for the group in the batch pull"));
                            } else {
                                // The matched result is repackaged as the RPCPullingResponse a
                                // single pull would have produced.
                                CompletionUtils.dispatchSuccess(pull.completion,
                                        new RPCPullingResponse(result.messages, result.hasMore, result.maxSeqId));
                            }
                        }
                    })
                    .onFailure(error -> {
                        // A failure of the batch call fails every pull in it with the same error.
                        for (Channel.RPC rpc : batch) {
                            CompletionUtils.dispatchFailure(((RPCPullSharedMessages) rpc).completion, error);
                        }
                    })));
        }
    }

    /** Sends the collected shared seqId reports as one batch report. */
    static final class ReportBatcher extends Batcher {
        @Override
        void send(Channel channel, final List<Channel.RPC> batch) {
            Set<SharedReportSeqIdReq> reports = new HashSet<>();
            for (Channel.RPC rpc : batch) {
                // As in PullBatcher, only RPCReportSharedSeqId may be added here, or the cast
                // throws.
                RPCReportSharedSeqId report = (RPCReportSharedSeqId) rpc;
                reports.add(new SharedReportSeqIdReq(report.groupId, report.topic, report.seqId));
            }
            channel.run(new RPCReportBatchSharedSeqId(reports, new RichCompletion()
                    .onSuccess(() -> {
                        // One result for the whole batch: every report succeeds together, or each
                        // fails with the same error.
                        for (Channel.RPC rpc : batch) CompletionUtils.dispatchSuccess(((RPCReportSharedSeqId) rpc).completion);
                    })
                    .onFailure(error -> {
                        for (Channel.RPC rpc : batch) CompletionUtils.dispatchFailure(((RPCReportSharedSeqId) rpc).completion, error);
                    })));
        }
    }

    /**
     * Both are plain batchers: they only delay and group calls, and each RPC still goes out as its
     * own call.
     */
    public static final Batcher maxSeqIdBatcher = new Batcher();
    public static final Batcher seqIdBatcher = new Batcher();
    /**
     * Only msgBatcher and sharedSeqIdReportBatcher merge their RPCs into one request.
     */
    public static final Batcher msgBatcher = new PullBatcher();
    public static final Batcher sharedSeqIdReportBatcher = new ReportBatcher();

    private BatchSourceProcesser() {
    }
}
