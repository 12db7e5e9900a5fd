/*
 * Keeps one message-queue source in step with its server: it obtains a starting sequence id, pulls
 * pages of messages from that id, hands them to a dispatcher and persists the newest id it
 * reaches. Source holds the pulling state (seqId, lastPullAt, isDraining, sourceChanged) and
 * leaves everything queue-specific to a Mode. The Shared mode is a group queue keyed by queue,
 * group and topic; its requests go through batchers and it subscribes to a groupcast group while
 * started. The Private mode is keyed by queue and topic and runs its requests directly on the
 * Channel. Nothing is pulled until start has loaded a seqId, and stop clears the state and bumps a
 * generation counter so late load results are dropped. A push either delivers the next message in
 * sequence directly or marks the source changed so the gap is pulled.
 */
package com.syroren.im._internals.mq;

import android.content.SharedPreferences;

import com.syroren.im.HMR;
import com.syroren.im._internals.HMRContext;
import com.syroren.im._internals.Objects;
import com.syroren.im._internals.PrefStorage;
import com.syroren.im._internals.log.Log;
import com.syroren.im._internals.log.trace.Trace;
import com.syroren.im._internals.proto.Im;
import com.syroren.im._internals.proto.Push;
import com.syroren.im._internals.services.mq.RPCPullingResponse;
import com.syroren.im._internals.services.mq.Statistics;
import com.syroren.im.model.completion.CompletionUtils;
import com.syroren.im.model.completion.OnFailure;
import com.syroren.im.model.completion.OnSuccessArg;
import com.syroren.im.model.completion.RichCompletionArg;
import com.syroren.im.service.Channel;
import com.syroren.im.service.MQService;

import java.io.PrintWriter;
import java.io.StringWriter;
import java.util.ArrayList;
import java.util.List;
import java.util.Locale;

/**
 * Each entry point posts its work to HMRContext.work instead of running on the caller's thread,
 * and the draining state lives in the fields at the end of the class. Equality and hash come from
 * the mode alone, so two Sources over equal modes act as the same key.
 */
final public class Source implements MQService.Source {
    /**
     * Split of duties: the mode supplies the starting seqId, the pulling request, push handling
     * and persistence, while Source decides when to pull.
     */
    public interface Mode {
        interface NotifyHandler {
            /**
             * prevSeqId is the id the pushed message follows and seqId is its own id. A null msg
             * only says the queue has new data that must be pulled.
             */
            void onNotify(long prevSeqId, Im.Msg msg, long seqId);
        }

        /**
         * Milliseconds between routine pulls. Both modes put DEFAULT_PULLING_PERIOD in place of
         * values below 1.
         */
        long    getPullingPeriod();
        String  topicName();
        String  sourceName();
        /**
         * May return null, in which case Source falls back to the service-wide strategy and then
         * to Continuously.
         */
        MQService.FetchStrategy getStrategy();

        /**
         * Reports the id to pull from through saCallback, taken either from local storage or from
         * the server, depending on strategy.
         */
        void    loadSeqId(MQService.FetchStrategy strategy, RichCompletionArg<Long> saCallback);
        /**
         * Registers for pushes and calls notifyHandler for those that belong to this mode; stop
         * undoes the registration.
         */
        void    start(NotifyHandler notifyHandler);
        void    stop();
        /**
         * Called by Source.setSeqId only when flush is set; both modes persist the id locally and
         * report it to the server.
         */
        void    storeSeqId(long seqId);

        /**
         * Builds but does not run the RPC that pulls messages starting at fromSeqId; Source
         * chooses whether to batch it or run it.
         */
        Channel.RPC createPullingRequest(long fromSeqId, boolean isFirstDrain,
                                         RichCompletionArg<RPCPullingResponse> callback);
    }

    /**
     * Group-queue mode keyed by queueId, groupId and topic. Pushes arrive as group system
     * messages, and the group's groupcast channel is subscribed while the mode is started.
     */
    public static class Shared implements Mode {
        /**
         * Suffix of the preference key; prefKey shows the full layout.
         */
        final public static String PrefKeySeqID = "_group_sys_seqid";

        /**
         * Set by start and removed by stop. Each start replaces it, so stop removes only the most
         * recently created handler.
         */
        public Channel.NotificationHandler sharedHandler;

        /**
         * A null strategy leaves the choice to Source.getStrategy.
         */
        public Shared(long groupId, String topic) {
            this(groupId, topic, null);
        }
        /**
         * Queue 0 keeps the queue id out of prefKey, and the default period is used.
         */
        public Shared(long groupId, String topic, MQService.FetchStrategy strategy) {
            this(0, groupId, topic, strategy, Source.DEFAULT_PULLING_PERIOD);
        }
        /**
         * A null topic becomes "" so that equals, hashCode and prefKey can call topic methods
         * without null checks. A period below 1 ms, such as 0, becomes DEFAULT_PULLING_PERIOD.
         */
        public Shared(int queueId,long groupId, String topic, MQService.FetchStrategy strategy, long pullingPeriod) {
            this.groupId = groupId;
            this.topic = topic == null ? "" : topic;
            this.strategy = strategy;

            if (pullingPeriod < 1) {
                this.pullingPeriod = DEFAULT_PULLING_PERIOD;
            } else {
                this.pullingPeriod = pullingPeriod;
            }
            this.queueId = queueId;
        }

