package com.solbevio.allstudy.module.user;

import static org.junit.Assert.assertArrayEquals;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Application;
import android.graphics.Bitmap;
import android.os.Looper;


import android.widget.TextView;
import androidx.fragment.app.FragmentActivity;
import androidx.lifecycle.LiveData;
import androidx.lifecycle.ViewModelProvider;


import base.common.core.config.ApiUrls;
import com.solbevio.allstudy.module.home.model.RoomListData;
import com.solbevio.allstudy.module.message.bean.MessageData;
import com.solbevio.allstudy.module.message.bean.MessageItem;
import com.solbevio.allstudy.module.message.vm.MessageViewModel;
import com.solbevio.allstudy.module.search.bean.SearchUserData;
import com.solbevio.allstudy.R;
import com.solbevio.allstudy.module.home.repository.LoadStatus;
import com.solbevio.allstudy.module.search.fragment.SearchRoomResultFragment;
import com.solbevio.allstudy.module.search.vm.SearchViewModel;
import com.solbevio.allstudy.module.todo.model.RequestAddTadData;
import com.solbevio.allstudy.module.todo.model.RequestSaveTodoData;
import com.solbevio.allstudy.module.todo.model.TagResponseData;
import com.solbevio.allstudy.module.todo.model.TodoDetailEntity;
import com.solbevio.allstudy.module.todo.model.TodoRepositoryViewModel;
import com.solbevio.allstudy.module.todo.model.TodoTagEntity;
import com.solbevio.allstudy.module.user.bean.CommonUser;
import com.solbevio.allstudy.module.user.bean.RelationData;
import com.solbevio.allstudy.module.user.vm.PartnerViewModel;
import com.solbevio.allstudy.module.user.vm.ImageViewModel;
import com.solbevio.allstudy.module.user.vm.UserInfoViewModel;
import com.yy.evnelor.component.http.BaseBean;
import com.yy.evnelor.component.http.ICallBack;
import com.yy.evnelor.component.http.KoBean;
import com.yy.evnelor.http.HttpInit;
import com.yy.evnelor.http.KoHttp;

import java.net.HttpURLConnection;
import java.net.URL;
import java.util.ArrayList;
import java.util.Collections;
import java.util.List;
import java.util.concurrent.atomic.AtomicReference;
import java.util.function.Supplier;

import kotlin.Unit;
import org.json.JSONObject;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.annotation.Config;
import shared.account.session.UserSession;
import shared.core.kit.AppEnv;
import shared.platform.core.host.HostConfig;
import stub.api.ApiServerStub;
import stub.oss.ImageStoreStub;

/** Todos, search and partners through the app's view models against the API server stand-in. */
@RunWith(RobolectricTestRunner.class)
@Config(application = Application.class)
public class UserCentreJobsTest {

    @Before
    public void setUp() {
        // The env, the base URL and then HttpInit are set up in this order, before any view model
        // makes a request.
        AppEnv.init(RuntimeEnvironment.getApplication());
        HostConfig.getInstance().setApiBaseUrl(ApiServerStub.start());
        HttpInit.init();
    }

    /**
     * Returns the first non-null value, running the main looper before each check. After 15000 ms
     * it throws AssertionError, so a request that never answers fails the test.
     */
    private static <T> T await(Supplier<T> value) throws InterruptedException {
        long end = System.currentTimeMillis() + 15_000;
        while (System.currentTimeMillis() < end) {
            shadowOf(Looper.getMainLooper()).idle();
            T t = value.get();
            if (t != null) return t;
            Thread.sleep(10);
        }
        throw new AssertionError("no answer");
    }

    private static <T> T next(LiveData<T> data, Runnable request) throws InterruptedException {
        AtomicReference<T> box = new AtomicReference<>();
        androidx.lifecycle.Observer<T> observer = box::set;
        data.observeForever(observer);
        // observeForever hands over the current value at once if the LiveData already has one.
        // Clearing the box after registering means only the answer to this request is returned.
        box.set(null);
        request.run();
        T value = await(box::get);
        // The observer is removed so that later next calls on the same LiveData are not written
        // into this box.
        data.removeObserver(observer);
        return value;
    }

