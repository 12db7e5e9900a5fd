/*
 * Pulls a page of messages from a private queue and topic after a given seqId. It wraps the
 * messages, the has-more flag and the max seqId in an RPCPullingResponse. The constructor stores
 * the queue, topic, start, limit and the initial-drain flag. buildHummerRequest copies these into
 * the request, and errors reach the completion unchanged.
 */
package com.syroren.im._internals.mq;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import com.syroren.im._internals.IMRPC;
import com.syroren.im._internals.proto.Pull;
import com.syroren.im._internals.services.mq.RPCPullingResponse;
import com.syroren.im._internals.shared.StringChain;
import com.syroren.im.model.completion.CompletionUtils;
import com.syroren.im.model.completion.RichCompletionArg;

/**
 * Pulls up to limit messages of this user's private queue and topic after fromSeqId ("PullMsg").
 * extra is not sent (callers pass null).
 */
public class RPCPullPrivateMessages extends
        IMRPC<Pull.PullMsgRequest, Pull.PullMsgRequest.Builder, Pull.PullMsgResponse> {
    public final int queueId;
    public final String topic;
    public final boolean isInitialDrain;
    public final long fromSeqId;
    public final int limit;
    public final RichCompletionArg<RPCPullingResponse> completion;

    public RPCPullPrivateMessages(int queueId, String topic, boolean isInitialDrain, long fromSeqId, int limit,
                                  Object extra, RichCompletionArg<RPCPullingResponse> completion) {
        this.queueId = queueId;
        this.topic = topic;
        this.isInitialDrain = isInitialDrain;
        this.fromSeqId = fromSeqId;
        this.limit = limit;
        this.completion = completion;
    }

    @Override
    public String getHummerFunction() {
        return "PullMsg";
    }

    @Override
    public void buildHummerRequest(@NonNull Pull.PullMsgRequest.Builder builder) {
        // The start is exclusive and the limit caps the page: fromSeqId 10 with limit 20 asks for
        // up to 20 messages after seqId 10. The delivery-delay flag is set only when the pull is
        // not the initial drain, and a null topic becomes the empty string.
        builder.setQueueId(queueId)
                .setTopic(topic == null ? "" : topic)
                .setExclusiveStartSeqId(fromSeqId)
                .setLimit(limit)
                .setStatisDeliveryDelay(!isInitialDrain);
    }

    @Override
    public String describeHummerResponse(@NonNull Pull.PullMsgResponse response) {
        // The response description logs the code, message and number of messages returned.
        return new StringChain().acceptNullElements().add("code", response.getCode())
                .add("desc", response.getMsg()).add("count", response.getMsgsCount()).toString();
    }

    @Override
    public void handleHummerError(@Nullable Pull.PullMsgResponse response, @NonNull com.syroren.im.Error error) {
        // Failures are not retried here; the error goes to the completion as received.
        CompletionUtils.dispatchFailure(completion, error);
    }

    @Override
    public void handleHummerSuccess(@NonNull Pull.PullMsgResponse response) {
        // A maxSeqId of zero or below becomes null rather than a number: 0 gives null, and 57
        // gives 57. The message list and has-more flag pass through unchanged.
        CompletionUtils.dispatchSuccess(completion, new RPCPullingResponse(response.getMsgsList(),
                response.getHasMore(), response.getMaxSeqId() > 0 ? response.getMaxSeqId() : null));
    }
}
