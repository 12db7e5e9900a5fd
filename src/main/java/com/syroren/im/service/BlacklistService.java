package com.syroren.im.service;

import androidx.annotation.NonNull;

import com.syroren.im.HMR;
import com.syroren.im.model.id.User;

import java.util.List;

/**
 * Service to support blacklist management
 */
public interface BlacklistService {
    /**
     * Shield target user
     * @param user the user to be blocked
     * @param completion callback, triggered after completion
     */
    void block(@NonNull User user, @NonNull HMR.Completion completion);

    /**
     * Restore connection with target user
     * @param user the user to be unblocked
     * @param completion callback, triggered after completion
     */
    void unblock(@NonNull User user, @NonNull HMR.Completion completion);

    /**
     * Whether target user is blocked
     * @param user target user
     * @param completion Retrieves whether target user is shielded or connection is restored
     */
    void isBlocked(@NonNull User user, HMR.CompletionArg<Boolean> completion);

    /**
     * List all blocked users
     * @param completion Callback, containing all blocked user list
     */
    void listBlacklist(HMR.CompletionArg<List<User>> completion);

    /**
     * Add Blacklist listener
     * @param listener listener to add
     */
    void addListener(@NonNull BlacklistListener listener);

    /**
     * Remove Blacklist listener
     * @param listener listener to remove
     */
    void removeListener(@NonNull BlacklistListener listener);

    /**
     * Block events come in two directions. onBlockUser and onUnblockUser name the target user,
     * while onBlockedByUser and onUnblockedByUser name the user who acted.
     */
    interface BlacklistListener {
        /**
         * Receives a whole list of users at once, unlike the single-user callbacks below.
         */
        void onUpdateBlacklist(@NonNull List<User> users);
        void onBlockUser(@NonNull User user);
        void onUnblockUser(@NonNull User user);
        void onBlockedByUser(@NonNull User user);
        void onUnblockedByUser(@NonNull User user);
    }
}
