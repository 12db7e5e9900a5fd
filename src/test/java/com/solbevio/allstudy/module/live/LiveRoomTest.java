/*
 * Shared set-up and scenarios for the live room. Its static helpers sign a new user in, create a
 * room from home, seat the second user OTHER, post to the API server as any uid, find views and
 * close rooms; LiveRoomRulesTest reuses them. await runs the Robolectric main looper between
 * checks, so asynchronous answers arrive while the test thread polls. Each test here gets a room
 * with OTHER seated from open(). It then goes through leave(), which closes that room and waits
 * for the chat SDK's queue before the next test starts.
 */
package com.solbevio.allstudy.module.live;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.Manifest;
import android.os.Looper;
import android.view.View;
import android.widget.TextView;

import androidx.fragment.app.Fragment;
import androidx.recyclerview.widget.RecyclerView;

import com.solbevio.allstudy.MainActivity;
import com.solbevio.allstudy.R;
import com.solbevio.allstudy.module.home.HomeViewModel;
import com.solbevio.allstudy.module.live.sdk.LiveMidPlatformImpl;
import com.solbevio.allstudy.module.live.viewmodel.LiveSdkViewModel;
import com.solbevio.allstudy.module.main.HomeFragment;
import kotlin.jvm.JvmClassMappingKt;
import com.yy.evnelor.manager.EvneLorManager;
import com.yy.evnelor.manager.NavManager;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

import java.io.OutputStream;
import java.net.HttpURLConnection;
import java.net.URL;
import java.nio.charset.StandardCharsets;
import java.util.concurrent.atomic.AtomicBoolean;
import java.util.function.BooleanSupplier;

import app.channel.ChannelSdkManager;
import app.thunder.handle.RoomEngineHolder;
import com.syroren.im._internals.HMRContext;
import shared.account.session.UserSession;
import tv.athena.auth.api.AuthModel;
import shared.platform.core.host.HostConfig;
import stub.api.ApiServerStub;
import stub.service.AccessServer;
import stub.service.RoomStore;
import stub.service.SecondPhone;
import tv.athena.live.api.wath.LiveStatus;
import tv.athena.live.component.business.chatroom.core.event.ChatMessageEvent;
import tv.athena.service.api.ConnectStatus;
import tv.athena.service.api.Service;

/** The study room as the app opens it (a room created from home → LiveFragment), with a second user seated by the far side. */
@RunWith(RobolectricTestRunner.class)
public class LiveRoomTest {
    /**
     * The second user's uid. It is sent in API headers and SecondPhone commands, and checked
     * against seat, chat sender and owner values.
     */
    static final long OTHER = 4202;
    /**
     * Counts enterRoom calls in this JVM. Together with System.nanoTime() it gives each sign-in a
     * different account name.
     */
    private static int accounts;
    private LiveFragment room;

    /**
     * Polls done for up to 15000 ms, sleeping 10 ms after each miss, so about 1500 checks at most.
     * It returns false on timeout, and callers hand that to assertTrue.
     */
    static boolean await(BooleanSupplier done) throws InterruptedException {
        long end = System.currentTimeMillis() + 15000;
        while (System.currentTimeMillis() < end) {
            // Queued main-thread work, such as LiveData deliveries and posted UI updates, runs
            // here. Without it that work would not run while this thread waits.
            shadowOf(Looper.getMainLooper()).idle();
            if (done.getAsBoolean()) return true;
            Thread.sleep(10);
        }
        return false;
    }

