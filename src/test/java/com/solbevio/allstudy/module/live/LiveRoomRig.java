/*
 * Shared set-up and helpers for the room tests. startApp must run first: it fakes a logged-in
 * account for the uid, starts the live platform and service channel with app ID 1, waits for the
 * connection and then binds the uid. resumed feeds a continuation to the repositories' suspend
 * functions, and Phone is a second user with its own access server session, recording every push
 * it gets so tests can check what other members see.
 */
package com.solbevio.allstudy.module.live;

import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Application;
import android.os.Looper;

import com.google.protobuf.nano.MessageNano;
import com.solbevio.allstudy.module.live.repository.LiveSdkRepository;
import com.yy.liveplatform.proto.nano.LpfLiveroomtemplateV2;
import com.yy.liveplatform.proto.nano.LpfMedia;

import org.jetbrains.annotations.NotNull;
import org.robolectric.RuntimeEnvironment;

import java.util.Collections;
import java.util.List;
import java.util.concurrent.CopyOnWriteArrayList;
import java.util.concurrent.LinkedBlockingQueue;
import java.util.concurrent.TimeUnit;
import java.util.concurrent.atomic.AtomicReference;
import java.util.function.BooleanSupplier;

import kotlin.coroutines.Continuation;
import lib.app.auth.core.AuthStore;
import kotlin.coroutines.CoroutineContext;
import kotlin.coroutines.EmptyCoroutineContext;
import lib.sdk.live.platform.core.LivePlatformSdk;
import sdk.base.core.service.finder.ServiceFinder;
import shared.account.session.UserSession;
import shared.core.kit.AppEnv;
import stub.service.AccessServer;
import tv.athena.auth.api.Account;
import tv.athena.auth.api.AuthModel;
import tv.athena.auth.api.AuthState;
import tv.athena.live.api.ChannelSDKConfig;
import tv.athena.live.api.LivePlatformConfig;
import tv.athena.service.api.BindResponse;
import tv.athena.service.api.ConnectStatus;
import tv.athena.service.api.IBindCallback;
import tv.athena.service.api.ISvcService;
import tv.athena.service.api.Service;
import tv.athena.service.api.ServiceFailResult;

/**
 * What the room tests share: the app's live platform and service channel bound as [uid], suspend
 * calls of the app's repositories, and another user's phone straight on the access server.
 */
final class LiveRoomRig {
    private LiveRoomRig() {
    }

    /**
     * Works like StartTest's polling but allows 15 seconds, idling the main looper before each
     * check and sleeping 10 ms between them.
     */
    static boolean await(BooleanSupplier done) throws InterruptedException {
        long end = System.currentTimeMillis() + 15000;
        while (System.currentTimeMillis() < end) {
            shadowOf(Looper.getMainLooper()).idle();
            if (done.getAsBoolean()) return true;
            Thread.sleep(10);
        }
        return false;
    }

    /** The app's platform and channel, bound to the access server as the user [uid]. */
    static void startApp(long uid) throws Exception {
        Application app = RuntimeEnvironment.getApplication();
        AppEnv.init(app);
        UserSession.uid = uid;
        // The auth store is set as the auth model's implementation before the account and the
        // logged-in state are written into it.
        AuthModel.INSTANCE.setAuthModelImpl(AuthStore.INSTANCE);
        Account.Builder account = new Account.Builder(null);
        // Kotlin gives the builder two setUserId(long) (the property's and its own); either sets it.
        for (java.lang.reflect.Method m : Account.Builder.class.getMethods()) {
            // Every public method named setUserId is called with the uid, so both overloads set
            // it.
            if (m.getName().equals("setUserId")) m.invoke(account, uid);
        }
        AuthStore.INSTANCE.updateCurrentAccount(account.build());
        AuthStore.INSTANCE.updateLoginStatus(AuthState.LOGINED);
        LivePlatformConfig config = new LivePlatformConfig();
        // The channel and the service both use app ID 1, the same value in both places.
        config.setChannelConfig(new ChannelSDKConfig.Builder().setAppId(1L).setContext(app).build());
        LivePlatformSdk.getInstance().initWithConfig(config);
        ServiceFinder.INSTANCE.getService(ISvcService.class).config().setAppId(1L).apply();
        // Binding waits until the service reports at least CONNECTED.
        assertTrue(await(() -> Service.getConnectStatus().getStatus() >= ConnectStatus.CONNECTED.getStatus()));
        AtomicReference<Boolean> bound = new AtomicReference<>();
        // The token for any uid is "token-" followed by that uid.
        Service.bind(uid, 0, u -> "token-" + u, new IBindCallback() {
            @Override public void onBindSuccess(@NotNull BindResponse response) { bound.set(true); }
            @Override public void onBindFail(@NotNull ServiceFailResult result, Exception e) { bound.set(false); }
            @Override public void onKickOut(long u, int reason, @NotNull String desc) { }
        });
        // A failed bind leaves false, which never matches, so the assertion fails after the
        // 15-second wait.
        assertTrue("bound", await(() -> Boolean.TRUE.equals(bound.get())));
    }

