package examples;

import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.os.Looper;

import com.solbevio.player.ILitePlayer;
import com.solbevio.player.ILitePlayerCallBack;
import com.solbevio.player.LitePlayer;
import com.solbevio.player.LitePlayerView;
import com.sun.net.httpserver.HttpServer;

import org.junit.Test;
import org.junit.runner.JUnitCore;
import org.junit.runner.Request;
import org.junit.runner.Result;
import org.junit.runner.RunWith;
import org.junit.runner.notification.Failure;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.annotation.LooperMode;

import java.io.ByteArrayOutputStream;
import java.io.OutputStream;
import java.net.InetSocketAddress;
import java.nio.ByteBuffer;
import java.nio.ByteOrder;
import java.time.Duration;
import java.util.Collections;
import java.util.function.BooleanSupplier;

import lib.shared.core.page.ActivityInitializer;

/**
 * Job J58, play a video, as a library example: a LitePlayerView on the app's LitePlayer plays a
 * short clip that the example writes (one second of a 440 Hz tone as WAV) and serves on loopback,
 * so that it loads as progressive media through the player's cache; it prepares the clip, seeks,
 * plays and pauses, plays to the end, then asks for a missing file. Each callback of ILitePlayerCallBack is printed with the
 * player's duration and position. Run: see README ("The video player").
 */
@RunWith(RobolectricTestRunner.class)
@LooperMode(LooperMode.Mode.PAUSED)
public class PlayerExample {

    public static void main(String[] args) {
        Result result = new JUnitCore().run(Request.method(PlayerExample.class, "run"));
        for (Failure failure : result.getFailures()) {
            failure.getException().printStackTrace();
        }
        System.exit(result.wasSuccessful() ? 0 : 1);
    }

    /** The callbacks as lines, with the player's duration and position at each. */
    public static class Recorder implements ILitePlayerCallBack {
        public final StringBuilder log = new StringBuilder();
        private ILitePlayer player;

        void on(String event) {
            String line = event + " (duration " + player.getPlayer().getDuration() + " ms, position "
                    + player.getPlayer().getCurrentPosition() + " ms)";
            System.out.println("callback: " + line);
            log.append(line).append('\n');
        }

        @Override public void onStateReady(boolean playing) { on("onStateReady playing=" + playing); }
        @Override public void onStateEnd() { on("onStateEnd"); }
        @Override public void onBufferShow(long bufferTime) { on("onBufferShow " + bufferTime); }
        @Override public void onFirstFrame(long playTime) { on("onFirstFrame " + playTime); }
        @Override public void onPositionDiscontinuity() { on("onPositionDiscontinuity"); }
        @Override public void onTimelineChanged() { on("onTimelineChanged"); }
        @Override public void onError() { on("onError"); }
        @Override public void onSizeChange(int width, int height) { on("onSizeChange " + width + "x" + height); }
    }

    /** Serves clip.wav on loopback (anything else: 404) and answers its base URL. */
    public static String serveClip() throws Exception {
        byte[] clip = wav(8000, 1);
        HttpServer server = HttpServer.create(new InetSocketAddress("127.0.0.1", 0), 0);
        server.createContext("/", ex -> {
            boolean found = ex.getRequestURI().getPath().equals("/clip.wav");
            ex.getResponseHeaders().set("Content-Type", "audio/wav");
            ex.sendResponseHeaders(found ? 200 : 404, found ? clip.length : -1);
            try (OutputStream out = ex.getResponseBody()) {
                if (found) {
                    out.write(clip);
                }
            }
        });
        server.start();
        return "http://127.0.0.1:" + server.getAddress().getPort();
    }

    /** A mono 16-bit PCM WAV of a 440 Hz tone. */
    static byte[] wav(int rate, int seconds) {
        int samples = rate * seconds;
        ByteBuffer data = ByteBuffer.allocate(44 + samples * 2).order(ByteOrder.LITTLE_ENDIAN);
        data.put("RIFF".getBytes()).putInt(36 + samples * 2).put("WAVE".getBytes());
        data.put("fmt ".getBytes()).putInt(16).putShort((short) 1).putShort((short) 1)
                .putInt(rate).putInt(rate * 2).putShort((short) 2).putShort((short) 16);
        data.put("data".getBytes()).putInt(samples * 2);
        for (int i = 0; i < samples; i++) {
            data.putShort((short) (Math.sin(2 * Math.PI * 440 * i / rate) * 8000));
        }
        return data.array();
    }

    /** A player view in an activity, as a page of the app has it, with the recorder listening. */
    public static Recorder open(ILitePlayer player) {
        Activity activity = Robolectric.buildActivity(Activity.class).setup().get();
        ActivityInitializer.INSTANCE.init(activity);
        LitePlayerView view = new LitePlayerView(activity);
        view.setPlayer(player.getPlayer());
        activity.setContentView(view);
        Recorder recorder = new Recorder();
        recorder.player = player;
        player.addListener(recorder);
        return recorder;
    }

    /** Runs the main looper while the player works on its own thread, until [done] or the time is up. */
    public static boolean await(BooleanSupplier done, long millis) throws InterruptedException {
        long end = System.currentTimeMillis() + millis;
        while (!done.getAsBoolean() && System.currentTimeMillis() < end) {
            Thread.sleep(10);
            shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(10));
        }
        return done.getAsBoolean();
    }

    @Test
    public void run() throws Exception {
        String base = serveClip();
        ILitePlayer player = new LitePlayer();
        Recorder recorder = open(player);
        System.out.println("prepare " + base + "/clip.wav");
        player.play(Collections.singletonList(base + "/clip.wav"));
        await(() -> recorder.log.indexOf("onStateReady") >= 0, 10_000);
        System.out.println("seek to 500 ms");
        player.seek(500);
        await(() -> recorder.log.indexOf("onPositionDiscontinuity") >= 0, 5_000);
        System.out.println("resume, then pause");
        player.resume();
        player.pause();
        await(() -> false, 200);
        System.out.println("paused at " + player.getPlayer().getCurrentPosition() + " ms, playing=" + player.getPlayer().isPlaying());
        System.out.println("resume");
        recorder.log.setLength(0);
        player.resume();
        boolean ended = await(() -> recorder.log.indexOf("onStateEnd") >= 0, 10_000);
        System.out.println(ended ? "ended" : "not ended: the furthest state is " + player.getPlayer().getPlaybackState());
        System.out.println("play " + base + "/missing.wav");
        player.play(base + "/missing.wav");
        await(() -> recorder.log.indexOf("onError") >= 0, 10_000);
        player.release();
    }
}
