/*
 * Defines the chat room's request, answer and pushed message bodies as mutable field holders. Each
 * marshall and unmarshall mirror each other statement for statement. Adding, removing or
 * reordering a field must therefore change both methods, and the server's layout, together. Every
 * field starts as zero, an empty string or an empty collection, so an unfilled message still
 * marshals. Package-private static helpers encode the nested maps that Pack has no single call
 * for.
 */
package com.syroren.im.chatroom._internals.proto;

import com.syroren.im._internals.yyp.packet.Marshallable;
import com.syroren.im._internals.yyp.packet.Pack;
import com.syroren.im._internals.yyp.packet.Uint32;
import com.syroren.im._internals.yyp.packet.Uint64;
import com.syroren.im._internals.yyp.packet.Unpack;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

/**
 * The chat room's YYP messages (not protobuf): each PCS_* class has public fields, written and read
 * in declaration order. Answers declare their own res and msg, which YYPRPC reads by reflection.
 * Broadcasts carry a 10-byte header (length, URI, result) before the body; URI names its message.
 */
public final class ChatRoomProto {
    /**
     * Only a holder for the nested message types and helpers; the private constructor blocks
     * instances.
     */
    private ChatRoomProto() {
    }

    /** Room operation of a role change; the wire value is the ordinal. */
    public enum ChatRoomOpEnum { ADD, REMOVE }

    /** A role name ("owner", "admin", ... or an app's own). */
    public static final class AdminRoleTypeEnum {
        /**
         * Any string is accepted, including an app-defined role; nothing checks it against a list.
         */
        public final String role;

        public AdminRoleTypeEnum(String role) {
            this.role = role;
        }

        /**
         * Returns the bare role, so printing the object gives just the role name, for example
         * owner.
         */
        @Override
        public String toString() {
            return role;
        }
    }

    /** The fields of requests that name only the app, the room and the sender. */
    public abstract static class BaseChatRoomParams implements Marshallable {
        /**
         * Zero defaults let a request marshal before all of its fields are set.
         */
        public Uint32 appkey = new Uint32(0);
        public Uint32 roomid = new Uint32(0);
        public Uint64 uid = new Uint64(0);

        /**
         * All three fields are fixed-size, so the body is always 4 + 4 + 8 = 16 bytes with no
         * prefixes; the leave and dismiss requests inherit this layout.
         */
        @Override
        public void marshall(Pack p) {
            p.push(appkey);
            p.push(roomid);
            p.push(uid);
        }

        @Override
        public void unmarshall(Unpack u) {
            // Pops follow the same appkey, roomid, uid sequence as marshall; swapping two would
            // shift every later byte.
            appkey = u.popUint32();
            roomid = u.popUint32();
            uid = u.popUint64();
        }

        @Override
        public String toString() {
            // getSimpleName prints the runtime subclass, for example
            // PCS_LeaveChatRoomReq{appkey=1, roomid=2, uid=3}.
            return getClass().getSimpleName() + "{appkey=" + appkey + ", roomid=" + roomid + ", uid=" + uid + "}";
        }
    }

    /**
     * Writes a uint32 entry count, then per user an 8-byte uid and that user's counted string map.
     * m must not be null, because m.size() is called before any check. One user with {a=b} takes 4
     * + 8 + 4 + 3 + 3 = 22 bytes.
     */
    static void pushInfoMap(Pack p, Map<Uint64, Map<String, String>> m) {
        p.push(new Uint32(m.size()));
        for (Map.Entry<Uint64, Map<String, String>> e : m.entrySet()) {
            p.push(e.getKey());
            p.push(e.getValue());
        }
    }

    /**
     * Reads the count into a long for the loop bound; a uid that repeats keeps its last map, since
     * Uint64 equality and hashing use the value.
     */
    static Map<Uint64, Map<String, String>> popInfoMap(Unpack u) {
        long n = u.popUint32().longValue();
        Map<Uint64, Map<String, String>> m = new HashMap<>();
        for (long i = 0; i < n; i++) {
            // The uid is popped before its map because pushInfoMap writes them in that order.
            Uint64 k = u.popUint64();
            m.put(k, u.popMap());
        }
        return m;
    }

    /**
     * Writes a uint32 role count, then per role its name and a counted uid list; m must not be
     * null. {admin=[7]} takes 4 + 7 + 4 + 8 = 23 bytes.
     */
    static void pushRoleMap(Pack p, Map<String, List<Uint64>> m) {
        p.push(new Uint32(m.size()));
        for (Map.Entry<String, List<Uint64>> e : m.entrySet()) {
            p.push(e.getKey());
            p.pushUint64s(e.getValue());
        }
    }

    /**
     * Mirror of pushRoleMap; a role name that repeats keeps the last uid list read.
     */
    static Map<String, List<Uint64>> popRoleMap(Unpack u) {
        long n = u.popUint32().longValue();
        Map<String, List<Uint64>> m = new HashMap<>();
        for (long i = 0; i < n; i++) {
            String k = u.popString();
            m.put(k, u.popUint64s());
        }
        return m;
    }

