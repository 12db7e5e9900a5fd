/*
 * Runs a feedback log upload against a local HTTP server. A log file written in the cache dir is
 * passed as a custom path, the feedback service packs and posts it, and the server keeps the raw
 * request body. The test idles the main looper until the status listener reports completion, then
 * searches the body for the feedback text and the file name.
 */
package tv.athena.feedback;

import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.os.Looper;

import com.sun.net.httpserver.HttpServer;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

import java.io.ByteArrayInputStream;
import java.io.ByteArrayOutputStream;
import java.io.File;
import java.io.FileWriter;
import java.io.InputStream;
import java.net.InetSocketAddress;
import java.util.Collections;
import java.util.concurrent.CountDownLatch;
import java.util.concurrent.TimeUnit;
import java.util.concurrent.atomic.AtomicReference;

import sdk.base.core.service.finder.ServiceFinder;
import tv.athena.feedback.api.FeedbackData;
import tv.athena.feedback.api.IFeedbackService;

/** Feedback: the log flush ends in the logs being packed into a zip and posted to the upload address. */
@RunWith(RobolectricTestRunner.class)
public class LogFlushUploadTest {

    @Test
    public void theFlushedLogsArePackedAndUploaded() throws Exception {
        AtomicReference<byte[]> received = new AtomicReference<>();
        HttpServer server = HttpServer.create(new InetSocketAddress("127.0.0.1", 0), 0);
        // Keeps the whole request body and answers 200 with no response body (length -1).
        server.createContext("/feedback", exchange -> {
            ByteArrayOutputStream body = new ByteArrayOutputStream();
            try (InputStream in = exchange.getRequestBody()) {
                in.transferTo(body);
            }
            received.set(body.toByteArray());
            exchange.sendResponseHeaders(200, -1);
            exchange.close();
        });
        server.start();
        try {
            File log = new File(RuntimeEnvironment.getApplication().getCacheDir(), "app-log.txt");
            try (FileWriter w = new FileWriter(log)) {
                w.write("the last log line");
            }
            // Counted down only by onComplete. A failure leaves it at one, so the test fails on
            // the timeout.
            CountDownLatch done = new CountDownLatch(1);
            FeedbackData data = new FeedbackData.Builder("app", 7L, "it froze")
                    .setCustomPathlist(Collections.singletonList(log))
                    .setContentType("feedback") // the feedback's type, as the feedback page sets it
                    .setUploadUrl("http://127.0.0.1:" + server.getAddress().getPort() + "/feedback")
                    .setFeedbackStatusListener(new FeedbackData.FeedbackStatusListener() {
                        @Override public void onComplete() { done.countDown(); }
                        @Override public void onProgressChange(int progress) { }
                        @Override public void onFailure(FailReason failReason) { }
                    }).create();

            ServiceFinder.getService(IFeedbackService.class).sendNewLogUploadFeedback(data);
            // Up to 100 rounds, each idling the main looper and then waiting 100 ms for
            // completion.
            for (int i = 0; i < 100 && done.getCount() > 0; i++) {
                shadowOf(Looper.getMainLooper()).idle();
                done.await(100, TimeUnit.MILLISECONDS);
            }

            assertTrue(done.await(1, TimeUnit.SECONDS));
            // ISO-8859-1 maps every byte to exactly one char. The zip's binary bytes therefore
            // can't garble the text search the way invalid UTF-8 sequences could.
            String body = new String(received.get(), "ISO-8859-1");
            assertTrue(body.contains("it froze"));
            // the zip inside the form holds the log file by name
            assertTrue(body.contains("app-log.txt"));
        } finally {
            // Stopped in finally, so a failed assertion doesn't leave the server bound to its
            // port.
            server.stop(0);
        }
    }
}