        /**
         * Asks the server for the queue's max id through the shared max-seqId batcher; loadSeqId
         * uses this for IgnoreBefore. A null error or code 1005 is retried after 3 seconds with
         * one fewer try, and any other error is passed straight on. Starting at 3, the calls with
         * 3, 2 and 1 each send a request, and the call with 0 fails with a new 1005 error without
         * sending anything.
         */
        private void fetchMaxSeqId(final int remainTries, final int queueId, final String topic,
                                   final RichCompletionArg<Long> callback) {
            Log.i(sourceName(), Trace.method("Shared fetchMaxSeqId"));
            // Once the retry budget is spent, the failure reuses code 1005, so the caller sees the
            // same code as a retryable server failure.
            if (remainTries <= 0) {
               CompletionUtils.dispatchFailure(callback, new com.syroren.im.Error(1005,
                        "Shared Failed fetching maxSeqId: " + topic));
               return;
            }

            RPCFetchSharedMaxSeqId req = new RPCFetchSharedMaxSeqId(queueId,topic,
                    groupId,
                    new RichCompletionArg<>()
                            .onSuccess(new OnSuccessArg<Long>() {
                                @Override
                                public void onSuccess(Long maxSeqId) {
                                    CompletionUtils.dispatchSuccess(callback, maxSeqId);
                                }
                            })
                            .onFailure(new OnFailure() {
                                @Override
                                public void onFailure(com.syroren.im.Error error) {
                                    // Only a non-null error with a code other than 1005 is treated
                                    // as final.
                                    if (error != null && error.code != 1005) {
                                        CompletionUtils.dispatchFailure(callback, error);
                                    } else {
                                        // retry after 3 seconds
                                        HMRContext.work.asyncAfter(3000, new Runnable() {
                                            @Override
                                            public void run() {
                                                fetchMaxSeqId(remainTries - 1, queueId,topic, callback);
                                            }
                                        });
                                    }
                                }
                            }));
            // Shared requests are queued on a batcher rather than run on the Channel, unlike
            // Private.
            BatchSourceProcesser.maxSeqIdBatcher.add(req);
        }
        /**
         * Uses the same retry scheme as fetchMaxSeqId but sends RPCFetchSharedSeqId through
         * seqIdBatcher. loadSeqId calls it for every strategy except IgnoreBefore when no id is
         * known locally.
         */
        private void fetchSeqId(final int remainTries, final int queueId, final String topic,
                                final RichCompletionArg<Long> callback) {
            Log.i(sourceName(), Trace.method("Shared fetchSeqId"));
            if (remainTries <= 0) {
                CompletionUtils.dispatchFailure(callback,
                        new com.syroren.im.Error(1005, "Shared Failed fetching seqId: " + topic));
                return;
            }

            RPCFetchSharedSeqId req = new RPCFetchSharedSeqId(queueId, topic, groupId,
                    new RichCompletionArg<>()
                            .onSuccess(new OnSuccessArg<Long>() {
                                @Override
                                public void onSuccess(Long seqId) {
                                    CompletionUtils.dispatchSuccess(callback, seqId);
                                }
                            })
                            .onFailure(new OnFailure() {
                                @Override
                                public void onFailure(com.syroren.im.Error error) {
                                    if (error != null && error.code != 1005) {
                                        CompletionUtils.dispatchFailure(callback, error);
                                    } else {
                                        // retry after 3 seconds
                                        HMRContext.work.asyncAfter(3000, new Runnable() {
                                            @Override
                                            public void run() {
                                                fetchSeqId(remainTries - 1, queueId, topic, callback);
                                            }
                                        });
                                    }
                                }
                            }));
            BatchSourceProcesser.seqIdBatcher.add(req);
        }
        /**
         * Builds the groupcast group name from the app id, topic and group id after a fixed
         * prefix; for example, topic "t" and group 42 give "hummer:<appId>:t:42". start and stop
         * must build the same string so that the unsubscribe matches the subscribe.
         */
        private String getGroup() {
            return String.format(Locale.US, "hummer:%d:%s:%d",
                    HMRContext.getAppId(),
                    topic,
                    groupId);
        }
        /**
         * Key that storeSeqId writes and loadSeqId reads. Group 42 with an empty topic and queue 0
         * gives "42_group_sys_seqid", while group 42, topic "t" and queue 3 give
         * "3_42_t_group_sys_seqid". Queue ids of 0 or below are left out of the key.
         */
        private String prefKey() {
            String finalId;
            if (topic.isEmpty()) {
                finalId = groupId + PrefKeySeqID;
            } else {
                finalId = groupId + "_" + topic + PrefKeySeqID;
            }
            if (queueId > 0) {
                return queueId + "_" + finalId;
            }
            return finalId;
        }

        // Mode
        @Override
        public Channel.RPC createPullingRequest(long fromSeqId, boolean isFirstDrain,
                                                RichCompletionArg<RPCPullingResponse> callback) {
            // The argument order differs from RPCPullPrivateMessages: here the start id comes
            // before the drain flag, and the group id is passed as well.
            return new RPCPullSharedMessages(queueId, groupId, topic, fromSeqId, 200, isFirstDrain, callback);
        }
        // ^Mode

        @Override
        public boolean equals(Object o) {
            // Identity is queueId, groupId and topic only. Two Shared modes that differ only in
            // strategy or pullingPeriod compare equal, and hashCode uses the same three fields.
            // The exact class check keeps subclasses from comparing equal.
            if (this == o) return true;
            if (o == null || Shared.class != o.getClass()) return false;
            Shared that = (Shared) o;
            if (this.queueId != that.queueId) {
                return false;
            }
            if (this.groupId != that.groupId) {
                return false;
            }
            return this.topic.equals(that.topic);
        }
        public long getGroupId() {
            return groupId;
        }
        public int getQueueId() {
            return queueId;
        }
        @Override
        public MQService.FetchStrategy getStrategy() {
            return strategy;
        }
        public String getTopic() {
            return topic;
        }
        @Override
        public long getPullingPeriod() {
            return pullingPeriod;
        }

