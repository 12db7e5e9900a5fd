/*
 * Stand-in for the live platform's room state, which lives on servers that can't be had here: the
 * one store behind the servant stand-ins (lpfMedia, lpfChannel, lpfLiveRoomTemplateV2, lpfLiveInfo,
 * lpfHeartbeat, lpfLiveinterconnect). Rooms by sid (the business sid and the media room id are the
 * same number): owner, title, members, the four seats with who sits on each, its mic status and its
 * mute, the room's mute-all, link-mic applicants. Each change is pushed to the room's members as the
 * room-info broadcast (lpfLiveRoomTemplateV2/updateLiveRoomInfoBroadcastV2, and the first version's
 * lpfLiveRoomTemplate/updateLiveRoomInfoBroadcast); entering and leaving are
 * pushed as lpfChannel/entranceChannelNoticeBroadcast. The API server stand-in's room list follows it.
 */
package stub.service;

import com.google.protobuf.nano.MessageNano;
import com.yy.liveplatform.proto.nano.LpfChannel;
import com.yy.liveplatform.proto.nano.LpfLiveinfo;
import com.yy.liveplatform.proto.nano.LpfLiveinterconnect;
import com.yy.liveplatform.proto.nano.LpfLiveroomtemplate;
import com.yy.liveplatform.proto.nano.LpfLiveroomtemplateV2;
import com.yy.liveplatform.proto.nano.LpfUser;

import java.util.ArrayList;
import java.util.LinkedHashMap;
import java.util.LinkedHashSet;
import java.util.List;
import java.util.Map;
import java.util.Set;
import java.util.concurrent.ConcurrentHashMap;
import java.util.concurrent.atomic.AtomicLong;

import stub.api.ApiServerStub;

public final class RoomStore {
    public static final int SEATS = 4;
    /** Seat status as the room info carries it: 0 empty, 1 taken, 2 locked, 3 taken with its audio closed. */
    public static final int EMPTY = 0, TAKEN = 1, LOCKED = 2, AUDIO_CLOSED = 3;

    public static final class Seat {
        public final int position;
        public long uid;
        public int status = EMPTY;
        public int mediaType;
        /** 1 while the room's manager keeps this seat's mic closed. */
        public int audioControl;
        public long since;

        Seat(int position) {
            this.position = position;
        }
    }

    public static final class Room {
        public final long sid;
        public volatile long owner;
        public final String title;
        public int liveBzType;
        public final long startTime = System.currentTimeMillis();
        public volatile boolean closed;
        /** 0 everyone muted, 2 free to speak (UpdateGlobalAudioStatusReq.status). */
        public int globalAudio = 2;
        public final Map<Long, String> members = new LinkedHashMap<>();
        public final Map<Long, Long> beats = new ConcurrentHashMap<>();
        public final Set<Long> applicants = new LinkedHashSet<>();
        public final Seat[] seats = new Seat[SEATS];

        Room(long sid, long owner, String title) {
            this.sid = sid;
            this.owner = owner;
            this.title = title;
            for (int i = 0; i < SEATS; i++) seats[i] = new Seat(i + 1);
        }

        public Seat seatOf(long uid) {
            for (Seat s : seats) if (s.uid == uid && s.status != EMPTY && s.status != LOCKED) return s;
            return null;
        }
    }

    private static final RoomStore INSTANCE = new RoomStore();

    private final Map<Long, Room> rooms = new ConcurrentHashMap<>();
    private final AtomicLong nextSid = new AtomicLong(100000);
    private final AtomicLong clock = new AtomicLong();

    private RoomStore() {
    }

    public static RoomStore get() {
        return INSTANCE;
    }

    /** A new live room of [owner], who sits on seat 1. */
    public Room open(long owner, String title, int liveBzType, int mediaType) {
        Room room = new Room(nextSid.incrementAndGet(), owner, title == null || title.isEmpty() ? "Study Room" : title);
        synchronized (this) {
            room.liveBzType = liveBzType;
            rooms.put(room.sid, room);
            room.members.put(owner, String.valueOf(owner));
            sit(room.seats[0], owner, mediaType);
        }
        // The room list is told outside this store's lock: the API server stand-in opens rooms here under its own.
        ApiServerStub.roomOpened(room.sid, room.title, owner);
        return room;
    }

    public Room room(long sid) {
        return rooms.get(sid);
    }

    /** The room [sid] while it is live; a room that is gone or closed answers 404. */
    public Room live(long sid) throws AccessServer.Fault {
        Room room = rooms.get(sid);
        if (room == null || room.closed) throw new AccessServer.Fault(AccessServer.NOT_FOUND, "no live room " + sid);
        return room;
    }

