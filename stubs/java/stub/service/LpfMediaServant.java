/*
 * Stand-in for the live platform's media servant ("lpfMedia") behind the access server: the part of
 * the server that opens a broadcast in a room and keeps its seat settings, on the room store
 * (RoomStore). startLive without a sid opens a new room with the caller on seat 1 (code 4 while the
 * caller already has a live room); with a sid it puts the caller on a free seat of the asked positions
 * (code 2 when none is free). endLive (of the sid, else of the caller's own live) closes the room for
 * its owner and takes anyone else off the seat. The host controls (media type, room type, mute all,
 * mute one user, manager transfer) change the store, which pushes the room's new info; token,
 * parameters and CDN answer from it. checkLivePermission answers result 1 (may go live) unless the
 * caller is banned (code 3, as LoginServant keeps the API's /env/ban) or owns a live room (code 4). Other functions: 404.
 */
package stub.service;

import com.google.protobuf.nano.MessageNano;
import com.yy.liveplatform.proto.nano.LpfMedia;

public final class LpfMediaServant implements AccessServer.Servant {
    public static final String NAME = "lpfMedia";
    /** Answer codes: no free seat, banned (through the API's /env/ban), already live in another room. */
    public static final int NO_SEAT = 2, BANNED = 3, ALREADY_LIVE = 4;

    /** The live room that [uid] owns, or null. */
    private static RoomStore.Room ownLive(long uid) {
        for (RoomStore.Room r : RoomStore.get().liveRooms()) {
            if (r.owner == uid) return r;
        }
        return null;
    }

    private static String token(long uid, long sid) {
        return "media-token-" + uid + "-" + sid;
    }

