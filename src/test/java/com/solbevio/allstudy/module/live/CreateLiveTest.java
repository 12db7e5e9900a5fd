package com.solbevio.allstudy.module.live;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Application;
import android.os.Looper;

import com.solbevio.allstudy.module.live.repository.LiveSdkRepository;
import com.solbevio.allstudy.module.live.sdk.LiveMidPlatformImpl;

import org.jetbrains.annotations.NotNull;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.annotation.Config;

import java.util.concurrent.atomic.AtomicReference;

import kotlin.coroutines.Continuation;
import kotlin.coroutines.CoroutineContext;
import kotlin.coroutines.EmptyCoroutineContext;
import lib.sdk.live.platform.core.LivePlatformSdk;
import sdk.base.core.service.finder.ServiceFinder;
import shared.core.kit.AppEnv;
import tv.athena.live.api.ChannelSDKConfig;
import tv.athena.live.api.LivePlatformConfig;
import tv.athena.live.api.broadcast.IBroadcastComponentApi;
import tv.athena.service.api.ConnectStatus;
import tv.athena.service.api.ISvcService;
import tv.athena.service.api.Service;

/** Creating a study room: LiveSdkRepository.createLive through the broadcast component and the service channel. */
@RunWith(RobolectricTestRunner.class)
@Config(application = Application.class)
public class CreateLiveTest {

    private static boolean await(java.util.function.BooleanSupplier done) throws InterruptedException {
        long end = System.currentTimeMillis() + 5000;
        while (System.currentTimeMillis() < end) {
            shadowOf(Looper.getMainLooper()).idle();
            if (done.getAsBoolean()) return true;
            Thread.sleep(10);
        }
        return false;
    }

    @Test
    public void createLiveStartsTheBroadcastAndAnswersZeroOnceTheMediaRoomIsJoined() throws Exception {
        Application app = RuntimeEnvironment.getApplication();
        AppEnv.init(app);
        LivePlatformConfig config = new LivePlatformConfig();
        config.setChannelConfig(new ChannelSDKConfig.Builder().setAppId(1L).setContext(app).build());
        LivePlatformSdk.getInstance().initWithConfig(config);
        ServiceFinder.INSTANCE.getService(ISvcService.class).config().setAppId(1L).apply();
        assertTrue(await(() -> Service.getConnectStatus().getStatus() >= ConnectStatus.CONNECTED.getStatus()));

        AtomicReference<Object> result = new AtomicReference<>();
        Continuation<Integer> caller = new Continuation<Integer>() {
            @NotNull @Override public CoroutineContext getContext() { return EmptyCoroutineContext.INSTANCE; }
            @Override public void resumeWith(@NotNull Object value) { result.set(value); }
        };
        new LiveSdkRepository().createLive("Study Room", caller);

        assertTrue("createLive answered", await(() -> result.get() != null));
        assertEquals(0, result.get());
        IBroadcastComponentApi api = LiveMidPlatformImpl.INSTANCE.getInstance().getBroadcastApi();
        assertNotNull(api);
        // The media servant's answer: the new room's sid is the channel's now.
        Long sid = LiveMidPlatformImpl.INSTANCE.getMLiveRoomComponentManager().getChannelInfo().getSid();
        assertTrue("sid " + sid, sid != null && sid > 100000L);
    }
}
