/*
 * Starts the crash service with a callback that counts down a latch on ANR reports, writes a dump
 * file into the cache's anr directory and calls javaTraceCallback as the native hook would. After
 * the latch fires, the test polls the ANR report database named after the start id until a record
 * appears. It then checks that the record lists the traces and main-thread stack files and carries
 * ANR_CRASH in its data.
 */
package com.yy.sdk.crashreport;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import com.yy.sdk.crashreport.anr.ANRInfo;
import com.yy.sdk.crashreport.anr.AnrTracesInfo;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

import java.io.File;
import java.io.FileWriter;
import java.util.List;
import java.util.concurrent.CountDownLatch;
import java.util.concurrent.TimeUnit;

import sdk.base.core.service.finder.ServiceFinder;
import tv.athena.crash.api.ICrashService;

/** An ANR flagged by the native trace hook is found by the crash service's detector and stored for upload. */
@RunWith(RobolectricTestRunner.class)
public class AnrRecordTest {

    @Test
    public void anAnrIsRecordedWithItsTraceAndMainThreadStacks() throws Exception {
        CountDownLatch recorded = new CountDownLatch(1);
        ICrashService crash = ServiceFinder.getService(ICrashService.class);
        crash.config().setCrashCallback((isAnr, info) -> {
            if (isAnr) recorded.countDown();
        });
        // The first argument also names the database ANRDB_anrtest that is read below.
        crash.start("anrtest", "");

        File dir = new File(RuntimeEnvironment.getApplication().getCacheDir(), "anr");
        dir.mkdirs();
        File dump = new File(dir, "dump_1.txt");
        try (FileWriter w = new FileWriter(dump)) {
            // A minimal dump with a single section header is written before the callback is told
            // its path.
            w.write("----- pid main -----\n");
        }
        AnrTracesInfo.javaTraceCallback(dump.getPath(), "\"main\" blocked\n");

        assertTrue(recorded.await(10, TimeUnit.SECONDS));
        // the listener is told before the record is stored
        ReportDB<ANRInfo> db = new ReportDB<>(RuntimeEnvironment.getApplication(), "ANRDB_anrtest");
        List<ANRInfo> stored = db.getAll();
        // Polls up to 100 times at 100 ms, about ten seconds, because the record is stored after
        // the callback fires.
        for (int i = 0; i < 100 && stored.isEmpty(); i++) {
            Thread.sleep(100);
            stored = db.getAll();
        }
        assertEquals(1, stored.size());
        ANRInfo anr = stored.get(0);
        // traces.txt is expected next to the dump file, although only dump_1.txt was written here.
        assertTrue(anr.fileList.contains(new File(dir, "traces.txt").getAbsolutePath()));
        assertTrue(anr.fileList.contains(ReportUtils.getDumpDirectory() + File.separator + "main_stack.txt"));
        assertTrue(anr.nyyData.contains("ANR_CRASH"));
    }
}
