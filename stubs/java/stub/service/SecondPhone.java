/*
 * Stand-in for another user's phone, for the start command: a second client session on the access
 * server stand-in that sends what that user's app would. Steps: `as:UID enter` (enters the room on
 * screen: lpfChannel/entranceChannelV2), `as:UID seat` (takes a free seat: lpfMedia/startLive with
 * the room's sid), `as:UID say TEXT` (joins the room's chat room and writes TEXT in it), `as:UID offline
 * TARGET_UID {extend json}` (the room's owner takes a seated user offline: lpfLiveinterconnect/closeLiveInterconnect
 * with that extend, e.g. {"reason":8,"exitType":3} or {"youngForbid":"..."}). The room on
 * screen is the newest live room with a member who is not one of these phones. Each answer and each
 * push it gets is printed.
 */
package stub.service;

import com.google.protobuf.nano.MessageNano;
import com.syroren.im._internals.yyp.packet.Uint32;
import com.syroren.im._internals.yyp.packet.Uint64;
import com.syroren.im.chatroom._internals.proto.ChatRoomProto;
import com.yy.liveplatform.proto.nano.LpfChannel;
import com.yy.liveplatform.proto.nano.LpfLiveinterconnect;
import com.yy.liveplatform.proto.nano.LpfMedia;

import java.util.Collections;
import java.util.List;
import java.util.Map;
import java.util.concurrent.ConcurrentHashMap;
import java.util.concurrent.SynchronousQueue;
import java.util.concurrent.TimeUnit;
import java.util.concurrent.atomic.AtomicInteger;

import stub.im.ChatRoomServer;

public final class SecondPhone implements AccessServer.Client {
    private static final Map<Long, SecondPhone> phones = new ConcurrentHashMap<>();

    private final long uid;
    private final AccessServer.Session session;
    private final AtomicInteger ids = new AtomicInteger();
    private final SynchronousQueue<Object[]> answers = new SynchronousQueue<>();

    private SecondPhone(long uid) {
        this.uid = uid;
        session = AccessServer.get().connect(this);
        session.bind(uid, ("phone-" + uid).getBytes());
    }

    /** Whether [step] is one of this phone's steps. */
    public static boolean handles(String step) {
        return step.matches("as:\\d+ (enter|seat|say( .*)?|offline \\d+( .*)?)");
    }

    public static void run(String step) throws Exception {
        String[] parts = step.substring(3).split(" ", 3);
        SecondPhone phone = phones.computeIfAbsent(Long.parseLong(parts[0]), SecondPhone::new);
        RoomStore.Room room = phone.roomOnScreen();
        if (room == null) {
            System.out.println("as:" + phone.uid + ": no live room on screen");
            return;
        }
        switch (parts[1]) {
            case "enter": {
                LpfChannel.EntranceChannelV2Req req = new LpfChannel.EntranceChannelV2Req();
                req.uid = phone.uid;
                req.sid = room.sid;
                req.op = true;
                req.userName = "user" + phone.uid;
                LpfChannel.EntranceChannelV2Resp resp = LpfChannel.EntranceChannelV2Resp.parseFrom(
                        phone.call("lpfChannel", "entranceChannelV2", MessageNano.toByteArray(req)));
                phone.print("lpfChannel/entranceChannelV2 room " + room.sid + " code " + resp.code);
                break;
            }
            case "seat": {
                LpfMedia.StartLiveReq req = new LpfMedia.StartLiveReq();
                req.sid = room.sid;
                req.interconnectPosition = new int[]{1, 2, 3, 4};
                req.mediaType = 2;
                LpfMedia.StartLiveResp resp = LpfMedia.StartLiveResp.parseFrom(
                        phone.call(LpfMediaServant.NAME, "startLive", MessageNano.toByteArray(req)));
                RoomStore.Seat seat = room.seatOf(phone.uid);
                phone.print("lpfMedia/startLive room " + room.sid + " code " + resp.code + " seat " + (seat == null ? 0 : seat.position));
                break;
            }
            case "offline": {
                String[] target = parts[2].split(" ", 2);
                LpfLiveinterconnect.CloseLiveInterconnectReq req = new LpfLiveinterconnect.CloseLiveInterconnectReq();
                req.sid = room.sid;
                req.closeUid = Long.parseLong(target[0]);
                req.businessType = 1;
                req.extend = target.length > 1 ? target[1] : "";
                phone.call("lpfLiveinterconnect", "closeLiveInterconnect", MessageNano.toByteArray(req));
                phone.print("lpfLiveinterconnect/closeLiveInterconnect room " + room.sid + " user " + req.closeUid + " " + req.extend);
                break;
            }
            default: {
                ChatRoomProto.PCS_JoinChatRoomReq join = new ChatRoomProto.PCS_JoinChatRoomReq();
                join.roomid = new Uint32(room.sid);
                join.uid = new Uint64(phone.uid);
                phone.call("svc_chn_chatroom_auther", "JoinChatRoom", ChatRoomServer.body(join));
                phone.session.subscribe(ChatRoomServer.TEXT_GROUP, room.sid, true);
                ChatRoomProto.PCS_TextChat2Req text = new ChatRoomProto.PCS_TextChat2Req();
                text.roomId = new Uint32(room.sid);
                text.uid = new Uint64(phone.uid);
                text.chat = parts.length > 2 ? parts[2] : "";
                phone.call("svc_chn_chatroom_textchat", "SendTextChat", ChatRoomServer.body(text));
                phone.print("said \"" + text.chat + "\" in room " + room.sid);
            }
        }
    }

    private RoomStore.Room roomOnScreen() {
        List<RoomStore.Room> live = RoomStore.get().liveRooms();
        for (int i = live.size() - 1; i >= 0; i--) {
            for (long member : live.get(i).members.keySet()) {
                if (!phones.containsKey(member)) return live.get(i);
            }
        }
        return null;
    }

    private byte[] call(String servant, String function, byte[] data) throws Exception {
        int id = ids.incrementAndGet();
        session.call(id, servant, function, data, Collections.emptyMap(), Collections.emptyMap());
        Object[] answer = answers.poll(5, TimeUnit.SECONDS);
        if (answer == null) throw new IllegalStateException(servant + "/" + function + ": no answer");
        if ((int) answer[0] != AccessServer.OK) {
            throw new IllegalStateException(servant + "/" + function + " answered " + answer[0] + " " + answer[1]);
        }
        return (byte[]) answer[2];
    }

    private void print(String text) {
        System.out.println("as:" + uid + ": " + text);
    }

    @Override
    public void onAnswer(int requestId, int code, String message, byte[] data) {
        try {
            answers.offer(new Object[]{code, message, data}, 5, TimeUnit.SECONDS);
        } catch (InterruptedException e) {
            Thread.currentThread().interrupt();
        }
    }

    @Override
    public void onUnicast(String serverName, String funcName, byte[] data) {
        print("unicast " + serverName + "/" + funcName);
    }

    @Override
    public void onBroadcast(long groupType, long groupId, String serverName, String funcName, byte[] data) {
        print("broadcast " + serverName + "/" + funcName);
    }

    @Override
    public void onBroadcast(String group, String serverName, String funcName, byte[] data) {
        print("broadcast " + group + " " + serverName + "/" + funcName);
    }

    @Override
    public void onKickOut(long uid, int reason, String desc) {
        print("kicked out: " + desc);
    }
}