    /** JoinChatRoom request (chatroom_auther). */
    public static final class PCS_JoinChatRoomReq implements Marshallable {
        /**
         * Same 16-byte lead as BaseChatRoomParams, followed by joinProps.
         */
        public Uint32 appkey = new Uint32(0);
        public Uint32 roomid = new Uint32(0);
        public Uint64 uid = new Uint64(0);
        /**
         * A null map is written by Pack as count zero, so the server sees it the same as an empty
         * map.
         */
        public Map<String, String> joinProps = new HashMap<>();

        @Override
        public void marshall(Pack p) {
            // The map goes last; its count and pairs follow the 16 fixed bytes.
            p.push(appkey);
            p.push(roomid);
            p.push(uid);
            p.push(joinProps);
        }

        @Override
        public void unmarshall(Unpack u) {
            appkey = u.popUint32();
            roomid = u.popUint32();
            uid = u.popUint64();
            // popMap builds a new HashMap each time, so after unmarshall this field is not null
            // even when the count was zero.
            joinProps = u.popMap();
        }

        @Override
        public String toString() {
            // Maps print through HashMap's toString, so the pair order in the log can vary.
            return "PCS_JoinChatRoomReq{" + "appkey=" + appkey + ", " + "roomid=" + roomid + ", " + "uid=" + uid + ", " + "joinProps=" + joinProps + "}";
        }
    }

    /** The common answer of the auther/textchat operations: result, message, room id and props. */
    public static final class PCS_CommonOperatorAuth2Res implements Marshallable {
        /**
         * res and msg lead the body as in the other answers here, so res is at offset 0 and msg's
         * prefix at offset 4.
         */
        public Uint32 res = new Uint32(0);
        public String msg = "";
        public Uint32 roomId = new Uint32(0);
        public Map<String, String> props = new HashMap<>();

        @Override
        public void marshall(Pack p) {
            // With an empty msg and empty props the body is 4 + 2 + 4 + 4 = 14 bytes.
            p.push(res);
            p.push(msg);
            p.push(roomId);
            p.push(props);
        }

        @Override
        public void unmarshall(Unpack u) {
            res = u.popUint32();
            // msg's uint16 prefix gives its byte length, which decides where roomId starts.
            msg = u.popString();
            roomId = u.popUint32();
            props = u.popMap();
        }

        @Override
        public String toString() {
            return "PCS_CommonOperatorAuth2Res{" + "res=" + res + ", " + "msg=" + msg + ", " + "roomId=" + roomId + ", " + "props=" + props + "}";
        }
    }

    /** LeaveChatRoom request. */
    public static final class PCS_LeaveChatRoomReq extends BaseChatRoomParams {
    }

    /** DismissChatRoom request. */
    public static final class PCS_DismissChatRoomReq extends BaseChatRoomParams {
    }

    /** CreateChatRoom request; props by ChatRoomInfo.BasicInfoType name. */
    public static final class PCS_CreateChatRoomReq implements Marshallable {
        /**
         * Unlike the other requests there is no room id: the 4-byte app key is followed by the
         * 8-byte uid, then props.
         */
        public Uint32 appKey = new Uint32(0);
        public Uint64 uid = new Uint64(0);
        public Map<String, String> props = new HashMap<>();

        @Override
        public void marshall(Pack p) {
            p.push(appKey);
            p.push(uid);
            p.push(props);
        }

        @Override
        public void unmarshall(Unpack u) {
            appKey = u.popUint32();
            uid = u.popUint64();
            // Same order as marshall: appKey, uid, props.
            props = u.popMap();
        }

        @Override
        public String toString() {
            return "PCS_CreateChatRoomReq{" + "appKey=" + appKey + ", " + "uid=" + uid + ", " + "props=" + props + "}";
        }
    }

    /** SendTextChat request (chatroom_textchat). */
    public static final class PCS_TextChat2Req implements Marshallable {
        public Uint32 appKey = new Uint32(0);
        public Uint32 roomId = new Uint32(0);
        public Uint64 uid = new Uint64(0);
        public String chat = "";
        public Map<String, String> chatprops = new HashMap<>();

        @Override
        public void marshall(Pack p) {
            p.push(appKey);
            p.push(roomId);
            p.push(uid);
            // chat is prefixed by its UTF-8 byte count: "hi" takes 2 + 2 bytes.
            p.push(chat);
            // chatprops follows the variable-length chat, so its offset depends on the chat text.
            p.push(chatprops);
        }

        @Override
        public void unmarshall(Unpack u) {
            appKey = u.popUint32();
            roomId = u.popUint32();
            uid = u.popUint64();
            chat = u.popString();
            chatprops = u.popMap();
        }

        @Override
        public String toString() {
            return "PCS_TextChat2Req{" + "appKey=" + appKey + ", " + "roomId=" + roomId + ", " + "uid=" + uid + ", " + "chat=" + chat + ", " + "chatprops=" + chatprops + "}";
        }
    }

    /** Text chat broadcast to a room. */
    public static final class PCS_TextChatBc implements Marshallable {
        /**
         * A static constant, so marshall does not write it; the body starts at roomId.
         */
        public static final int URI = 773837;
        public Uint32 roomId = new Uint32(0);
        public Uint64 uid = new Uint64(0);
        public String chat = "";
        public Map<String, String> chatProps = new HashMap<>();

