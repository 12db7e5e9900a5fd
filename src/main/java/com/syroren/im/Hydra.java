/*
 * Exposes group subscription, message listening and RPC over the native proxy. Subscribe and
 * unsubscribe take string or DigitGroup lists, and listeners are kept in the shared
 * HydraListenerHolders that Hummer.init attaches. rpc wraps its completion in a proxy that also
 * keeps the service id and message.
 */
package com.syroren.im;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import com.syroren.im._internal.HummerJNIProxy;
import com.syroren.im._internal.HydraListenerHolders;

import java.util.List;

public class Hydra {

    /**
     * One shared instance is returned by hydra(); the field is public and not final, so callers
     * can also reach or replace it directly.
     */
    public static Hydra hydra = new Hydra();
    public static Hydra hydra() {
        return hydra;
    }


    public void unsubscribeStrGroups(List<String> groups) {
        HummerJNIProxy.jniUnsubscribe(groups);
    }

    public void unsubscribeDigitGroups(List<DigitGroup> groups) {
        HummerJNIProxy.jniUnsubscribeDGroups(groups);
    }

    public void subscribeStrGroups(List<String> groups) {
        HummerJNIProxy.jniSubscribe(groups);
    }

    public void subscribeDigitGroups(List<DigitGroup> groups) {
        HummerJNIProxy.jniSubscribeDGroups(groups);
    }

    public interface Listener {
        /**
         * Three overloads: one for string groups, one for DigitGroup groups, and one for messages
         * that carry no group.
         */
        void onRecv(@NonNull ServiceId serviceId, String group, @NonNull Message message);
        void onRecv(@NonNull ServiceId serviceId, DigitGroup group, @NonNull Message message);
        void onRecv(@NonNull ServiceId serviceId, @NonNull Message message);
    }

    public interface RPCCompletion {
        void onSuccess(int seqId, @NonNull ServiceId serviceId, Message message);
        void onFailed(int seqId, @NonNull ServiceId serviceId, Code code, Message message);
    }

    public void addListener(Listener listener) {
        HydraListenerHolders.getInstance().addListener(listener);
    }

    public void removeListener(Listener listener) {
        HydraListenerHolders.getInstance().removeListener(listener);
    }

    public void rpc(ServiceId serviceId, Message message, @Nullable RPCCompletion completion) {
        // completion may be null; the proxy keeps serviceId and message with it, matching the
        // RPCCompletion callbacks that receive them along with a seqId.
        HummerJNIProxy.RPCCompletionProxy proxy = new HummerJNIProxy.RPCCompletionProxy(serviceId, message, completion);
        HummerJNIProxy.jniRPC(serviceId, message, proxy);
    }

}
