package com.syroren.im;

import static com.syroren.im.ImSessions.code;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import android.app.Application;
import android.content.SharedPreferences;

import com.syroren.im._internals.HydraChannel;
import com.syroren.im._internals.channeladapter.YYServiceChannel;
import com.syroren.im.service.Channel;
import com.yy.argo.Argo;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.annotation.Config;

import app.channel.ChannelSdkManager;

/**
 * The transport switch: the service channel unless the remote config turns Hydra on; Hydra is then
 * tried on the next start, and when it can't log in the start after falls back to the service channel.
 */
@RunWith(RobolectricTestRunner.class)
@Config(application = Application.class)
public class HydraSwitchTest {
    private static final long ME = 75001;

    /** What a new start of the app does: ServiceChannel picks its transport once. */
    private static void restart() {
        ServiceChannel.adapter = null;
        ((ServiceChannel) HMR.getService(Channel.class)).initService();
    }

    @Test
    public void hydraIsUsedOnlyWhenTurnedOnAndFallsBackOnFailure() throws Exception {
        Application app = RuntimeEnvironment.getApplication();
        ChannelSdkManager.INSTANCE.init(app, 0, "im-token", "china", true, "chn");
        Argo.configs.put("hydra", "{\"useHydra\":true}");
        Argo.configs.put("lbs", "{\"ip\":\"127.0.0.1\"}");
        assertEquals("ok", ImSessions.open(ME));
        assertTrue(ServiceChannel.adapter instanceof YYServiceChannel);
        SharedPreferences sp = app.getSharedPreferences(ServiceChannel.SP_NAME, 0);
        assertEquals(3, sp.getInt(ServiceChannel.REMAIN_CONSUME_COUNT_KEY, 0));
        ImSessions.close();
        Argo.configs.clear();

        restart();
        assertTrue(ServiceChannel.adapter instanceof HydraChannel);
        assertEquals(503, code(ImSessions.open(ME)));
        assertEquals(0, sp.getInt(ServiceChannel.REMAIN_CONSUME_COUNT_KEY, -1));

        restart();
        assertTrue(ServiceChannel.adapter instanceof YYServiceChannel);
        assertEquals("ok", ImSessions.open(ME));
    }
}
