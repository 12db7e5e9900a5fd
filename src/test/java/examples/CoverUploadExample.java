/*
 * Runs the live SDK's broadcast path under Robolectric as user UID: sign in and bind the service
 * channel, set up the live room component manager, then ask for live permission before a room
 * exists, with a room open, and after a ban posted to the API server stub. Between those checks it
 * opens a room through createLive, writes a PNG cover into the activity's cache, uploads it, and
 * downloads the returned URL to compare its bytes with the file. Every asynchronous answer lands
 * in an AtomicReference that await polls while moving the paused main looper forward, so callbacks
 * posted to the main thread get to run.
 */
package examples;

import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.os.Looper;

import com.solbevio.allstudy.Examples;
import com.solbevio.allstudy.module.live.repository.LiveSdkRepository;
import com.solbevio.allstudy.module.live.sdk.LiveMidPlatformImpl;
import com.yy.liveplatform.proto.nano.LpfMedia;

import org.jetbrains.annotations.NotNull;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.annotation.LooperMode;

import java.awt.Color;
import java.awt.image.BufferedImage;
import java.io.File;
import java.io.InputStream;
import java.io.OutputStream;
import java.net.HttpURLConnection;
import java.net.URL;
import java.nio.file.Files;
import java.time.Duration;
import java.util.Arrays;
import java.util.concurrent.atomic.AtomicReference;
import java.util.function.BooleanSupplier;

import javax.imageio.ImageIO;

import kotlin.coroutines.Continuation;
import kotlin.coroutines.CoroutineContext;
import kotlin.coroutines.EmptyCoroutineContext;
import lib.app.auth.core.AuthStore;
import shared.account.session.UserSession;
import stub.api.ApiServerStub;
import tv.athena.auth.api.Account;
import tv.athena.auth.api.AuthState;
import tv.athena.live.api.IDataCallback;
import tv.athena.live.api.broadcast.IBroadcastComponentApi;
import tv.athena.service.api.BindResponse;
import tv.athena.service.api.ConnectStatus;
import tv.athena.service.api.IBindCallback;
import tv.athena.service.api.Service;
import tv.athena.service.api.ServiceFailResult;

/**
 * The live SDK's cover upload (L15) and live permission: a signed-in user asks the broadcast component
 * whether it may go live, opens a room, asks again, uploads a cover image that the example writes
 * (uploadCoverUrl → lpfConfig/getOssSts → the OSS client) and reads it back from the image store.
 * Run: mvn -q -Pstart -DskipTests verify -Dstart.main=examples.CoverUploadExample
 */
@RunWith(RobolectricTestRunner.class)
@LooperMode(LooperMode.Mode.PAUSED)
public class CoverUploadExample {
    /**
     * One id shared by the temporary session, the account, the service bind and the ban request's
     * header and body.
     */
    private static final long UID = 20003;

    public static void main(String[] args) {
        Examples.main(CoverUploadExample.class);
    }

    @Test
    public void run() throws Exception {
        Examples.start();
        signIn();
        // Must come before the first permission check and createLive, which read the component
        // manager that this call sets up.
        LiveMidPlatformImpl.INSTANCE.initLiveRoomComponentManager(0L);
        permission("before opening a room");

        AtomicReference<Object> created = new AtomicReference<>();
        // createLive is a Kotlin suspend function called from Java with a hand-made Continuation;
        // resumeWith gets either the Integer or Kotlin's failure wrapper, and either one ends the
        // wait.
        new LiveSdkRepository().createLive("Cover test", new Continuation<Integer>() {
            @NotNull @Override public CoroutineContext getContext() { return EmptyCoroutineContext.INSTANCE; }
            @Override public void resumeWith(@NotNull Object value) { created.set(value); }
        });
        await(() -> created.get() != null);
        // The room id is read from the component manager's channel info, which createLive has
        // filled by now.
        Long sid = LiveMidPlatformImpl.INSTANCE.getMLiveRoomComponentManager().getChannelInfo().getSid();
        System.out.println("cover: createLive answered " + created.get() + ", room " + sid);
        permission("with the room open");

        // the host's part: the activity that shows the room
        Activity activity = Robolectric.buildActivity(Activity.class).setup().get();
        // The activity is handed to the channel holder before the upload starts.
        LiveMidPlatformImpl.INSTANCE.getMLiveRoomComponentManager().getChannelHolder().setActivity(activity);
        File image = new File(activity.getCacheDir(), "cover.png");
        // 64×36 pixels: columns 0–31 are orange and columns 32–63 are blue, so the file is a small
        // PNG with two colour halves.
        BufferedImage pixels = new BufferedImage(64, 36, BufferedImage.TYPE_INT_RGB);
        for (int x = 0; x < 64; x++) for (int y = 0; y < 36; y++) pixels.setRGB(x, y, (x < 32 ? Color.ORANGE : Color.BLUE).getRGB());
        ImageIO.write(pixels, "png", image);
        System.out.println("cover: uploadCoverUrl(" + image + ", " + image.length() + " bytes)");
        AtomicReference<String> answer = new AtomicReference<>();
        // Both callback paths set a non-null string, so the await below ends on an error too, and
        // the error text is what gets printed and opened as a URL.
        api().uploadCoverUrl(image.getPath(), new IDataCallback<String>() {
            @Override public void onDataLoaded(String url) { answer.set(url); }
            @Override public void onDataNotAvailable(int code, String desc) { answer.set("error " + code + " " + desc); }
        });
        await(() -> answer.get() != null);
        System.out.println("cover: the url that came back: " + answer.get());
        // The returned URL is fetched with plain HTTP, and its bytes are compared with the file on
        // disk to show the store holds the same image.
        HttpURLConnection get = (HttpURLConnection) new URL(answer.get()).openConnection();
        byte[] held;
        try (InputStream in = get.getInputStream()) {
            held = in.readAllBytes();
        }
        System.out.println("cover: the image store holds " + held.length + " bytes (" + get.getContentType() + ") under it, the same as the file: "
                + Arrays.equals(held, Files.readAllBytes(image.toPath())));

        // start() gives the stub's base URL, to which the env path is appended.
        HttpURLConnection ban = (HttpURLConnection) new URL(ApiServerStub.INSTANCE.start() + "/env/ban").openConnection();
        ban.setRequestMethod("POST");
        ban.setRequestProperty("uid", String.valueOf(UID)); // the env page's request, as the signed-in user
        ban.setDoOutput(true);
        try (OutputStream out = ban.getOutputStream()) {
            // The ban lasts one hour: banToTime is now plus 3600000 ms.
            out.write(("{\"uid\":" + UID + ",\"banReason\":1,\"banToTime\":" + (System.currentTimeMillis() + 3600000) + "}").getBytes());
        }
        // Reading the response sends the POST and waits for the stub's answer; the body is not
        // needed, so it is closed at once.
        ban.getInputStream().close();
        permission("after /env/ban");
    }

