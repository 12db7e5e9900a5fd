/*
 * Asks the server for the newest seqId of one private queue and topic, and passes it to the
 * completion as a Long. The request holds only the queue id and topic. Errors go to the completion
 * unchanged, and the response description logs the server's code, message and maxSeqId.
 */
package com.syroren.im._internals.mq;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import com.syroren.im._internals.IMRPC;
import com.syroren.im._internals.proto.Pull;
import com.syroren.im._internals.shared.StringChain;
import com.syroren.im.model.completion.CompletionUtils;
import com.syroren.im.model.completion.RichCompletionArg;

/** The newest seqId of this user's private queue and topic ("GetMaxSeqId"). */
public class RPCFetchPrivateMaxSeqId extends
        IMRPC<Pull.GetMaxSeqIdRequest, Pull.GetMaxSeqIdRequest.Builder, Pull.GetMaxSeqIdResponse> {
    public final int queueId;
    public final String topic;
    public final RichCompletionArg<Long> completion;

    public RPCFetchPrivateMaxSeqId(int queueId, String topic, RichCompletionArg<Long> completion) {
        this.queueId = queueId;
        this.topic = topic;
        this.completion = completion;
    }

    @Override
    public String getHummerFunction() {
        return "GetMaxSeqId";
    }

    @Override
    public void buildHummerRequest(@NonNull Pull.GetMaxSeqIdRequest.Builder builder) {
        // A null topic is sent as the empty string, so the builder never receives null.
        builder.setQueueId(queueId).setTopic(topic == null ? "" : topic);
    }

    @Override
    public String describeHummerResponse(@NonNull Pull.GetMaxSeqIdResponse response) {
        // Only the response is described, with the server code and message beside the value, for
        // logging.
        return new StringChain().acceptNullElements().add("srvCode", response.getCode())
                .add("srvDesc", response.getMsg()).add("maxSeqId", response.getMaxSeqId()).toString();
    }

    @Override
    public void handleHummerError(@Nullable Pull.GetMaxSeqIdResponse response, @NonNull com.syroren.im.Error error) {
        CompletionUtils.dispatchFailure(completion, error);
    }

    @Override
    public void handleHummerSuccess(@NonNull Pull.GetMaxSeqIdResponse response) {
        // The value is passed as returned, including 0, with no check.
        CompletionUtils.dispatchSuccess(completion, response.getMaxSeqId());
    }
}
