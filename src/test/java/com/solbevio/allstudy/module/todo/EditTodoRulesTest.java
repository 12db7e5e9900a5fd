package com.solbevio.allstudy.module.todo;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.os.Looper;
import android.widget.EditText;
import android.widget.TextView;

import com.solbevio.allstudy.MainActivity;
import com.solbevio.allstudy.R;
import com.solbevio.allstudy.module.todo.fragment.EditTodoFragment;
import com.yy.evnelor.manager.EvneLorManager;
import com.yy.evnelor.manager.NavManager;

import java.util.function.BooleanSupplier;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowToast;

import shared.account.session.UserSession;
import shared.platform.core.host.HostConfig;
import stub.api.ApiServerStub;

/** A new todo is refused with a message while it has no name, then while it has no tag. */
@RunWith(RobolectricTestRunner.class)
public class EditTodoRulesTest {
    @Test
    public void aTodoNeedsANameThenATag() throws Exception {
        HostConfig.getInstance().setApiBaseUrl(ApiServerStub.INSTANCE.start());
        // The session uid is set before MainActivity starts.
        UserSession.uid = 4301;
        Robolectric.buildActivity(MainActivity.class).setup();
        shadowOf(Looper.getMainLooper()).idle();
        EvneLorManager.Companion.navService().startTodoDetail(0, false);
        // The page is reached once EditTodoFragment is the current fragment in NavManager.
        assertTrue(await(() -> NavManager.INSTANCE.getCurrentFragment() instanceof EditTodoFragment));
        EditTodoFragment todo = (EditTodoFragment) NavManager.INSTANCE.getCurrentFragment();

        // Saving with an empty name must show the empty-name message.
        todo.requireView().findViewById(R.id.todoCreateOrSave).performClick();
        assertEquals(todo.getString(R.string.edit_todo_name_empty), toast());
        ((EditText) todo.requireView().findViewById(R.id.editTodoName)).setText("Reading");
        todo.requireView().findViewById(R.id.todoCreateOrSave).performClick();
        // With a name set, the next refusal must be for the missing tag.
        assertEquals(todo.getString(R.string.choose_tag), toast());
    }

    private static boolean await(BooleanSupplier done) throws InterruptedException {
        for (long end = System.currentTimeMillis() + 5000; System.currentTimeMillis() < end; Thread.sleep(10)) {
            shadowOf(Looper.getMainLooper()).idle();
            if (done.getAsBoolean()) return true;
        }
        return false;
    }

    private static String toast() throws InterruptedException {
        // The count is read after the click. The wait's result is not checked, so after at most 5
        // s the latest toast is read either way.
        int shown = ShadowToast.shownToastCount();
        await(() -> ShadowToast.shownToastCount() > shown);
        // The text comes from the toast's own view, through the base SDK's tv_message id.
        return ((TextView) ShadowToast.getLatestToast().getView().findViewById(com.yy.evnelor.basesdk.R.id.tv_message)).getText().toString();
    }
}
