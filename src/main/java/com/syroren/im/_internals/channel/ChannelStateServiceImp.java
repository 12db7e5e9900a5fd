/*
 * Keeps a single current ChannelState and fans its changes out to registered listeners.
 * openService subscribes this object to the Channel service's state events, and closeService
 * unsubscribes it. Each onStateChanged event stores the new state in mState. If the state actually
 * differs, every listener in mListeners is notified on the main dispatch queue. The listener set
 * is guarded by its own monitor, and mState is written without a lock.
 */
package com.syroren.im._internals.channel;

import androidx.annotation.NonNull;

import com.syroren.im.HMR;
import com.syroren.im._internals.log.Log;
import com.syroren.im._internals.log.trace.Trace;
import com.syroren.im._internals.shared.DispatchQueue;
import com.syroren.im._internals.shared.ServiceProvider;
import com.syroren.im.model.completion.CompletionUtils;
import com.syroren.im.model.completion.RichCompletion;
import com.syroren.im.service.Channel;
import com.syroren.im.service.ChannelStateService;

import java.util.HashSet;

public final class ChannelStateServiceImp
        implements ChannelStateService,
                   ServiceProvider.Service,
                   Channel.StateChangedListener {

    public static final String TAG = "ChannelStateService";

    /**
     * Guarded by synchronizing on the set itself: add, remove and the notification loop all lock
     * it.
     */
    public final HashSet<ChannelStateService.ChannelStateListener> mListeners = new HashSet<>();
    /**
     * Read by getState and replaced on each state event; it stays Disconnected until the Channel
     * reports something else.
     */
    public ChannelState                                            mState     = ChannelState.Disconnected;

    @Override
    public void closeService() {
        // Mirrors openService: after this no further state events reach this object, so mState
        // keeps its last value.
        HMR.getService(Channel.class).removeStateListener(this);
    }

    @Override
    public void initService() {
    }

    @Override
    public void openService(@NonNull RichCompletion completion) {
        // Success is reported right after registering, without waiting for a first state event.
        HMR.getService(Channel.class).addStateListener(this);
        CompletionUtils.dispatchSuccess(completion);
    }

    @Override
    public Class[] staticDependencies() {
        return null;
    }

    @Override
    public Class[] inherentDynamicDependencies() {
        // Channel is the only declared dependency, matching the service fetched in openService and
        // closeService.
        return new Class[] { Channel.class };
    }

    @Override
    public Class[] plantingDynamicDependencies() {
        return null;
    }

    // implement ChannelStateService
    @Override
    public ChannelState getState() {
        return mState;
    }

    // implement ChannelStateService
    @Override
    public void addChannelStateListener(@NonNull final ChannelStateListener listener) {
        synchronized (mListeners) {
            mListeners.add(listener);
            Log.i(TAG, Trace.method("addChannelStateListener").info("name", listener.getClass().getSimpleName()).info("size", mListeners.size()));
        }
    }

    // implement ChannelStateService
    @Override
    public void removeChannelStateListener(@NonNull final ChannelStateListener listener) {
        synchronized (mListeners) {
            mListeners.remove(listener);
            Log.i(TAG, Trace.method("removeStateListener").info("name", listener.getClass().getSimpleName()).info("size", mListeners.size()));
        }
    }

    // implement Channel.StateChangedListener
    @Override
    public void onPreChannelConnected() {

    }

    // implement Channel.StateChangedListener
    @Override
    public void onChannelConnected() {

    }

    // implement Channel.StateChangedListener
    @Override
    public void onStateChanged(final ChannelState toChannelState) {
        // The pre-connected, connected and disconnected callbacks are empty, so this is the only
        // path that changes mState.
        updateChannelState(toChannelState);
    }

    // implement Channel.StateChangedListener
    @Override
    public void onChannelDisconnected() {

    }

    private void updateChannelState(final ChannelState state) {
        // mState is assigned before the equality check, so a repeated state still overwrites the
        // field but notifies nobody. For example, Connected followed by Connected produces no
        // callback, while Disconnected followed by Connecting notifies with from=Disconnected,
        // to=Connecting.
        final ChannelState fromState = mState;
        mState = state;
        if (state == fromState) { return; }
        DispatchQueue.main.async(new Runnable() {
            @Override
            public void run() {
                synchronized (mListeners) {
                    Log.i(TAG, Trace.method("updateChannelState").info("fromState", fromState).info("toState", state).info("size", mListeners.size()));
                    // Iterating a clone lets a listener add or remove listeners from inside its
                    // callback without a ConcurrentModificationException. The monitor is
                    // reentrant, so such calls made on this thread do not deadlock.
                    for (Object o : (HashSet<?>) mListeners.clone()) {
                        ChannelStateListener listener = (ChannelStateListener) o;
                        listener.onUpdateChannelState(fromState, state);
                    }
                }
            }
        });
    }

}
