/*
 * RPC GetMaxAcquiredGroupSeqID asks the server for the highest group sequence id already acquired
 * for a topic and group on one queue, and reports it through a Long completion. Each instance owns
 * a Trace.Flow, whose id it returns from getLogId. The request replaces a null topic with an empty
 * string. Error code 2004 resolves the completion with 0 instead of failing it.
 */
package com.syroren.im._internals.mq;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import com.syroren.im._internals.IMRPC;
import com.syroren.im._internals.log.trace.Trace;
import com.syroren.im._internals.proto.User;
import com.syroren.im._internals.shared.StringChain;
import com.syroren.im.model.completion.CompletionUtils;
import com.syroren.im.model.completion.RichCompletionArg;

public class RPCFetchSharedSeqId extends
    IMRPC<User.GetMaxAcquiredGroupSeqIDRequest,
        User.GetMaxAcquiredGroupSeqIDRequest.Builder,
        User.GetMaxAcquiredGroupSeqIDResponse> {

  public static final String TAG = "RPCFetchSharedSeqId";

  /**
   * A new flow per RPC instance, so each request gets its own generated log id.
   */
  public final Trace.Flow flow = new Trace.Flow();
  public final int queueId;
  public final long groupId;
  public final String topic;
  public final RichCompletionArg<Long> completion;

  public RPCFetchSharedSeqId(int queueId, String topic, long groupId, RichCompletionArg<Long> completion) {
    this.queueId = queueId;
    this.topic = topic;
    this.groupId = groupId;
    this.completion = completion;
  }

  /**
   * Returns the flow's id so that log lines for this request can be matched to each other.
   */
  @Override
  public long getLogId() {
    return flow.logId;
  }

  @Override
  public String getHummerFunction() {
    return "GetMaxAcquiredGroupSeqID";
  }

  @Override
  public void buildHummerRequest(@NonNull User.GetMaxAcquiredGroupSeqIDRequest.Builder builder) throws Throwable {
    // A null topic is sent as the empty string rather than left unset.
    builder.setQueueId(queueId)
        .setTopic(topic == null ? "" : topic)
        .setGroupId(groupId).build().toByteArray();
  }

  @Override
  public String describeHummerResponse(@NonNull User.GetMaxAcquiredGroupSeqIDResponse response) {
    // Builds a description from the server code, message and seqId, with null values allowed in
    // the chain, for example when a field is unset.
    return new StringChain().acceptNullElements().add("srvCode", response.getCode())
        .add("srvDesc", response.getMsg()).add("seqId", response.getSeqId()).toString();
  }

  @Override
  public void handleHummerError(@Nullable User.GetMaxAcquiredGroupSeqIDResponse response,
                                @NonNull com.syroren.im.Error error) {
    // 错误码 2004 按成功处理，seqId 记为 0
    if (error.code == 2004) {
      CompletionUtils.dispatchSuccess(completion, 0L);
    } else {
      // Any other code fails the completion with the error unchanged, whether or not a response
      // arrived.
      CompletionUtils.dispatchFailure(completion, error);
    }
  }

  @Override
  public void handleHummerSuccess(@NonNull User.GetMaxAcquiredGroupSeqIDResponse response) throws Throwable {
    // The seqId is forwarded as the server returned it, so a caller cannot tell a real 0 from the
    // 2004 case.
    CompletionUtils.dispatchSuccess(completion, response.getSeqId());
  }

  public RichCompletionArg<Long> getCompletion() {
    return completion;
  }

  /**
   * These accessors return the constructor values; the queue id is public but has no getter.
   */
  public long getGroupId() {
    return groupId;
  }

  public String getTopic() {
    return topic;
  }
}