        @Override
        public void marshall(Pack p) {
            // No app key here, unlike PCS_TextChat2Req: the body is roomId, uid, chat, chatProps.
            p.push(roomId);
            p.push(uid);
            p.push(chat);
            p.push(chatProps);
        }

        @Override
        public void unmarshall(Unpack u) {
            roomId = u.popUint32();
            uid = u.popUint64();
            chat = u.popString();
            chatProps = u.popMap();
        }

        @Override
        public String toString() {
            return "PCS_TextChatBc{" + "roomId=" + roomId + ", " + "uid=" + uid + ", " + "chat=" + chat + ", " + "chatProps=" + chatProps + "}";
        }
    }

    /** Member count request (chatroom_online_count_d). */
    public static final class PCS_ChatRoomUserCountReq implements Marshallable {
        /**
         * Two uint32 fields, 8 bytes in all; no uid is sent.
         */
        public Uint32 appkey = new Uint32(0);
        public Uint32 roomId = new Uint32(0);

        @Override
        public void marshall(Pack p) {
            p.push(appkey);
            p.push(roomId);
        }

        @Override
        public void unmarshall(Unpack u) {
            appkey = u.popUint32();
            roomId = u.popUint32();
        }

        @Override
        public String toString() {
            return "PCS_ChatRoomUserCountReq{" + "appkey=" + appkey + ", " + "roomId=" + roomId + "}";
        }
    }

    /** Member count answer. */
    public static final class PCS_ChatRoomUserCountRes implements Marshallable {
        /**
         * totalCount follows roomId; both are uint32 values read after the variable-length msg.
         */
        public Uint32 res = new Uint32(0);
        public String msg = "";
        public Uint32 roomId = new Uint32(0);
        public Uint32 totalCount = new Uint32(0);

        @Override
        public void marshall(Pack p) {
            p.push(res);
            p.push(msg);
            p.push(roomId);
            p.push(totalCount);
        }

        @Override
        public void unmarshall(Unpack u) {
            res = u.popUint32();
            msg = u.popString();
            roomId = u.popUint32();
            totalCount = u.popUint32();
        }

        @Override
        public String toString() {
            return "PCS_ChatRoomUserCountRes{" + "res=" + res + ", " + "msg=" + msg + ", " + "roomId=" + roomId + ", " + "totalCount=" + totalCount + "}";
        }
    }

    /** Member count broadcast. */
    public static final class PCS_PushChatRoomUserCountBC implements Marshallable {
        /**
         * Static like the other URIs, so it is not part of the 8-byte body of topsid and
         * totalCount.
         */
        public static final int URI = 3421389;
        public Uint32 topsid = new Uint32(0);
        public Uint32 totalCount = new Uint32(0);

        @Override
        public void marshall(Pack p) {
            p.push(topsid);
            p.push(totalCount);
        }

        @Override
        public void unmarshall(Unpack u) {
            // topsid is read first, then totalCount, matching marshall.
            topsid = u.popUint32();
            totalCount = u.popUint32();
        }

        @Override
        public String toString() {
            return "PCS_PushChatRoomUserCountBC{" + "topsid=" + topsid + ", " + "totalCount=" + totalCount + "}";
        }
    }

    /** Online members with their infos, request. */
    public static final class PCS_OnlineUserInfoListReq implements Marshallable {
        /**
         * This request names its app field appid; on the wire it is just the first uint32.
         */
        public Uint32 appid = new Uint32(0);
        public Uint32 roomid = new Uint32(0);

        @Override
        public void marshall(Pack p) {
            p.push(appid);
            p.push(roomid);
        }

        @Override
        public void unmarshall(Unpack u) {
            appid = u.popUint32();
            roomid = u.popUint32();
        }

        @Override
        public String toString() {
            return "PCS_OnlineUserInfoListReq{" + "appid=" + appid + ", " + "roomid=" + roomid + "}";
        }
    }

    /** Online members with their infos, answer. */
    public static final class PCS_OnlineUserInfoListRes implements Marshallable {
        public Uint32 res = new Uint32(0);
        public String msg = "";
        public Map<Uint64, Map<String, String>> userInfos = new HashMap<>();

        @Override
        public void marshall(Pack p) {
            p.push(res);
            p.push(msg);
            // userInfos needs pushInfoMap because Pack has no single push for a map with Uint64
            // keys and map values.
            pushInfoMap(p, userInfos);
        }

        @Override
        public void unmarshall(Unpack u) {
            res = u.popUint32();
            msg = u.popString();
            // popInfoMap must follow msg so that its count is read at the right offset.
            userInfos = popInfoMap(u);
        }

        @Override
        public String toString() {
            // Uint64 keys print as unsigned decimal through their own toString.
            return "PCS_OnlineUserInfoListRes{" + "res=" + res + ", " + "msg=" + msg + ", " + "userInfos=" + userInfos + "}";
        }
    }

