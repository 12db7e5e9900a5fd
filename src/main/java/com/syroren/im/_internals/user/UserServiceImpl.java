/*
 * Stores the user's tags and pushes them to the server. setTags hops onto the HMRContext.work
 * queue and replaces HMR.tags with a copy of the given set. It then logs the tags and hands an
 * RPCSetUserTags for that set to the Channel service. initService and closeService are empty, and
 * openService reports success at once.
 */
package com.syroren.im._internals.user;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import com.syroren.im.HMR;
import com.syroren.im._internals.HMRContext;
import com.syroren.im._internals.log.Log;
import com.syroren.im._internals.log.trace.Trace;
import com.syroren.im._internals.services.user.UserService;
import com.syroren.im.model.completion.CompletionUtils;
import com.syroren.im.model.completion.RichCompletion;
import com.syroren.im.service.Channel;

import java.util.HashSet;
import java.util.Set;

/**
 * Holds the user's tags (HMR.tags) and sets them on the server; the shared-queue pulls carry them
 * too. It has no
 * dependencies, so it opens first (the channel and the other services depend on it).
 */
public class UserServiceImpl implements UserService {
    private static final String TAG = "UserService";

    @Override
    public void setTags(@NonNull final Set<String> tags, @Nullable final RichCompletion completion) {
        HMRContext.work.async(new Runnable() {
            @Override
            public void run() {
                // The copy keeps later changes to the caller's set out of HMR.tags. HMR.tags is
                // replaced before the server answers, so it holds the new tags even if the RPC
                // then fails. A null set throws here, on the work queue, not at the call.
                HMR.tags = new HashSet<>(tags);
                Log.i(TAG, Trace.method("setTags").info("tags", tags));
                // A null completion is swapped for a fresh RichCompletion so the RPC has one to
                // resolve.
                HMR.getService(Channel.class).run(new RPCSetUserTags(HMR.tags,
                        completion != null ? completion : new RichCompletion()));
            }
        });
    }

    @Override
    public void initService() {
    }

    @Override
    public void openService(@NonNull RichCompletion completion) {
        CompletionUtils.dispatchSuccess(completion);
    }

    @Override
    public void closeService() {
    }

    @Override
    public Class[] staticDependencies() {
        return null;
    }

    @Override
    public Class[] inherentDynamicDependencies() {
        return null;
    }

    @Override
    public Class[] plantingDynamicDependencies() {
        return null;
    }
}
