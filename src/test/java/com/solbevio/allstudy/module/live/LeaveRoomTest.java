/*
 * Counts the heartbeats that reach the access server while the app is in a room, through a
 * LiveSdkViewModel held in its own ViewModelStore. After 31 seconds of main-looper time at least
 * two beats must have come; clearing the store must then stop them for the next 95 seconds.
 */
package com.solbevio.allstudy.module.live;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Application;
import android.os.Looper;

import androidx.lifecycle.ViewModelProvider;
import androidx.lifecycle.ViewModelStore;

import com.google.protobuf.nano.MessageNano;
import com.solbevio.allstudy.module.live.viewmodel.LiveSdkViewModel;
import com.yy.liveplatform.proto.nano.LpfHeartbeat;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.annotation.Config;

import java.time.Duration;
import java.util.concurrent.atomic.AtomicInteger;

import stub.service.AccessServer;

/** Leaving the room's screen leaves the room: no heartbeat follows. */
@RunWith(RobolectricTestRunner.class)
@Config(application = Application.class)
public class LeaveRoomTest {
    private static final long ME = 3401, OWNER = 3402;

    @Test
    public void leavingStopsTheHeartbeat() throws Exception {
        LiveRoomRig.startApp(ME);
        AtomicInteger beats = new AtomicInteger();
        // The handler counts each heartbeat and answers with an empty heartbeat response.
        AccessServer.get().register("lpfHeartbeat", call -> {
            beats.incrementAndGet();
            return MessageNano.toByteArray(new LpfHeartbeat.LpfHeartbeatResp());
        });
        long sid = new LiveRoomRig.Phone(OWNER).openRoom("Biology");
        assertEquals(0, LiveRoomRig.join(sid));
        ViewModelStore screen = new ViewModelStore();
        // The view model lives in a store the test owns, so clearing that store runs its onCleared
        // as leaving the screen would.
        new ViewModelProvider(screen, new ViewModelProvider.NewInstanceFactory()).get(LiveSdkViewModel.class);
        // Moves the main looper's clock on by 31 seconds, running every delayed post due in that
        // time.
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(31));
        assertTrue("beats while in the room", LiveRoomRig.await(() -> beats.get() >= 2));

        screen.clear();
        shadowOf(Looper.getMainLooper()).idle();
        // The sleep lets calls already on their way reach the server before the count is reset, so
        // a beat sent before leaving is not counted as one after it.
        Thread.sleep(200);
        beats.set(0);
        // 95 seconds is about three times the span that gave two beats while in the room, so any
        // beat still scheduled would show.
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(95));
        Thread.sleep(200);
        assertEquals("no beat after leaving", 0, beats.get());
    }
}