    /** Keep-alive ping of an online member (chatroom_heartbeat). */
    public static final class PCS_ChatRoomOnlineUserPingReq implements Marshallable {
        public Uint32 appid = new Uint32(0);
        public Uint32 roomid = new Uint32(0);
        public Uint64 uid = new Uint64(0);
        /**
         * ext goes last as a counted string map; a null ext is sent as empty.
         */
        public Map<String, String> ext = new HashMap<>();

        @Override
        public void marshall(Pack p) {
            p.push(appid);
            p.push(roomid);
            p.push(uid);
            p.push(ext);
        }

        @Override
        public void unmarshall(Unpack u) {
            appid = u.popUint32();
            roomid = u.popUint32();
            uid = u.popUint64();
            ext = u.popMap();
        }

        @Override
        public String toString() {
            return "PCS_ChatRoomOnlineUserPingReq{" + "appid=" + appid + ", " + "roomid=" + roomid + ", " + "uid=" + uid + ", " + "ext=" + ext + "}";
        }
    }

    /** Keep-alive answer. */
    public static final class PCS_ChatRoomOnlineUserPingRes implements Marshallable {
        /**
         * Only res and msg: an empty msg gives a 6-byte body.
         */
        public Uint32 res = new Uint32(0);
        public String msg = "";

        @Override
        public void marshall(Pack p) {
            p.push(res);
            p.push(msg);
        }

        @Override
        public void unmarshall(Unpack u) {
            res = u.popUint32();
            msg = u.popString();
        }

        @Override
        public String toString() {
            return "PCS_ChatRoomOnlineUserPingRes{" + "res=" + res + ", " + "msg=" + msg + "}";
        }
    }

    /** Members by role request ("all" for every role). */
    public static final class PCS_ChatRoomManagerReq implements Marshallable {
        public Uint32 appkey = new Uint32(0);
        public Uint32 roomId = new Uint32(0);
        /**
         * role is written as an ordinary length-prefixed string after the two uint32 fields.
         */
        public String role = "";

        @Override
        public void marshall(Pack p) {
            p.push(appkey);
            p.push(roomId);
            p.push(role);
        }

        @Override
        public void unmarshall(Unpack u) {
            appkey = u.popUint32();
            roomId = u.popUint32();
            role = u.popString();
        }

        @Override
        public String toString() {
            return "PCS_ChatRoomManagerReq{" + "appkey=" + appkey + ", " + "roomId=" + roomId + ", " + "role=" + role + "}";
        }
    }

    /** Members by role answer. */
    public static final class PCS_ChatRoomManagerRes implements Marshallable {
        public Uint32 res = new Uint32(0);
        public String msg = "";
        /**
         * Role name to uids; each list keeps the order the server wrote, since popUint64s fills an
         * ArrayList.
         */
        public Map<String, List<Uint64>> admins = new HashMap<>();

        @Override
        public void marshall(Pack p) {
            p.push(res);
            p.push(msg);
            pushRoleMap(p, admins);
        }

        @Override
        public void unmarshall(Unpack u) {
            // popRoleMap runs last, after res and msg, as pushRoleMap ran last in marshall.
            res = u.popUint32();
            msg = u.popString();
            admins = popRoleMap(u);
        }

        @Override
        public String toString() {
            return "PCS_ChatRoomManagerRes{" + "res=" + res + ", " + "msg=" + msg + ", " + "admins=" + admins + "}";
        }
    }

    /** Sets the sender's infos in a room. */
    public static final class PCS_SetUserInfoReq implements Marshallable {
        public Uint32 appid = new Uint32(0);
        public Uint32 roomid = new Uint32(0);
        public Uint64 uid = new Uint64(0);
        /**
         * infos follows the 16 fixed bytes as a counted string map; an empty map sends only its
         * 4-byte count.
         */
        public Map<String, String> infos = new HashMap<>();

        @Override
        public void marshall(Pack p) {
            p.push(appid);
            p.push(roomid);
            p.push(uid);
            p.push(infos);
        }

        @Override
        public void unmarshall(Unpack u) {
            appid = u.popUint32();
            roomid = u.popUint32();
            uid = u.popUint64();
            infos = u.popMap();
        }

        @Override
        public String toString() {
            return "PCS_SetUserInfoReq{" + "appid=" + appid + ", " + "roomid=" + roomid + ", " + "uid=" + uid + ", " + "infos=" + infos + "}";
        }
    }

    /** A member's infos changed. */
    public static final class PCS_UserInfoChangeBc implements Marshallable {
        public static final int URI = 272333;
        public enum OpType {
            /**
             * Codes are set explicitly: SET is 1 and DELETE 2, while ordinal() would give 0 and 1,
             * so compare op with getType().
             */
            SET(1), DELETE(2);

            private final int type;

            OpType(int type) {
                this.type = type;
            }

            public int getType() {
                return type;
            }
        }

        public Uint32 roomid = new Uint32(0);
        public Uint64 uid = new Uint64(0);
        /**
         * op is kept as a raw Uint32; unmarshall does not map it to OpType, so a code other than 1
         * or 2 still arrives intact.
         */
        public Uint32 op = new Uint32(0);
        public Map<String, String> infos = new HashMap<>();

