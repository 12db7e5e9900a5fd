package com.syroren.im;

import static org.robolectric.Shadows.shadowOf;

import android.os.Looper;

import androidx.annotation.NonNull;

import java.time.Duration;
import java.util.concurrent.atomic.AtomicReference;
import java.util.function.Consumer;

/**
 * Drives the IM SDK's asynchronous calls for the IM tests and the example: a call's answer is its
 * value, "ok", or the Error it failed with. HMR holds one user at a time, so users take turns
 * (open, calls, close).
 */
public final class ImSessions {
    private ImSessions() {
    }

    /** Runs the main looper until the call answers (at most 15 s); returns the answer or null. */
    public static Object call(Consumer<AtomicReference<Object>> call) throws InterruptedException {
        AtomicReference<Object> answer = new AtomicReference<>();
        call.accept(answer);
        long end = System.currentTimeMillis() + 15000;
        while (answer.get() == null && System.currentTimeMillis() < end) {
            settle(10);
        }
        return answer.get();
    }

    public static void settle(long ms) throws InterruptedException {
        long end = System.currentTimeMillis() + ms;
        do {
            shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(10)); // the clock keeps pace, so delayed work runs
            Thread.sleep(10);
        } while (System.currentTimeMillis() < end);
    }

    public static HMR.Completion done(AtomicReference<Object> answer) {
        return new HMR.Completion() {
            @Override public void onSuccess() { answer.set("ok"); }
            @Override public void onFailed(Error error) { answer.set(error); }
        };
    }

    public static <T> HMR.CompletionArg<T> value(AtomicReference<Object> answer) {
        return new HMR.CompletionArg<T>() {
            @Override public void onSuccess(T value) { answer.set(value == null ? "null" : value); }
            @Override public void onFailed(@NonNull Error error) { answer.set(error); }
        };
    }

    /** Opens the user's session and lets its message queue pull what waits for it. */
    public static Object open(long uid) throws InterruptedException {
        Object answer = call(a -> HMR.open(uid, "china", null, done(a)));
        settle(1500);
        return answer;
    }

    public static Object close() throws InterruptedException {
        return call(a -> HMR.close(done(a)));
    }

    public static int code(Object answer) {
        return answer instanceof Error ? ((Error) answer).code : 0;
    }
}
