package com.syroren.im._internals.mq;

import com.syroren.im.HMR;
import com.syroren.im._internals.log.Log;
import com.syroren.im.service.Channel;

import java.util.Collections;

/** Subscribes and unsubscribes the shared sources' groupcasts on the channel. */
public final class BatchGroupcastSubscribeProcesser {
    public static final class Batcher {
        public void subOrUnsub(String groupcast, boolean subscribe) {
            Channel channel = HMR.getService(Channel.class);
            if (channel == null) return;
            com.syroren.im.HMR.Completion done = new com.syroren.im.HMR.Completion() {
                @Override
                public void onSuccess() {
                }

                @Override
                public void onFailed(com.syroren.im.Error error) {
                    Log.e("BatchGroupcast", (subscribe ? "subscribe " : "unsubscribe ") + groupcast + " failed: " + error);
                }
            };
            if (subscribe) {
                channel.subscribeGroupcasts(Collections.singleton(groupcast), done);
            } else {
                channel.unsubscribeGroupcasts(Collections.singleton(groupcast), done);
            }
        }
    }

    public static final Batcher groupcastSubOrUnsubBatcher = new Batcher();

    private BatchGroupcastSubscribeProcesser() {
    }
}
