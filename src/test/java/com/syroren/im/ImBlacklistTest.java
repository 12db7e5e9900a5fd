/*
 * Runs one blacklist scenario in Robolectric: the IM channel is initialized, a listener records
 * block events tagged with whoever is signed in when each fires, and users B, A and B then take
 * turns through ImSessions.open and close. Each SDK call goes through ImSessions.call with done or
 * value, so its answer is "ok", the returned value, or the Error. The listener is added once on
 * the BlacklistService and stays attached across sessions, which is why its log spans both users.
 */
package com.syroren.im;

import static com.syroren.im.ImSessions.call;
import static com.syroren.im.ImSessions.code;
import static com.syroren.im.ImSessions.done;
import static com.syroren.im.ImSessions.value;
import static org.junit.Assert.assertEquals;

import android.app.Application;

import androidx.annotation.NonNull;

import com.syroren.im.model.chat.Message;
import com.syroren.im.model.chat.contents.Text;
import com.syroren.im.model.id.User;
import com.syroren.im.service.BlacklistService;
import com.syroren.im.service.ChatService;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.annotation.Config;

import java.util.Collections;
import java.util.List;
import java.util.concurrent.CopyOnWriteArrayList;

import app.channel.ChannelSdkManager;
import stub.im.ImProxyServer;

/** A blocks B: A's blacklist holds B, B hears of it through its queue, and B's messages to A are refused. */
@RunWith(RobolectricTestRunner.class)
@Config(application = Application.class)
public class ImBlacklistTest {
    private static final long A = 73001, B = 73002;

    @Test
    public void blockedUserIsToldAndCannotSend() throws Exception {
        ChannelSdkManager.INSTANCE.init(RuntimeEnvironment.getApplication(), 0, "im-token", "china", true, "chn");
        BlacklistService blacklist = HMR.getService(BlacklistService.class);
        List<String> events = new CopyOnWriteArrayList<>();
        blacklist.addListener(new BlacklistService.BlacklistListener() {
            @Override public void onUpdateBlacklist(@NonNull List<User> users) { }
            @Override public void onBlockUser(@NonNull User user) { events.add(HMR.getMe().getId() + " blocked " + user.getId()); }
            @Override public void onUnblockUser(@NonNull User user) { }
            @Override public void onBlockedByUser(@NonNull User user) { events.add(HMR.getMe().getId() + " blocked by " + user.getId()); }
            @Override public void onUnblockedByUser(@NonNull User user) { }
        });
        // B opens and closes once before A acts, so the block notice reaches B only on its later
        // open, when the queue pulls what waits.
        ImSessions.open(B);
        ImSessions.close();

        ImSessions.open(A);
        // block completes through done, so success shows as the string "ok".
        assertEquals("ok", call(a -> blacklist.block(new User(B), done(a))));
        assertEquals(true, call(a -> blacklist.isBlocked(new User(B), value(a))));
        // The list must hold exactly B, compared through User equality.
        assertEquals(Collections.singletonList(new User(B)), call(a -> blacklist.listBlacklist(value(a))));
        ImSessions.close();

        ImSessions.open(B);
        ChatService chat = HMR.getService(ChatService.class);
        // code returns 0 for any answer that is not an Error, so a successful send would fail this
        // check.
        assertEquals(ImProxyServer.NOT_ALLOWED, code(call(a -> chat.send(new Message(new User(A), new Text("hi")), done(a)))));
        ImSessions.close();
        // Two entries in order: A's own block callback during A's session, then B's blocked-by
        // callback after B's open, each named by HMR.getMe() at that moment; with these ids it
        // reads [73001 blocked 73002, 73002 blocked by 73001].
        assertEquals("[" + A + " blocked " + B + ", " + B + " blocked by " + A + "]", events.toString());
    }
}