    /** A new user signs in (Facebook stand-in) and creates a room from home, as the home screen's create dialog does. */
    static LiveFragment enterRoom() throws Exception {
        // Granted up front, before MainActivity is set up, so these permissions already hold when
        // the app starts.
        shadowOf(RuntimeEnvironment.getApplication()).grantPermissions(Manifest.permission.READ_PHONE_STATE, Manifest.permission.CAMERA,
                Manifest.permission.WRITE_EXTERNAL_STORAGE, Manifest.permission.RECORD_AUDIO);
        // start() gives the API server's base URL. It is set before the activity is built so the
        // app's first requests go there.
        HostConfig.getInstance().setApiBaseUrl(ApiServerStub.INSTANCE.start());
        Robolectric.buildActivity(MainActivity.class).setup();
        // The service connection's status number must reach at least CONNECTED before login is
        // attempted.
        assertTrue(await(() -> Service.getConnectStatus().getStatus() >= ConnectStatus.CONNECTED.getStatus()));
        // A new account name on every call, from the counter and the current nanoTime, so each
        // room gets a new owner.
        System.setProperty("signin.account", "owner" + (++accounts) + "-" + System.nanoTime());
        EvneLorManager.Companion.getLoginService().loginByType("fb", null);
        assertTrue(await(AuthModel::isLogin));
        // The session uid is copied only after login completes, when AuthModel.getUid() holds the
        // new user.
        UserSession.uid = AuthModel.getUid();
        // The login's bind of the service channel answers after the login itself; the far side knows the room's owner by it.
        assertTrue(await(() -> AccessServer.get().bound(UserSession.uid)));
        // Home is made the current screen before the room is created from its view model.
        NavManager.INSTANCE.startFragment(JvmClassMappingKt.getKotlinClass(HomeFragment.class), null, null);
        new HomeViewModel().createLive("Maths");
        // Creating the room ends with LiveFragment current in NavManager, and that fragment is
        // returned.
        assertTrue(await(() -> NavManager.INSTANCE.getCurrentFragment() instanceof LiveFragment));
        return (LiveFragment) NavManager.INSTANCE.getCurrentFragment();
    }

    /** A request to the API server's stand-in as the user [uid] (the start command's `as:UID POST PATH JSON`); answered 200 with the returned body. */
    static String postAs(long uid, String path, String json) throws Exception {
        // start() is called again for the base URL, and the path is appended to it.
        HttpURLConnection c = (HttpURLConnection) new URL(ApiServerStub.INSTANCE.start() + path).openConnection();
        c.setRequestMethod("POST");
        // The uid header names the user the request acts as.
        c.setRequestProperty("uid", String.valueOf(uid));
        c.setDoOutput(true);
        // The try block closes the body stream, so the body is sent before the response code is
        // read.
        try (OutputStream out = c.getOutputStream()) {
            out.write(json.getBytes(StandardCharsets.UTF_8));
        }
        // getInputStream throws on error statuses. Checking 200 first makes a failure report the
        // actual code.
        assertEquals(200, c.getResponseCode());
        try (java.io.InputStream in = c.getInputStream()) {
            return new String(in.readAllBytes(), StandardCharsets.UTF_8);
        }
    }

    /** The second user's phone: signs in at the API server, enters the room on screen and takes a free seat (the start command's `as:UID` steps). */
    static void seatOther(LiveFragment room) throws Exception {
        // OTHER is logged in with a nickname first; the card test later expects that name on its
        // card.
        postAs(OTHER, "/user/login", "{\"userInfo\":{\"uid\":" + OTHER + ",\"nickname\":\"Bob\"}}");
        SecondPhone.run("as:" + OTHER + " enter");
        SecondPhone.run("as:" + OTHER + " seat");
        // Seat list index 1 turning LIVING shows that the owner's screen sees the second user's
        // stream.
        assertTrue(await(() -> room.getMMiddleViewModel().getSeatList().get(1).getValue().getLiveStatus() == LiveStatus.LIVING));
    }

    /**
     * The return is an unchecked cast to the caller's view type, so a wrong type fails where the
     * result is used. requireView throws if the fragment has no view.
     */
    static <T extends View> T view(Fragment f, int id) {
        return f.requireView().findViewById(id);
    }

    /** The owner leaves the room for good (the far side closes it), so that the next test's second user finds the next one. */
    static void close(LiveFragment room) throws InterruptedException {
        // The sid is read before finishLive, while the view model still holds the room.
        long sid = room.getMMiddleViewModel().roomIdValue();
        room.getMMiddleViewModel().finishLive(AuthModel.getUid());
        // The wait ends only when the room store lists no live room with that sid.
        assertTrue(await(() -> RoomStore.get().liveRooms().stream().noneMatch(r -> r.sid == sid)));
    }

    @Before
    public void open() throws Exception {
        // Each test starts in a new room owned by a new user, with OTHER seated.
        room = enterRoom();
        seatOther(room);
    }

    @After
    public void leave() throws InterruptedException {
        close(room);
        // The chat SDK's queue waits on the main looper for its listeners, and the next test starts that looper empty.
        AtomicBoolean settled = new AtomicBoolean();
        // The flag is set only when the chat queue runs this task. await keeps idling the main
        // looper until then.
        HMRContext.work.async(() -> settled.set(true));
        assertTrue(await(settled::get));
    }

