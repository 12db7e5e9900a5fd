/*
 * Keeps one SharedPreferences file per app, user and region as a service. openService binds the
 * current user and opens a file named from those three, and closeService drops both. The two
 * execute methods run caller queries or edits only while the file is open and the bound user is
 * still the current user; otherwise they log and return null or do nothing. The static open and
 * close counters appear only in log snapshots.
 */
package com.syroren.im._internals;

import android.content.Context;
import android.content.SharedPreferences;

import androidx.annotation.NonNull;

import com.syroren.im.Error;
import com.syroren.im.HMR;
import com.syroren.im._internals.log.Log;
import com.syroren.im._internals.log.trace.Trace;
import com.syroren.im._internals.services.user.UserService;
import com.syroren.im._internals.shared.ServiceProvider;
import com.syroren.im.model.completion.CompletionUtils;
import com.syroren.im.model.completion.RichCompletion;
import com.syroren.im.model.id.User;

import java.util.Locale;

public final class PrefStorage implements ServiceProvider.Service {

    public static final String TAG = "PrefStorage";

    /**
     * Created on the first call of storage() and reused afterwards, which is also the instance
     * registered by SPCoreModuleLoader.
     */
    public static PrefStorage sharedStorage;
    public SharedPreferences preferences = null;
    public User me = null;

    /**
     * Incremented on every open and close call, including ones that change nothing, and shown in
     * serviceSnapshot for diagnosing mismatched calls.
     */
    public static int NumberOfOpening = 0, NumberOfClosing = 0;

    private boolean isValidContext() {
        // Both must hold: the file is open, and the bound user still equals HMR's current user.
        // After a user switch without a close, queries return null and edits are dropped.
        return preferences != null && HMR.isMe(me);
    }

    private String serviceSnapshot() {
        return "me: " + HMR.getMe()
                + ", isRunning: " + (preferences != null)
                + ", opening: " + NumberOfOpening
                + ", closing: " + NumberOfClosing;
    }

    public static PrefStorage storage() {
        if (sharedStorage == null)
            sharedStorage = new PrefStorage();
        return sharedStorage;
    }

    @Override
    public void initService() {

    }

    @Override
    public void openService(@NonNull RichCompletion completion) {
        NumberOfOpening += 1;
        // A second open without a close succeeds without rebinding, so the first bound user and
        // file stay in use.
        if (this.me != null || this.preferences != null) {
            Log.w(TAG, Trace.method("open").msg("Nonsense opening: " + serviceSnapshot()));
            CompletionUtils.dispatchSuccess(completion);
            return;
        }
        me = HMR.getMe();
        // With nobody logged in, nothing is opened and the caller gets error 1011.
        if (me == null) {
            Log.e(TAG, Trace.method("openService").info("无效的Me对象:" + HMR.getMe() + ", " + serviceSnapshot(), null));
            CompletionUtils.dispatchFailure(completion,
                new Error(1011, "User not login."));
            return;
        }

        String region = String.format(Locale.US, "svc_%s_cim_%s_%s_proxy",
            HMRContext.region.area, HMRContext.region.type, HMRContext.region.name);
        // Example: appId 10, user 42 and region "svc_a_cim_t_n_proxy" give
        // "im_10_42_svc_a_cim_t_n_proxy", so each user and region gets a separate file.
        String preferenceName = String.format(Locale.US, "im_%d_%d_%s", HMRContext.getAppId(), me.getId(), region);
        preferences = HMRContext.getAppContext().getSharedPreferences(preferenceName, Context.MODE_PRIVATE);
        Log.i(TAG, Trace.method("open").info("prefName", preferenceName));
        if (preferences == null) {
            Log.e(TAG, Trace.method("openService").info("无法创建Preferences文件 | " + serviceSnapshot(), null));
        }
        CompletionUtils.dispatchSuccess(completion);
    }

    @Override
    public void closeService() {
        PrefStorage.NumberOfClosing += 1;
        Log.i(TAG, Trace.method("close"));
        // State is cleared only while the context is valid; otherwise the fields are kept and only
        // a warning is logged.
        if (!isValidContext()) {
            Log.w(TAG, Trace.method("close").msg("Nonsense closing: ", serviceSnapshot()));
        } else {
            preferences = null;
            me = null;
        }
    }

    @Override
    public Class[] staticDependencies() {
        return null;
    }

    @Override
    public Class[] inherentDynamicDependencies() {
        return new Class[] { UserService.class };
    }

    @Override
    public Class[] plantingDynamicDependencies() {
        return new Class[0];
    }


    /* Query / Edit API */

    public interface Query<ResultType> {
        ResultType run(@NonNull SharedPreferences sp);
    }

    public interface Edit {
        void run(@NonNull SharedPreferences.Editor editor);
    }

    /**
     * Returns null whenever the context is invalid, so callers must expect null whatever
     * ResultType is.
     */
    public <ResultType> ResultType execute(@NonNull Query<ResultType> query) {
        if (!isValidContext()) {
            Log.w(TAG, Trace.method("execute").msg("Bad Context : %s ", serviceSnapshot()));
            return null;
        }
        return query.run(preferences);
    }


    public void execute(@NonNull Edit edit) {
        if (!isValidContext()) {
            Log.w(TAG, Trace.method("execute").msg("Bad Context : %s ", serviceSnapshot()));
            return;
        }
        SharedPreferences.Editor editor = preferences.edit();
        edit.run(editor);
        // All changes made by one edit callback are applied together; apply updates memory at once
        // and writes to disk asynchronously.
        editor.apply();
    }

}
