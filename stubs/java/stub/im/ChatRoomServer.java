/*
 * Stand-in for the IM (Hummer) chat room server, which can't be had here: its servants on the
 * access server stand-in (stub.service.AccessServer). It answers the chat room's YYP calls
 * (chatroom_auther: join, leave, signals and the other operations; chatroom_textchat: text), keeps each
 * room's members, and broadcasts each text to the room's text group (type 2^31, id = room), where
 * the members' clients subscribed when they joined. Its admin functions do what they name: kick
 * (KickOffUserBc), mute and unmute a member's text (DisableUserTextBc; a muted member's text is
 * refused), set a role (UpdateRolerBc), the muted list, the member list and count
 * (chatroom_online_query_d); joining and leaving are pushed as UserOnlineChangeBc. An admin is the
 * live room's owner or a member given a role. install() registers it for a region.
 */
package stub.im;

import com.syroren.im._internals.yyp.packet.Marshallable;
import com.syroren.im._internals.yyp.packet.Pack;
import com.syroren.im._internals.yyp.packet.Uint32;
import com.syroren.im._internals.yyp.packet.Uint64;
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

    /** The notice groups (ChatRoomServiceImpl.authBCGrpType, onlineBCGrpType). */
    public static final long AUTH_GROUP = 2147483649L, ONLINE_GROUP = 2147483650L;
    /** Answer codes: not allowed, text disabled. */
    public static final int NOT_ADMIN = 3003, TEXT_DISABLED = 3002;

    private static final Map<Long, Set<Long>> members = new ConcurrentHashMap<>();
    private static final Map<Long, Set<Long>> muted = new ConcurrentHashMap<>();
    private static final Map<Long, Map<Long, String>> roles = new ConcurrentHashMap<>();

    private ChatRoomServer() {
    }

    /** Registers the servants for a region ("chn" by default). */
    public static void install(String region) {
        install(AccessServer.get(), region);
    }

    public static void install(AccessServer server, String region) {
        server.register("svc_" + region + "_chatroom_auther", ChatRoomServer::auther);
        server.register("svc_" + region + "_chatroom_textchat", ChatRoomServer::textChat);
        server.register("svc_" + region + "_chatroom_heartbeat", call -> ok(0, null));
        server.register("svc_" + region + "_chatroom_online_query_d", ChatRoomServer::query);
    }

    private static Set<Long> muted(long roomId) {
        return muted.computeIfAbsent(roomId, k -> ConcurrentHashMap.newKeySet());
    }

    private static Map<Long, String> roles(long roomId) {
        return roles.computeIfAbsent(roomId, k -> new ConcurrentHashMap<>());
    }

    private static boolean isAdmin(long roomId, long uid) {
        stub.service.RoomStore.Room room = stub.service.RoomStore.get().room(roomId);
        return (room != null && room.owner == uid) || roles(roomId).containsKey(uid);
    }

    private static byte[] refused(long roomId, int code, String msg) {
        ChatRoomProto.PCS_CommonOperatorAuth2Res res = new ChatRoomProto.PCS_CommonOperatorAuth2Res();
        res.res = new Uint32(code);
        res.msg = msg;
        res.roomId = new Uint32(roomId);
        return body(res);
    }

    private static void online(long roomId, long uid, boolean joined) {
        ChatRoomProto.PCS_ChatRoomUserBc bc = new ChatRoomProto.PCS_ChatRoomUserBc();
        bc.roomId = new Uint32(roomId);
        (joined ? bc.joinUsers : bc.leaveUsers).add(new Uint64(uid));
        AccessServer.get().broadcast(ONLINE_GROUP, roomId, "chatroom_online_repair_d", "UserOnlineChangeBc",
                withHeader(ChatRoomProto.PCS_ChatRoomUserBc.URI, bc));
    }

    private static byte[] query(AccessServer.Call call) throws Exception {
        switch (call.function) {
            case "GetUserList": {
                ChatRoomProto.PCS_GetUserListReq req = read(new ChatRoomProto.PCS_GetUserListReq(), call.data);
                ChatRoomProto.PCS_GetUserListRes res = new ChatRoomProto.PCS_GetUserListRes();
                res.res = new Uint32(0);
                for (long uid : members(req.roomid.longValue())) res.uids.add(new Uint64(uid));
                return body(res);
            }
            case "GetUserCount": {
                ChatRoomProto.PCS_ChatRoomUserCountReq req = read(new ChatRoomProto.PCS_ChatRoomUserCountReq(), call.data);
                ChatRoomProto.PCS_ChatRoomUserCountRes res = new ChatRoomProto.PCS_ChatRoomUserCountRes();
                res.res = new Uint32(0);
                res.roomId = req.roomId;
                res.totalCount = new Uint32(members(req.roomId.longValue()).size());
                return body(res);
            }
            default:
                throw new AccessServer.Fault(AccessServer.NOT_FOUND, "no function " + call.function);
        }
    }

    public static Set<Long> members(long roomId) {
        return members.computeIfAbsent(roomId, k -> ConcurrentHashMap.newKeySet());
    }

    private static byte[] auther(AccessServer.Call call) throws Exception {
        switch (call.function) {
            case "JoinChatRoom": {
                ChatRoomProto.PCS_JoinChatRoomReq req = read(new ChatRoomProto.PCS_JoinChatRoomReq(), call.data);
                if (members(req.roomid.longValue()).add(req.uid.longValue())) online(req.roomid.longValue(), req.uid.longValue(), true);
                return ok(req.roomid.longValue(), null);
            }
            case "LeaveChatRoom": {
                ChatRoomProto.PCS_LeaveChatRoomReq req = read(new ChatRoomProto.PCS_LeaveChatRoomReq(), call.data);
                if (members(req.roomid.longValue()).remove(req.uid.longValue())) online(req.roomid.longValue(), req.uid.longValue(), false);
                return ok(req.roomid.longValue(), null);
            }
            case "KickOffUser": {
                ChatRoomProto.PCS_KickOffUserReq req = read(new ChatRoomProto.PCS_KickOffUserReq(), call.data);
                long roomId = req.topsid.longValue();
                if (!isAdmin(roomId, req.admin.longValue())) return refused(roomId, NOT_ADMIN, "not an admin");
                for (Uint64 uid : req.tuids) members(roomId).remove(uid.longValue());
                ChatRoomProto.PCS_KickOffUserBc bc = new ChatRoomProto.PCS_KickOffUserBc();
                bc.topsid = req.topsid;
                bc.admin = req.admin;
                bc.tuids = req.tuids;
                bc.type = new Uint32(0);
                bc.mReason = req.mReason;
                AccessServer.get().broadcast(AUTH_GROUP, roomId, "chatroom_auther", "KickOffUserBc",
                        withHeader(ChatRoomProto.PCS_KickOffUserBc.URI, bc));
                return ok(roomId, null);
            }
            case "DisableUserText": {
                ChatRoomProto.PCS_DisableUserTextReq req = read(new ChatRoomProto.PCS_DisableUserTextReq(), call.data);
                long roomId = req.roomid.longValue();
                if (!isAdmin(roomId, req.opUid.longValue())) return refused(roomId, NOT_ADMIN, "not an admin");
                for (Uint64 uid : req.tuids) {
                    if (req.disable) muted(roomId).add(uid.longValue());
                    else muted(roomId).remove(uid.longValue());
                }
                ChatRoomProto.PCS_DisableUserTextBc bc = new ChatRoomProto.PCS_DisableUserTextBc();
                bc.roomid = req.roomid;
                bc.opUid = req.opUid;
                bc.tuids = req.tuids;
                bc.disable = req.disable;
                bc.reason = req.reason;
                AccessServer.get().broadcast(AUTH_GROUP, roomId, "chatroom_auther", "DisableUserTextBc",
                        withHeader(ChatRoomProto.PCS_DisableUserTextBc.URI, bc));
                return ok(roomId, null);
            }
            case "GetDisableTextUsers": {
                ChatRoomProto.PCS_GetDisableTextUsersReq req = read(new ChatRoomProto.PCS_GetDisableTextUsersReq(), call.data);
                ChatRoomProto.PCS_GetDisableTextUsersRes res = new ChatRoomProto.PCS_GetDisableTextUsersRes();
                res.res = new Uint32(0);
                for (long uid : muted(req.roomid.longValue())) res.tuids.add(new Uint64(uid));
                return body(res);
            }
            case "UpdateChatRoomRoler": {
                // op 1 gives the role, anything else takes it back.
                ChatRoomProto.PCS_UpdateChatRoomRolerReq req = read(new ChatRoomProto.PCS_UpdateChatRoomRolerReq(), call.data);
                long roomId = req.roomid.longValue();
                if (!isAdmin(roomId, req.admin.longValue())) return refused(roomId, NOT_ADMIN, "not an admin");
                if (req.op.intValue() == 1) roles(roomId).put(req.uid.longValue(), req.roler);
                else roles(roomId).remove(req.uid.longValue());
                ChatRoomProto.PCS_UpdateChatRoomRolerBc bc = new ChatRoomProto.PCS_UpdateChatRoomRolerBc();
                bc.roomid = req.roomid;
                bc.admin = req.admin;
                bc.uid = req.uid;
                bc.roler = req.roler;
                bc.op = req.op;
                AccessServer.get().broadcast(AUTH_GROUP, roomId, "chatroom_auther", "UpdateRolerBc",
                        withHeader(ChatRoomProto.PCS_UpdateChatRoomRolerBc.URI, bc));
                return ok(roomId, null);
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
                throw new AccessServer.Fault(AccessServer.NOT_FOUND, "no function " + call.function);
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
        if (muted(roomId).contains(req.uid.longValue())) return refused(roomId, TEXT_DISABLED, "text disabled");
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

    public static byte[] body(Marshallable m) {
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
