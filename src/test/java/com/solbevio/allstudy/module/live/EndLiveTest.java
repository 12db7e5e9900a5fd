/*
 * A second user's phone opens a room, the app joins it, and the owner's endLive call on the media
 * servant must turn the member's LiveSdkViewModel close value to true.
 */
package com.solbevio.allstudy.module.live;

import static com.solbevio.allstudy.module.live.LiveRoomRig.await;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import android.app.Application;

import com.solbevio.allstudy.module.live.viewmodel.LiveSdkViewModel;
import com.yy.liveplatform.proto.nano.LpfMedia;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.annotation.Config;

/** The owner ends the live: the room closes on the member's screen model. */
@RunWith(RobolectricTestRunner.class)
@Config(application = Application.class)
public class EndLiveTest {
    private static final long ME = 3101, OWNER = 3102;

    @Test
    public void theOwnersEndLiveClosesTheRoomForAMember() throws Exception {
        LiveRoomRig.startApp(ME);
        LiveRoomRig.Phone owner = new LiveRoomRig.Phone(OWNER);
        long sid = owner.openRoom("History");
        assertEquals(0, LiveRoomRig.join(sid));
        // The view model is made after the join, so it observes the room the app is already in.
        LiveSdkViewModel room = new LiveSdkViewModel();

        LpfMedia.EndLiveReq end = new LpfMedia.EndLiveReq();
        end.sid = sid;
        owner.call("lpfMedia", "endLive", end);
        // Boolean.TRUE.equals keeps polling while the close value is still null.
        assertTrue("closed for the member", await(() -> Boolean.TRUE.equals(room.getCloseLiveData().getValue())));
    }
}
