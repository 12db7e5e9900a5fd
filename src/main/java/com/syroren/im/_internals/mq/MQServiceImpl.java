/*
 * Runs the message-queue service. It keeps a set of pull sources, starts and stops them with the
 * service, drives them with a 60-second pulse, and passes every pulled message to each registered
 * parser. openService sets runningToken and, for a user who is not anonymous, listens to channel
 * state and asks the server for the queue count. When that count exceeds 1, each source gets a
 * copy for every extra queue id before the sources start. closeService stops the sources, removes
 * the listener and clears the token, which also ends the pulse chain. addSource and removeSource
 * run on HMRContext.work and repeat their action for each extra queue copy.
 */
package com.syroren.im._internals.mq;

import androidx.annotation.NonNull;

import com.syroren.im.HMR;
import com.syroren.im._internals.HMRContext;
import com.syroren.im._internals.Objects;
import com.syroren.im._internals.PrefStorage;
import com.syroren.im._internals.log.Log;
import com.syroren.im._internals.log.trace.Trace;
import com.syroren.im._internals.proto.Im;
import com.syroren.im._internals.services.mq.Statistics;
import com.syroren.im._internals.services.user.UserService;
import com.syroren.im._internals.shared.ServiceProvider;
import com.syroren.im.model.completion.CompletionUtils;
import com.syroren.im.model.completion.RichCompletion;
import com.syroren.im.model.completion.RichCompletionArg;
import com.syroren.im.service.Channel;
import com.syroren.im.service.ChannelStateService;
import com.syroren.im.service.MQService;

import java.util.ArrayList;
import java.util.HashSet;
import java.util.List;
import java.util.UUID;

public final class MQServiceImpl implements MQService, MQService.MessagesDispatcher, ServiceProvider.Service {

  public static final String TAG = "MQService";
  /**
   * A HashSet, so membership depends on each Source's equals and hashCode; doAddSource ignores a
   * source equal to one already held.
   */
  public final HashSet<MQService.Source> sources = new HashSet<>();
  public FetchStrategy mFetchStrategy = FetchStrategy.Continuously;
  public final List<MsgParser> mMsgParsers = new ArrayList<>();
  /**
   * Non-null means running. Each open draws a new UUID, so a pulse scheduled under an earlier open
   * sees a different token and stops.
   */
  public String runningToken;
  /**
   * Null until GetQueueConfig answers, and set back to null when it fails; null and values up to 1
   * both mean a single queue with no extra copies.
   */
  public Integer queueCount;
  public boolean isConnected;
  public Channel.StateChangedListener channelStateListener;

  @Override
  public void initService() {
  }

  @Override
  public Class[] staticDependencies() {
    return new Class[]{Channel.class};
  }

  @Override
  public Class[] inherentDynamicDependencies() {
    return new Class[]{UserService.class, PrefStorage.class};
  }

  @Override
  public Class[] plantingDynamicDependencies() {
    return null;
  }

  @Override
  public void openService(@NonNull RichCompletion completion) {
    // A repeated open succeeds at once without restarting sources or scheduling a second pulse.
    if (isRunning()) {
      Log.w(MQServiceImpl.TAG,
          Trace.method("openService").msg("在服务已运行状态下调用了openService方法"));
      CompletionUtils.dispatchSuccess(completion);
      return;
    }

    // The token is set before the anonymous check, so an anonymous user counts as running even
    // though no listener, sources or pulse are started.
    runningToken = UUID.randomUUID().toString();

    if (HMR.getMe().isAnonymous()) {
      CompletionUtils.dispatchSuccess(completion);
      return;
    }

    // The channel listener is installed before the config request, so a disconnect that happens
    // meanwhile is already recorded in isConnected.
    prepareChannel();

    HMR.getService(Channel.class)
        .run(
            new RPCGetQueueConfig(
                new RichCompletionArg<Integer>()
                    .onSuccess(result -> {
                      Log.i(MQServiceImpl.TAG,
                          Trace.method("openService").msg("GetQueueConfig success, result: %d", result));
                      queueCount = result;
                      if (queueCount != null && queueCount > 1) {
                        // Iterates over a clone because addQueueSource adds to sources; with
                        // queueCount 3 and one source, copies for queue ids 1 and 2 are added,
                        // leaving three sources.
                        for (MQService.Source source : (HashSet<MQService.Source>) sources.clone()) {
                          addQueueSource(source);
                        }
                      }
                      doOpen(completion);
                    })
                    .onFailure(error -> {
                      Log.i(MQServiceImpl.TAG,
                          Trace.method("openService").msg("GetQueueConfig fail").info("error", error));
                      // A failed config request is not passed on: the service still opens, with
                      // only the original sources.
                      queueCount = null;
                      doOpen(completion);
                    })
            )
        );

  }
  /**
   * Copies the source with queue id i, keeping its topic, group id, strategy and pulling period;
   * modes other than Private and Shared give null. The cast needs the internal Source type, which
   * every caller checks with instanceof first.
   */
  private MQService.Source assembleSource(MQService.Source source, int i){
    com.syroren.im._internals.mq.Source queueSource = (com.syroren.im._internals.mq.Source) source;
    com.syroren.im._internals.mq.Source newSource = null;
    if (queueSource.getMode() instanceof com.syroren.im._internals.mq.Source.Private) {
      com.syroren.im._internals.mq.Source.Private mSource =
          (com.syroren.im._internals.mq.Source.Private) queueSource.getMode();
      newSource = new com.syroren.im._internals.mq.Source(new com.syroren.im._internals.mq.Source.Private(i,
          mSource.getTopic(), mSource.getStrategy(), mSource.getPullingPeriod()));
    } else if (queueSource.getMode() instanceof com.syroren.im._internals.mq.Source.Shared) {
      com.syroren.im._internals.mq.Source.Shared mSource =
          (com.syroren.im._internals.mq.Source.Shared) queueSource.getMode();
      newSource = new com.syroren.im._internals.mq.Source(new com.syroren.im._internals.mq.Source.Shared(i,
          mSource.getGroupId(), mSource.getTopic(), mSource.getStrategy(), mSource.getPullingPeriod()));
    }

    return newSource;
  }