    /** The live room that [uid] owns, else the one where [uid] has a seat; 404 when none. */
    public synchronized Room liveRoomOf(long uid) throws AccessServer.Fault {
        for (Room r : rooms.values()) if (!r.closed && r.owner == uid) return r;
        for (Room r : rooms.values()) if (!r.closed && r.seatOf(uid) != null) return r;
        throw new AccessServer.Fault(AccessServer.NOT_FOUND, "user " + uid + " is not live");
    }

    public synchronized List<Room> liveRooms() {
        List<Room> out = new ArrayList<>();
        for (Room r : rooms.values()) if (!r.closed) out.add(r);
        return out;
    }

    public void enter(Room room, long uid, String name) {
        synchronized (this) {
            room.members.put(uid, name == null || name.isEmpty() ? String.valueOf(uid) : name);
            room.beats.put(uid, System.currentTimeMillis());
            noticeEntrance(room, uid, true);
            changed(room);
        }
        ApiServerStub.roomMember(room.sid, uid, true);
    }

    /** [uid] leaves the room and its seat; the owner's leaving doesn't close the room (endLive does). */
    public void leave(Room room, long uid) {
        synchronized (this) {
            if (room.members.remove(uid) == null) return;
            room.beats.remove(uid);
            room.applicants.remove(uid);
            Seat seat = room.seatOf(uid);
            if (seat != null) free(seat);
            noticeEntrance(room, uid, false);
            changed(room);
        }
        ApiServerStub.roomMember(room.sid, uid, false);
    }

    /** [uid] takes the first free seat of [positions] (all seats when none given); 0 when none is free. */
    public synchronized int takeSeat(Room room, long uid, int[] positions, int mediaType) {
        Seat mine = room.seatOf(uid);
        if (mine != null) return mine.position;
        room.members.putIfAbsent(uid, String.valueOf(uid));
        for (Seat s : room.seats) {
            if (s.status == EMPTY && (positions == null || positions.length == 0 || contains(positions, s.position))) {
                sit(s, uid, mediaType);
                room.applicants.remove(uid);
                changed(room);
                return s.position;
            }
        }
        return 0;
    }

    public synchronized void leaveSeat(Room room, long uid) {
        Seat seat = room.seatOf(uid);
        if (seat != null) {
            free(seat);
            changed(room);
        }
    }

    /** The room ends: every member sees it closed; it leaves the room list. */
    public void close(Room room) {
        synchronized (this) {
            if (room.closed) return;
            room.closed = true;
            for (Seat s : room.seats) free(s);
            changed(room);
        }
        ApiServerStub.roomClosed(room.sid);
    }

    private void sit(Seat s, long uid, int mediaType) {
        s.uid = uid;
        s.status = TAKEN;
        s.mediaType = mediaType;
        s.audioControl = 0;
        s.since = System.currentTimeMillis();
    }

    private static void free(Seat s) {
        s.uid = 0;
        s.status = EMPTY;
        s.audioControl = 0;
        s.mediaType = 0;
    }

    private static boolean contains(int[] values, int v) {
        for (int x : values) if (x == v) return true;
        return false;
    }

    public static LpfUser.UserInfo user(Room room, long uid) {
        LpfUser.UserInfo u = new LpfUser.UserInfo();
        u.uid = uid;
        String name = room.members.get(uid);
        u.nickName = name != null ? name : String.valueOf(uid);
        return u;
    }

    /** A newer stamp for each change, so that clients drop older info. */
    public long stamp() {
        return clock.updateAndGet(last -> Math.max(last + 1, System.currentTimeMillis()));
    }

    public synchronized LpfLiveroomtemplateV2.LiveRoomInfoV2 info(Room room) {
        LpfLiveroomtemplateV2.LiveRoomInfoV2 info = new LpfLiveroomtemplateV2.LiveRoomInfoV2();
        info.liveBzType = room.liveBzType;
        info.owUser = user(room, room.owner);
        info.channelInfo = channelInfo(room);
        info.globalAudioStatus = room.globalAudio;
        info.liveInterconnectStreamInfos = new LpfLiveroomtemplateV2.LiveInterconnectStreamInfo[SEATS];
        for (int i = 0; i < SEATS; i++) {
            Seat s = room.seats[i];
            LpfLiveroomtemplateV2.LiveInterconnectStreamInfo seat = new LpfLiveroomtemplateV2.LiveInterconnectStreamInfo();
            seat.positionInfo = new LpfLiveinterconnect.LivePositionInfo();
            seat.positionInfo.position = s.position;
            seat.positionInfo.positionStatus = s.status == TAKEN && s.audioControl == 1 ? AUDIO_CLOSED : s.status;
            seat.sid = room.sid;
            seat.bzSid = String.valueOf(room.sid);
            seat.streamRoomId = String.valueOf(room.sid);
            if (s.uid != 0) {
                seat.user = user(room, s.uid);
                seat.liveStatus = 1;
                seat.mediaType = s.mediaType;
                seat.audioControlStatus = s.audioControl;
                seat.mediaStreamId = String.valueOf(room.sid);
                seat.mediaStreamUid = String.valueOf(s.uid);
                seat.startLiveTime = s.since;
            }
            info.liveInterconnectStreamInfos[i] = seat;
        }
        return info;
    }

