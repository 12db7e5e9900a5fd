/*
 * Follows the same flow as RichCompletion, typed for a single result: succeed(arg) runs
 * beforeSuccess on the calling thread. Then, on the main queue, it passes arg first to the
 * onSuccess handler and then to the wrapped HMR.CompletionArg. Failure follows the same order with
 * the Error.
 */
package com.syroren.im.model.completion;

import androidx.annotation.Nullable;

import com.syroren.im.Error;
import com.syroren.im.HMR;

/** RichCompletion with one success argument. */
public class RichCompletionArg<Arg> {
    Runnable beforeSuccess;
    Runnable beforeFailure;
    OnSuccessArg<Arg> success;
    OnFailure failure;
    final HMR.CompletionArg<Arg> completion;

    public RichCompletionArg() {
        this(null);
    }

    public RichCompletionArg(@Nullable HMR.CompletionArg<Arg> completion) {
        this.completion = completion;
    }

    public RichCompletionArg<Arg> beforeSuccess(Runnable r) {
        beforeSuccess = r;
        return this;
    }

    public RichCompletionArg<Arg> beforeFailure(Runnable r) {
        beforeFailure = r;
        return this;
    }

    /** Generic in its own type, so that a diamond receiver (new RichCompletionArg<>()) takes any handler. */
    @SuppressWarnings("unchecked")
    public <A extends Arg> RichCompletionArg<A> onSuccess(OnSuccessArg<A> s) {
        // The cast is unchecked and changes only the static type; the same object is returned, so
        // the chain keeps configuring this instance.
        RichCompletionArg<A> self = (RichCompletionArg<A>) this;
        self.success = s;
        return self;
    }

    public RichCompletionArg<Arg> onFailure(OnFailure f) {
        failure = f;
        return this;
    }

    /**
     * The lambda captures arg as it is, so both handlers see the same object, including null.
     */
    void succeed(Arg arg) {
        if (beforeSuccess != null) beforeSuccess.run();
        CompletionUtils.onMain(() -> {
            if (success != null) success.onSuccess(arg);
            if (completion != null) completion.onSuccess(arg);
        });
    }

    void fail(Error error) {
        if (beforeFailure != null) beforeFailure.run();
        CompletionUtils.onMain(() -> {
            if (failure != null) failure.onFailure(error);
            if (completion != null) completion.onFailed(error);
        });
    }
}
