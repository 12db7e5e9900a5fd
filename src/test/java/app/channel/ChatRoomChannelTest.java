package app.channel;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Application;
import android.os.Looper;

import com.syroren.im._internals.yyp.packet.Pack;
import com.syroren.im._internals.yyp.packet.Uint32;
import com.syroren.im._internals.yyp.packet.Uint64;
import com.syroren.im.chatroom._internals.proto.ChatRoomProto;
import com.syroren.im.model.id.ChatRoom;
import com.syroren.im.model.id.User;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.annotation.Config;

import java.nio.ByteBuffer;
import java.util.Collections;
import java.util.List;
import java.util.Set;
import java.util.concurrent.CopyOnWriteArrayList;
import java.util.function.BooleanSupplier;

import stub.im.ChatRoomServer;
import stub.service.AccessServer;
import tv.athena.live.basesdk.channel.Callback;
import tv.athena.live.basesdk.channel.IMessageBroadReceiver;

/** The study room's public-screen chat through ChannelSdkManager and the IM SDK's chat room service. */
@RunWith(RobolectricTestRunner.class)
@Config(application = Application.class)
public class ChatRoomChannelTest {
    private static final long ME = 1001, OTHER = 1002, ROOM = 5005;

    private static boolean await(BooleanSupplier done) throws InterruptedException {
        long end = System.currentTimeMillis() + 10000;
        while (System.currentTimeMillis() < end) {
            shadowOf(Looper.getMainLooper()).idle();
            if (done.getAsBoolean()) return true;
            Thread.sleep(10);
        }
        return false;
    }

    private static byte[] bytes(com.syroren.im._internals.yyp.packet.Marshallable m) {
        Pack p = new Pack();
        m.marshall(p);
        ByteBuffer b = p.getBuffer().duplicate();
        b.flip();
        byte[] out = new byte[b.remaining()];
        b.get(out);
        return out;
    }

    @Test
    public void joinsSendsAndReceivesRoomText() throws Exception {
        ChatRoomServer.install("chn");
        final List<String> texts = new CopyOnWriteArrayList<>();
        final List<String> otherGot = new CopyOnWriteArrayList<>();
        ChannelSdkManager.INSTANCE.setReceiver(new IMessageBroadReceiver() {
            @Override public void onReceiveTextChatBroad(long ts, long uid, long topSid, long subSid, String text, String extra) {
                texts.add(uid + ":" + text);
            }
            @Override public void onReceiveDisableUserTextBroad(long topSid, long op, boolean disable, Set<User> users) { }
            @Override public void onReceiveSensitiveWords(boolean has) { }
            @Override public void onReceiveKickOffUserBroad(long topSid, long admin, List<User> users, int reason) { }
        });

        // Another member of the room, connected straight to the server.
        AccessServer.Session other = AccessServer.get().connect(new AccessServer.Client() {
            @Override public void onAnswer(int id, int code, String message, byte[] data) { }
            @Override public void onUnicast(String s, String f, byte[] d) { }
            @Override public void onBroadcast(long type, long id, String s, String f, byte[] d) { otherGot.add(f); }
            @Override public void onBroadcast(String g, String s, String f, byte[] d) { }
            @Override public void onKickOut(long uid, int reason, String desc) { }
        });
        other.bind(OTHER, "t".getBytes());
        other.subscribe(ChatRoomServer.TEXT_GROUP, ROOM, true);
        ChatRoomProto.PCS_JoinChatRoomReq join = new ChatRoomProto.PCS_JoinChatRoomReq();
        join.roomid = new Uint32(ROOM);
        join.uid = new Uint64(OTHER);
        other.call(1, "svc_chn_chatroom_auther", "JoinChatRoom", bytes(join), Collections.emptyMap(), Collections.emptyMap());

        ChannelSdkManager.INSTANCE.init(RuntimeEnvironment.getApplication(), ME, "token-1001", "china", true, "chn");
        final long[] joined = {0};
        ChannelSdkManager.INSTANCE.joinChannel(ME, ROOM, new Callback.IJoinChannelCallback() {
            @Override public void onSuccess(int code, long topSid) { joined[0] = topSid; }
            @Override public void onFailed(int code, String reason) { joined[0] = -code; }
        });
        assertTrue("joined", await(() -> joined[0] != 0));
        assertEquals(ROOM, joined[0]);
        assertTrue(ChatRoomServer.members(ROOM).contains(ME));

        final long[] sent = {0};
        ChannelSdkManager.INSTANCE.sendText(ME, new ChatRoom(ROOM), "hello room", null, new Callback.ISendMessageCallback() {
            @Override public void onSuccess(int code, long topSid, long uid) { sent[0] = topSid; }
            @Override public void onFailed(int code, int subCode, Exception e) { sent[0] = -1; }
        });
        assertTrue("sent", await(() -> sent[0] != 0));
        assertEquals(ROOM, sent[0]);
        assertTrue("the other member got the text", await(() -> otherGot.contains("TextChatBc")));
        assertTrue(texts.contains(ME + ":hello room"));

        ChatRoomProto.PCS_TextChat2Req text = new ChatRoomProto.PCS_TextChat2Req();
        text.roomId = new Uint32(ROOM);
        text.uid = new Uint64(OTHER);
        text.chat = "hi from 1002";
        other.call(2, "svc_chn_chatroom_textchat", "SendTextChat", bytes(text), Collections.emptyMap(), Collections.emptyMap());
        assertTrue("received the other member's text", await(() -> texts.contains(OTHER + ":hi from 1002")));
    }
}