        @Override
        public int hashCode() {
            int result = queueId;
            // Folds the 64-bit groupId into 32 bits by XOR of its high and low halves, the same
            // way Long.hashCode does.
            result = 31 * result + (int) (groupId ^ (groupId >>> 32));
            result = 31 * result + topic.hashCode();
            return result;
        }

        // Mode
        @Override
        public void loadSeqId(final MQService.FetchStrategy strategy,
                              final RichCompletionArg<Long> callback) {
            // Continuously resumes from the stored id and ReloadHistories starts at 0. Any other
            // strategy, including IgnoreBefore, leaves seqId null and asks the server, as does
            // Continuously when nothing is stored.
            Long seqId = null;
            if (strategy == MQService.FetchStrategy.Continuously) {
                seqId = PrefStorage.storage().execute(new PrefStorage.Query<Long>() {
                    @Override
                    public Long run(SharedPreferences pref) {
                        // Unavailable storage is treated like a missing id, so the server is asked
                        // instead.
                        if (pref == null) {
                            return null;
                        }
                        // -1 is the absence marker, so a stored id of -1 reads as missing.
                        long _seqId = pref.getLong(prefKey(), -1);
                        if (_seqId == -1) {
                            return null;
                        }
                        return _seqId;
                    }
                });
            } else if (strategy == MQService.FetchStrategy.ReloadHistories) {
                seqId = 0L;
            }
            Log.i(sourceName(), Trace.method("loadSeqId").info("seqId", seqId));
            // IgnoreBefore starts from the max id the server reports. Every other strategy that
            // reaches this point asks for the queue's seqId, with up to 3 tries in both cases.
            if (seqId == null) {
                if (strategy == MQService.FetchStrategy.IgnoreBefore) {
                    fetchMaxSeqId(3, queueId, topic, callback);
                } else {
                    fetchSeqId(3, queueId,topic, callback);
                }
            } else {
                // An id known locally is reported without any request.
                CompletionUtils.dispatchSuccess(callback, seqId);
            }
        }

        @Override
        public String sourceName() {
            return "SharedSource(" + queueId + "," + groupId + "," + topic + ")";
        }

        @Override
        public void start(final NotifyHandler notifyHandler) {
            Log.i(sourceName(), Trace.method("start"));
            // The handler checks the protocol/service pair on whatever thread the Channel uses,
            // then moves decoding and filtering onto HMRContext.work.
            sharedHandler = new Channel.NotificationHandler() {
                @Override
                public void onNotify(String protoName, String serviceName, final byte[] data) {
                    // Only group system message pushes are handled here; every other notification
                    // on the Channel is ignored.
                    if (!"service_api_gateway/cim.proto.PushService.IMPushGroupSysMsg".equals(protoName + "/" + serviceName)) {
                        return;
                    }
                    HMRContext.work.async(new Runnable() {
                        @Override
                        public void run() {
                            handleNotify(data);
                        }
                    });
                }

                // Gives the handler the source name, so logs that print handlers show which source
                // they belong to.
                @Override
                public String toString() {
                    return Shared.this.sourceName();
                }

                // Decodes and filters one push. It reaches notifyHandler only if topic, group and
                // queue match this mode and, when the push names an environment, that environment
                // matches the local region.
                private void handleNotify(byte[] data) {
                    Push.IMPushGroupSysMsgRequest req;
                    // A decode failure is logged and the push is dropped.
                    try {
                        req = Push.IMPushGroupSysMsgRequest.newBuilder().mergeFrom(data).build();
                    } catch (Throwable e) {
                        Log.e(sourceName(), Trace.method("handleNotify")
                                .msg("Failed parsing IMPushGroupSysMsgRequest")
                                .info("Exception", e));
                        return;
                    }

                    // Pushes without envName skip the environment check entirely.
                    if (req.getEnvName() != null && !req.getEnvName().isEmpty()) {
                        HMRContext.Region localEnv = HMRContext.region;
                        // A push tagged with an environment cannot be matched while the local
                        // region is unknown, so it is dropped.
                        if (localEnv == null) {
                            Log.w(sourceName(), Trace.method("onNotify")
                                    .msg("localEnv is null"));
                            return;
                        }
                        // Both sides are formatted as "type_name_area", so one string comparison
                        // checks all three parts.
                        String localEnvStr = String.format(Locale.US, "%s_%s_%s",
                                localEnv.type, localEnv.name, localEnv.area);
                        String notifyEnvStr = String.format(Locale.US, "%s_%s_%s",
                                req.getEnvType(), req.getEnvName(), req.getRegion());
                        if (!com.syroren.im._internals.Objects.equals(notifyEnvStr, localEnvStr)) {
                            // @perf: if the env of notification is different from current one,
                            //  there is no need to handle it.
                            Log.i(sourceName(), Trace.method("onNotify")
                                    .msg("Ignored becz of different env")
                                    .info("localEnv", localEnvStr)
                                    .info("notifyEnv", notifyEnvStr));
                            return;
                        }
                    }

                    // Every started Shared mode registers its own handler on the same Channel, so
                    // these three checks keep each push with the one mode it addresses.
                    if (!Objects.equals(topic, req.getTopic())) {
                        return;
                    }
                    if (!Objects.equals(groupId, req.getGroupId())) {
                        return;
                    }
                    if (!Objects.equals(queueId, req.getQueueId())) {
                        return;
                    }
                    Log.i(sourceName(), Trace.method("onSharedSourceChanged")
                            .info("topic", req.getTopic())
                            .info("groupId", req.getGroupId())
                            .info("seqId", req.getSeqId())
                            .info("queueId", req.getQueueId()));
                    // Passes the whole message so that Source can deliver it without a pull when
                    // it directly follows the local id.
                    notifyHandler.onNotify(req.getPrevSeqId(), req.getMsg(), req.getSeqId());
                }
            };
            // The handler is added before subscribing, so pushes caused by the subscription find a
            // handler.
            HMR.getService(Channel.class).addNotificationHandler(sharedHandler);

            // stop passes false for the same group string to undo this.
            BatchGroupcastSubscribeProcesser.groupcastSubOrUnsubBatcher.subOrUnsub(getGroup(), true);
        }

