/*
 * Stand-ins for the live platform's room servants behind the access server, which can't be had
 * here; each answers from the one room store (RoomStore):
 * - lpfChannel: entering and leaving a room (entranceChannelV2, entranceChannel with op false),
 *   inviting users (an inviteUserToChannelNotice unicast to each);
 * - lpfLiveRoomTemplateV2: a room's info with its seats (getLiveRoomInfoV2, batchGetLiveRoomInfoV2),
 *   and lpfLiveRoomTemplate: the same in the platform's first version (getLiveRoomInfo);
 * - lpfLiveInfo: the live room a user owns (getLiveInfoByUid);
 * - lpfHeartbeat: a member's heartbeat (404 for a room that is gone);
 * - lpfLiveinterconnect: link mic (apply/cancel, invite/accept/refuse, close, seat operations,
 *   direct connect, user lists, heartbeat), with its unicasts to the users concerned;
 * - lpfAudit: a report of a user or a room (auditReport), kept with its reporter.
 * A room that is gone answers the entrance with code 5 (the app's "room dismissed").
 */
package stub.service;

import com.google.protobuf.nano.MessageNano;
import com.yy.liveplatform.proto.nano.LpfAudit;
import com.yy.liveplatform.proto.nano.LpfChannel;
import com.yy.liveplatform.proto.nano.LpfHeartbeat;
import com.yy.liveplatform.proto.nano.LpfLiveinfo;
import com.yy.liveplatform.proto.nano.LpfLiveinterconnect;
import com.yy.liveplatform.proto.nano.LpfLiveroomtemplate;
import com.yy.liveplatform.proto.nano.LpfLiveroomtemplateV2;

import java.util.ArrayList;
import java.util.List;
import java.util.Map;
import java.util.concurrent.ConcurrentHashMap;
import java.util.concurrent.atomic.AtomicLong;

public final class LiveRoomServants {
    /** Code of an entrance to a room that is gone. */
    public static final int ROOM_GONE = 5;

    /** A pending link-mic invitation: who invited whom into which room, to which seats. */
    private static final class Invite {
        final long sid, from, to;
        final int[] positions;
        final int mediaType;

        Invite(long sid, long from, long to, int[] positions, int mediaType) {
            this.sid = sid;
            this.from = from;
            this.to = to;
            this.positions = positions;
            this.mediaType = mediaType;
        }
    }

    private static final Map<String, Invite> invites = new ConcurrentHashMap<>();
    private static final AtomicLong nextId = new AtomicLong(1);

    private LiveRoomServants() {
    }

    public static void register(AccessServer server) {
        server.register("lpfChannel", LiveRoomServants::channel);
        server.register("lpfLiveRoomTemplateV2", LiveRoomServants::roomInfo);
        server.register("lpfLiveRoomTemplate", LiveRoomServants::roomInfoV1);
        server.register("lpfLiveInfo", LiveRoomServants::liveInfo);
        server.register("lpfHeartbeat", LiveRoomServants::heartbeat);
        server.register("lpfLiveinterconnect", LiveRoomServants::linkMic);
        server.register("lpfAudit", LiveRoomServants::audit);
        server.register(LpfConfigServant.NAME, new LpfConfigServant());
    }

    /** The reports the audit has had, newest last. */
    public static final List<LpfAudit.AuditReportReq> reports = new java.util.concurrent.CopyOnWriteArrayList<>();

    private static byte[] audit(AccessServer.Call call) throws Exception {
        if (!"auditReport".equals(call.function)) {
            throw new AccessServer.Fault(AccessServer.NOT_FOUND, "no function " + call.function);
        }
        LpfAudit.AuditReportReq req = LpfAudit.AuditReportReq.parseFrom(call.data);
        req.uid = call.uid;
        reports.add(req);
        return MessageNano.toByteArray(new LpfAudit.AuditReportResp());
    }

    private static RoomStore store() {
        return RoomStore.get();
    }

