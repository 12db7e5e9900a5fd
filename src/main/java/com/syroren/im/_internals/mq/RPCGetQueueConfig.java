/*
 * RPC GetQueueConfig sends the current HMRContext region and resolves an Integer completion with
 * the server's queue count, or fails it with the error. MQServiceImpl.openService uses this count
 * to decide how many per-queue copies of each source to create.
 */
package com.syroren.im._internals.mq;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import com.syroren.im._internals.HMRContext;
import com.syroren.im._internals.IMRPC;
import com.syroren.im._internals.proto.Msg;
import com.syroren.im.model.completion.CompletionUtils;
import com.syroren.im.model.completion.RichCompletionArg;

public class RPCGetQueueConfig extends
    IMRPC<Msg.GetQueueConfigRequest,
        Msg.GetQueueConfigRequest.Builder,
        Msg.GetQueueConfigResponse> {

  public final RichCompletionArg<Integer> completion;

  public RPCGetQueueConfig(RichCompletionArg<Integer> completion) {
    this.completion = completion;
  }

  @Override
  public String getHummerFunction() {
    return "GetQueueConfig";
  }

  @Override
  public void buildHummerRequest(@NonNull Msg.GetQueueConfigRequest.Builder builder) throws Throwable {
    // The region goes out as its toString form, so that text must match what the server expects.
    builder.setRegion(HMRContext.region.toString()).build().toByteArray();
  }

  @Override
  public void handleHummerSuccess(@NonNull Msg.GetQueueConfigResponse response) throws Throwable {
    // The count is forwarded unchecked; MQServiceImpl treats 0 or 1 as a single queue and a value
    // like 3 as queue ids 1 and 2 added.
    CompletionUtils.dispatchSuccess(completion, response.getQueueCount());
  }

  @Override
  public void handleHummerError(@Nullable Msg.GetQueueConfigResponse response,
                                @NonNull com.syroren.im.Error error) {
    // On failure MQServiceImpl sets queueCount to null and still opens the service.
    CompletionUtils.dispatchFailure(completion, error);
  }
}