        @Override
        public void stop() {
            Log.i(sourceName(), Trace.method("stop"));
            // Removes the handler from the latest start and leaves the groupcast group.
            HMR.getService(Channel.class).removeNotificationHandler(sharedHandler);

            BatchGroupcastSubscribeProcesser.groupcastSubOrUnsubBatcher.subOrUnsub(getGroup(), false);
        }

        @Override
        public void storeSeqId(final long seqId) {
            // The id is stored locally first, so a later Continuously start resumes from it, and
            // is then queued for reporting through the shared report batcher.
            PrefStorage.storage().execute(new PrefStorage.Edit() {
                @Override
                public void run(SharedPreferences.Editor editor) {
                    editor.putLong(prefKey(), seqId);
                }
            });

            // The null callback means the outcome of the report is not observed.
            RPCReportSharedSeqId req = new RPCReportSharedSeqId(queueId, topic, groupId, seqId,null);
            BatchSourceProcesser.sharedSeqIdReportBatcher.add(req);
        }

        @Override
        public String topicName() {
            return topic;
        }
        // ^Mode

        final public int queueId;
        /**
         * Part of equals, hashCode, prefKey and getGroup, and checked against every push.
         */
        final public long groupId;
        final public String topic;
        /**
         * Not final; Source reads it through getStrategy on each performStarting, so a change
         * applies from the next start.
         */
        public MQService.FetchStrategy strategy;
        /**
         * Read by drainMessagesIfNeeded on every check. Assigning it directly skips the below-1
         * replacement the constructors apply.
         */
        public long pullingPeriod;
    }

    /**
     * Per-user queue mode keyed by queueId and topic. It has no group, subscribes to nothing, and
     * runs its RPCs directly on the Channel.
     */
    public static class Private implements Mode {
        final public static String StorageKeySeqIDPrefix = "local_sequence_id";

        /**
         * Set by start and removed by stop; each start replaces it.
         */
        public Channel.NotificationHandler changeHandler;

        public Private(String topic) {
            this(topic, null);
        }
        public Private(String topic, MQService.FetchStrategy strategy) {
            this(0,topic, strategy, Source.DEFAULT_PULLING_PERIOD);
        }
        public Private(String topic, MQService.FetchStrategy strategy, long pullingPeriod) {
            this(0, topic, strategy, pullingPeriod);
        }
        /**
         * A null topic becomes "" and a period below 1 ms becomes DEFAULT_PULLING_PERIOD, as in
         * Shared.
         */
        public Private(int queueId, String topic, MQService.FetchStrategy strategy, long pullingPeriod) {
            this.queueId = queueId;
            this.topic = topic == null ? "" : topic;
            this.strategy = strategy;

            if (pullingPeriod < 1) {
                this.pullingPeriod = DEFAULT_PULLING_PERIOD;
            } else {
                this.pullingPeriod = pullingPeriod;
            }
        }

        /**
         * Uses the same retry scheme as Shared.fetchMaxSeqId: 3 tries, a 3-second wait after a
         * null or 1005 error, and other errors passed on. The request runs straight on the Channel
         * instead of a batcher.
         */
        private void fetchMaxSeqId(final int remainTries, final int queueId, final String topic,
                                   final RichCompletionArg<Long> callback) {
            Log.i(sourceName(), Trace.method("fetchMaxSeqId"));

            if (remainTries <= 0) {
                CompletionUtils.dispatchFailure(callback,
                        new com.syroren.im.Error(1005, "Failed fetching seqId: " + topic));
                return;
            }
            HMR.getService(Channel.class).run(
                    new RPCFetchPrivateMaxSeqId(queueId,topic,new RichCompletionArg<>()
                            .onSuccess(new OnSuccessArg<Long>() {
                                @Override
                                public void onSuccess(Long maxSeqId) {
                                    CompletionUtils.dispatchSuccess(callback, maxSeqId);
                                }
                            })
                            .onFailure(new OnFailure() {
                                @Override
                                public void onFailure(com.syroren.im.Error error) {
                                    if (error != null && error.code != 1005) {
                                        CompletionUtils.dispatchFailure(callback, error);
                                    } else {
                                        // retry after 3 seconds
                                        HMRContext.work.asyncAfter(3000, new Runnable() {
                                            @Override
                                            public void run() {
                                                fetchMaxSeqId(remainTries - 1, queueId, topic, callback);
                                            }
                                        });
                                    }
                                }
                            }))
            );
        }
        /**
         * Same retry scheme as fetchMaxSeqId, with RPCFetchPrivateSeqId as the request.
         */
        private void fetchSeqId(final int remainTries, final int queueId, final String topic,
                                final RichCompletionArg<Long> callback) {
            Log.i(sourceName(), Trace.method("fetchSeqId"));

            if (remainTries <= 0) {
                CompletionUtils.dispatchFailure(callback,
                        new com.syroren.im.Error(1005, "Failed fetching seqId: " + topic));
                return;
            }
            HMR.getService(Channel.class).run(
                    new RPCFetchPrivateSeqId(queueId,topic, new RichCompletionArg<>()
                            .onSuccess(new OnSuccessArg<Long>() {
                                @Override
                                public void onSuccess(Long seqId) {
                                    CompletionUtils.dispatchSuccess(callback, seqId);
                                }
                            })
                            .onFailure(new OnFailure() {
                                @Override
                                public void onFailure(com.syroren.im.Error error) {
                                    if (error != null && error.code != 1005) {
                                        CompletionUtils.dispatchFailure(callback, error);
                                    } else {
                                        // retry after 3 seconds
                                        HMRContext.work.asyncAfter(3000, new Runnable() {
                                            @Override
                                            public void run() {
                                                fetchSeqId(remainTries - 1,queueId, topic, callback);
                                            }
                                        });
                                    }
                                }
                            }))
            );
        }
        /**
         * Queue 0 with an empty topic gives "local_sequence_id", and queue 2 with topic "t" gives
         * "local_sequence_id_2_t". Unlike Shared, the queue follows the prefix and the topic comes
         * last.
         */
        private String prefKey() {
            String seqIdPrefKey;
            if (queueId > 0) {
                seqIdPrefKey = StorageKeySeqIDPrefix + "_" + queueId;
            } else {
                seqIdPrefKey = StorageKeySeqIDPrefix;
            }
            if (!topic.isEmpty()) {
                seqIdPrefKey += ("_" + topic);
            }
            return seqIdPrefKey;
        }

