/*
 * Groups the callback and challenge types used while joining a chat room. A join ends in success
 * or failure, or hands the caller a challenge object to fill in through its setter.
 */
package com.syroren.im.chatroom;

import androidx.annotation.NonNull;

public final class Challenges {

    public interface Challenge {}

    public interface Password extends Challenge {
        void setPassword(String password);
    }

    public interface AppChallenge extends Challenge {
        void setChallenge(String challenge);
    }

    public interface JoiningCompletion {
        void onSucceed();
        void onFailure(@NonNull com.syroren.im.Error err);
        void onReceiveChallenge(AppChallenge challenge);
        void onReceiveChallenge(Password password);
    }

    /**
     * Same as JoiningCompletion except that onSucceed receives a result; RPCJoinChatRoom uses it
     * with the join response's property map as that result.
     */
    public interface JoiningCompletionArg<Argument> {
        void onSucceed(Argument result);
        void onFailure(@NonNull com.syroren.im.Error err);
        void onReceiveChallenge(AppChallenge challenge);
        void onReceiveChallenge(Password password);
    }

}
