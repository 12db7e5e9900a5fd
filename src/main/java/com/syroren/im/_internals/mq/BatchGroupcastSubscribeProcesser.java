/*
 * Coalesces groupcast subscribe and unsubscribe calls into one pass per batch window. subOrUnsub
 * records the latest intent for each groupcast in two sets. When both sets were empty, it
 * schedules flush on HMRContext.work after BatchSourceProcesser.BATCH_WINDOW_MS. flush snapshots
 * and clears the sets under the lock, then issues at most one subscribe and one unsubscribe on the
 * Channel, whose failures are only logged.
 */
package com.syroren.im._internals.mq;

import com.syroren.im.HMR;
import com.syroren.im._internals.HMRContext;
import com.syroren.im._internals.log.Log;
import com.syroren.im.service.Channel;

import java.util.HashSet;
import java.util.Set;

/**
 * Subscribes and unsubscribes the shared sources' groupcasts on the channel: the changes made within
 * a short window go as one subscribe and one unsubscribe of their sets of groupcasts.
 */
public final class BatchGroupcastSubscribeProcesser {
    public static final class Batcher {
        private final Set<String> toSubscribe = new HashSet<>();
        private final Set<String> toUnsubscribe = new HashSet<>();

        public void subOrUnsub(String groupcast, boolean subscribe) {
            synchronized (this) {
                // idle is read before the add: only the first change after a flush schedules one,
                // and later changes in the window just join the sets.
                boolean idle = toSubscribe.isEmpty() && toUnsubscribe.isEmpty();
                (subscribe ? toSubscribe : toUnsubscribe).add(groupcast);
                (subscribe ? toUnsubscribe : toSubscribe).remove(groupcast);
                // Adding to one set and removing from the other keeps only the last intent, so
                // subscribe then unsubscribe of g within a window flushes as unsubscribe {g}
                // alone.
                if (!idle) return;
            }
            // Scheduling happens outside the lock, after the sets already hold the change.
            HMRContext.work.asyncAfter(BatchSourceProcesser.BATCH_WINDOW_MS, new Runnable() {
                @Override
                public void run() {
                    flush();
                }
            });
        }

        private void flush() {
            Set<String> subscribe, unsubscribe;
            synchronized (this) {
                // Copies are taken and the sets cleared under the lock, so the channel calls run
                // unlocked and any change arriving meanwhile starts a new window.
                subscribe = new HashSet<>(toSubscribe);
                unsubscribe = new HashSet<>(toUnsubscribe);
                toSubscribe.clear();
                toUnsubscribe.clear();
            }
            Channel channel = HMR.getService(Channel.class);
            // Without a Channel service, this batch's changes are dropped, because the sets were
            // already cleared.
            if (channel == null) return;
            if (!subscribe.isEmpty()) channel.subscribeGroupcasts(subscribe, logged("subscribe", subscribe));
            if (!unsubscribe.isEmpty()) channel.unsubscribeGroupcasts(unsubscribe, logged("unsubscribe", unsubscribe));
        }

        /**
         * Builds a completion that ignores success and logs the action and its groupcasts on
         * failure.
         */
        private static HMR.Completion logged(final String what, final Set<String> groupcasts) {
            return new HMR.Completion() {
                @Override
                public void onSuccess() {
                }

                @Override
                public void onFailed(com.syroren.im.Error error) {
                    Log.e("BatchGroupcast", what + " " + groupcasts + " failed: " + error);
                }
            };
        }
    }

    public static final Batcher groupcastSubOrUnsubBatcher = new Batcher();

    private BatchGroupcastSubscribeProcesser() {
    }
}