    private static byte[] channel(AccessServer.Call call) throws Exception {
        switch (call.function) {
            case "entranceChannelV2": {
                LpfChannel.EntranceChannelV2Req req = LpfChannel.EntranceChannelV2Req.parseFrom(call.data);
                LpfChannel.EntranceChannelV2Resp resp = new LpfChannel.EntranceChannelV2Resp();
                RoomStore.Room room = store().room(req.sid);
                if (room == null || room.closed) {
                    resp.code = ROOM_GONE;
                    resp.message = "room " + req.sid + " is gone";
                } else {
                    if (req.op) store().enter(room, call.uid, req.userName);
                    else store().leave(room, call.uid);
                    resp.liveBzType = room.liveBzType;
                    resp.mediaStreamId = String.valueOf(room.sid);
                }
                return MessageNano.toByteArray(resp);
            }
            case "entranceChannel": {
                LpfChannel.EntranceChannelReq req = LpfChannel.EntranceChannelReq.parseFrom(call.data);
                LpfChannel.EntranceChannelResp resp = new LpfChannel.EntranceChannelResp();
                RoomStore.Room room = store().room(req.sid);
                if (room == null) {
                    resp.code = ROOM_GONE;
                } else {
                    if (req.op && !room.closed) store().enter(room, call.uid, req.userName);
                    else if (!req.op) store().leave(room, call.uid);
                    resp.liveBzType = room.liveBzType;
                }
                return MessageNano.toByteArray(resp);
            }
            case "inviteUserToChannel": {
                LpfChannel.InviteUserToChannelReq req = LpfChannel.InviteUserToChannelReq.parseFrom(call.data);
                RoomStore.Room room = store().live(req.sid);
                for (long to : req.toUids) {
                    LpfChannel.InviteUserToChannelNotice notice = new LpfChannel.InviteUserToChannelNotice();
                    notice.anchorUid = call.uid;
                    notice.sid = room.sid;
                    notice.liveBzType = room.liveBzType;
                    notice.extend = req.extend;
                    notice.noticeId = nextId.incrementAndGet();
                    notice.token = "channel-token-" + to + "-" + room.sid;
                    AccessServer.get().unicast(to, "lpfChannel", "inviteUserToChannelNotice", MessageNano.toByteArray(notice));
                }
                return MessageNano.toByteArray(new LpfChannel.InviteUserToChannelResp());
            }
            default:
                throw new AccessServer.Fault(AccessServer.NOT_FOUND, "no function " + call.function);
        }
    }

    private static byte[] roomInfo(AccessServer.Call call) throws Exception {
        switch (call.function) {
            case "getLiveRoomInfoV2": {
                LpfLiveroomtemplateV2.GetLiveRoomInfoReqV2 req = LpfLiveroomtemplateV2.GetLiveRoomInfoReqV2.parseFrom(call.data);
                LpfLiveroomtemplateV2.GetLiveRoomInfoRespV2 resp = new LpfLiveroomtemplateV2.GetLiveRoomInfoRespV2();
                RoomStore.Room room = roomOf(req.bzSid);
                if (room == null) {
                    resp.code = AccessServer.NOT_FOUND;
                    resp.message = "no room " + req.bzSid;
                } else {
                    resp.liveRoomInfo = store().info(room);
                    resp.timestamp = store().stamp();
                }
                return MessageNano.toByteArray(resp);
            }
            case "batchGetLiveRoomInfoV2": {
                LpfLiveroomtemplateV2.BatchGetLiveRoomInfoReqV2 req = LpfLiveroomtemplateV2.BatchGetLiveRoomInfoReqV2.parseFrom(call.data);
                List<LpfLiveroomtemplateV2.LiveRoomInfoV2> infos = new ArrayList<>();
                for (String bzSid : req.bzSids) {
                    RoomStore.Room room = roomOf(bzSid);
                    if (room != null) infos.add(store().info(room));
                }
                LpfLiveroomtemplateV2.BatchGetLiveRoomInfoRespV2 resp = new LpfLiveroomtemplateV2.BatchGetLiveRoomInfoRespV2();
                resp.liveRoomInfos = infos.toArray(new LpfLiveroomtemplateV2.LiveRoomInfoV2[0]);
                return MessageNano.toByteArray(resp);
            }
            default:
                throw new AccessServer.Fault(AccessServer.NOT_FOUND, "no function " + call.function);
        }
    }

    private static byte[] roomInfoV1(AccessServer.Call call) throws Exception {
        if (!"getLiveRoomInfo".equals(call.function)) {
            throw new AccessServer.Fault(AccessServer.NOT_FOUND, "no function " + call.function);
        }
        LpfLiveroomtemplate.GetLiveRoomInfoReq req = LpfLiveroomtemplate.GetLiveRoomInfoReq.parseFrom(call.data);
        LpfLiveroomtemplate.GetLiveRoomInfoResp resp = new LpfLiveroomtemplate.GetLiveRoomInfoResp();
        RoomStore.Room room = store().room(req.sid);
        if (room == null) {
            resp.code = AccessServer.NOT_FOUND;
            resp.message = "no room " + req.sid;
        } else {
            resp.liveRoomInfo = store().infoV1(room);
            resp.timestamp = store().stamp();
        }
        return MessageNano.toByteArray(resp);
    }

