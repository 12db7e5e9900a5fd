/*
 * Runs one P2P chat scenario: B signs in and out once, A sends B a text, tries to revoke a message
 * the server has never seen, and reads back roaming history and its unread count; then B signs in
 * and the queued message arrives. One message listener is added before any session and records
 * each received message as receiver<-sender:content, using the signed-in user at callback time.
 * unreadInFirstChat chains two roaming calls, chats then their info, and reads only the first
 * chat's unread count.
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

import com.syroren.im.model.chat.Message;
import com.syroren.im.model.chat.contents.Text;
import com.syroren.im.model.chat.roaming.RoamingChat;
import com.syroren.im.model.chat.roaming.RoamingChatInfo;
import com.syroren.im.model.chat.store.FetchingClauses;
import com.syroren.im.model.chat.store.FetchingResult;
import com.syroren.im.model.id.User;
import com.syroren.im.service.ChatService;
import com.syroren.im.service.RoamingService;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.annotation.Config;

import java.util.List;
import java.util.concurrent.CopyOnWriteArrayList;

import app.channel.ChannelSdkManager;
import stub.im.ImProxyServer;

/** P2P messages through the server's queue (MQ), roaming history, and a revoke of an unknown message. */
@RunWith(RobolectricTestRunner.class)
@Config(application = Application.class)
public class ImChatTest {
    private static final long A = 71001, B = 71002;

    @Test
    public void messageReachesReceiverThroughQueueAndHistory() throws Exception {
        ChannelSdkManager.INSTANCE.init(RuntimeEnvironment.getApplication(), 0, "im-token", "china", true, "chn");
        ChatService chat = HMR.getService(ChatService.class);
        List<String> received = new CopyOnWriteArrayList<>();
        chat.addMessageListener(null, new ChatService.MessageListener() {
            @Override public void beforeReceivingMessage(@NonNull Message m) { }
            @Override public void afterReceivingMessage(@NonNull Message m) {
                // getMe() is read when the callback fires, so the entry names whoever is signed in
                // at that point, not who added the listener.
                received.add(HMR.getMe().getId() + "<-" + m.getSender().getId() + ":" + m.getContent());
            }
            @Override public void beforeSendingMessage(@NonNull Message m) { }
            @Override public void afterSendingMessage(@NonNull Message m) { }
            @Override public void onRevokeMessage(@NonNull Message m) { }
        });
        assertEquals("ok", ImSessions.open(B));
        ImSessions.close();

        assertEquals("ok", ImSessions.open(A));
        // send completes through done, so success is the string "ok".
        assertEquals("ok", call(a -> chat.send(new Message(new User(B), new Text("hello B")), done(a))));
        // Built locally with a sender and a uuid the server never issued, so revoke has a message
        // to name but nothing to find.
        Message unknown = new Message(new User(B), new Text("never sent"));
        unknown.setSender(new User(A));
        unknown.setUuid("no-such-message");
        // The server answers NOT_FOUND for the unknown uuid; code turns the Error into its number.
        assertEquals(ImProxyServer.NOT_FOUND, code(call(a -> chat.revoke(unknown, done(a)))));
        // Asks for at most 10 messages of the chat with B; the answer is cast to FetchingResult,
        // so an Error answer would throw ClassCastException.
        Object history = call(a -> HMR.getService(RoamingService.class).fetchMessages(new User(B),
                new FetchingClauses().setLimit(10), value(a)));
        List<Message> messages = ((FetchingResult) history).getMessages();
        assertEquals(1, messages.size());
        assertEquals("hello B", ((Text) messages.get(0).getContent()).getText());
        // The only message is A's own, so A's view of the chat shows 0 unread.
        assertEquals(0, unreadInFirstChat());
        ImSessions.close();
        // Nothing received yet: A's own send is not a received message to A, and B was signed out
        // while A sent.
        assertTrue(received.isEmpty());

        assertEquals("ok", ImSessions.open(B));
        // With these ids the log is [71002<-71001:Text{hello B}], relying on Text's toString form.
        assertEquals("[" + B + "<-" + A + ":Text{hello B}]", received.toString());
        // B's view of the same chat counts the message from A as 1 unread.
        assertEquals(1, unreadInFirstChat());
        ImSessions.close();
    }

    /** The unread count of the user's first roaming chat (the sender's own message is not unread to it). */
    @SuppressWarnings("unchecked")
    private static int unreadInFirstChat() throws InterruptedException {
        RoamingService roaming = HMR.getService(RoamingService.class);
        // The unchecked casts rely on call returning the value the callback set; an Error answer
        // would fail them with ClassCastException.
        List<RoamingChat> chats = (List<RoamingChat>) call(a -> roaming.fetchChats(value(a)));
        List<RoamingChatInfo> infos = (List<RoamingChatInfo>) call(a -> roaming.fetchChatInfoList(chats, value(a)));
        // Throws IndexOutOfBoundsException if the user has no roaming chats.
        return infos.get(0).getUnreadCount();
    }
}
