/*
 * Gathers the null-safe entry points that RPC handlers call to finish a completion. Each dispatch
 * overload forwards to the matching succeed or fail when the completion is non-null and otherwise
 * does nothing. onMain is the shared hop onto DispatchQueue.main that the completion classes use
 * for their user-facing callbacks.
 */
package com.syroren.im.model.completion;

import androidx.annotation.Nullable;

import com.syroren.im.Error;
import com.syroren.im._internals.shared.DispatchQueue;

/** Dispatches a result to a (possibly null) rich completion; the callbacks run on the main queue. */
public final class CompletionUtils {
    /**
     * Private, so the class is used only through its static methods.
     */
    private CompletionUtils() {
    }

    static void onMain(Runnable r) {
        DispatchQueue.main.async(r);
    }

    public static void dispatchSuccess(@Nullable RichCompletion completion) {
        if (completion != null) completion.succeed();
    }

    public static <A> void dispatchSuccess(@Nullable RichCompletionArg<A> completion, A arg) {
        if (completion != null) completion.succeed(arg);
    }

    public static <A1, A2> void dispatchSuccess(@Nullable RichCompletionArgs<A1, A2> completion, A1 a1, A2 a2) {
        if (completion != null) completion.succeed(a1, a2);
    }

    public static void dispatchFailure(@Nullable RichCompletion completion, Error error) {
        if (completion != null) completion.fail(error);
    }

    public static void dispatchFailure(@Nullable RichCompletionArg<?> completion, Error error) {
        if (completion != null) completion.fail(error);
    }

    public static void dispatchFailure(@Nullable RichCompletionArgs<?, ?> completion, Error error) {
        if (completion != null) completion.fail(error);
    }
}
