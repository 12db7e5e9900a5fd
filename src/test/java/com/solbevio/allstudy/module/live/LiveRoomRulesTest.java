/*
 * Drives the live room screen through rule scenarios, using LiveRoomTest's static helpers to sign
 * in a new user, create a room, seat the second user and wait while running the main looper. Each
 * test enters its own room with enterRoom. It then acts as the owner on screen, or as the second
 * user through SecondPhone commands and API posts. It waits with await for seat, owner, dialog or
 * timer state to change. Only the last test closes a room, and it does so before entering the next
 * one.
 */
package com.solbevio.allstudy.module.live;

import static com.solbevio.allstudy.module.live.LiveRoomTest.OTHER;
import static com.solbevio.allstudy.module.live.LiveRoomTest.await;
import static com.solbevio.allstudy.module.live.LiveRoomTest.enterRoom;
import static com.solbevio.allstudy.module.live.LiveRoomTest.postAs;
import static com.solbevio.allstudy.module.live.LiveRoomTest.seatOther;
import static com.solbevio.allstudy.module.live.LiveRoomTest.view;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import android.content.pm.ApplicationInfo;
import android.view.View;
import android.widget.ListView;
import android.widget.TextView;

import com.solbevio.allstudy.R;
import com.solbevio.allstudy.module.live.helper.TimingType;
import com.solbevio.allstudy.module.live.todoList.LiveTodoListDialogFragment;
import com.solbevio.allstudy.module.main.HomeFragment;
import com.solbevio.allstudy.module.todo.model.TodoDetailEntity;
import com.yy.evnelor.manager.NavManager;

import org.json.JSONObject;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

import app.common.core.prefs.SharedPrefsHolder;
import stub.service.SecondPhone;
import tv.athena.auth.api.AuthModel;
import tv.athena.live.api.wath.LiveStatus;

/** The rules the room screen rests on: seat state from stream changes, the owner's controls, the timer's two kinds. */
@RunWith(RobolectricTestRunner.class)
public class LiveRoomRulesTest {

    @Test
    public void aSeatFollowsItsStreamAndAMemberSeesNoOwnerControls() throws Exception {
        // enterRoom returns the room created by the newly signed-in user. That user is the owner
        // whose card controls are checked first.
        LiveFragment room = enterRoom();
        seatOther(room);
        // The owner's card of the seated user has the owner's controls; taking the user offline ends the seat's stream.
        room.onMicClick(2);
        // onMicClick(2) opens the card of the user seatOther placed at seat list index 1. The
        // dialog's view exists only once it has been shown, so the wait must come before any
        // lookup in it.
        assertTrue(await(() -> room.getMProfileDialog().getView() != null));
        assertEquals(View.VISIBLE, view(room.getMProfileDialog(), R.id.mOperateAdmin).getVisibility());
        view(room.getMProfileDialog(), R.id.mOperateOffline).performClick();
        // The offline click ends the stream on seat list index 1. The online list then drops to
        // one entry, the owner alone.
        assertTrue(await(() -> room.getMMiddleViewModel().getSeatList().get(1).getValue().getLiveStatus() == LiveStatus.END));
        assertTrue(await(() -> room.getMMiddleViewModel().getUserList().getValue().size() == 1));
        // The user sits again and is made the owner: the former owner, now a member, sees no owner controls.
        SecondPhone.run("as:" + OTHER + " seat");
        // The seat must be live again before the transfer, so that the card opened afterwards
        // belongs to a seated user.
        assertTrue(await(() -> room.getMMiddleViewModel().getSeatList().get(1).getValue().getLiveStatus() == LiveStatus.LIVING));
        room.getMMiddleViewModel().transferOwner(OTHER);
        // The transfer is not visible at once; adminUid() is polled until it reports the second
        // user.
        assertTrue(await(() -> room.getMMiddleViewModel().adminUid() == OTHER));
        room.onMicClick(2);
        assertTrue(await(() -> room.getMProfileDialog().getView() != null));
        assertEquals(View.GONE, view(room.getMProfileDialog(), R.id.mOperateOffline).getVisibility());
        assertEquals(View.GONE, view(room.getMProfileDialog(), R.id.mOperateAdmin).getVisibility());
    }

