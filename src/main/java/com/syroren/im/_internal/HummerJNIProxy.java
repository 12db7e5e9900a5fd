/*
 * Bridges Java to the native medusa and hydra libraries, which the static block loads before any
 * native method here can run. Native entry points take plain Java callback objects. LoggerProxy,
 * DelegateProxy, CompletionProxy and RPCCompletionProxy turn raw integers and strings from native
 * code into the public Hummer and Hydra types. HydraListenerProxy describes the three shapes of
 * inbound message. The static state field mirrors the latest state a DelegateProxy received.
 */
package com.syroren.im._internal;

import android.util.Log;

import com.syroren.im.Code;
import com.syroren.im.Data;
import com.syroren.im.DigitGroup;
import com.syroren.im.Hummer;
import com.syroren.im.Hydra;
import com.syroren.im.Message;
import com.syroren.im.ServiceId;
import com.syroren.im.Token;

import java.util.HashMap;
import java.util.List;

public class HummerJNIProxy {
    /**
     * Starts as Unavailable and is written only by DelegateProxy.onStateChange.
     */
    public static Hummer.State state = Hummer.State.Unavailable;

    public native static long getLastServerAcceptTs();

    static {
        System.loadLibrary("medusa");
        System.loadLibrary("hydra");
    }

    /**
     * Wraps a Hummer.Logger so that native log levels 0 to 4 reach it as android.util.Log
     * priorities.
     */
    public static class LoggerProxy {
        public Hummer.Logger logger;

        public void log(int level, String content) {
            int androidLevel = Log.INFO;
            // For example, native level 3 becomes Log.WARN (5). Any level outside 0 to 4 keeps the
            // INFO default.
            switch (level) {
                case 0: androidLevel = Log.VERBOSE; break;
                case 1: androidLevel = Log.DEBUG; break;
                case 2: androidLevel = Log.INFO; break;
                case 3: androidLevel = Log.WARN; break;
                case 4: androidLevel = Log.ERROR; break;
            }
            logger.log(androidLevel, content);
        }
        public LoggerProxy(Hummer.Logger logger) {
            this.logger = logger;
        }
    }
    public native static void setLogger(LoggerProxy logger);
    /**
     * Wraps the logger and passes the proxy to the native overload of the same name.
     */
    public static void setLogger(Hummer.Logger logger) {
        LoggerProxy loggerProxy = new LoggerProxy(logger);
        setLogger(loggerProxy);
    }

    public static class DelegateProxy {
        public Hummer.Delegate delegate;
        public void onStateChange(int oldValue, int newValue) {
            // Set before the null check, so state follows native updates even with no delegate.
            // The ints are ordinals into Hummer.State, and a value outside its range throws
            // ArrayIndexOutOfBoundsException.
            state = Hummer.State.values()[newValue];
            if (delegate == null) return;
            delegate.onStateChanged(Hummer.State.values()[oldValue], Hummer.State.values()[newValue]);
        }
        public void onKickoff(int reason, String desc) {
            if (delegate == null) return;
            delegate.onKickoff(reason, desc);
        }
        public DelegateProxy(Hummer.Delegate delegate) {
            this.delegate = delegate;
        }
    }
    public native static void jniInit(
            long appId, String version, Object context,
            Object delegate);
    public native static void jniDeinit();

    public static class CompletionProxy {
        public Hummer.Completion completion;
        public CompletionProxy(Hummer.Completion completion) {
            this.completion = completion;
        }
        public void onComplete(int code, String desc) {
            // 200 is the only success code. Any other code goes to onFailed with its description
            // wrapped in a Code.
            if (code == 200) {
                completion.onSuccess();
            } else {
                completion.onFailed(new Code(code, desc));
            }
        }
    }

    public native static void jniSubscribe(List<String> groups);
    public native static void jniUnsubscribe(List<String> groups);
    public native static void jniSubscribeDGroups(List<DigitGroup> groups);
    public native static void jniUnsubscribeDGroups(List<DigitGroup> groups);

    public native static void jniLogin(
            long uid, Token.Provider provider, CompletionProxy completion);

    public native static void jniLogout();

    /**
     * Holds the service id and request so that a failure can be reported together with the message
     * that was sent.
     */
    public static class RPCCompletionProxy {
        public Hydra.RPCCompletion completion;
        public ServiceId serviceId;
        public Message requestMessage;
        public RPCCompletionProxy(ServiceId serviceId, Message requestMessage,
                                  Hydra.RPCCompletion completion) {
            this.serviceId = serviceId;
            this.requestMessage = requestMessage;
            this.completion = completion;
        }
        public void onComplete(
                int identifier,
                int code, String desc,
                String dataType, HashMap<String, String> metadata,
                String metadataDataType, byte[] metadataData) {
            // On success the message is null when metadataData is null. Otherwise the metadata
            // map is carried into the message.
            if (code == 200) {
                Message message = null;
                if (metadataData != null) {
                    message = new Message(
                            dataType, metadata,
                            new Data(metadataDataType, metadataData));
                }
                completion.onSuccess(identifier, serviceId, message);
            } else {
                // On failure the stored request, not a response, is handed back.
                completion.onFailed(
                        identifier, serviceId,
                        new Code(code, desc), requestMessage);
            }
        }
    }
    public native static void jniRPC(ServiceId serviceId, Message message,
                              RPCCompletionProxy completion);

    public native static void addHydraListener(HydraListenerProxy listener);
    public native static void removeHydraListener(HydraListenerProxy listener);
    /**
     * Receivers for inbound messages: one without a group, one for a named string group, and one
     * for a numeric group split into two longs, gHigh and gLow.
     */
    public interface HydraListenerProxy {
        void onRecv(
                String service, String function, String identifier,
                HashMap<String, String> metadata,
                String dataType, byte[] data);
        void onRecv(
                String service, String function, String group, String identifier,
                HashMap<String, String> metadata,
                String dataType, byte[] data);
        void onRecv(
                String service, String function, long gHigh, long gLow, String identifier,
                HashMap<String, String> metadata,
                String dataType, byte[] data);
    }

}
