/*
 * Stand-in for the IM (Hummer) chat room server, which can't be had here: its servants on the
 * access server stand-in (stub.service.AccessServer). It answers the chat room's YYP calls
 * (chatroom_auther: join, leave, signals and the other operations; chatroom_textchat: text), keeps each
 * room's members, and broadcasts each text to the room's text group (type 2^31, id = room), where
 * the members' clients subscribed when they joined. install() registers it for a region.
 */
package stub.im;

import com.syroren.im._internals.yyp.packet.Marshallable;
import com.syroren.im._internals.yyp.packet.Pack;
import com.syroren.im._internals.yyp.packet.Uint32;
import com.syroren.im._internals.yyp.packet.Unpack;
import com.syroren.im.chatroom._internals.proto.ChatRoomProto;

import java.nio.ByteBuffer;
import java.nio.ByteOrder;
import java.util.Map;
import java.util.Set;
import java.util.concurrent.ConcurrentHashMap;

import stub.service.AccessServer;

public final class ChatRoomServer {
    /** The text broadcast group type (ChatRoomServiceImpl.textChatBCGrpType). */
    public static final long TEXT_GROUP = 2147483648L;

    private static final Map<Long, Set<Long>> members = new ConcurrentHashMap<>();

    private ChatRoomServer() {
    }

    /** Registers the servants for a region ("chn" by default). */
    public static void install(String region) {
        AccessServer server = AccessServer.get();
        server.register("svc_" + region + "_chatroom_auther", ChatRoomServer::auther);
        server.register("svc_" + region + "_chatroom_textchat", ChatRoomServer::textChat);
        server.register("svc_" + region + "_chatroom_heartbeat", call -> ok(0, null));
    }

    public static Set<Long> members(long roomId) {
        return members.computeIfAbsent(roomId, k -> ConcurrentHashMap.newKeySet());
    }

    private static byte[] auther(AccessServer.Call call) throws Exception {
        switch (call.function) {
            case "JoinChatRoom": {
                ChatRoomProto.PCS_JoinChatRoomReq req = read(new ChatRoomProto.PCS_JoinChatRoomReq(), call.data);
                members(req.roomid.longValue()).add(req.uid.longValue());
                return ok(req.roomid.longValue(), null);
            }
            case "LeaveChatRoom": {
                ChatRoomProto.PCS_LeaveChatRoomReq req = read(new ChatRoomProto.PCS_LeaveChatRoomReq(), call.data);
                members(req.roomid.longValue()).remove(req.uid.longValue());
                return ok(req.roomid.longValue(), null);
            }
            case "SendBroadcast": {
                ChatRoomProto.PCS_SendBroadcastReq req = read(new ChatRoomProto.PCS_SendBroadcastReq(), call.data);
                ChatRoomProto.PCS_SendBroadcastBc bc = new ChatRoomProto.PCS_SendBroadcastBc();
                bc.roomId = req.roomId;
                bc.uid = req.uid;
                bc.content = req.content;
                AccessServer.get().broadcast(TEXT_GROUP + 1, req.roomId.longValue(), "chatroom_auther", "SendBroadcastBc",
                        withHeader(ChatRoomProto.PCS_SendBroadcastBc.URI, bc));
                return ok(req.roomId.longValue(), null);
            }
            case "SendUnicast": {
                ChatRoomProto.PCS_SendUnicastReq req = read(new ChatRoomProto.PCS_SendUnicastReq(), call.data);
                ChatRoomProto.PCS_SendUnicastUc uc = new ChatRoomProto.PCS_SendUnicastUc();
                uc.roomId = req.roomId;
                uc.uid = req.uid;
                uc.receiver = req.receiver;
                uc.content = req.content;
                AccessServer.get().unicast(req.receiver.longValue(), "chatroom_auther", "SendUnicastUc",
                        withHeader(ChatRoomProto.PCS_SendUnicastUc.URI, uc));
                return ok(req.roomId.longValue(), null);
            }
            default:
                return ok(0, null);
        }
    }

    private static byte[] textChat(AccessServer.Call call) throws Exception {
        ChatRoomProto.PCS_TextChat2Req req = read(new ChatRoomProto.PCS_TextChat2Req(), call.data);
        long roomId = req.roomId.longValue();
        if (!members(roomId).contains(req.uid.longValue())) {
            ChatRoomProto.PCS_CommonOperatorAuth2Res res = new ChatRoomProto.PCS_CommonOperatorAuth2Res();
            res.res = new Uint32(3001);
            res.msg = "not in room";
            return body(res);
        }
        ChatRoomProto.PCS_TextChatBc bc = new ChatRoomProto.PCS_TextChatBc();
        bc.roomId = req.roomId;
        bc.uid = req.uid;
        bc.chat = req.chat;
        bc.chatProps = req.chatprops;
        AccessServer.get().broadcast(TEXT_GROUP, roomId, "chatroom_textchat", "TextChatBc",
                withHeader(ChatRoomProto.PCS_TextChatBc.URI, bc));
        return ok(roomId, null);
    }

    private static byte[] ok(long roomId, Map<String, String> props) {
        ChatRoomProto.PCS_CommonOperatorAuth2Res res = new ChatRoomProto.PCS_CommonOperatorAuth2Res();
        res.roomId = new Uint32(roomId);
        if (props != null) res.props = props;
        return body(res);
    }

    private static <T extends Marshallable> T read(T message, byte[] data) {
        message.unmarshall(new Unpack(data));
        return message;
    }

    private static byte[] body(Marshallable m) {
        Pack p = new Pack();
        m.marshall(p);
        return copy(p);
    }

    /** A push: length (uint32), URI (uint32), result (uint16), then the body. */
    private static byte[] withHeader(int uri, Marshallable m) {
        byte[] b = body(m);
        ByteBuffer out = ByteBuffer.allocate(10 + b.length).order(ByteOrder.LITTLE_ENDIAN);
        out.putInt(10 + b.length).putInt(uri).putShort((short) 0).put(b);
        return out.array();
    }

    private static byte[] copy(Pack p) {
        ByteBuffer view = p.getBuffer().duplicate();
        view.flip();
        byte[] out = new byte[view.remaining()];
        view.get(out);
        return out;
    }
}