    /** A request as the signed-in user uid; answers the server's code. */
    private static int post(long uid, String url, JSONObject body) throws InterruptedException {
        // The uid is set before the request goes out, so the call is made as that user.
        UserSession.uid = uid;
        AtomicReference<Integer> code = new AtomicReference<>();
        KoHttp.INSTANCE.request(url, body, new ICallBack<BaseBean>() {
            @Override public void onSuccess(BaseBean t) { code.set(t.getCode()); }
            // A failure is reported as -1, so await returns instead of timing out on a failed
            // request.
            @Override public void onFailure(Throwable e) { code.set(-1); }
        });
        return await(code::get);
    }

    private static void login(long uid, String nickname) throws Exception {
        post(uid, ApiUrls.INSTANCE.getLoginUrl(), new JSONObject().put("userInfo", new JSONObject().put("uid", uid).put("nickname", nickname)));
    }

    @Test
    public void aTodoSavedWithANewTagIsListedWithItsTagTypeAndTomatoes() throws Exception {
        login(301, "Ann");
        TodoRepositoryViewModel todos = new TodoRepositoryViewModel();
        KoBean<TagResponseData> tags = next(todos.tagListData(), () -> todos.addTags(
                new RequestAddTadData(301, Collections.singletonList(new TodoTagEntity(0, "Maths")))));
        TodoTagEntity tag = tags.getResult().getTagList().get(0);
        assertEquals("Maths", tag.getName());

        long id = next(todos.saveTodoData(), () -> todos.requestSaveTodo(new RequestSaveTodoData(301, 0, "Algebra", tag.getId(), 1, 3, 0,
                new ArrayList<>(), false))).getResult().getTodoId();
        List<TodoDetailEntity> list = next(todos.todoListData(), todos::loadTodoList).getResult().getTodoList();
        assertEquals(1, list.size());
        assertEquals(id, list.get(0).getId());
        assertEquals("Algebra", list.get(0).getName());
        assertEquals(tag.getId(), list.get(0).getTagId());
        assertEquals(3, list.get(0).getTomatoNum());
    }

    @Test
    public void searchFindsRoomsByTitleAndUsersByNickname() throws Exception {
        login(311, "Bella Search");
        // User 311 creates the room; user 312 logs in next and does the searching.
        post(311, ApiServerStub.start() + "/room/create", new JSONObject().put("title", "Night owls"));
        login(312, "Carl");
        SearchViewModel search = new SearchViewModel();
        RoomListData rooms = next(search.roomList(), () -> search.searchRoom("owls", ""));
        assertEquals(1, rooms.getList().size());
        assertEquals("Night owls", rooms.getList().get(0).getTitle());
        String shownId = rooms.getList().get(0).getOpenId(); // the card's Room ID
        // Searching by that room ID must find the same room.
        assertEquals("Night owls", next(search.roomList(), () -> search.searchRoom(shownId, "")).getList().get(0).getTitle());
        // The lower-case query must match the nickname user 311 logged in with.
        SearchUserData users = next(search.userList(), () -> search.searchUser("bella", ""));
        assertEquals(1, users.getList().size());
        assertEquals(311L, users.getList().get(0).getUid());
    }

    @Test
    public void aSearchThatMatchesNothingShowsNoResults() throws Exception {
        login(313, "Dora");
        FragmentActivity activity = Robolectric.buildActivity(FragmentActivity.class).setup().get();
        SearchRoomResultFragment page = new SearchRoomResultFragment();
        // commitNow attaches the page at once, so its view exists before doSearch.
        activity.getSupportFragmentManager().beginTransaction().add(android.R.id.content, page).commitNow();
        page.doSearch("no such room", "");
        TextView empty = page.requireView().findViewById(R.id.empty_tv);
        // await needs a non-null value, so the condition maps true to true and false to null. The
        // wait holds until the empty text is shown and the page's SearchViewModel reports LASTONE.
        await(() -> empty.isShown() && new ViewModelProvider(page).get(SearchViewModel.class).loadStatus().getValue() == LoadStatus.LASTONE ? true : null);
        assertEquals("No results", empty.getText().toString());
    }

