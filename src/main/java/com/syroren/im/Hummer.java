/*
 * Wraps the native layer through HummerJNIProxy. init prepares the HTTP DNS and GSLB helpers,
 * starts the native side with the app id, key and a delegate proxy, and attaches the shared Hydra
 * listener holder. login and logout then drive the connection, whose state is read back from
 * HummerJNIProxy.state.
 */
package com.syroren.im;

import android.content.Context;

import androidx.annotation.NonNull;

import com.syroren.im._internal.GSLBProxy;
import com.syroren.im._internal.HummerJNIProxy;
import com.syroren.im._internal.HydraListenerHolders;
import com.yy.gslbsdk.HttpDnsService;

public class Hummer {

    public static String lbsServerIP;

    public static void deInit() {
        HummerJNIProxy.jniDeinit();
    }

    public static long getLastServerAcceptTs() {
        return HummerJNIProxy.getLastServerAcceptTs();
    }

    public static State getState() {
        return HummerJNIProxy.state;
    }

    public static void init(Context context, long appId, String appkey, Delegate delegate) {
        HummerJNIProxy.DelegateProxy proxy = new HummerJNIProxy.DelegateProxy(delegate);

        if (HttpDnsService.b() == null) {
            HttpDnsService.a(context, "servicesdk", null, "", "");
        }
        // The GSLBProxy singleton is set up with the same context and app id, then handed to the
        // native init.
        GSLBProxy instance = GSLBProxy.getInstance();
        instance.init(context, appId);

        HummerJNIProxy.jniInit(appId, appkey, proxy, instance);

        // Listeners added through Hydra.addListener all live in this one holder, so they are
        // reached whether they were added before or after init.
        HummerJNIProxy.addHydraListener(HydraListenerHolders.getInstance());
    }


    /**
     * The completion is wrapped in a CompletionProxy before the native call, while the token
     * provider is passed through as is.
     */
    public static void login(long aid, Token.Provider tokenProvider, Completion completion) {
        final HummerJNIProxy.CompletionProxy completionProxy = new HummerJNIProxy.CompletionProxy(completion);
        HummerJNIProxy.jniLogin(aid, tokenProvider, completionProxy);
    }

    public static void logout() {
        HummerJNIProxy.jniLogout();
    }

    public static void setLBSServerIP(String url) {
        // Only stores the value in the static field; nothing in this method passes it on.
        lbsServerIP = url;
    }

    public static void setLogger(Logger logger) {
        HummerJNIProxy.setLogger(logger);
    }

    public interface Logger {
        /**
         * Hummer 框架内日志输出回调
         * @param level 日志等级
         * @param detail 日志详情
         */
        void log(int level, @NonNull String detail);
    }

    public enum State {
        Unavailable,

        Connecting,
        Anonymous,
        LoggingIn, // 鉴权中
        LogedIn,

    }

    public interface Delegate {
        void onStateChanged(State oldState, State newState);
        void onKickoff(int reason, String detail);
    }

    public interface Completion {
        void onSuccess();
        void onFailed(Code code);
    }

}
