/*
 * Drives the service channel end to end against an in-process AccessServer stub. Each test sends,
 * subscribes, binds or unbinds through the static Service API, then polls with await, idling the
 * main looper, until a callback or a bus event shows up. Events arrive through a ServiceEvents
 * collector. It is registered on the bus before each test configures the channel and waits for it
 * to connect, and removed afterwards. Servant handlers registered on AccessServer take a call and
 * return the answer bytes, or null to leave that call unanswered.
 */
package service.impl;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Application;
import android.os.Bundle;
import android.os.Looper;

import com.google.protobuf.nano.MessageNano;
import com.yy.liveplatform.proto.nano.LpfConfig;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.annotation.Config;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.Collections;
import java.util.List;
import java.util.concurrent.atomic.AtomicInteger;
import java.util.function.BooleanSupplier;

import sdk.base.core.service.finder.ServiceFinder;
import stub.service.AccessServer;
import tv.athena.core.sly.SlyBridge;
import tv.athena.service.api.BindResponse;
import tv.athena.service.api.ConnectStatus;
import tv.athena.service.api.GroupType;
import tv.athena.service.api.IBindCallback;
import tv.athena.service.api.IMessageCallback;
import tv.athena.service.api.IMessageCusRetryCallback;
import tv.athena.service.api.ISubscribeGroupTypeCallback;
import tv.athena.service.api.ISvcService;
import tv.athena.service.api.IUnbindCallback;
import tv.athena.service.api.MessageResponse;
import tv.athena.service.api.Service;
import tv.athena.service.api.ServiceFailResult;
import tv.athena.service.api.event.ServiceBroadcastEvent;

import org.robolectric.RuntimeEnvironment;
import shared.core.kit.AppEnv;

@RunWith(RobolectricTestRunner.class)
@Config(application = Application.class)
public class ServiceChannelTest {
    private final ServiceEvents events = new ServiceEvents();

    /** Idles the main looper, where the bus delivers, until done or 5 s. */
    private static boolean await(BooleanSupplier done) throws InterruptedException {
        // The looper is idled before the check, so events already queued count on the first pass.
        // After 5 s without success the result is false, and the assertTrue around each call
        // fails.
        long end = System.currentTimeMillis() + 5000;
        while (System.currentTimeMillis() < end) {
            shadowOf(Looper.getMainLooper()).idle();
            if (done.getAsBoolean()) return true;
            Thread.sleep(10);
        }
        return false;
    }

    /**
     * Stores the success or the failure for the test to poll. Both fields are volatile because
     * await reads them in a loop while the channel sets them.
     */
    private static class Reply<T extends MessageNano> implements IMessageCallback<T> {
        final T empty;
        volatile MessageResponse<T> response;
        volatile ServiceFailResult fail;

        Reply(T empty) { this.empty = empty; }
        /**
         * Hands back the same empty message given at construction on every call.
         */
        @Override public T get() { return empty; }
        @Override public void onMessageSuccess(MessageResponse<T> response) { this.response = response; }
        @Override public void onMessageFail(ServiceFailResult result, Exception e) { fail = result; }
    }

    private static LpfConfig.GetOssStsReq ossReq(String name) {
        LpfConfig.GetOssStsReq req = new LpfConfig.GetOssStsReq();
        req.fileName = name;
        return req;
    }

    /**
     * Binds uid with a token built as token-<uid> (1001 gives token-1001) and waits until the last
     * state on the bus is BINDED. The returned list is filled later, one "uid reason desc" line
     * per kick-out.
     */
    private List<String> bind(long uid) throws InterruptedException {
        List<String> kicks = new ArrayList<>();
        Service.bind(uid, 1, id -> "token-" + id, new IBindCallback() {
            @Override public void onBindSuccess(BindResponse response) { }
            @Override public void onBindFail(ServiceFailResult result, Exception e) { }
            @Override public void onKickOut(long uid, int reason, String desc) { kicks.add(uid + " " + reason + " " + desc); }
        });
        assertTrue(await(() -> events.lastState() == ConnectStatus.BINDED));
        return kicks;
    }

    @Before
    public void start() throws InterruptedException {
        // The collector is registered before the app id is applied, so events that follow the
        // apply are already recorded. The wait compares numeric status values, so any state at or
        // above CONNECTED passes.
        AppEnv.init(RuntimeEnvironment.getApplication());
        SlyBridge.Companion.getInstance().registerObserver(events);
        ServiceFinder.INSTANCE.getService(ISvcService.class).config().setAppId(1L).apply();
        assertTrue(await(() -> Service.getConnectStatus().getStatus() >= ConnectStatus.CONNECTED.getStatus()));
    }

    @After
    public void stop() {
        // JUnit makes a new instance per test, so each test removes its own collector; otherwise
        // it would stay registered next to the following test's one.
        SlyBridge.Companion.getInstance().unregisterObserver(events);
    }

