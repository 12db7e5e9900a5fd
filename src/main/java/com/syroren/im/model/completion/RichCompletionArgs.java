/*
 * Collects the callbacks for an operation that ends with two values or an Error. onSuccess and
 * onFailure set handlers that can be chained, and an optional HMR completion is fixed at
 * construction. succeed and fail run inside CompletionUtils.onMain, calling the chained handler
 * first and the completion second, and skipping whichever is null.
 */
package com.syroren.im.model.completion;

import androidx.annotation.Nullable;

import com.syroren.im.Error;
import com.syroren.im.HMR;

/** RichCompletion with two success arguments. */
public class RichCompletionArgs<Arg1, Arg2> {
    OnSuccessArgs<Arg1, Arg2> success;
    OnFailure failure;
    final HMR.CompletionArgs<Arg1, Arg2> completion;

    public RichCompletionArgs() {
        this(null);
    }

    public RichCompletionArgs(@Nullable HMR.CompletionArgs<Arg1, Arg2> completion) {
        this.completion = completion;
    }

    /**
     * Returns this for chaining; a later call replaces the earlier handler, and onFailure works
     * the same way.
     */
    public RichCompletionArgs<Arg1, Arg2> onSuccess(OnSuccessArgs<Arg1, Arg2> s) {
        success = s;
        return this;
    }

    public RichCompletionArgs<Arg1, Arg2> onFailure(OnFailure f) {
        failure = f;
        return this;
    }

    void succeed(Arg1 a1, Arg2 a2) {
        CompletionUtils.onMain(() -> {
            if (success != null) success.onSuccess(a1, a2);
            if (completion != null) completion.onSuccess(a1, a2);
        });
    }

    void fail(Error error) {
        CompletionUtils.onMain(() -> {
            if (failure != null) failure.onFailure(error);
            if (completion != null) completion.onFailed(error);
        });
    }
}