        // Mode
        @Override
        public Channel.RPC createPullingRequest(long fromSeqId, boolean isFirstDrain,
                                                RichCompletionArg<RPCPullingResponse> callback) {
            // The drain flag comes before the start id, and null is passed after the 200.
            return new RPCPullPrivateMessages(queueId, topic, isFirstDrain, fromSeqId, 200, null, callback);
        }
        // ^Mode

        @Override
        public boolean equals(Object o) {
            // Identity is queueId and topic. Strategy and pullingPeriod are ignored, matching
            // hashCode.
            if (this == o) return true;
            if (o == null || Private.class != o.getClass()) return false;
            Private that = (Private) o;
            if (this.queueId != that.queueId) {
                return false;
            }
            return this.topic.equals(that.topic);
        }
        public int getQueueId() {
            return queueId;
        }
        @Override
        public MQService.FetchStrategy getStrategy() {
            return strategy;
        }
        public String getTopic() {
            return topic;
        }
        @Override
        public long getPullingPeriod() {
            return pullingPeriod;
        }
        @Override
        public int hashCode() {
            int result = queueId;
            result = 31 * result + (topic != null ? topic.hashCode() : 0);
            return result;
        }

        // Mode
        @Override
        public void loadSeqId(final MQService.FetchStrategy strategy,
                              final RichCompletionArg<Long> callback) {
            // Same choice as Shared.loadSeqId: the stored id for Continuously, 0 for
            // ReloadHistories, and the server otherwise, with IgnoreBefore asking for the max id.
            Long seqId = null;
            if (strategy == MQService.FetchStrategy.Continuously) {
                seqId = PrefStorage.storage().execute(new PrefStorage.Query<Long>() {
                    @Override
                    public Long run(SharedPreferences pref) {
                        if (pref == null) {
                            return null;
                        }
                        // -1 again marks a missing id.
                        long _seqId = pref.getLong(prefKey(), -1);
                        if (_seqId == -1) {
                            return null;
                        }
                        return _seqId;
                    }
                });
            } else if (strategy == MQService.FetchStrategy.ReloadHistories) {
                seqId = 0L;
            }
            Log.i(sourceName(), Trace.method("loadSeqId").info("seqId", seqId));
            if (seqId == null) {
                if (strategy == MQService.FetchStrategy.IgnoreBefore) {
                    fetchMaxSeqId(3, queueId, topic, callback);
                } else {
                    fetchSeqId(3, queueId, topic, callback);
                }
            } else {
                CompletionUtils.dispatchSuccess(callback, seqId);
            }
        }

        @Override
        public String sourceName() {
            return "PrivateSource(" + queueId+", " + topic + ")";
        }