    @Test
    public void theSeatsShowWhoSitsAndTheOwnersLabel() throws InterruptedException {
        // Two users online, the owner and OTHER, once the list has caught up.
        assertTrue(await(() -> room.getMMiddleViewModel().getUserList().getValue().size() == 2));
        assertEquals(OTHER, room.getMMiddleViewModel().getSeatList().get(1).getValue().getUid());
        // The owner label shows on the first tip only.
        assertTrue(await(() -> view(room, R.id.mAdminTip1).getVisibility() == View.VISIBLE));
        assertEquals(View.GONE, view(room, R.id.mAdminTip2).getVisibility());
        // Seats 3 and 4 are empty: the seated owner sees them free.
        assertEquals(View.VISIBLE, view(room, R.id.mItemSeat3).findViewById(R.id.mTvSeatAvailable).getVisibility());
        RecyclerView users = view(room, R.id.mRvLiveOnlineUser);
        // The online user list on screen holds the same two users.
        assertEquals(2, users.getAdapter().getItemCount());
    }

    @Test
    public void theSeatedUsersCardFollowsThem() throws InterruptedException {
        room.onMicClick(2);
        // The wait covers both the card's view existing and its follow button becoming visible.
        assertTrue(await(() -> room.getMProfileDialog().getView() != null
                && view(room.getMProfileDialog(), R.id.mTvLiveFollow).getVisibility() == View.VISIBLE));
        TextView follow = view(room.getMProfileDialog(), R.id.mTvLiveFollow);
        assertEquals("Bob", ((TextView) view(room.getMProfileDialog(), R.id.mTvProfileNickName)).getText().toString());
        follow.performClick();
        // The button text changes only after the follow answer arrives, hence the wait.
        assertTrue(await(() -> "Following".contentEquals(follow.getText())));
    }

    @Test
    public void theMuteTipSwitchesTheRoomsSoundBothWays() throws InterruptedException {
        TextView tip = view(room, R.id.mTvLiveMuteTip);
        // The room starts with sound off. Each click flips the tip text, and with it the engine's
        // remoteAudioStopped flag.
        assertEquals(room.getString(R.string.live_room_sound_off), tip.getText().toString());
        tip.performClick();
        assertTrue(await(() -> room.getString(R.string.live_room_sound_on).equals(tip.getText().toString())));
        assertFalse(RoomEngineHolder.INSTANCE.getEngine().remoteAudioStopped);
        tip.performClick();
        assertTrue(await(() -> room.getString(R.string.live_room_sound_off).equals(tip.getText().toString())));
        assertTrue(RoomEngineHolder.INSTANCE.getEngine().remoteAudioStopped);
    }

    @Test
    public void leavingAsksThenEndsOnHome() throws InterruptedException {
        // The finish button first asks through the room dialog; only confirming it ends on home.
        view(room, R.id.mLiveFinishOperate).performClick();
        assertTrue(await(() -> room.getRoomDialog().getView() != null));
        view(room.getRoomDialog(), R.id.mTvLiveCommonOk).performClick();
        assertTrue(await(() -> NavManager.INSTANCE.getCurrentFragment() instanceof HomeFragment));
    }

    @Test
    public void theOwnersMuteOfASeatedUserEndsItsLoading() throws InterruptedException {
        LiveSdkViewModel middle = room.getMMiddleViewModel();
        // switchMic(2) acts on seat list index 1, OTHER's seat. After the mute shows there,
        // loading must settle.
        middle.switchMic(2);
        assertTrue(await(() -> middle.getSeatList().get(1).getValue().getMuteByAdmin()));
        // Boolean.FALSE.equals also copes with a null loading value. The wait passes only on an
        // explicit false.
        assertTrue(await(() -> Boolean.FALSE.equals(middle.loading().getValue())));
    }

    @Test
    public void theCreatedRoomsChatHearsTheOtherUser() throws Exception {
        AtomicBoolean heard = new AtomicBoolean();
        // Registered before OTHER speaks so the message is not missed. Only chat events sent by
        // OTHER set the flag.
        LiveMidPlatformImpl.INSTANCE.getChatRoomApi().observerChatMessageForever(list -> list.forEach(m -> {
            if (m instanceof ChatMessageEvent && ((ChatMessageEvent) m).getFromUid() == OTHER) heard.set(true);
        }));
        long sid = room.getMMiddleViewModel().roomIdValue();
        // The chat must have joined this room's sid before OTHER speaks.
        assertTrue(await(() -> ChannelSdkManager.INSTANCE.getJoined() && ChannelSdkManager.INSTANCE.getTopSid() == sid));
        SecondPhone.run("as:" + OTHER + " say Hello");
        assertTrue(await(heard::get));
    }
}
