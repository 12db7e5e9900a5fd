/*
 * Asks the server for the last seqId this user acquired on a private queue and topic. Success
 * passes the value to the completion as a Long. Error code 2004 is also reported as a success, of
 * 0, and every other error fails the completion. The request carries only the queue id and topic.
 */
package com.syroren.im._internals.mq;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import com.syroren.im._internals.IMRPC;
import com.syroren.im._internals.proto.User;
import com.syroren.im._internals.shared.StringChain;
import com.syroren.im.model.completion.CompletionUtils;
import com.syroren.im.model.completion.RichCompletionArg;

/** The last seqId this user acquired from its private queue and topic ("GetMaxAcquiredSeqID"); 2004 counts as 0. */
public class RPCFetchPrivateSeqId extends
        IMRPC<User.GetMaxAcquiredSeqIDRequest, User.GetMaxAcquiredSeqIDRequest.Builder, User.GetMaxAcquiredSeqIDResponse> {
    public final int queueId;
    public final String topic;
    public final RichCompletionArg<Long> completion;

    public RPCFetchPrivateSeqId(int queueId, String topic, RichCompletionArg<Long> completion) {
        this.queueId = queueId;
        this.topic = topic;
        this.completion = completion;
    }

    @Override
    public String getHummerFunction() {
        return "GetMaxAcquiredSeqID";
    }

    @Override
    public void buildHummerRequest(@NonNull User.GetMaxAcquiredSeqIDRequest.Builder builder) {
        // A null topic is sent as the empty string.
        builder.setQueueId(queueId).setTopic(topic == null ? "" : topic);
    }

    @Override
    public String describeHummerResponse(@NonNull User.GetMaxAcquiredSeqIDResponse response) {
        // The response description logs the server code and message with the seqId.
        return new StringChain().acceptNullElements().add("srvCode", response.getCode())
                .add("srvDesc", response.getMsg()).add("seqId", response.getSeqId()).toString();
    }

    @Override
    public void handleHummerError(@Nullable User.GetMaxAcquiredSeqIDResponse response, @NonNull com.syroren.im.Error error) {
        // Only code 2004 is mapped; the caller then receives 0 through the success path and cannot
        // tell it from a real 0.
        if (error.code == 2004) {
            CompletionUtils.dispatchSuccess(completion, 0L);
        } else {
            // All other errors, whatever their code, reach the completion unchanged.
            CompletionUtils.dispatchFailure(completion, error);
        }
    }

    @Override
    public void handleHummerSuccess(@NonNull User.GetMaxAcquiredSeqIDResponse response) {
        // The seqId is passed as returned.
        CompletionUtils.dispatchSuccess(completion, response.getSeqId());
    }
}