    /** Partner status as the user page reads it: 1 invited by me, 3 invited by the other user, 2 partners. */
    @Test
    public void anAcceptedInvitationMakesBothPartnersOfEachOther() throws Exception {
        login(331, "Eve");
        login(332, "Finn");
        UserSession.uid = 331;
        PartnerViewModel eve = new PartnerViewModel();
        // The invitation must answer code 0. Its status is then 1 as seen by user 331 and 3 as
        // seen by user 332.
        assertEquals(0, next(eve.inviteResult(), () -> eve.invitePartner(332)).getCode());
        assertArrayEquals(new int[] {1, 3}, new int[] {partnerStatus(331, 332), partnerStatus(332, 331)});

        UserSession.uid = 332;
        MessageViewModel messages = new MessageViewModel();
        // User 332's interaction inbox holds the invitation first, and its event id is what
        // resolveInvite takes.
        MessageData inbox = next(messages.getInteractMessageData(), () -> messages.loadInteractMessages(""));
        MessageItem invite = inbox.getMessageList().get(0);
        PartnerViewModel finn = new PartnerViewModel();
        AtomicReference<Boolean> done = new AtomicReference<>();
        // The Kotlin callback must return Unit. It stores whether accepting succeeded: the wait
        // needs a non-null value and the assert needs true.
        finn.resolveInvite(invite.getEventId(), true, ok -> { done.set(ok); return Unit.INSTANCE; });
        assertTrue(await(done::get));

        assertEquals(2, partnerStatus(331, 332));
        // Each side's partner list now holds exactly the other uid.
        assertEquals(List.of(331L), partners(332));
        assertEquals(List.of(332L), partners(331));
    }

    /** A picked image goes to the image store with the key /config/oss issued, and its url serves it back. */
    @Test
    public void anUploadedAvatarLoadsFromItsUrl() throws Exception {
        login(341, "Gus");
        AtomicReference<String> url = new AtomicReference<>();
        // Called with a null first argument and an 8x8 ARGB bitmap. String.valueOf turns the
        // result into text, so a null url becomes the text null and fails the prefix check rather
        // than the wait.
        new ImageViewModel().upload(null, Bitmap.createBitmap(8, 8, Bitmap.Config.ARGB_8888), u -> { url.set(String.valueOf(u)); return Unit.INSTANCE; });
        // The awaited url doubles as the assertion message. It must start with the image store's
        // domain followed by a slash.
        assertTrue(await(url::get), url.get().startsWith(ImageStoreStub.domain() + "/"));
        HttpURLConnection image = (HttpURLConnection) new URL(url.get()).openConnection();
        // The url must answer 200 with a non-empty body.
        assertEquals(200, image.getResponseCode());
        assertTrue(image.getInputStream().readAllBytes().length > 0);
    }

    private int partnerStatus(long me, long other) throws Exception {
        // Switches the session to me, then reads other's user info. The partner status comes from
        // the first part of that answer.
        UserSession.uid = me;
        UserInfoViewModel vm = new UserInfoViewModel();
        return next(vm.userInfoResult(), () -> vm.fetchUserInfo(other)).getFirst().getPartnerStatus();
    }

    private List<Long> partners(long uid) throws Exception {
        // Reads the partner list as uid and keeps only the uids, in list order.
        UserSession.uid = uid;
        PartnerViewModel vm = new PartnerViewModel();
        RelationData data = next(vm.partnerList(), () -> vm.loadPartnerList(""));
        List<Long> uids = new ArrayList<>();
        for (CommonUser u : data.getUserList()) uids.add(u.getUid());
        return uids;
    }
}
