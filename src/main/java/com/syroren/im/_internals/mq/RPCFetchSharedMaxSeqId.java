/*
 * RPC GetGrpSysMaxSeqId asks the server for the maximum sequence id of a shared group topic on one
 * queue and reports it through a Long completion. buildHummerRequest fills the request from the
 * constructor fields. handleHummerSuccess resolves the completion with the response's max seq id,
 * and handleHummerError fails it with the error.
 */
package com.syroren.im._internals.mq;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import com.syroren.im._internals.IMRPC;
import com.syroren.im._internals.proto.Pull;
import com.syroren.im.model.completion.CompletionUtils;
import com.syroren.im.model.completion.RichCompletionArg;

public class RPCFetchSharedMaxSeqId extends
    IMRPC<Pull.GetGrpSysMaxSeqIdRequest,
        Pull.GetGrpSysMaxSeqIdRequest.Builder,
        Pull.GetGrpSysMaxSeqIdResponse> {

  public final int queueId;
  public final long groupId;
  public final String topic;
  public final RichCompletionArg<Long> completion;

  public RPCFetchSharedMaxSeqId(int queueId, String topic, long groupId, RichCompletionArg<Long> completion) {
    this.queueId = queueId;
    this.topic = topic;
    this.groupId = groupId;
    this.completion = completion;
  }

  @Override
  public String getHummerFunction() {
    return "GetGrpSysMaxSeqId";
  }

  @Override
  public void buildHummerRequest(@NonNull Pull.GetGrpSysMaxSeqIdRequest.Builder builder) throws Throwable {
    // Unlike RPCFetchSharedSeqId, the topic is set as given, with no replacement for null.
    builder.setQueueId(queueId).setGroupId(groupId).setTopic(topic).build().toByteArray();
  }

  @Override
  public String describeHummerResponse(@NonNull Pull.GetGrpSysMaxSeqIdResponse response) {
    // Uses the base description unchanged, with no fields from this response added.
    return super.describeHummerResponse(response);
  }

  @Override
  public void handleHummerSuccess(@NonNull Pull.GetGrpSysMaxSeqIdResponse response) throws Throwable {
    // The value is passed through as reported, with no range check.
    CompletionUtils.dispatchSuccess(completion, response.getMaxSeqId());
  }

  @Override
  public void handleHummerError(@Nullable Pull.GetGrpSysMaxSeqIdResponse response,
                                @NonNull com.syroren.im.Error error) {
    // Every error fails the completion; no error code is treated as success here.
    CompletionUtils.dispatchFailure(completion, error);
  }

  /**
   * These getters return the constructor values, which are final and cannot change after
   * construction.
   */
  public RichCompletionArg<Long> getCompletion() {
    return completion;
  }

  public long getGroupId() {
    return groupId;
  }

  public String getTopic() {
    return topic;
  }
}
