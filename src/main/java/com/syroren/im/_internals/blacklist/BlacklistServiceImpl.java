/*
 * Keeps a local copy of the users the signed-in user has blocked and keeps registered listeners
 * informed of changes to it. The copy is loaded from the server when the service opens, then
 * changed by block and unblock calls after their RPC succeeds, and by blacklist notices that the
 * message queue hands to parse. Public calls first check that the SDK is opened and the current
 * user is not anonymous, then either answer from the local set or run an RPC through Channel. Each
 * real change, and each notice that another user blocked or unblocked the current user, is
 * reported to listeners through DispatchQueue.main; a real change also sends a snapshot of the
 * whole list. initService registers the parser, openService loads the list and closeService clears
 * it.
 */
package com.syroren.im._internals.blacklist;

import androidx.annotation.NonNull;

import com.syroren.im.HMR;
import com.syroren.im._internals.HMRContext;
import com.syroren.im._internals.log.Log;
import com.syroren.im._internals.log.trace.Trace;
import com.syroren.im._internals.mq.Source;
import com.syroren.im._internals.proto.BuddyOuterClass;
import com.syroren.im._internals.proto.Im;
import com.syroren.im._internals.shared.DispatchQueue;
import com.syroren.im._internals.shared.ServiceProvider;
import com.syroren.im.model.completion.CompletionUtils;
import com.syroren.im.model.completion.OnSuccessArg;
import com.syroren.im.model.completion.RichCompletion;
import com.syroren.im.model.completion.RichCompletionArg;
import com.syroren.im.model.id.Identifiable;
import com.syroren.im.model.id.User;
import com.syroren.im.service.BlacklistService;
import com.syroren.im.service.Channel;
import com.syroren.im.service.MQService;

import java.util.ArrayList;
import java.util.HashSet;
import java.util.List;
import java.util.Set;
import java.util.concurrent.CopyOnWriteArraySet;

