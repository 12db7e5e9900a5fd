package com.solbevio.allstudy.module.live;

import static com.solbevio.allstudy.module.live.LiveRoomRig.await;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import android.app.Application;

import com.solbevio.allstudy.module.live.repository.LiveSdkRepository;
import com.solbevio.allstudy.module.live.sdk.LiveMidPlatformImpl;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.annotation.Config;

import java.util.concurrent.atomic.AtomicReference;

/** Entering a room, taking a seat and leaving, through the app's repository and the live platform's room layer. */
@RunWith(RobolectricTestRunner.class)
@Config(application = Application.class)
public class JoinLiveTest {
    private static final long ME = 3001, OWNER = 3002;

    @Test
    public void aMemberOnASeatShowsInTheRoomInfoUntilLeaving() throws Exception {
        LiveRoomRig.startApp(ME);
        LiveRoomRig.Phone owner = new LiveRoomRig.Phone(OWNER);
        long sid = owner.openRoom("Maths revision");

        assertEquals(0, LiveRoomRig.join(sid));
        assertTrue("the owner heard the entrance", await(() -> owner.pushes.contains("entranceChannelNoticeBroadcast")));
        AtomicReference<Object> seated = LiveRoomRig.resumed(c -> new LiveSdkRepository().startTakeMic(sid, 0, c));
        assertTrue(await(() -> seated.get() != null));
        assertEquals(0, seated.get());
        assertTrue("my seat in my room info", await(() ->
                LiveRoomRig.seatOf(LiveMidPlatformImpl.INSTANCE.getRoomInfoApi().getLiveRoomInfoRespV2(), ME) > 0));

        LiveMidPlatformImpl.INSTANCE.onCleared();
        assertTrue("gone from the owner's room info", await(() ->
                LiveRoomRig.seatOf(owner.roomInfo(), ME) == 0 && owner.roomInfo().channelInfo.watcherCount == 1));
    }
}
