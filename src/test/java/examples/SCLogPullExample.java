package examples;

import com.solbevio.allstudy.Examples;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.annotation.LooperMode;

/** The remote log (SCLog): a user's lines, and the log server's pull-log task answered over the service channel. Run: mvn -q -Pstart -DskipTests verify -Dstart.main=examples.SCLogPullExample */
@RunWith(RobolectricTestRunner.class)
@LooperMode(LooperMode.Mode.PAUSED)
public class SCLogPullExample {
    public static void main(String[] args) {
        Examples.main(SCLogPullExample.class);
    }

    @Test
    public void run() throws Exception {
        Examples.start();
        Examples.scLog();
    }
}
