package examples;

import com.solbevio.allstudy.Examples;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.annotation.LooperMode;

/** An ANR detected by the crash service, recorded and uploaded to the API server stand-in. Run: mvn -q -Pstart -DskipTests verify -Dstart.main=examples.AnrRecordExample */
@RunWith(RobolectricTestRunner.class)
@LooperMode(LooperMode.Mode.PAUSED)
public class AnrRecordExample {
    public static void main(String[] args) {
        Examples.main(AnrRecordExample.class);
    }

    @Test
    public void run() throws Exception {
        Examples.start();
        Examples.anr();
    }
}