        @Override
        public void start(final NotifyHandler notifyHandler) {
            Log.i(sourceName(), Trace.method("start"));

            changeHandler = new Channel.NotificationHandler() {
                @Override
                public void onNotify(String protoName, String serviceName, final byte[] data) {
                    // Only IMPushMsg pushes are handled; group system pushes belong to Shared
                    // handlers.
                    if (!"service_api_gateway/cim.proto.PushService.IMPushMsg".equals(protoName + "/" + serviceName)) {
                        return;
                    }
                    HMRContext.work.async(new Runnable() {
                        @Override
                        public void run() {
                            handleNotify(data);
                        }
                    });
                }

                @Override
                public String toString() {
                    return Private.this.sourceName();
                }

                // Unlike Shared, decoding and all filtering share one try block, so an exception
                // from any step is logged as a parsing failure.
                private void handleNotify(byte[] data) {
                    try {
                        Push.IMPushMsgRequest req = Push.IMPushMsgRequest.newBuilder().mergeFrom(data).build();

                        // Pushes without envName skip the environment check; the rest must match
                        // the local "type_name_area" string.
                        if (req.getEnvName() != null && !req.getEnvName().isEmpty()) {
                            HMRContext.Region localEnv = HMRContext.region;
                            if (localEnv == null) {
                                Log.w(sourceName(), Trace.method("onNotify")
                                        .msg("localEnv is null"));
                                return;
                            }
                            String localEnvStr = String.format(Locale.US, "%s_%s_%s",
                                    localEnv.type, localEnv.name, localEnv.area);
                            String notifyEnvStr = String.format(Locale.US, "%s_%s_%s",
                                    req.getEnvType(), req.getEnvName(), req.getRegion());
                            if (!com.syroren.im._internals.Objects.equals(notifyEnvStr, localEnvStr)) {
                                // @perf: if the env of notification is different from current one,
                                //  there is no need to handle it.
                                Log.i(sourceName(), Trace.method("handleNotify")
                                        .msg("Ignored becz of different env")
                                        .info("localEnv", localEnvStr)
                                        .info("notifyEnv", notifyEnvStr));
                                return;
                            }
                        }

                        // There is no group check, since this mode has no group; topic and queue
                        // must both match.
                        if (!Objects.equals(topic, req.getTopic())) {
                            return;
                        }

                        if (!com.syroren.im._internals.Objects.equals(queueId, req.getQueueId())) {
                            return;
                        }
                        Log.i(sourceName(), Trace.method("onPrivateSourceChanged")
                                .info("topic", req.getTopic())
                                .info("seqId", req.getSeqId())
                                .info("queueId", req.getQueueId()));
                        // No message is passed, so the 0 and null tell Source only that the queue
                        // changed and must be pulled. The seqId is logged but Source does not use
                        // it on this path.
                        notifyHandler.onNotify(0, null, req.getSeqId());
                    } catch (final Throwable e) {
                        Log.e(sourceName(), Trace.method("handleNotify")
                                        .msg("Failed parsing IMPushMsgRequest")
                                        .info("Exception", e));
                    }
                }

            };
            // Private only registers the handler; there is no subscription step to undo in stop.
            HMR.getService(Channel.class).addNotificationHandler(changeHandler);
        }

        @Override
        public void stop() {
            Log.i(sourceName(), Trace.method("stop"));
            HMR.getService(Channel.class).removeNotificationHandler(changeHandler);
        }

        @Override
        public void storeSeqId(final long seqId) {
            // The id is stored locally, then reported by running RPCReportPrivateSeqId directly
            // with no callback.
            PrefStorage.storage().execute(new PrefStorage.Edit() {
                @Override
                public void run(SharedPreferences.Editor editor) {
                    editor.putLong(prefKey(), seqId);
                }
            });

            HMR.getService(Channel.class).run(new RPCReportPrivateSeqId(queueId, topic, seqId, null));
        }

        @Override
        public String topicName() {
            return topic;
        }
        // ^Mode

        final public int queueId;
        final public String topic;
        /**
         * Not final; read through getStrategy on each start.
         */
        public MQService.FetchStrategy strategy;
        /**
         * Assigning it directly skips the below-1 replacement.
         */
        public long pullingPeriod;
    }

    /**
     * 900,000 ms, or 15 minutes. isOverdue treats a source as due for a pull after 870,000 ms.
     */
    final public static long DEFAULT_PULLING_PERIOD = 15 * 60_000;
    /**
     * 60,000 ms. In onTimerPulse, isOverdue allows 2,000 ms of this, so 58 seconds without a
     * successful pull or accepted push lets the timer clear isDraining.
     */
    final public static long TimeoutDuration = 60_000;

    @Override
    public boolean equals(Object o) {
        if (this == o) return true;
        if (o == null || getClass() != o.getClass()) return false;
        Source source = (Source) o;
        // mode is dereferenced here and in hashCode and toString, so a Source built with a null
        // mode fails on these calls.
        return mode.equals(source.mode);
    }

    public Mode getMode() {
        return mode;
    }

    @Override
    public int hashCode() {
        return mode.hashCode();
    }

    public Source(Mode mode) {
        this.mode = mode;
    }

    // MQService.Source
    @Override
    public void onManualPullingRequest(final MQService.MessagesDispatcher dispatcher) {
        // A manual request still goes through drainMessagesIfNeeded. It does nothing unless a
        // seqId is loaded, no drain is running, and the source is changed or overdue.
        HMRContext.work.async(new Runnable() {
            @Override
            public void run() {
                drainMessagesIfNeeded(dispatcher);
            }
        });
    }

    @Override
    public void onNetworkReconnected(final MQService.MessagesDispatcher dispatcher) {
        HMRContext.work.async(new Runnable() {
            @Override
            public void run() {
                // Clearing lastPullAt makes isOverdue return true and makes the next pull a first
                // drain.
                lastPullAt = null;
                drainMessagesIfNeeded(dispatcher);
            }
        });
    }

    @Override
    public void onTimerPulse(final MQService.MessagesDispatcher dispatcher) {
        HMRContext.work.async(new Runnable() {
            @Override
            public void run() {
                // A drain whose completion never ran would leave isDraining set and block every
                // later pull. The flag is cleared, and the event reported, once the timeout has
                // passed since the last pull. Because lastPullAt is null until the first pull
                // succeeds, the flag is also cleared on every pulse before that.
                if (isOverdue(TimeoutDuration)) {
                    if (isDraining) {
                        Statistics.report(Statistics.Codes.NotResetIsDraining.intValue(), new Statistics.Fields());
                    }
                    isDraining = false;
                }
                drainMessagesIfNeeded(dispatcher);
            }
        });
    }

    @Override
    public void start(final MQService.MessagesDispatcher dispatcher) {
        // Starting happens asynchronously, so callers cannot assume a seqId is loaded when start
        // returns.
        HMRContext.work.async(new Runnable() {
            @Override
            public void run() {
                performStarting(dispatcher);
            }
        });
    }

    @Override
    public void stop() {
        HMRContext.work.async(new Runnable() {
            @Override
            public void run() {
                performStopping();
            }
        });
    }