    @Test
    public void sendReachesTheServantAndItsAnswerComesBack() throws Exception {
        // The servant answers with the called function name and the request's fileName. Sending
        // getOssSts with cover.png must therefore come back as "getOssSts cover.png", with the
        // context string ctx echoed on the response.
        AccessServer.get().register("lpfConfig", call -> {
            LpfConfig.GetOssStsResp resp = new LpfConfig.GetOssStsResp();
            resp.message = call.function + " " + LpfConfig.GetOssStsReq.parseFrom(call.data).fileName;
            return MessageNano.toByteArray(resp);
        });
        Reply<LpfConfig.GetOssStsResp> reply = new Reply<>(new LpfConfig.GetOssStsResp());
        Service.send("ctx", "lpfConfig", "getOssSts", ossReq("cover.png"), Collections.emptyMap(), reply);
        assertTrue(await(() -> reply.response != null));
        assertEquals("getOssSts cover.png", reply.response.getMessage().message);
        assertEquals("ctx", reply.response.getContext());
    }

    @Test
    public void aFailureAnswerArrivesAsServiceFailResult() throws Exception {
        Reply<LpfConfig.GetOssStsResp> reply = new Reply<>(new LpfConfig.GetOssStsResp());
        // No servant is registered under this name, so the answer arrives as a failure: sdk result
        // 1, server result 404, mapped to SVR_NOTFOUND.
        Service.send("", "noSuchServant", "f", ossReq("x"), Collections.emptyMap(), reply);
        assertTrue(await(() -> reply.fail != null));
        assertEquals(1, reply.fail.getSdkResult());
        assertEquals(404, reply.fail.getSvrResult());
        assertEquals(ServiceFailResult.Code.SVR_NOTFOUND, reply.fail.getResultCode());
    }

    @Test
    public void aBroadcastToASubscribedGroupReachesTheBus() throws Exception {
        boolean[] subscribed = {false};
        // The broadcast below is sent only after onSuccess, so the subscription to group type 7,
        // group 2020081901 is in place first.
        Service.subscribeBroadcast(new ArrayList<>(Collections.singletonList(new GroupType(7, 2020081901))), new ISubscribeGroupTypeCallback() {
            @Override public void onSuccess(String context, int code) { subscribed[0] = true; }
            @Override public void onFail(ServiceFailResult result, Exception e) { }
        });
        assertTrue(await(() -> subscribed[0]));
        AccessServer.get().broadcast(7, 2020081901, "notice", "onNotice", new byte[]{1});
        assertTrue(await(() -> !events.broadcasts.isEmpty()));
        ServiceBroadcastEvent event = events.broadcasts.get(0);
        // Group type and id come back as longs, hence 7L and 2020081901L in the expected list.
        assertEquals(Arrays.asList(7L, 2020081901L, "notice", "onNotice"),
                Arrays.asList(event.getGroupType(), event.getGroupId(), event.getServerName(), event.getFuncName()));
    }

    /**
     * Typed on the request message because the flaky servant echoes the call data. The answer
     * bytes are then the request itself and parse as GetOssStsReq.
     */
    private static class RetryReply extends Reply<LpfConfig.GetOssStsReq> implements IMessageCusRetryCallback<LpfConfig.GetOssStsReq> {
        RetryReply() { super(new LpfConfig.GetOssStsReq()); }

        @Override public Bundle getRetryStrategy() {
            Bundle bundle = new Bundle();
            bundle.putIntegerArrayList("retrystrategy", new ArrayList<>(Arrays.asList(300, 3000)));
            return bundle;
        }
    }

    @Test
    public void aRequestIsRetriedOnACustomRetryCallback() throws Exception {
        AtomicInteger calls = new AtomicInteger();
        // The first attempt is left unanswered.
        AccessServer.get().register("flaky", call -> calls.incrementAndGet() == 1 ? null : call.data);
        RetryReply reply = new RetryReply();
        Service.send("", "flaky", "f", ossReq("again"), Collections.emptyMap(), reply);
        assertTrue(await(() -> reply.response != null));
        assertEquals("again", reply.response.getMessage().fileName);
        // Exactly two calls: the unanswered first attempt and one retry, whose echo carries
        // fileName "again".
        assertEquals(2, calls.get());
    }

    @Test
    public void unbindStopsDelivery() throws Exception {
        bind(1001);
        // One unicast is received while bound, so the final count of 1 shows that only the message
        // sent after the unbind was dropped.
        AccessServer.get().unicast(1001, "im", "onMessage", new byte[]{1});
        assertTrue(await(() -> events.unicasts.size() == 1));
        boolean[] unbound = {false};
        Service.unbind(new IUnbindCallback() {
            @Override public void onBindSuccess(String context, int code, String desc) { unbound[0] = true; }
            @Override public void onBindFail(ServiceFailResult result, Exception e) { }
        });
        assertTrue(await(() -> unbound[0] && events.lastState() == ConnectStatus.CLOSE));
        AccessServer.get().unicast(1001, "im", "onMessage", new byte[]{2});
        // There is no event to wait for here. The test sleeps and idles once to give a stray
        // delivery time to land, then checks that the count stays at 1.
        Thread.sleep(300);
        shadowOf(Looper.getMainLooper()).idle();
        assertEquals(1, events.unicasts.size());
    }

    @Test
    public void aKickOutReachesTheBindCallbackAndTheStatusListener() throws Exception {
        List<String> kicks = bind(1002);
        // The kick must end in CLOSED on the bus, and the bind callback must record exactly one
        // line, "1002 0 login elsewhere".
        AccessServer.get().kick(1002, 0, "login elsewhere");
        assertTrue(await(() -> events.lastState() == ConnectStatus.CLOSED));
        assertEquals(Collections.singletonList("1002 0 login elsewhere"), kicks);
    }
}
