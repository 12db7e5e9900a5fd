/*
 * Walks a group through creation and membership in Robolectric, users taking turns through
 * ImSessions: B and C open and close once first, A creates a group and invites B, B receives the
 * invite notify on its next open and accepts, then sends to the group, while C, never a member, is
 * refused. Group notifies and received messages are collected by listeners added once before any
 * session, so their contents span users. The message log records the receiver field, which for a
 * group message is the group.
 */
package com.syroren.im;

import static com.syroren.im.ImSessions.call;
import static com.syroren.im.ImSessions.code;
import static com.syroren.im.ImSessions.done;
import static com.syroren.im.ImSessions.value;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import android.app.Application;

import androidx.annotation.NonNull;

import com.syroren.im._internals.groupsvc.notify.GroupInviteRequestNotify;
import com.syroren.im._internals.groupsvc.notify.GroupNotify;
import com.syroren.im.model.chat.Message;
import com.syroren.im.model.chat.contents.Text;
import com.syroren.im.model.chat.group.GroupPropertySetter;
import com.syroren.im.model.id.Group;
import com.syroren.im.model.id.User;
import com.syroren.im.service.ChatService;
import com.syroren.im.service.GroupService;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.annotation.Config;

import java.util.Collections;
import java.util.List;
import java.util.Map;
import java.util.concurrent.CopyOnWriteArrayList;

import app.channel.ChannelSdkManager;
import stub.im.ImProxyServer;

/** Group create → invite → the invitee's notify and answer → group message; a non-member is refused. */
@RunWith(RobolectricTestRunner.class)
@Config(application = Application.class)
public class ImGroupTest {
    private static final long A = 72001, B = 72002, C = 72003;

    @Test
    public void invitedMemberJoinsAndMessagesReachTheGroup() throws Exception {
        ChannelSdkManager.INSTANCE.init(RuntimeEnvironment.getApplication(), 0, "im-token", "china", true, "chn");
        ChatService chat = HMR.getService(ChatService.class);
        GroupService groups = HMR.getService(GroupService.class);
        List<GroupNotify> notifies = new CopyOnWriteArrayList<>();
        // A method reference serves as the listener, so every GroupNotify lands in the list in
        // delivery order.
        groups.addGroupListener(notifies::add);
        List<String> received = new CopyOnWriteArrayList<>();
        chat.addMessageListener(null, new ChatService.MessageListener() {
            @Override public void beforeReceivingMessage(@NonNull Message m) { }
            @Override public void afterReceivingMessage(@NonNull Message m) {
                // Logs the receiver, not the sender, so a group message shows as user<-group.
                received.add(HMR.getMe().getId() + "<-" + m.getReceiver() + ":" + m.getContent());
            }
            @Override public void beforeSendingMessage(@NonNull Message m) { }
            @Override public void afterSendingMessage(@NonNull Message m) { }
            @Override public void onRevokeMessage(@NonNull Message m) { }
        });
        // Each of B and C opens and closes a session before A creates and invites.
        for (long uid : new long[]{B, C}) {
            ImSessions.open(uid);
            ImSessions.close();
        }

        assertEquals("ok", ImSessions.open(A));
        // The cast to Group assumes success; an Error answer would throw ClassCastException here.
        Group group = (Group) call(a -> groups.createGroup(0,
                new GroupPropertySetter(Collections.singletonMap("Name", "study")), value(a)));
        Object invited = call(a -> groups.inviteToGroup(group, Collections.singleton(new User(B)), null,
                new HMR.CompletionArgs<Map<User, GroupService.ApplyingStatus>, Map<User, Error>>() {
                    // Only the success map is kept, so a user that failed would be missing from
                    // the map checked below.
                    @Override public void onSuccess(Map<User, GroupService.ApplyingStatus> s, Map<User, Error> f) { a.set(s); }
                    @Override public void onFailed(@NonNull Error error) { a.set(error); }
                }));
        // B's status is WaitApprove: the invite waits for B's answer rather than adding B at once.
        assertEquals(Collections.singletonMap(new User(B), GroupService.ApplyingStatus.WaitApprove), invited);
        ImSessions.close();

        // Cleared so index 0 is the first notify delivered during B's open, not anything from A's
        // session.
        notifies.clear();
        assertEquals("ok", ImSessions.open(B));
        // The cast fails with ClassCastException if another notify kind arrives first.
        GroupInviteRequestNotify invite = (GroupInviteRequestNotify) notifies.get(0);
        assertEquals(group, invite.getGroup());
        assertEquals(new User(A), invite.getInviter());
        // B accepts with true, naming A as the inviter, as the notify reported.
        assertEquals("ok", call(a -> groups.processInviteToGroup(group, true, new User(A), null, done(a))));
        assertEquals("ok", call(a -> chat.send(new Message(group, new Text("hi all")), done(a))));
        ImSessions.close();

        assertEquals("ok", ImSessions.open(C));
        // C never joined, so its group message is refused with NOT_ALLOWED.
        assertEquals(ImProxyServer.NOT_ALLOWED, code(call(a -> chat.send(new Message(group, new Text("let me in")), done(a)))));
        // Quitting a group C is not in is refused the same way.
        assertEquals(ImProxyServer.NOT_ALLOWED, code(call(a -> groups.quitGroup(group, done(a)))));
        ImSessions.close();

        assertEquals("ok", ImSessions.open(A));
        // With A as 72001 the entry reads 72001<-group:Text{hi all}, where group is the Group's
        // toString; the whole list is the failure message.
        assertTrue(received.toString(), received.contains(A + "<-" + group + ":Text{hi all}"));
        ImSessions.close();
    }
}
