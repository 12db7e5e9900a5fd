/*
 * Tests entering a room, taking a seat and leaving, as seen in both the app's room info and the
 * owner phone's pushed room info. It also checks the minors' forbidden-hours rule at a fixed time
 * of day.
 */
package com.solbevio.allstudy.module.live;

import static com.solbevio.allstudy.module.live.LiveRoomRig.await;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;

import android.app.Application;

import com.solbevio.allstudy.module.home.helper.HomeExtKt;
import com.solbevio.allstudy.module.home.model.ForbidInfo;
import com.solbevio.allstudy.module.live.repository.LiveSdkRepository;
import com.solbevio.allstudy.module.live.sdk.LiveMidPlatformImpl;
import com.yy.evnelor.http.KoHttp;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.annotation.Config;

import java.util.Calendar;
import java.util.Collections;
import java.util.concurrent.atomic.AtomicReference;

/** Entering a room, taking a seat and leaving, through the app's repository and the live platform's room layer. */
@RunWith(RobolectricTestRunner.class)
@Config(application = Application.class)
public class JoinLiveTest {
    /**
     * The owner is a separate phone session, so its pushes show what other members see.
     */
    private static final long ME = 3001, OWNER = 3002;

    @Test
    public void aMemberOnASeatShowsInTheRoomInfoUntilLeaving() throws Exception {
        LiveRoomRig.startApp(ME);
        LiveRoomRig.Phone owner = new LiveRoomRig.Phone(OWNER);
        long sid = owner.openRoom("Maths revision");

        // 0 is the join's answer when it succeeds.
        assertEquals(0, LiveRoomRig.join(sid));
        assertTrue("the owner heard the entrance", await(() -> owner.pushes.contains("entranceChannelNoticeBroadcast")));
        // Asks for seat 0; the check below accepts any seat above 0 for this user.
        AtomicReference<Object> seated = LiveRoomRig.resumed(c -> new LiveSdkRepository().startTakeMic(sid, 0, c));
        assertTrue(await(() -> seated.get() != null));
        assertEquals(0, seated.get());
        assertTrue("my seat in my room info", await(() ->
                LiveRoomRig.seatOf(LiveMidPlatformImpl.INSTANCE.getRoomInfoApi().getLiveRoomInfoRespV2(), ME) > 0));

        // Clearing the platform object is this test's way of leaving; the owner's latest room info
        // must then show no seat for this user and a watcher count of 1.
        LiveMidPlatformImpl.INSTANCE.onCleared();
        assertTrue("gone from the owner's room info", await(() ->
                LiveRoomRig.seatOf(owner.roomInfo(), ME) == 0 && owner.roomInfo().channelInfo.watcherCount == 1));
    }

    /** A minor's room entry waits out the forbidden hours, whether or not they span midnight. */
    @Test
    public void theForbiddenHoursKeepAMinorOutOnlyInsideThem() {
        // The offset is the time from noon today to now, for example 3.5 hours at 15:30, so the
        // checks below run as at 12:00.
        Calendar noon = Calendar.getInstance();
        noon.set(Calendar.HOUR_OF_DAY, 12);
        noon.set(Calendar.MINUTE, 0);
        KoHttp.INSTANCE.setTimeOffset(System.currentTimeMillis() - noon.getTimeInMillis());
        try {
            // At 12:00 the span from 11:00 to 13:00 is forbidden, so this is false.
            assertFalse(HomeExtKt.isNotForbidTime(forbid("11:00", "13:00")));
            // 13:00 to 14:00 has not begun at 12:00, so entry is allowed.
            assertTrue(HomeExtKt.isNotForbidTime(forbid("13:00", "14:00")));
            // From 22:00 to 12:30 spans midnight and still covers 12:00, so this is false.
            assertFalse(HomeExtKt.isNotForbidTime(forbid("22:00", "12:30")));
        } finally {
            // Resets the offset even after a failed assertion, so later tests see the real time.
            KoHttp.INSTANCE.setTimeOffset(0);
        }
    }

    private static ForbidInfo forbid(String start, String end) {
        return new ForbidInfo(new Integer[] {1}, start, end, Collections.emptyMap());
    }
}
