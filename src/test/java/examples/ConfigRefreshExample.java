package examples;

import com.solbevio.allstudy.Examples;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.annotation.LooperMode;

/** The remote config's refresh alarm (RefreshConfigTimer) and a changed key's callback. Run: mvn -q -Pstart -DskipTests verify -Dstart.main=examples.ConfigRefreshExample */
@RunWith(RobolectricTestRunner.class)
@LooperMode(LooperMode.Mode.PAUSED)
public class ConfigRefreshExample {
    public static void main(String[] args) {
        Examples.main(ConfigRefreshExample.class);
    }

    @Test
    public void run() throws Exception {
        Examples.start();
        Examples.config();
    }
}