    @Test
    public void theOwnerTakingTheUserOfflineAsBlockedShowsTheBlockedExit() throws Exception {
        LiveFragment room = enterRoom();
        seatOther(room);
        // Ownership moves to the second user first, so the offline command below comes from the
        // room's owner.
        room.getMMiddleViewModel().transferOwner(OTHER);
        assertTrue(await(() -> room.getMMiddleViewModel().adminUid() == OTHER));
        // The command runs as the second user and targets the signed-in uid. The test expects this
        // JSON body to bring up the lost-seat-because-blocked message.
        SecondPhone.run("as:" + OTHER + " offline " + AuthModel.getUid() + " {\"reason\":8,\"exitType\":3}");
        assertTrue(await(() -> room.getRoomDialog().getView() != null));
        TextView message = view(room.getRoomDialog(), R.id.mTvLiveCommonMsg);
        assertEquals(room.getString(R.string.live_lose_seat_due_black), message.getText().toString());
        view(room.getRoomDialog(), R.id.mTvLiveCommonOk).performClick();
        // Confirming the dialog must leave the room and make HomeFragment the current screen.
        assertTrue(await(() -> NavManager.INSTANCE.getCurrentFragment() instanceof HomeFragment));
    }

    @Test
    public void aBanOfTheUserInTheRoomShowsTheLostSeatAndLeaves() throws Exception {
        LiveFragment room = enterRoom();
        // User 1 posts a ban of the signed-in user lasting until 600000 ms (ten minutes) from now.
        // The room is expected to answer with the lost-seat dialog.
        postAs(1, "/env/ban", "{\"uid\":" + AuthModel.getUid() + ",\"banToTime\":" + (System.currentTimeMillis() + 600000) + "}");
        assertTrue(await(() -> room.getRoomDialog().getView() != null));
        assertEquals(room.getString(R.string.live_lose_seat_title), ((TextView) view(room.getRoomDialog(), R.id.mTvLiveCommonTitle)).getText().toString());
        view(room.getRoomDialog(), R.id.mTvLiveCommonOk).performClick();
        assertTrue(await(() -> NavManager.INSTANCE.getCurrentFragment() instanceof HomeFragment));
    }

    @Test
    public void aCountUpTodoKeepsCountingWhileAPomodoroEndsInARest() throws Exception {
        // The debuggable flag and both timing prefs are set before enterRoom, so they are already
        // in place when the room screen and its timing model start.
        RuntimeEnvironment.getApplication().getApplicationInfo().flags |= ApplicationInfo.FLAG_DEBUGGABLE;
        // commit() writes synchronously, so both values are stored before the room is entered.
        SharedPrefsHolder.getPrefs().edit().putInt("pref_timing_speed", 200).putInt("pref_tomato_work_time", 1).commit();
        LiveFragment room = enterRoom();

        LiveTodoListDialogFragment.getSelectedTodo().setValue(new TodoDetailEntity(1L, "Read", 2, 0, 0L, 0, null, false));
        LiveTodoListDialogFragment.getSelectedTodo().setValue(null);
        assertTrue(await(() -> room.getMTimingViewModel().getTimingProgress().getValue() > 20));
        assertEquals(TimingType.Running, room.getMTimingViewModel().getCurrentTimingType());

        LiveTodoListDialogFragment.getSelectedTodo().setValue(new TodoDetailEntity(2L, "Maths", 1, 2, 0L, 0, null, false));
        LiveTodoListDialogFragment.getSelectedTodo().setValue(null);
        assertTrue(await(() -> room.getMTimingViewModel().getCurrentTimingType() == TimingType.Rest));
    }

    @Test
    public void aTodoPickedInOneRoomIsNotPickedInTheNext() throws Exception {
        LiveFragment first = enterRoom();
        postAs(AuthModel.getUid(), "/todo/tag/add", "{\"tagList\":[{\"name\":\"Study\"}]}");
        long tag = new JSONObject(postAs(AuthModel.getUid(), "/todo/tag/list", "{}")).getJSONObject("result").getJSONArray("tagList").getJSONObject(0).getLong("id");
        postAs(AuthModel.getUid(), "/todo/save", "{\"name\":\"Read\",\"tagId\":" + tag + ",\"type\":2}");
        LiveTodoListDialogFragment todos = new LiveTodoListDialogFragment();
        todos.show(first.getChildFragmentManager(), null);
        assertTrue(await(() -> todos.getView() instanceof ListView && ((ListView) todos.getView()).getCount() == 1));
        ((ListView) todos.getView()).performItemClick(todos.getView(), 0, 0);
        assertTrue(await(() -> first.getMTimingViewModel().getCurrentTimingType() == TimingType.Running));

        LiveRoomTest.close(first);
        LiveFragment next = enterRoom();
        assertEquals(next.getString(R.string.live_pick_todo), ((TextView) view(next, R.id.tv_live_timing_title)).getText().toString());
    }
}