    @Override
    public byte[] serve(AccessServer.Call call) throws Exception {
        RoomStore store = RoomStore.get();
        switch (call.function) {
            case "startLive": {
                LpfMedia.StartLiveReq req = LpfMedia.StartLiveReq.parseFrom(call.data);
                LpfMedia.StartLiveResp resp = new LpfMedia.StartLiveResp();
                RoomStore.Room room;
                if (req.sid > 0) {
                    room = store.live(req.sid);
                    if (store.takeSeat(room, call.uid, req.interconnectPosition, req.mediaType) == 0) {
                        resp.code = NO_SEAT;
                        resp.message = "no free seat";
                        return MessageNano.toByteArray(resp);
                    }
                } else {
                    RoomStore.Room own = ownLive(call.uid);
                    if (own != null) {
                        resp.code = ALREADY_LIVE;
                        resp.message = "already live in room " + own.sid;
                        return MessageNano.toByteArray(resp);
                    }
                    room = store.open(call.uid, req.title, req.liveBzType, req.mediaType);
                }
                resp.sid = room.sid;
                resp.token = token(call.uid, room.sid);
                resp.liveStartTime = room.startTime;
                resp.liveBzType = room.liveBzType;
                resp.extend = req.extend;
                return MessageNano.toByteArray(resp);
            }
            case "endLive": {
                LpfMedia.EndLiveReq req = LpfMedia.EndLiveReq.parseFrom(call.data);
                // The app's stopLive sends no sid: the caller's own live is meant.
                RoomStore.Room room = req.sid > 0 ? store.live(req.sid) : store.liveRoomOf(call.uid);
                if (room.owner == call.uid) store.close(room);
                else store.leaveSeat(room, call.uid);
                LpfMedia.EndLiveResp resp = new LpfMedia.EndLiveResp();
                resp.extend = req.extend;
                return MessageNano.toByteArray(resp);
            }
            case "updateMediaType": {
                LpfMedia.UpdateMediaTypeReq req = LpfMedia.UpdateMediaTypeReq.parseFrom(call.data);
                RoomStore.Room room = store.live(req.sid);
                long uid = req.updateUid > 0 ? req.updateUid : call.uid;
                if (uid != call.uid) LiveRoomServants.manager(room, call.uid);
                synchronized (store) {
                    RoomStore.Seat seat = room.seatOf(uid);
                    if (seat == null) throw new AccessServer.Fault(AccessServer.NOT_FOUND, "user " + uid + " has no seat");
                    seat.mediaType = req.mediaType;
                    store.changed(room);
                }
                return MessageNano.toByteArray(new LpfMedia.UpdateMediaTypeResp());
            }
            case "changeLiveRoomType": {
                LpfMedia.ChangeLiveRoomTypeReq req = LpfMedia.ChangeLiveRoomTypeReq.parseFrom(call.data);
                RoomStore.Room room = store.live(req.sid);
                LiveRoomServants.manager(room, call.uid);
                synchronized (store) {
                    room.liveBzType = req.targetLiveBzType;
                    store.changed(room);
                }
                LpfMedia.ChangeLiveRoomTypeResp resp = new LpfMedia.ChangeLiveRoomTypeResp();
                resp.extend = req.extend;
                return MessageNano.toByteArray(resp);
            }
            case "updateGlobalAudioStatus": {
                LpfMedia.UpdateGlobalAudioStatusReq req = LpfMedia.UpdateGlobalAudioStatusReq.parseFrom(call.data);
                RoomStore.Room room = store.live(req.sid);
                LiveRoomServants.manager(room, call.uid);
                synchronized (store) {
                    room.globalAudio = req.status;
                    store.changed(room);
                }
                return MessageNano.toByteArray(new LpfMedia.UpdateGlobalAudioStatusResp());
            }
            case "updateUserAudioControlStatus": {
                LpfMedia.UpdateUserAudioControlStatusReq req = LpfMedia.UpdateUserAudioControlStatusReq.parseFrom(call.data);
                RoomStore.Room room = store.live(req.sid);
                LiveRoomServants.manager(room, call.uid);
                synchronized (store) {
                    RoomStore.Seat seat = room.seatOf(req.uid);
                    if (seat == null) throw new AccessServer.Fault(AccessServer.NOT_FOUND, "user " + req.uid + " has no seat");
                    seat.audioControl = req.status;
                    store.changed(room);
                }
                return MessageNano.toByteArray(new LpfMedia.UpdateUserAudioControlStatusResp());
            }
            case "transferChannelManagerV2": {
                LpfMedia.TransferChannelManagerReqV2 req = LpfMedia.TransferChannelManagerReqV2.parseFrom(call.data);
                RoomStore.Room room = store.live(req.sid);
                LiveRoomServants.manager(room, call.uid);
                synchronized (store) {
                    if (!room.members.containsKey(req.targetUid)) {
                        throw new AccessServer.Fault(AccessServer.NOT_FOUND, "user " + req.targetUid + " is not in the room");
                    }
                    room.owner = req.targetUid;
                    store.changed(room);
                }
                return MessageNano.toByteArray(new LpfMedia.TransferChannelManagerRespV2());
            }
            case "checkLivePermission": {
                LpfMedia.CheckLivePermissionReq req = LpfMedia.CheckLivePermissionReq.parseFrom(call.data);
                LpfMedia.CheckLivePermissionResp resp = new LpfMedia.CheckLivePermissionResp();
                RoomStore.Room own = ownLive(call.uid);
                if (LoginServant.banned(call.uid)) {
                    resp.code = BANNED;
                    resp.message = "user " + call.uid + " is banned";
                } else if (own != null) {
                    resp.code = ALREADY_LIVE;
                    resp.message = "already live in room " + own.sid;
                } else {
                    resp.result = 1;
                    resp.message = "may open a room of type " + req.liveBzType;
                }
                return MessageNano.toByteArray(resp);
            }
            case "getLiveToken": {
                LpfMedia.GetLiveTokenReq req = LpfMedia.GetLiveTokenReq.parseFrom(call.data);
                LpfMedia.GetLiveTokenResp resp = new LpfMedia.GetLiveTokenResp();
                resp.token = token(call.uid, store.live(req.sid).sid);
                return MessageNano.toByteArray(resp);
            }
            case "getLiveParameters": {
                LpfMedia.GetLiveParametersReq req = LpfMedia.GetLiveParametersReq.parseFrom(call.data);
                RoomStore.Room room = store.live(Long.parseLong(req.bzSid));
                LpfMedia.GetLiveParametersResp resp = new LpfMedia.GetLiveParametersResp();
                resp.token = token(call.uid, room.sid);
                resp.mediaStreamId = String.valueOf(room.sid);
                resp.mediaStreamUid = String.valueOf(call.uid);
                return MessageNano.toByteArray(resp);
            }
            case "streamPushCDN":
                return MessageNano.toByteArray(new LpfMedia.StreamPushCDNResp());
            case "streamStopCDN":
                return MessageNano.toByteArray(new LpfMedia.StreamStopCDNResp());
            default:
                throw new AccessServer.Fault(AccessServer.NOT_FOUND, "no function " + call.function);
        }
    }
}
