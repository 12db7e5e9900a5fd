/*
 * Starts the app's live platform as user 3501 through LiveRoomRig, creates a room with
 * LiveSdkRepository.createLive and checks that it answers 0, that the broadcast API exists and
 * that the channel now holds the new room's sid. The owner's finishLive is then expected to close
 * that room in RoomStore.
 */
package com.solbevio.allstudy.module.live;

import static com.solbevio.allstudy.module.live.LiveRoomRig.await;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertTrue;

import android.app.Application;

import com.solbevio.allstudy.module.live.repository.LiveSdkRepository;
import com.solbevio.allstudy.module.live.sdk.LiveMidPlatformImpl;
import com.solbevio.allstudy.module.live.viewmodel.LiveSdkViewModel;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.annotation.Config;

import java.util.concurrent.atomic.AtomicReference;

import stub.service.RoomStore;
import tv.athena.live.api.broadcast.IBroadcastComponentApi;

/** Creating a study room: LiveSdkRepository.createLive through the broadcast component and the service channel; the owner's leaving ends it. */
@RunWith(RobolectricTestRunner.class)
@Config(application = Application.class)
public class CreateLiveTest {
    /**
     * Each room test class uses its own user IDs, so sessions and rooms from other classes on the
     * same access server do not mix.
     */
    private static final long ME = 3501;

    @Test
    public void createLiveStartsTheBroadcastAndTheOwnersLeavingEndsTheRoom() throws Exception {
        LiveRoomRig.startApp(ME);
        // The repository's suspend function gets a hand-made continuation, and result holds
        // whatever it was resumed with.
        AtomicReference<Object> result = LiveRoomRig.resumed(c -> new LiveSdkRepository().createLive("Study Room", c));

        assertTrue("createLive answered", await(() -> result.get() != null));
        // The resumed value is compared with the boxed 0, so a failure or any other code fails
        // here.
        assertEquals(0, result.get());
        IBroadcastComponentApi api = LiveMidPlatformImpl.INSTANCE.getInstance().getBroadcastApi();
        assertNotNull(api);
        // The media servant's answer: the new room's sid is the channel's now.
        Long sid = LiveMidPlatformImpl.INSTANCE.getMLiveRoomComponentManager().getChannelInfo().getSid();
        // Fails with the sid in the message when the channel has no sid or one of 100000 or below.
        assertTrue("sid " + sid, sid != null && sid > 100000L);

        new LiveSdkViewModel().finishLive(ME);
        // finishLive for this user must mark the room closed in the room store.
        assertTrue("the room ended", await(() -> RoomStore.get().room(sid).closed));
    }
}
