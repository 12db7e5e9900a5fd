package tv.athena.live.component.business.chatroom;

import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Application;
import android.os.Looper;

import com.syroren.im._internals.yyp.packet.Pack;
import com.syroren.im._internals.yyp.packet.Uint32;
import com.syroren.im._internals.yyp.packet.Uint64;
import com.syroren.im.chatroom._internals.proto.ChatRoomProto;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.annotation.Config;

import java.nio.ByteBuffer;
import java.util.Collections;
import java.util.HashMap;
import java.util.List;
import java.util.concurrent.CopyOnWriteArrayList;
import java.util.function.BooleanSupplier;

import app.channel.ChannelSdkManager;
import shared.core.kit.AppEnv;
import stub.im.ChatRoomServer;
import stub.service.AccessServer;
import tv.athena.live.api.chatroom.ChatRoomApi;
import tv.athena.live.base.LiveRoomBzMode;
import tv.athena.live.base.manager.LiveRoomComponentManager;
import tv.athena.live.component.business.chatroom.core.event.ChatMessageEvent;

/** The study room's public-screen chat through the room's ChatRoomApi and the chat room server stand-in. */
@RunWith(RobolectricTestRunner.class)
@Config(application = Application.class)
public class ChatRoomApiTest {
    /**
     * ROOM goes to the room manager as a string and into the protocol requests as a Uint32.
     */
    private static final long ME = 1001, OTHER = 1002, ROOM = 5005;

    /**
     * Polls for up to 10000 ms, sleeping 10 ms between rounds, and returns false on timeout so the
     * labelled assert fails instead of hanging.
     */
    private static boolean await(BooleanSupplier done) throws InterruptedException {
        long end = System.currentTimeMillis() + 10000;
        while (System.currentTimeMillis() < end) {
            // Runs what is queued on the main looper from the test thread, so posted callbacks get
            // to run before the check.
            shadowOf(Looper.getMainLooper()).idle();
            if (done.getAsBoolean()) return true;
            Thread.sleep(10);
        }
        return false;
    }

    /**
     * Marshals m into a Pack and copies out exactly the bytes written.
     */
    private static byte[] bytes(com.syroren.im._internals.yyp.packet.Marshallable m) {
        Pack p = new Pack();
        m.marshall(p);
        // The duplicate is flipped instead of the Pack's own buffer; after 12 bytes are written,
        // position 12 becomes limit 12 and position 0, so 12 bytes are copied.
        ByteBuffer b = p.getBuffer().duplicate();
        b.flip();
        byte[] out = new byte[b.remaining()];
        b.get(out);
        return out;
    }

    @Test
    public void roomChatIsSentAndReceivedThroughTheApi() throws Exception {
        // Uses the same "chn" that init takes as its last argument.
        ChatRoomServer.install("chn");
        AppEnv.sApplicationContext = RuntimeEnvironment.getApplication();
        // Hummer with a token first; the component's own init then finds it initialised.
        ChannelSdkManager.INSTANCE.init(RuntimeEnvironment.getApplication(), ME, "token-1001", "china", true, "chn");

        LiveRoomComponentManager room = new LiveRoomComponentManager();
        room.a(String.valueOf(ROOM), ME,
                Collections.singletonList("tv.athena.live.component.business.chatroom.ChatRoomComponent"),
                LiveRoomBzMode.NORMAL);
        room.d();
        ChatRoomApi api = room.a(ChatRoomApi.class);
        assertNotNull(api);

        // Both lists are filled by callbacks while await reads them, so copy-on-write lists keep
        // each read consistent.
        final List<String> received = new CopyOnWriteArrayList<>();
        final List<String> screen = new CopyOnWriteArrayList<>();
        // Records "sender:text", for example "1001:hello room".
        api.addMessageReceiveListener((type, from, to, msg, extra, params) -> received.add(from + ":" + msg));
        // Each call brings the whole message list, so the screen is cleared and rebuilt from its
        // ChatMessageEvent texts only.
        api.observerChatMessageForever(list -> {
            screen.clear();
            for (Object o : list) if (o instanceof ChatMessageEvent) screen.add(((ChatMessageEvent) o).getMsg());
        });
        // Sending waits until the server lists ME as a member of ROOM.
        assertTrue("joined", await(() -> ChatRoomServer.members(ROOM).contains(ME)));

        // 0 means pending, 1 success and -1 failure; only 1 ends the wait, so a failure shows as a
        // timeout.
        final int[] sent = {0};
        api.sendMessage(0, 0, "hello room", "", new HashMap<>(), new ChatRoomApi.Callback() {
            @Override public void onSuccess() { sent[0] = 1; }
            @Override public void onFailed() { sent[0] = -1; }
        });
        assertTrue("sent", await(() -> sent[0] == 1));
        // The sender's own message also comes back through the listener, with ME as the sender.
        assertTrue("own text on the screen", await(() -> received.contains(ME + ":hello room") && screen.contains("hello room")));

        // Another member of the room, connected straight to the server, joins, then says something.
        List<Integer> answered = new CopyOnWriteArrayList<>();
        // Only the ids of answered calls are kept; the other pushes are ignored.
        AccessServer.Session other = AccessServer.get().connect(new AccessServer.Client() {
            @Override public void onAnswer(int id, int code, String message, byte[] data) { answered.add(id); }
            @Override public void onUnicast(String s, String f, byte[] d) { }
            @Override public void onBroadcast(long type, long id, String s, String f, byte[] d) { }
            @Override public void onBroadcast(String g, String s, String f, byte[] d) { }
            @Override public void onKickOut(long uid, int reason, String desc) { }
        });
        other.bind(OTHER, "t".getBytes());
        ChatRoomProto.PCS_JoinChatRoomReq join = new ChatRoomProto.PCS_JoinChatRoomReq();
        join.roomid = new Uint32(ROOM);
        join.uid = new Uint64(OTHER);
        // Call id 1 is what the next line waits for in the answered ids.
        other.call(1, "svc_chn_chatroom_auther", "JoinChatRoom", bytes(join), Collections.emptyMap(), Collections.emptyMap());
        assertTrue("the other member joined", await(() -> answered.contains(1)));
        ChatRoomProto.PCS_TextChat2Req text = new ChatRoomProto.PCS_TextChat2Req();
        text.roomId = new Uint32(ROOM);
        text.uid = new Uint64(OTHER);
        text.chat = "hi from 1002";
        // The answer to id 2 is not awaited; the test waits for the text to reach ME's listener as
        // "1002:hi from 1002" and the screen.
        other.call(2, "svc_chn_chatroom_textchat", "SendTextChat", bytes(text), Collections.emptyMap(), Collections.emptyMap());
        assertTrue("the other member's text", await(() -> received.contains(OTHER + ":hi from 1002") && screen.contains("hi from 1002")));

        room.a(ME, String.valueOf(ROOM));
    }
}
