/*
 * Checks that a seated member sees the owner's mute of them, using LiveRoomRig on a plain
 * Application instead of the app's own. The owner's phone opens a room, then this user joins and
 * takes a seat. The owner then sends an audio-control request for this user, and the member's seat
 * controller must report muted by admin.
 */
package com.solbevio.allstudy.module.live;

import static com.solbevio.allstudy.module.live.LiveRoomRig.await;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import android.app.Application;

import com.solbevio.allstudy.module.live.repository.LiveSdkRepository;
import com.solbevio.allstudy.module.live.viewmodel.LiveSdkViewModel;
import com.yy.liveplatform.proto.nano.LpfMedia;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.annotation.Config;

import java.util.concurrent.atomic.AtomicReference;

/** The owner mutes a member on a seat: the push reaches the member's own seat state. */
@RunWith(RobolectricTestRunner.class)
@Config(application = Application.class)
public class RoomMuteTest {
    private static final long ME = 3301, OWNER = 3302;

    @Test
    public void aMutePushedToTheRoomReachesTheMutedMember() throws Exception {
        LiveRoomRig.startApp(ME);
        LiveRoomRig.Phone owner = new LiveRoomRig.Phone(OWNER);
        long sid = owner.openRoom("Chemistry");
        // join must answer 0 before the view model and the seat request are made.
        assertEquals(0, LiveRoomRig.join(sid));
        LiveSdkViewModel room = new LiveSdkViewModel();
        AtomicReference<Object> seated = LiveRoomRig.resumed(c -> new LiveSdkRepository().startTakeMic(sid, 0, c));
        // The seat must exist before the mute, since the final check reads it.
        assertTrue("seated", await(() -> room.getSeatController().getSeat() != null));

        LpfMedia.UpdateUserAudioControlStatusReq mute = new LpfMedia.UpdateUserAudioControlStatusReq();
        mute.sid = sid;
        mute.uid = ME;
        mute.status = 1;
        owner.call("lpfMedia", "updateUserAudioControlStatus", mute);
        assertTrue("muted by the owner", await(() -> room.getSeatController().getSeat().getMuteByAdmin()));
    }
}
