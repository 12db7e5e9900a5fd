/*
 * Checks that a remote config change reaches a key callback through the alarm-driven refresh. A
 * value is set on the stub API server and the main looper is advanced until an alarm is scheduled.
 * Time is then moved on, the alarm's PendingIntent is fired by hand, and the looper is idled until
 * the callback holds the new value.
 */
package tv.athena.config.manager;

import static org.junit.Assert.assertEquals;
import static org.robolectric.Shadows.shadowOf;

import android.app.AlarmManager;
import android.content.Context;
import android.os.Looper;

import org.json.JSONObject;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowAlarmManager;

import java.io.OutputStream;
import java.net.HttpURLConnection;
import java.net.URL;
import java.nio.charset.StandardCharsets;
import java.time.Duration;
import java.util.ArrayList;
import java.util.List;

import shared.platform.core.host.HostConfig;
import stub.api.ApiServerStub;
import tv.athena.config.manager.event.ConfigKeyChangedCallBack;

/** The refresh alarm that RefreshConfigTimer sets reloads the remote config, and a changed key reaches its callback. */
@RunWith(RobolectricTestRunner.class)
public class RefreshConfigTimerTest {

    /**
     * Posts a JSON body with configKey and configValue to base/config/set. Reading the response
     * stream makes the request go out and waits for the server's answer.
     */
    private static void setConfig(String base, String key, String value) throws Exception {
        HttpURLConnection c = (HttpURLConnection) new URL(base + "/config/set").openConnection();
        c.setRequestMethod("POST");
        c.setDoOutput(true);
        try (OutputStream out = c.getOutputStream()) {
            out.write(new JSONObject().put("configKey", key).put("configValue", value).toString().getBytes(StandardCharsets.UTF_8));
        }
        c.getInputStream().close();
    }

    @Test
    public void alarmRefreshesConfigAndChangedKeyReachesItsCallback() throws Exception {
        String base = ApiServerStub.start();
        // Points the app's API base at the stub, so the refresh reads the value set below.
        HostConfig.getInstance().setApiBaseUrl(base);
        List<String> values = new ArrayList<>();
        AppConfig.instance.registerConfigKeyChangedCallBack("study_tip", new ConfigKeyChangedCallBack() {
            @Override public void keyChanged(String valuse) { values.add(valuse); }
        });
        setConfig(base, "study_tip", "Keep going");

        // the timer sets its first alarm a second after init; each alarm asks for a refresh
        ShadowAlarmManager alarms = shadowOf((AlarmManager) RuntimeEnvironment.getApplication().getSystemService(Context.ALARM_SERVICE));
        // Up to 100 rounds of 1 s looper time and 50 ms real time, stopping as soon as an alarm is
        // scheduled.
        for (int i = 0; i < 100 && alarms.peekNextScheduledAlarm() == null; i++) {
            Thread.sleep(50);
            shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(1));
        }
        ShadowAlarmManager.ScheduledAlarm alarm = alarms.peekNextScheduledAlarm();
        // a minute after the last refresh (the provider's throttle), the alarm goes off
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMinutes(2));
        // The shadow alarm manager only records alarms, so the test fires the alarm's
        // PendingIntent itself.
        alarm.operation.send();
        for (int i = 0; i < 100 && values.isEmpty(); i++) {
            Thread.sleep(50);
            shadowOf(Looper.getMainLooper()).idle();
        }
        // Exactly one callback, carrying the new value.
        assertEquals("[Keep going]", values.toString());
    }
}