    private static IBroadcastComponentApi api() {
        return LiveMidPlatformImpl.INSTANCE.getBroadcastApi();
    }

    /** checkLivePermission of a study room (type 1), as the broadcast component sends it; its answer. */
    private static void permission(String when) throws Exception {
        AtomicReference<String> answer = new AtomicReference<>();
        api().checkLivePermission(1, new IDataCallback<LpfMedia.CheckLivePermissionResp>() {
            @Override public void onDataLoaded(LpfMedia.CheckLivePermissionResp r) {
                // Formats the response's result, code and message fields into one line.
                answer.set("result " + r.result + ", code " + r.code + ", \"" + r.message + "\"");
            }
            @Override public void onDataNotAvailable(int code, String desc) { answer.set("error " + code + " " + desc); }
        });
        // The await result is not checked: after 15 s with no answer, the line prints null.
        await(() -> answer.get() != null);
        System.out.println("permission: checkLivePermission " + when + ": " + answer.get());
    }

    /** The user signed in and the service channel bound to it, as the app's login leaves them. */
    private static void signIn() throws Exception {
        // The temporary user id is set first, then the account, then the login status, so that
        // AuthStore shows a logged-in user with this uid.
        UserSession.setTempUserId(UID);
        Account.Builder account = new Account.Builder(null);
        // Kotlin gives the builder two setUserId(long) (the property's and its own); either sets it.
        for (java.lang.reflect.Method m : Account.Builder.class.getMethods()) {
            // Each setUserId found is invoked with UID; reflection unboxes the Long into the long
            // parameter.
            if (m.getName().equals("setUserId")) m.invoke(account, UID);
        }
        AuthStore.INSTANCE.updateCurrentAccount(account.build());
        AuthStore.INSTANCE.updateLoginStatus(AuthState.LOGINED);
        // The token provider hands the same fixed token to any uid.
        Service.bind(UID, 0, u -> "example-token", new IBindCallback() {
            @Override public void onBindSuccess(@NotNull BindResponse response) { }
            @Override public void onBindFail(@NotNull ServiceFailResult result, Exception e) { System.out.println("cover: bind failed " + result); }
            @Override public void onKickOut(long uid, int reason, @NotNull String desc) { }
        });
        // If the bind fails, this wait runs out after 15 s and signIn returns anyway.
        await(() -> Service.getConnectStatus() == ConnectStatus.BINDED);
    }

    /**
     * Polls for up to 15000 ms of wall time. Each pass sleeps 20 ms and then advances the paused
     * main looper by 20 ms so that posted callbacks run. The condition is checked before each pass
     * and once more at the end; if it is already true on entry, it returns true without idling.
     */
    static boolean await(BooleanSupplier done) throws InterruptedException {
        long end = System.currentTimeMillis() + 15000;
        while (System.currentTimeMillis() < end && !done.getAsBoolean()) {
            Thread.sleep(20);
            shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(20));
        }
        return done.getAsBoolean();
    }
}