        @Override
        public void marshall(Pack p) {
            // op sits between uid and infos: 4 + 8 + 4 fixed bytes come before the map.
            p.push(roomid);
            p.push(uid);
            p.push(op);
            p.push(infos);
        }

        @Override
        public void unmarshall(Unpack u) {
            roomid = u.popUint32();
            uid = u.popUint64();
            op = u.popUint32();
            infos = u.popMap();
        }

        @Override
        public String toString() {
            return "PCS_UserInfoChangeBc{" + "roomid=" + roomid + ", " + "uid=" + uid + ", " + "op=" + op + ", " + "infos=" + infos + "}";
        }
    }

    /** Changes the room's basic infos. */
    public static final class PCS_UpdateChatRoomInfoReq implements Marshallable {
        public Uint32 appkey = new Uint32(0);
        public Uint32 roomid = new Uint32(0);
        public Uint64 uid = new Uint64(0);
        public Map<String, String> props = new HashMap<>();

        @Override
        public void marshall(Pack p) {
            // Same 16-byte lead as BaseChatRoomParams, then props as a counted string map.
            p.push(appkey);
            p.push(roomid);
            p.push(uid);
            p.push(props);
        }

        @Override
        public void unmarshall(Unpack u) {
            appkey = u.popUint32();
            roomid = u.popUint32();
            uid = u.popUint64();
            props = u.popMap();
        }

        @Override
        public String toString() {
            return "PCS_UpdateChatRoomInfoReq{" + "appkey=" + appkey + ", " + "roomid=" + roomid + ", " + "uid=" + uid + ", " + "props=" + props + "}";
        }
    }

    /** The room's basic infos changed. */
    public static final class PCS_UpdateChatRoomInfoBc implements Marshallable {
        public static final int URI = 270541;
        public Uint32 roomid = new Uint32(0);
        public Map<String, String> props = new HashMap<>();

        @Override
        public void marshall(Pack p) {
            // Only roomid and props: 4 bytes, then the map.
            p.push(roomid);
            p.push(props);
        }

        @Override
        public void unmarshall(Unpack u) {
            roomid = u.popUint32();
            props = u.popMap();
        }

        @Override
        public String toString() {
            return "PCS_UpdateChatRoomInfoBc{" + "roomid=" + roomid + ", " + "props=" + props + "}";
        }
    }

    /** Room basic infos request. */
    public static final class PCS_GetChatRoomInfoReq implements Marshallable {
        public Uint32 appkey = new Uint32(0);
        public Uint32 roomid = new Uint32(0);

        @Override
        public void marshall(Pack p) {
            // 8-byte body: appkey, then roomid.
            p.push(appkey);
            p.push(roomid);
        }

        @Override
        public void unmarshall(Unpack u) {
            appkey = u.popUint32();
            roomid = u.popUint32();
        }

        @Override
        public String toString() {
            return "PCS_GetChatRoomInfoReq{" + "appkey=" + appkey + ", " + "roomid=" + roomid + "}";
        }
    }

    /** Room basic infos answer. */
    public static final class PCS_GetChatRoomInfoRes implements Marshallable {
        public Uint32 res = new Uint32(0);
        public String msg = "";
        public Uint32 roomid = new Uint32(0);
        public Map<String, String> props = new HashMap<>();

        @Override
        public void marshall(Pack p) {
            p.push(res);
            p.push(msg);
            // roomid comes after the variable-length msg, so its offset depends on msg's byte
            // length.
            p.push(roomid);
            p.push(props);
        }

        @Override
        public void unmarshall(Unpack u) {
            res = u.popUint32();
            msg = u.popString();
            roomid = u.popUint32();
            props = u.popMap();
        }

        @Override
        public String toString() {
            return "PCS_GetChatRoomInfoRes{" + "res=" + res + ", " + "msg=" + msg + ", " + "roomid=" + roomid + ", " + "props=" + props + "}";
        }
    }

    /** Adds or removes a member's role (op: ChatRoomOpEnum ordinal). */
    public static final class PCS_UpdateChatRoomRolerReq implements Marshallable {
        public Uint32 appkey = new Uint32(0);
        public Uint32 roomid = new Uint32(0);
        /**
         * admin precedes uid; both are 8 bytes, so swapping them would still decode but exchange
         * the two users.
         */
        public Uint64 admin = new Uint64(0);
        public Uint64 uid = new Uint64(0);
        public String roler = "";
        /**
         * op carries a ChatRoomOpEnum ordinal, ADD 0 and REMOVE 1, so reordering that enum changes
         * the values sent.
         */
        public Uint32 op = new Uint32(0);

        @Override
        public void marshall(Pack p) {
            // Body: 4 + 4 + 8 + 8 bytes, the role string with its 2-byte prefix, then 4 bytes of
            // op; role "admin" makes 35 bytes.
            p.push(appkey);
            p.push(roomid);
            p.push(admin);
            p.push(uid);
            p.push(roler);
            p.push(op);
        }

        @Override
        public void unmarshall(Unpack u) {
            appkey = u.popUint32();
            roomid = u.popUint32();
            // admin is popped before uid, in the order marshall pushed them.
            admin = u.popUint64();
            uid = u.popUint64();
            roler = u.popString();
            op = u.popUint32();
        }

