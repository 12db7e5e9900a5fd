/*
 * Joins a chat room over the chatroom_auther service in one of two modes, chosen by the
 * constructor. In the first mode (bTwice false), results go to a JoiningCompletionArg: every
 * callback is posted onto HMRContext.work, and a password challenge is turned into a PasswordImpl
 * for the caller. In the second mode (bTwice true), the constructor takes a password and a
 * RichCompletion, and results are plain success or failure through CompletionUtils. Every result
 * is routed on bTwice, so each instance reports through only one of its two completion fields.
 */
package com.syroren.im.chatroom._internals.rpc;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import com.syroren.im.HMR;
import com.syroren.im._internals.HMRContext;
import com.syroren.im._internals.log.Log;
import com.syroren.im._internals.log.trace.Trace;
import com.syroren.im._internals.yyp.YYPRPC;
import com.syroren.im._internals.yyp.packet.Marshallable;
import com.syroren.im._internals.yyp.packet.Uint32;
import com.syroren.im._internals.yyp.packet.Uint64;
import com.syroren.im.chatroom.Challenges;
import com.syroren.im.chatroom._internals.ChallengeImpl;
import com.syroren.im.chatroom._internals.ChatRoomServiceImpl;
import com.syroren.im.chatroom._internals.proto.ChatRoomProto;
import com.syroren.im.model.completion.CompletionUtils;
import com.syroren.im.model.completion.RichCompletion;

import java.util.Map;

public final class RPCJoinChatRoom extends YYPRPC<ChatRoomProto.PCS_CommonOperatorAuth2Res> {

    public int roomId;
    public Map<String, String> joinProps;
    /**
     * Only the first-mode constructor sets this; the password constructor leaves it at this null
     * default, which is why each callback below checks it.
     */
    public Challenges.JoiningCompletionArg<Map<String, String>> authCompletion = null;
    public boolean bTwice;
    public String password;
    public RichCompletion completion;

    public RPCJoinChatRoom(int id, Map<String, String> joinProps, Challenges.JoiningCompletionArg<Map<String,String>> completion) {
        roomId = id;
        this.joinProps = joinProps;
        this.authCompletion = completion;
        bTwice = false;
        password = "";
        this.completion = null;
    }

    public RPCJoinChatRoom(int id, String password, Map<String, String> joinProps, RichCompletion completion) {
        roomId = id;
        this.joinProps = joinProps;
        this.password = password;
        this.completion = completion;
        bTwice = true;
    }

    @Override
    public String getServiceName() {
        return ChatRoomServiceImpl.getServiceName("chatroom_auther");
    }

    @Override
    public String getFunctionName() {
        return "JoinChatRoom";
    }

    @Override
    public void handleError(@NonNull com.syroren.im.Error err) {
        if (!bTwice) {
            // First-mode callbacks are posted to HMRContext.work instead of being invoked inline.
            HMRContext.work.async(new Runnable() {
                @Override
                public void run() {
                    if(authCompletion != null) authCompletion.onFailure(err);
                }
            });
        } else {
            CompletionUtils.dispatchFailure(completion, err);
        }
    }

    @Override
    public void handleError(@Nullable ChatRoomProto.PCS_CommonOperatorAuth2Res res, @NonNull com.syroren.im.Error err) {
        // Without a response body there is no result code to inspect, so this logs and falls back
        // to the plain error path.
        if(res == null) {
            Log.e("RPCJoinChatRoom", Trace.method("handleError").info("res", res));
            handleError(err);
            return;
        }
        // A zero result code returns here without calling either completion.
        if (res.res.intValue() == 0) return ;

        if (res.res.intValue() == 3006) {
            // 3006：下发密码挑战
            if(!bTwice) {
                // In the first mode, the challenge carries the room id from the response, and the
                // caller fills it with setPassword. In the second mode the same code counts as a
                // failure, so a repeated challenge ends the join.
                final ChallengeImpl.PasswordImpl passwordImpl
                        = new ChallengeImpl.PasswordImpl(res.roomId.longValue());
                HMRContext.work.async(new Runnable() {
                    @Override
                    public void run() {
                        if(authCompletion != null) authCompletion.onReceiveChallenge(passwordImpl);
                    }
                });
            } else {
                CompletionUtils.dispatchFailure(completion, err);
            }
        } else {
            // Any other nonzero code is a failure in either mode.
            if(!bTwice) {
                HMRContext.work.async(new Runnable() {
                    @Override
                    public void run() {
                        if(authCompletion != null) authCompletion.onFailure(err);
                    }
                });
            } else {
                CompletionUtils.dispatchFailure(completion, err);
            }
        }
    }

    @Override
    public Marshallable requestObj() {
        ChatRoomProto.PCS_JoinChatRoomReq req = new ChatRoomProto.PCS_JoinChatRoomReq();
        req.appkey = Uint32.toUInt(HMRContext.appId);
        req.roomid = Uint32.toUInt(roomId);
        req.uid = Uint64.toUInt(HMR.getMe().getId());
        req.joinProps = this.joinProps;
        return req;
    }

    @Override
    public void handleSuccess(@NonNull final ChatRoomProto.PCS_CommonOperatorAuth2Res res) {
        // The second mode reports success without a value; the first mode passes the response's
        // props map to onSucceed on the work queue.
        if (bTwice) {
            CompletionUtils.dispatchSuccess(completion);
            return;
        }
        HMRContext.work.async(new Runnable() {
            @Override
            public void run() {
                if(authCompletion != null) authCompletion.onSucceed(res.props);
            }
        });
    }

}