    private static RoomStore.Room roomOf(String bzSid) {
        try {
            return store().room(Long.parseLong(bzSid));
        } catch (NumberFormatException e) {
            return null;
        }
    }

    private static byte[] liveInfo(AccessServer.Call call) throws Exception {
        if (!"getLiveInfoByUid".equals(call.function)) {
            throw new AccessServer.Fault(AccessServer.NOT_FOUND, "no function " + call.function);
        }
        LpfLiveinfo.GetLiveInfoByUidReq req = LpfLiveinfo.GetLiveInfoByUidReq.parseFrom(call.data);
        LpfLiveinfo.GetLiveInfoByUidResp resp = new LpfLiveinfo.GetLiveInfoByUidResp();
        for (RoomStore.Room room : store().liveRooms()) {
            if (room.owner == req.uid) {
                resp.liveInfo = new LpfLiveinfo.LiveInfo();
                resp.liveInfo.businessType = room.liveBzType;
                resp.liveInfo.channelLiveInfo = store().channelInfo(room);
                resp.liveInfo.userInfo = RoomStore.user(room, room.owner);
            }
        }
        if (resp.liveInfo == null) {
            resp.code = AccessServer.NOT_FOUND;
            resp.message = "user " + req.uid + " is not live";
        }
        return MessageNano.toByteArray(resp);
    }

    private static byte[] heartbeat(AccessServer.Call call) throws Exception {
        if (!"heartbeat".equals(call.function)) {
            throw new AccessServer.Fault(AccessServer.NOT_FOUND, "no function " + call.function);
        }
        LpfHeartbeat.LpfHeartbeatReq req = LpfHeartbeat.LpfHeartbeatReq.parseFrom(call.data);
        RoomStore.Room room = store().live(req.sid);
        LpfHeartbeat.LpfHeartbeatResp resp = new LpfHeartbeat.LpfHeartbeatResp();
        if (room.members.containsKey(call.uid)) {
            room.beats.put(call.uid, System.currentTimeMillis());
        } else {
            resp.code = AccessServer.NOT_FOUND;
            resp.message = "user " + call.uid + " is not in room " + req.sid;
        }
        return MessageNano.toByteArray(resp);
    }

    private static LpfLiveinterconnect.LiveInterconnectInfo connectInfo(RoomStore.Room room, long uid, int position) {
        LpfLiveinterconnect.LiveInterconnectInfo info = new LpfLiveinterconnect.LiveInterconnectInfo();
        info.sid = room.sid;
        info.user = RoomStore.user(room, uid);
        info.liveStatus = position > 0 ? 1 : 0;
        info.positionInfo = new LpfLiveinterconnect.LivePositionInfo();
        info.positionInfo.position = position;
        info.positionInfo.positionStatus = position > 0 ? RoomStore.TAKEN : RoomStore.EMPTY;
        return info;
    }

    private static void unicast(long uid, String function, MessageNano message) {
        AccessServer.get().unicast(uid, "lpfLiveinterconnect", function, MessageNano.toByteArray(message));
    }

    private static void applicantsChanged(RoomStore.Room room) {
        LpfLiveinterconnect.ApplyConnectUpdateUnicast update = new LpfLiveinterconnect.ApplyConnectUpdateUnicast();
        update.sid = room.sid;
        update.applyUsers = applicants(room);
        unicast(room.owner, "applyConnectUpdateUnicast", update);
    }

    private static LpfLiveinterconnect.LiveInterconnectInfo[] applicants(RoomStore.Room room) {
        List<LpfLiveinterconnect.LiveInterconnectInfo> out = new ArrayList<>();
        for (long uid : room.applicants) out.add(connectInfo(room, uid, 0));
        return out.toArray(new LpfLiveinterconnect.LiveInterconnectInfo[0]);
    }

    private static void invite(RoomStore.Room room, long from, long to, int[] positions, int mediaType, int inviteType) {
        String id = "invite-" + nextId.incrementAndGet();
        invites.put(id, new Invite(room.sid, from, to, positions, mediaType));
        LpfLiveinterconnect.InviteLiveInterconnectUnicast cast = new LpfLiveinterconnect.InviteLiveInterconnectUnicast();
        cast.inviteId = id;
        cast.inviteUserInfo = connectInfo(room, from, 0);
        cast.inviteType = inviteType;
        cast.position = positions;
        cast.mediaType = mediaType;
        unicast(to, "inviteLiveInterconnectUnicast", cast);
    }

