/*
 * Exercises KoHttp.request end to end against a local API server started in setUp, pumping
 * Robolectric's main looper by hand so callbacks posted there run. The static post helper sets the
 * acting uid in UserSession, fires one request and polls until the Answer callback sets done or
 * ten seconds pass, so each test can read results in order. The tests check three things: server
 * reply codes arrive through onSuccess while the loading listeners pair show and hide around every
 * request; an unreachable host arrives through onFailure; BlockRepository's coroutine call and
 * relation fetch round-trip through the same client.
 */
package com.yy.evnelor.http;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertNull;
import static org.robolectric.Shadows.shadowOf;

import android.app.Application;
import android.os.Looper;

import base.common.core.config.ApiUrls;
import com.yy.evnelor.component.http.BaseBean;
import com.yy.evnelor.component.http.ICallBack;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;
import kotlin.Unit;
import lib.shared.core.net.ApiService;
import org.json.JSONObject;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.annotation.Config;
import com.solbevio.allstudy.module.user.repo.BlockRepository;
import kotlin.coroutines.EmptyCoroutineContext;
import kotlinx.coroutines.BuildersKt;
import shared.account.session.UserSession;
import shared.platform.core.host.HostConfig;
import stub.api.ApiServerStub;

@RunWith(RobolectricTestRunner.class)
@Config(application = Application.class)
public class KoHttpTest {

    /**
     * Keeps whichever callback fired; done is the only flag post polls, so if no callback arrives,
     * bean and error both stay null after the timeout.
     */
    static class Answer implements ICallBack<BaseBean> {
        BaseBean bean;
        Throwable error;
        boolean done;

        @Override public void onSuccess(BaseBean t) { bean = t; done = true; }
        @Override public void onFailure(Throwable e) { error = e; done = true; }
    }

    @Before
    public void setUp() {
        // Each test points the host config at a freshly started server before initialising the
        // HTTP layer; the failure test relies on a later setApiBaseUrl still taking effect after
        // this init.
        HostConfig.getInstance().setApiBaseUrl(ApiServerStub.start());
        HttpInit.init();
    }

    static Answer post(long uid, String url, JSONObject data) throws Exception {
        // UserSession.uid is a static global, so the uid set here is the sender of this request
        // and stays in force until the next assignment.
        UserSession.uid = uid;
        Answer answer = new Answer();
        KoHttp.INSTANCE.request(url, data, answer);
        // Polls every 10 ms for up to ten seconds; idling the main looper on each pass runs
        // callbacks posted to it, which would otherwise not run while the test thread sleeps.
        long end = System.currentTimeMillis() + 10_000;
        while (!answer.done && System.currentTimeMillis() < end) {
            Thread.sleep(10);
            shadowOf(Looper.getMainLooper()).idle();
        }
        // On timeout the Answer comes back with done false and both fields null, so a caller
        // reading bean.getCode() fails with an exception rather than an assertion message.
        return answer;
    }

    @Test
    public void serverCodeReachesOnSuccessAndLoadingListenersFireAround() throws Exception {
        List<String> events = new ArrayList<>();
        ApiService.getInstance().registerShowLoadingListener(() -> { events.add("show"); return Unit.INSTANCE; });
        ApiService.getInstance().registerHideLoadingListener(() -> { events.add("hide"); return Unit.INSTANCE; });
        // Logs user 8 in through the login URL before the block refers to that uid; this reply is
        // not checked.
        post(8, ApiUrls.INSTANCE.getLoginUrl(), new JSONObject().put("userInfo", new JSONObject().put("uid", 8)));
        // User 7 blocks user 8; code 0 is the accepted reply.
        assertEquals(0, post(7, ApiUrls.INSTANCE.operateBlockUrl(), new JSONObject().put("toUid", 8).put("type", "block")).bean.getCode());
        // the blocked user's follow is refused with the server's code, which reaches onSuccess
        assertEquals(10004, post(8, ApiUrls.INSTANCE.followUrl(), new JSONObject().put("toUid", 7).put("type", "follow")).bean.getCode());
        // Three posts give three show/hide pairs in strict alternation: loading is shown before
        // each request and hidden after it, never nested.
        assertEquals(Arrays.asList("show", "hide", "show", "hide", "show", "hide"), events);
    }

    @Test
    public void networkFailureReachesOnFailure() throws Exception {
        // Port 1 on loopback is expected to refuse the connection, so the request fails at the
        // network level instead of returning a server code.
        HostConfig.getInstance().setApiBaseUrl("http://127.0.0.1:1");
        Answer answer = post(7, ApiUrls.INSTANCE.followUrl(), new JSONObject().put("toUid", 8).put("type", "follow"));
        assertNull(answer.bean);
        assertNotNull(answer.error);
    }

    @Test
    public void aBlockGoesThroughTheClientToTheServerAndBackInTheBlockList() throws Exception {
        post(8, ApiUrls.INSTANCE.getLoginUrl(), new JSONObject().put("userInfo", new JSONObject().put("uid", 8)));
        // The repository call does not go through post, so the acting user 7 is set directly.
        UserSession.uid = 7;
        BlockRepository repository = new BlockRepository();
        BaseBean[] blocked = new BaseBean[1];
        // runBlocking blocks its thread, so it runs on its own thread while the test thread keeps
        // pumping the main looper, which the request's callbacks may need.
        Thread caller = new Thread(() -> {
            try {
                // The lambda serves as the suspend function: the continuation it receives is
                // handed on to operateBlock, and runBlocking returns operateBlock's result.
                blocked[0] = (BaseBean) BuildersKt.runBlocking(EmptyCoroutineContext.INSTANCE,
                        (scope, continuation) -> repository.operateBlock(8, "block", continuation));
            } catch (InterruptedException e) {
                throw new IllegalStateException(e);
            }
        });
        caller.start();
        // One ten-second deadline covers both waits below.
        long end = System.currentTimeMillis() + 10_000;
        while (caller.isAlive() && System.currentTimeMillis() < end) {
            Thread.sleep(10);
            shadowOf(Looper.getMainLooper()).idle();
        }
        // If the caller thread timed out, blocked[0] is still null here.
        assertEquals(0, blocked[0].getCode());
        // fetchRelations delivers its result through the LiveData polled below, not through a
        // return value.
        repository.fetchRelations("");
        while (repository.getRepoListLD().getValue() == null && System.currentTimeMillis() < end) {
            Thread.sleep(10);
            shadowOf(Looper.getMainLooper()).idle();
        }
        // The first entry in user 7's block list is user 8, the user just blocked.
        assertEquals(8L, repository.getRepoListLD().getValue().getUserList().get(0).getUid());
    }
}
