package com.syroren.im._internals;

import android.content.Context;
import android.os.Handler;
import android.os.HandlerThread;

import androidx.annotation.NonNull;

import com.syroren.im._internals.log.Log;

import java.lang.ref.WeakReference;
import java.util.Locale;
import java.util.Map;
import java.util.concurrent.ConcurrentHashMap;
import java.util.concurrent.CountDownLatch;

/**
 * The SDK's shared state: the app id, the application context, the region of the open session,
 * the serial work queue every service runs on, and a timing recorder for the log.
 */
public final class HMRContext {
    public static volatile Long appId;
    public static volatile WeakReference<Context> appContext;
    public static volatile Region region;
    public static final Work work = new Work();
    public static final Recorder recorder = new Recorder();

    private HMRContext() {
    }

    public static Long getAppId() {
        return appId;
    }

    public static Context getAppContext() {
        return appContext == null ? null : appContext.get();
    }

    /**
     * The serial work queue: a looper thread, tasks in order (a Handler made on it binds to it).
     * sync from the queue itself runs inline.
     */
    public static final class Work {
        private final HandlerThread thread;
        private final Handler handler;

        Work() {
            thread = new HandlerThread("hummer-work");
            thread.setDaemon(true);
            thread.start();
            handler = new Handler(thread.getLooper());
        }

        public void async(@NonNull Runnable r) {
            handler.post(guard(r));
        }

        public void asyncAfter(long delayMs, @NonNull Runnable r) {
            handler.postDelayed(guard(r), delayMs);
        }

        public void sync(@NonNull Runnable r) {
            if (Thread.currentThread() == thread) {
                r.run();
                return;
            }
            final CountDownLatch done = new CountDownLatch(1);
            final RuntimeException[] failure = new RuntimeException[1];
            handler.post(() -> {
                try {
                    r.run();
                } catch (RuntimeException e) {
                    failure[0] = e;
                } finally {
                    done.countDown();
                }
            });
            try {
                done.await();
            } catch (InterruptedException e) {
                Thread.currentThread().interrupt();
            }
            if (failure[0] != null) throw failure[0];
        }

        private static Runnable guard(Runnable r) {
            return () -> {
                try {
                    r.run();
                } catch (Throwable t) {
                    Log.e("HMRContext", "work task failed: " + android.util.Log.getStackTraceString(t));
                }
            };
        }
    }

    /** Region of the session, from a string "area_type_name" (missing parts default to "cim"). */
    public static final class Region {
        public final String area;
        public final String type;
        public final String name;

        public Region(String area, String type, String name) {
            this.area = area;
            this.type = type;
            this.name = name;
        }

        public static Region make(String region) {
            String[] parts = region == null ? new String[0] : region.split("/|_");
            String area = parts.length > 0 && !parts[0].isEmpty() ? parts[0] : "china";
            String type = parts.length > 1 ? parts[1] : "cim";
            String name = parts.length > 2 ? parts[2] : "cim";
            return new Region(area.toLowerCase(Locale.US), type, name);
        }

        @NonNull
        @Override
        public String toString() {
            return area + "/" + type + "/" + name;
        }
    }

    /** Start/stop timing of named steps, logged at stop. */
    public static final class Recorder {
        private final Map<String, Long> starts = new ConcurrentHashMap<>();

        public void start(String name) {
            starts.put(name, System.currentTimeMillis());
        }

        public void stop(String name) {
            Long t = starts.remove(name);
            if (t != null) Log.i("HMRContext", name + " took " + (System.currentTimeMillis() - t) + " ms");
        }
    }
}