    private static void result(RoomStore.Room room, long to, long about, boolean accept) {
        LpfLiveinterconnect.InviteLiveInterconnectResultUnicast cast = new LpfLiveinterconnect.InviteLiveInterconnectResultUnicast();
        RoomStore.Seat seat = room.seatOf(about);
        cast.inviteUserInfo = connectInfo(room, about, seat == null ? 0 : seat.position);
        cast.isAccept = accept;
        unicast(to, "inviteLiveInterconnectResultUnicast", cast);
    }

    /** The owner (or manager) of the room only. */
    static void manager(RoomStore.Room room, long uid) throws AccessServer.Fault {
        if (room.owner != uid) throw new AccessServer.Fault(403, "user " + uid + " doesn't manage room " + room.sid);
    }

    private static byte[] linkMic(AccessServer.Call call) throws Exception {
        RoomStore store = store();
        switch (call.function) {
            case "applyConnect": {
                LpfLiveinterconnect.ApplyConnectReq req = LpfLiveinterconnect.ApplyConnectReq.parseFrom(call.data);
                RoomStore.Room room = store.live(req.sid);
                synchronized (store) {
                    if (req.opType == 1) room.applicants.add(call.uid);
                    else room.applicants.remove(call.uid);
                }
                applicantsChanged(room);
                return MessageNano.toByteArray(new LpfLiveinterconnect.ApplyConnectResp());
            }
            case "getApplyConnectList": {
                LpfLiveinterconnect.GetApplyConnectListReq req = LpfLiveinterconnect.GetApplyConnectListReq.parseFrom(call.data);
                LpfLiveinterconnect.GetApplyConnectListResp resp = new LpfLiveinterconnect.GetApplyConnectListResp();
                synchronized (store) {
                    resp.applyUsers = applicants(store.live(req.sid));
                }
                return MessageNano.toByteArray(resp);
            }
            case "inviteLiveInterconnect": {
                LpfLiveinterconnect.InviteLiveInterconnectReq req = LpfLiveinterconnect.InviteLiveInterconnectReq.parseFrom(call.data);
                RoomStore.Room room = store.live(req.sid);
                if (req.isCancelInvite) {
                    invites.values().removeIf(i -> i.sid == room.sid && i.from == call.uid && i.to == req.inviteUid);
                } else {
                    invite(room, call.uid, req.inviteUid, req.position, req.mediaType, req.inviteType);
                }
                return MessageNano.toByteArray(new LpfLiveinterconnect.InviteLiveInterconnectResp());
            }
            case "batchInviteLiveInterconnect": {
                LpfLiveinterconnect.BatchInviteLiveInterconnectReq req = LpfLiveinterconnect.BatchInviteLiveInterconnectReq.parseFrom(call.data);
                RoomStore.Room room = store.live(req.sid);
                for (long to : req.inviteUids) invite(room, call.uid, to, req.position, 0, 0);
                return MessageNano.toByteArray(new LpfLiveinterconnect.BatchInviteLiveInterconnectResp());
            }
            case "replyInviteLiveInterconnect": {
                LpfLiveinterconnect.ReplyInviteLiveInterconnectReq req = LpfLiveinterconnect.ReplyInviteLiveInterconnectReq.parseFrom(call.data);
                RoomStore.Room room = store.live(req.sid);
                LpfLiveinterconnect.ReplyInviteLiveInterconnectResp resp = new LpfLiveinterconnect.ReplyInviteLiveInterconnectResp();
                long about = req.replyInviteUserInfo != null && req.replyInviteUserInfo.user != null ? req.replyInviteUserInfo.user.uid : 0;
                if (room.owner == call.uid && room.applicants.contains(about)) {
                    // The manager answers an application: the applicant takes a seat when accepted.
                    synchronized (store) {
                        room.applicants.remove(about);
                    }
                    if (req.isAccept && store.takeSeat(room, about, req.position, req.mediaType) == 0) {
                        resp.code = 2;
                        resp.message = "no free seat";
                    }
                    applicantsChanged(room);
                    result(room, about, about, req.isAccept && resp.code == 0);
                    return MessageNano.toByteArray(resp);
                }
                Invite invite = null;
                for (Map.Entry<String, Invite> e : invites.entrySet()) {
                    if (e.getValue().sid == room.sid && e.getValue().to == call.uid) {
                        invite = invites.remove(e.getKey());
                        break;
                    }
                }
                if (invite == null) {
                    resp.code = AccessServer.NOT_FOUND;
                    resp.message = "no invitation";
                    return MessageNano.toByteArray(resp);
                }
                int[] positions = req.position.length > 0 ? req.position : invite.positions;
                if (req.isAccept && store.takeSeat(room, call.uid, positions, req.mediaType) == 0) {
                    resp.code = 2;
                    resp.message = "no free seat";
                }
                result(room, invite.from, call.uid, req.isAccept && resp.code == 0);
                return MessageNano.toByteArray(resp);
            }
            case "closeLiveInterconnect": {
                LpfLiveinterconnect.CloseLiveInterconnectReq req = LpfLiveinterconnect.CloseLiveInterconnectReq.parseFrom(call.data);
                RoomStore.Room room = store.live(req.sid);
                long closeUid = req.closeUid > 0 ? req.closeUid : call.uid;
                if (closeUid != call.uid) manager(room, call.uid);
                store.leaveSeat(room, closeUid);
                LpfLiveinterconnect.LiveInterconnectEndUnicast end = new LpfLiveinterconnect.LiveInterconnectEndUnicast();
                end.sid = room.sid;
                end.closeUid = call.uid; // who closed it: the user taken offline learns that someone else did
                end.businessType = req.businessType;
                end.extend = req.extend;
                unicast(closeUid, "liveInterconnectEndUnicast", end);
                return MessageNano.toByteArray(new LpfLiveinterconnect.CloseLiveInterconnectResp());
            }
            case "opLivePosition": {
                // opObject 1 acts on the user opUid (opType 0: off the seat); otherwise on the seat
                // opPosition (opType 1 locks it, 0 unlocks it).
                LpfLiveinterconnect.OpLivePositionReq req = LpfLiveinterconnect.OpLivePositionReq.parseFrom(call.data);
                RoomStore.Room room = store.live(req.sid);
                manager(room, call.uid);
                if (req.opObject == 1) {
                    store.leaveSeat(room, req.opUid);
                } else if (req.opPosition >= 1 && req.opPosition <= RoomStore.SEATS) {
                    synchronized (store) {
                        RoomStore.Seat seat = room.seats[req.opPosition - 1];
                        if (req.opType == 1 && seat.uid == 0) seat.status = RoomStore.LOCKED;
                        else if (req.opType == 0 && seat.status == RoomStore.LOCKED) seat.status = RoomStore.EMPTY;
                        store.changed(room);
                    }
                }
                return MessageNano.toByteArray(new LpfLiveinterconnect.OpLivePositionResp());
            }
            case "directLiveInterconnect": {
                LpfLiveinterconnect.DirectLiveInterconnectReq req = LpfLiveinterconnect.DirectLiveInterconnectReq.parseFrom(call.data);
                for (LpfLiveinterconnect.ConnectTuple t : req.connectTuples) {
                    RoomStore.Room room = store.live(t.sid);
                    manager(room, call.uid);
                    store.takeSeat(room, t.uid, new int[]{t.position}, req.mediaType);
                }
                return MessageNano.toByteArray(new LpfLiveinterconnect.DirectLiveInterconnectResp());
            }
            case "getInterconnectUserList": {
                LpfLiveinterconnect.GetInterconnectUserListReq req = LpfLiveinterconnect.GetInterconnectUserListReq.parseFrom(call.data);
                RoomStore.Room room = store.live(req.sid);
                List<LpfLiveinterconnect.LiveInterconnectInfo> out = new ArrayList<>();
                synchronized (store) {
                    for (RoomStore.Seat s : room.seats) if (s.uid != 0) out.add(connectInfo(room, s.uid, s.position));
                }
                LpfLiveinterconnect.GetInterconnectUserListResp resp = new LpfLiveinterconnect.GetInterconnectUserListResp();
                resp.connectInfoUserList = out.toArray(new LpfLiveinterconnect.LiveInterconnectInfo[0]);
                return MessageNano.toByteArray(resp);
            }
            case "liveInterconnectHeartbeat": {
                LpfLiveinterconnect.LiveInterconnectHeartbeatReq req = LpfLiveinterconnect.LiveInterconnectHeartbeatReq.parseFrom(call.data);
                LpfLiveinterconnect.LiveInterconnectHeartbeatResp resp = new LpfLiveinterconnect.LiveInterconnectHeartbeatResp();
                resp.connectStatus = store.live(req.sid).seatOf(call.uid) != null ? 1 : 0;
                return MessageNano.toByteArray(resp);
            }
            case "reportReceiveInviteLiveInterconnectUnicast":
                return MessageNano.toByteArray(new LpfLiveinterconnect.ReportReceiveInviteLiveInterconnectUnicastResp());
            default:
                throw new AccessServer.Fault(AccessServer.NOT_FOUND, "no function " + call.function);
        }
    }
}
