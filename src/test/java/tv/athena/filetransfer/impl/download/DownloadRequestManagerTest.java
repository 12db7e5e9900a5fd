/*
 * Tests DownloadRequestManager against a local HTTP server that serves a fixed 10000-byte file.
 * The server logs each request's query and Range header and can hold requests at a semaphore gate.
 * One test leaves a partial .tmp file and checks that the resumed download asks only for the rest.
 * The other closes the gate to count how many downloads run at once and to see in what order
 * queued tasks start. Results come back through the shared callback, which records finished URLs
 * and counts down on the first success.
 */
package tv.athena.filetransfer.impl.download;

import static org.junit.Assert.assertArrayEquals;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import com.sun.net.httpserver.HttpServer;
import com.yy.evnelor.http.HttpInit;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

import java.io.File;
import java.io.FileOutputStream;
import java.net.InetAddress;
import java.net.InetSocketAddress;
import java.nio.file.Files;
import java.util.List;
import java.util.concurrent.CopyOnWriteArrayList;
import java.util.concurrent.CountDownLatch;
import java.util.concurrent.Semaphore;
import java.util.concurrent.TimeUnit;

import lib.common.transfer.impl.task.DownloadTask;
import tv.athena.filetransfer.api.DownloadInfo;
import tv.athena.filetransfer.api.Prioritylevel;
import tv.athena.filetransfer.impl.iface.IDownloadRequestCallback;

/** Downloads through the app's http service: a resumed download asks only for the missing bytes; at most five run at once. */
@RunWith(RobolectricTestRunner.class)
public class DownloadRequestManagerTest {
    /**
     * Byte i holds (byte) i, so every position can be checked after a resume.
     */
    private final byte[] content = new byte[10000];
    private final List<String> requests = new CopyOnWriteArrayList<>();
    /**
     * Volatile because a test swaps it before enqueuing while handler threads read it. The default
     * lets every request through.
     */
    private volatile Semaphore gate = new Semaphore(Integer.MAX_VALUE);
    private HttpServer server;
    private String base;
    private File dir;

    /**
     * Only the first success counts it down; finished collects every success and error as they
     * come.
     */
    private final CountDownLatch done = new CountDownLatch(1);
    private final List<String> finished = new CopyOnWriteArrayList<>();
    private final IDownloadRequestCallback callback = new IDownloadRequestCallback() {
        @Override public void onProgress(String url, int progress) { }
        @Override public void onSuccess(String url, String filePath) { finished.add(url); done.countDown(); }
        @Override public void onError(String url, String errorInfo) { finished.add("error " + url); }
    };

    @Before
    public void setUp() throws Exception {
        HttpInit.init();
        for (int i = 0; i < content.length; i++) content[i] = (byte) i;
        dir = Files.createTempDirectory("transfer").toFile();
        server = HttpServer.create(new InetSocketAddress(InetAddress.getLoopbackAddress(), 0), 0);
        // A cached pool, so handlers blocked at the gate don't stop further requests from being
        // read and logged.
        server.setExecutor(java.util.concurrent.Executors.newCachedThreadPool());
        server.createContext("/", ex -> {
            String range = ex.getRequestHeaders().getFirst("Range");
            requests.add(ex.getRequestURI().getQuery() + " " + range);
            try {
                // Holds the request until a permit is released or 10 s pass. The boolean result is
                // not checked, so a timed-out request is still answered.
                gate.tryAcquire(10, TimeUnit.SECONDS);
            } catch (InterruptedException e) {
                throw new RuntimeException(e);
            }
            // "bytes=4000-" loses the 6-char "bytes=" prefix and the trailing "-", giving 4000; a
            // request without Range starts at 0.
            int from = range == null ? 0 : Integer.parseInt(range.substring(6, range.length() - 1));
            // From 4000 this sends 206 with 6000 bytes; from 0 it sends 200 with all 10000.
            ex.sendResponseHeaders(from > 0 ? 206 : 200, content.length - from);
            ex.getResponseBody().write(content, from, content.length - from);
            ex.close();
        });
        server.start();
        // Each file name becomes the query, so a request logs as, for example, "a.bin
        // bytes=4000-".
        base = "http://127.0.0.1:" + server.getAddress().getPort() + "/file?";
    }

    @After
    public void tearDown() {
        server.stop(0);
    }

    private DownloadTask task(String name, boolean resume, Prioritylevel priority) {
        return new DownloadTask(new DownloadInfo(base + name, dir.getPath(), name, resume, priority));
    }

    @Test
    public void resumedDownloadFetchesTheRestAfterAnInterruption() throws Exception {
        // Writes the first 4000 bytes to a.bin.tmp, the partial file the resumed task is expected
        // to pick up.
        try (FileOutputStream partial = new FileOutputStream(new File(dir, "a.bin.tmp"))) {
            partial.write(content, 0, 4000);
        }
        new DownloadRequestManager(callback).enqueueTask(task("a.bin", true, Prioritylevel.NORMAL));
        assertTrue(done.await(10, TimeUnit.SECONDS));
        assertEquals("a.bin bytes=4000-", requests.get(0));
        assertArrayEquals(content, Files.readAllBytes(new File(dir, "a.bin").toPath()));
        // After success the full file sits at a.bin and the .tmp file is gone.
        assertTrue(!new File(dir, "a.bin.tmp").exists());
    }

    @Test
    public void atMostFiveRunAndHighPriorityWaitsLeast() throws Exception {
        // No permits, so every request blocks in the handler after it is logged. The log then
        // shows how many downloads run at once.
        gate = new Semaphore(0);
        DownloadRequestManager manager = new DownloadRequestManager(callback);
        for (int i = 0; i < 5; i++) manager.enqueueTask(task("n" + i, false, Prioritylevel.NORMAL));
        manager.enqueueTask(task("late", false, Prioritylevel.NORMAL));
        manager.enqueueTask(task("high", false, Prioritylevel.HIGH));
        for (int i = 0; i < 100 && requests.size() < 5; i++) Thread.sleep(20);
        // An extra wait, so a sixth request would have time to show up if one were started.
        Thread.sleep(300);
        assertEquals(5, requests.size());
        gate.release(); // one of the five ends: its place goes to the high-priority task
        for (int i = 0; i < 250 && requests.size() < 6; i++) Thread.sleep(20);
        Thread.sleep(300);
        assertEquals(6, requests.size());
        // The high-priority task, queued after "late", is the sixth request, so priority outranks
        // enqueue order.
        assertEquals("high null", requests.get(5));
        // Enough permits for everything left. All seven tasks must then reach finished, with
        // "late" the last to be requested.
        gate.release(100);
        for (int i = 0; i < 250 && finished.size() < 7; i++) Thread.sleep(20);
        assertEquals(7, finished.size());
        assertEquals("late null", requests.get(6));
    }
}