  private void prepareChannel() {
    // A listener left from an earlier open is kept as is, and this call only logs and returns.
    if (channelStateListener != null) {
      String exception = "channelStateListener exception";
      Log.e("MQServiceImpl",
          Trace.method("prepareChannel").info(exception, null));
      return;
    }

    // The channel is assumed connected at open, so the first pulse runs the sources unless a
    // disconnect event arrives first.
    isConnected = true;
    channelStateListener = new Channel.StateChangedListener() {
      @Override
      public void onPreChannelConnected() {}

      @Override
      public void onStateChanged(ChannelStateService.ChannelState channelState) {}

      @Override
      public void onChannelConnected() {
        // The state change runs on the work queue, the same queue that runs the pulse, so the flag
        // and the notifications follow the order in which the events were posted.
        HMRContext.work.async(new Runnable() {
          @Override
          public void run() {
            Log.w(MQServiceImpl.TAG, Trace.method("onChannelConnected"));
            isConnected = true;
            // After a reconnect every source is told at once, without waiting for the next pulse.
            notifyNetworkReconnected();
          }
        });
      }
      @Override
      public void onChannelDisconnected() {
        HMRContext.work.async(new Runnable() {
          @Override
          public void run() {
            Log.w(MQServiceImpl.TAG, Trace.method("onChannelDisconnected"));
            isConnected = false;
          }
        });
      }
    };

    HMR.getService(Channel.class).addStateListener(channelStateListener);
  }

  /**
   * Runs after the config answer, so the per-queue copies are already in sources when every source
   * is started here.
   */
  private void doOpen(RichCompletion completion) {
    for (MQService.Source source : sources) {
      source.start(this);
    }
    scheduleTimerPulse();
    CompletionUtils.dispatchSuccess(completion);
  }

  private void scheduleTimerPulse() {
    Runnable running = new Runnable() {
      // Captures the token current when the pulse is built, which ties this chain to one open.
      final String token = runningToken;

      @Override
      public void run() {
        // A close clears the token and a reopen replaces it, so either one ends this chain at its
        // next tick.
        if (!Objects.equals(token, runningToken)) {
          return;
        }

        // A pulse that finds the channel disconnected skips the sources but still schedules the
        // next one.
        if (!isConnected) {
          HMRContext.work.asyncAfter(60000, this);
          return;
        }

        for (MQService.Source source : sources) {
          source.onTimerPulse(MQServiceImpl.this);
        }

        HMRContext.work.asyncAfter(60000, this);
      }
    };

    // 每 60 秒向各个源发送一次定时脉冲，服务重新打开或关闭后旧的脉冲自动停止
    HMRContext.work.asyncAfter(60000, running);
  }

  @Override
  public void closeService() {
    // Logs under the openService method name, and closing twice does nothing more.
    if (!isRunning()) {
      Log.w(MQServiceImpl.TAG,
          Trace.method("openService").msg("在服务已关闭状态下调用了closeService方法"));
      return;
    }

    // An anonymous open installed only the token, so clearing it is the whole teardown.
    if (HMR.getMe().isAnonymous()) {
      this.runningToken = null;
      return;
    }

    // The sources stay in the set after stopping, so the next open restarts them.
    for (MQService.Source source : sources) {
      source.stop();
    }
    teardownChannel();
    this.runningToken = null;
  }

  private void teardownChannel() {
    // Must run before channelStateListener is nulled, otherwise the registered listener could not
    // be removed.
    HMR.getService(Channel.class).removeStateListener(channelStateListener);
    channelStateListener = null;
    isConnected = false;
  }

