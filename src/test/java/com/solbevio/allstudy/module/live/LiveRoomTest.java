package com.solbevio.allstudy.module.live;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.Manifest;
import android.app.Application;
import android.os.Looper;
import android.view.View;
import android.widget.TextView;

import androidx.fragment.app.Fragment;
import androidx.recyclerview.widget.RecyclerView;

import com.google.protobuf.nano.MessageNano;
import com.solbevio.allstudy.MainActivity;
import com.solbevio.allstudy.R;
import com.solbevio.allstudy.module.live.sdk.LiveMidPlatformImpl;
import com.yy.evnelor.manager.EvneLorManager;
import com.yy.evnelor.manager.NavManager;
import com.yy.evnelor.model.LiveParams;
import com.yy.liveplatform.proto.nano.LpfLiveinfo;
import com.yy.liveplatform.proto.nano.LpfLiveinterconnect;
import com.yy.liveplatform.proto.nano.LpfLiveroomtemplateV2;
import com.yy.liveplatform.proto.nano.LpfUser;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

import java.util.function.BooleanSupplier;

import app.thunder.handle.RoomEngineHolder;
import base.core.event.bus.ComponentRegistry;
import shared.platform.core.host.HostConfig;
import shared.account.session.UserSession;
import stub.api.ApiServerStub;
import tv.athena.service.api.event.ServiceBroadcastEvent;

/** The study room as the app opens it (NavService.startLive → LiveFragment), with its seats pushed as room info. */
@RunWith(RobolectricTestRunner.class)
public class LiveRoomTest {
    static final long ME = 4201, OTHER = 4202, ROOM = 700001;
    private LiveFragment room;

    static boolean await(BooleanSupplier done) throws InterruptedException {
        long end = System.currentTimeMillis() + 5000;
        while (System.currentTimeMillis() < end) {
            shadowOf(Looper.getMainLooper()).idle();
            if (done.getAsBoolean()) return true;
            Thread.sleep(10);
        }
        return false;
    }

    /** The room's info as the room template server pushes it: its owner and who streams on which seat (a negative uid has stopped). */
    static void pushRoomInfo(long owner, long... seated) {
        LpfLiveroomtemplateV2.LiveRoomInfoV2 info = new LpfLiveroomtemplateV2.LiveRoomInfoV2();
        info.channelInfo = new LpfLiveinfo.ChannelLiveInfo();
        info.channelInfo.sid = ROOM;
        info.channelInfo.title = "Maths";
        info.owUser = new LpfUser.UserInfo();
        info.owUser.uid = owner;
        info.globalAudioStatus = 2;
        info.liveInterconnectStreamInfos = new LpfLiveroomtemplateV2.LiveInterconnectStreamInfo[seated.length];
        for (int i = 0; i < seated.length; i++) {
            LpfLiveroomtemplateV2.LiveInterconnectStreamInfo s = new LpfLiveroomtemplateV2.LiveInterconnectStreamInfo();
            s.user = new LpfUser.UserInfo();
            s.user.uid = Math.abs(seated[i]);
            s.positionInfo = new LpfLiveinterconnect.LivePositionInfo();
            s.positionInfo.position = i + 1;
            s.liveStatus = seated[i] > 0 ? 1 : 0;
            s.mediaType = 1;
            s.bzSid = String.valueOf(ROOM);
            info.liveInterconnectStreamInfos[i] = s;
        }
        LpfLiveroomtemplateV2.UpdateLiveRoomInfoBroadcastV2 push = new LpfLiveroomtemplateV2.UpdateLiveRoomInfoBroadcastV2();
        push.liveRoomInfo = info;
        push.timestamp = System.currentTimeMillis();
        ComponentRegistry.INSTANCE.sendMessage(new ServiceBroadcastEvent(0, 0, 0, "lpfLiveRoomTemplateV2",
                "updateLiveRoomInfoBroadcastV2", MessageNano.toByteArray(push)));
        shadowOf(Looper.getMainLooper()).idle();
    }

    /** A signed-in user on the home screen enters the room. */
    static LiveFragment enterRoom(long uid) throws InterruptedException {
        Application app = RuntimeEnvironment.getApplication();
        shadowOf(app).grantPermissions(Manifest.permission.READ_PHONE_STATE, Manifest.permission.CAMERA,
                Manifest.permission.WRITE_EXTERNAL_STORAGE, Manifest.permission.RECORD_AUDIO);
        HostConfig.getInstance().setApiBaseUrl(ApiServerStub.INSTANCE.start());
        UserSession.uid = uid;
        Robolectric.buildActivity(MainActivity.class).setup();
        shadowOf(Looper.getMainLooper()).idle();
        LiveMidPlatformImpl.INSTANCE.initLiveRoomComponentManager(ROOM);
        EvneLorManager.Companion.navService().startLive(new LiveParams(ROOM, "Maths"));
        assertTrue(await(() -> NavManager.INSTANCE.getCurrentFragment() instanceof LiveFragment));
        return (LiveFragment) NavManager.INSTANCE.getCurrentFragment();
    }

    static <T extends View> T view(Fragment f, int id) {
        return f.requireView().findViewById(id);
    }

    @Before
    public void open() throws InterruptedException {
        room = enterRoom(ME);
        pushRoomInfo(ME, ME, OTHER);
    }

    @Test
    public void theMuteTipSwitchesTheRoomsSoundBothWays() throws InterruptedException {
        TextView tip = view(room, R.id.mTvLiveMuteTip);
        assertEquals(room.getString(R.string.live_room_sound_off), tip.getText().toString());
        tip.performClick();
        assertTrue(await(() -> room.getString(R.string.live_room_sound_on).equals(tip.getText().toString())));
        assertFalse(RoomEngineHolder.INSTANCE.getEngine().remoteAudioStopped);
        tip.performClick();
        assertTrue(await(() -> room.getString(R.string.live_room_sound_off).equals(tip.getText().toString())));
        assertTrue(RoomEngineHolder.INSTANCE.getEngine().remoteAudioStopped);
    }
}