public final class BlacklistServiceImpl
    implements
        BlacklistService,
        ServiceProvider.Service,
        MQService.MsgParser
{
    public static final String TAG = "BlacklistService";

    /**
     * Users blocked by the current user, compared with User's equals and hashCode so one user is
     * held once. closeService clears it and openService adds the server's list to it.
     */
    public final Set<User> blockedUsers = new HashSet<>();

    /**
     * A copy-on-write set lets the listener loops run on the main queue while addListener and
     * removeListener change the set on the work queue, with no ConcurrentModificationException.
     */
    public final Set<BlacklistListener> observers = new CopyOnWriteArraySet<>();

    /**
     * add returns false when the user is already present, so no events fire. This matters because
     * one block can arrive twice: through the block RPC's success and through a pushed added
     * notice naming the current user as initiator.
     */
    private void blockUser(User user) {
        if (!blockedUsers.add(user))
            return;
        DispatchQueue.main.async(new Runnable() {
            @Override
            public void run() {
                for (BlacklistListener listener: observers)  {
                    listener.onBlockUser(user);
                }
            }
        });
        // Queued after the single-user onBlockUser event, so listeners receive that event and then
        // the full-list snapshot.
        notifyBlacklistChanged();
    }

    /**
     * Decodes an added-to-blacklist notice from the message content; a decoding failure throws to
     * parse's caller. If the initiator is the current user (say initiator 7, me 7, added 12), user
     * 12 joins the local set. Otherwise another user blocked the current user: only
     * onBlockedByUser fires, and the set is left alone.
     */
    private void handleAddingMessage(Im.Msg msg) throws Exception {
        BuddyOuterClass.NotifyBlacklistAddedRequest request =
            BuddyOuterClass.NotifyBlacklistAddedRequest.newBuilder()
                               .mergeFrom(msg.getContent())
                               .build();
        User initiator = new User(request.getInitiateUid());
        User addedUser = new User(request.getAddedUid());

        if (Identifiable.equals(initiator, HMR.getMe())) {
            blockUser(addedUser);
        } else {
            notifyBlockedBy(initiator);
        }
    }

    /**
     * Mirror of handleAddingMessage: the current user's own removals shrink the local set, and a
     * removal by someone else only fires onUnblockedByUser.
     */
    private void handleRemovingMessage(Im.Msg msg) throws Exception {
        BuddyOuterClass.NotifyBlacklistRemovedRequest request =
                BuddyOuterClass.NotifyBlacklistRemovedRequest.newBuilder()
                               .mergeFrom(msg.getContent())
                               .build();
        User initiator = new User(request.getInitiateUid());
        User removedUser = new User(request.getRemovedUid());

        if (Identifiable.equals(initiator, HMR.getMe())) {
            unblockUser(removedUser);
        } else {
            notifyUnblockedBy(initiator);
        }
    }

    private void notifyBlacklistChanged() {
        // The copy is taken now on the caller's thread, so listeners get the list as it stood at
        // this change and not what the mutable set holds when the runnable runs.
        List<User> newBlacklist = new ArrayList<>(blockedUsers);
        DispatchQueue.main.async(new Runnable() {
            @Override
            public void run() {
                for (BlacklistListener listener: observers)  {
                    listener.onUpdateBlacklist(newBlacklist);
                }
            }
        });
    }

    /**
     * Only tells listeners and changes no local state, because the set holds only users blocked by
     * the current user.
     */
    private void notifyBlockedBy(User user) {
        DispatchQueue.main.async(new Runnable() {
            @Override
            public void run() {
                for (BlacklistListener listener: observers)  {
                    listener.onBlockedByUser(user);
                }
            }
        });
    }

    private void notifyUnblockedBy(User user) {
        DispatchQueue.main.async(new Runnable() {
            @Override
            public void run() {
                for (BlacklistListener listener: observers)  {
                    listener.onUnblockedByUser(user);
                }
            }
        });
    }

    private void unblockUser(User user) {
        // remove returns false for a user who is not blocked, so no events fire for a repeated or
        // unknown unblock.
        if (!blockedUsers.remove(user))
            return;
        DispatchQueue.main.async(new Runnable() {
            @Override
            public void run() {
                for (BlacklistListener listener: observers)  {
                    listener.onUnblockUser(user);
                }
            }
        });
        notifyBlacklistChanged();
    }

    @Override
    public void addListener(@NonNull final BlacklistListener listener) {
        // The observers set is changed on the work queue, not on the caller's thread.
        HMRContext.work.async(new Runnable() {
            @Override
            public void run() {
                observers.add(listener);
                Log.i(TAG, Trace.method("addListener")
                                   .info("listener", listener.getClass().getSimpleName())
                                   .info("size", observers.size()));
                // Sends the current list so the new listener gets the state at once; every
                // registered listener receives it, not only the new one.
                notifyBlacklistChanged();
            }
        });
    }

    @Override
    public void block(@NonNull final User user, @NonNull HMR.Completion completion) {
        final RichCompletion richCompletion = new RichCompletion(completion);

        // The same guard appears in every public call: no RPC is sent and the failure goes to the
        // completion.
        if ((HMR.getState() != HMR.State.Opened) || HMR.getMe().isAnonymous()) {
            CompletionUtils.dispatchFailure(richCompletion,
                    new com.syroren.im.Error(1011, "User not login, or using anonymous mode"));
            return;
        }

        // The local set changes only after the server accepts, through the beforeSuccess hook; on
        // an RPC error RPCBlockUser dispatches the failure and the set stays as it was.
        ServiceProvider.get(Channel.class)
                       .run(new RPCBlockUser(user, richCompletion.beforeSuccess(new Runnable() {
                           @Override
                           public void run() {
                               blockUser(user);
                           }
                       })));
    }

    @Override
    public void closeService() {
        // Drops the cached list so a later session starts empty; listeners stay registered.
        blockedUsers.clear();
    }

    @Override
    public Class[] inherentDynamicDependencies() {
        return new Class[] {
            Channel.class
        };
    }

    @Override
    public void initService() {
        // Without this registration parse never receives the blacklist notices.
        HMR.getService(MQService.class).registerMsgParser(this);
    }

    @Override
    public void isBlocked(@NonNull User user, HMR.CompletionArg<Boolean> completion) {
        final RichCompletionArg<Boolean> richCompletion = new RichCompletionArg<>(completion);

        if ((HMR.getState() != HMR.State.Opened) || HMR.getMe().isAnonymous()) {
            CompletionUtils.dispatchFailure(richCompletion,
                    new com.syroren.im.Error(1011, "User not login, or using anonymous mode"));
            return;
        }
        // Answered from the local set with no RPC, so the result covers only what openService
        // loaded plus later changes.
        CompletionUtils.dispatchSuccess(richCompletion, blockedUsers.contains(user));
    }

    @Override
    public void listBlacklist(HMR.CompletionArg<List<User>> completion) {
        final RichCompletionArg<List<User>> richCompletion = new RichCompletionArg<>(completion);
        if ((HMR.getState() != HMR.State.Opened) || HMR.getMe().isAnonymous()) {
            CompletionUtils.dispatchFailure(richCompletion,
                    new com.syroren.im.Error(1011, "User not login, or using anonymous mode"));
            return;
        }
        // A copy is returned so the caller cannot change the service's set.
        CompletionUtils.dispatchSuccess(richCompletion, new ArrayList<>(blockedUsers));
    }

    @Override
    public void openService(@NonNull RichCompletion completion) {
        // Anonymous users skip the fetch. Success is dispatched at once without waiting for the
        // list; the list arrives later, is added to the set rather than replacing it, and reaches
        // listeners through notifyBlacklistChanged.
        if (!HMR.getMe().isAnonymous()) {
            ServiceProvider.get(Channel.class).run(new RPCGetBlackList(
                    new RichCompletionArg<List<User>>().onSuccess(new OnSuccessArg<List<User>>() {
                        @Override
                        public void onSuccess(List<User> arg) {
                            blockedUsers.addAll(arg);
                            notifyBlacklistChanged();
                        }
                    })
            ));
        }
        CompletionUtils.dispatchSuccess(completion);
    }

    @Override
    public void parse(Im.Msg msg, Source source) throws Exception {
        // Actions other than the two blacklist notices are ignored, so other parsers can handle
        // them.
        if (Im.Action.forNumber(msg.getAction()) == Im.Action.kNotifyBlacklistAddedRequest) {
            handleAddingMessage(msg);
        } else if (Im.Action.forNumber(msg.getAction()) == Im.Action.kNotifyBlacklistRemovedRequest) {
            handleRemovingMessage(msg);
        }
    }

    @Override
    public Class[] plantingDynamicDependencies() {
        return new Class[] {
            MQService.class
        };
    }

    @Override
    public void removeListener(@NonNull final BlacklistListener listener) {
        HMRContext.work.async(new Runnable() {
            @Override
            public void run() {
                observers.remove(listener);
                Log.i(TAG, Trace.method("removeListener")
                                   .info("listener", listener.getClass().getSimpleName())
                                   .info("size", observers.size()));
            }
        });
    }

    @Override
    public Class[] staticDependencies() {
        return new Class[] {
            MQService.class
        };
    }

    @Override
    public void unblock(@NonNull final User user, @NonNull HMR.Completion completion) {
        final RichCompletion richCompletion = new RichCompletion(completion);

        // Same guard as block: no RPC is sent for a closed or anonymous session.
        if ((HMR.getState() != HMR.State.Opened) || HMR.getMe().isAnonymous()) {
            CompletionUtils.dispatchFailure(richCompletion,
                    new com.syroren.im.Error(1011, "User not login, or using anonymous mode"));
            return;
        }

        // Mirror of block: unblockUser runs only once the RemoveBlacklist RPC succeeds.
        ServiceProvider.get(Channel.class)
                       .run(new RPCUnblockUser(user, richCompletion.beforeSuccess(new Runnable() {
                           @Override
                           public void run() {
                               unblockUser(user);
                           }
                       })));
    }

}