    @Override
    public String toString() {
        return mode.sourceName();
    }
    // ^MQService.Source

    ///////////////////
    private void drainMessages(final MQService.MessagesDispatcher dispatcher, final long fromSeqId,
                               final boolean isFirstDrain,
                               final Runnable completion) {
        Log.i(mode.sourceName(), Trace.method("drainMessages")
                .info("fromSeqId", seqId)
                .info("isFirstDrain", isFirstDrain));
        // Each response leads either to another pull or to one run of completion, so isDraining
        // stays set across all pages of one drain. On success the page is dispatched and
        // lastPullAt is stamped. When maxSeqId is present, the local id moves there and hasMore
        // starts the next page from it.
        Channel.RPC req = mode.createPullingRequest(fromSeqId, isFirstDrain, new RichCompletionArg<RPCPullingResponse>()
                .onSuccess(new OnSuccessArg<RPCPullingResponse>() {
                    @Override
                    public void onSuccess(RPCPullingResponse res) {
                        // Dispatch errors are caught and reported with the stack trace, so the id
                        // still advances and the drain still finishes; the failed page is not
                        // pulled again.
                        if (res.messages.size() > 0) {
                            try {
                                dispatcher.dispatch(res.messages, Source.this);
                            } catch (final Throwable t) {
                                Log.e(mode.sourceName(), Trace.method("handleDrainingSuccess")
                                        .msg("Exception while dispatching messages")
                                        .info("exception", t.getLocalizedMessage()));
                                StringWriter errors = new StringWriter();
                                t.printStackTrace(new PrintWriter(errors));
                                Statistics.report(Statistics.Codes.ExceptionalDispatch.intValue(),
                                    new Statistics.Fields() {{
                                        errInfo = errors.toString();
                                    }});
                            }
                        }
                        // Stamped even for an empty page, which restarts the overdue timer.
                        lastPullAt = System.currentTimeMillis();
                        Log.i(mode.sourceName(), Trace.method("handleDrainingSuccess")
                                .msg("lastPullAt -> " + String.valueOf(lastPullAt)));
                        // For example, a pull from 100 that returns maxSeqId 300 with hasMore true
                        // requests the next page from 300, and seqId becomes 300 and is persisted.
                        if (res.maxSeqId != null) {
                            if (res.hasMore) {
                                drainMessages(dispatcher, res.maxSeqId, isFirstDrain, completion);
                            } else {
                                HMRContext.work.async(completion);
                            }
                            setSeqId(res.maxSeqId, true);
                        } else {
                            // With hasMore but no maxSeqId there is no start point for the next
                            // page, so the drain ends and the case is reported.
                            if (res.hasMore) {
                                Log.e(mode.sourceName(), Trace.method("handleDrainingSuccess")
                                        .msg("BUGGY!! 未知场景，hasMore为True, 但maxSeqId为null，无法确定下次拉取从哪开始"));
                                HMRContext.work.async(completion);
                                Statistics.report(Statistics.Codes.ImpossibleScene.intValue(),
                                    new Statistics.Fields() {{
                                        errInfo = String.format(Locale.US,
                                                "hasMore为True, 但maxSeqId为null，无法确定下次拉取从哪开始。" +
                                                        "fromSeqId: %d",
                                                fromSeqId);
                                    }});
                            } else {
                                HMRContext.work.async(completion);
                            }
                        }
                    }})
                .onFailure(new OnFailure() {
                    @Override
                    public void onFailure(com.syroren.im.Error error) {
                        // On failure seqId and lastPullAt stay as they were, so the next trigger
                        // retries from the same id.
                        HMRContext.work.async(completion);
                    }}));
        // Shared pulls are batched, while Private pulls run directly on the Channel.
        if (mode instanceof Shared) {
            BatchSourceProcesser.msgBatcher.add(req);
        } else {
            HMR.getService(Channel.class).run(req);
        }
    }
    private void drainMessagesIfNeeded(final MQService.MessagesDispatcher dispatcher) {
        boolean overdue = isOverdue(mode.getPullingPeriod());
        // A pull needs a known id and no running drain, plus either a change flagged by a push or
        // an elapsed pulling period.
        if (!(seqId != null && !isDraining && (sourceChanged || overdue))) {
            return;
        }
        Log.i(mode.sourceName(), Trace.method("drainMessagesIfNeeded")
                .info("seqId", seqId)
                .info("changed", sourceChanged)
                .info("draining", isDraining)
                .info("overdue", overdue)
        );

        // Cleared before pulling, so a change flagged by a push during this drain stays set and
        // causes another pull on the next trigger.
        sourceChanged = false;
        isDraining = true;
        // True for the first drain after a start or a reconnect, since both clear lastPullAt.
        final boolean isFirstPulling = (lastPullAt == null);
        drainMessages(dispatcher, seqId, isFirstPulling, new Runnable() {
            @Override
            public void run() {
                isDraining = false;
            }
        });
    }
    /**
     * The mode's own strategy comes first, then the service-wide one, and Continuously is the
     * fallback.
     */
    private MQService.FetchStrategy getStrategy(Mode mode) {
        if (mode.getStrategy() != null) {
            return mode.getStrategy();
        }
        if (HMR.getService(MQService.class).getFetchStrategy() != null) {
            return HMR.getService(MQService.class).getFetchStrategy();
        } else {
            return MQService.FetchStrategy.Continuously;
        }
    }
    private boolean isOverdue(long duration) {
        // The allowance is 1/30 of the duration. For example, 900,000 ms allows 30,000, so the
        // source is overdue once 870,000 ms have passed. A source that has never pulled is always
        // overdue.
        long allow = duration / 30;
        return (lastPullAt == null || (System.currentTimeMillis() - lastPullAt) >= (duration - allow));
    }
    private void  performStarting(final MQService.MessagesDispatcher dispatcher) {
        Log.i(mode.sourceName(), Trace.method("performStarting"));
        isDraining = false;
        lastPullAt = null;
        // Captured so the load callbacks can tell whether a stop or a newer start happened while
        // they were pending.
        final int generation = ++startGeneration;

        // The push handler is registered before the id loads. A change flagged in the meantime
        // stays in sourceChanged and is pulled by the drain that follows the load.
        mode.start(new Mode.NotifyHandler() {
            @Override
            public void onNotify(final long prevSeqId, final Im.Msg msg, final long seqId) {
                HMRContext.work.async(new Runnable() {
                    @Override
                    public void run() {
                        // A push without a message only flags a change; it is pulled at once if
                        // possible, otherwise on a later trigger.
                        if (msg == null) {
                            sourceChanged = true;
                            drainMessagesIfNeeded(dispatcher);
                            return;
                        }

                        Log.i(mode.sourceName(), Trace.method("onNotify")
                                .info("prevSeqId", prevSeqId)
                                .info("seq", seqId)
                                .info("draining", isDraining)
                                .info("localSeqId", Source.this.seqId));

                        // Messages pushed while the id is unknown, during a drain, or with no
                        // predecessor id are dropped here, and no change flag is set for them.
                        if (Source.this.seqId == null || isDraining || prevSeqId == 0) {
                            return;
                        }
                        // With local id 10, a push with prev 10 and seq 11 is dispatched alone and
                        // seqId becomes 11, persisted. A push with prev 12 and seq 13 leaves a
                        // gap, so the source is marked changed and pulled from 10.
                        if (prevSeqId == Source.this.seqId) {
                            Log.i(mode.sourceName(), Trace.method("onNotify: Accept msg")
                                    .info("seqId", seqId));
                            List<Im.Msg> pl = new ArrayList<>();
                            pl.add(msg);
                            dispatcher.dispatch(pl, Source.this);
                            // An accepted push counts as a pull, which restarts the overdue timer.
                            lastPullAt = System.currentTimeMillis();
                            setSeqId(seqId, true);
                        } else {
                            Log.i(mode.sourceName(), Trace.method("onNotify: Pull missing msgs")
                                    .info("prevSeqId", prevSeqId)
                                    .info("seqId", seqId));
                            sourceChanged = true;
                            drainMessagesIfNeeded(dispatcher);
                        }
                    }
                });
            }
        });

        mode.loadSeqId(getStrategy(mode), new RichCompletionArg<Long>()
                .onSuccess(new OnSuccessArg<Long>() {
                    @Override
                    public void onSuccess(final Long loadedSeqId) {
                        if (loadedSeqId == null) {
                            Log.e("Source", Trace.method("performStarting")
                                    .msg("loadedSeqId is <null>"));
                        }
                        HMRContext.work.async(new Runnable() {
                            @Override
                            public void run() {
                                // Drops results from a load that was overtaken by a later stop or
                                // start.
                                if (generation != startGeneration) {
                                    return;
                                }
                                // A first id is persisted and reported. If a seqId survives from
                                // an earlier start without a stop, the loaded value replaces it
                                // without being stored.
                                setSeqId(loadedSeqId, (Source.this.seqId == null));
                                drainMessagesIfNeeded(dispatcher);
                            }
                        });
                    }
                })
                .onFailure(new OnFailure() {
                    @Override
                    public void onFailure(com.syroren.im.Error error) {
                        HMRContext.work.async(new Runnable() {
                            @Override
                            public void run() {
                                if (generation != startGeneration) {
                                    return;
                                }
                                // After a failed load, pulling starts from 0 without storing it,
                                // so the stored id stays in place for a later Continuously start.
                                setSeqId(0L, false);
                                drainMessagesIfNeeded(dispatcher);
                            }
                        });
                    }
                })
        );
    }
    private void performStopping() {
        Log.i(mode.sourceName(), Trace.method("performStopping"));
        // Unregisters pushes before the state is reset.
        mode.stop();

        isDraining = false;
        lastPullAt = null;
        seqId = null;
        // Pending load results from this run are discarded by the generation check, and the
        // cleared flags let a later start pull at once.
        startGeneration++;
    }
    private void setSeqId(long newSeqId, boolean flush) {
        // An unchanged id is neither logged, stored nor reported.
        if (seqId != null && seqId == newSeqId) {
            return;
        }
        Log.i(mode.sourceName(), Trace.method("setSeqId").msg("%d -> %d", seqId, newSeqId));
        // flush is false only after a failed load, and for a reload that finds a seqId already
        // held.
        if (flush) {
            mode.storeSeqId(newSeqId);
        }
        seqId = newSeqId;
    }

    final public Mode mode;

    /**
     * Time in milliseconds of the last successful pull or accepted push. It is null after start,
     * stop or reconnect, which isOverdue treats as overdue.
     */
    public Long lastPullAt;
    /**
     * Id the next pull starts from. It is null until loadSeqId completes, and
     * drainMessagesIfNeeded does nothing while it is null.
     */
    public Long seqId;
    /**
     * Set by pushes that need a pull and cleared when a drain begins.
     */
    public boolean sourceChanged;
    /**
     * True from the start of a drain until its completion runs, though onTimerPulse can clear it
     * earlier.
     */
    public boolean isDraining;
    /**
     * Bumped by each start and stop, and compared by the load callbacks.
     */
    private int startGeneration;
}
