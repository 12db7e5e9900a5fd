/*
 * Stand-in for the live platform's media servant ("lpfMedia") behind the access server: the part of
 * the server that opens a broadcast in a room and keeps its seat settings. It answers startLive
 * with the room (the asked sid, or a new one) and a media token, and accepts endLive and the
 * room controls (media type, mute all, mute one user) with code 0. Other functions: 404.
 */
package stub.service;

import com.google.protobuf.nano.MessageNano;
import com.yy.liveplatform.proto.nano.LpfMedia;

import java.util.concurrent.atomic.AtomicLong;

public final class LpfMediaServant implements AccessServer.Servant {
    public static final String NAME = "lpfMedia";

    private final AtomicLong nextSid = new AtomicLong(100000);

    @Override
    public byte[] serve(AccessServer.Call call) throws Exception {
        switch (call.function) {
            case "startLive": {
                LpfMedia.StartLiveReq req = LpfMedia.StartLiveReq.parseFrom(call.data);
                LpfMedia.StartLiveResp resp = new LpfMedia.StartLiveResp();
                resp.sid = req.sid > 0 ? req.sid : nextSid.incrementAndGet();
                resp.token = "media-token-" + call.uid + "-" + resp.sid;
                resp.liveStartTime = System.currentTimeMillis();
                resp.liveBzType = req.liveBzType;
                resp.extend = req.extend;
                return MessageNano.toByteArray(resp);
            }
            case "endLive":
                return MessageNano.toByteArray(new LpfMedia.EndLiveResp());
            case "updateMediaType":
                return MessageNano.toByteArray(new LpfMedia.UpdateMediaTypeResp());
            case "updateGlobalAudioStatus":
                return MessageNano.toByteArray(new LpfMedia.UpdateGlobalAudioStatusResp());
            case "updateUserAudioControlStatus":
                return MessageNano.toByteArray(new LpfMedia.UpdateUserAudioControlStatusResp());
            default:
                throw new AccessServer.Fault(AccessServer.NOT_FOUND, "no function " + call.function);
        }
    }
}