    public LpfLiveinfo.ChannelLiveInfo channelInfo(Room room) {
        LpfLiveinfo.ChannelLiveInfo c = new LpfLiveinfo.ChannelLiveInfo();
        c.sid = room.sid;
        c.bzSid = String.valueOf(room.sid);
        c.title = room.title;
        c.liveStatus = room.closed ? 0 : 1;
        c.channelClose = room.closed;
        c.liveStartTime = room.startTime;
        c.watcherCount = room.members.size();
        LpfChannel.ChannelManager manager = new LpfChannel.ChannelManager();
        manager.sid = room.sid;
        manager.channelRole = 1;
        manager.userInfo = user(room, room.owner);
        c.channelManagers = new LpfChannel.ChannelManager[]{manager};
        return c;
    }

    /** Pushes the room's new info to its members. */
    public synchronized void changed(Room room) {
        LpfLiveroomtemplateV2.UpdateLiveRoomInfoBroadcastV2 cast = new LpfLiveroomtemplateV2.UpdateLiveRoomInfoBroadcastV2();
        cast.liveRoomInfo = info(room);
        cast.timestamp = stamp();
        push(room, "lpfLiveRoomTemplateV2", "updateLiveRoomInfoBroadcastV2", cast);
        LpfLiveroomtemplate.UpdateLiveRoomInfoBroadcast first = new LpfLiveroomtemplate.UpdateLiveRoomInfoBroadcast();
        first.liveRoomInfo = infoV1(room);
        first.timestamp = cast.timestamp;
        push(room, "lpfLiveRoomTemplate", "updateLiveRoomInfoBroadcast", first);
    }

    /** The room's info in the platform's first version: the seats travel as JSON in its view module. */
    public synchronized LpfLiveroomtemplate.LiveRoomInfo infoV1(Room room) {
        LpfLiveroomtemplate.LiveRoomInfo info = new LpfLiveroomtemplate.LiveRoomInfo();
        info.sid = room.sid;
        info.anchorUid = room.owner;
        info.businessType = room.liveBzType;
        info.anchorLiveStatus = room.closed ? 0 : 1;
        Seat ownerSeat = room.seatOf(room.owner);
        info.ahchorMediaType = ownerSeat == null ? 0 : ownerSeat.mediaType;
        info.channelInfo = channelInfo(room);
        info.anchorUserInfo = user(room, room.owner);
        LpfLiveinterconnect.LiveInterconnectingInfo seats = new LpfLiveinterconnect.LiveInterconnectingInfo();
        seats.connectInfos = new LpfLiveinterconnect.LiveInterconnectInfo[SEATS];
        for (int i = 0; i < SEATS; i++) {
            Seat s = room.seats[i];
            LpfLiveinterconnect.LiveInterconnectInfo seat = new LpfLiveinterconnect.LiveInterconnectInfo();
            seat.sid = room.sid;
            seat.positionInfo = new LpfLiveinterconnect.LivePositionInfo();
            seat.positionInfo.position = s.position;
            seat.positionInfo.positionStatus = s.status == TAKEN && s.audioControl == 1 ? AUDIO_CLOSED : s.status;
            if (s.uid != 0) {
                seat.user = user(room, s.uid);
                seat.liveStatus = 1;
                seat.mediaType = s.mediaType;
            }
            seats.connectInfos[i] = seat;
        }
        info.liveViewModule = new LpfLiveroomtemplate.LiveViewModule();
        info.liveViewModule.type = 1;
        info.liveViewModule.info = new com.google.gson.Gson().toJson(seats);
        return info;
    }

    private void noticeEntrance(Room room, long uid, boolean in) {
        LpfChannel.EntranceChannelNoticeBroadcast notice = new LpfChannel.EntranceChannelNoticeBroadcast();
        notice.uid = uid;
        notice.userName = String.valueOf(room.members.getOrDefault(uid, String.valueOf(uid)));
        notice.anchorUid = room.owner;
        notice.sid = room.sid;
        notice.channelName = room.title;
        notice.op = in;
        push(room, "lpfChannel", "entranceChannelNoticeBroadcast", notice);
    }

    /** A broadcast to the room's members, as the access layer sends a channel's broadcasts. */
    public void push(Room room, String servant, String function, MessageNano message) {
        AccessServer.get().broadcastToUsers(new ArrayList<>(room.members.keySet()), 0, room.sid,
                servant, function, MessageNano.toByteArray(message));
    }
}
