/*
 * Feeds two payloads from the env page's broadcast test to BroadcastHandler, each wrapped in a
 * ServiceBroadcastEvent with the same header values. It then runs the main looper so any work the
 * handler posted also runs. The test passes if nothing throws.
 */
package com.solbevio.allstudy.module.message;

import static org.robolectric.Shadows.shadowOf;

import android.app.Application;
import android.os.Looper;

import com.solbevio.allstudy.module.message.unicast.BroadcastHandler;

import java.nio.charset.StandardCharsets;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.annotation.Config;
import tv.athena.service.api.event.ServiceBroadcastEvent;

/** The env page's "Test broadcast" payloads (EnvViewModel.broadcastTest) reach the handler without ending the app. */
@RunWith(RobolectricTestRunner.class)
@Config(application = Application.class)
public class BroadcastHandlerTest {

    @Test
    public void theTestLinesAndATextAreTakenWithoutACrash() {
        BroadcastHandler handler = new BroadcastHandler(new Object());
        for (String payload : new String[]{"[\"hello\",\"world\"]", "{\"42\"}"}) {
            handler.handle(new ServiceBroadcastEvent(1, 7, 2020081901, "env", "danmaku", payload.getBytes(StandardCharsets.UTF_8)));
        }
        // Work the handler posted runs here, so a throw from it fails this test.
        shadowOf(Looper.getMainLooper()).idle();
    }
}