        @Override
        public String toString() {
            return "PCS_UpdateChatRoomRolerReq{" + "appkey=" + appkey + ", " + "roomid=" + roomid + ", " + "admin=" + admin + ", " + "uid=" + uid + ", " + "roler=" + roler + ", " + "op=" + op + "}";
        }
    }

    /** A member's role changed. */
    public static final class PCS_UpdateChatRoomRolerBc implements Marshallable {
        public static final int URI = 270797;
        public Uint32 roomid = new Uint32(0);
        public Uint64 admin = new Uint64(0);
        public Uint64 uid = new Uint64(0);
        public String roler = "";
        public Uint32 op = new Uint32(0);

        @Override
        public void marshall(Pack p) {
            // Same order as the request without appkey: roomid, admin, uid, roler, op.
            p.push(roomid);
            p.push(admin);
            p.push(uid);
            p.push(roler);
            p.push(op);
        }

        @Override
        public void unmarshall(Unpack u) {
            roomid = u.popUint32();
            admin = u.popUint64();
            uid = u.popUint64();
            roler = u.popString();
            op = u.popUint32();
        }

        @Override
        public String toString() {
            return "PCS_UpdateChatRoomRolerBc{" + "roomid=" + roomid + ", " + "admin=" + admin + ", " + "uid=" + uid + ", " + "roler=" + roler + ", " + "op=" + op + "}";
        }
    }

    /** Mutes or unmutes members. */
    public static final class PCS_DisableUserTextReq implements Marshallable {
        public Uint32 appkey = new Uint32(0);
        public Uint32 roomid = new Uint32(0);
        public Uint64 opUid = new Uint64(0);
        /**
         * tuids is written as a uint32 count and then 8 bytes per uid: two uids take 4 + 16 = 20
         * bytes, and a null list sends count zero.
         */
        public List<Uint64> tuids = new ArrayList<>();
        /**
         * disable goes on the wire as one byte, 1 or 0, and any nonzero byte reads back as true.
         */
        public boolean disable = false;
        /**
         * seconds and reason follow the boolean; of the two mute messages, only the request
         * carries seconds.
         */
        public Uint32 seconds = new Uint32(0);
        public String reason = "";

        @Override
        public void marshall(Pack p) {
            p.push(appkey);
            p.push(roomid);
            p.push(opUid);
            p.pushUint64s(tuids);
            p.push(disable);
            p.push(seconds);
            p.push(reason);
        }

        @Override
        public void unmarshall(Unpack u) {
            appkey = u.popUint32();
            roomid = u.popUint32();
            opUid = u.popUint64();
            // popUint64s reads the count and then that many 8-byte uids, so disable starts right
            // after the last uid.
            tuids = u.popUint64s();
            disable = u.popBoolean();
            seconds = u.popUint32();
            reason = u.popString();
        }

        @Override
        public String toString() {
            return "PCS_DisableUserTextReq{" + "appkey=" + appkey + ", " + "roomid=" + roomid + ", " + "opUid=" + opUid + ", " + "tuids=" + tuids + ", " + "disable=" + disable + ", " + "seconds=" + seconds + ", " + "reason=" + reason + "}";
        }
    }

    /** Members were muted or unmuted. */
    public static final class PCS_DisableUserTextBc implements Marshallable {
        public static final int URI = 272077;
        public Uint32 roomid = new Uint32(0);
        public Uint64 opUid = new Uint64(0);
        /**
         * The broadcast has no seconds field: reason follows disable directly.
         */
        public List<Uint64> tuids = new ArrayList<>();
        public boolean disable = false;
        public String reason = "";

        @Override
        public void marshall(Pack p) {
            p.push(roomid);
            p.push(opUid);
            p.pushUint64s(tuids);
            p.push(disable);
            p.push(reason);
        }

        @Override
        public void unmarshall(Unpack u) {
            roomid = u.popUint32();
            opUid = u.popUint64();
            tuids = u.popUint64s();
            disable = u.popBoolean();
            reason = u.popString();
        }

        @Override
        public String toString() {
            return "PCS_DisableUserTextBc{" + "roomid=" + roomid + ", " + "opUid=" + opUid + ", " + "tuids=" + tuids + ", " + "disable=" + disable + ", " + "reason=" + reason + "}";
        }
    }

    /** Muted members request. */
    public static final class PCS_GetDisableTextUsersReq implements Marshallable {
        public Uint32 appkey = new Uint32(0);
        public Uint32 roomid = new Uint32(0);

        @Override
        public void marshall(Pack p) {
            // 8-byte body: appkey, then roomid.
            p.push(appkey);
            p.push(roomid);
        }

        @Override
        public void unmarshall(Unpack u) {
            appkey = u.popUint32();
            roomid = u.popUint32();
        }

        @Override
        public String toString() {
            return "PCS_GetDisableTextUsersReq{" + "appkey=" + appkey + ", " + "roomid=" + roomid + "}";
        }
    }