    /** A suspend call of the app's code; its result once it resumed. */
    static <T> AtomicReference<Object> resumed(java.util.function.Consumer<Continuation<T>> call) {
        // On success the stored value is the plain result; on failure it is Kotlin's Result
        // failure object, never a thrown exception.
        AtomicReference<Object> result = new AtomicReference<>();
        call.accept(new Continuation<T>() {
            // With an empty context there is no dispatcher, so resumeWith runs on whatever thread
            // resumes the call, and result is read by polling.
            @NotNull @Override public CoroutineContext getContext() { return EmptyCoroutineContext.INSTANCE; }
            @Override public void resumeWith(@NotNull Object value) { result.set(value); }
        });
        return result;
    }

    /** The seat of [uid] in the room [info], 0 when none. */
    static int seatOf(LpfLiveroomtemplateV2.LiveRoomInfoV2 info, long uid) {
        // Returns 0 both when no room info has come yet and when the user has no seat, so a seat
        // at position 0 also reads as none.
        if (info == null) return 0;
        for (LpfLiveroomtemplateV2.LiveInterconnectStreamInfo seat : info.liveInterconnectStreamInfos) {
            if (seat.user != null && seat.user.uid == uid) return seat.positionInfo.position;
        }
        return 0;
    }

    /** The app enters the room [sid] as the home screen does (LiveSdkRepository.joinLive); its answer. */
    static Object join(long sid) throws InterruptedException {
        // Blocks until the repository resumes, for at most 15 seconds, then returns whatever it
        // resumed with.
        AtomicReference<Object> joined = resumed(c -> new LiveSdkRepository().joinLive(sid, c));
        assertTrue("joinLive answered", await(() -> joined.get() != null));
        return joined.get();
    }

    /** Another user's phone: a session of its own on the access server. */
    static final class Phone implements AccessServer.Client {
        final long uid;
        /**
         * pushes holds function names and pushData their payloads, added in pairs, so the same
         * index points to the same push.
         */
        final List<String> pushes = new CopyOnWriteArrayList<>();
        final List<byte[]> pushData = new CopyOnWriteArrayList<>();
        private final AccessServer.Session session;
        /**
         * Answers are queued in the order they arrive and are not matched to calls by ID.
         */
        private final LinkedBlockingQueue<byte[]> answers = new LinkedBlockingQueue<>();

        Phone(long uid) {
            this.uid = uid;
            session = AccessServer.get().connect(this);
            // Binds this session as the uid, so calls made through it act as that user.
            session.bind(uid, "t".getBytes());
        }

        /**
         * Every call is sent with ID 1 and waits up to 5 seconds for the next queued answer,
         * returning null when none comes.
         */
        byte[] call(String servant, String function, MessageNano req) throws InterruptedException {
            session.call(1, servant, function, MessageNano.toByteArray(req), Collections.emptyMap(), Collections.emptyMap());
            return answers.poll(5, TimeUnit.SECONDS);
        }

        /** Opens a room of this user; its sid. */
        long openRoom(String title) throws Exception {
            LpfMedia.StartLiveReq req = new LpfMedia.StartLiveReq();
            req.title = title;
            // The startLive answer is parsed for the new room's sid.
            return LpfMedia.StartLiveResp.parseFrom(call("lpfMedia", "startLive", req)).sid;
        }

        /** The latest room info pushed to this phone. */
        LpfLiveroomtemplateV2.LiveRoomInfoV2 roomInfo() {
            // Scans from the end so the latest room info push wins.
            for (int i = pushes.size() - 1; i >= 0; i--) {
                if (pushes.get(i).equals("updateLiveRoomInfoBroadcastV2")) {
                    try {
                        return LpfLiveroomtemplateV2.UpdateLiveRoomInfoBroadcastV2.parseFrom(pushData.get(i)).liveRoomInfo;
                    } catch (java.io.IOException e) {
                        throw new IllegalStateException(e);
                    }
                }
            }
            // null when no room info push has come yet, which seatOf reads as no seat.
            return null;
        }

        @Override public void onAnswer(int id, int code, String message, byte[] data) {
            // A null payload is queued as an empty array, because LinkedBlockingQueue rejects null
            // and a missing answer must still wake the waiting call.
            answers.offer(data == null ? new byte[0] : data);
        }
        @Override public void onUnicast(String s, String f, byte[] d) { pushes.add(f); pushData.add(d); }
        @Override public void onBroadcast(long type, long id, String s, String f, byte[] d) { pushes.add(f); pushData.add(d); }
        /**
         * Broadcasts to a named group are not recorded.
         */
        @Override public void onBroadcast(String g, String s, String f, byte[] d) { }
        @Override public void onKickOut(long uid, int reason, String desc) { }
    }
}