  @Override
  public void addSource(MQService.Source source) {
    HMRContext.work.async(new Runnable() {
      @Override
      public void run() {
        //addSource on the first queue
        doAddSource(source);
        //addSource only for multi queue
        if (queueCount != null && queueCount > 1) {
          // If the config has not answered yet, queueCount is null and only the original is added;
          // openService adds the copies later when the count arrives.
          for (int i = 1; i < queueCount; i++) {
            MQService.Source newSource = null;
            if (source instanceof com.syroren.im._internals.mq.Source) {
              newSource = assembleSource(source, i);
            }
            if (newSource != null) {
              doAddSource(newSource);
            }
          }
        }
      }
    });
  }

  @Override
  public void removeSource(MQService.Source source) {
    HMRContext.work.async(new Runnable() {
      @Override
      public void run() {
        //removeSource on the first queue
        doRemoveSource(source);
        //removeSource only for multi queue
        if (queueCount != null && queueCount > 1) {
          // Rebuilds the same per-queue copies that addSource made, and doRemoveSource matches
          // them by equality against the stored instances.
          for (int i = 1; i < queueCount; i++) {
            MQService.Source newSource = null;
            if (source instanceof com.syroren.im._internals.mq.Source) {
              newSource = assembleSource(source, i);
            }
            if (newSource != null) {
              doRemoveSource(newSource);
            }
          }
        }
      }
    });
  }

  private void doAddSource(MQService.Source source) {
    Log.i(TAG, Trace.method("addSource").info("source", source));
    if (this.sources.contains(source)) {
      Log.i(TAG, Trace.method("addSource").info("Duplicate source", source));
      return;
    }
    this.sources.add(source);
    // Records the current number of sources, copies included, in the statistics frequencies.
    Statistics.Frequencies.put(Statistics.Codes.NotResetIsDraining, sources.size());

    // 已在拉取状态，立即启动拉取
    if (isRunning()) {
      // A source added while the service is running starts at once; otherwise doOpen starts it at
      // the next open.
      source.start(this);
    }
  }

  private boolean isRunning() {
    return this.runningToken != null;
  }

  /**
   * Needs queueCount to be non-null, because the loop unboxes it. Copies go straight into the set
   * without being started, since doOpen starts every source right after.
   */
  private void addQueueSource(MQService.Source source) {
    for (int i = 1; i < queueCount; i++) {
      if (source instanceof com.syroren.im._internals.mq.Source) {
        MQService.Source newSource = assembleSource(source, i);
        if (newSource != null) {
          this.sources.add(newSource);
        }
      }
    }
  }

  private void doRemoveSource(MQService.Source source) {
    Log.i(TAG, Trace.method("removeSource").info("source", source));
    // The stored equal instance is stopped, not the object passed in, which may be a newly built
    // copy; when nothing matches, the passed object is stopped and remove does nothing.
    source = getSource(source);
    // 已在拉取状态，立即终止拉取
    if (isRunning()) {
      source.stop();
    }
    sources.remove(source);
  }

  private MQService.Source getSource(MQService.Source source) {
    MQService.Source result = source;
    // 从列表里查找到有同特征的源，继续执行移除操作
    for (MQService.Source item : sources) {
      if (item.equals(source)) {
        result = item;
        break;
      }
    }
    return result;
  }

  @Override
  public void setFetchStrategy(FetchStrategy strategy) {
    mFetchStrategy = strategy;
  }

  @Override
  public FetchStrategy getFetchStrategy() {
    return mFetchStrategy;
  }

  @Override
  public void registerMsgParser(MsgParser msgParser) {
    // Parsers are kept in registration order with no duplicate check, so a parser registered twice
    // parses every message twice.
    mMsgParsers.add(msgParser);
  }

  @Override
  public void pullManually() {
    HMRContext.work.async(new Runnable() {
      @Override
      public void run() {

        Log.i(TAG, Trace.method("pullManually"));
        notifyPullManually();
      }
    });
  }

  @Override
  public void dispatch(List<Im.Msg> msgs, com.syroren.im._internals.mq.Source source) {
    // Each message goes through every parser before the next message is handled.
    for (Im.Msg msg : msgs) {
      parseMsg(msg, source);
    }
  }

  private void parseMsg(Im.Msg msg, com.syroren.im._internals.mq.Source source) {
    // 单个解析器失败不影响其余解析器
    for (MsgParser parser : mMsgParsers) {
      try {
        parser.parse(msg, source);
      } catch (Exception e) {
        Trace trace = Trace.method("parseMsg").msg("Parsing failed");
        trace.info("msg", msg).info("exception", e);
        Log.e(TAG, trace);
      }
    }
  }

  private void notifyNetworkReconnected() {
    for (MQService.Source source : sources) {
      source.onNetworkReconnected(this);
    }
  }

  private void notifyPullManually() {
    for (MQService.Source source : sources) {
      // Called on the work queue by pullManually, so the sources are notified in the same serial
      // order as the pulse and channel events.
      source.onManualPullingRequest(this);
    }
  }
}