    /** Muted members answer. */
    public static final class PCS_GetDisableTextUsersRes implements Marshallable {
        public Uint32 res = new Uint32(0);
        public String msg = "";
        /**
         * tuids is read into a fresh ArrayList by popUint64s, keeping the wire order.
         */
        public List<Uint64> tuids = new ArrayList<>();

        @Override
        public void marshall(Pack p) {
            p.push(res);
            p.push(msg);
            p.pushUint64s(tuids);
        }

        @Override
        public void unmarshall(Unpack u) {
            res = u.popUint32();
            msg = u.popString();
            tuids = u.popUint64s();
        }

        @Override
        public String toString() {
            return "PCS_GetDisableTextUsersRes{" + "res=" + res + ", " + "msg=" + msg + ", " + "tuids=" + tuids + "}";
        }
    }

    /** Kicks members out for a time. */
    public static final class PCS_KickOffUserReq implements Marshallable {
        public Uint32 appkey = new Uint32(0);
        public Uint32 topsid = new Uint32(0);
        public Uint64 admin = new Uint64(0);
        public List<Uint64> tuids = new ArrayList<>();
        public Uint32 seconds = new Uint32(0);
        public String mReason = "";

        @Override
        public void marshall(Pack p) {
            // Field order on the wire: appkey, topsid, admin, the counted tuids, seconds, then
            // mReason.
            p.push(appkey);
            p.push(topsid);
            p.push(admin);
            p.pushUint64s(tuids);
            p.push(seconds);
            p.push(mReason);
        }

        @Override
        public void unmarshall(Unpack u) {
            appkey = u.popUint32();
            topsid = u.popUint32();
            admin = u.popUint64();
            tuids = u.popUint64s();
            seconds = u.popUint32();
            mReason = u.popString();
        }

        @Override
        public String toString() {
            return "PCS_KickOffUserReq{" + "appkey=" + appkey + ", " + "topsid=" + topsid + ", " + "admin=" + admin + ", " + "tuids=" + tuids + ", " + "seconds=" + seconds + ", " + "mReason=" + mReason + "}";
        }
    }

    /** Members were kicked out. */
    public static final class PCS_KickOffUserBc implements Marshallable {
        public static final int URI = 271053;
        public Uint32 topsid = new Uint32(0);
        public Uint64 admin = new Uint64(0);
        public List<Uint64> tuids = new ArrayList<>();
        /**
         * type is passed through as a raw Uint32 between tuids and mReason.
         */
        public Uint32 type = new Uint32(0);
        public String mReason = "";

        @Override
        public void marshall(Pack p) {
            p.push(topsid);
            p.push(admin);
            p.pushUint64s(tuids);
            p.push(type);
            p.push(mReason);
        }

        @Override
        public void unmarshall(Unpack u) {
            topsid = u.popUint32();
            admin = u.popUint64();
            tuids = u.popUint64s();
            type = u.popUint32();
            mReason = u.popString();
        }

        @Override
        public String toString() {
            return "PCS_KickOffUserBc{" + "topsid=" + topsid + ", " + "admin=" + admin + ", " + "tuids=" + tuids + ", " + "type=" + type + ", " + "mReason=" + mReason + "}";
        }
    }

    /** The room was dismissed. */
    public static final class PCS_DismissChatRoomBc implements Marshallable {
        public static final int URI = 270285;
        public Uint32 roomid = new Uint32(0);
        public Uint64 uid = new Uint64(0);

        @Override
        public void marshall(Pack p) {
            // Fixed 12-byte body: a 4-byte roomid, then an 8-byte uid.
            p.push(roomid);
            p.push(uid);
        }

        @Override
        public void unmarshall(Unpack u) {
            roomid = u.popUint32();
            uid = u.popUint64();
        }

        @Override
        public String toString() {
            return "PCS_DismissChatRoomBc{" + "roomid=" + roomid + ", " + "uid=" + uid + "}";
        }
    }

    /** Online member page request. */
    public static final class PCS_GetUserListReq implements Marshallable {
        public Uint32 appkey = new Uint32(0);
        public Uint32 roomid = new Uint32(0);
        public Uint32 num = new Uint32(0);
        public Uint32 pos = new Uint32(0);

        @Override
        public void marshall(Pack p) {
            // num and pos follow the room id as two more uint32 values, num first.
            p.push(appkey);
            p.push(roomid);
            p.push(num);
            p.push(pos);
        }

        @Override
        public void unmarshall(Unpack u) {
            appkey = u.popUint32();
            roomid = u.popUint32();
            num = u.popUint32();
            pos = u.popUint32();
        }

        @Override
        public String toString() {
            return "PCS_GetUserListReq{" + "appkey=" + appkey + ", " + "roomid=" + roomid + ", " + "num=" + num + ", " + "pos=" + pos + "}";
        }
    }

    /** Online member page answer. */
    public static final class PCS_GetUserListRes implements Marshallable {
        public Uint32 res = new Uint32(0);
        public String msg = "";
        public List<Uint64> uids = new ArrayList<>();

        @Override
        public void marshall(Pack p) {
            p.push(res);
            p.push(msg);
            p.pushUint64s(uids);
        }

