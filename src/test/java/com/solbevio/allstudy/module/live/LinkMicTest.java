/*
 * The app, in an owner's room, applies for a link mic through the link-mic API; the owner must get
 * the apply push and then accepts with a list of offered positions. The app's own room info must
 * then place the user at seat 2.
 */
package com.solbevio.allstudy.module.live;

import static com.solbevio.allstudy.module.live.LiveRoomRig.await;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import android.app.Application;

import com.solbevio.allstudy.module.live.sdk.LiveMidPlatformImpl;
import com.yy.liveplatform.proto.nano.LpfLiveinterconnect;
import com.yy.liveplatform.proto.nano.LpfUser;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.annotation.Config;

import java.util.concurrent.atomic.AtomicReference;

import tv.athena.live.api.IDataCallback;

/** Link mic: the app applies through the room's link-mic API, the owner accepts, the app is on a seat. */
@RunWith(RobolectricTestRunner.class)
@Config(application = Application.class)
public class LinkMicTest {
    private static final long ME = 3201, OWNER = 3202;

    @Test
    public void anAcceptedApplicationPutsTheApplicantOnASeat() throws Exception {
        LiveRoomRig.startApp(ME);
        LiveRoomRig.Phone owner = new LiveRoomRig.Phone(OWNER);
        long sid = owner.openRoom("Physics");
        assertEquals(0, LiveRoomRig.join(sid));

        AtomicReference<Object> applied = new AtomicReference<>();
        // Applies in room sid with 0 and the owner's uid, and the callback stores either the
        // answer's code or the error text.
        LiveMidPlatformImpl.INSTANCE.getLinkMicApi().applyConnectReq(sid, 0, OWNER, new IDataCallback<LpfLiveinterconnect.ApplyConnectResp>() {
            @Override public void onDataLoaded(LpfLiveinterconnect.ApplyConnectResp result) { applied.set(result.code); }
            // Storing the error text ends the wait at once, and the assertEquals below then fails
            // with that text.
            @Override public void onDataNotAvailable(int errorCode, String desc) { applied.set(desc); }
        });
        assertTrue(await(() -> applied.get() != null));
        assertEquals(0, applied.get());
        assertTrue("the owner heard of it", await(() -> owner.pushes.contains("applyConnectUpdateUnicast")));

        LpfLiveinterconnect.ReplyInviteLiveInterconnectReq accept = new LpfLiveinterconnect.ReplyInviteLiveInterconnectReq();
        accept.sid = sid;
        accept.isAccept = true;
        accept.replyInviteUserInfo = new LpfLiveinterconnect.LiveInterconnectInfo();
        accept.replyInviteUserInfo.user = new LpfUser.UserInfo();
        accept.replyInviteUserInfo.user.uid = ME;
        // Seat 2, the first offered position, is the one the app's room info must show.
        accept.position = new int[]{2, 3, 4};
        owner.call("lpfLiveinterconnect", "replyInviteLiveInterconnect", accept);
        assertTrue("on a seat in my room info", await(() ->
                LiveRoomRig.seatOf(LiveMidPlatformImpl.INSTANCE.getRoomInfoApi().getLiveRoomInfoRespV2(), ME) == 2));
    }
}
