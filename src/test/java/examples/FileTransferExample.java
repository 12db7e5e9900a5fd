package examples;

import com.solbevio.allstudy.Examples;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.annotation.LooperMode;

/** A resumed download and eight downloads at once through the file transfer's DownloadRequestManager. Run: mvn -q -Pstart -DskipTests verify -Dstart.main=examples.FileTransferExample */
@RunWith(RobolectricTestRunner.class)
@LooperMode(LooperMode.Mode.PAUSED)
public class FileTransferExample {
    public static void main(String[] args) {
        Examples.main(FileTransferExample.class);
    }

    @Test
    public void run() throws Exception {
        Examples.start();
        Examples.fileTransfer();
    }
}
