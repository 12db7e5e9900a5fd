/*
 * Holds up to four optional hooks plus an optional HMR.Completion, set through chained builder
 * methods, each of which replaces the earlier value. succeed and fail are package-private, so only
 * code in this package, such as CompletionUtils, can finish it. Each runs its before hook
 * synchronously, then queues one task that calls the handler before the wrapped completion.
 */
package com.syroren.im.model.completion;

import androidx.annotation.Nullable;

import com.syroren.im.Error;
import com.syroren.im.HMR;

/**
 * A completion with hooks: beforeSuccess/beforeFailure run first (on the dispatching thread),
 * then the wrapped HMR.Completion and the onSuccess/onFailure handlers on the main queue.
 */
public class RichCompletion {
    Runnable beforeSuccess;
    Runnable beforeFailure;
    OnSuccess success;
    OnFailure failure;
    final HMR.Completion completion;

    public RichCompletion() {
        this(null);
    }

    public RichCompletion(@Nullable HMR.Completion completion) {
        this.completion = completion;
    }

    public RichCompletion beforeSuccess(Runnable r) {
        beforeSuccess = r;
        return this;
    }

    public RichCompletion beforeFailure(Runnable r) {
        beforeFailure = r;
        return this;
    }

    public RichCompletion onSuccess(OnSuccess s) {
        success = s;
        return this;
    }

    public RichCompletion onFailure(OnFailure f) {
        failure = f;
        return this;
    }

    void succeed() {
        if (beforeSuccess != null) beforeSuccess.run();
        // Handlers are read when the queued task runs, not when succeed is called, so a handler
        // replaced in between is the one invoked.
        CompletionUtils.onMain(() -> {
            if (success != null) success.onSuccess();
            if (completion != null) completion.onSuccess();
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