        @Override
        public void unmarshall(Unpack u) {
            res = u.popUint32();
            msg = u.popString();
            // uids arrive as a counted list; a zero count yields an empty list, not null.
            uids = u.popUint64s();
        }

        @Override
        public String toString() {
            return "PCS_GetUserListRes{" + "res=" + res + ", " + "msg=" + msg + ", " + "uids=" + uids + "}";
        }
    }

    /** Members joined or left. */
    public static final class PCS_ChatRoomUserBc implements Marshallable {
        public static final int URI = 3423949;
        public Uint32 roomId = new Uint32(0);
        /**
         * Two counted lists back to back: joins [1, 2] and no leaves take 4 + (4 + 16) + 4 = 28
         * bytes.
         */
        public List<Uint64> joinUsers = new ArrayList<>();
        public List<Uint64> leaveUsers = new ArrayList<>();

        @Override
        public void marshall(Pack p) {
            p.push(roomId);
            p.pushUint64s(joinUsers);
            p.pushUint64s(leaveUsers);
        }

        @Override
        public void unmarshall(Unpack u) {
            roomId = u.popUint32();
            // joinUsers must be popped before leaveUsers, as each list's count tells where the
            // next one starts.
            joinUsers = u.popUint64s();
            leaveUsers = u.popUint64s();
        }

        @Override
        public String toString() {
            return "PCS_ChatRoomUserBc{" + "roomId=" + roomId + ", " + "joinUsers=" + joinUsers + ", " + "leaveUsers=" + leaveUsers + "}";
        }
    }

    /** Sends a signal to the room. */
    public static final class PCS_SendBroadcastReq implements Marshallable {
        public Uint32 appkey = new Uint32(0);
        public Uint32 roomId = new Uint32(0);
        public Uint64 uid = new Uint64(0);
        public String content = "";

        @Override
        public void marshall(Pack p) {
            // content is written as a UTF-8 string after the 16 fixed bytes.
            p.push(appkey);
            p.push(roomId);
            p.push(uid);
            p.push(content);
        }

        @Override
        public void unmarshall(Unpack u) {
            appkey = u.popUint32();
            roomId = u.popUint32();
            uid = u.popUint64();
            content = u.popString();
        }

        @Override
        public String toString() {
            return "PCS_SendBroadcastReq{" + "appkey=" + appkey + ", " + "roomId=" + roomId + ", " + "uid=" + uid + ", " + "content=" + content + "}";
        }
    }

    /** A signal to the room. */
    public static final class PCS_SendBroadcastBc implements Marshallable {
        public static final int URI = 271565;
        public Uint32 roomId = new Uint32(0);
        public Uint64 uid = new Uint64(0);
        public String content = "";

        @Override
        public void marshall(Pack p) {
            // The pushed copy carries the sender uid but no app key.
            p.push(roomId);
            p.push(uid);
            p.push(content);
        }

        @Override
        public void unmarshall(Unpack u) {
            roomId = u.popUint32();
            uid = u.popUint64();
            content = u.popString();
        }

        @Override
        public String toString() {
            return "PCS_SendBroadcastBc{" + "roomId=" + roomId + ", " + "uid=" + uid + ", " + "content=" + content + "}";
        }
    }

    /** Sends a signal to one member of the room. */
    public static final class PCS_SendUnicastReq implements Marshallable {
        public Uint32 appkey = new Uint32(0);
        public Uint32 roomId = new Uint32(0);
        public Uint64 uid = new Uint64(0);
        /**
         * receiver follows the sender uid; both are 8-byte values, so only their order tells them
         * apart.
         */
        public Uint64 receiver = new Uint64(0);
        public String content = "";

        @Override
        public void marshall(Pack p) {
            p.push(appkey);
            p.push(roomId);
            p.push(uid);
            p.push(receiver);
            p.push(content);
        }

        @Override
        public void unmarshall(Unpack u) {
            appkey = u.popUint32();
            roomId = u.popUint32();
            uid = u.popUint64();
            receiver = u.popUint64();
            content = u.popString();
        }

        @Override
        public String toString() {
            return "PCS_SendUnicastReq{" + "appkey=" + appkey + ", " + "roomId=" + roomId + ", " + "uid=" + uid + ", " + "receiver=" + receiver + ", " + "content=" + content + "}";
        }
    }

    /** A signal to one member of the room. */
    public static final class PCS_SendUnicastUc implements Marshallable {
        public static final int URI = 526029;
        public Uint32 roomId = new Uint32(0);
        public Uint64 uid = new Uint64(0);
        public Uint64 receiver = new Uint64(0);
        public String content = "";

        @Override
        public void marshall(Pack p) {
            // Same order as the request without appkey: roomId, uid, receiver, content.
            p.push(roomId);
            p.push(uid);
            p.push(receiver);
            p.push(content);
        }

        @Override
        public void unmarshall(Unpack u) {
            roomId = u.popUint32();
            uid = u.popUint64();
            receiver = u.popUint64();
            content = u.popString();
        }

        @Override
        public String toString() {
            return "PCS_SendUnicastUc{" + "roomId=" + roomId + ", " + "uid=" + uid + ", " + "receiver=" + receiver + ", " + "content=" + content + "}";
        }
    }

}
